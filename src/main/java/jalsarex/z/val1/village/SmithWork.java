/*
 * Scripts a day of smithy work that only goes ahead if the player wears the smith's apron. When
 * the apron is on, workStart narrates the work with random incidents, burns exercise and shortens
 * the job's step time; otherwise it only returns a reminder to put the apron on. atWorkEnd
 * compares strength with the value saved at the start, marks any gain with one point of damage,
 * pays when a wage is set and restores the step time. Transient fields link the two calls, so they
 * must run in order on the same instance.
 */
package jalsarex.z.val1.village;

import jalsarex.Debug;
import jalsarex.model.chars.Actor;
import jalsarex.model.chars.Person;
import jalsarex.model.chars.Stats;
import jalsarex.model.chars.job.jobs.JobTrade;
import jalsarex.model.items.MaterialEn;
import jalsarex.model.items.clothes.ClothPartEn;
import jalsarex.model.items.clothes.Clothing;
import jalsarex.model.msg.MsgIf;
import jalsarex.model.msg.MsgList;
import jalsarex.model.talk.Work;
import jalsarex.model.talk.WorkAbs;
import jalsarex.text.util.TextUtil;

/**
 * Works in the smithy, provided an apron is worn.
 */
public class SmithWork
  extends WorkAbs
{
  private transient JobTrade jobM;
  private transient int oldStepTimeM;
  /**
   * Strength from thou() at the start of the shift; it keeps its previous value when the
   * questioner has no Person.
   */
  private transient int oldStrM;
  /**
   * Describe the player working in the smithy.
   *
   * @param work        work
   * @param questioner  player
   * @param answerer    smith
   */
  @Override
  public MsgIf workStart( final Work work, final Actor questioner,
                          final Actor answerer )
  {
    if( Debug.isOnFor( this ) )
    {
      Debug.debug( this, "workStart(" + work + ", " + questioner.getId() +
                  ", " + answerer.getId() + ")" );
    }
    final Person person = questioner.getPerson();
    context( work, questioner, answerer );
    jobM = (JobTrade)questioner.lookup( VillageConst.geoffSmithIdC );
    oldStepTimeM = jobM.getStepTime();

    if( person != null )
    {
      oldStrM = person.getStats().getStrength().thou();
    }

    // The apron id comes from the answerer's createId, and a missing apron is treated the same as
    // one that is not worn.
    final String apronId = answerer.createId( "bapron" );
    final Clothing apron = (Clothing)answerer.lookup( apronId );

    beginCompoundMsg();
    if( (apron != null) && (person != null) && person.getClothing().isWearing( apron ) )
    {
      talk( "{narrate,2}{subj,0}{verb,work}in the smithy, operating the bellows " +
            "and learning how to hammer the glowing metal flat under Geoff's " +
            "instruction." );
      // each bit of the roll selects one random event
      final int roll = TextUtil.random( 7 ) + 1;
      // For example, roll 3 fires both dirt and quench, while roll 4 sets only bit 4, which this
      // class ignores, so no incident is told.
      if( (roll & 1) > 0 )
      {
        dirt();
      }
      if( (roll & 2) > 0 )
      {
        quench();
      }
      jobM.setStepTime( 60 );
      burnExercise( msgsM );
      doQuAndAn();
    }
    else {
      // Without the apron the step time is never changed, so atWorkEnd writes back the same value
      // it saved.
      talk( "{ss}{talk,$1,$0}Best get your apron on first," +
            "{se}{narrate,2}says{subj,$1}" );
    }
    return endCompoundMsg();
  }


  /**
   * Describe the player at the end of work - training done and payment.
   *
   * @param work       work
   * @param questioner player
   * @param answerer   smith
   */
  @Override
  public void atWorkEnd( final Work work, final Actor questioner,
                         final Actor answerer, final MsgList msgs )
  {
    if( Debug.isOnFor( this ) )
    {
      Debug.debug( this, "atWorkEnd(" + work + ", " + questioner.getId() +
                         ", " + answerer.getId() + ")" );
    }
    final Person person = questioner.getPerson();

    beginCompoundMsg();
    talk( "{narrate,2}After 5 hours{subj,1}{verb,tell}{obj,0}{posadjobj}training is done for the day." );

    if( (person != null) && person.isPlayer() )
    {
      final Stats stats = person.getStats();
      final int newStr = stats.getStrength().thou();
      // Only a rise since workStart counts; for example, going from 2000 to 2010 gives the message
      // and 1 damage.
      if( newStr > oldStrM )
      {
        talk( "You certainly feel stronger after all that work. Your " +
              "probably going to ache tomorrow." );
        stats.damage( 1 );
      }
    }
    // With no wage set, nothing is earned and no payment text is added.
    if( payM > 0 )
    {
      work.earn( questioner, answerer );

      talk( "{subj,1}{verb,count}out{money,3}and hands them to{obj,0}." +
            "{ss}{talk,1,0}There{obj,0}go.{se}", payM );
    }
    msgs.add( endCompoundMsg() );

    jobM.setStepTime( oldStepTimeM );
    jobM = null;
    clear();
  }

  /**
   * Random event - we're quenching the hot metal!
   */
  private void quench()
  {
    talk( "You startle when Geoff quenches the still-glowing work in a trough " +
          "of oil, and flames lick up the sides." );
  }

  /**
   * Random event - you get dirt all over yourself.
   */
  private void dirt()
  {
    talk( "It certainly is a hot and dirty job." );

    // Only a Person has clothing to soil.
    if( questionerM instanceof Person )
    {
      ((Person)questionerM).getClothing()
                           .contaminate( MaterialEn.METAL, 100, ClothPartEn.CHEST );
    }
  }
}
