package oracle.ops.mgmt.trace;

/**
 * Trace output of the verification framework.
 */
public class Trace
{
  /**
   * Writes one trace line to standard error.
   */
  public static void out(String msg)
  {
    System.err.println(msg);
  }
}
