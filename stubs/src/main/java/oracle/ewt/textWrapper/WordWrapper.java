/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/**
 * Breaks text into lines at spaces, so that each line fits a width.
 */
public class WordWrapper
{
    private static final WordWrapper WRAPPER = new WordWrapper();

    public static WordWrapper getTextWrapper()
    {
        return WRAPPER;
    }

    /**
     * The lines of the text at the given width; a line break in the text always starts a new
     * line, and a word wider than the width stands alone on its line.
     */
    public List<String> wrap(String text, FontMetrics metrics, int width)
    {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\\r?\\n", -1))
        {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" "))
            {
                if (line.length() > 0 && metrics.stringWidth(line + " " + word) > width)
                {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                else if (line.length() > 0)
                    line.append(' ');
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
