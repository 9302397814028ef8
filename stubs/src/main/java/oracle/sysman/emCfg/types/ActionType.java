/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.types;

import oracle.sysman.emCfg.common.CfwException;

/**
 * The kinds of action: configure and deconfigure.
 */
public class ActionType
{
    private static final ActionType[] TYPES = { new ActionType("configure"), new ActionType("deconfigure") };

    private final String name;

    private ActionType(String name)
    {
        this.name = name;
    }

    public static ActionType getType(String name) throws CfwException
    {
        for (int i = 0; i < TYPES.length; i++)
            if (TYPES[i].name.equals(name))
                return TYPES[i];
        throw new CfwException("Unknown action type: " + name);
    }
}
