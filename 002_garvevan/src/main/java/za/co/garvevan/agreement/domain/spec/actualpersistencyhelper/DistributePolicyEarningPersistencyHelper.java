/*
 * Reads, creates, updates, removes and searches the stored distribute policy earnings properties
 * of a structured actual by passing the caller's JDBC Connection to an AphdpeCrud instance. Each
 * method builds its own AphdpeCrud, so no state is shared between calls or threads through this
 * class. The connection is handed on but never opened, committed or closed here, so the caller
 * controls the transaction. Each checked SQLException or FinderException is rethrown as an
 * ActualPersistencyHelperException through ExceptionUtils.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Distribute Policy Earnings persistency helper.
 */
public class DistributePolicyEarningPersistencyHelper implements AbstractActualPersistencyHelper {

	/**
	 * Fills the given structured actual with its stored properties, passing the object itself to
	 * the CRUD read rather than just its id.
	 */
	public void loadPropertiesForStructuredActual(StructuredActualDO structuredActual, Connection connection)
			throws ActualPersistencyHelperException {
		try {
			// A new CRUD object per call keeps this helper stateless; the other methods follow the
			// same pattern.
			AphdpeCrud crud = new AphdpeCrud();
			crud.read(structuredActual, connection);
		} catch (SQLException sqle) {
			// ExceptionUtils builds the wrapper from the SQLException, a message with the object
			// id, the value 0, the ERROR level and the target class, and the result is cast so the
			// method only throws its declared type.
			throw (ActualPersistencyHelperException) ExceptionUtils.getInstance().add(sqle,
					"Failed to load distribute policy earnings properties. Id: " + structuredActual.getObjectOid(), 0, ExceptionUtils.ERROR,
					ActualPersistencyHelperException.class);
		}
	}

	/**
	 * Writes the properties held on the structured actual as new stored data; a database failure
	 * surfaces as ActualPersistencyHelperException, not SQLException.
	 */
	public void createPropertiesForStructuredActual(StructuredActualDO structuredActual, Connection connection)
			throws ActualPersistencyHelperException {
		try {
			AphdpeCrud crud = new AphdpeCrud();
			crud.create(structuredActual, connection);
		} catch (SQLException sqle) {
			throw (ActualPersistencyHelperException) ExceptionUtils.getInstance().add(sqle,
					"Failed to create distribute policy earnings properties. Id: " + structuredActual.getObjectOid(), 0, ExceptionUtils.ERROR,
					ActualPersistencyHelperException.class);
		}
	}

	/**
	 * Stores the current property values of the structured actual through the CRUD update, using
	 * the caller's connection.
	 */
	public void updatePropertiesForStructuredActual(StructuredActualDO structuredActual, Connection connection)
			throws ActualPersistencyHelperException {
		try {
			AphdpeCrud crud = new AphdpeCrud();
			crud.update(structuredActual, connection);
		} catch (SQLException sqle) {
			throw (ActualPersistencyHelperException) ExceptionUtils.getInstance().add(sqle,
					"Failed to update distribute policy earnings properties. Id: " + structuredActual.getObjectOid(), 0, ExceptionUtils.ERROR,
					ActualPersistencyHelperException.class);
		}
	}

	/**
	 * Takes only the numeric id, not the object, so properties can be removed without loading the
	 * actual first.
	 */
	public void removePropertiesForStructuredActual(long structuredActualId, Connection connection) throws ActualPersistencyHelperException {
		try {
			AphdpeCrud crud = new AphdpeCrud();
			crud.delete(structuredActualId, connection);
		} catch (SQLException sqle) {
			throw (ActualPersistencyHelperException) ExceptionUtils.getInstance().add(sqle,
					"Failed to reomve distribute policy earnings properties. Id: " + structuredActualId, 0, ExceptionUtils.ERROR,
					ActualPersistencyHelperException.class);
		}
	}

	/**
	 * Returns the CRUD result directly, as a raw Collection, for request references matching the
	 * kinds, property specs and values, three date ranges and the restriction.
	 */
	public Collection findRequestReferencesByProperties(int requestKinds[], int targetActualKinds[], PropertySpecDO[] propertySpecs,
			Object[] propertyValues, java.sql.Date requestedDateFrom, java.sql.Date requestedDateTo, java.sql.Date requestDateFrom,
			java.sql.Date requestDateTo, java.sql.Date executedDateFrom, java.sql.Date executedDateTo, RestrictionEnumeration restriction,
			Connection connection) throws ActualPersistencyHelperException {
		try {
			AphdpeCrud crud = new AphdpeCrud();
			return crud.findBy(requestKinds, targetActualKinds, propertySpecs, propertyValues, requestedDateFrom, requestedDateTo,
					requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, restriction, connection);
		} catch (javax.ejb.FinderException fe) {
			throw (ActualPersistencyHelperException) ExceptionUtils.getInstance().add(fe,
					"Failed to query distribute policy earnings properties for request references. ", 0, ExceptionUtils.ERROR,
					ActualPersistencyHelperException.class);
		}
	}

	/**
	 * Same search as the overload above, plus a topAgreement reference that is passed on to the
	 * matching CRUD findBy.
	 */
	public Collection findRequestReferencesByProperties(int requestKinds[], int targetActualKinds[], PropertySpecDO[] propertySpecs,
			Object[] propertyValues, java.sql.Date requestedDateFrom, java.sql.Date requestedDateTo, java.sql.Date requestDateFrom,
			java.sql.Date requestDateTo, java.sql.Date executedDateFrom, java.sql.Date executedDateTo, AgreementObjectReference topAgreement,
			RestrictionEnumeration restriction, Connection connection) throws ActualPersistencyHelperException {
		try {
			AphdpeCrud crud = new AphdpeCrud();
			return crud.findBy(requestKinds, targetActualKinds, propertySpecs, propertyValues, requestedDateFrom, requestedDateTo,
					requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, topAgreement, restriction, connection);
		} catch (javax.ejb.FinderException fe) {
			throw (ActualPersistencyHelperException) ExceptionUtils.getInstance().add(fe,
					"Failed to query distribute policy earnings properties for request references. ", 0, ExceptionUtils.ERROR,
					ActualPersistencyHelperException.class);
		}
	}
}
