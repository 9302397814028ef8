/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use. It runs every plug-in in the caller's thread and prompts
 * for nothing, so the blocking and silent flags are accepted and have no effect.
 */
package oracle.sysman.emCfg.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.CfwIdentifier;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IAggregateReference;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;

/**
 * The loaded aggregates, the streams that plug-ins write to, and the saving of instance state.
 */
public class CfwSession
{
    final boolean debug;
    final String oracleHome;
    private final File instanceDir;
    private final Map<String, Aggregate> aggregates = new LinkedHashMap<>();
    PrintStream out = System.out;
    PrintStream err = System.err;

    CfwSession(boolean debug, String oracleHome, File instanceDir)
    {
        this.debug = debug;
        this.oracleHome = oracleHome;
        this.instanceDir = instanceDir;
    }

    void add(Aggregate aggregate)
    {
        aggregates.put(aggregate.getSelfID(), aggregate);
    }

    public void registerStreams(PrintStream out, PrintStream err)
    {
        this.out = out;
        this.err = err;
    }

    /**
     * Writes the instance state of every loaded aggregate.
     */
    public void save() throws CfwException
    {
        instanceDir.mkdirs();
        for (Aggregate aggregate : aggregates.values())
        {
            File file = new File(instanceDir, aggregate.getSelfID() + ".properties");
            try (FileOutputStream os = new FileOutputStream(file))
            {
                aggregate.state().store(os, "instance state of aggregate " + aggregate.getSelfID());
            }
            catch (IOException e)
            {
                throw new CfwException("Cannot write " + file + ": " + e.getMessage());
            }
        }
    }

    public IAggregateReference getAggregateReference(CfwIdentifier ident) throws CfwException
    {
        Aggregate aggregate = aggregates.get(ident.getID());
        if (aggregate == null)
            throw new CfwException("Aggregate " + ident.getID() + " is not loaded");
        return aggregate;
    }

    public IAggregate getAggregate(IAggregateReference reference)
    {
        return (Aggregate) reference;
    }

    public IMicroStepState getMicroStepState(IMicroStepStateReference reference)
    {
        return (MicroStep) reference;
    }

    public void addProgressListener(IAggregateReference reference, CfwProgressListener listener)
    {
        ((Aggregate) reference).listeners.add(listener);
    }
}
