/*
 * Builds the village world: the square, the pub, the smithy and the hospital, Arthur's bar work,
 * Geoff's smithy work and apron, Kerry the nurse, the pub's ale, a flower that grows back and the
 * player in a shirt, with NurseRecover as the space's recovery and the "food" factory.
 */
package jalsarex.z.val1.village;

import jalsarex.factory.FoodFactory;
import jalsarex.model.GameSpace;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.chars.job.jobs.JobTrade;
import jalsarex.model.items.Consumable;
import jalsarex.model.items.FoodSupply;
import jalsarex.model.items.Item;
import jalsarex.model.items.clothes.ClothPartEn;
import jalsarex.model.items.clothes.Clothing;
import jalsarex.model.loc.Location;
import jalsarex.model.talk.Work;
import jalsarex.z.val1.NurseRecover;

/**
 * Village builder.
 */
public class Village
{
  /**
   * Build the village.
   *
   * @return space, with the player in the village square
   */
  public static GameSpace create()
  {
    final GameSpace space = new GameSpace();
    // named returns the object under its own type, so it can be stored as a Location.
    final Location village = named( new Location( space ), VillageConst.villageIdC, "village",
                                    "The village square, cottages around a muddy green." );
    final Location pub = named( new Location( space ), VillageConst.pubIdC, "pub",
                                "A smoky pub with a long oak bar." );
    final Location smithy = named( new Location( space ), VillageConst.smithyIdC, "smithy",
                                   "A hot smithy, ringing with hammer blows." );
    // The tests look the hospital up by the literal id "val1.village.hospital".
    final Location hospital = named( new Location( space ), VillageConst.villageIdC + ".hospital",
                                     "hospital", "The village hospital, a cramped room with two beds." );

    final IntelPerson arthur = person( pub, VillageConst.arthurIdC, "Arthur",
                                       "A stout barman polishing a tankard." );
    // Each shift pays 10, so these 20 coins cover two shifts. Work.earn spends at most what the
    // purse holds, and the test expects the third shift to be paid in pies.
    arthur.setMoney( 20 );
    // No reference is kept; the tests reach this job through lookup by its id.
    new JobTrade( space ).setId( VillageConst.arthurBarIdC );
    // 4 * 60 = 240 minutes, which ConsoleTest checks as start + 240.
    arthur.setWork( new Work( 10, 4 * 60, new BarWork() ) );

    final IntelPerson geoff = person( smithy, VillageConst.geoffIdC, "Geoff",
                                      "The smith, broad and sooty." );
    new JobTrade( space ).setId( VillageConst.geoffSmithIdC );
    // Pay is 0 for 300 minutes of work; the test expects the player still to have no purse
    // afterwards.
    geoff.setWork( new Work( 0, 5 * 60, new SmithWork() ) );
    // The apron covers the chest like the shirt. Worn after the shirt it is last in the Outfit, so
    // Outfit.contaminate soils it and leaves the shirt clean.
    smithy.add( named( new Clothing( space, ClothPartEn.CHEST ), geoff.createId( "bapron" ), "apron",
                       "A heavy leather apron." ) );

    // Female, so TextBuilder refers to Kerry as she and her.
    person( hospital, VillageConst.villageIdC + ".hospital.kerry", "Kerry",
            "A nurse in a crisp white uniform." ).setFemale( true );

    final Consumable ale = new Consumable( space );
    ale.setName( "ale" );
    ale.setFluid( true );
    // One drink is 500 cc and 200 kcal; the drink test reads exactly these in the player's
    // digestion.
    ale.setVolCc( 500 );
    ale.setKcals( 200 );
    ale.setAlcohol( 20 );
    final FoodSupply barrel = named( new FoodSupply( space ), VillageConst.pubIdC + ".ale",
                                     "barrel of ale", "A barrel of the landlord's own ale." );
    barrel.addNoun( "barrel, ale" );
    barrel.setStatic( true );
    barrel.setItem( ale );
    // The barrel starts full at 20; the test sees 19 after one drink.
    barrel.setQtyMax( 20 );
    barrel.refill();
    pub.add( barrel );

    final Item flower = named( new Item( space ), VillageConst.villageIdC + ".flower", "flower",
                               "A bright yellow flower. Others grow all around the green." );
    // Lets ReSpawner.done schedule a copy to return 60 minutes after the flower is taken from the
    // square.
    flower.setRespawn( true );
    village.add( flower );

    // Through createId, the shirt's id becomes "val1.player.shirt", the id the tests look up.
    final IntelPerson player = person( village, "val1.player", "player", "You look as ready as ever." );
    space.setPlayer( player );
    final Clothing shirt = named( new Clothing( space, ClothPartEn.CHEST ), player.createId( "shirt" ),
                                  "shirt", "A plain linen shirt." );
    player.add( shirt );
    // Added and worn at build, so the shirt is the innermost chest layer and appears first in the
    // inventory.
    player.getClothing().wear( shirt );

    // The passing-out test expects this recovery to wake the player in the hospital with Kerry.
    space.setRecovery( new NurseRecover() );
    final FoodFactory food = new FoodFactory();
    food.setSpace( space );
    // Registered under "food", the name that WorkAbs.getFactory looks up.
    space.addFactory( "food", food );
    return space;
  }

  /**
   * Sets name, description and id, then returns the same object typed as T, so callers keep the
   * subtype.
   */
  private static <T extends Item> T named( final T item, final String id, final String name,
                                           final String desc )
  {
    item.setName( name );
    item.setDesc( desc );
    item.setId( id );
    return item;
  }

  /**
   * The person records the location and the location also holds the person. Both are needed: later
   * tests check getLocation and has separately.
   */
  private static IntelPerson person( final Location loc, final String id, final String name,
                                     final String desc )
  {
    final IntelPerson person = named( new IntelPerson( loc.getSpace() ), id, name, desc );
    person.setLocation( loc );
    loc.add( person );
    return person;
  }
}
