/*
 * Runs one configuration request from the command line: it performs an action (or a whole
 * aggregate), lists an action's tools, or reports an action's status, for one or more aggregates.
 * start builds the object, and the constructor parses and checks every option into fields; it then
 * calls serviceRequest, which sends the request type to perform, listTools or checkStatus. Each of
 * those first calls initialize to connect a client, open a session and optionally apply a response
 * file. They then look up each aggregate by id and, where needed, the action whose self id matches
 * actionID. Messages come from one resource bundle and go to the out stream once it exists, and to
 * System.out before that.
 */
package oracle.sysman.emCfg.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emCfg.client.CfwClient;
import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.support.Arguments;
import oracle.sysman.emCfg.support.CfmUtil;
import oracle.sysman.emCfg.support.ExitProgramRequest;
import oracle.sysman.emCfg.support.Filer;
import oracle.sysman.emCfg.types.ActionStatus;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.emCfg.types.MicroStepStatus;

public class EmCfgActionPerform
{
    /**
     * Request type codes parsed from -requestType; the values 1 to 5 match the numbers printed in
     * the usage text.
     */
    private static final int PERFORM = 1;
    private static final int PERFORM_RECOMMENDED = 2;
    private static final int PERFORM_DETACHED = 3;
    private static final int LIST_TOOLS = 4;
    private static final int CHECK_STATUS = 5;

    /**
     * Process exit codes returned by start and passed to System.exit by main.
     */
    public static final int SUCCESS = 0;
    public static final int FATAL_ERROR = 1;
    public static final int INCORRECT_USAGE = 2;
    public static final int PERFORM_RECOMMENDED_TOOL_FAILED = 3;
    public static final int PERFORM_OPTIONAL_TOOL_FAILED = 4;

    /**
     * Result of a perform request, returned by serviceRequest. It starts at SUCCESS and in the
     * code shown changes only through updateExitCode.
     */
    int performExitCode = SUCCESS;

    /**
     * First half of the usage text; printSysOut passes it and usage2 as the two arguments of
     * message CFM-88001.
     */
    private static final String usage1()
    {
        return  "java oracle.sysman.emCfg.common.EmCfgActionPerform\n" +
                "\t\t\t\t-oracleHome <oracle home absolute path>\n" +
                "\t\t\t\t-descriptionPath <description path relative to oracle home>\n" +
                "\t\t\t\t-instancePath <description path relative to oracle home>\n" +
                "\t\t\t\t-requestType <1-perform | 2-perform recommended | 3-perform detached | 4-list tools | 5-check status>\n" +
                "\t\t\t\t-aggregateID <comma separated list of aggregate Ids>\n" +
                "\t\t\t\t-actionType <action type>}\n" +
                "\t\t\t\t[-options]\n";
    }

    private static final String usage2()
    {
        return  "\t\t-actionID <an action Id within the aggreage to be perfomed>\n" +
                "\t\t-responseFile < file name to set the aggregate parameters>\n" +
                "\t\t-optionalTools <comma separated list of tools within curly brackets - { }; can be empty, ALL or aggregateId:plugInId>\n" +
                "\t\t-out <stdout filename>\n" +
                "\t\t-err <stderr filename>\n" +
                "\t\t-async\n" +
                "\t\t-nonSilent\n" +
                "\t\t-retry\n" +
                "\t\t-includeDetatched\n" +
                "\t\t-help | -h\n" +
                "\t\t-debug\n";

    }

    /**
     * Parsed command line; processArgs uses it to read every option, and it is not used after
     * parsing.
     */
    private Arguments args;
    private String oracleHome;
    private String descriptionPath;
    private String instancePath;
    private int requestType;

    /**
     * Raw comma-split aggregate ids; entries may carry spaces, so each use trims them first.
     */
    private String[] aggregateID;
    private String actionID;
    private String actionType;

    private boolean debug;
    /**
     * These flags keep their default false unless the request type's case in processArgs sets
     * them; CHECK_STATUS sets none of them.
     */
    private boolean blocking;
    private boolean silent;
    private boolean retry;
    private boolean skipDetatched;
    /**
     * True only for PERFORM_RECOMMENDED; checkStatus passes it on as the first argument of
     * listTools.
     */
    private boolean recommended;

