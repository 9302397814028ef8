/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.grid;

/**
 * Tool tips of grid cells. AWT shows no tool tips, so it is only kept by the grid.
 */
public class GridToolTipClient
{
    private static final GridToolTipClient CLIENT = new GridToolTipClient();

    public static GridToolTipClient getToolTipClient()
    {
        return CLIENT;
    }
}
