package oracle.ops.verification.framework.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;

/**
 * Implementation of the abstract CommandHandler that checks connectivity
 * using the ping utility.
 */
class sCommandHandler extends CommandHandler implements NetworkConstants
{
  /* ------ static variables ----- */

  /** name of the ping utility */
  private static final String PING         = "/bin/ping"; 

  /** option to set the ping timeout (in seconds) */
  private static final String PING_OPT_TIMEOUT = "-w";  

  /** option to set the ping count to 1 */
  private static final String PING_COUNT       = "-c 1";
 
  /** option to set the the routing interface */
  private static final String PING_OPT_SRC     = "-I"; 
  
  /* ---------- methods -------- */

  /**
   * creates a <code>VerificationCommand</code> object to determine the 
   * reachability of two nodes using ping. The syntax would be
   *   /bin/ping &lt;destNode&gt; -c 1 -w&lt;time out&gt;
   *
   * @param   srcNode     The source node from where the connectivity is to 
   *                        be checked. If null, the current node is 
   *                        assumed.
   *
   * @param   destNode    The destination node.
   *
   * @return  Object of <code>VerificationCommand</code>
   */
  protected VerificationCommand genReachCmd(String  srcNode,
                                            String  destNode)
  {
    VerificationCommand cmd;
    String[] arg   =  new String[2];
    String[] env   =  null;

    arg[0]  =  "-runexe";
    // One space-separated string that starts with a space, e.g. " /bin/ping <destNode> -c 1 -w3":
    // a single echo request, with the timeout joined directly to -w. A null destNode becomes the
    // text "null".
    arg[1]  =  " " + PING + " " +
               destNode + " " +
               PING_COUNT + " " +
               PING_OPT_TIMEOUT + getTimeOut() ;
 
    cmd = new VerificationCommand(srcNode, arg, env);

    return cmd;
  }
 
  /**
   * used bind to the <em>srcIP</em> variable and
   * check if a connection can be established to the <em>destIP</em> variable.
   *
   * @param     srcNode              The source node from where the test is to 
   *                                   be carried out. If null, the current node 
   *                                   is assumed.
   * @param     srcIP                The source IP to bind to.
   * @param     destIP               The destination IP to connect to.
   *
   * @return    Object of <code>VerificationCommand</code>.
   */
  protected VerificationCommand genIPConCmd(String        srcNode,
                                            String        srcIP, 
                                            String        destIP) 
  {
    VerificationCommand cmd ;
    // stores the arguments that will be passed from 
    // <code>VerificationTask.perform()</code>
    String[] arg   =  new String[2];
    String[] env   =  null;

    arg[0]  =  "-runexe";

    // Unlike genReachCmd, a space separates -w from its value, and -I binds the source, e.g. "
    // /bin/ping <destIP> -c 1 -w 3 -I <srcIP>". A null srcIP becomes "null".
    arg[1]  =  " " + PING + " " +
               destIP + " " +
               PING_COUNT + " " +
               PING_OPT_TIMEOUT + " " +
               getTimeOut() + " " +
               PING_OPT_SRC + " " +
               srcIP;

    // create the verification command object   
    cmd  = new VerificationCommand( srcNode, arg, env );

    return cmd;
  }


  /**
   * Parses the executed verification command and decides if
   * the connectivity check succeeded.
   *
   * @param   vfyCmd     the verificationCommand to parse.
   *
   * @return  <code>true</code> if the command exited with code 0
   *          <code>false</code> otherwise
   */
  protected boolean parseConCmd(VerificationCommand vfyCmd) 
  {
    boolean succ = true;
    int expectedExitCode = 0;
    
    // Only exit code 0 counts as reachable. Any other code, including ping's own nonzero code when
    // no reply arrives, fails the check and traces the code and output.
    if( expectedExitCode != vfyCmd.getVfyCode())
    {
      succ = false;
      Trace.out("vfyCmd returned: " + vfyCmd.getVfyCode() );
      Trace.out("vfyCmd output: " + vfyCmd.getOutput() );
    }

    return succ;
  }

  /**
   * A helper method to return the ping timeout (in seconds).
   *
   * @return the current ping timeout.
   */ 
  private static int getTimeOut() 
  {
    // Fixed at 3 seconds and shared by both commands, so changing it changes the reach and IP
    // checks together.
    return 3;
  }
  
}
