/*
 * Dotted ids for village places, people and jobs. Each id extends its parent's id, and job ids
 * append .jobs.job. and a job name to the worker's id, which is how BarWork and SmithWork look
 * them up.
 */
package jalsarex.z.val1.village;

/**
 * Village constants.
 */
public class VillageConst
{
  public static final String villageIdC = "val1.village";
  public static final String pubIdC = "val1.village.pub";
  public static final String smithyIdC = "val1.village.smithy";
  public static final String arthurIdC = "val1.village.pub.arthur";
  public static final String orionIdC = "val1.village.pub.orion";
  public static final String geoffIdC = "val1.village.smithy.smith";
  public static final String arthurBarIdC = "val1.village.pub.arthur.jobs.job.barman";
  public static final String geoffSmithIdC = "val1.village.smithy.smith.jobs.job.smith";
}
