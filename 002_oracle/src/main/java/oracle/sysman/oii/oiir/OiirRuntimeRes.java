package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

/**
 * Runtime texts of the installer. A '&' marks the mnemonic of the letter after it.
 */
public class OiirRuntimeRes extends ListResourceBundle
{
  static final Object[][] contents = {
    {"S_ROOTSH", "Execute Configuration Scripts"},
    {"S_ROOTSH_DLG_COL1", "Number"},
    {"S_ROOTSH_DLG_COL2", "Script Location"},
    {"S_ROOTSH_DLG_COL3", "Nodes"},
    {"S_ROOTSH_DLG_MSG1", "The following configuration scripts need to be executed as the \"root\" user."},
    {"S_ROOTSH_DLG_CLUSTER_MSG1", "The following configuration scripts need to be executed as the \"root\" user on each of the cluster nodes listed."},
    {"S_ROOTSH_DLG_MSG2", "&Scripts to be executed:"},
    {"S_ROOTSH_DLG_BOT_LINE1", "To execute the configuration scripts:"},
    {"S_ROOTSH_DLG_BOT_LINE2", "1. Open a terminal window"},
    {"S_ROOTSH_DLG_BOT_LINE3", "2. Log in as \"root\""},
    {"S_ROOTSH_DLG_BOT_LINE4", "3. Run the scripts"},
    {"S_ROOTSH_DLG_CLUSTER_BOT_LINE4", "3. Run the scripts on each node listed"},
    {"S_ROOTSH_DLG_BOT_LINE5", "4. Return to this window and click \"OK\" to continue"},
    {"S_DEFAULT_FONT", "Dialog"},
    {"S_OK_BUTTON", "OK"},
    {"S_HELP_BUTTON", "&Help"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
