/*
 * Scripts a shift of bar work. workStart states the wage, or says the shift will be paid in pies
 * when the employer cannot pay. It then narrates the work with a random mix of incidents and
 * shortens the job's step time for the shift. atWorkEnd pays in money or in four pies and restores
 * the step time. The transient fields carry state from workStart to atWorkEnd, so the two must be
 * called in that order on the same instance, and none of it survives serialization.
 */
package jalsarex.z.val1.village;

import jalsarex.Debug;
import jalsarex.factory.FactoryIf;
import jalsarex.model.chars.Actor;
import jalsarex.model.chars.Person;
import jalsarex.model.chars.job.jobs.JobTrade;
import jalsarex.model.items.Food;
import jalsarex.model.items.MaterialEn;
import jalsarex.model.items.clothes.ClothPartEn;
import jalsarex.model.msg.MsgIf;
import jalsarex.model.msg.MsgList;
import jalsarex.model.talk.Work;
import jalsarex.model.talk.WorkAbs;
import jalsarex.text.util.TextUtil;

/**
 * Works in bar.
 */
public class BarWork
  extends WorkAbs
{
  /**
   * Set in workStart when canPay fails, and read in atWorkEnd to choose the form of payment.
   */
  private transient boolean piesM;
  private transient JobTrade jobM;
  /**
   * The job's step time before the shift, so atWorkEnd can put it back.
   */
  private transient int oldStepTimeM;

  /**
   * Describe the player working in the bar. Standard output.
   *
   * @param work        work
   * @param questioner  work actor
   * @param answerer    boss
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
    context( work, questioner, answerer );
    jobM = (JobTrade)questioner.lookup( VillageConst.arthurBarIdC );
    oldStepTimeM = jobM.getStepTime();

    // Reset each shift so an earlier pie payment does not carry over.
    piesM = false;
    beginCompoundMsg();
    if( !canPay() )
    {
      talk( "{ss}{talk,1,0}{subj,1}'m afraid I'm a bit short{reflexpro}," +
            "{se}{narrate,2}says{subj,1}apologetically," +
            "{ss}{talk,1,0}but{subj,1}can pay{obj,0} in pies.{se}{nl}" );
      piesM = true;
    }
    else
    {
      talk( "{ss}{talk,1,0}{subj,1}can pay{obj,0}{money,3}for a 4 hour shift,{se}" +
            "{narrate,2}says{subj,1}.", payM );
    }

    talk( "{narrate,2}{subj,0}{verb,work}in the bar, pulling pints and " +
          "waiting tables." );

    // each bit of the roll selects one random event
    final int roll = TextUtil.random( 7 ) + 1;
    // For example, roll 5 (binary 101) fires pinch and stare but not spill; the +1 means a zero
    // from random still gives a pinch.
    if( (roll & 1) > 0 )
    {
      pinch();
    }
    if( (roll & 2) > 0 )
    {
      spill();
    }
    if( (roll & 4) > 0 )
    {
      stare();
    }

    // Set before doQuAndAn so the shift runs with a step time of 60.
    jobM.setStepTime( 60 );
    doQuAndAn();

    return endCompoundMsg();
  }

  /**
   * Describe the player at the end of work - paid in money or pies.
   *
   * @param work       work
   * @param questioner player
   * @param answerer   barman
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
    beginCompoundMsg();
    talk( "{narrate,2}After 4 hours{subj,1}{verb,tell}{obj,0}{posadjobj}work is done." );

    if( piesM )
    {
      final FactoryIf fac = getFactory( "food" );

      for( int i = 0; i < 4; i++ )
      {
        final Food f = (Food)fac.create( "pieBeef" );
        // Each pie's energy is set to 1500 kcal, whatever the factory gave it.
        f.setKcals( 1500 );
        questionerM.add( f );
      }

      talk( "{narrate,2}{subj,1}then{verb,hand}{obj,0}four beef pies." );

      talk( "{ss}{talk,1,0}Enjoy those!{se}" +
            "{narrate,2}{setsubj,1}{pronom}{verb,say}." );
    }
    else
    {
      work.earn( questioner, answerer );

      talk( "{subj,1}{verb,count}out{money,3}and hands them to{obj,0}." +
                 "{ss}{talk,1,0}There{obj,0}go.{se}",
            payM );
    }
    msgs.add( endCompoundMsg() );

    // Restoring the step time, dropping the job reference and calling clear() leave the instance
    // ready for the next shift.
    jobM.setStepTime( oldStepTimeM );
    jobM = null;
    clear();
  }

  /**
   * Random event - customer pinches.
   */
  private void pinch()
  {
    talk( "One of the customers pinches{obj,0}on{posadjobj}{part,0,butt,adjNoun}." );

    // Only a Person has stats to arouse; any other actor gets just the text.
    if( questionerM instanceof Person )
    {
      ((Person)questionerM).getStats().arouse( 10 );
    }
  }

  /**
   * Random event - beer spill.
   */
  private void spill()
  {
    talk( "{subj,0}{verb,spill}some beer down{posadj}front." );

    if( questionerM instanceof Person )
    {
      ((Person)questionerM).getClothing()
                           .contaminate( MaterialEn.BEER, 100, ClothPartEn.CHEST );
    }
  }

  /**
   * Random event - customer stares.
   */
  private void stare()
  {
    talk( "{subj,0}{verb,notice}one of the old men in the corner staring at" +
          "{posadj}{part,0,bust,ane}." );
  }
}
