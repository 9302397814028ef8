/*
 * Drives EmCfgActionPerform.start on a temporary Oracle home that holds the sample aggregate agg,
 * capturing its System.out text as UTF-8 and checking its exit code. The aggregate has one
 * configure action a1 with a recommended tool rec, an optional tool opt and a detached tool det,
 * whose commands echo their own names. Tests cover request types 1 to 5, option errors, response
 * files, the choice of optional tools, exit codes of failing tools and French texts. The default
 * locale is English for every other test, since the expected lines are the CfmRuntimeRes texts.
 */
package oracle.sysman.emCfg.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EmCfgActionPerformTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final PrintStream stdout = System.out;
    private final Locale locale = Locale.getDefault();
    private String printed;
    private File home;

    @Before
    public void sampleHome() throws Exception
    {
        Locale.setDefault(Locale.ENGLISH);
        home = tmp.getRoot();
        describe("agg");
    }

    @After
    public void restore()
    {
        System.setOut(stdout);
        Locale.setDefault(locale);
    }

    /**
     * Writes the description of an aggregate with one configure action a1: rec; opt,det. The
     * given lines replace the sample ones of the same key.
     */
    private void describe(String id, String... changes) throws Exception
    {
        // Steps are split by semicolons and the micro-steps of a step by commas, so rec is step 0
        // micro-step 0, opt is step 1 micro-step 0 and det is step 1 micro-step 1; %port% in a
        // command is replaced by the parameter port.
        List<String> lines = new ArrayList<>(Arrays.asList(
            "actions=a1", "action.a1.type=configure", "action.a1.steps=rec;opt,det", "parameter.port=1521",
            "plugin.rec.name=Rec tool", "plugin.rec.command=echo rec %port%",
            "plugin.opt.name=Opt tool", "plugin.opt.mode=optional", "plugin.opt.command=echo opt",
            "plugin.det.name=Det tool", "plugin.det.mode=detached", "plugin.det.command=echo det"));
        lines.addAll(Arrays.asList(changes));
        File desc = new File(home, "desc");
        desc.mkdirs();
        Files.write(new File(desc, id + ".properties").toPath(), lines);
    }

    /** Runs the driver on the temporary home with the given options; the printed text goes to printed. */
    private int run(String... options)
    {
        List<String> argv = new ArrayList<>(Arrays.asList(
            "-oracleHome", home.getPath(), "-descriptionPath", "desc", "-instancePath", "inst",
            "-actionType", "configure"));
        // A caller's -aggregateID replaces the default agg, so a bare -aggregateID reaches the
        // driver with no value.
        if (!Arrays.asList(options).contains("-aggregateID"))
            argv.addAll(Arrays.asList("-aggregateID", "agg"));
        argv.addAll(Arrays.asList(options));
        return runRaw(argv.toArray(new String[0]));
    }

    private int runRaw(String... argv)
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try
        {
            return EmCfgActionPerform.start(argv);
        }
        finally
        {
            // Restored in finally, so a throwing start still leaves System.out put back and
            // printed set.
            System.setOut(stdout);
            printed = buf.toString(StandardCharsets.UTF_8);
        }
    }

    private void assertPrinted(String text)
    {
        assertTrue(printed, printed.contains(text));
    }

    @Test
    public void performRunsRecommendedAndActiveOptionalTools()
    {
        // Request type 1 runs rec and the active optional opt with port 1521, but never the
        // detached det.
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "1"));
        assertPrinted("rec 1521");
        // CFM-88142 filled with rec's status text, a1, step 0, micro-step 0, rec, agg and the home
        // path.
        assertPrinted("Plug-in rec succeeded : Action ID = a1 : Action step index = 0 : Micro-step index = 0"
                      + " : Plug-in of this micro-step = rec for aggregate = agg in oracle home = " + home.getPath());
        assertPrinted("Plug-in opt succeeded : Action ID = a1 : Action step index = 1 : Micro-step index = 0");
        assertFalse(printed, printed.contains("det"));
    }

    @Test
    public void performRecommendedRunsOnlyRecommendedTools()
    {
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "2", "-actionID", "a1", "-includeDetatched"));
        assertPrinted("Plug-in rec succeeded");
        assertFalse(printed, printed.contains("opt") || printed.contains("det"));
    }

    @Test
    public void performDetachedRunsOnlyDetachedTools()
    {
        // Type 3 runs only det, which is step 1, micro-step 1 of a1.
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "3"));
        assertPrinted("Plug-in det succeeded : Action ID = a1 : Action step index = 1 : Micro-step index = 1");
        assertFalse(printed, printed.contains("rec") || printed.contains("opt"));
    }

    @Test
    public void listToolsPrintsEachKind()
    {
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "4", "-actionID", "a1"));
        // Type 4 prints the plugin.<id>.name of each tool under the CFM-88143 to 88145 headings,
        // with the count of each kind.
        assertPrinted("Recommended tools (1):\n\tRec tool\nOptional tools (1):\n\tOpt tool\nOther tools (1):\n\tDet tool\n");
    }

    @Test
    public void checkStatusShowsWhatAnEarlierRunDid()
    {
        run("-requestType", "5", "-actionID", "a1");
        assertPrinted("Aggregate Id = agg\nAction a1 has never been performed\n");
        run("-requestType", "1");
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "5", "-actionID", "a1"));
        // det reads as never run, since type 1 leaves detached tools out.
        assertPrinted("Action a1 succeeded\nPlug-in rec succeeded\nPlug-in opt succeeded\n"
                      + "Plug-in det has never been run or is not available\n");
        run("-requestType", "5", "-actionID", "zz");
        assertPrinted("Action zz not found in aggregate agg");
    }

    @Test
    public void optionChecks()
    {
        // No arguments print the CFM-88001 usage and fail; -help prints it and succeeds.
        assertEquals(EmCfgActionPerform.FATAL_ERROR, runRaw());
        assertTrue(printed.startsWith("usage: java oracle.sysman.emCfg.common.EmCfgActionPerform"));
        assertEquals(EmCfgActionPerform.SUCCESS, runRaw("-help"));
        assertTrue(printed.startsWith("usage:"));

        // Each row holds the only line expected on System.out, then the options added to the
        // common ones; an option followed by another option, as -actionID before -retry, counts as
        // empty.
        String[][] cases = {
            {"Request type not specified", "-aggregateID", "agg"},
            {"Request type cannot be empty", "-requestType"},
            {"x is not a valid request type", "-requestType", "x"},
            {"9 is not a valid request type", "-requestType", "9"},
            {"Aggregate ID cannot be empty", "-requestType", "1", "-aggregateID"},
            {"Action ID not specified", "-requestType", "4"},
            {"Action ID cannot be empty", "-requestType", "1", "-actionID", "-retry"},
            {"Response file cannot be empty", "-requestType", "1", "-responseFile"},
            {"The optional tools list cannot be empty", "-requestType", "1", "-optionalTools"},
            {"The optional tools list must be enclosed in { }", "-requestType", "1", "-optionalTools", "ALL"},
        };
        for (String[] c : cases)
        {
            assertEquals(c[0], EmCfgActionPerform.FATAL_ERROR, run(Arrays.copyOfRange(c, 1, c.length)));
            assertEquals(c[0] + "\n", printed);
        }

        // runRaw is needed here because run always supplies both the aggregate ID and the action
        // type.
        String[] noAggregate = {"-oracleHome", "h", "-requestType", "1", "-actionType", "configure"};
        assertEquals(EmCfgActionPerform.FATAL_ERROR, runRaw(noAggregate));
        assertEquals("Aggregate ID not specified\n", printed);
        String[] noType = {"-requestType", "1", "-aggregateID", "agg"};
        assertEquals(EmCfgActionPerform.FATAL_ERROR, runRaw(noType));
        assertEquals("Action type not specified\n", printed);
        assertEquals(EmCfgActionPerform.FATAL_ERROR, runRaw("-requestType", "1", "-aggregateID", "agg", "-actionType"));
        assertEquals("Action type cannot be empty\n", printed);
        assertEquals(EmCfgActionPerform.FATAL_ERROR, runRaw("-requestType", "1", "-aggregateID", "agg", "-actionType", "x"));
        assertEquals("x is not a valid action type\n", printed);
    }

    @Test
    public void responseFileKeys() throws Exception
    {
        File response = tmp.newFile("response.properties");
        // Response lines read aggregate|parameter=value: agg|port=1600 overrides port, noDelimiter
        // has no bar, and the two lines for the unknown aggregate gone must report it just once.
        Files.write(response.toPath(), Arrays.asList("agg|port=1600", "noDelimiter=1", "gone|a=1", "gone|b=2"));
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "1", "-responseFile", response.getPath()));
        assertPrinted("rec 1600");
        assertPrinted("The format of parameter 'noDelimiter' is not valid.");
        // The first and last positions agree only when the message occurs at most once.
        assertEquals(printed, printed.indexOf("Aggregate gone not found"), printed.lastIndexOf("Aggregate gone not found"));

        Files.write(response.toPath(), Arrays.asList("agg|nosuch=1"));
        assertEquals(EmCfgActionPerform.FATAL_ERROR, run("-requestType", "1", "-responseFile", response.getPath()));
        assertPrinted("Unable to complete the request: Parameter nosuch not found in aggregate agg");
    }

    @Test
    public void optionalToolSelection()
    {
        // With the empty list {}, no optional tool is active, so opt reports CFM-10204 instead of
        // running.
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "1", "-optionalTools", "{}"));
        assertPrinted("Plug-in opt is not active");
        // With -retry, opt runs again once {all}, or the aggregateId:plugInId form {agg:opt},
        // selects it.
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "1", "-retry", "-optionalTools", "{all}"));
        assertPrinted("Plug-in opt succeeded");
        run("-requestType", "1", "-optionalTools", "{}");
        assertEquals(EmCfgActionPerform.SUCCESS, run("-requestType", "1", "-retry", "-optionalTools", "{agg:opt}"));
        assertPrinted("Plug-in opt succeeded");
        // Naming a recommended tool in the list is fatal, with CFM-88181.
        assertEquals(EmCfgActionPerform.FATAL_ERROR, run("-requestType", "1", "-optionalTools", "{agg:rec}"));
        assertEquals("Plug-in rec is not among the optional tools\n", printed);
    }

    @Test
    public void failedToolsSetTheExitCodeAndGoToErr() throws Exception
    {
        // Aggregate bad fails rec with exit 1 and opt with exit 2, and det refers to a parameter
        // that is never set.
        describe("bad", "plugin.rec.command=exit 1", "plugin.opt.command=exit 2", "plugin.det.command=echo %unset%");
        File err = new File(home, "logs/err.txt");
        // The comma list runs bad and reports missing as not found; the logs folder for -err is
        // not created by the test.
        int code = run("-requestType", "1", "-aggregateID", "bad,missing", "-err", err.getPath());
        // Both rec and opt fail, and the recommended failure is the code kept.
        assertEquals(EmCfgActionPerform.PERFORM_RECOMMENDED_TOOL_FAILED, code);
        assertPrinted("Aggregate missing not found");
        String errText = Files.readString(err.toPath());
        assertTrue(errText, errText.contains("The perform method of plug-in rec failed")
                            && errText.contains("The optional perform method of plug-in opt failed"));

        describe("optional", "plugin.opt.command=exit 2");
        assertEquals(EmCfgActionPerform.PERFORM_OPTIONAL_TOOL_FAILED, run("-requestType", "1", "-aggregateID", "optional"));
        // det's unset parameter gives the status coded 10213, inside the 10209 to 10215 range that
        // MyProgress maps to FATAL_ERROR.
        assertEquals(EmCfgActionPerform.FATAL_ERROR, run("-requestType", "3", "-aggregateID", "bad"));
        assertPrinted("An argument of plug-in det references a parameter that is not set");
    }

    @Test
    public void lowestExitCodeWins()
    {
        // Built without start, so updateExitCode can be fed by hand and performExitCode read back.
        EmCfgActionPerform driver = new EmCfgActionPerform(new String[] {
            "-requestType", "1", "-aggregateID", "agg", "-actionType", "configure"});
        driver.updateExitCode(EmCfgActionPerform.PERFORM_OPTIONAL_TOOL_FAILED);
        driver.updateExitCode(EmCfgActionPerform.PERFORM_RECOMMENDED_TOOL_FAILED);
        assertEquals(EmCfgActionPerform.PERFORM_RECOMMENDED_TOOL_FAILED, driver.performExitCode);
        driver.updateExitCode(EmCfgActionPerform.PERFORM_OPTIONAL_TOOL_FAILED);
        // A later optional failure leaves the recorded recommended failure in place, while
        // FATAL_ERROR replaces it.
        assertEquals(EmCfgActionPerform.PERFORM_RECOMMENDED_TOOL_FAILED, driver.performExitCode);
        driver.updateExitCode(EmCfgActionPerform.FATAL_ERROR);
        assertEquals(EmCfgActionPerform.FATAL_ERROR, driver.performExitCode);
    }

    @Test
    public void frenchMessages()
    {
        // French selects the French texts of the CfmRuntimeRes family for both the not-found
        // message and the CFM-88142 line.
        Locale.setDefault(Locale.FRENCH);
        run("-requestType", "1", "-aggregateID", "agg,gone");
        assertPrinted("Agrégat gone introuvable");
        assertPrinted("L'exécution du module d'extension rec a réussi : ID d'action = a1");
    }
}
