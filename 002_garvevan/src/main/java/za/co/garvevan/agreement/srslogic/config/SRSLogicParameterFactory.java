/*
 * Reads named configuration values for the SRS logic component. Each getter passes a key constant
 * to the inherited getParameter, which resolves it in the context from getComponentContext, and
 * returns the string it finds. The instance is created on the first getInstance call; because
 * getInstance returns the interface type, a caller must cast to reach the directory getters.
 */
package za.co.garvevan.agreement.srslogic.config;

import java.io.Serializable;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.parameter.AbstractParameterFactory;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;

public class SRSLogicParameterFactory extends AbstractParameterFactory implements
        ParameterFactoryI, Serializable
{

    /**
     * The configuration has to define entries under these exact strings; getSpecTmpDir reads the
     * SPEC_TEMP_DIR key.
     */
    public static String PSD_XML_DIR = "PsdXmlDir";
    public static String SPEC_TEMP_DIR = "SpecTempDir";
    public static String SPEC_TARGET_DIR = "SpecTargetDir";
    public static String SRS_ORGANISATION = "party.organisation.srs";

    private static SRSLogicParameterFactory instance = null;

    private SRSLogicParameterFactory()
    {

    }

    public static ParameterFactoryI getInstance()
    {
        if (instance == null)
        {
            instance = new SRSLogicParameterFactory();
        }
        return instance;
    }

    public String getPsdXmlDir()
    {
        return getParameter(PSD_XML_DIR);
    }

    public String getSpecTmpDir()
    {
        return getParameter(SPEC_TEMP_DIR);
    }

    public String getSpecTargetDir()
    {
        return getParameter(SPEC_TARGET_DIR);
    }

    protected ComponentContextI getComponentContext() {
        return SRSLogicContext.getSRSLogicContext();
    }


}
