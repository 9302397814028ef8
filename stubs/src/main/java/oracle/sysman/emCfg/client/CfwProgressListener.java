/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use. It runs every plug-in in the caller's thread and prompts
 * for nothing, so the blocking and silent flags are accepted and have no effect.
 */
package oracle.sysman.emCfg.client;

import oracle.sysman.emCfg.common.IMicroStepState;

/**
 * Told of each micro-step of an aggregate that has finished.
 */
public interface CfwProgressListener
{
    void microStepFinished(String oracleHome, String aggregateID, String actionID,
                           int actionStepIndex, int microStepIndex, IMicroStepState state);
}
