/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.grid;

import java.awt.Dimension;
import java.awt.Panel;

/**
 * Shows cells of text in rows, each column at its width. A column's input handler makes the
 * component of each of its cells; without one a cell is a label.
 */
public class Grid extends Panel
{
    static final int ROW_HEIGHT = 24;

    private String[][] cells = new String[0][];
    private int[] widths = new int[0];
    private NullInputHandler[] handlers = new NullInputHandler[0];
    private GridToolTipClient toolTipClient;

    public Grid()
    {
        super(null);
    }

    /**
     * The texts by row and column, and the column widths, which stay shared with the caller.
     */
    public void setCells(String[][] cells, int[] widths)
    {
        this.cells = cells;
        this.widths = widths;
        handlers = new NullInputHandler[widths.length];
        createCells();
    }

    public void setColumnCellInputHandler(int column, NullInputHandler handler)
    {
        handlers[column] = handler;
        createCells();
    }

    public void setToolTipValue(GridToolTipClient client)
    {
        toolTipClient = client;
    }

    private void createCells()
    {
        removeAll();
        for (int row = 0; row < cells.length; row++)
            for (int col = 0; col < widths.length; col++)
            {
                NullInputHandler handler = handlers[col] == null ? NullInputHandler.getCellInputHandler() : handlers[col];
                add(handler.createCell(cells[row][col]));
            }
        invalidate();
    }

    public void doLayout()
    {
        int index = 0;
        for (int row = 0; row < cells.length; row++)
        {
            int x = 0;
            for (int col = 0; col < widths.length; col++)
            {
                getComponent(index++).setBounds(x, row * ROW_HEIGHT, widths[col], ROW_HEIGHT);
                x += widths[col];
            }
        }
    }

    public Dimension getPreferredSize()
    {
        int width = 0;
        for (int col = 0; col < widths.length; col++)
            width += widths[col];
        return new Dimension(width, cells.length * ROW_HEIGHT);
    }
}
