/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.dataSource;

/**
 * A fixed number of items.
 */
public class ArrayOneDDataSource
{
    private final Object[] items;

    public ArrayOneDDataSource(int count)
    {
        items = new Object[count];
    }

    public void setData(int index, Object data)
    {
        items[index] = data;
    }

    public Object getData(int index)
    {
        return items[index];
    }

    public int getItemCount()
    {
        return items.length;
    }
}
