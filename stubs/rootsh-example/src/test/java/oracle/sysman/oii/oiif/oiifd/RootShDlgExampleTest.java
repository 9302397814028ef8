package oracle.sysman.oii.oiif.oiifd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.oii.oiif.oiifm.OiifmSpreadTable;

import org.junit.BeforeClass;
import org.junit.Test;

public class RootShDlgExampleTest
{
    private static final Frame frame = new Frame();
    private static List<String> clusterGrid;
    private static String clusterLog;
    private String log;

    /** A cluster dialog, built once for the test that reads its grid and log. */
    @BeforeClass
    public static void clusterDialogFirst()
    {
        RootShDlgExampleTest test = new RootShDlgExampleTest();
        OiifdRootShDlg dlg = test.dialog("/u01/db/root.sh:node1,node2", "/u01/inventory_root.sh");
        clusterGrid = gridTexts(dlg);
        clusterLog = test.log;
    }

    /** Builds the dialog as the example does; what it logs goes to log. */
    private OiifdRootShDlg dialog(String... scripts)
    {
        OiifdRootShDlg[] dlg = new OiifdRootShDlg[1];
        log = logOf(() -> dlg[0] = RootShDlgExample.createDialog(frame, scripts));
        return dlg[0];
    }

    private static <T> T find(Container parent, Class<T> type)
    {
        for (Component c : parent.getComponents())
        {
            if (type.isInstance(c))
                return type.cast(c);
            T found = c instanceof Container ? find((Container) c, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    private static void visibleTexts(Container parent, List<String> texts)
    {
        for (Component c : parent.getComponents())
        {
            if (!c.isVisible())
                continue;
            if (c instanceof Label)
                texts.add(((Label) c).getText());
            else if (c instanceof TextField)
                texts.add(((TextField) c).getText());
            else if (c instanceof Container)
                visibleTexts((Container) c, texts);
        }
    }

    private static List<String> gridTexts(OiifdRootShDlg dlg)
    {
        List<String> texts = new ArrayList<>();
        visibleTexts(find(dlg, OiifmSpreadTable.class), texts);
        return texts;
    }

    private static Button button(OiifdRootShDlg dlg, String label)
    {
        Container panel = find(dlg, Button.class).getParent();
        for (Component c : panel.getComponents())
            if (c instanceof Button && ((Button) c).getLabel().equals(label))
                return (Button) c;
        throw new AssertionError("no button " + label);
    }

    /** Shows the modal dialog from the event thread and waits until it is on screen. */
    private static void show(OiifdRootShDlg dlg) throws InterruptedException
    {
        EventQueue.invokeLater(dlg::doModal);
        for (int i = 0; i < 100 && !dlg.isShowing(); i++)
            Thread.sleep(50);
        assertTrue(dlg.isShowing());
    }

    private static String logOf(Runnable action)
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            action.run();
        }
        finally
        {
            System.setOut(stdout);
        }
        return buf.toString();
    }

    private static KeyEvent released(Component source, int keyCode)
    {
        return new KeyEvent(source, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
    }

    @Test
    public void gridAndLogInBothModes()
    {
        assertEquals(Arrays.asList("No.", "Script", "Nodes",
                                   "1", "/u01/db/root.sh", "node1,node2", "2", "/u01/inventory_root.sh", ""), clusterGrid);
        assertTrue(clusterLog, clusterLog.startsWith(
            "Run each script below as the root user on every node listed beside it before you continue.\n"
            + "#!/bin/sh\n#Root script to run\n/u01/db/root.sh #On nodes node1,node2\n/u01/inventory_root.sh\n"));
        assertTrue(clusterLog, clusterLog.contains("3. Run each script, in the order shown, on each of its nodes.    4."));

        OiifdRootShDlg dlg = dialog("/u01/inventory_root.sh", "/u01/db/root.sh=Run this one last.");
        assertEquals(Arrays.asList("No.", "Script", "1", "/u01/inventory_root.sh", "2", "/u01/db/root.sh"),
                     gridTexts(dlg));
        assertTrue(log, log.startsWith(
            "Run each script below as the root user before you continue.\n"
            + "#!/bin/sh\n#Root script to run\n/u01/inventory_root.sh\n/u01/db/root.sh\nHow to run them:"));
        assertTrue(log, log.contains("3. Run each script in the order shown.    4. Come back here and press OK."
                                     + System.lineSeparator() + "Run this one last.\n"));
    }

    @Test
    public void okValidatesAndHidesWhileHelpShowsItsKey() throws Exception
    {
        OiifdRootShDlg dlg = dialog("/u01/db/root.sh");
        show(dlg);
        Button help = button(dlg, "Help");
        String helpLog = logOf(() -> {
            for (ActionListener l : help.getActionListeners())
                l.actionPerformed(new ActionEvent(help, ActionEvent.ACTION_PERFORMED, "Help"));
        });
        assertEquals("Help: OiifwRootShWCDE\n", helpLog);
        assertTrue(dlg.isShowing());

        Button ok = button(dlg, "OK");
        String okLog = logOf(() -> {
            for (ActionListener l : ok.getActionListeners())
                l.actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
        });
        assertTrue(okLog, okLog.startsWith("validateInvPtrGeneration"));
        assertFalse(dlg.isVisible());
    }

    @Test
    public void escapeAndEnterOnOkHide() throws Exception
    {
        OiifdRootShDlg dlg = dialog("/u01/db/root.sh");
        show(dlg);
        assertEquals("", logOf(() -> dlg.keyReleased(released(dlg, KeyEvent.VK_ESCAPE))));
        assertFalse(dlg.isVisible());

        show(dlg);
        dlg.keyReleased(released(dlg, KeyEvent.VK_ENTER));
        assertTrue(dlg.isShowing());
        Button ok = button(dlg, "OK");
        String okLog = logOf(() -> {
            for (KeyListener l : ok.getKeyListeners())
                l.keyReleased(released(ok, KeyEvent.VK_ENTER));
        });
        assertEquals("", okLog);
        assertFalse(dlg.isVisible());
    }
}
