/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

public class WindowUtils
{
    /**
     * Centers the window on the frame, or on the screen when there is no showing frame.
     */
    public static void centerWindow(Window window, Frame frame)
    {
        window.setLocationRelativeTo(frame);
    }

    /**
     * The frame that the component lies in or belongs to; null when there is none.
     */
    public static Frame parentFrame(Component component)
    {
        while (component != null && !(component instanceof Frame))
            component = component.getParent();
        return (Frame) component;
    }
}
