/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiix;

/**
 * The installer's help. There is no help viewer here, so the key of the topic is printed.
 */
public class OiixHelp
{
    public static void displayInstHelp(String helpKey)
    {
        System.out.println("Help: " + helpKey);
    }
}
