package oracle.sysman.emCfg.common;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emCfg.client.CfwProgressListener;
import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.types.MicroStepStatus;

/**
 * Follows the progress of one aggregate: prints a CFM-88142 line for each micro-step that
 * finishes and reports failed micro-steps to the driver's exit code.
 */
class MyProgress implements CfwProgressListener
{
    private final EmCfgActionPerform driver;
    private final PrintStream out;
    private final PrintStream err;

    MyProgress(CfwSession session, IAggregateReference aggregateReference,
               EmCfgActionPerform driver, PrintStream out, PrintStream err)
    {
        this.driver = driver;
        this.out = out;
        this.err = err;
        session.addProgressListener(aggregateReference, this);
    }

    /**
     * A failed optional tool gives PERFORM_OPTIONAL_TOOL_FAILED, any other failed tool
     * PERFORM_RECOMMENDED_TOOL_FAILED, and a micro-step that could not be run at all
     * (CFM-10209 to CFM-10215) FATAL_ERROR. Failures are also printed to err.
     */
    public void microStepFinished(String oracleHome, String aggregateID, String actionID,
                                  int actionStepIndex, int microStepIndex, IMicroStepState state)
    {
        MicroStepStatus status = (MicroStepStatus) state.getStatus();
        String plugInID = state.getPlugInID();
        Object[] args = { MessageFormat.format(status.getLocalizedBriefString(), plugInID),
                          actionID, Integer.toString(actionStepIndex),
                          Integer.toString(microStepIndex), plugInID, aggregateID, oracleHome };
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.emCfg.common.CfmRuntimeRes");
        String line = MessageFormat.format(rb.getString("CFM-88142"), args);
        out.println(line);

        int code = status.getCode();
        int exitCode = EmCfgActionPerform.SUCCESS;
        if (status == MicroStepStatus.OPTIONAL_FAILED)
            exitCode = EmCfgActionPerform.PERFORM_OPTIONAL_TOOL_FAILED;
        else if (status == MicroStepStatus.FAILED)
            exitCode = EmCfgActionPerform.PERFORM_RECOMMENDED_TOOL_FAILED;
        else if (code >= 10209 && code <= 10215)
            exitCode = EmCfgActionPerform.FATAL_ERROR;

        if (exitCode != EmCfgActionPerform.SUCCESS)
        {
            err.println(line);
            driver.updateExitCode(exitCode);
        }
    }
}
