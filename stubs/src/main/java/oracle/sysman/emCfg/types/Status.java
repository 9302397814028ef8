/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.types;

import java.util.ResourceBundle;

/**
 * A status, known by the number of its CfmRuntimeRes message.
 */
public abstract class Status
{
    private final int code;

    Status(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    /**
     * The status text, with {0} left for the caller to fill in.
     */
    public String getLocalizedBriefString()
    {
        return ResourceBundle.getBundle("oracle.sysman.emCfg.common.CfmRuntimeRes").getString("CFM-" + code);
    }

    /**
     * The status of the given code among all; the first of all when there is none.
     */
    static Status find(Status[] all, String code)
    {
        for (int i = 0; i < all.length; i++)
            if (Integer.toString(all[i].code).equals(code))
                return all[i];
        return all[0];
    }
}
