/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import oracle.sysman.emCfg.common.IActionState;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.common.IPlugInInvocationState;
import oracle.sysman.emCfg.types.MicroStepStatus;

/**
 * One plug-in invocation within an action step: its state, active flag and run.
 */
class MicroStep implements IMicroStepState, IMicroStepStateReference, IPlugInInvocationState
{
    final Action action;
    final int actionStepIndex;
    final int microStepIndex;
    final PlugIn plugIn;
    boolean active = true;
    MicroStepStatus status = MicroStepStatus.NEVER_RUN;

    MicroStep(Action action, int actionStepIndex, int microStepIndex, PlugIn plugIn)
    {
        this.action = action;
        this.actionStepIndex = actionStepIndex;
        this.microStepIndex = microStepIndex;
        this.plugIn = plugIn;
    }

    /** The micro-step's key in the instance state: action.step.microStep. */
    String key()
    {
        return action.getSelfID() + "." + actionStepIndex + "." + microStepIndex;
    }

    /**
     * Runs the plug-in's command with sh -c in the oracle home, its output to the session's
     * streams, and sets the status from the outcome.
     */
    void run()
    {
        boolean optional = plugIn.mode.equals("optional");
        if (optional && !active)
        {
            status = MicroStepStatus.INACTIVE;
            return;
        }
        Aggregate aggregate = (Aggregate) action.getOriginator();
        CfwSession session = aggregate.session;
        if (plugIn.command == null)
        {
            status = MicroStepStatus.CANNOT_RUN;
            return;
        }
        String command = aggregate.resolve(plugIn.command);
        if (command == null)
        {
            status = MicroStepStatus.PARAMETER_NOT_SET;
            return;
        }
        if (session.debug)
            session.err.println(command);
        try
        {
            Process process = new ProcessBuilder("sh", "-c", command)
                .directory(session.oracleHome == null ? null : new File(session.oracleHome)).start();
            Thread errCopy = new Thread(() -> copy(process.getErrorStream(), session.err));
            errCopy.start();
            copy(process.getInputStream(), session.out);
            errCopy.join();
            if (process.waitFor() == 0)
                status = MicroStepStatus.SUCCEEDED;
            else
                status = optional ? MicroStepStatus.OPTIONAL_FAILED : MicroStepStatus.FAILED;
        }
        catch (IOException | InterruptedException e)
        {
            session.err.println(e.getMessage());
            status = MicroStepStatus.CANNOT_RUN;
        }
    }

    private static void copy(InputStream in, PrintStream out)
    {
        try
        {
            in.transferTo(out);
            out.flush();
        }
        catch (IOException e)
        {
            out.println(e.getMessage());
        }
    }

    public String getPlugInID()
    {
        return plugIn.getSelfID();
    }

    public Object getStatus()
    {
        return status;
    }

    public IActionState getActionState()
    {
        return action;
    }

    public IPlugInInvocationState getPlugInInvocationState()
    {
        return this;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }
}
