/*
 * Stores the properties of a structured actual in table AGREEMENT.DummyAPHDPE keyed by the
 * actual's object id, overriding load, create, update and remove of
 * DefaultActualPersistencyHelper. Create reads six typed properties from the actual and inserts
 * them as seven columns, the amount being split into a decimal value and a currency code. Load
 * reads rows back by the same id but copies only the product reference into the actual. Update is
 * an empty override, remove deletes by id, and both searches are inherited and return an empty
 * list.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.ExceptionUtils;

public class DummyActualPersistencyHelper extends DefaultActualPersistencyHelper
{
    /**
     * The insert names no columns, so the eight placeholders must match the table's column order
     * exactly; the first takes the actual's id and casts it to a reference to the
     * AGMT.StructActual_t type.
     */
    private static final String SQL_CREATE_PROPERTIES  = "INSERT INTO AGREEMENT.DummyAPHDPE " +
                                                             "values (CAST( ? AS REF(AGMT.StructActual_t))," +
                                                                     " ?, " +  // PRODUCTREFERENCE
                                                                     "?, " +   // PREMIUMFREQUENCY
                                                                     "?, " +   // POLICYREFERENCE
                                                                     "?, " +   // POLICYSTARTDATE
                                                                     "?, " +   // MOVEMENTEFFECTIVEDATE
                                                                     "?, " +   // AMOUNT
                                                                     "?)";     // AMOUNTCURRCODE
    /**
     * Casts the stored key to BIGINT so it compares with the long object id bound by setLong.
     */
    private static final String SQL_LOAD_PROPERTIES    = "SELECT * " +
                                                             "FROM AGREEMENT.DummyAPHDPE " + 
                                                             " WHERE CAST(STRUCTUREDACT_ID AS BIGINT) = ?";
    private static final String SQL_UPDATE_PROPERTIES  = "UPDATE AGREEMENT.DummyAPHDPE " + 
                                                             "SET (PRODUCTREFERENCE = ?, " + 
                                                                  "PREMIUMFREQUENCY = ?, " + 
                                                                  "POLICYREFERENCE = ?, " + 
                                                                  "POLICYSTARTDATE = ?, " +  
                                                                  "MOVEMENTEFFECTIVEDATE = ?, "+
                                                                  "AMOUNT = ?, " + 
                                                                  "AMOUNTCURRCODE = ?, " + 
                                                                 ") " + 
                                                             "WHERE STRUCTUREDACT_ID = CAST( ? AS BIGINT)";
    /**
     * Here the bound value is cast instead of the column, so STRUCTUREDACT_ID is compared as
     * stored.
     */
    private static final String SQL_DELETE_PROPERTIES  = "DELETE FROM AGREEMENT.DummyAPHDPE " + 
                                                             "WHERE STRUCTUREDACT_ID = CAST( ? AS BIGINT)";
    

    public void loadPropertiesForStructuredActual(StructuredActualDO structuredActual, 
                                                  Connection connection) throws ActualPersistencyHelperException
    {
        ArrayList requestList = new ArrayList();

        try
        {
            // Runs on the caller's connection; nothing here commits.
            PreparedStatement ps = connection.prepareStatement(SQL_LOAD_PROPERTIES);

            ps.setLong(1, structuredActual.getObjectOid());
            ResultSet rs = ps.executeQuery();
            // Each matching row overwrites the product reference, so with several rows the last
            // one read wins, and with none the property keeps the value it had.
            while(rs.next())
            {
                // rs.getInt gives 0 for a SQL NULL, so a stored NULL product reference loads as
                // Integer 0, not null; the other stored columns are not read back.
                structuredActual.getPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE).setValue(new Integer(rs.getInt("PRODUCTREFERENCE")));
            }
        }
        catch(ConformanceTypeViolationException ctve)
        {
            // Each catch wraps its cause in ActualPersistencyHelperException with the same -1 and
            // ExceptionUtils.ERROR arguments, so callers see one exception type whatever failed.
            throw new ActualPersistencyHelperException("ConformanceType Exception while loading properties",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    ctve);
        }
        catch(KindNotFoundException knfe)
        {
            throw new ActualPersistencyHelperException("KindNotFound Exception while loading properties",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    knfe);
        }
        catch(SQLException sqle)
        {
            throw new ActualPersistencyHelperException("SQL Exception while loading properties",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    sqle);
        }
    }

    public void createPropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperException
    {
        try
        {
            // Every value is cast to the type its column needs; a property holding another type
            // makes the cast throw ClassCastException, which is not caught here.
            Integer productReference     = (Integer)structuredActual.getPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE).getValue();
            Integer premiumFrequency     = (Integer)structuredActual.getPropertyOfKind(PropertyKindEnumeration._PREMIUMFREQUENCY).getValue();
            Long policyReference         = (Long)   structuredActual.getPropertyOfKind(PropertyKindEnumeration._POLICYREFERENCE).getValue();
            java.sql.Date policyStartDate= (java.sql.Date) structuredActual.getPropertyOfKind(PropertyKindEnumeration._POLICYSTARTDATE).getValue();
            java.sql.Date movementEffectiveDate = (java.sql.Date) structuredActual.getPropertyOfKind(PropertyKindEnumeration._MOVEMENTEFFECTIVEDATE).getValue();
            CurrencyAmount amount        = (CurrencyAmount)structuredActual.getPropertyOfKind(PropertyKindEnumeration._AMOUNT).getValue();
            
            // Prepared only after all six values are read, so a failed lookup leaves the database
            // untouched.
            PreparedStatement ps = connection.prepareStatement(SQL_CREATE_PROPERTIES);

            // Binds the object id into the REF cast of the first placeholder.
            ps.setLong(1, structuredActual.getObjectOid());

            // An absent property is bound with setNull and the column's SQL type, since the
            // primitive setters cannot take null; for example a null premium frequency writes NULL
            // into placeholder 3.
            if (productReference != null)
                ps.setInt(2, productReference.intValue());
            else
                ps.setNull(2, java.sql.Types.INTEGER);

            if (premiumFrequency != null)
                ps.setInt(3, premiumFrequency.intValue());
            else
                ps.setNull(3, java.sql.Types.INTEGER);

            if (policyReference != null)
                ps.setInt(4, policyReference.intValue());
            else
                ps.setNull(4, java.sql.Types.INTEGER);

            if (policyStartDate != null)
                ps.setDate(5, policyStartDate);
            else
                ps.setNull(5, java.sql.Types.DATE);

            if (movementEffectiveDate != null)
                ps.setDate(6, movementEffectiveDate);
            else
                ps.setNull(6, java.sql.Types.DATE);

            // Amount and currency code are set or cleared together: an amount of 100.00 binds
            // 100.00 to placeholder 7 and the currency code's oid to placeholder 8, while a null
            // amount writes NULL into both.
            if (amount != null)
            {
                ps.setBigDecimal(7, amount.getValue());
                ps.setInt(8, amount.getCurrencyCode().getOid());
            }
            else
            {
                ps.setNull(7, java.sql.Types.DECIMAL);
                ps.setNull(8, java.sql.Types.SMALLINT);
            }

            // Inserts one row per call; nothing here looks for an existing row with the same id,
            // so a second create for one actual attempts a second insert, which succeeds or fails
            // according to the table's keys.
            ps.execute();
        }
        catch (KindNotFoundException knfe)
        {
            // Wraps a KindNotFoundException from the property lookups, raised before any SQL has
            // run.
            throw new ActualPersistencyHelperException("Expected kind not found",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    knfe);
        }
        catch(SQLException sqle)
        {
            throw new ActualPersistencyHelperException("SQL Exception while creating properties",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    sqle);
        }
    }

    /**
     * Left empty, so an update through this helper writes nothing and leaves the stored row as it
     * was.
     */
    public void updatePropertiesForStructuredActual(StructuredActualDO  structuredActual,
                                                    Connection          connection) throws ActualPersistencyHelperException
    {
    }

    /**
     * Deletes every row stored for the id; an id with no rows deletes nothing and raises no error.
     */
    public void removePropertiesForStructuredActual(long       structuredActualId,
                                                     Connection connection) throws ActualPersistencyHelperException
    {
        try
        {
            PreparedStatement ps = connection.prepareStatement(SQL_DELETE_PROPERTIES);

            // Binds the id as a long, which the SQL casts to BIGINT.
            ps.setLong(1, structuredActualId);
            ps.execute();
        }
        catch(SQLException sqle)
        {
            throw new ActualPersistencyHelperException("SQL Exception while deleting properties",
                                                    -1,
                                                    ExceptionUtils.ERROR,
                                                    sqle);
        }
    }
}
