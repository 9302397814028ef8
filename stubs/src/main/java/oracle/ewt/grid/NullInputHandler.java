/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Label;

/**
 * Cells that take no input: each shows its text in a label.
 */
public class NullInputHandler
{
    private static final NullInputHandler HANDLER = new NullInputHandler();

    public static NullInputHandler getCellInputHandler()
    {
        return HANDLER;
    }

    Component createCell(String text)
    {
        return new Label(text);
    }
}
