/*
 * Helpers for a patch session. Two prompt methods collect a description from each action that
 * cannot be rolled back or restored, log a warning, and ask the user whether to go on; a refusal
 * becomes a RuntimeException. fUserCheck asks the patch for the executables it touches, runs fuser
 * on them when the rules require it, and raises an ExitOPatchException flagged as a failed
 * prerequisite if files are busy and the user declines. createMPFinal validates its inputs,
 * honours the RAC-file setting, and then hands the merge of make actions to RacFileCreator.
 * LocalInfo carries the per-home state a session needs.
 */
package oracle.opatch;

/**
 * This class contains miscellaneous functions for OPatchSession.
 */
class OPatchSessionHelper {

    /**
     * Builds a newline-separated list with one rollback script entry per action, logs it as
     * warning OUI-67088, then prompts. Returning normally means the user agreed to go on; a
     * refusal throws a RuntimeException carrying the OUI-67164 text. A null array fails on the
     * length read.
     */
    static void promptUserForNonRollbackableActions(String oracleHomePath,
                                                    String patchID,
                                                    String cookedPatchID,
                                                    String caller,
                                                    Rollbackable[] nonRollbackableActions)
        throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("OPatchSessionHelper::promptUserForNonRollbackableActions().");
        OLogger.debug(buff);

        buff = new StringBuffer();
        for(int i = 0; i < nonRollbackableActions.length; i++) {
            Object obj = nonRollbackableActions[i];
            // A null element fails instanceof, so it is skipped rather than causing a
            // NullPointerException.
            if(obj instanceof Rollbackable) {
                Rollbackable ra = (Rollbackable) obj;
                String desc = ra.getRollbackScriptEntry(oracleHomePath, cookedPatchID);
                buff.append(desc);
                buff.append("\n");
            }
        }

        OLogger.warn("OUI-67088", new Object [] {caller, patchID, buff.toString()});

        // The text is formatted before the prompt so that the exception repeats the same caller,
        // patch ID and action list the user was shown.
        String tmpS = OLogger.getString("OUI-67164", new Object[] {caller, patchID, buff.toString()});

