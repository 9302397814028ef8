/*
 * Builds a modal dialog that lists the root.sh script locations from a list of OiifmRootShInfo
 * records, plus the nodes each script must run on when the install is clustered. The constructor
 * does all the work. It fills a grid data source, sizes the columns from the longest location and
 * node-list strings, grows HEIGHT for optional messages and logs the shown text through
 * OiiolTextLogger. It then lays out the prompt, grid, instructions and buttons. doModal shows the
 * dialog, and OK, Enter on OK, Escape or closing the window hide it; only the OK action first
 * calls back into the wizard element.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShTwoDDataSource;
import oracle.sysman.oii.oiif.oiifm.OiifmSpreadTable;
import oracle.sysman.oii.oiif.oiifw.OiifwRootShWCDE;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
Dialog to display the locations of the root.sh scripts
which need to be run.
*/

public class OiifdRootShDlg
       extends BufferedDialog
       implements ActionListener, WindowListener, KeyListener
{
  // Constants representing button Ids
  public static final int OK   = 0;

  /**
   * Indexed by column number when building the header, so it must hold at least
   * TOTAL_NUMBER_OF_COLUMNS entries.
   */
  public static final String[] COLUM_HEADER_STRINGS = {
    OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_COL1"),
    OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_COL2"),
    OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_COL3")
  };

  /**
   * Only the first two entries are logged as a header; the third is used as the separator between
   * a script location and its node list in the log.
   */
  private static final String[] rootText = {
    "#!/bin/sh","#Root script to run"," #On nodes "
  };

  private static final int WIDTH =        550;
  /**
   * Not final: the constructor adds to it for cluster mode, add-node mode, inventory setup and
   * each custom message, and it becomes the preferred and final height.
   */
  private int              HEIGHT =       388;
  private static final int INSETS =       10;
  private static final int LIST_ITEM_GAP = 10;
  private static final int BUTTON_BUTTON_GAP = 25;
  /**
   * Reduced to 2 in non-cluster mode, which drops the node column from the grid and headers.
   */
  private int TOTAL_NUMBER_OF_COLUMNS = 3;
  private static int COL_0_WIDTH      = 55;
  private static int COL_2_MINWIDTH   = 85;
  private static String s_lineSeparator = System.getProperty("line.separator");

  private ScrollBox m_scrollbox;
  private LWButton  m_ok;
  private LWButton  m_help;
  private LWLabel   m_oLabel;
  private Dimension m_prefSize;

  private OiifwRootShWCDE m_wizElem = null;
  private OiifmSpreadTable m_oDisplayTable = null;

  /**
   *   Creates the dialog.
   */
  public OiifdRootShDlg(Frame f, List rootInfoList, OiifwRootShWCDE wizElem)
  {
    
    // The true flag makes the dialog modal, so setVisible(true) in doModal blocks until the dialog
    // is hidden.
    super(f, OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH"), true);
    m_wizElem = wizElem;
    // The dialog stays hidden while it is built; only doModal shows it.
    setVisible(false);

    int numRows = rootInfoList.size();
    OiicPullSession oSession = m_wizElem.getSession();
    // Cluster layout is chosen if either the session or the wizard element reports a cluster
    // operation.
    boolean isCluster = oSession.isClusterMode() || m_wizElem.isClusterOperation();
    if (!isCluster)
    {
      // Non-cluster mode drops the node column. COLUM_HEADER_STRINGS must hold at least this
      // many entries.
      TOTAL_NUMBER_OF_COLUMNS = 2;
    }
    OiifmRootShTwoDDataSource gridDataSource =
      new OiifmRootShTwoDDataSource(TOTAL_NUMBER_OF_COLUMNS,numRows);
    ArrayOneDDataSource colHeader = new ArrayOneDDataSource(TOTAL_NUMBER_OF_COLUMNS);
    ArrayOneDDataSource rowHeader = new ArrayOneDDataSource(numRows);

    for (int i = 0; i< numRows; i++)
    {
      // Row headers are 1-based numbers, but they are hidden at setRowHeaderVisible(false) below.
      rowHeader.setData(i, Integer.toString(i+1));
    }

    for (int i = 0; i< TOTAL_NUMBER_OF_COLUMNS; i++)
    {
      colHeader.setData(i, COLUM_HEADER_STRINGS[i]);
    }

    for (int i = 0; i< numRows; i++)
    {
      OiifmRootShInfo oRsI = (OiifmRootShInfo) rootInfoList.get(i);
      gridDataSource.addToDataSource(oRsI);
      for (int j = 0; j < TOTAL_NUMBER_OF_COLUMNS; j++)
      {
        // Every cell in row i receives the same info object; the column index passed with it is
        // what distinguishes the cells.
        gridDataSource.setData(j, i, oRsI);
      }
    }
    m_oDisplayTable = OiifmSpreadTable.createSpreadTable(gridDataSource,
    colHeader, rowHeader, "oracle.ewt.grid.Grid");

    m_oDisplayTable.setRowHeaderVisible(false);

    Grid grid = m_oDisplayTable.getGrid();
    grid.setToolTipValue(GridToolTipClient.getToolTipClient());
    for (int i = 0; i < gridDataSource.getColumnCount(); i++)
    {
      // Column 1 gets a text-field handler whose field is not editable; every other column gets
      // the null input handler.
      if (i == 1)
      {
        TextFieldInputHandler oHandler = TextFieldInputHandler.createTextFieldInputHandler();
        LWTextField oTextField = oHandler.getLWTextField();
        oTextField.setEditable(false);
        grid.setColumnCellInputHandler(i, oHandler);
      }
      else
      {
        grid.setColumnCellInputHandler(i, NullInputHandler.getCellInputHandler());
      }

    }
    grid.setFocusTraversalKeysEnabled(true);

    // Reads entry 0 unconditionally, so rootInfoList must not be empty. The first entry seeds both
    // maxima before the loop from index 1 compares the rest.
    OiifmRootShInfo oRI = (OiifmRootShInfo) rootInfoList.get(0);
    int maxAttrWidth = oRI.getRootShLocation().length();
    String[] sNodeList1 = oRI.getNodeList();
    // Default of 10 characters is used when the first entry has no nodes; later entries with nodes
    // can still raise it.
    int maxValWidth = 10;
    if (sNodeList1 != null && sNodeList1.length > 0)
    {
      maxValWidth = OiixFunctionOps.implodeList(sNodeList1, ",").length();
    }

    for (int i = 1; i < numRows; i++)
    {
      oRI = (OiifmRootShInfo) rootInfoList.get(i);
      String sRootLoc = oRI.getRootShLocation();
      int len = sRootLoc.length();
      if (len > maxAttrWidth)
        maxAttrWidth = len;
      sNodeList1 = oRI.getNodeList();

      if (sNodeList1 != null && sNodeList1.length > 0)
      {
        // Node names are joined with commas, so the measured length includes the separators, e.g.
        // {"n1","n2"} gives "n1,n2" of length 5.
        String sClusterNodes = OiixFunctionOps.implodeList(oRI.getNodeList(), ",");
        int clusNodeLen = sClusterNodes.length();
        if (clusNodeLen > maxValWidth)
          maxValWidth = clusNodeLen;
      }
    }
    // Character counts are scaled by 7 before being used as column widths, e.g. a 40-character
    // location becomes 280.
    maxAttrWidth = maxAttrWidth * 7;
    maxValWidth = maxValWidth * 7;
    int remainder = 0;
    m_oDisplayTable.setColumnWidth(0, COL_0_WIDTH);
    if(isCluster)
    {
      // Location column is capped so column 2 keeps at least COL_2_MINWIDTH: 550 - 55 - 85 = 410,
      // so a 280-wide location stays 280 and a 600-wide one becomes 410.
      remainder = WIDTH - COL_0_WIDTH - COL_2_MINWIDTH;
      maxAttrWidth = (remainder < maxAttrWidth) ? remainder : maxAttrWidth;
      m_oDisplayTable.setColumnWidth(1, maxAttrWidth);

      // Node column takes at least whatever width is left: with location 280 the remainder is 550
      // - 280 - 55 = 215, so a 140-wide node list is widened to 215, while a 300-wide one keeps
      // 300.
      remainder = WIDTH - maxAttrWidth - COL_0_WIDTH;
      maxValWidth = (remainder > maxValWidth) ? remainder : maxValWidth;
      m_oDisplayTable.setColumnWidth(2, maxValWidth);

      HEIGHT += 7;
    }
    else
    {
       // Without a node column the location column is widened to at least 550 - 55 = 495 and is
       // never shrunk.
       remainder = WIDTH - COL_0_WIDTH;
       maxAttrWidth = (remainder > maxAttrWidth) ? remainder : maxAttrWidth;
       m_oDisplayTable.setColumnWidth(1, maxAttrWidth);
    }

    setBackground(Color.lightGray);
    setLayout(new BorderLayout(0, INSETS));
    setSize(WIDTH, HEIGHT);
    setResizable(true);

    // Create panel for top message
    LWContainer promptPanel = new LWContainer();
    promptPanel.setLayout(new BorderLayout(LIST_ITEM_GAP, LIST_ITEM_GAP));
    promptPanel.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));
    add(promptPanel, "North");

    // The top message
    String prompt = "";

    boolean bIsInvSetupNeeded = false; 
    OiicSessionContext oContext = oSession.getSessionContext(); 
    String[] sNodesForInvSetup = null;

    // Remote nodes whose inventory still has to be set up
    sNodesForInvSetup = (String[]) oContext.getVarValue("REMOTE_CLEAN_MACHINES");

    // Inventory setup counts as needed if the session requires the inventory root script or
    // REMOTE_CLEAN_MACHINES holds at least one node; a null value counts as none.
    if (oSession.isInstRootSHNeeded() || (null != sNodesForInvSetup && sNodesForInvSetup.length > 0))
    {
      bIsInvSetupNeeded = true; 
    }

    // These height increases come after setSize(WIDTH, HEIGHT) above, so they take effect only
    // through m_prefSize and the final setSize.
    if (oSession.isAddNodeMode() && m_wizElem.isExecuteAddNodeRootSh())
    {
      this.HEIGHT += 20;
    }

    if (m_wizElem.isExecuteRootSh() && bIsInvSetupNeeded)
    {
      this.HEIGHT += 20;
    }

    if (isCluster)
    {
      prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
         "S_ROOTSH_DLG_CLUSTER_MSG1");
    }
    else
    {
      prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
         "S_ROOTSH_DLG_MSG1");
    }
    OiiolTextLogger.appendText(prompt, OiiolTextLogger.LOG_BASIC);

    // The bound length - 1 stops before the last rootText entry, so only the first two are logged.
    for (int index = 0; index < (this.rootText.length) - 1; index++)
    {
      OiiolTextLogger.appendText(this.rootText[index], OiiolTextLogger.LOG_BASIC);
    }
    MultiLineLabel promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), prompt);
    promptLabel.setPreferredAspectRatio(0);
    promptLabel.setFont(new Font(OiixResourceBundle.getString(
        "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_DEFAULT_FONT"),Font.PLAIN, 12));
    promptPanel.add(promptLabel, "Center");

    // Create panel for grid
    LWContainer centerPanel = new LWContainer();
    centerPanel.setLayout(new BorderLayout(LIST_ITEM_GAP, LIST_ITEM_GAP));
    centerPanel.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));
    add(centerPanel, "Center");

    m_oLabel = new LWLabel(OiixResourceBundle.getString(
                                    "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_MSG2"));
    m_oLabel.setFont(new Font(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_DEFAULT_FONT"),Font.PLAIN, 12));
    centerPanel.add(m_oLabel, "North");
    m_scrollbox = new ScrollBox(m_oDisplayTable, 0, 0);
    centerPanel.add(m_scrollbox, "Center");
    m_oLabel.setLabelFor(m_oDisplayTable.getGrid());

    for (int index = 0; index < numRows; index++)
    {
      OiifmRootShInfo oRootInfo = (OiifmRootShInfo) rootInfoList.get(index);
      String logMsg = oRootInfo.getRootShLocation();
      String[] nodeList = oRootInfo.getNodeList();
      if (nodeList != null && nodeList.length > 0)
      {
        // Locations without nodes are logged alone; with nodes, e.g. location L and nodes a,b, the
        // log line is L followed by rootText[2] and "a,b".
        logMsg = logMsg + rootText[2] + OiixFunctionOps.implodeList(nodeList, ",");
      }
      OiiolTextLogger.appendText(logMsg, OiiolTextLogger.LOG_BASIC);
    }

    // Instruction lines are joined with four spaces and rendered by a word-wrapping label, so the
    // spaces separate the lines rather than forcing breaks.
    String text = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                      "S_ROOTSH_DLG_BOT_LINE1")
                  + "    " +  OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                      "S_ROOTSH_DLG_BOT_LINE2") + "    "
                  + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                      "S_ROOTSH_DLG_BOT_LINE3");
    if (isCluster)
    {
      text = text + "    " +
        OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_CLUSTER_BOT_LINE4");
    }
    else
    {
      text = text + "    " +
      OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_BOT_LINE4");
    }

    text = text + "    " +
      OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_DLG_BOT_LINE5");

    // prompt is reused here to collect custom messages, after the top label has already been built
    // from its earlier value.
    prompt = "";

    for (int i = 0; i < numRows; i++)
    {
      OiifmRootShInfo oRsI = (OiifmRootShInfo) rootInfoList.get(i);

      String sMsg = oRsI.getCustomRootShMessage();
      if (null != sMsg && sMsg.length()> 0)
      {
        // Each non-empty custom message starts on a new platform line and adds 30 to HEIGHT; null
        // or empty messages add nothing.
        prompt = prompt + OiifdRootShDlg.s_lineSeparator + sMsg;
        this.HEIGHT = this.HEIGHT + 30;
      }
    }
    text = text + prompt;
    OiiolTextLogger.appendText(text, OiiolTextLogger.LOG_BASIC);
    MultiLineLabel customPromptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), text);
    customPromptLabel.setPreferredAspectRatio(0);
    customPromptLabel.setFont(new Font(OiixResourceBundle.getString(
        "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_DEFAULT_FONT"),Font.PLAIN, 12));
    centerPanel.add(customPromptLabel, "South");
    
    // Create a panel for the buttons
    LWContainer buttonPanel = new LWContainer();
    // With one fixed row, GridLayout makes one column per added component, so the four children
    // below get equal cells: Help at the left, two empty fillers and OK at the right.
    buttonPanel.setLayout(new GridLayout(1, 2, 20, 20));
    add(buttonPanel, "South");

    // Create the buttons
    m_ok = new LWButton(OiixResourceBundle.getString("S_OK_BUTTON"));
    m_ok.setLeftmost(true);
    m_ok.setRightmost(true);
    // OK is the default button and takes the initial focus; doModal requests focus again just
    // before showing.
    m_ok.setDefault(true);
    m_ok.requestFocus();
    m_ok.addActionListener(this);
    m_ok.addKeyListener(this);

    m_help = new LWButton(OiixResourceBundle.getString("S_HELP_BUTTON"));
    m_help.setLeftmost(true);
    m_help.setRightmost(true);
    // The Help action below shows m_wizElem's help key, not this topic.
    m_help.setHelpTopic("OiifpLangsSelWCDE");
    m_help.addActionListener(this);

    buttonPanel.add(m_help);
    buttonPanel.add(new LWContainer());
    buttonPanel.add(new LWContainer());
    buttonPanel.add(m_ok);
    buttonPanel.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));

    // Center the window
    WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));

    setBackground(new Color(204, 204, 204));

    // Taken after all HEIGHT increments; getPreferredSize returns it, so pack() sizes the dialog
    // from it.
    m_prefSize = new Dimension(WIDTH, HEIGHT);

    OiifmMnemonicOps.processMnemonic(m_help);
    OiifmMnemonicOps.processMnemonic(m_oLabel);
    addWindowListener(this);
    addKeyListener(this);

    pack();
    validate();
    // Final explicit size, 2 wider than WIDTH and 2 taller than HEIGHT, overrides the packed size.
    setSize(552, (HEIGHT+2) );
  }

  public void actionPerformed(java.awt.event.ActionEvent event)
  {
    Object source = event.getSource();

    if (source == m_ok)
    {
      // The wizard element's validateInvPtrGeneration runs before the dialog hides, and only for
      // this OK action.
      m_wizElem.validateInvPtrGeneration();
      setVisible(false);
    }
    else if (source == m_help)
    {
      String helpKey = m_wizElem.getHelpKey();
      OiixHelp.displayInstHelp(helpKey);
    }
  }

  //  Show the dialog; always returns OK
  public int doModal()
  {
    m_ok.requestFocus();

    // Beep at the user
    Toolkit.getDefaultToolkit().beep();

    setVisible(true);
    return (OiifdRootShDlg.OK);
  }

  /**
   * Returns the size fixed in the constructor, ignoring the laid-out contents.
   */
  public Dimension getPreferredSize()
  {
    return m_prefSize;
  }

  public void keyTyped(KeyEvent ke)
  {
  }

  public void keyPressed(KeyEvent ke)
  {
  }

  // "Enter" on the "Ok" button or "Escape" hides the dialog.
  public void keyReleased(KeyEvent ke)
  {
    switch (ke.getKeyCode())
    {
      case KeyEvent.VK_ENTER:
           if (ke.getSource() == m_ok)
           {
             ke.consume();
             setVisible(false);
           }
           break;
      case KeyEvent.VK_ESCAPE:
           ke.consume();
           setVisible(false);
           break;
    }
  }

  public void windowClosed(WindowEvent e)
  {
  }
  
  /**
   * Closing the window only hides it, like Escape, with no call into the wizard element.
   */
  public void windowClosing(WindowEvent e)
  {
    setVisible(false);
  }
  
  public void windowDeactivated(WindowEvent e)
  {
  }
  
  public void windowActivated(WindowEvent e)
  {
  }
  
  public void windowDeiconified(WindowEvent e)
  {
  }
  
  public void windowIconified(WindowEvent e)
  {
  }
  
  public void windowOpened(WindowEvent e)
  {
  }
  
  /**
   * The empty body means calls to dispose on this dialog do not reach the superclass
   * implementation.
   */
  public void dispose()
  {
  }

}
