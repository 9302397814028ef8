/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiix;

public class OiixFunctionOps
{
    /**
     * The items joined by the separator.
     */
    public static String implodeList(String[] items, String separator)
    {
        return String.join(separator, items);
    }
}
