package oracle.opatch;

/**
 * Base class of the actions that a patch performs.
 */
public class PatchAction {

    /**
     * The action's number; -1 when it has none.
     */
    protected int actionID = -1;

    /**
     * When true, process() does nothing.
     */
    protected boolean noOp = false;

    public PatchAction() {
    }

    public PatchAction(int actionID) {
        this.actionID = actionID;
    }
}
