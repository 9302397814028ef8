/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiio.oiiol;

/**
 * The install log, written to standard output.
 */
public class OiiolTextLogger
{
    public static final int LOG_BASIC = 1;

    public static void appendText(String text, int level)
    {
        System.out.println(text);
    }
}
