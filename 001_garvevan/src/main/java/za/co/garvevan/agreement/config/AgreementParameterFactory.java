package za.co.garvevan.agreement.config;

import java.io.Serializable;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.parameter.AbstractParameterFactory;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;

/**
 * <b>Description:</b> This class is responsible for returning a singleton instance of the default
 * parameter or a named parameter, that is used for storing properties
 * <br><br>
 */
public class AgreementParameterFactory
    extends AbstractParameterFactory
    implements ParameterFactoryI, Serializable {

    /* directory parameter names */
    public static String PSD_XML_DIR = "PsdXmlDir";
    /**
     * These are the parameter keys read through getParameter. The fields are public and non-final,
     * so reassigning one redirects the lookup.
     */
    public static String SPEC_TEMP_DIR = "SpecTempDir";

    public static String SPEC_TARGET_DIR = "SpecTargetDir";

    private static AgreementParameterFactory instance = null;

    private AgreementParameterFactory() {

    }

    /**
     * This is a lazy, unsynchronized singleton. Concurrent first calls may create more than one
     * instance.
     */
    public static ParameterFactoryI getInstance() {

        if (instance == null) {

            instance = new AgreementParameterFactory();

        }
        return instance;

    }

    /**
	 * @return Returns the psdXmlDir.
	 */
	public String getPsdXmlDir() {
		return getParameter(PSD_XML_DIR);
	}

	/**
	 * The method name says Tmp while the key says Temp. Both refer to the same parameter.
	 */
	public String getSpecTmpDir() {
		return getParameter(SPEC_TEMP_DIR);
	}

	public String getSpecTargetDir() {
		return getParameter(SPEC_TARGET_DIR);
	}

// implementation of remaining methods covered by baseclass.

    protected ComponentContextI getComponentContext() {

        // Parameter values are read from the agreement context.
        return AgreementContext.getAgreementContext();

    }

}
