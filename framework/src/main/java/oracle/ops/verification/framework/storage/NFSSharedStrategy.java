/*
 * Keeps only the NFS mounts that are mounted with noac and are not read-only, tracing each one it
 * rejects, then passes the ones that remain to the inherited shared-storage search along with the
 * caller's superSet.
 */
package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

public class NFSSharedStrategy extends SharedStrategy {

    public void findShared(Vector stList, Vector superSet)
        throws StorageException, MultiNodeException {

        Vector okPaths = new Vector();

        Iterator iter = stList.iterator();
        NFSInfo nfsInfo = null;
        while(iter.hasNext())
          {
            // Every element of stList must be an NFSInfo, or this cast throws ClassCastException.
            nfsInfo = (NFSInfo)iter.next();
            // keep only the entries mounted with no-ac that are not read-only.
            if ( nfsInfo.isNoac() && ( ! nfsInfo.isReadOnly() ) )
              okPaths.add(nfsInfo);
            else
              Trace.out("This NFSInfo didn't qualify " + nfsInfo);
          }

        // If every mount is rejected, an empty list is still passed on.
        super.findShared(okPaths, superSet);
    }
}
