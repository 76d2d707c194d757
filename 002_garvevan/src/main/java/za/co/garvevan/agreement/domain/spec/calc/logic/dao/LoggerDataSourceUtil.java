/*
 * Supplies the DataSource used by the logger inserts. It turns UnableToAccessDatabaseException
 * into SystemException, so callers handle no checked exception.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.DBUtilities;
import za.co.garvevan.agreement.common.exceptions.UnableToAccessDatabaseException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public final class LoggerDataSourceUtil {

    /**
     * Private, so this holder of static helpers is never instantiated.
     */
    private LoggerDataSourceUtil() {
        // Shouldn't be called.
    }

    /**
     * Return an instance of the datasource.
     *
     * @return an instance of the datasource.
     */
    public static DataSource getDataSource() throws SystemException {   
        try {
            return DBUtilities.getDataSource();
        } catch (UnableToAccessDatabaseException e) {
            // Both logger constructors shown here get their DataSource through this call, so this
            // failure surfaces from the logger's construction.
            throw (SystemException) ExceptionUtils.getInstance().add(e,"Failed to get the data source.", 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }
    
 }
