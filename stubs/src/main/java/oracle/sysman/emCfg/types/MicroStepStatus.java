/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.types;

public class MicroStepStatus extends Status
{
    public static final MicroStepStatus NEVER_RUN = new MicroStepStatus(10201);
    public static final MicroStepStatus SUCCEEDED = new MicroStepStatus(10202);
    public static final MicroStepStatus FAILED = new MicroStepStatus(10203);
    public static final MicroStepStatus INACTIVE = new MicroStepStatus(10204);
    public static final MicroStepStatus OPTIONAL_FAILED = new MicroStepStatus(10208);
    public static final MicroStepStatus PARAMETER_NOT_SET = new MicroStepStatus(10213);
    public static final MicroStepStatus CANNOT_RUN = new MicroStepStatus(10215);

    private static final MicroStepStatus[] ALL =
        { NEVER_RUN, SUCCEEDED, FAILED, INACTIVE, OPTIONAL_FAILED, PARAMETER_NOT_SET, CANNOT_RUN };

    private MicroStepStatus(int code)
    {
        super(code);
    }

    public static MicroStepStatus get(String code)
    {
        return (MicroStepStatus) find(ALL, code);
    }
}
