/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.client;

import oracle.sysman.emCfg.common.IParameter;
import oracle.sysman.emCfg.common.IParameterReference;

/**
 * A parameter of an aggregate, which plug-in commands use as %id%.
 */
class Parameter implements IParameter, IParameterReference
{
    final String id;
    String value;

    Parameter(String id, String value)
    {
        this.id = id;
        this.value = value;
    }

    public void setSimplestAsString(String value)
    {
        this.value = value;
    }
}
