/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Dimension;
import java.awt.Panel;
import java.util.Arrays;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.Grid;

/**
 * A grid of a data source under its column headers, beside its row headers when they are
 * visible, each column at the width set.
 */
public class OiifmSpreadTable extends Panel
{
    private static final int DEFAULT_WIDTH = 100;
    private static final int ROW_HEADER_WIDTH = 30;

    private final Grid grid;
    private final Grid columnHeader = new Grid();
    private final Grid rowHeader = new Grid();
    private final int[] widths;

    private OiifmSpreadTable(OiifmRootShTwoDDataSource data, ArrayOneDDataSource colHeader,
                             ArrayOneDDataSource rowHeaderData, Grid grid)
    {
        super(null);
        this.grid = grid;
        widths = new int[data.getColumnCount()];
        Arrays.fill(widths, DEFAULT_WIDTH);

        String[][] cells = new String[data.getRowCount()][widths.length];
        String[][] rowTexts = new String[data.getRowCount()][1];
        for (int row = 0; row < cells.length; row++)
        {
            for (int col = 0; col < widths.length; col++)
                cells[row][col] = data.getText(col, row);
            rowTexts[row][0] = String.valueOf(rowHeaderData.getData(row));
        }
        String[][] headers = new String[1][widths.length];
        for (int col = 0; col < widths.length; col++)
            headers[0][col] = String.valueOf(colHeader.getData(col));

        grid.setCells(cells, widths);
        columnHeader.setCells(headers, widths);
        rowHeader.setCells(rowTexts, new int[] { ROW_HEADER_WIDTH });
        add(columnHeader);
        add(rowHeader);
        add(grid);
    }

    /**
     * Creates the table with a grid of the named class.
     */
    public static OiifmSpreadTable createSpreadTable(OiifmRootShTwoDDataSource data, ArrayOneDDataSource colHeader,
                                                     ArrayOneDDataSource rowHeader, String gridClassName)
    {
        try
        {
            Grid grid = (Grid) Class.forName(gridClassName).getDeclaredConstructor().newInstance();
            return new OiifmSpreadTable(data, colHeader, rowHeader, grid);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(gridClassName, e);
        }
    }

    public Grid getGrid()
    {
        return grid;
    }

    public void setRowHeaderVisible(boolean visible)
    {
        rowHeader.setVisible(visible);
        invalidate();
    }

    public void setColumnWidth(int column, int width)
    {
        widths[column] = width;
        grid.invalidate();
        columnHeader.invalidate();
        invalidate();
    }

    private int rowHeaderWidth()
    {
        return rowHeader.isVisible() ? ROW_HEADER_WIDTH : 0;
    }

    public void doLayout()
    {
        int left = rowHeaderWidth();
        Dimension header = columnHeader.getPreferredSize();
        Dimension cells = grid.getPreferredSize();
        columnHeader.setBounds(left, 0, header.width, header.height);
        rowHeader.setBounds(0, header.height, ROW_HEADER_WIDTH, rowHeader.getPreferredSize().height);
        grid.setBounds(left, header.height, cells.width, cells.height);
    }

    public Dimension getPreferredSize()
    {
        Dimension size = grid.getPreferredSize();
        return new Dimension(rowHeaderWidth() + size.width, columnHeader.getPreferredSize().height + size.height);
    }
}
