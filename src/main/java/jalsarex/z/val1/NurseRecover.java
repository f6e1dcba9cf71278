/*
 * Handles the player waking from unconsciousness by moving them to the village hospital, setting
 * them awake with half their maximum hit points restored, and passing a full day. A State record
 * stored in the space under this class's name counts hospital visits and keeps the time of the
 * latest one. recover queues a MsgRecover, and the stomach pumping, feeding and first-visit potion
 * happen only when that message is formatted, using the State it captured.
 */
package jalsarex.z.val1;

import jalsarex.Debug;
import jalsarex.factory.PotionFactory;
import jalsarex.model.GameSpace;
import jalsarex.model.chars.ActStateEn;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.chars.Person;
import jalsarex.model.chars.RecoveryIf;
import jalsarex.model.chars.Stats;
import jalsarex.model.chars.body.Digestion;
import jalsarex.model.chars.body.HungerEnum;
import jalsarex.model.chars.mind.DrunkEn;
import jalsarex.model.loc.Location;
import jalsarex.model.msg.MsgList;
import jalsarex.model.msg.MsgPerson;
import jalsarex.model.msg.MsgSomewhere;
import jalsarex.model.msg.MsgType;
import jalsarex.text.util.TextBuilder;

import java.io.Serializable;

/**
 * Recover from unconsciousness at the village hospital.
 */
public class NurseRecover
  implements RecoveryIf, Serializable
{
  private static final String nurseHomeIdC = "val1.village.hospital";
  private static final String nurseIdC = "val1.village.hospital.kerry";
  //
  /**
   * Recover player and return true.
   *
   * @param space  space
   * @param oldLoc old location
   * @param msgs   for output
   * @return true if okay so far
   */
  @Override
  public boolean recover( final GameSpace space, final Location oldLoc,
                          final MsgList msgs )
  {
    if( Debug.isOnFor( this ) )
    {
      Debug.debug( this,
                   "recover(space, " + oldLoc.getId() + ",msgs)" );
    }

    final IntelPerson player = space.getPlayer();
    // The cast assumes the hospital id resolves to a Location through the player's lookup.
    final Location loc = (Location)player.lookup( nurseHomeIdC );
    // A fresh State is passed as the default for when the space holds nothing under this key.
    final State sp = (State)space.getProp( getClass().getName(), new State() );

    // Both the player's location and the location's contents are updated, so the move is seen from
    // either side.
    player.setLocation( loc );
    loc.add( player );

    final Stats stats = player.getStats();
    player.setState( ActStateEn.AWAKE );
    // Integer division, so a maximum of 25 heals 12.
    stats.heal( stats.getHpMax() / 2 );
    sp.visitM++;
    // visitM becomes 1 on the first recovery, which MsgRecover checks before handing over the
    // potion.
    sp.lastTimeM = space.getDateTime().getTime();

    msgs.add( new MsgSomewhere() );
    msgs.add( new MsgRecover( player, oldLoc, sp ) );
    // 1440 minutes is one full day, and it is spent after the wake-up messages are queued.
    space.useMins( player, 1440, msgs );

    return true;
  }

  /**
   * Inner classes, so each instance holds a reference to its enclosing NurseRecover, which is also
   * Serializable.
   */
  public class State
    implements Serializable
  {
    public int visitM;
    public long lastTimeM;
  }

  public class MsgRecover
    extends MsgPerson
  {
    Location oldLocM;
    State stateM;

    /**
     * Constructor for post-recover display.
     *
     * @param setP   player
     * @param setLoc old location
     * @param setSp  state
     */
    public MsgRecover( final Person setP, final Location setLoc,
                       final State setSp )
    {
      super( MsgType.INFO, setP );

      oldLocM = setLoc;
      stateM = setSp;
    }

    @Override
    public void format( final TextBuilder tb )
    {
      final IntelPerson player = (IntelPerson)getPerson();
      final Digestion digest = player.getBody().getDigestion();
      final IntelPerson kerry =
        (IntelPerson)player.lookup( nurseIdC );

      tb.ss().ctx( kerry, player ).add( "Oh good" ).comma()
        .subj( player ).toBe().add( "finally awake" ).exclaim()
        .se().ctx( null, player ).setSubj( kerry ).verb( "say" )
        .subj().stop().nl();

      tb.narrate( player ).subj( player ).verb( "look" )
        .add( "blearily around the cramped room" ).stop();

      tb.ss().talk( kerry, player ).add( "The lads found you in" )
        .obj( oldLocM ).stop();
      // Matches PARALYTIC and any DrunkEn constant declared after it.
      if( player.getMind().getDrunk().getState().ordinal() >= DrunkEn.PARALYTIC.ordinal() )
      {
        tb.add( "I had to pump your stomach out too." ).stop()
          .add( "You should watch what you drink" ).stop()
          .se().nl();

        digest.empty();
        digest.clearAlcohol();
      }
      if( player.getMind().getHunger().volCcTo( HungerEnum.STUFFED ) > 0 )
      {
        tb.ss().add( "Your body was starving when you were brought in" )
          .comma().add( "so I fed you up as best I can" ).stop();
        digest.digest( digest.getVolMaxInc(), 400 );
      }
      // stateM is the same object as the stored State, so this reads the count as it stands when
      // the message is formatted.
      if( stateM.visitM == 1 )
      {
        tb.ss().add( "As this is your first time" ).comma()
          .se().narrate( player ).setSubj( kerry ).proNom().verb( "giggle" ).sr()
          .talk( kerry, player ).setSubj( player ).setObj( kerry ).verb( "let" ).proObj()
          .add( "give" ).proNom().add( "some medicine to take with you" ).stop();

        final PotionFactory factory = new PotionFactory();
        factory.setSpace( player.getSpace() );
        player.add( factory.healingPotion() );
      }
      tb.se().nl();
    }
  }
}
