/*
 * Supplies the English texts for the one-click installation screens as a ListResourceBundle keyed
 * by string: window titles, field labels, button captions, status messages and validation errors.
 * Callers fetch a text by key through the ResourceBundle API, which builds its lookup from the
 * table that getContents returns.
 */
package oracle.sysman.oio.oior;

import java.util.ListResourceBundle;

/**
 * List of Resources (properties) for One-Click Installation UI
 */

public class OiorOneClickRes extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key with its display text, and every value here is a String. A key
   * that appears in no row is not found when it is looked up through this bundle.
   */
  static final Object[][] contents = {
    {"UI_TITLE_10G", "Oracle Database 10g Installation - Installation Method"},
    {"UI_TITLE_9I", "Oracle Database 9i Installation"},
    {"UI_HOMEBASE", "Oracle Home &Location:"},
    {"UI_HOME", "Oracle home name:"},
    {"UI_SDB", "Create &Starter Database (additional {0})"},
    {"UI_PASSWORD", "Database &Password:"},
    {"UI_CONF_PASSWORD", "&Confirm Password:"},
    {"UI_UNIX_GROUP", "UNIX DBA &Group:"},
    {"UI_DBNAME", "&Global Database Name:"},
    {"UI_INSTYPE", "Installation &Type:"},
    {"UI_BTN_DONE", "Done"},
    {"UI_BTN_ADVANCED", "Advanced"},
    {"UI_BTN_NEXT", "&Next"},
    {"UI_BTN_HELP", "&Help"},
    {"UI_BTN_CANCEL", "Cancel"},
    {"UI_BTN_INSTALLED_PRODUCTS", "Installed &Products"},
    {"UI_BTN_BACK", "&Back"},
    {"UI_BTN_INSTALL", "&Install"},
    {"STATUS_MESG", "Running install specific pre-requisites, this operation would take a minute ..."},
    {"VAL_PSWDS_EMPTY", "Please specify valid passwords."},
    {"VAL_PSWDS_MISMATCH", "Passwords do not match. Please reconfirm passwords."},
    {"VAL_SDB_EMPTY", "Please specify a valid starter database name."},
    {"VAL_ORACLEBASE_EMPTY", "Please specify a valid Oracle base location."},
    {"UI_ERROR_TITLE" , "Error"},
    {"UI_LABEL_PSWD_DISC" , "Same passwords will be used for the accounts SYS, SYSTEM, DBSNMP accounts."},
    {"STATUS_ADV_MESG", "Starting Installer in advanced mode ..."},
    {"UI_BASIC", "Basic &Installation"},
    {"UI_ADVANCE", "&Advanced Installation"}, 
    {"UI_MAIN_LABEL", "Select Installation Method"},
    {"UI_BROWSE","B&rowse..."},
    {"UI_LBL_PSWD_TEXT", "This password is used for the SYS, SYSTEM, SYSMAN, and DBSNMP accounts."},
    {"UI_LBL_ADV_TEXT","Allows advanced selections such as different passwords for the SYS, SYSTEM, SYSMAN, and DBSNMP accounts, database character set, product languages, automated backups, custom installation, and alternative storage options such as Automatic Storage Management."},
    {"UI_LBL_BSC_TEXT","Perform full Oracle Database 10g installation with standard configuration options requiring minimal input.This option uses file system for storage, and a single password for all database accounts."},
    {"UI_BROWSE_CHOOSE", "Choose Directory"},
    {"ONECLICK_EE", "Enterprise Edition ({0})"},
    {"ONECLICK_SE", "Standard Edition ({0})"},
    {"ONECLICK_PE", "Personal Edition ({0})"}
  };

  /**
   * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
   * this constructor must stay public and take no arguments.
   */
  public OiorOneClickRes()
  {
    super();
  }

  /**
   * Returns the shared array itself. ListResourceBundle reads it when the bundle is first queried,
   * to build its key-to-text lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
