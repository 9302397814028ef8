/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.lwAWT;

import java.awt.Button;

/**
 * A button. Its place in a button group (leftmost, rightmost), its default look and its help
 * topic have no AWT counterpart: they are kept and not shown.
 */
public class LWButton extends Button
{
    private boolean leftmost;
    private boolean rightmost;
    private boolean isDefault;
    private String helpTopic;

    public LWButton(String label)
    {
        super(label);
    }

    public void setLeftmost(boolean leftmost)
    {
        this.leftmost = leftmost;
    }

    public void setRightmost(boolean rightmost)
    {
        this.rightmost = rightmost;
    }

    public void setDefault(boolean isDefault)
    {
        this.isDefault = isDefault;
    }

    public void setHelpTopic(String helpTopic)
    {
        this.helpTopic = helpTopic;
    }
}
