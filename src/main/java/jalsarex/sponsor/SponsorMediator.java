/*
 * Builds the in-game credits text from fixed name lists and loads an optional Patreon integration
 * by reflection. All callers share one instance. checkPatreon creates the Patreon object lazily on
 * the first call to isPatreonBuild or getPatreon, and caches the result so the class lookup is
 * tried at most once.
 */
package jalsarex.sponsor;

import jalsarex.text.util.Text;
import jalsarex.util.ReflectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Singleton to hold details of sponsors.
 */
public class SponsorMediator
{
  public static final SponsorMediator instanceC = new SponsorMediator();
  //
  private PatreonIf patreonM;
  /**
   * Cleared after a failed load, so later calls return false without retrying.
   */
  private boolean patreonEnM = true;

  /**
   * Get the text credits for sponsors and writers.
   *
   * @return credits, with line breaks
   */
  public String getCredits()
  {
    final StringBuilder buf = new StringBuilder();

    // Each section is left out when its list is empty, but the closing thanks line is always
    // appended.
    final List<String> writers = getWriters();
    if( !writers.isEmpty() )
    {
      buf.append( "Writers:\n" )
         .append( Text.listNouns( writers ) ).append( ".\n\n" );
    }
    final List<String> supers = getSuperSponsors();
    if( !supers.isEmpty() )
    {
      buf.append( "Super Sponsors:\n" )
         .append( Text.listNouns( supers ) ).append( ".\n\n" );
    }

    final List<String> sponsors = getSponsors();
    if( !sponsors.isEmpty() )
    {
      buf.append( "Sponsors:\n" )
         .append( Text.listNouns( sponsors ) ).append( ".\n\n" );
    }

    buf.append( "Thanks go to everyone who has taken the time to "
                + "suggest improvements or report issues and bugs in the game." );

    return buf.toString();
  }

  public boolean isPatreonBuild()
  {
    return checkPatreon();
  }

  /**
   * Get integration to Patreon.
   *
   * @return patreon; null if not available
   */
  public PatreonIf getPatreon()
  {
    checkPatreon();
    return patreonM;
  }

  public List<String> getSponsors()
  {
    // The TreeSet sorts names in case-sensitive String order and drops duplicates, then the names
    // are copied into a new mutable list.
    final TreeSet<String> sort = new TreeSet<>( Arrays.asList( sponsorsC ) );
    return new ArrayList<>( sort );
  }

  public List<String> getSuperSponsors()
  {
    final TreeSet<String> sort = new TreeSet<>( Arrays.asList( supersC ) );
    return new ArrayList<>( sort );
  }

  public List<String> getWriters()
  {
    // Writers keep their array order; Arrays.asList gives a fixed-size view backed by the static
    // array, so add or remove throws.
    return Arrays.asList( writersC );
  }

  /**
   * Check if using patreon build and initialise.
   * If first time use, check if the patreon class is present,
   * then create instance.
   *
   * @return true if patreon is available
   */
  private boolean checkPatreon()
  {
    // Only runs while nothing is cached and loading is still enabled; any RuntimeException from
    // the reflective creation is swallowed and leaves patreonM null.
    if( (patreonM == null) && patreonEnM )
    {
      try
      {
        patreonM = (PatreonIf)ReflectUtil.errThrowC.instance( "jalsarex.sponsor.Patreon" );
      }
      catch( final RuntimeException err )
      {
        // ignore
      }
      patreonEnM = (patreonM != null);
      return patreonEnM;
    }

    return patreonEnM;
  }

  private static final String[] supersC = { "Bluefinch", "Mapleleaf42", "Starling" };
  private static final String[] sponsorsC =
    { "Quillon", "Tidewater88", "Jane Doe",
      "John Roe" };
  private static final String[] writersC = { "Example Writer" };
}
