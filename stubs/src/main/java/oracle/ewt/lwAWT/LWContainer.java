/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.lwAWT;

import java.awt.Insets;
import java.awt.Panel;

import oracle.ewt.painter.FixedBorderPainter;

/**
 * A panel whose border painter gives its insets.
 */
public class LWContainer extends Panel
{
    private FixedBorderPainter borderPainter;

    public void setBorderPainter(FixedBorderPainter painter)
    {
        borderPainter = painter;
        invalidate();
    }

    public Insets getInsets()
    {
        return borderPainter == null ? super.getInsets() : borderPainter.getInsets();
    }
}
