/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiic;

/**
 * The variables of an install session. The example host sets none, so none has a value.
 */
public class OiicSessionContext
{
    public Object getVarValue(String name)
    {
        return null;
    }
}
