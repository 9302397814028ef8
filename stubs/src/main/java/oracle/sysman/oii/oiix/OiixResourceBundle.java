/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiix;

import java.util.ResourceBundle;

public class OiixResourceBundle
{
    private static final String RUNTIME_RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

    public static String getString(String bundle, String key)
    {
        return ResourceBundle.getBundle(bundle).getString(key);
    }

    /**
     * A text of the installer's runtime bundle.
     */
    public static String getString(String key)
    {
        return getString(RUNTIME_RES, key);
    }
}
