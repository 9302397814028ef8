/*
 * Stand-in for the configuration framework, which is not in this repository: only what
 * EmCfgActionPerform and MyProgress use. It runs every plug-in in the caller's thread and prompts
 * for nothing, so the blocking and silent flags are accepted and have no effect.
 */
package oracle.sysman.emCfg.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import oracle.sysman.emCfg.common.CfwException;

/**
 * Loads aggregates from their descriptions, <oracleHome>/<descriptionPath>/<id>.properties,
 * and their instance state, <oracleHome>/<instancePath>/<id>.properties. An id without a
 * description is not loaded.
 */
public class CfwClient
{
    private final CfwSession session;

    private CfwClient(CfwSession session)
    {
        this.session = session;
    }

    public static CfwClient connect(boolean debug, String oracleHome, String descriptionPath,
                                    String instancePath, List aggregateIds) throws CfwException
    {
        File instanceDir = new File(oracleHome, instancePath);
        CfwSession session = new CfwSession(debug, oracleHome, instanceDir);
        for (Object id : aggregateIds)
        {
            File description = new File(new File(oracleHome, descriptionPath), id + ".properties");
            if (description.isFile())
                session.add(new Aggregate(session, (String) id, load(description),
                                          load(new File(instanceDir, id + ".properties"))));
        }
        return new CfwClient(session);
    }

    public CfwSession begin()
    {
        return session;
    }

    private static Properties load(File file) throws CfwException
    {
        Properties props = new Properties();
        if (file.isFile())
        {
            try (FileInputStream in = new FileInputStream(file))
            {
                props.load(in);
            }
            catch (IOException e)
            {
                throw new CfwException("Cannot read " + file + ": " + e.getMessage());
            }
        }
        return props;
    }
}
