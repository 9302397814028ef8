package oracle.opatch;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Log of patching: keyed messages from OPatchRes, plain lines and debug lines.
 */
public class OLogger {

    public static final int FINEST = 300;

    private static boolean debug = false;

    public static void setDebug(boolean on) {
        debug = on;
    }

    /**
     * Printed only after setDebug(true).
     */
    public static void debug(StringBuffer msg) {
        if (debug) {
            System.out.println("DEBUG: " + msg);
        }
    }

    public static void log(int level, String msg) {
        System.out.println(msg);
    }

    public static void error(String key, Object[] args) {
        System.err.println(getString(key, args));
    }

    public static void info(String key, Object[] args) {
        System.out.println(getString(key, args));
    }

    /**
     * The message of the key, prefixed with the key, with its arguments filled in.
     */
    private static String getString(String key, Object[] args) {
        ResourceBundle rb = ResourceBundle.getBundle("oracle.opatch.OPatchRes");
        return key + ": " + MessageFormat.format(rb.getString(key), args);
    }
}
