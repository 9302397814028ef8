/*
 * Runs a patch's post script through sh, or through cmd on Windows, if the file existed at
 * construction. The top-level operation and patch ID are passed to it as environment entries, and
 * its return code is handed back. The constructor sets noOp once and process reads it; toString
 * dumps the script's contents.
 */
package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class PostScriptAction extends PatchAction {

    /**
     * Stays null when the no-argument constructor is used.
     */
    File postScriptFile = null;

    public PostScriptAction() {
    }

    /**
     * Existence is checked only here, so a script created after construction is not run. A null
     * path makes File throw, and the catch turns the action into a no-op.
     */
    public PostScriptAction(String postScriptLoc) {
        super(-1);
        try {
            postScriptFile = new File(postScriptLoc);
            if (!postScriptFile.exists()) {
                noOp = true;
            } else {
                noOp = false;
            }
        } catch (Exception e) {
            OLogger.debug(new StringBuffer("PostScriptAction::PostScriptAction(): IOException, set to no-op"));
            noOp = true;
        }
    }

    /**
     * Returns 0 without running anything when the action is a no-op or when Rules says not to
     * continue. Otherwise it returns the script's return code, which the caller must check,
     * because failure is only logged here.
     */
    public int process(String postOptions, String topLevelOperation, String topLevelPatchID) {

        boolean cont = oracle.opatch.Rules.SystemWrite_continue();
        if (noOp) {
            OLogger.debug(new StringBuffer("PostScriptAction::process() is a no-op"));
            return 0;
        } else {
            StringBuffer tmpB = new StringBuffer("Executing post script file: ");
            tmpB.append(postScriptFile.toString());
            OLogger.debug(tmpB);
        }

        // This check comes after the no-op test, so a missing script is logged as a no-op even in
        // this mode.
        if (!cont) {       // user requests continue without really performing the operations
            StringBuffer buff = new StringBuffer("REPORT: skips executing PostScriptAction::process()");
            OLogger.log(OLogger.FINEST, buff.toString());
            return 0;
        }

        // construct the system call
        oracle.opatch.SystemCall.ExecReturn ret = null;

        String[] systemCommand = new String[2];
        try {
            if (OPatchEnv.isWindows()) {
                // For example, options "-apply 12345" give "sh /dir/post.sh -apply 12345". A null
                // postOptions is appended as the text "null".
                systemCommand[0] = new StringBuffer().append("cmd /C ").append(postScriptFile.getCanonicalPath()).append(" ").append(postOptions).toString();
            } else {
                systemCommand[0] = new StringBuffer().append("sh ").append(postScriptFile.getCanonicalPath()).append(" ").append(postOptions).toString();
            }
        } catch (Exception e) {
            OLogger.error("OUI-67034", new Object[]{"getCanonicalPath", e.getMessage()});
        }
        // The script runs in its own directory; getParent returns null when the path has no parent
        // part.
        String runDir = postScriptFile.getParent();

        String[] envp = null;
        // Only the values that are present are exported. For example, "apply" and "12345" give
        // {"OPATCH_OPERATION=apply", "OPATCH_PATCHID=12345"}, and two nulls give an empty array.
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
        StringBuffer buff = new StringBuffer("Output of post script: ");
        buff.append(postScriptFile.toString());
        OLogger.debug(buff);
        Integer tmpI = new Integer(ret.getReturnCode());
        // Depending on isOK, the result is logged as error OUI-67021 or info OUI-67102. The code
        // is returned in both cases.
        if (!ret.isOK()) {
            OLogger.error("OUI-67021", new Object[]{ret.getErrorMessage(), tmpI.toString()});
        } else {
            OLogger.info("OUI-67102", new Object[]{systemCommand[0], ret.getNormalMessage(), tmpI.toString()});
        }

        return ret.getReturnCode();
    }

    /**
     * Shows the no-op flag and path, then the file's lines. A null file shows "n/a" as its path.
     */
    public String toString() {
        String filePath = "n/a";
        if (postScriptFile != null) {
            filePath = postScriptFile.getPath();
        }

        String header = "[PostScriptAction:------------------------------\n";

        StringBuffer sb = new StringBuffer(header);
        sb.append("no-op.=");
        sb.append(noOp);
        sb.append(", fileLoc=");
        sb.append(filePath);
        sb.append("\n");
        // Any failure to open or read, including a null file, is appended as text instead of
        // thrown.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(postScriptFile)))) {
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
     * Manual driver that turns on debug logging, runs process with sample arguments, and prints
     * the dump.
     */
    public static void main(String[] args) {

        OLogger.setDebug(true);

        String fileLoc = "C:\\projects\\opatch\\patches\\300100\\custom\\scripts\\post.bat";
        PostScriptAction postScriptAction = new PostScriptAction(fileLoc);
        postScriptAction.process("-apply 12345", "apply", "12345");

        String postScriptContent = postScriptAction.toString();
        System.out.println(postScriptContent);
    }
}
