/*
 * Example host for the root-script dialog: it does the installer's part and no more.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiif.oiifw.OiifwRootShWCDE;

/**
 * Shows the root-script dialog for the scripts given as arguments, each
 * <location>[:<node>,<node>...][=<custom message>], and exits when it is hidden. Naming nodes
 * for any script makes it a cluster session.
 */
public class RootShDlgExample
{
    public static OiifdRootShDlg createDialog(Frame frame, String[] scripts)
    {
        List<OiifmRootShInfo> rootInfoList = new ArrayList<>();
        boolean cluster = false;
        for (String script : scripts)
        {
            String message = null;
            String[] nodes = null;
            int eq = script.indexOf('=');
            if (eq >= 0)
            {
                message = script.substring(eq + 1);
                script = script.substring(0, eq);
            }
            int colon = script.indexOf(':');
            if (colon >= 0)
            {
                nodes = script.substring(colon + 1).split(",");
                script = script.substring(0, colon);
                cluster = true;
            }
            rootInfoList.add(new OiifmRootShInfo(script, nodes, message));
        }
        OiicPullSession session = new OiicPullSession(cluster, false, false);
        OiifwRootShWCDE wizElem = new OiifwRootShWCDE(session, false, true, false, "OiifwRootShWCDE");
        return new OiifdRootShDlg(frame, rootInfoList, wizElem);
    }

    public static void main(String[] args)
    {
        if (args.length == 0)
        {
            System.err.println("usage: RootShDlgExample <location>[:<node>,<node>...][=<custom message>] ...");
            System.exit(2);
        }
        Frame frame = new Frame("Installer");
        frame.setSize(600, 450);
        frame.setVisible(true);
        createDialog(frame, args).doModal();
        System.exit(0);
    }
}
