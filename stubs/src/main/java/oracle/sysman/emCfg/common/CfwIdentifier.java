/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.common;

/**
 * Names an object of the framework within a scope.
 */
public class CfwIdentifier
{
    private final String id;
    private final String scope;

    public CfwIdentifier(String id, String scope)
    {
        this.id = id;
        this.scope = scope;
    }

    public String getID()
    {
        return id;
    }
}
