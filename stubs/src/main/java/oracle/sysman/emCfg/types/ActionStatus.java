/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.types;

public class ActionStatus extends Status
{
    public static final ActionStatus NEVER_PERFORMED = new ActionStatus(10001);
    public static final ActionStatus SUCCEEDED = new ActionStatus(10002);
    public static final ActionStatus FAILED = new ActionStatus(10003);

    private static final ActionStatus[] ALL = { NEVER_PERFORMED, SUCCEEDED, FAILED };

    private ActionStatus(int code)
    {
        super(code);
    }

    public static ActionStatus get(String code)
    {
        return (ActionStatus) find(ALL, code);
    }
}
