package oracle.opatch;

/**
 * Rules that decide how patching proceeds.
 */
public class Rules {

    /**
     * Report mode: operations are only reported, not performed.
     */
    static boolean reportMode = false;

    /**
     * Whether operations that write to the system are really performed.
     */
    public static boolean SystemWrite_continue() {
        return !reportMode;
    }
}
