/*
 * Stand-in for the UI toolkit, which is not in this repository: plain AWT, only what the
 * root-script dialog uses.
 */
package oracle.ewt.grid;

import java.awt.Component;

import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * Cells shown in text fields made like this handler's own, so that a read-only cell's text can
 * still be selected and copied.
 */
public class TextFieldInputHandler extends NullInputHandler
{
    private final LWTextField textField = new LWTextField("");

    public static TextFieldInputHandler createTextFieldInputHandler()
    {
        return new TextFieldInputHandler();
    }

    public LWTextField getLWTextField()
    {
        return textField;
    }

    Component createCell(String text)
    {
        LWTextField cell = new LWTextField(text);
        cell.setEditable(textField.isEditable());
        return cell;
    }
}
