/*
 * Stand-in for the installer, which is not in this repository: only what the root-script
 * dialog and its example host use.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Button;
import java.awt.Component;
import java.awt.Label;

/**
 * AWT shows no mnemonics, so the '&' that marks one is taken out of the text.
 */
public class OiifmMnemonicOps
{
    public static void processMnemonic(Component component)
    {
        if (component instanceof Button)
            ((Button) component).setLabel(strip(((Button) component).getLabel()));
        else if (component instanceof Label)
            ((Label) component).setText(strip(((Label) component).getText()));
    }

    private static String strip(String text)
    {
        return text.replaceFirst("&", "");
    }
}
