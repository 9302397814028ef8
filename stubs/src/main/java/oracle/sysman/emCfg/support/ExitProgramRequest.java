/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.support;

/**
 * Ends the program with an exit code. An Error, so that handlers of Exception pass it on to the
 * one that ends the program.
 */
public class ExitProgramRequest extends Error
{
    private final int exitCode;

    public ExitProgramRequest(int exitCode)
    {
        super("exit " + exitCode);
        this.exitCode = exitCode;
    }

    public int getExitCode()
    {
        return exitCode;
    }
}
