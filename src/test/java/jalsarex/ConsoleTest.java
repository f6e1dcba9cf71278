/*
 * The game's jobs, typed into the console on the village the program builds.
 */
package jalsarex;

import jalsarex.model.GameSpace;
import jalsarex.model.chars.ActStateEn;
import jalsarex.model.chars.Actor;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.chars.Person;
import jalsarex.model.chars.body.Digestion;
import jalsarex.model.chars.job.jobs.JobTrade;
import jalsarex.model.chars.mind.DrunkEn;
import jalsarex.model.items.Food;
import jalsarex.model.items.FoodSupply;
import jalsarex.model.items.Item;
import jalsarex.model.items.MaterialEn;
import jalsarex.model.items.clothes.Clothing;
import jalsarex.model.loc.Location;
import jalsarex.model.msg.MsgList;
import jalsarex.sponsor.SponsorMediator;
import jalsarex.z.val1.village.VillageConst;
import jalsarex.z.val1.village.Village;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * JUnit makes a new instance for each test, so these fields build a fresh village every time and
 * no state carries between tests.
 */
class ConsoleTest {
    private final GameSpace space = Village.create();
    private final Main main = new Main(space);
    private final IntelPerson player = space.getPlayer();
    /**
     * Fetched once here; the drink and pass-out tests read its volume and kcals after drinks.
     */
    private final Digestion digestion = player.getBody().getDigestion();

    private long now() {
        // Game time in minutes; the work tests compare it with start + 240 and start + 300.
        return space.getDateTime().getTime();
    }

    @Test
    void villageVerifiesAndHoldsItsIds() {
        assertEquals(0, space.verify());
        for (final String id : new String[] {VillageConst.villageIdC, VillageConst.pubIdC,
            VillageConst.smithyIdC, "val1.village.hospital"})
            assertInstanceOf(Location.class, player.lookup(id));
        assertEquals("Arthur", player.lookup(VillageConst.arthurIdC).toString());
        assertEquals("Geoff", player.lookup(VillageConst.geoffIdC).toString());
        assertEquals("Kerry", player.lookup("val1.village.hospital.kerry").toString());
        assertInstanceOf(JobTrade.class, player.lookup(VillageConst.arthurBarIdC));
        assertInstanceOf(JobTrade.class, player.lookup(VillageConst.geoffSmithIdC));
        // An unknown id gives null rather than throwing.
        assertNull(player.lookup("val1.village.nowhere"));
    }

    @Test
    void creditsAndCommandsThatAreNotUnderstood() {
        // The credits text exactly as this build prints it; the next line confirms no Patreon
        // integration was loaded.
        assertEquals("Writers:\nExample Writer.\n\nSuper Sponsors:\nBluefinch, Mapleleaf42 and Starling.\n\n"
                + "Sponsors:\nJane Doe, John Roe, Quillon and Tidewater88.\n\nThanks go to everyone who has "
                + "taken the time to suggest improvements or report issues and bugs in the game.",
                main.command("credits"));
        assertFalse(SponsorMediator.instanceC.isPatreonBuild());
        // An empty command is treated like any unparsed text.
        assertTrue(main.command("").startsWith("I don't understand."));
        assertTrue(main.command("dance wildly").startsWith("I don't understand."));
        assertEquals("You can't go there.", main.command("go moon"));
        assertEquals("You can't take that.", main.command("take dragon"));
        assertEquals("You can't wear that.", main.command("wear flower"));
        // The square has no work; work needs a boss who offers it.
        assertEquals("There is no work here.", main.command("work"));
    }

