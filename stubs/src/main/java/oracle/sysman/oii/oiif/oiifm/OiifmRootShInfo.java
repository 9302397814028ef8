/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiif.oiifm;

/**
 * A root script to run: its location, the nodes to run it on and a custom message.
 */
public class OiifmRootShInfo
{
    private final String location;
    private final String[] nodeList;
    private final String customMessage;

    public OiifmRootShInfo(String location, String[] nodeList, String customMessage)
    {
        this.location = location;
        this.nodeList = nodeList;
        this.customMessage = customMessage;
    }

    public String getRootShLocation()
    {
        return location;
    }

    public String[] getNodeList()
    {
        return nodeList;
    }

    public String getCustomRootShMessage()
    {
        return customMessage;
    }
}
