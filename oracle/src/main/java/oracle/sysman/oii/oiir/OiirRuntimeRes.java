/*
 * Supplies installer texts keyed by name, most of them for a dialog that lists scripts to run as
 * root, with its font and button labels.
 */
package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

/**
 * Runtime texts of the installer. A '&' marks the mnemonic of the letter after it.
 */
public class OiirRuntimeRes extends ListResourceBundle
{
  /**
   * Each CLUSTER key is the several-node wording of the plain key with the same ending, such as
   * CLUSTER_BOT_LINE4 for BOT_LINE4; Dialog is a Java logical font name.
   */
  static final Object[][] contents = {
    {"S_ROOTSH", "Run Scripts as Root"},
    {"S_ROOTSH_DLG_COL1", "No."},
    {"S_ROOTSH_DLG_COL2", "Script"},
    {"S_ROOTSH_DLG_COL3", "Nodes"},
    {"S_ROOTSH_DLG_MSG1", "Run each script below as the root user before you continue."},
    {"S_ROOTSH_DLG_CLUSTER_MSG1", "Run each script below as the root user on every node listed beside it before you continue."},
    {"S_ROOTSH_DLG_MSG2", "&Scripts:"},
    {"S_ROOTSH_DLG_BOT_LINE1", "How to run them:"},
    {"S_ROOTSH_DLG_BOT_LINE2", "1. Open a shell on this machine."},
    {"S_ROOTSH_DLG_BOT_LINE3", "2. Become root (for example with su)."},
    {"S_ROOTSH_DLG_BOT_LINE4", "3. Run each script in the order shown."},
    {"S_ROOTSH_DLG_CLUSTER_BOT_LINE4", "3. Run each script, in the order shown, on each of its nodes."},
    {"S_ROOTSH_DLG_BOT_LINE5", "4. Come back here and press OK."},
    {"S_DEFAULT_FONT", "Dialog"},
    {"S_OK_BUTTON", "OK"},
    {"S_HELP_BUTTON", "&Help"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
