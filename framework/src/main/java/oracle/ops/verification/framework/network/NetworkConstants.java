package oracle.ops.verification.framework.network;

/**
 * Constants of the network checks.
 */
public interface NetworkConstants
{
}
