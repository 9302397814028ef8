package oracle.ops.verification.framework.network;

import oracle.ops.verification.framework.command.VerificationCommand;

/**
 * Builds the commands of the network checks, runs them and judges their result.
 */
public abstract class CommandHandler
{
  /**
   * Returns the handler of this system.
   */
  public static CommandHandler getCommandHandler()
  {
    return new sCommandHandler();
  }

  /**
   * Checks whether <em>destNode</em> can be reached from <em>srcNode</em>
   * (the current node when null).
   */
  public boolean isReachable(String srcNode, String destNode)
  {
    VerificationCommand cmd = genReachCmd(srcNode, destNode);
    cmd.execute();
    return parseConCmd(cmd);
  }

  /**
   * Checks whether <em>destIP</em> can be reached from the source address
   * <em>srcIP</em> of <em>srcNode</em> (the current node when null).
   */
  public boolean isIPConnected(String srcNode, String srcIP, String destIP)
  {
    VerificationCommand cmd = genIPConCmd(srcNode, srcIP, destIP);
    cmd.execute();
    return parseConCmd(cmd);
  }

  protected abstract VerificationCommand genReachCmd(String srcNode, String destNode);

  protected abstract VerificationCommand genIPConCmd(String srcNode, String srcIP, String destIP);

  protected abstract boolean parseConCmd(VerificationCommand vfyCmd);
}
