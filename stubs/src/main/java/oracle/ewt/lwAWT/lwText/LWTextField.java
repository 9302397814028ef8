/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;

public class LWTextField extends TextField
{
    public LWTextField(String text)
    {
        super(text);
    }
}
