/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiic;

/**
 * An install session: its mode flags and its context.
 */
public class OiicPullSession
{
    private final boolean clusterMode;
    private final boolean addNodeMode;
    private final boolean instRootSHNeeded;
    private final OiicSessionContext context = new OiicSessionContext();

    public OiicPullSession(boolean clusterMode, boolean addNodeMode, boolean instRootSHNeeded)
    {
        this.clusterMode = clusterMode;
        this.addNodeMode = addNodeMode;
        this.instRootSHNeeded = instRootSHNeeded;
    }

    public boolean isClusterMode()
    {
        return clusterMode;
    }

    public boolean isAddNodeMode()
    {
        return addNodeMode;
    }

    /** Whether the inventory must be set up by a root script. */
    public boolean isInstRootSHNeeded()
    {
        return instRootSHNeeded;
    }

    public OiicSessionContext getSessionContext()
    {
        return context;
    }
}
