/*
 * Runs a patch's pre script, if the file existed when the action was built, through sh or through
 * cmd on Windows. The top-level operation and patch ID are exported as environment entries, and
 * the script's return code is passed back. noOp is fixed in the constructor and read by process;
 * toString shows the script text.
 */
package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class PreScriptAction extends PatchAction {

    /**
     * Remains null when the no-argument constructor is used.
     */
    File preScriptFile = null;

    public PreScriptAction() {
    }

    /**
     * Whether the script exists is decided once, here. A null location makes File throw, which
     * marks the action as a no-op.
     */
    public PreScriptAction(String preScriptLoc) {
        super(-1);
        try {
            preScriptFile = new File(preScriptLoc);
            if (!preScriptFile.exists()) {
                noOp = true;
            } else {
                noOp = false;
            }
        } catch (Exception e) {
            OLogger.debug(new StringBuffer("PreScriptAction::PreScriptAction(): IOException, set to no-op"));
            noOp = true;
        }
    }

    /**
     * Returns 0 for a no-op or when Rules says not to continue; otherwise it returns the script's
     * return code. A failing script is only logged here, so the caller decides what a non-zero
     * code means.
     */
    public int process(String preOptions, String topLevelOperation, String topLevelPatchID) {

        boolean cont = oracle.opatch.Rules.SystemWrite_continue();
        if (noOp) {
            OLogger.debug(new StringBuffer("PreScriptAction::process() is a no-op"));
            return 0;
        } else {
            StringBuffer tmpB = new StringBuffer("Executing pre script file: ");
            tmpB.append(preScriptFile.toString());
            OLogger.debug(tmpB);
        }

        // This test follows the no-op test, so a missing script is still reported as a no-op.
        if (!cont) {       // user requests continue without really performing the operations
            StringBuffer buff = new StringBuffer("REPORT: skips executing PreScriptAction::process()");
            OLogger.log(OLogger.FINEST, buff.toString());
            return 0;
        }

        // construct the system call
        oracle.opatch.SystemCall.ExecReturn ret = null;

        String[] systemCommand = new String[2];
        try {
            if (OPatchEnv.isWindows()) {
                // For example, options "-rollback 132334" give "cmd /C C:\dir\pre.bat -rollback
                // 132334". A null preOptions is appended as the text "null".
                systemCommand[0] = new StringBuffer().append("cmd /C ").append(preScriptFile.getCanonicalPath()).append(" ").append(preOptions).toString();
            } else {
                systemCommand[0] = new StringBuffer().append("sh ").append(preScriptFile.getCanonicalPath()).append(" ").append(preOptions).toString();
            }
        } catch (Exception e) {
            OLogger.error("OUI-67034", new Object[]{"getCanonicalPath", e.getMessage()});
        }
        // The script's own directory is the working directory; this is null for a bare file name.
        String runDir = preScriptFile.getParent();

        String[] envp = null;
        // Builds only the entries whose values are non-null. For example, a null operation with
        // patch "12345" yields {"OPATCH_PATCHID=12345"}.
        if (topLevelOperation != null && topLevelPatchID != null) {
            envp = new String[2];
            envp[0] = new StringBuffer().append("OPATCH_OPERATION=").append(topLevelOperation).toString();
            envp[1] = new StringBuffer().append("OPATCH_PATCHID=").append(topLevelPatchID).toString();
        } else if (topLevelOperation == null && topLevelPatchID != null) {
            envp = new String[1];
            envp[0] = new StringBuffer().append("OPATCH_PATCHID=").append(topLevelPatchID).toString();
        } else if (topLevelOperation != null && topLevelPatchID == null) {
            envp = new String[1];
            envp[0] = new StringBuffer().append("OPATCH_OPERATION=").append(topLevelOperation).toString();
        } else {
            envp = new String[0];
        }


        // runtimeExec() takes both the environment settings and the run directory.
        ret = oracle.opatch.SystemCall.runtimeExec(systemCommand, envp, runDir);

        // log the output and error messages
        StringBuffer buff = new StringBuffer("Output of pre script: ");
        buff.append(preScriptFile.toString());
        OLogger.debug(buff);
        Integer tmpI = new Integer(ret.getReturnCode());
        // Whichever message is logged, the return code is passed back unchanged.
        if (!ret.isOK()) {
            OLogger.error("OUI-67021", new Object[]{ret.getErrorMessage(), tmpI.toString()});
        } else {
            OLogger.info("OUI-67102", new Object[]{systemCommand[0], ret.getNormalMessage(), tmpI.toString()});
        }

        return ret.getReturnCode();
    }

    /**
     * Shows the no-op flag, the path ("n/a" when the file is null) and the script lines.
     */
    public String toString() {
        String filePath = "n/a";
        if (preScriptFile != null) {

            filePath = preScriptFile.getPath();
        }

        String header = "[PreScriptAction:-------------------------------\n";

        StringBuffer sb = new StringBuffer(header);
        sb.append("no-op.=");
        sb.append(noOp);
        sb.append(", fileLoc=");
        sb.append(filePath);
        sb.append("\n");
        // A null file or any read error is appended as an error text; the dump is still returned.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(preScriptFile)))) {
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (java.lang.Exception e) {
            sb.append("Error reading file ");
            sb.append(e.getMessage());
        }

        sb.append("-----------------------------------------------]\n");
        return sb.toString();
    }

    /**
     * Manual driver: enables debug logging, runs process with sample rollback arguments, and
     * prints the dump.
     */
    public static void main(String[] args) {

        OLogger.setDebug(true);

        String fileLoc = "C:\\projects\\opatch\\patches\\300100\\custom\\scripts\\pre.bat";
        PreScriptAction preScriptAction = new PreScriptAction(fileLoc);
        preScriptAction.process("-rollback 132334", "rollback", "12345");

        String preScriptContent = preScriptAction.toString();
        System.out.println(preScriptContent);
    }

}
