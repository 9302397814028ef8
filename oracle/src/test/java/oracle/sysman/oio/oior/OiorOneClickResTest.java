/*
 * Loads the OiorOneClickRes bundle and checks its UI_BTN_NEXT text; a missing bundle or key throws
 * MissingResourceException, which fails the test.
 */
package oracle.sysman.oio.oior;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import org.junit.Test;

public class OiorOneClickResTest
{
  @Test
  public void bundleServesItsTexts()
  {
    ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.oio.oior.OiorOneClickRes");
    assertEquals("&Next", rb.getString("UI_BTN_NEXT"));
  }
}
