/*
 * Runs the handler of this system from the current node (null source) against the loopback name
 * and address, which must be reachable, and against a name in the .invalid domain, which never
 * resolves.
 */
package oracle.ops.verification.framework.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandHandlerTest
{
  private final CommandHandler handler = CommandHandler.getCommandHandler();

  @Test
  public void reachabilityOfLoopbackAndOfAnUnknownHost()
  {
    assertTrue(handler.isReachable(null, "localhost"));
    assertFalse(handler.isReachable(null, "nosuchhost.invalid"));
  }

  @Test
  public void connectivityFromASourceAddress()
  {
    assertTrue(handler.isIPConnected(null, "127.0.0.1", "127.0.0.1"));
    assertFalse(handler.isIPConnected(null, "127.0.0.1", "nosuchhost.invalid"));
  }
}
