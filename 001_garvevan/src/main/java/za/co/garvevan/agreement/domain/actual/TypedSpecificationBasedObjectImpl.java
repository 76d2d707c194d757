package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.LoggerFacadeFactory;

/**
 * Base of the structured actuals: a specification based object that always carries a type.
 * Subclasses supply the agreement object reference.
 */
public abstract class TypedSpecificationBasedObjectImpl extends OptionalTypedSpecificationBasedObjectImpl
		implements TypedSpecificationBasedObject {

	private transient LoggerFacade loggerFacade;

	/**
	 * Returns the logger facade, created on first use.
	 */
	protected LoggerFacade getLoggerFacade() {
		// The field is transient, so it is null after deserialization and rebuilt here. Two
		// threads may each build one; the last assignment wins.
		if (loggerFacade == null) {
			loggerFacade = LoggerFacadeFactory.getInstance().create();
		}
		return loggerFacade;
	}
}
