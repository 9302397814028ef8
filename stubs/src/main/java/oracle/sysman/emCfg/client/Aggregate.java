/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IActionReference;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IAggregateReference;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.common.IParameter;
import oracle.sysman.emCfg.common.IParameterReference;
import oracle.sysman.emCfg.common.IPlugIn;
import oracle.sysman.emCfg.common.IPlugInReference;
import oracle.sysman.emCfg.types.ActionStatus;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.emCfg.types.MicroStepStatus;

/**
 * An aggregate: its actions, plug-ins and parameters. The description lists
 * actions=a1,a2; action.a1.type=configure; action.a1.steps=p1,p2;p3 (';' separates action
 * steps, ',' the micro-steps of a step); plugin.p1.name, plugin.p1.mode
 * (recommended | optional | detached), plugin.p1.command; parameter.port=1521.
 */
class Aggregate implements IAggregate, IAggregateReference
{
    final CfwSession session;
    private final String id;
    private final List<Action> actions = new ArrayList<>();
    private final Map<String, PlugIn> plugIns = new LinkedHashMap<>();
    private final Map<String, Parameter> parameters = new LinkedHashMap<>();
    final List<CfwProgressListener> listeners = new ArrayList<>();

    Aggregate(CfwSession session, String id, Properties description, Properties state) throws CfwException
    {
        this.session = session;
        this.id = id;
        for (String key : description.stringPropertyNames())
        {
            if (key.startsWith("parameter."))
            {
                String paramId = key.substring("parameter.".length());
                parameters.put(paramId, new Parameter(paramId, state.getProperty(key, description.getProperty(key))));
            }
        }
        for (String actionId : description.getProperty("actions", "").split(","))
        {
            actionId = actionId.trim();
            if (actionId.length() == 0)
                continue;
            Action action = new Action(this, actionId,
                                       ActionType.getType(description.getProperty("action." + actionId + ".type")),
                                       ActionStatus.get(state.getProperty("status." + actionId)));
            String[] steps = description.getProperty("action." + actionId + ".steps", "").split(";");
            for (int s = 0; s < steps.length; s++)
            {
                String[] microSteps = steps[s].split(",");
                for (int m = 0; m < microSteps.length; m++)
                {
                    String plugInId = microSteps[m].trim();
                    PlugIn plugIn = plugIns.computeIfAbsent(plugInId, p -> new PlugIn(p, description));
                    MicroStep microStep = new MicroStep(action, s, m, plugIn);
                    String key = microStep.key();
                    microStep.active = !"false".equals(state.getProperty("active." + key));
                    microStep.status = MicroStepStatus.get(state.getProperty("status." + key));
                    action.microSteps.add(microStep);
                }
            }
            actions.add(action);
        }
    }

    /**
     * Parameter values, optional tools' active flags and the last status of each action and
     * micro-step.
     */
    Properties state()
    {
        Properties state = new Properties();
        for (Parameter parameter : parameters.values())
            if (parameter.value != null)
                state.setProperty("parameter." + parameter.id, parameter.value);
        for (Action action : actions)
        {
            state.setProperty("status." + action.getSelfID(), Integer.toString(action.status.getCode()));
            for (MicroStep microStep : action.microSteps)
            {
                state.setProperty("status." + microStep.key(), Integer.toString(microStep.status.getCode()));
                state.setProperty("active." + microStep.key(), Boolean.toString(microStep.active));
            }
        }
        return state;
    }

    /**
     * The command with each %name% replaced by the parameter's value; null when one has none.
     */
    String resolve(String command)
    {
        StringBuilder resolved = new StringBuilder();
        String[] parts = command.split("%", -1);
        for (int i = 0; i < parts.length; i++)
        {
            if (i % 2 == 0)
            {
                resolved.append(parts[i]);
                continue;
            }
            if (i == parts.length - 1)
            {
                // a '%' that is never closed stays as it is
                resolved.append('%').append(parts[i]);
                continue;
            }
            Parameter parameter = parameters.get(parts[i]);
            if (parameter == null || parameter.value == null || parameter.value.length() == 0)
                return null;
            resolved.append(parameter.value);
        }
        return resolved.toString();
    }

    void finished(MicroStep microStep)
    {
        for (CfwProgressListener listener : new ArrayList<>(listeners))
            listener.microStepFinished(session.oracleHome, id, microStep.action.getSelfID(),
                                       microStep.actionStepIndex, microStep.microStepIndex, microStep);
    }

    public String getSelfID()
    {
        return id;
    }

    public void performAction(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException
    {
        for (Action action : actions)
            action.perform(blocking, silent, retry, skipDetached, type);
    }

    public void performActionRecommended(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException
    {
        for (Action action : actions)
            action.performRecommended(blocking, silent, retry, skipDetached, type);
    }

    public void performActionDetached(boolean blocking, boolean silent, boolean retry, ActionType type) throws CfwException
    {
        for (Action action : actions)
            action.performDetached(blocking, silent, retry, type);
    }

    public IActionReference[] getActionReferences()
    {
        return actions.toArray(new IActionReference[0]);
    }

    public IAction getAction(IActionReference reference)
    {
        return (Action) reference;
    }

    public IMicroStepStateReference[] listOptionalTools(boolean silent, boolean retry, boolean skipDetached, boolean includeInactive, ActionType type)
    {
        List<IMicroStepStateReference> tools = new ArrayList<>();
        for (Action action : actions)
            tools.addAll(Arrays.asList(action.listOptionalTools(silent, retry, skipDetached, type)));
        return tools.toArray(new IMicroStepStateReference[0]);
    }

    public IParameterReference getParameterReference(String paramId) throws CfwException
    {
        Parameter parameter = parameters.get(paramId);
        if (parameter == null)
            throw new CfwException("Parameter " + paramId + " not found in aggregate " + id);
        return parameter;
    }

    public IParameter getParameter(IParameterReference reference)
    {
        return (Parameter) reference;
    }

    public IPlugInReference[] getPlugInReferences()
    {
        return plugIns.values().toArray(new IPlugInReference[0]);
    }

    public IPlugIn getPlugIn(IPlugInReference reference)
    {
        return (PlugIn) reference;
    }
}
