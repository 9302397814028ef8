/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.scrolling.scrollBox;

import java.awt.Component;
import java.awt.ScrollPane;

/**
 * Scrolls its content; scroll bars show as needed.
 */
public class ScrollBox extends ScrollPane
{
    public ScrollBox(Component content, int horizontalBar, int verticalBar)
    {
        super(SCROLLBARS_AS_NEEDED);
        add(content);
    }
}
