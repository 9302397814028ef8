package oracle.opatch;

/**
 * Facts about the environment that patching runs in.
 */
public class OPatchEnv {

    public static boolean isWindows() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }
}