        // The prompt gets an empty message, so the user sees only the warning logged above. A
        // false answer is the only path that aborts.
        boolean ignoreBackupError = OPatchEnv.proceedWithOperationDefaultNo(new StringBuffer());
        if(!ignoreBackupError) {
            throw new RuntimeException(tmpS);
        }
    }

    /**
     * Works like the rollback prompt, but each line comes from getBackupForRestoreDesc and the
     * messages are OUI-67084 and OUI-67163.
     */
    static void promptUserForNonRestorableActions(String oracleHomePath,
                                                  String patchID,
                                                  String cookedPatchID,
                                                  String caller,
                                                  Restorable[] nonRestorableActions)
        throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("OPatchSessionHelper::promptUserForNonRestorableActions.");
        OLogger.debug(buff);

        buff = new StringBuffer();

        for(int i = 0; i < nonRestorableActions.length; i++) {
            Object obj = nonRestorableActions[i];
            // Null elements fail instanceof and are left out of the list.
            if(obj instanceof Restorable) {
                Restorable ra = (Restorable) obj;
                String desc = ra.getBackupForRestoreDesc(oracleHomePath, cookedPatchID);
                buff.append(desc);
                buff.append("\n");
            }
        }

        OLogger.warn("OUI-67084", new Object [] {caller, patchID, buff.toString()});

        String tmpS = OLogger.getString("OUI-67163", new Object[] {caller, patchID, buff.toString()});

        boolean ignoreBackupError = OPatchEnv.proceedWithOperationDefaultNo(new StringBuffer());
        if(!ignoreBackupError) {
            throw new RuntimeException(tmpS);
        }
    }


    /**
     * Throws a NullPointerException for a null array, or for the first null element only. The
     * message starts with "Array of " plus arrayType. For example, arrayType "PatchObject" with
     * {a, null} gives "Array of PatchObject has a null element at index 1". An empty array passes.
     */
    static void checkArrayForNull(String arrayType, Object[] array)
        throws NullPointerException
    {
        StringBuffer buff = new StringBuffer("Array of ");
        buff.append(arrayType);

        if(array == null) {
            buff.append(" is null");
            throw new NullPointerException(buff.toString());
        }

        for(int i = 0; i < array.length; i++) {
            if( array[i] == null) {
                buff.append(" has a null element at index ");
                buff.append(i);
                throw new NullPointerException(buff.toString());
            }
        }
    }





    /**
     * Holds the inventory, patch object, rollback flag, RAC type and node selection for one Oracle
     * home. The fields are set only by the constructors and read only through the getters.
     */
    static public class LocalInfo {
        private OracleHomeInventory oracleHomeInventory;
        private PatchObject patchObject;
        private Boolean needRollback;
        private Rac.RacType racType;
        private RacProcessor.MinDowntimeNodeSelection selects;

        /**
         * Private, so every instance outside this class must supply its values through one of the
         * public constructors.
         */
        private LocalInfo() {
            // intentionally not implemented.
        }


        public LocalInfo (OracleHomeInventory oh, PatchObject po, boolean nRb, Rac.RacType rt, RacProcessor.MinDowntimeNodeSelection sel) {
            oracleHomeInventory = oh;
            patchObject         = po;
            // The primitive flag is boxed here so that getNeedRollbac can return a Boolean object.
            needRollback        = new Boolean(nRb);
            racType             = rt;
            selects             = sel;
        }

        /**
         * The four fields other than the patch get non-null defaults: an empty inventory, no
         * rollback, NO_RAC, and a selection built from two empty arrays.
         */
        public LocalInfo(PatchObject po) {
            // build a LocalInfo object with the bare minimum to support query command
            oracleHomeInventory = new OracleHomeInventory();
            patchObject         = po;
            needRollback        = new Boolean(false);
            racType             = Rac.RacType.NO_RAC;
            selects             = new RacProcessor.MinDowntimeNodeSelection(new String[0], new String[0]);
        }


        // access methods are considered too simple to be logged.

        protected OracleHomeInventory getOracleHomeInventory() {
            return oracleHomeInventory;
        }

        protected PatchObject getPatchObject() {
            return patchObject;
        }

        protected Boolean getNeedRollbac() {
            return needRollback;
        }

        protected Rac.RacType getRacType() {
            return racType;
        }

        protected RacProcessor.MinDowntimeNodeSelection getSelection() {
            return selects;
        }
    }

    /**
     * Reads from the patch which executables it modifies and lets Rules decide whether fuser must
     * run. If fuser reports any active file, the method logs error OUI-67017 and prompts. A
     * refusal ends the session through an ExitOPatchException.
     */
    protected static void fUserCheck(String oracleHomePath,
                                     PatchObject patchObject,
                                     String sessionName)
        throws ExitOPatchException
    {
        StringBuffer buff = new StringBuffer(sessionName);
        buff.append("::fUsercheck()");
        OLogger.debug(buff);

        // next, ask patchObject what files patch tries to modify.
        String[] executables = patchObject.getExecutables(oracleHomePath);

        // check if it needs to invoke fuser
        boolean needToInvokeFuser = Rules.shouldSearchOrInvokeFuser(executables);
        if (needToInvokeFuser) {
            buff = new StringBuffer(sessionName);
            buff.append(" needs to invoke fuser on the list:\n");
            for (int iterExec = 0; iterExec < executables.length; iterExec++) {
                buff.append(executables[iterExec] );
                buff.append("\n");
            }
            OLogger.debug(buff);
            // Any name in the returned array is treated as blocking; an empty result lets the
            // method return quietly.
            String[] activeExec = OPatchEnv.fuserVerifyFiles(executables);
            buff = new StringBuffer("   OPatchEnv.fuserVerifyFiles() returns:\n");
            for (int iterActExec = 0; iterActExec < activeExec.length; iterActExec++){
                buff.append(activeExec[iterActExec]);
                buff.append("\n");
            }

            OLogger.debug(buff );

            // if activeExec were empty, the list is empty and will be skipped.
            if (activeExec.length > 0) {
                StringBuffer tmpS = new StringBuffer();
                // Joins the names without a trailing newline; for example, {"a","b"} becomes
                // "a\nb".
                for(int i=0; i<activeExec.length; i++){
                    tmpS.append(activeExec[i]);
                    if (i+1 != activeExec.length) {
                        tmpS.append("\n");
                    }
                }
                OLogger.error("OUI-67017", new Object [] {tmpS.toString()});

                // prompt the user and ask him to continue
                String msg = OLogger.getString("OUI-67125");
                boolean proceed = OPatchEnv.proceedWithOperationDefaultNo(new StringBuffer(msg));

                if(!proceed) {
                    // The same OUI-67091 text goes to the debug log and to the screen, and becomes
                    // the exception message.
                    tmpS = new StringBuffer(OLogger.getString("OUI-67091", new Object [] {sessionName}));
                    // save the failure to log file
                    OLogger.debug(tmpS);
                    // show it on screen as well.
                    OLogger.info("OUI-67091", new Object [] {sessionName});
                    ExitOPatchException oe = new ExitOPatchException(tmpS.toString());
                    // The flag marks this exit as a failed prerequisite, which lets the caller
                    // tell it apart from other ExitOPatchException exits.
                    oe.setPreReqCheckFailed();
                    throw oe;
                }
            }
        } else {
            buff = new StringBuffer(sessionName);
            buff.append(" doesn't need to fuser-check");
            OLogger.debug(buff);
        }
    }


    protected static void createMPFinal(String oracleHomePath,
                                        String cookedPatchID,
                                        PatchObject[] patchObjects)
        throws java.io.IOException
    {
        StringBuffer buff = new StringBuffer("createMPFinal()");
        OLogger.debug(buff);

        // Both an empty array and a null or empty cooked ID are rejected with the same
        // IOException, before any other work.
        if(patchObjects.length == 0 || cookedPatchID == null || cookedPatchID.equals("")) {
            buff = new StringBuffer("createMPFinal: null or blank cooked patch ID.");
            OLogger.debug(buff);
            throw new java.io.IOException(buff.toString());
        }

        try {
            // A null element is rethrown as an IOException with the same message and stack trace,
            // so callers handle only IOException.
            checkArrayForNull("PatchObject", patchObjects);
        }
        catch(NullPointerException e) {
            // if any element is null, we will treat it as an IOException
            java.io.IOException ioe = new java.io.IOException(e.getMessage());
            ioe.setStackTrace(e.getStackTrace());
            throw ioe;
        }

        boolean createRacFile = OPatchEnv.isCreateRacFile();
        // Validation runs first, so bad input fails even when RAC file generation is turned off.
        if(!createRacFile) {
            buff =
                new StringBuffer("Users request no RAC file generation.  Do not create MP files.");
            OLogger.println(buff.toString()); // log it & print to console
            return;
        }

        try {
            buff = new StringBuffer(" generating merged make commands for ");
            buff.append(cookedPatchID);
            OLogger.debug(buff);
            RacFileCreator.mergeMakeActions(oracleHomePath, cookedPatchID, patchObjects);
        }
        catch (java.io.IOException e) {
            buff = new StringBuffer("createMPFinal() failed to generate final make file: ");
            buff.append(e.getMessage());
            OLogger.debug(buff);
            throw e;
        }
    }



}