    /**
     * Either a file stream opened from -out/-err or the process stream. start closes them only
     * when they are not System.out/System.err.
     */
    private PrintStream out;
    private PrintStream err;

    private String responseFile;
    /**
     * Null when -optionalTools is absent, so tool activation is left unchanged. Otherwise it holds
     * the untrimmed entries found between the braces.
     */
    private String[] optionalTools;

    /**
     * Set by initialize. Every request method calls initialize before it uses the session.
     */
    private CfwClient client;
    private CfwSession session;

    /**
     * Does all option parsing and checking here, so a bad command line ends the program through
     * ExitProgramRequest before any connection is made.
     */
    public EmCfgActionPerform(String[] args)
    {
        processArgs(args);
    }

    /**
     * Checks options in a fixed order and stops at the first problem by printing a resource
     * message and throwing ExitProgramRequest. Help is checked before any required option, so "-h"
     * alone exits with SUCCESS. The output streams are opened before the remaining checks, so from
     * that point on, error messages from print go to the -out file if one was given.
     */
    public void processArgs(String[] args)
    {
        // Runs before out is set, which is why it uses printSysOut, the static form that writes to
        // System.out.
        if (args == null || args.length == 0)
        {
            printSysOut("CFM-88001", usage1(), usage2());
            throw new ExitProgramRequest(FATAL_ERROR);
        }

        this.args = new Arguments(args);

        if (this.args.contains("help") || this.args.contains("h"))
        {
            printSysOut("CFM-88001", usage1(), usage2());
            throw new ExitProgramRequest(SUCCESS);
        }

        // Common options

        debug = this.args.contains("debug");

        oracleHome = this.args.getString("oracleHome");
        descriptionPath = this.args.getString("descriptionPath");
        instancePath = this.args.getString("instancePath");

        try
        {
            String outFile = this.args.getString("out");
            String errFile = this.args.getString("err");

            // A missing or empty -out value falls back to System.out. Parent directories are
            // created first, so an output path in a new directory can still be opened.
            if (outFile != null && outFile.length() > 0)
            {
                File outF = new File(outFile);
                Filer.createParentDirectories(outF);

                out = new PrintStream(new FileOutputStream(outFile));
            }
            else
                out = System.out;

           if (errFile != null && errFile.length() > 0)
            {
                File errF = new File(errFile);
                Filer.createParentDirectories(errF);
                err = new PrintStream(new FileOutputStream(errFile));
            }
            else
                err = System.err;
        }
        catch (FileNotFoundException e)
        {
            System.err.println(e.getLocalizedMessage());
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        String strReqType = this.args.getString("requestType");
        if (strReqType == null)
        {
            print("CFM-88101");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        if (strReqType.length() == 0)
        {
            print("CFM-88102");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        try
        {
            // Parsing only catches text that is not a number; the range check below rejects
            // numbers outside 1 to 5, such as "7", with the same message CFM-88103.
            requestType = Integer.parseInt(strReqType);
        }
        catch (NumberFormatException nfe)
        {
            print("CFM-88103", strReqType);
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        if ((requestType != PERFORM) &&
            (requestType != PERFORM_DETACHED) &&
            (requestType != PERFORM_RECOMMENDED) &&
            (requestType != LIST_TOOLS) &&
            (requestType != CHECK_STATUS))
        {
            print("CFM-88103", strReqType);
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        String temp = this.args.getString("aggregateID");
        if (temp == null)
        {
            print("CFM-88111");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        if (temp.length() == 0)
        {
            print("CFM-88112");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        // For example, "agg1, agg2" gives {"agg1", " agg2"}; the leading space is removed when the
        // id is used.
        aggregateID = temp.split(",");

        actionID = this.args.getString("actionID");
        // LIST_TOOLS and CHECK_STATUS require an action id. For the perform types a missing id
        // means the whole aggregate is performed. A present but empty id is rejected for every
        // type.
        if (actionID == null && (requestType == LIST_TOOLS || requestType == CHECK_STATUS))
        {
            print("CFM-88121");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        if (actionID != null && actionID.length() == 0)
        {
            print("CFM-88122");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        actionType = this.args.getString("actionType");
        if (actionType == null)
        {
            print("CFM-88131");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        if (actionType.length() == 0)
        {
            print("CFM-88132");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        try
        {
            // Only validates the action type
            ActionType.getType(actionType);
        }
        catch (CfwException e)
        {
            print("CFM-88133", actionType);
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        // An absent response file is allowed (null); a present but empty value is rejected.
        responseFile = this.args.getString("responseFile");
        if (responseFile != null && responseFile.length() == 0)
        {
            print("CFM-88161");
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        temp = this.args.getString("optionalTools");
        if (temp != null)
        {
            if (temp.length() == 0)
            {
                print("CFM-88171");
                throw(new ExitProgramRequest(FATAL_ERROR));
            }

            // The value must be wrapped in braces, for example "{agg1:toolA, agg2:toolB}", "{ALL}"
            // or "{}".
            if (temp.charAt(0) != '{' || temp.charAt(temp.length()-1) != '}')
            {
                print("CFM-88172");
                throw(new ExitProgramRequest(FATAL_ERROR));
            }

            // After the braces are stripped, "{}" leaves an empty string, and split turns it into
            // one empty entry. updateOptionalToolsStatus skips that entry, so "{}" turns every
            // optional tool off.
            temp = temp.substring(1, temp.length()-1);
            optionalTools = temp.split(",");
        }

        // Turns the presence flags into mode booleans. Absent -async means blocking, absent
        // -nonSilent means silent, and absent -includeDetatched means detached tools are skipped.
        switch (requestType)
        {
        case PERFORM:
            blocking = !this.args.contains("async");
            silent = !this.args.contains("nonSilent");
            retry = this.args.contains("retry");
            skipDetatched = !this.args.contains("includeDetatched");
            break;
        case PERFORM_RECOMMENDED:
            blocking = !this.args.contains("async");
            silent = !this.args.contains("nonSilent");
            retry = this.args.contains("retry");
            skipDetatched = !this.args.contains("includeDetatched");
            recommended = true;
            break;
        case PERFORM_DETACHED:
            blocking = !this.args.contains("async");
            silent = !this.args.contains("nonSilent");
            retry = this.args.contains("retry");
            // A detached perform always includes detached tools, and it ignores -includeDetatched.
            skipDetatched = false;
            break;
        // Listing tools reads only silent and retry; blocking and skipDetatched stay false.
        case LIST_TOOLS:
            silent = !this.args.contains("nonSilent");
            retry = this.args.contains("retry");
            break;
        // CHECK_STATUS leaves all mode flags false, and checkStatus passes them on in that state.
        default:
            break;
        }
    }

    /**
     * Must run before any session use. It loads only the aggregates named on the command line,
     * with each id trimmed. When a response file is given, its parameters are applied and the
     * session is saved before any action runs.
     */
    public void initialize() throws CfwException
    {
        List aggregatesToLoad = new ArrayList();

        for (int i = 0; i < aggregateID.length; i++)
            aggregatesToLoad.add(aggregateID[i].trim());

        client = CfwClient.connect(debug, oracleHome, descriptionPath, instancePath, aggregatesToLoad);
        session = client.begin();

        if (responseFile != null)
        {
            updateParameters();
            session.save();
        }
    }

    /**
     * Returns once every aggregate has been handled. When blocking is false, the action calls are
     * made with blocking set to false. The outcome reaches the caller through performExitCode
     * rather than through a return value.
     */
    public void perform() throws CfwException
    {
        boolean foundAction = false;
        initialize();
        // The streams are registered and the optional tools switched on or off before the loop, so
        // every action performed below sees the chosen tool activation.
        session.registerStreams( out , err );
        updateOptionalToolsStatus();

        for (int agg = 0; agg < aggregateID.length; agg++)
        {
            foundAction = false;
            CfwIdentifier ident = new CfwIdentifier(aggregateID[agg].trim(), "common");
            IAggregateReference aggregateReference = null;

            try
            {
                aggregateReference = session.getAggregateReference(ident);
            }
            catch (CfwException e)
            {
                // An unknown aggregate id is reported and skipped; the remaining aggregates are
                // still performed.
                print("CFM-88113", aggregateID[agg].trim());
                continue;
            }

            IAggregate aggregateProxy = session.getAggregate(aggregateReference);
            // Created for its side effects; it tracks the progress of this aggregate
            new MyProgress(session, aggregateReference, this, out,err);

            // With no -actionID the whole aggregate is performed. The empty-string test cannot
            // pass here, because processArgs rejects an empty id.
            if (actionID == null || actionID.length() == 0)
            {
                switch (requestType)
                {
                case PERFORM:
                    aggregateProxy.performAction(blocking, silent, retry, skipDetatched, ActionType.getType(actionType));
                    break;
                case PERFORM_RECOMMENDED:
                    aggregateProxy.performActionRecommended(blocking, silent, retry, skipDetatched, ActionType.getType(actionType));
                    break;
                case PERFORM_DETACHED:
                    aggregateProxy.performActionDetached(blocking, silent, retry, ActionType.getType(actionType));
                    break;
                default:
                    break;
                }
            }
            else
            {
                IActionReference[] actionReferences =  aggregateProxy.getActionReferences();
                for (int act = 0; act < actionReferences.length; act++)
                {
                    IActionReference actionReference = actionReferences[act];
                    IAction actionProxy = aggregateProxy.getAction(actionReference);

                    // Only the first action whose self id matches is performed; the break below
                    // stops the scan.
                    if (actionProxy.getSelfID().equals(actionID))
                    {
                        foundAction = true;
                        switch (requestType)
                        {
                        case PERFORM:
                            actionProxy.perform(blocking, silent, retry, skipDetatched, ActionType.getType(actionType));
                            break;
                        case PERFORM_RECOMMENDED:
                            actionProxy.performRecommended(blocking, silent, retry, skipDetatched, ActionType.getType(actionType));
                            break;
                        case PERFORM_DETACHED:
                            actionProxy.performDetached(blocking, silent, retry, ActionType.getType(actionType));
                            break;
                        default:
                            break;
                        }
                        break;
                    }
                }

                // Reported once for each aggregate that lacks the action, without changing
                // performExitCode.
                if (!foundAction)
                    print("CFM-88123", actionID, aggregateID[agg].trim());
            }
        }
    }

    /**
     * Applies -optionalTools in two steps: it first switches every optional tool in every listed
     * aggregate off, then switches on the named ones. Blank entries are skipped. A
     * case-insensitive "all" turns everything back on and ignores the entries after it. An entry
     * without a colon is fatal.
     */
    private void updateOptionalToolsStatus() throws CfwException
    {
        if (optionalTools == null)
            return;

        setAllOptionalToolsActive(false);

        for (int i = 0; i < optionalTools.length; i++)
        {
            String toolName = optionalTools[i].trim();
            if (toolName.length() == 0)
                continue;

            if (toolName.toUpperCase().equals("ALL"))
            {
                setAllOptionalToolsActive(true);
                return;
            }
            else
            {
                // Splits at the first colon, so "agg1:tool" gives aggregate "agg1" and plug-in
                // "tool", and "agg1:a:b" gives plug-in "a:b".
                int idx = toolName.indexOf(":");
                if (idx == -1)
                {
                    print("CFM-88173", toolName);
                    throw(new ExitProgramRequest(FATAL_ERROR));
                }
                String aggId = toolName.substring(0, idx);
                String plugInId = toolName.substring(idx+1, toolName.length());

                setOptionalToolsActive(aggId, plugInId, true);
            }
        }
    }

    /**
     * Sets the active flag on every optional tool of the aggregate whose plug-in id matches; the
     * scan does not stop at the first match. Unlike perform, an unknown aggregate or an unmatched
     * plug-in id is fatal here.
     */
    private void setOptionalToolsActive(String aggId, String plugInId, boolean active) throws CfwException
    {
        CfwIdentifier ident = new CfwIdentifier(aggId, "common");
        IAggregateReference aggregateReference = null;

        try
        {
            aggregateReference = session.getAggregateReference(ident);
        }
        catch (CfwException e)
        {
            print("CFM-88113", aggId);
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        boolean found = false;

        IAggregate aggregate = session.getAggregate(aggregateReference);
        // Uses the same mode flags as the perform request, so the list of optional tools matches
        // the one the later perform will see.
        IMicroStepStateReference[] msRefs = aggregate.listOptionalTools(silent, retry, skipDetatched, true, ActionType.getType(actionType));

        for (int lt = 0; lt < msRefs.length; lt++)
        {
            IMicroStepState mstate = session.getMicroStepState(msRefs[lt]);
            if (mstate.getPlugInID().equals(plugInId))
            {
                found = true;
                mstate.getPlugInInvocationState().setActive(active);
            }
        }
        if (!found)
        {
            print("CFM-88181", plugInId);
            throw(new ExitProgramRequest(FATAL_ERROR));
        }
    }

    /**
     * An unknown aggregate is reported and skipped, so the other aggregates still have their tools
     * switched.
     */
    private void setAllOptionalToolsActive(boolean active) throws CfwException
    {
        for (int agg = 0; agg < aggregateID.length; agg++)
        {
            CfwIdentifier ident = new CfwIdentifier(aggregateID[agg].trim(), "common");
            IAggregateReference aggregateReference = null;

            try
            {
                aggregateReference = session.getAggregateReference(ident);
            }
            catch (CfwException e)
            {
                print("CFM-88113", aggregateID[agg].trim());
                continue;
            }

            IAggregate aggregate = session.getAggregate(aggregateReference);
            IMicroStepStateReference[] msRefs = aggregate.listOptionalTools(silent, retry, skipDetatched, true, ActionType.getType(actionType));

            for (int lt = 0; lt < msRefs.length; lt++)
            {
                IMicroStepState mstate = session.getMicroStepState(msRefs[lt]);
                mstate.getPlugInInvocationState().setActive(active);
            }
        }
    }

    /**
     * For the action matching actionID in each aggregate, prints three groups: all tools, optional
     * tools and detached tools. Each group is a count message followed by one tab-indented line of
     * display names separated by commas. For tools named A and B, the output is the count 2, then
     * "\tA, B". A blank line follows each aggregate.
     */
    public void listTools() throws CfwException
    {
        boolean foundAction = false;
        initialize();

        for (int agg = 0; agg < aggregateID.length; agg++)
        {
            foundAction = false;
            CfwIdentifier ident = new CfwIdentifier(aggregateID[agg].trim(), "common");
            IAggregateReference aggregateReference = null;

            try
            {
                aggregateReference = session.getAggregateReference(ident);
            }
            catch (CfwException e)
            {
                print("CFM-88113", aggregateID[agg].trim());
                continue;
            }

            IAggregate aggregateProxy = session.getAggregate(aggregateReference);
            IActionReference[] actionReferences =  aggregateProxy.getActionReferences();

            for (int act = 0; act < actionReferences.length; act++)
            {
                IActionReference actionReference = actionReferences[act];
                IAction actionProxy = aggregateProxy.getAction(actionReference);

                if (actionProxy.getSelfID().equals(actionID))
                {
                    foundAction = true;
                    IMicroStepStateReference[] tools = actionProxy.listTools(true, silent, retry, true, ActionType.getType(actionType));
                    StringBuffer toolList = new StringBuffer();
                    for (int t = 0; t < tools.length; t++)
                    {
                        IMicroStepState mstate = session.getMicroStepState(tools[t]);
                        if (t != 0)
                            toolList.append( ", ");

                        toolList.append(getLocalizedPlugInDisplayName(mstate));

                    }
                    // This local array hides the args field, which holds the parsed command line,
                    // inside this block.
                    String[] args = { tools.length + "" };
                    printLocalized("CFM-88143", args);
                    out.println("\t" + toolList);

                    // The three listing calls take different flag sets, with some arguments fixed
                    // to true. Each group therefore reflects what that specific listing call
                    // returns, not the perform mode options.
                    tools = actionProxy.listOptionalTools(silent, retry, true, ActionType.getType(actionType));
                    toolList = new StringBuffer();

                    for (int t = 0; t < tools.length; t++)
                    {
                        IMicroStepState mstate = session.getMicroStepState(tools[t]);
                        if (t != 0)
                            toolList.append(", ");

                        toolList.append(getLocalizedPlugInDisplayName(mstate));
                    }

                    String[] args2 = { tools.length + "" };
                    printLocalized("CFM-88144", args2);
                    out.println("\t" + toolList);

                    tools = actionProxy.listDetachedTools(silent, retry, ActionType.getType(actionType));
                    toolList = new StringBuffer();

                    for (int t = 0; t < tools.length; t++)
                    {
                        IMicroStepState mstate = session.getMicroStepState(tools[t]);
                        if (t != 0)
                            toolList.append(", ");

                        toolList.append(getLocalizedPlugInDisplayName(mstate));
                    }
                    String[] args3 = { tools.length + "" };
                    printLocalized("CFM-88145", args3);
                    out.println("\t" + toolList);

                    break;
                }
            }

            // A missing action in one aggregate is only reported; the next aggregate is still
            // listed, and the request still returns SUCCESS.
            if (!foundAction)
                print("CFM-88123", actionID, aggregateID[agg].trim());

            out.println();
        }
    }

    /**
     * For the matching action in each aggregate, prints the aggregate id and the action's status
     * line, then one status line per tool. Each status's brief string is a MessageFormat pattern
     * whose {0} is filled with the action id or the plug-in id.
     */
    public void checkStatus() throws CfwException
    {
        boolean foundAction = false;
        initialize();

        for (int agg = 0; agg < aggregateID.length; agg++)
        {
            foundAction = false;
            CfwIdentifier ident = new CfwIdentifier(aggregateID[agg].trim(), "common");
            IAggregateReference aggregateReference = null;

            try
            {
                aggregateReference = session.getAggregateReference(ident);
            }
            catch (CfwException e)
            {
                print("CFM-88113", aggregateID[agg].trim());
                continue;
            }

            IAggregate aggregateProxy = session.getAggregate(aggregateReference);
            IActionReference[] actionReferences =  aggregateProxy.getActionReferences();

            for (int act = 0; act < actionReferences.length; act++)
            {
                IActionReference actionReference = actionReferences[act];
                IAction actionProxy = aggregateProxy.getAction(actionReference);

                if (actionProxy.getSelfID().equals(actionID))
                {
                    foundAction = true;

                    String[] args = { actionID };
                    String actionStatus = MessageFormat.format(((ActionStatus)actionProxy.getActionState().getStatus()).getLocalizedBriefString(),  args);
                    out.println("Aggregate Id = " + aggregateID[agg].trim());
                    out.println(actionStatus);

                    // The flags passed here are the mode fields, and for a CHECK_STATUS request
                    // processArgs leaves them all false.
                    IMicroStepStateReference[] tools = actionProxy.listTools(recommended, silent, retry, skipDetatched, ActionType.getType(actionType));
                    for (int t = 0; t < tools.length; t++)
                    {
                        IMicroStepState mstate = session.getMicroStepState(tools[t]);
                        String plugInID = mstate.getPlugInID();
                        String[] args2 = { plugInID };
                        String msStatus = MessageFormat.format(((MicroStepStatus)mstate.getStatus()).getLocalizedBriefString(),  args2);
                        out.println(msStatus);
                    }
                    break;
                }
            }
            if (!foundAction)
                print("CFM-88123", actionID, aggregateID[agg].trim());

            out.println();
        }
    }

    /**
     * These overloads pack their arguments into an array for printLocalized, so callers can pass
     * zero, one or two message arguments.
     */
    private void print(String resID)
    {
        printLocalized(resID, null);
    }

    private void print(String resID, String arg0)
    {
        String[] args = {arg0};
        printLocalized(resID, args);
    }

    private void print(String resID, String arg0, String arg1)
    {
        String[] args = {arg0, arg1};
        printLocalized(resID, args);
    }

    /**
     * Looks up the message by resource id and fills its placeholders with MessageFormat, so single
     * quotes in the text follow MessageFormat quoting rules. An id missing from the bundle throws
     * MissingResourceException. Output goes to out, which may be the -out file.
     */
    private void printLocalized(String resID, Object[] args)
    {
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.emCfg.common.CfmRuntimeRes");

        out.println(MessageFormat.format(rb.getString(resID), args));
    }

    /**
     * Static forms that write to System.out. They are used where no out stream exists yet: during
     * argument checks before the streams are opened, and in start's outer catch, where no instance
     * was built.
     */
    private static void printSysOut(String resID, String arg0)
    {
        String[] args = {arg0};
        printLocalizedSysOut(resID, args);
    }

    private static void printSysOut(String resID, String arg0, String arg1)
    {
        String[] args = {arg0, arg1};
        printLocalizedSysOut(resID, args);
    }

    private static void printLocalizedSysOut(String resID, Object[] args)
    {
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.emCfg.common.CfmRuntimeRes");

        System.out.println(MessageFormat.format(rb.getString(resID), args));
    }

    /**
     * Ends the JVM with start's result; callers that must not exit can call start directly.
     */
    public static void main(String[] argv)
    {
        int exitCode = start(argv);
        System.exit(exitCode);
    }

    /**
     * Two nested try blocks separate the phases. Failures during construction surface as
     * ExitProgramRequest, whose code is returned as is. Exceptions while serving the request are
     * printed with their stack trace to the instance's out stream, and the result becomes
     * FATAL_ERROR. The finally block closes the file streams only when the request phase was
     * reached.
     */
    public static int start(String[] argv)
    {
        EmCfgActionPerform emCfg;

        int exitCode = SUCCESS;

        try
        {
            emCfg = new EmCfgActionPerform(argv);

            try
            {
                exitCode = emCfg.serviceRequest();
            }
            catch (Exception e)
            {
                // Reported through the instance so the message lands in the -out file when one was
                // given.
                emCfg.print("CFM-88150", e.getLocalizedMessage() + "\n" + CfmUtil.throwableToStackTrace(e));
                exitCode = FATAL_ERROR;
            }
            finally
            {
                if (emCfg.out != System.out)
                    emCfg.out.close();
                if (emCfg.err != System.err)
                    emCfg.err.close();
            }
        }
        catch (ExitProgramRequest e)
        {
            exitCode = e.getExitCode();
        }
        catch (Exception e)
        {
            // Reached only when no instance exists, so the report goes to System.out.
            printSysOut("CFM-88150", e.getLocalizedMessage() + "\n" + CfmUtil.throwableToStackTrace(e));
            exitCode = FATAL_ERROR;
        }


        return exitCode;
    }

    /**
     * Only the perform request types return anything other than SUCCESS in normal flow; listTools
     * and checkStatus return SUCCESS even after reporting a missing action.
     */
    public int serviceRequest() throws CfwException
    {
        int exitCode = SUCCESS;

        switch(requestType)
        {
        case PERFORM:
        case PERFORM_RECOMMENDED:
        case PERFORM_DETACHED:
            perform();
            exitCode = performExitCode;
            break;
        case LIST_TOOLS:
            listTools();
            break;

        case CHECK_STATUS:
            checkStatus();
            break;
        default:
            // Never gets here.
            print("CFM-88103", Integer.toString(requestType));
            exitCode = FATAL_ERROR;
            break;
        }

        return exitCode;
    }

    /**
     * Reads a properties file whose keys have the form aggregateId|parameterId and sets each
     * parameter from its value as a string. Keys are visited in the Properties hash order, not in
     * file order. Bad keys and unknown aggregates are reported and skipped, but any exception from
     * setting a parameter propagates.
     */
    private void updateParameters() throws CfwException
    {
        List missingAgg = new ArrayList();

        // Caches each aggregate reference, so every aggregate is looked up once. missingAgg
        // remembers failed ids, so an unknown aggregate is reported once and its later keys are
        // skipped without a message.
        Map aggRefs = new HashMap();
        Properties params = new Properties();

        try (FileInputStream in = new FileInputStream(responseFile))
        {
            params.load(in);
        }
        catch (IOException e)
        {
            print("CFM-88162", e.getLocalizedMessage());
            // If the file cannot be read, nothing is applied or saved and no action runs.
            throw(new ExitProgramRequest(FATAL_ERROR));
        }

        Set set = params.keySet();
        Iterator itr = set.iterator();

        while(itr.hasNext())
        {
            String key = (String)itr.next();

            // Splits at the first '|'. "db|port" gives aggregate "db" and parameter "port";
            // "db|a|b" gives parameter "a|b". "|port", "db|" and "dbport" are each reported and
            // skipped.
            int delimIndex = key.indexOf('|');
            if (delimIndex == -1 || delimIndex == 0 || delimIndex == (key.length()-1))
            {
                print("CFM-88163", key);
                continue;
            }

            String aggId = key.substring(0, delimIndex);
            String paramId = key.substring(delimIndex+1, key.length());
            String value = (String)params.get(key);

            // Blank values are ignored, so a response file can leave a parameter unchanged but
            // cannot set it to empty.
            if (value == null || value.trim().length() == 0)
              continue;

            if (missingAgg.contains(aggId))
                continue;

            IAggregateReference aggregateReference = (IAggregateReference)aggRefs.get(aggId);
            if (aggregateReference == null)
            {
                CfwIdentifier ident = new CfwIdentifier(aggId, "common");
                try
                {
                    aggregateReference = session.getAggregateReference(ident);
                    aggRefs.put(aggId, aggregateReference);
                }
                catch (CfwException e)
                {
                    print("CFM-88113", aggId);
                    missingAgg.add(aggId);
                    continue;
                }
            }

            IAggregate aggregateProxy = session.getAggregate(aggregateReference);
            IParameterReference paramRef = aggregateProxy.getParameterReference(paramId);
            IParameter param = aggregateProxy.getParameter(paramRef);
            param.setSimplestAsString(value);
        }
    }

    /**
     * Finds the aggregate that owns the tool's action, through the action state's originator, and
     * scans its plug-ins for a matching self id. It returns that plug-in's localized name, or the
     * raw plug-in id if none matches. Unlike the request loops, a failed aggregate lookup here
     * propagates as CfwException.
     */
    private String getLocalizedPlugInDisplayName( IMicroStepState mstate ) throws CfwException
    {
        String plugInID = mstate.getPlugInID();
        String displayName = plugInID;
        IActionState astate = mstate.getActionState();
        String aggID =astate.getOriginator().getSelfID();
        CfwIdentifier ident = new CfwIdentifier(aggID,"common");
        IAggregateReference            aggregateReference = null ;
        aggregateReference = session.getAggregateReference(ident);
        IAggregate aggregateProxy = session.getAggregate(aggregateReference);
        IPlugInReference[]  plugInRefs = aggregateProxy.getPlugInReferences() ;


        for (int i=0 ; i < plugInRefs.length ; i++)
        {
            IPlugIn  plugIn = aggregateProxy.getPlugIn(plugInRefs[i]);
            if (plugIn.getSelfID().equals(plugInID))
                {
                    displayName = plugIn.getLocalizedDisplayName();
                    break;
                }
        }
        return displayName;
    }

    /**
     * Merges a reported code into performExitCode. The first code reported after SUCCESS is taken
     * as is; after that, the smaller of the two is kept. For example, with 4 stored, a report of 3
     * gives 3, while with 3 stored, a report of 4 keeps 3. It is synchronized so that concurrent
     * reports cannot interleave the read and the write.
     */
    public synchronized void updateExitCode(int code)
    {
        if (performExitCode==SUCCESS)
        {
            performExitCode=code;
        }
        else
        {
            performExitCode = (code < performExitCode) ? code : performExitCode;
        }
    }



}
