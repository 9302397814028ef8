package oracle.ops.verification.framework.storage;

/**
 * One NFS mount as seen on a node. The mount point, node and TYPE_NFS are passed up to
 * StorageInfo.
 */
public class NFSInfo extends StorageInfo implements StorageConstants
{
  private String                m_mountPoint;
  private String                m_server;
  private String                m_pathOnServer;
  private boolean               m_isReadOnly    = false;
  private boolean               m_isNoac        = false;

  /**
   * Stays null until setServerIP is called; getSignature then uses the server name as given.
   */
  private String                m_serverIP      = null;

  /**
   * <code>NFSinfo</code> constructor that stores all
   * the information from an NFSMount line on a System.
   *
   * @param  node         The node.
   * @param  mountPoint   The mount point on <code>node</code>.
   * @param  server       The NFS server.
   * @param  pathOnServer The filesystem on <code>server</code> that is
   *                        mounted as <code>mountPoint</code> on <code>node</code>.
   * @param  isReadOnly   <code>true</code> if the NFS mount is Read-only.
   * @param  isNoac       <code>true</code> of No attribute cache is set.
   */

  public NFSInfo(String  node,
                 String  mountPoint,
                 String  server,
                 String  pathOnServer,
                 boolean isReadOnly,
                 boolean isNoac)
  {
    super(mountPoint, node, TYPE_NFS);

    m_mountPoint = mountPoint;
    m_server = server;
    m_pathOnServer = pathOnServer;
    m_isReadOnly = isReadOnly;
    m_isNoac = isNoac;
  }

  /**
   * Built only from the server and the exported path, so it does not depend on node or mount
   * point, e.g. "<server>:/export/data". A resolved IP takes priority over the server name.
   */
  public String getSignature() {
      String signature = null;
      if (null != m_serverIP)
        signature = (m_serverIP + ':' + m_pathOnServer);
      else
        signature = (m_server  + ':' + m_pathOnServer);
      return signature;
  }

  public String toString() {
    return ( m_node + ":" + m_mountPoint
              + " | " + "server: " + m_server + ":" + m_pathOnServer +
              "|" + " ro: " + m_isReadOnly + "|"
              + " noac:" + m_isNoac);
  }


  /* --------- methods -------------- */
  protected String getMountPoint() {
    return m_mountPoint;
  }

  protected String getServer() {
    return m_server;
  }

  protected String getPathOnServer() {
    return m_pathOnServer;
  }

  protected boolean isReadOnly() {
    return m_isReadOnly;
  }

  protected boolean isNoac() {
    return m_isNoac;
  }

  /**
   * Passing null makes getSignature fall back to m_server.
   */
  protected void setServerIP( String ip ) {
    m_serverIP = ip;
  }

  protected String getServerIP() {
    return m_serverIP;
  }

}
