package oracle.opatch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Runs external commands.
 */
public class SystemCall {

    /**
     * Result of a command: exit code, standard output and standard error.
     */
    public static class ExecReturn {
        private int returnCode;
        private String normalMessage;
        private String errorMessage;

        ExecReturn(int returnCode, String normalMessage, String errorMessage) {
            this.returnCode = returnCode;
            this.normalMessage = normalMessage;
            this.errorMessage = errorMessage;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public boolean isOK() {
            return returnCode == 0;
        }

        public String getNormalMessage() {
            return normalMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Runs the command line that the non-null elements of command make up,
     * with exactly the environment envp, in runDir, and waits for it. A
     * command that can't be started returns -1 with the reason as its error.
     */
    public static ExecReturn runtimeExec(String[] command, String[] envp, String runDir) {
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < command.length; i++) {
            if (command[i] != null) {
                line.append(command[i]).append(" ");
            }
        }
        try {
            Process proc = Runtime.getRuntime().exec(line.toString(), envp,
                                                     runDir == null ? null : new File(runDir));
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            Thread errReader = new Thread(() -> {
                try {
                    proc.getErrorStream().transferTo(err);
                } catch (IOException e) {
                    // the error output ends here
                }
            });
            errReader.start();
            String out = new String(proc.getInputStream().readAllBytes());
            int code = proc.waitFor();
            errReader.join();
            return new ExecReturn(code, out, err.toString());
        } catch (Exception e) {
            return new ExecReturn(-1, "", String.valueOf(e.getMessage()));
        }
    }
}
