/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.common;

import oracle.sysman.emCfg.types.ActionType;

public interface IAggregate
{
    String getSelfID();

    void performAction(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException;

    void performActionRecommended(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException;

    void performActionDetached(boolean blocking, boolean silent, boolean retry, ActionType type) throws CfwException;

    IActionReference[] getActionReferences();

    IAction getAction(IActionReference reference);

    IMicroStepStateReference[] listOptionalTools(boolean silent, boolean retry, boolean skipDetached, boolean includeInactive, ActionType type);

    IParameterReference getParameterReference(String id) throws CfwException;

    IParameter getParameter(IParameterReference reference);

    IPlugInReference[] getPlugInReferences();

    IPlugIn getPlugIn(IPlugInReference reference);
}
