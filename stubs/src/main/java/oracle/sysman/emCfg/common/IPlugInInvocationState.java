/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.common;

public interface IPlugInInvocationState
{
    void setActive(boolean active);
}
