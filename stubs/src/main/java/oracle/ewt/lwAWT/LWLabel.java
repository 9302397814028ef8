/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Label;

/**
 * A label, which may name the component it labels.
 */
public class LWLabel extends Label
{
    private Component labelFor;

    public LWLabel(String text)
    {
        super(text);
    }

    public void setLabelFor(Component component)
    {
        labelFor = component;
    }
}
