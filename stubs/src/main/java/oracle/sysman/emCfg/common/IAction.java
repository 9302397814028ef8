/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.common;

import oracle.sysman.emCfg.types.ActionType;

public interface IAction
{
    String getSelfID();

    IActionState getActionState();

    void perform(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException;

    void performRecommended(boolean blocking, boolean silent, boolean retry, boolean skipDetached, ActionType type) throws CfwException;

    void performDetached(boolean blocking, boolean silent, boolean retry, ActionType type) throws CfwException;

    IMicroStepStateReference[] listTools(boolean recommendedOnly, boolean silent, boolean retry, boolean skipDetached, ActionType type);

    IMicroStepStateReference[] listOptionalTools(boolean silent, boolean retry, boolean skipDetached, ActionType type);

    IMicroStepStateReference[] listDetachedTools(boolean silent, boolean retry, ActionType type);
}
