package oracle.ops.verification.framework.command;

import java.io.IOException;

/**
 * A command run on a node on behalf of a verification. With the argument
 * <code>-runexe</code>, the next argument is a command line that is run with
 * its words as they stand.
 *
 * A null node is this machine. No remote shell is available, so this machine
 * also stands in for any other node.
 */
public class VerificationCommand
{
  private String   m_node;
  private String[] m_args;
  private String[] m_env;
  private int      m_vfyCode = -1;
  private String   m_output  = "";

  public VerificationCommand(String node, String[] args, String[] env)
  {
    m_node = node;
    m_args = args;
    m_env  = env;
  }

  /**
   * Runs the command and waits for it. The exit code becomes the
   * verification code; standard output and error become the output.
   */
  public void execute()
  {
    if (m_args == null || m_args.length < 2 || !"-runexe".equals(m_args[0]))
    {
      m_output = "unsupported command";
      return;
    }
    try
    {
      ProcessBuilder pb = new ProcessBuilder(m_args[1].trim().split("\\s+"));
      pb.redirectErrorStream(true);
      if (m_env != null)
      {
        for (int i = 0; i < m_env.length; i++)
        {
          int eq = m_env[i].indexOf('=');
          pb.environment().put(m_env[i].substring(0, eq), m_env[i].substring(eq + 1));
        }
      }
      Process proc = pb.start();
      m_output  = new String(proc.getInputStream().readAllBytes());
      m_vfyCode = proc.waitFor();
    }
    catch (IOException e)
    {
      m_output = e.getMessage();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      m_output = e.getMessage();
    }
  }

  public int getVfyCode()
  {
    return m_vfyCode;
  }

  public String getOutput()
  {
    return m_output;
  }
}
