/*
 * Runs PreScriptAction and PostScriptAction on shell scripts in a temporary folder and checks the
 * returned code, what each script saw and what OLogger printed. Each script writes its arguments,
 * the OPATCH_OPERATION and OPATCH_PATCHID variables and its working folder to seen.txt. It then
 * prints one line to each output stream and exits with a chosen code.
 */
package oracle.opatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScriptActionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Saved per instance, so restore puts back the streams that were in place before the test.
     */
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    private final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(stdout);
        System.setErr(stderr);
        // reportMode is static, so without this reset a test that sets it would leave later tests
        // in report mode.
        Rules.reportMode = false;
    }

    /** A script that records what it sees in seen.txt beside it and exits with the given code. */
    private File script(String name, int exitCode) throws Exception {
        File f = tmp.newFile(name);
        // seen.txt lands beside the script only if the script runs from the script's own folder.
        Files.writeString(f.toPath(),
            "echo \"$*|$OPATCH_OPERATION|$OPATCH_PATCHID|$(pwd)\" > seen.txt\n"
            + "echo script-out\necho script-err >&2\nexit " + exitCode + "\n");
        return f;
    }

    private String seen() throws Exception {
        return Files.readString(new File(tmp.getRoot(), "seen.txt").toPath()).trim();
    }

    private void captureLog() {
        // One buffer takes both streams, since OLogger prints its error texts to System.err and
        // the others to System.out.
        PrintStream ps = new PrintStream(logged, true);
        System.setOut(ps);
        System.setErr(ps);
    }

    @Test
    public void preScriptRunsInItsFolderAndReturnsItsExitCode() throws Exception {
        File f = script("pre.sh", 3);
        captureLog();
        int rc = new PreScriptAction(f.getPath()).process("-apply 12345", "apply", "12345");
        assertEquals(3, rc);
        assertEquals("-apply 12345|apply|12345|" + tmp.getRoot().getCanonicalPath(), seen());
        String log = logged.toString();
        // OUI-67021 places the error output at {0} and the exit code at {1}, which yields the
        // "code 3" text.
        assertTrue(log, log.contains("OUI-67021") && log.contains("script-err") && log.contains("code 3"));
    }

    @Test
    public void postScriptRunsInItsFolderAndLogsItsOutput() throws Exception {
        File f = script("post.sh", 0);
        captureLog();
        int rc = new PostScriptAction(f.getPath()).process("-rollback 7", "rollback", "7");
        assertEquals(0, rc);
        assertEquals("-rollback 7|rollback|7|" + tmp.getRoot().getCanonicalPath(), seen());
        String log = logged.toString();
        assertTrue(log, log.contains("OUI-67102") && log.contains("script-out"));
    }

    @Test
    public void missingScriptAndReportModeRunNothing() throws Exception {
        assertEquals(0, new PreScriptAction(new File(tmp.getRoot(), "none.sh").getPath())
            .process("-apply 1", "apply", "1"));

        File f = script("post.sh", 5);
        Rules.reportMode = true;
        assertEquals(0, new PostScriptAction(f.getPath()).process("-apply 1", "apply", "1"));
        // Without seen.txt, neither the missing script nor the one run under report mode ran.
        assertFalse(new File(tmp.getRoot(), "seen.txt").exists());
    }

    @Test
    public void onlyTheGivenValuesAreExported() throws Exception {
        File f = script("pre.sh", 0);
        new PreScriptAction(f.getPath()).process("-x", null, "42");
        // A null value must reach the script as nothing, whether the variable is unset or empty.
        assertTrue(seen(), seen().startsWith("-x||42|"));
        new PostScriptAction(f.getPath()).process("-x", "apply", null);
        assertTrue(seen(), seen().startsWith("-x|apply||"));
    }

    @Test
    public void toStringHoldsTheScriptOrTheReadError() throws Exception {
        File f = script("pre.sh", 0);
        assertTrue(new PreScriptAction(f.getPath()).toString().contains("exit 0"));
        // A folder cannot be read as a script, so the description carries the read error.
        String desc = new PostScriptAction(tmp.getRoot().getPath()).toString();
        assertTrue(desc, desc.contains("Error reading file"));
    }
}
