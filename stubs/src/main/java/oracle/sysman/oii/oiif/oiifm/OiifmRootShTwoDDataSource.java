/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * The cells of the root-script grid: column 0 the row number, 1 the script location, 2 the
 * nodes joined by ",".
 */
public class OiifmRootShTwoDDataSource
{
    private final Object[][] cells;
    private final List<OiifmRootShInfo> scripts = new ArrayList<>();

    public OiifmRootShTwoDDataSource(int columns, int rows)
    {
        cells = new Object[rows][columns];
    }

    public void addToDataSource(OiifmRootShInfo info)
    {
        scripts.add(info);
    }

    public void setData(int column, int row, Object data)
    {
        cells[row][column] = data;
    }

    public int getColumnCount()
    {
        return cells.length == 0 ? 0 : cells[0].length;
    }

    public int getRowCount()
    {
        return cells.length;
    }

    public String getText(int column, int row)
    {
        OiifmRootShInfo info = (OiifmRootShInfo) cells[row][column];
        if (column == 0)
            return Integer.toString(row + 1);
        if (column == 1)
            return info.getRootShLocation();
        String[] nodes = info.getNodeList();
        return nodes == null ? "" : OiixFunctionOps.implodeList(nodes, ",");
    }
}
