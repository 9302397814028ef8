/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.support;

/**
 * Command-line options of the form -name [value].
 */
public class Arguments
{
    private final String[] args;

    public Arguments(String[] args)
    {
        this.args = args;
    }

    private int indexOf(String name)
    {
        for (int i = 0; i < args.length; i++)
            if (args[i].equals("-" + name))
                return i;
        return -1;
    }

    public boolean contains(String name)
    {
        return indexOf(name) >= 0;
    }

    /**
     * The word after -name; "" when -name is last or followed by another option; null when
     * -name is absent.
     */
    public String getString(String name)
    {
        int i = indexOf(name);
        if (i < 0)
            return null;
        if (i + 1 == args.length || args[i + 1].startsWith("-"))
            return "";
        return args[i + 1];
    }
}
