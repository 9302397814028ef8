/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use.
 */
package oracle.sysman.emCfg.client;

import java.util.Properties;

import oracle.sysman.emCfg.common.IPlugIn;
import oracle.sysman.emCfg.common.IPlugInReference;

/**
 * A plug-in as its aggregate's description gives it: display name, mode and command.
 */
class PlugIn implements IPlugIn, IPlugInReference
{
    private final String id;
    private final String name;
    final String mode;
    final String command;

    PlugIn(String id, Properties description)
    {
        this.id = id;
        this.name = description.getProperty("plugin." + id + ".name", id);
        this.mode = description.getProperty("plugin." + id + ".mode", "recommended").trim();
        this.command = description.getProperty("plugin." + id + ".command");
    }

    public String getSelfID()
    {
        return id;
    }

    public String getLocalizedDisplayName()
    {
        return name;
    }
}
