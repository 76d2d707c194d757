/*
 * Supplies the shared data source that the query classes in this package use, and turns a database
 * access failure into a SystemException.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.DBUtilities;
import za.co.garvevan.agreement.common.exceptions.UnableToAccessDatabaseException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

final class DataSourceUtil {
    private DataSourceUtil() { }

    public static DataSource getDataSource() throws SystemException {
        try {
            return DBUtilities.getDataSource();
        } catch (UnableToAccessDatabaseException e) {
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Failed to get the data source.", 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }
}
