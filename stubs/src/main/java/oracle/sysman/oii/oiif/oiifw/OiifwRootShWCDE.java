/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The wizard element that shows the root-script dialog.
 */
public class OiifwRootShWCDE
{
    private final OiicPullSession session;
    private final boolean clusterOperation;
    private final boolean executeRootSh;
    private final boolean executeAddNodeRootSh;
    private final String helpKey;

    public OiifwRootShWCDE(OiicPullSession session, boolean clusterOperation, boolean executeRootSh,
                           boolean executeAddNodeRootSh, String helpKey)
    {
        this.session = session;
        this.clusterOperation = clusterOperation;
        this.executeRootSh = executeRootSh;
        this.executeAddNodeRootSh = executeAddNodeRootSh;
        this.helpKey = helpKey;
    }

    public OiicPullSession getSession()
    {
        return session;
    }

    public boolean isClusterOperation()
    {
        return clusterOperation;
    }

    public boolean isExecuteRootSh()
    {
        return executeRootSh;
    }

    public boolean isExecuteAddNodeRootSh()
    {
        return executeAddNodeRootSh;
    }

    public String getHelpKey()
    {
        return helpKey;
    }

    /**
     * Checks the inventory pointer after the root scripts ran; here it only records in the
     * install log that it ran.
     */
    public void validateInvPtrGeneration()
    {
        OiiolTextLogger.appendText("validateInvPtrGeneration: the root scripts were run",
                                   OiiolTextLogger.LOG_BASIC);
    }
}