    @Test
    void lookTakeAndTheFlowerGrowsBack() {
        assertEquals("The village square, cottages around a muddy green.\nYou can see the flower.",
                main.command("look"));
        assertEquals("A bright yellow flower. Others grow all around the green.", main.command("look flower"));
        assertEquals("You take the flower.", main.command("take flower"));
        // The shirt comes first because it was added at build. Text.money writes 0 as "0 coins".
        assertEquals("You carry the shirt and the flower. You have 0 coins.", main.command("inventory"));
        assertFalse(main.command("look").contains("flower"));
        // One wait is expected to be enough for the flower's respawned copy to appear.
        main.command("wait");
        assertTrue(main.command("look").endsWith("You can see the flower."));
        main.command("go pub");
        // Neither the barrel nor a person can be taken.
        assertEquals("You can't take that.", main.command("take barrel"));
        assertEquals("You can't take that.", main.command("take arthur"));
    }

    @Test
    void barShiftPaysThenPaysInPies() {
        assertTrue(main.command("go pub").endsWith("Arthur is here."));
        final JobTrade job = (JobTrade) player.lookup(VillageConst.arthurBarIdC);
        // Recorded so the test can check that a shift leaves the job's step time unchanged.
        final int stepTime = job.getStepTime();
        final long start = now();
        final String shift = main.command("work");
        assertTrue(shift.startsWith("\"I can pay you 10 coins for a 4 hour shift,\" says Arthur.\n"
                + "You work in the bar, pulling pints and waiting tables."), shift);
        assertTrue(shift.endsWith("After 4 hours Arthur tells you your work is done.\n"
                + "Arthur counts out 10 coins and hands them to you. \"There you go.\""), shift);
        // The shift uses exactly Work's 240 minutes.
        assertEquals(start + 240, now());
        assertEquals(stepTime, job.getStepTime());
        assertEquals(10, player.getPurse().getMoney());
        // The shift text varies, so expectations follow it: a pinch adds 10 arousal and a spill
        // puts 100 beer on the shirt.
        assertEquals(shift.contains("pinches you") ? 10 : 0, player.getStats().getArousal());
        final Clothing shirt = (Clothing) player.lookup("val1.player.shirt");
        assertEquals(shift.contains("spill") ? 100 : 0, shirt.getContamination(MaterialEn.BEER));
        // The second shift takes Arthur's last 10 coins. The third finds him short, so he pays
        // four 1500 kcal pies and the purse stays at 20.
        main.command("work");
        final String pies = main.command("work");
        assertTrue(pies.startsWith("\"I'm afraid I'm a bit short myself,\" says Arthur apologetically, "
                + "\"but I can pay you in pies.\""), pies);
        assertTrue(pies.endsWith("Arthur then hands you four beef pies.\n\"Enjoy those!\" he says."), pies);
        assertEquals(20, player.getPurse().getMoney());
        assertEquals(4, player.itemsOfType(Food.class).size());
        for (final Item pie : player.itemsOfType(Food.class))
            assertEquals(1500, ((Food) pie).getKcals());
    }

    @Test
    void smithyNeedsTheApronThenMakesStronger() {
        main.command("go smithy");
        final long start = now();
        // Without the apron Geoff refuses the work and no time passes.
        assertEquals("\"Best get your apron on first,\" says Geoff", main.command("work"));
        final Person geoff = (Person) player.lookup(VillageConst.geoffIdC);
        // A direct ask with a bare Actor must also leave the clock alone, because Work.ask only
        // spends minutes when the script goes ahead.
        geoff.getWork().ask(new Actor(space), geoff, new MsgList());
        assertEquals(start, now());
        assertEquals("You put on the apron.", main.command("wear apron"));
        String day = main.command("work");
        assertTrue(day.startsWith("You work in the smithy"), day);
        assertTrue(day.endsWith("After 5 hours Geoff tells you your training is done for the day.\n"
                + "You certainly feel stronger after all that work. Your probably going to ache tomorrow."), day);
        assertEquals(start + 300, now());
        // The strength reading expected after a single smithy day.
        assertEquals(2010, player.getStats().getStrength().thou());
        assertEquals(24, player.getStats().getHp());
        // Smithy pay is 0, so the player never gets a purse.
        assertNull(player.getPurse());
        final Clothing apron = (Clothing) player.lookup(VillageConst.geoffIdC + ".bapron");
        // Soiling is random, so this works up to 30 more days until the text mentions dirt, rather
        // than looping forever.
        for (int days = 0; !day.contains("dirty") && days < 30; days++)
            day = main.command("work");
        // Only the outermost chest clothing, the apron, gets the metal; the shirt under it stays
        // at 0.
        assertEquals(100, apron.getContamination(MaterialEn.METAL));
        assertEquals(0, ((Clothing) player.lookup("val1.player.shirt")).getContamination(MaterialEn.METAL));
    }

