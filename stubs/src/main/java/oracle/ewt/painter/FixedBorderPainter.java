/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.painter;

import java.awt.Insets;

/**
 * A border of fixed widths.
 */
public class FixedBorderPainter
{
    private final Insets insets;

    public FixedBorderPainter(int top, int left, int bottom, int right)
    {
        insets = new Insets(top, left, bottom, right);
    }

    public Insets getInsets()
    {
        return (Insets) insets.clone();
    }
}
