package za.co.garvevan.spec.integration.parser;

import org.jdom.contrib.input.LineNumberSAXBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.input.SAXHandler;

/**
 * A factory class to create a <code>JDOM</code> <code>SAXBuilder</code> parser 
 * that has it's validation option set to false. 
 */
class SAXBuilderFactory {

	/**
	 * Creates a <code>SAXBuilder</code> with the validation option
	 * set to false.
	 * 
	 * @return the SAXBuilder parser object.
	 */
	public SAXBuilder create(){

		SAXBuilder parser = createSAXBuilder();

		// Validation is switched off after creation, whichever builder class was chosen.
		parser.setValidation(false);

		return parser;
	}

	protected  SAXBuilder createSAXBuilder() {
		SAXBuilder builder = null;
		try {
			// Class.forName throws when this class is not on the classpath, which leads to the
			// fallback.
			Class jdomFactory = Class.forName("org.jdom.JDOMFactory");
			Class[] params = new Class[] { jdomFactory };
			// Check if the constructor with the arg exists or not.
			// If it does 1.0 is in use.
			// If exception is thrown 1.0 is not in use.
			SAXHandler.class.getConstructor(params);
			// Reached only when the constructor check above succeeds.
			builder = new LineNumberSAXBuilder();
		}
		catch(Exception e) {
			// Any failure, including a missing constructor, falls back to the plain builder with
			// no line numbers.
			System.err.println("WARNING: Couldn't find JDOM 1.x runtime version. Line numbering is disabled.");
			builder = new SAXBuilder();
		}
		return builder;
	}
}