    @Test
    void drinkFromTheAleSupply() {
        main.command("go pub");
        // Drinking is offered only while the barrel has ale available.
        assertEquals("You can: Drink ale.", main.command("actions"));
        assertEquals("You drink the ale.", main.command("Drink ale"));
        final FoodSupply barrel = (FoodSupply) player.lookup(VillageConst.pubIdC + ".ale");
        assertEquals(19, barrel.getQty());
        assertEquals(500, digestion.getVolCc());
        assertEquals(200, digestion.getKcals());
        assertEquals(DrunkEn.SOBER, player.getMind().getDrunk().getState());
        // While infinite, take leaves the quantity at 19; the second drink makes the player tipsy.
        barrel.setInfinite(true);
        main.command("drink ale");
        assertEquals(19, barrel.getQty());
        assertEquals(DrunkEn.TIPSY, player.getMind().getDrunk().getState());
        barrel.setInfinite(false);
        // A quantity of 0 without infinite makes the supply unavailable, so no action is offered.
        barrel.setQty(0);
        assertEquals("There is nothing to do here.", main.command("actions"));
    }

    @Test
    void passingOutFromDrinkWakesInTheHospital() {
        main.command("go pub");
        final Location pub = player.getLocation();
        // Damage first, so the hospital visit starts from lowered hit points.
        player.getStats().damage(20);
        final String woke = drinkUntilPassedOut();
        assertTrue(woke.startsWith("You drink the ale.\nYou pass out.\nSlowly you come round, somewhere else.\n"
                + "\"Oh good, you are finally awake!\" says Kerry.\nYou look blearily around the cramped room. "
                + "\"The lads found you in the pub. I had to pump your stomach out too. You should watch what "
                + "you drink.\"\n\"Your body was starving when you were brought in, so I fed you up as best I "
                + "can. As this is your first time,\" she giggles, \"let me give you some medicine to take "
                + "with you.\""), woke);
        // The player is moved: the hospital holds them and the pub no longer does.
        assertSame(player.lookup("val1.village.hospital"), player.getLocation());
        assertTrue(player.getLocation().has(player));
        assertFalse(pub.has(player));
        assertEquals(ActStateEn.AWAKE, player.getState());
        assertEquals(17, player.getStats().getHp());
        assertEquals(DrunkEn.SOBER, player.getMind().getDrunk().getState());
        assertEquals(digestion.getVolMax(), digestion.getVolCc());
        // The player wakes on day 2 after 08:00.
        assertEquals("day 2 08:", space.getDateTime().getDateStr(now()).substring(0, 9));
        assertEquals("You carry the shirt and the healing potion. You have 0 coins.", main.command("inventory"));
        main.command("go pub");
        // The second passing out skips the first-time speech, and no second potion is given.
        assertFalse(drinkUntilPassedOut().contains("first time"));
        assertEquals("You carry the shirt and the healing potion. You have 0 coins.", main.command("inventory"));
    }

    /**
     * Drinks up to 10 times and returns the text of the drink that caused passing out. fail is
     * generic, so it can also serve as the return value when that never happens.
     */
    private String drinkUntilPassedOut() {
        for (int drinks = 0; drinks < 10; drinks++) {
            final String said = main.command("drink ale");
            if (said.contains("pass out"))
                return said;
        }
        return fail("never passed out");
    }
} // ConsoleTest
