/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.client;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IActionReference;
import oracle.sysman.emCfg.common.IActionState;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.types.ActionStatus;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.emCfg.types.MicroStepStatus;

/**
 * An action of an aggregate, its state and its micro-steps in the order they run.
 */
class Action implements IAction, IActionReference, IActionState
{
    private final Aggregate aggregate;
    private final String id;
    private final ActionType type;
    ActionStatus status;
    final List<MicroStep> microSteps = new ArrayList<>();

    Action(Aggregate aggregate, String id, ActionType type, ActionStatus status)
    {
        this.aggregate = aggregate;
        this.id = id;
        this.type = type;
        this.status = status;
    }

    /**
     * The micro-steps of the given kinds; none when the action is of another type.
     */
    List<MicroStep> select(ActionType type, boolean recommended, boolean optional, boolean detached)
    {
        List<MicroStep> selected = new ArrayList<>();
        if (type != this.type)
            return selected;
        for (MicroStep microStep : microSteps)
        {
            String mode = microStep.plugIn.mode;
            if (mode.equals("optional") ? optional : mode.equals("detached") ? detached : recommended)
                selected.add(microStep);
        }
        return selected;
    }

    /**
     * Runs the selected micro-steps in order, sets the action's status and saves the session.
     * Without retry a micro-step that last succeeded is not run again.
     */
    private void run(ActionType type, boolean recommended, boolean optional, boolean detached, boolean retry) throws CfwException
    {
        if (type != this.type)
            return;
        boolean failed = false;
        for (MicroStep microStep : select(type, recommended, optional, detached))
        {
            if (!retry && microStep.status == MicroStepStatus.SUCCEEDED)
                continue;
            microStep.run();
            failed |= microStep.status != MicroStepStatus.SUCCEEDED && microStep.status != MicroStepStatus.INACTIVE;
            aggregate.finished(microStep);
        }
        status = failed ? ActionStatus.FAILED : ActionStatus.SUCCEEDED;
        aggregate.session.save();
    }

    private static IMicroStepStateReference[] toArray(List<MicroStep> microSteps)
    {
        return microSteps.toArray(new IMicroStepStateReference[0]);
    }

    public String getSelfID()
    {
        return id;
    }

    public IActionState getActionState()
    {
        return this;
    }

    public Object getStatus()
    {
        return status;
    }

    public IAggregate getOriginator()
    {
        return aggregate;
    }

    public void perform(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException
    {
        run(type, true, true, !skipDetached, retry);
    }

    public void performRecommended(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException
    {
        run(type, true, false, false, retry);
    }

    public void performDetached(boolean blocking, boolean silent, boolean retry, ActionType type) throws CfwException
    {
        run(type, false, false, true, retry);
    }

    public IMicroStepStateReference[] listTools(boolean recommendedOnly, boolean silent, boolean retry, boolean skipDetached, ActionType type)
    {
        return toArray(select(type, true, !recommendedOnly, !skipDetached));
    }

    public IMicroStepStateReference[] listOptionalTools(boolean silent, boolean retry, boolean skipDetached, ActionType type)
    {
        return toArray(select(type, false, true, false));
    }

    public IMicroStepStateReference[] listDetachedTools(boolean silent, boolean retry, ActionType type)
    {
        return toArray(select(type, false, false, true));
    }
}
