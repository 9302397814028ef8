/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;

import oracle.ewt.textWrapper.WordWrapper;

/**
 * Shows its text wrapped to its width.
 */
public class MultiLineLabel extends Canvas
{
    private static final int DEFAULT_WIDTH = 500;

    private final WordWrapper wrapper;
    private final String text;
    private int aspectRatio;

    public MultiLineLabel(WordWrapper wrapper, String text)
    {
        this.wrapper = wrapper;
        this.text = text;
    }

    public void setPreferredAspectRatio(int aspectRatio)
    {
        this.aspectRatio = aspectRatio;
    }

    private List<String> lines()
    {
        return wrapper.wrap(text, getFontMetrics(getFont()), getWidth() > 0 ? getWidth() : DEFAULT_WIDTH);
    }

    public Dimension getPreferredSize()
    {
        FontMetrics metrics = getFontMetrics(getFont());
        return new Dimension(DEFAULT_WIDTH, lines().size() * metrics.getHeight());
    }

    public void paint(Graphics g)
    {
        FontMetrics metrics = g.getFontMetrics();
        int y = metrics.getAscent();
        for (String line : lines())
        {
            g.drawString(line, 0, y);
            y += metrics.getHeight();
        }
    }
}
