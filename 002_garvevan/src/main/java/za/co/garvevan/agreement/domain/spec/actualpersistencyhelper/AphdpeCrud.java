/*
 * Maps DPE structured actuals to and from single rows of agreement.aphdpe over plain JDBC, keyed
 * by the actual's object id stored in structuredact_id. The create, update, read and delete
 * methods each prepare one statement on a caller-supplied connection, bind or read every property
 * kind in a fixed order, and close their statement before returning; the caller owns the
 * connection and any transaction. Writes go through setValue, which picks the JDBC setter from the
 * runtime type of each value. Reads go through populateActual, setPropertyValue and readValue,
 * which turn each column back into a typed value. The two findBy overloads build SQL with
 * FindSqlBuilder and hand it to executeFinder, which returns object references instead of loaded
 * actuals.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Vector;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOBean;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.flyweight.FlyWeightException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This class performs crud operations on the aphdpe table for DPE structured actuals.
 */
class AphdpeCrud {

    /**
     * Column list and placeholders for the insert: 52 columns, 52 markers. Placeholder N is bound
     * by the setValue call with index N in create, so adding a column means adding a name here,
     * one more marker, a setValue call at the matching index, and the same column in READ_SQL,
     * UPDATE_SQL and readValue. The three currency amounts each take two adjacent columns, value
     * then code.
     */
    private static String CREATE_SQL = "insert into agreement.aphdpe " +
        "(structuredact_id, " +
        "productreference, " +
        "premiumfrequency, " +
        "policyreference, " +
        "policystartdate, " +
        "contincrind, " +
        "movementeffdate, " +
        "amount, " +
        "amountcurrcode, " +
        "movementcode, " +
        "entryref, " +
        "secentryref, " +
        "substatus, " +
        "numberofmonths, " +
        "ssfamount, " +
        "ssfamcurrcode, " +
        "allocamount, " +
        "allocamcurrcode, " +
        "dpetype, " +
        "cionbalanceind, " +
        "growthpensionind, " +
        "distributionfactor, " +
        "distributionkind, " +
        "lifeassured, " +
        "benefitType, " +
        "description, " +
        "commissionDiscountFactor, " +
        "guardBankFundCode, " +
        "compassTransactionCode, " +
        "compassMovementTransactionCode," +
        "originalAmount, " +
        "originalAmountCurrCode, " +
        "policyinforceind, " +
        "glcompcode, " +
        "commissionfrequency, " +
        "sourcesysref, " +
        "busunit," +
        "aqcCode, " +
        "aqcIndex, " + 
        "uploadDate, " +
        "enhancementFactor," +
        "commissionterm , " +
        "maximumcommissionterm, " + 
        "upfrontcommissionpercentage, " +
        "templatedistributionfactor," +
        "commissionKind, " +
        "executedTimestamp," +
        "batchId, " +
        "lineNumber, " +
       "guaranteeSelected, " +
        "investmentSource," +
       "benefitgroup) " +
        "values (" +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?)";

    /**
     * Selects the 51 data columns, without the id, for one actual. readValue reads them by name,
     * so their order here need not match populateActual. The id is compared after casting to
     * bigint, and the Long bound by read is compared against that. The trailing with ur asks the
     * database for uncommitted-read isolation for this select.
     */
    private final static String READ_SQL="select " + 
        "productreference, " +
        "premiumfrequency, " +
        "policyreference, " +
        "policystartdate, " +
        "contincrind, " +
        "movementeffdate, " +
        "amount, " +
        "amountcurrcode, " +
        "movementcode, " +
        "entryref, " +
        "secentryref, " +
        "substatus, " +
        "numberofmonths, " +
        "ssfamount, " +
        "ssfamcurrcode, " +
        "allocamount, " +
        "allocamcurrcode, " +
        "dpetype, " +
        "cionbalanceind, " +
        "growthpensionind, " +
        "distributionfactor, " +
        "distributionkind, " +
        "lifeassured, " +
        "benefitType, " +
        "description, " +
        "commissionDiscountFactor, " +
        "guardBankFundCode, " +
        "compassTransactionCode, " +
        "compassMovementTransactionCode, " +
        "originalAmount, " +
        "originalAmountCurrCode, " +
        "policyinforceind, " +
        "glcompcode, " +
        "commissionfrequency," +
        "sourcesysref, " +
        "busunit," + 
        "aqcCode, " +
        "aqcIndex, " +
        "uploadDate, " +
        "enhancementFactor," +
        "commissionterm , " +
        "maximumcommissionterm, " +
        "upfrontcommissionpercentage, " +
        "templatedistributionfactor, " +
        "commissionKind, " +
        "executedTimestamp, " +
        "batchId, " +
        "lineNumber, " +
        "guaranteeSelected, " +
        "investmentSource," +
        "benefitgroup " +
        "from agreement.aphdpe " +
        "where cast(structuredact_id as bigint)=? with ur";

    /**
     * Sets the same 51 data columns as CREATE_SQL, in the same order but shifted down by one index
     * because the id is not among them; the id is the 52nd and last parameter, bound in the WHERE
     * clause. The setValue indexes in update depend on this order.
     */
    private static String UPDATE_SQL="update agreement.aphdpe set " + 
        "productreference=?, " +
        "premiumfrequency=?, " +
        "policyreference=?, " +
        "policystartdate=?, " +
        "contincrind=?, " +
        "movementeffdate=?, " +
        "amount=?, " +
        "amountcurrcode=?, " +
        "movementcode=?, " +
        "entryref=?, " +
        "secentryref=?, " +
        "substatus=?, " +
        "numberofmonths=?, " +
        "ssfamount=?, " +
        "ssfamcurrcode=?, " +
        "allocamount=?, " +
        "allocamcurrcode=?, " +
        "dpetype=?, " +
        "cionbalanceind=?, " +
        "growthpensionind=?, " +
        "distributionfactor=?, " +
        "distributionkind=?, " +
        "lifeassured=?, " +
        "benefitType=?, " +
        "description=?, " +
        "commissionDiscountFactor=?, " +
        "guardBankFundCode=?, " +
        "compassTransactionCode=?, " +
        "compassMovementTransactionCode=?,"+
        "originalAmount=?, " +
        "originalAmountCurrCode=?, " +
        "policyinforceind=?, " +
        "glcompcode=?, " +
        "commissionfrequency=?, " +
        "sourcesysref=?, " +
        "busunit=?," +
        "aqcCode = ?, " +
        "aqcIndex=?, " +
        "uploadDate=?, " +
        "enhancementFactor=?," +
        "commissionterm=? , " +
        "maximumcommissionterm=?, " +
        "upfrontcommissionpercentage=?, " +
        "templatedistributionfactor=?," +
        "commissionKind=?, " +
        "executedTimestamp=?, " +
        "batchId=?, " +
        "lineNumber=?, " +
        "guaranteeSelected = ?, " +
        "investmentSource = ?," +
        "benefitgroup = ?" +
        "where cast(structuredact_id as bigint)=?";
        
    /**
     * Removes the row whose id, cast to bigint, equals the single bound parameter.
     */
    private static String DELETE_SQL = "delete from agreement.aphdpe where cast(structuredact_id as bigint)=?";

    /**
     * Inserts a new row into the aphdpe table, using the specified connection
     *
     * @param structuredActual the structured actual for which to insert a row of data.
     */
    public int create(StructuredActualDO structuredActual, Connection conn)
    throws SQLException {
        // Declared outside the try so that the finally block can close the statement even when a
        // property lookup throws halfway through the bindings.
        PreparedStatement pstmntCreate = null;
        try {

            pstmntCreate = conn.prepareStatement(CREATE_SQL);
            // Parameter 1 is the row key. The object id is boxed as a Long so that setValue binds
            // it with setLong.
            setValue(pstmntCreate, 1, new Long(structuredActual.getObjectOid()),false);
            setValue(pstmntCreate, 2, structuredActual.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE).getValue(),false);
            setValue(pstmntCreate, 3, structuredActual.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY).getValue(),false);
            setValue(pstmntCreate, 4, structuredActual.getPropertyOfKind(PropertyKind.POLICY_REFERENCE).getValue(),false);
            setValue(pstmntCreate, 5, structuredActual.getPropertyOfKind(PropertyKind.POLICY_START_DATE).getValue(),false);
            setValue(pstmntCreate, 6, structuredActual.getPropertyOfKind(PropertyKind.CONTRIBUTION_INCREASE_IND).getValue(),false);
            setValue(pstmntCreate, 7, structuredActual.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE).getValue(),false);
            setValue(pstmntCreate, 8, structuredActual.getPropertyOfKind(PropertyKind.AMOUNT).getValue(),false);
            // Each currency amount is bound twice from the same value: first with isCurrencyCode
            // false, which writes the amount scaled to 5 places, then with true, which writes the
            // currency's oid into the code column. A null amount writes NULL to both columns.
            setValue(pstmntCreate, 9, structuredActual.getPropertyOfKind(PropertyKind.AMOUNT).getValue(),true);
            setValue(pstmntCreate, 10, structuredActual.getPropertyOfKind(PropertyKind.MOVEMENT_CODE).getValue(),false);
            setValue(pstmntCreate, 11, structuredActual.getPropertyOfKind(PropertyKind.ENTRY_REFERENCE).getValue(),false);
            setValue(pstmntCreate, 12, structuredActual.getPropertyOfKind(PropertyKind.SECONDARY_ENTRY_REFERENCE).getValue(),false);
            setValue(pstmntCreate, 13, structuredActual.getPropertyOfKind(PropertyKind.SUB_STATUS).getValue(),false);
            setValue(pstmntCreate, 14, structuredActual.getPropertyOfKind(PropertyKind.NUMBER_OF_MONTHS).getValue(),false);
            setValue(pstmntCreate, 15, structuredActual.getPropertyOfKind(PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT).getValue(),false);
            setValue(pstmntCreate, 16, structuredActual.getPropertyOfKind(PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT).getValue(),true);
            setValue(pstmntCreate, 17, structuredActual.getPropertyOfKind(PropertyKind.ALLOCATED_AMOUNT).getValue(),false);
            setValue(pstmntCreate, 18, structuredActual.getPropertyOfKind(PropertyKind.ALLOCATED_AMOUNT).getValue(),true);
            setValue(pstmntCreate, 19, structuredActual.getPropertyOfKind(PropertyKind.DPE_TYPE).getValue(),false);
            setValue(pstmntCreate, 20, structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_BALANCE_IND).getValue(),false);
            setValue(pstmntCreate, 21, structuredActual.getPropertyOfKind(PropertyKind.GROWTH_PENSION_INDICATOR).getValue(),false);
            setValue(pstmntCreate, 22, structuredActual.getPropertyOfKind(PropertyKind.DISTRIBUTION_FACTOR).getValue(),false);
            setValue(pstmntCreate, 23, structuredActual.getPropertyOfKind(PropertyKind.DISTRIBUTION_KIND).getValue(),false);
            setValue(pstmntCreate, 24, structuredActual.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME).getValue(),false);
            setValue(pstmntCreate, 25, structuredActual.getPropertyOfKind(PropertyKind.BENEFITTYPE).getValue(),false);
            setValue(pstmntCreate, 26, structuredActual.getPropertyOfKind(PropertyKind.DESCRIPTION).getValue(),false);
            setValue(pstmntCreate, 27, structuredActual.getPropertyOfKind(PropertyKind.COMMISSIONDISCOUNTFACTOR).getValue(),false);
            setValue(pstmntCreate, 28, structuredActual.getPropertyOfKind(PropertyKind.GUARDBANKFUNDCODE).getValue(),false);
            setValue(pstmntCreate, 29, structuredActual.getPropertyOfKind(PropertyKind.COMPASSTRANSACTIONCODE).getValue(),false);
            setValue(pstmntCreate, 30, structuredActual.getPropertyOfKind(PropertyKind.COMPASSMOVEMENTTRANSACTIONCODE).getValue(),false);
            setValue(pstmntCreate, 31, structuredActual.getPropertyOfKind(PropertyKind.ORIGINALAMOUNT).getValue(),false);
            setValue(pstmntCreate, 32, structuredActual.getPropertyOfKind(PropertyKind.ORIGINALAMOUNT).getValue(),true);
            setValue(pstmntCreate, 33, structuredActual.getPropertyOfKind(PropertyKind.POLICYINFORCEINDICATOR).getValue(),false);
            setValue(pstmntCreate, 34, structuredActual.getPropertyOfKind(PropertyKind.GLCOMPANYCODE).getValue(),false);
            setValue(pstmntCreate, 35, structuredActual.getPropertyOfKind(PropertyKind.COMMISSIONFREQUENCY).getValue(),false);
            setValue(pstmntCreate, 36, structuredActual.getPropertyOfKind(PropertyKind.SOURCESYSTEMREFERENCE).getValue(),false);
            setValue(pstmntCreate, 37, structuredActual.getPropertyOfKind(PropertyKind.BUSINESSUNIT).getValue(),false);
            setValue(pstmntCreate, 38, structuredActual.getPropertyOfKind(PropertyKind.ADVISORQUALITYCODE).getValue(),false);
            setValue(pstmntCreate, 39, structuredActual.getPropertyOfKind(PropertyKind.AQCINDEX).getValue(),false);
            setValue(pstmntCreate, 40, structuredActual.getPropertyOfKind(PropertyKind.UPLOADDATE).getValue(),false);
            setValue(pstmntCreate, 41, structuredActual.getPropertyOfKind(PropertyKind.ENHANCEMENTFACTOR).getValue(),false);
            setValue(pstmntCreate, 42, structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_TERM).getValue(),false);
            setValue(pstmntCreate, 43, structuredActual.getPropertyOfKind(PropertyKind.MAXIMUM_COMMISSION_TERM).getValue(),false);
            setValue(pstmntCreate, 44, structuredActual.getPropertyOfKind(PropertyKind.UPFRONT_COMMISSION_PERCENTAGE).getValue(),false);
            setValue(pstmntCreate, 45, structuredActual.getPropertyOfKind(PropertyKind.TEMPLATE_DISTRIBUTION_FACTOR).getValue(),false);
            setValue(pstmntCreate, 46, structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_KIND).getValue(),false);
            // The executed timestamp does not come straight from the property.
            // getExecutedTimestamp falls back to the request's executed date when the property is
            // empty.
            setValue(pstmntCreate, 47, getExecutedTimestamp(structuredActual),false);
            setValue(pstmntCreate, 48, structuredActual.getPropertyOfKind(PropertyKind.BATCHID).getValue(),false);
            setValue(pstmntCreate, 49, structuredActual.getPropertyOfKind(PropertyKind.LINENUMBER).getValue(),false);
            setValue(pstmntCreate, 50, structuredActual.getPropertyOfKind(PropertyKind.GUARANTEESELECTED).getValue(),false);
            setValue(pstmntCreate, 51, structuredActual.getPropertyOfKind(PropertyKind.INVESTMENTSOURCE).getValue(),false);
            setValue(pstmntCreate, 52, structuredActual.getPropertyOfKind(PropertyKind.BENEFITGROUP).getValue(),false);
            // executeUpdate returns the number of rows inserted, and the caller receives that
            // count unchanged.
            int recordcount = pstmntCreate.executeUpdate();
            return recordcount;
        } catch (KindNotFoundException knfe) {
            // A missing property kind is wrapped as a SystemException through ExceptionUtils, with
            // the object id in the message. A SQLException from the driver is not caught here and
            // reaches the caller as it is.
            throw (SystemException)
            ExceptionUtils.getInstance().add(knfe,
                "Error retrieving property values for a create from request id: " +
                structuredActual.getObjectOid(),
                0, ExceptionUtils.ERROR, SystemException.class);
        } finally {
            // The statement is closed on every path, including after a wrapped exception. A
            // failure in close itself propagates as a SQLException.
            if (pstmntCreate != null) {
                // close work objects.
                pstmntCreate.close();
            }
        }
        
    }


    /**
     * Returns the EXECUTED_TIMESTAMP property when it holds a value; otherwise it returns the
     * executed date of a RequestDO or RequestDOBean converted to a Timestamp, and null when
     * neither gives a value. Both create and update call this, so the stored column follows the
     * same fallback on insert and on update.
     */
    protected Timestamp getExecutedTimestamp(StructuredActualDO structuredActual) throws KindNotFoundException {
        // The cast requires the property value to be a Timestamp or null. Any other type fails
        // here with a ClassCastException.
        Timestamp ret = (Timestamp)structuredActual.getPropertyOfKind(PropertyKind.EXECUTED_TIMESTAMP).getValue();
        Date executedDate = null;
        // The fallback is only consulted when the property is null. If the property has a value,
        // executedDate stays null and the property's timestamp is returned untouched.
        if (ret == null && structuredActual instanceof RequestDO){
            executedDate = ((RequestDO)structuredActual).getExecutedDate();
        } else if (ret == null && structuredActual instanceof RequestDOBean){
            executedDate = ((RequestDOBean)structuredActual).getExecutedDate();
        }
        // Example: the property is null and the RequestDO's executed date holds 1000 ms past the
        // epoch. The result is then a Timestamp of 1000 ms, with the same instant and a zero
        // nanosecond part.
        if (executedDate != null){
            ret  = new Timestamp(executedDate.getTime());
        }
        return ret;
    }

    /**
     * Finds instances of type DPE based on the specified criteria.
     * Returns a colleciton of AgreementObjectReference instances.
     */
    public Collection findBy(
        int[] requestKinds,
        int[] targetActualKinds,
        PropertySpecDO[] propertySpecs,
        Object[] propertyValues,
        Date requestedDateFrom,
        Date requestedDateTo,
        Date requestDateFrom,
        Date requestDateTo,
        Date executedDateFrom,
        Date executedDateTo,
        RestrictionEnumeration restriction,
        Connection connection)
    throws FinderException {
        // A fresh builder is created per call, so no query state is shared between finds. The SQL
        // it returns is run without parameters.
        FindSqlBuilder sqlBuilder = new FindSqlBuilder();
        String sql = sqlBuilder.getSql(
            requestKinds,
            targetActualKinds,
            propertySpecs,
            propertyValues,
            requestedDateFrom,
            requestedDateTo,
            requestDateFrom,
            requestDateTo,
            executedDateFrom,
            executedDateTo,
            restriction
        );
        
        // The builder's SQL must return columns named type_id, id and specification_id, because
        // executeFinder reads each row by those names.
        return executeFinder(connection, sql);
    }

    /**
     * Finds instances of type DPE based on the specified criteria.
     * Returns a colleciton of AgreementObjectReference instances.
     */
    public Collection findBy(
        int[] requestKinds,
        int[] targetActualKinds,
        PropertySpecDO[] propertySpecs,
        Object[] propertyValues,
        Date requestedDateFrom,
        Date requestedDateTo,
        Date requestDateFrom,
        Date requestDateTo,
        Date executedDateFrom,
        Date executedDateTo,
        AgreementObjectReference topAgreement,
        RestrictionEnumeration restriction,
        Connection connection)
    throws FinderException {
        // Same as the other overload, but topAgreement is also passed to the builder as its last
        // argument.
        FindSqlBuilder sqlBuilder = new FindSqlBuilder();
        String sql = sqlBuilder.getSql(
            requestKinds,
            targetActualKinds,
            propertySpecs,
            propertyValues,
            requestedDateFrom,
            requestedDateTo,
            requestDateFrom,
            requestDateTo,
            executedDateFrom,
            executedDateTo,
            restriction,
            topAgreement
        );
        // Shares executeFinder, so the same column-name requirements apply to this SQL.
        return executeFinder(connection, sql);
    }

    /**
     * Runs a complete SQL string with a plain Statement and turns each row into an
     * AgreementObjectReference. No rows gives an empty collection, not null. Any SQLException is
     * reported as a FinderException whose message carries the driver message and the full SQL
     * text.
     */
    private Collection <AgreementObjectReference>executeFinder(Connection connection, String sql)
    throws FinderException {
        try {
            Statement stmnt = null;
    
            // A plain Statement rather than a prepared one is used, because the finder SQL arrives
            // fully built with nothing left to bind.
            stmnt = connection.createStatement();
            ResultSet rs = stmnt.executeQuery(sql);
            Collection<AgreementObjectReference> result = new Vector<AgreementObjectReference>();
            // Rows are added in the order the result set returns them. Duplicate rows give
            // duplicate entries, because the result is a Vector and not a set.
            while (rs.next()) {
                AgreementObjectReference reference = 
                AgreementObjectReference.getInstance(
                    rs.getLong("type_id"),
                    rs.getLong("id"),
                    rs.getLong("specification_id")
                );
                result.add(reference);
            }
            // Closing the statement here also releases its result set, which this method never
            // closes separately.
            if (stmnt != null) {
                // close work objects.
                stmnt.close();
            }
            return result;
        } catch (SQLException sqle) {
            // The failing SQL is printed to standard output and then embedded in the
            // FinderException, so it appears in both places.
            System.out.println("Error executing finder: " + sqle.getMessage() + " - " + sql);
            throw new FinderException("Error executing finder: " + sqle.getMessage() + " - " + sql);
        }

    }

    /**
     * Deletes a row from the aphdpe table, using the specified connection
     *
     * @param structuredActualId the id of the structured actual whose row of data is deleted.
     */
    public int delete(Long structuredActualId, Connection conn)
    throws SQLException {
        // Declared before the try so that the finally block can close it.
        PreparedStatement pstmntRemove = null;
        try {

            pstmntRemove = conn.prepareStatement(DELETE_SQL);
            // The id is bound as a Long. A null id reaches setValue and is bound as NULL, which
            // matches no row, so the count returned is 0.
            setValue(pstmntRemove, 1, structuredActualId,false);
            int recordcount = pstmntRemove.executeUpdate();
            return recordcount;
        } catch (Exception knfe) {
            // Unlike create and update, this handler catches every Exception, including
            // SQLException, and rethrows it as a SystemException. Callers therefore do not see a
            // raw SQLException from the delete itself, only possibly from the close in finally.
            throw (SystemException)
            ExceptionUtils.getInstance().add(knfe,
                "Error retrieving property values for a create from request id: " +
                structuredActualId,
                0, ExceptionUtils.ERROR, SystemException.class);
        } finally {
            if (pstmntRemove != null) {
                // close work objects.
                pstmntRemove.close();
            }
        }
        
    }

    

    /**
     * Reads all properties of this strcutred actual instance, and returns the same reference.
     */
    public StructuredActualDO read(StructuredActualDO structuredActual, Connection conn)
    throws SQLException {
        // Both the statement and the result set are declared outside the try so that the finally
        // block can close them in reverse order.
        PreparedStatement pstmntRead = null;
        ResultSet rsAphdpe = null;
        try {
            pstmntRead = conn.prepareStatement(READ_SQL);
            // The object id is bound as a Long and matched against structuredact_id cast to
            // bigint.
            setValue(pstmntRead, 1, new Long(structuredActual.getObjectOid()),false);
            
            rsAphdpe = pstmntRead.executeQuery();
            // Every returned row is copied into the same actual, so if more than one row shared
            // the id, the last row's values would win. With no row, the actual's properties are
            // left exactly as they were passed in.
            while (rsAphdpe.next()) {

                populateActual(structuredActual, rsAphdpe);
                
            }
            
            // The same instance passed in is returned, now holding the loaded values. No new
            // object is created.
            return structuredActual;
        } catch (KindNotFoundException knfe) {
            // A property kind missing from the actual, or a column kind readValue does not
            // support, ends up here as a SystemException.
            throw (SystemException)
            ExceptionUtils.getInstance().add(knfe,
                "Error retrieving property values for request id: " +
                structuredActual.getObjectOid(),
                0, ExceptionUtils.ERROR, SystemException.class);
        } catch (ConformanceTypeViolationException ctve) {
            // Raised when PropertyDO.setValue rejects the type of value read from a column. It is
            // also wrapped as a SystemException with the object id.
            throw (SystemException)
            ExceptionUtils.getInstance().add(ctve,
                "Error assigning property values for: " +
                structuredActual.getObjectOid(),
                0, ExceptionUtils.ERROR, SystemException.class);
        } finally {
            // The result set is closed before its statement, in the reverse order of opening.
            if (rsAphdpe != null) {
                // close resultset objects.
                rsAphdpe.close();
            }
            if (pstmntRead != null) {
                // close statement objects.
                pstmntRead.close();
            }
        }
        
    }

    /**
     * Loads every persisted property kind of the actual from the current row of the result set.
     * The order of the calls need not match READ_SQL, because each value is fetched by column
     * name. Any property kind the actual lacks stops the load with a KindNotFoundException,
     * leaving earlier properties already updated.
     */
    private void populateActual(StructuredActualDO structuredActual, ResultSet rsAphdpe)
    throws KindNotFoundException, SQLException, ConformanceTypeViolationException {
        // Each step fetches the property of one kind and loads it from the row. A new kind needs
        // both a step here and a branch in readValue, or it will not be loaded.
        PropertyDO property = structuredActual.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.POLICY_REFERENCE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.POLICY_START_DATE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.CONTRIBUTION_INCREASE_IND);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.AMOUNT);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.MOVEMENT_CODE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.ENTRY_REFERENCE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.SECONDARY_ENTRY_REFERENCE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.SUB_STATUS);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.NUMBER_OF_MONTHS);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.ALLOCATED_AMOUNT);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.DPE_TYPE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_BALANCE_IND);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.GROWTH_PENSION_INDICATOR);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.DISTRIBUTION_FACTOR);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.DISTRIBUTION_KIND);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.BENEFITTYPE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.DESCRIPTION);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.COMMISSIONDISCOUNTFACTOR);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.GUARDBANKFUNDCODE);
        setPropertyValue(property, rsAphdpe);
        
        property = structuredActual.getPropertyOfKind(PropertyKind.COMPASSTRANSACTIONCODE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.COMPASSMOVEMENTTRANSACTIONCODE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.ORIGINALAMOUNT);
        setPropertyValue(property, rsAphdpe);
        
        property = structuredActual.getPropertyOfKind(PropertyKind.POLICYINFORCEINDICATOR);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.GLCOMPANYCODE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.COMMISSIONFREQUENCY);
        setPropertyValue(property, rsAphdpe);
        
        property = structuredActual.getPropertyOfKind(PropertyKind.SOURCESYSTEMREFERENCE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.BUSINESSUNIT);
        setPropertyValue(property, rsAphdpe);
        // The commission terms are loaded here, ahead of the quality code and index, although the
        // SQL lists them later. That is harmless because columns are read by name.
        property = structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_TERM);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.MAXIMUM_COMMISSION_TERM);
        setPropertyValue(property, rsAphdpe);

        property = structuredActual.getPropertyOfKind(PropertyKind.ADVISORQUALITYCODE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.AQCINDEX);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.UPLOADDATE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.ENHANCEMENTFACTOR);
        setPropertyValue(property, rsAphdpe);
        
        property = structuredActual.getPropertyOfKind(PropertyKind.UPFRONT_COMMISSION_PERCENTAGE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.TEMPLATE_DISTRIBUTION_FACTOR);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_KIND);
        setPropertyValue(property, rsAphdpe);
        // The stored executed timestamp is loaded as it is. The fallback to the request's executed
        // date in getExecutedTimestamp applies only when writing.
        property = structuredActual.getPropertyOfKind(PropertyKind.EXECUTED_TIMESTAMP);
        setPropertyValue(property, rsAphdpe);
        
        property = structuredActual.getPropertyOfKind(PropertyKind.BATCHID);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.LINENUMBER);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.GUARANTEESELECTED);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.INVESTMENTSOURCE);
        setPropertyValue(property, rsAphdpe);
        property = structuredActual.getPropertyOfKind(PropertyKind.BENEFITGROUP);
        setPropertyValue(property, rsAphdpe);
        
    }

    /**
     * Copies one column value into the property and then clears its dirty flag.
     */
    private void setPropertyValue(PropertyDO property, ResultSet rsAphdpe)
    throws SQLException, ConformanceTypeViolationException, KindNotFoundException {
        
        // readValue chooses the column and Java type from the property's kind, so the value set
        // here is already typed to match what create and update bind.
        property.setValue(readValue(property.getKind(), rsAphdpe));
        // The flag is cleared after the value is set, so a property just loaded from the row is
        // left not dirty, whatever setValue did to the flag.
        property.setDirty(false);
        
    }

    /**
     * Maps a property kind to its column and Java type through an if-else chain keyed on the kind
     * constant. Integer and long columns come back as Integer or Long, dates as java.sql.Date,
     * decimals as BigDecimal, and the three amount pairs as CurrencyAmount. An unsupported kind
     * throws KindNotFoundException. SQL NULL becomes Java null by the check at the end of the
     * method.
     */
    private Object readValue(int kind, ResultSet rsAphdpe)
    throws SQLException, KindNotFoundException {
        Object value = null;
        if (kind == PropertyKind.PRODUCT_REFERENCE) {
            // getInt returns 0 for NULL. The Integer built here is replaced with null by the
            // wasNull check below when the column was NULL.
            value = new Integer(rsAphdpe.getInt("productreference"));

        } else if (kind == PropertyKind.PREMIUM_FREQUENCY) {
            value = new Integer(rsAphdpe.getInt("premiumfrequency"));

        } else if (kind == PropertyKind.POLICY_REFERENCE) {
            value = rsAphdpe.getString("policyreference");

        } else if (kind == PropertyKind.POLICY_START_DATE) {
            // Returns a java.sql.Date, or null for NULL. When written back, setValue handles it in
            // its java.util.Date branch, since java.sql.Date extends that class.
            value = rsAphdpe.getDate("policystartdate");

        } else if (kind == PropertyKind.CONTRIBUTION_INCREASE_IND) {
            value = new Integer(rsAphdpe.getInt("contincrind"));

        } else if (kind == PropertyKind.MOVEMENT_EFFECTIVE_DATE) {
            value = rsAphdpe.getDate("movementeffdate");

        } else if (kind == PropertyKind.AMOUNT) {
            // Currency amounts already return null for a NULL amount column. Their last read is
            // the code column, so the check below skips them, and getValueOfCurrencyAmount is
            // relied on to deal with the code itself.
            value = getValueOfCurrencyAmount(rsAphdpe, "amount", "amountcurrcode");


        } else if (kind == PropertyKind.MOVEMENT_CODE) {
            value = rsAphdpe.getString("movementcode");

        } else if (kind == PropertyKind.ENTRY_REFERENCE) {
            // Entry references are read as Long, so they are bound back with setLong on update.
            value = new Long(rsAphdpe.getLong("entryref"));

        } else if (kind == PropertyKind.SECONDARY_ENTRY_REFERENCE) {
            value = new Long(rsAphdpe.getLong("secentryref"));

        } else if (kind == PropertyKind.SUB_STATUS) {
            value = new Integer(rsAphdpe.getInt("substatus"));

        } else if (kind == PropertyKind.NUMBER_OF_MONTHS) {
            value = new Integer(rsAphdpe.getInt("numberofmonths"));

        } else if (kind == PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT) {
            value = getValueOfCurrencyAmount(rsAphdpe, "ssfamount", "ssfamcurrcode");


        } else if (kind == PropertyKind.ALLOCATED_AMOUNT) {
            value = getValueOfCurrencyAmount(rsAphdpe, "allocamount", "allocamcurrcode");

        } else if (kind == PropertyKind.DPE_TYPE) {
            value = new Integer(rsAphdpe.getInt("dpetype"));

        } else if (kind == PropertyKind.COMMISSION_BALANCE_IND) {
            // getBoolean returns false for NULL. The final check turns that back into null.
            value = new Boolean(rsAphdpe.getBoolean("cionbalanceind"));

        } else if (kind == PropertyKind.GROWTH_PENSION_INDICATOR) {
            value = new Boolean(rsAphdpe.getBoolean("growthpensionind"));

        } else if (kind == PropertyKind.DISTRIBUTION_FACTOR) {
            // Decimal columns keep whatever scale the database returns. setValue rescales them to
            // 10 places when they are written.
            value = rsAphdpe.getBigDecimal("distributionfactor");
           
        } else if (kind == PropertyKind.DISTRIBUTION_KIND) {
            value = new Integer(rsAphdpe.getInt("distributionkind"));

        } else if (kind == PropertyKind.LIFE_ASSURED_NAME) {
            value = rsAphdpe.getString("lifeassured");

        } else if(kind == PropertyKind.BENEFITTYPE){
            value = new Integer(rsAphdpe.getInt("benefitType"));
        }else if(kind == PropertyKind.DESCRIPTION){
            value = rsAphdpe.getString("description");
        }else if(kind == PropertyKind.COMMISSIONDISCOUNTFACTOR){
            value =rsAphdpe.getBigDecimal("commissionDiscountFactor");
        }else if(kind == PropertyKind.GUARDBANKFUNDCODE){
            value = rsAphdpe.getString("guardBankFundCode");
        }else if(kind == PropertyKind.COMPASSTRANSACTIONCODE){
            value = rsAphdpe.getString("compassTransactionCode");
        }else if(kind == PropertyKind.COMPASSMOVEMENTTRANSACTIONCODE){
            value = rsAphdpe.getString("compassMovementTransactionCode");
        }else if(kind == PropertyKind.ORIGINALAMOUNT){
            value = getValueOfCurrencyAmount(rsAphdpe, "originalAmount", "originalAmountCurrCode");
        }else if(kind == PropertyKind.POLICYINFORCEINDICATOR){
            // policyinforceind and commissionfrequency are read as strings and parsed. A NULL
            // column gives null without parsing. Non-numeric text throws NumberFormatException.
            value = rsAphdpe.getString("policyinforceind");
            value = value == null ? null : new Integer((String) value);
        }else if(kind==PropertyKind.GLCOMPANYCODE){
            value = rsAphdpe.getString("glcompcode");
        }else if(kind==PropertyKind.COMMISSIONFREQUENCY){
            value = rsAphdpe.getString("commissionfrequency");
            value = value == null ? null : new Integer((String) value);
        } else if(kind==PropertyKind.SOURCESYSTEMREFERENCE){
            value = rsAphdpe.getString("sourcesysref");
        }else if(kind==PropertyKind.BUSINESSUNIT){
            value=rsAphdpe.getString("busunit");
        } else if(kind==PropertyKind.COMMISSION_TERM){
            // The int is autoboxed to an Integer, so on write it goes through setValue's Integer
            // branch like the explicitly boxed kinds above.
            value=rsAphdpe.getInt("commissionterm");
        } else if(kind==PropertyKind.MAXIMUM_COMMISSION_TERM){
            value=rsAphdpe.getInt("maximumcommissionterm");
        } else if (kind==PropertyKind.UPFRONT_COMMISSION_PERCENTAGE){
            // The Percentage wrapper is only built for a non-null decimal. For NULL the value
            // stays null, and the wasNull check leaves it null.
            value = rsAphdpe.getBigDecimal("upfrontcommissionpercentage");
            if (value != null){
                value = new Percentage((BigDecimal)value);
            }
        } else if (kind == PropertyKind.TEMPLATE_DISTRIBUTION_FACTOR){
            value = rsAphdpe.getBigDecimal("templatedistributionfactor");
        } else if(kind==PropertyKind.COMMISSION_KIND){
            value = rsAphdpe.getInt("commissionKind");
        } else if(kind==PropertyKind.EXECUTED_TIMESTAMP){
            // A Timestamp keeps its time of day. setValue checks for Timestamp before
            // java.util.Date, so it is written back with setTimestamp.
            value = rsAphdpe.getTimestamp("executedTimestamp");
        }else if(kind==PropertyKind.ADVISORQUALITYCODE){
            value = rsAphdpe.getString("aqcCode");       
        }else if(kind==PropertyKind.AQCINDEX){
            value = rsAphdpe.getInt("aqcIndex");
        }else if(kind==PropertyKind.UPLOADDATE){
            value = rsAphdpe.getDate("uploadDate");
        }else if(kind==PropertyKind.ENHANCEMENTFACTOR){
            value = rsAphdpe.getBigDecimal("enhancementFactor");
       }else if(kind==PropertyKind.BATCHID){
            // getLong autoboxes to a Long, matching the Long branch in setValue.
            value = rsAphdpe.getLong("batchId");
       }else if(kind==PropertyKind.LINENUMBER){
            value = rsAphdpe.getInt("lineNumber");
       }else if(kind==PropertyKind.GUARANTEESELECTED){
           value = rsAphdpe.getInt("guaranteeSelected");
       }else if(kind==PropertyKind.INVESTMENTSOURCE){
           value = rsAphdpe.getInt("investmentSource");
       }else if(kind == PropertyKind.BENEFITGROUP) {
           value = rsAphdpe.getInt("benefitgroup");
       }
        else {
            // Reached for any kind without a branch above. The kind number is placed in the
            // message, and read turns the exception into a SystemException.
            throw new KindNotFoundException("Unsupported property kind: " + kind + "for DPE request, while loading properties.", 0, 0);
        }

        // One wasNull check at the end covers every branch except currency amounts. It works
        // because each of those branches makes exactly one getter call, and wasNull reports on the
        // last column read. A branch that read
        // a second column after its main one would break this. For example, a NULL numberofmonths
        // comes back from getInt as 0, and this check turns it back into null rather than storing
        // 0.
        if (!(value instanceof CurrencyAmount) && rsAphdpe.wasNull()) {
            value = null;
        }
        return value;
    }

    /**
     * Builds a CurrencyAmount from a value column and a code column. A NULL value column gives
     * null, whatever the code. A NULL code is treated as code 0. If CurrencyEnum cannot resolve
     * the code, the amount is returned with its value but without a currency set by this method.
     */
    private CurrencyAmount getValueOfCurrencyAmount(ResultSet rsAphdpe, 
    String valueField, String codeField)
    throws SQLException {
        BigDecimal value = null;
        try {
            // The value is read first so that wasNull can be checked against it before the code
            // column is read.
            value = rsAphdpe.getBigDecimal(valueField);
            // Returning here skips the code column, so a NULL amount never leads to a CurrencyEnum
            // lookup.
            if (rsAphdpe.wasNull()) {
                return null;
            }

            // getInt returns 0 for NULL, and the result is autoboxed. wasNull right after this
            // call refers to the code column, because it is the last one read.
            Integer code = rsAphdpe.getInt(codeField);
            if (rsAphdpe.wasNull()) {
                // Example: amount 150.25 with a NULL code reaches CurrencyEnum.getInstance with 0.
                // Whether 0 resolves decides whether the normal path or the catch path is taken.
                code =new Integer(0); // assume zero == no currency code specified.
            }
            // Normal path: the decimal as read and the currency resolved from its code.
            return new CurrencyAmount(value, CurrencyEnum.getInstance(code));
        } catch (FlyWeightException fwe) {
            // Fallback when the code has no CurrencyEnum entry: a new CurrencyAmount is built with
            // only the value, which is read again from the value column.
            CurrencyAmount amnt = new CurrencyAmount();
            amnt.setValue(rsAphdpe.getBigDecimal(valueField));
            return amnt;
        }

    }

    /**
     * Updates a row in the aphdpe table, using the specified connection
     *
     * @param structuredActual the structured actual for which to update a row of data.
     */
    public int update(StructuredActualDO structuredActual, Connection conn)
    throws SQLException {

        // Declared before the try so that the finally block can close it.
        PreparedStatement pstmntUpdate = null;
        try {
            // Bindings 1 to 51 follow the SET list of UPDATE_SQL, and binding 52 is the id in the
            // WHERE clause. Moving a column in the SQL requires the same move here.
            pstmntUpdate = conn.prepareStatement(UPDATE_SQL);
            setValue(pstmntUpdate, 1, structuredActual.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE).getValue(),false);
            setValue(pstmntUpdate, 2, structuredActual.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY).getValue(),false);
            setValue(pstmntUpdate, 3, structuredActual.getPropertyOfKind(PropertyKind.POLICY_REFERENCE).getValue(),false);
            setValue(pstmntUpdate, 4, structuredActual.getPropertyOfKind(PropertyKind.POLICY_START_DATE).getValue(),false);
            setValue(pstmntUpdate, 5, structuredActual.getPropertyOfKind(PropertyKind.CONTRIBUTION_INCREASE_IND).getValue(),false);
            setValue(pstmntUpdate, 6, structuredActual.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE).getValue(),false);
            setValue(pstmntUpdate, 7, structuredActual.getPropertyOfKind(PropertyKind.AMOUNT).getValue(),false);
            // As in create, each currency amount is bound twice: first the scaled value, then the
            // currency oid from the same CurrencyAmount.
            setValue(pstmntUpdate, 8, structuredActual.getPropertyOfKind(PropertyKind.AMOUNT).getValue(),true);
            setValue(pstmntUpdate, 9, structuredActual.getPropertyOfKind(PropertyKind.MOVEMENT_CODE).getValue(),false);
            setValue(pstmntUpdate, 10, structuredActual.getPropertyOfKind(PropertyKind.ENTRY_REFERENCE).getValue(),false);
            setValue(pstmntUpdate, 11, structuredActual.getPropertyOfKind(PropertyKind.SECONDARY_ENTRY_REFERENCE).getValue(),false);
            setValue(pstmntUpdate, 12, structuredActual.getPropertyOfKind(PropertyKind.SUB_STATUS).getValue(),false);
            setValue(pstmntUpdate, 13, structuredActual.getPropertyOfKind(PropertyKind.NUMBER_OF_MONTHS).getValue(),false);
            setValue(pstmntUpdate, 14, structuredActual.getPropertyOfKind(PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT).getValue(),false);
            setValue(pstmntUpdate, 15, structuredActual.getPropertyOfKind(PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT).getValue(),true);
            setValue(pstmntUpdate, 16, structuredActual.getPropertyOfKind(PropertyKind.ALLOCATED_AMOUNT).getValue(),false);
            setValue(pstmntUpdate, 17, structuredActual.getPropertyOfKind(PropertyKind.ALLOCATED_AMOUNT).getValue(),true);
            setValue(pstmntUpdate, 18, structuredActual.getPropertyOfKind(PropertyKind.DPE_TYPE).getValue(),false);
            setValue(pstmntUpdate, 19, structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_BALANCE_IND).getValue(),false);
            setValue(pstmntUpdate, 20, structuredActual.getPropertyOfKind(PropertyKind.GROWTH_PENSION_INDICATOR).getValue(),false);
            setValue(pstmntUpdate, 21, structuredActual.getPropertyOfKind(PropertyKind.DISTRIBUTION_FACTOR).getValue(),false);
            setValue(pstmntUpdate, 22, structuredActual.getPropertyOfKind(PropertyKind.DISTRIBUTION_KIND).getValue(),false);
            setValue(pstmntUpdate, 23, structuredActual.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME).getValue(),false);
            setValue(pstmntUpdate, 24, structuredActual.getPropertyOfKind(PropertyKind.BENEFITTYPE).getValue(),false);
            setValue(pstmntUpdate, 25, structuredActual.getPropertyOfKind(PropertyKind.DESCRIPTION).getValue(),false);
            setValue(pstmntUpdate, 26, structuredActual.getPropertyOfKind(PropertyKind.COMMISSIONDISCOUNTFACTOR).getValue(),false);
             setValue(pstmntUpdate, 27, structuredActual.getPropertyOfKind(PropertyKind.GUARDBANKFUNDCODE).getValue(),false);
             
            setValue(pstmntUpdate, 28, structuredActual.getPropertyOfKind(PropertyKind.COMPASSTRANSACTIONCODE).getValue(),false);
            setValue(pstmntUpdate, 29, structuredActual.getPropertyOfKind(PropertyKind.COMPASSMOVEMENTTRANSACTIONCODE).getValue(),false);
            setValue(pstmntUpdate, 30, structuredActual.getPropertyOfKind(PropertyKind.ORIGINALAMOUNT).getValue(),false);
            setValue(pstmntUpdate, 31, structuredActual.getPropertyOfKind(PropertyKind.ORIGINALAMOUNT).getValue(),true);
            setValue(pstmntUpdate, 32, structuredActual.getPropertyOfKind(PropertyKind.POLICYINFORCEINDICATOR).getValue(),false);
            setValue(pstmntUpdate, 33, structuredActual.getPropertyOfKind(PropertyKind.GLCOMPANYCODE).getValue(),false);
            setValue(pstmntUpdate, 34, structuredActual.getPropertyOfKind(PropertyKind.COMMISSIONFREQUENCY).getValue(),false);
            setValue(pstmntUpdate, 35, structuredActual.getPropertyOfKind(PropertyKind.SOURCESYSTEMREFERENCE).getValue(),false);
            setValue(pstmntUpdate, 36, structuredActual.getPropertyOfKind(PropertyKind.BUSINESSUNIT).getValue(),false);
            setValue(pstmntUpdate, 37, structuredActual.getPropertyOfKind(PropertyKind.ADVISORQUALITYCODE).getValue(),false);
            setValue(pstmntUpdate, 38, structuredActual.getPropertyOfKind(PropertyKind.AQCINDEX).getValue(),false);
            setValue(pstmntUpdate, 39, structuredActual.getPropertyOfKind(PropertyKind.UPLOADDATE).getValue(),false);
            setValue(pstmntUpdate, 40, structuredActual.getPropertyOfKind(PropertyKind.ENHANCEMENTFACTOR).getValue(),false);
            setValue(pstmntUpdate, 41, structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_TERM).getValue(),false);
            setValue(pstmntUpdate, 42, structuredActual.getPropertyOfKind(PropertyKind.MAXIMUM_COMMISSION_TERM).getValue(),false);
            setValue(pstmntUpdate, 43, structuredActual.getPropertyOfKind(PropertyKind.UPFRONT_COMMISSION_PERCENTAGE).getValue(),false);
            setValue(pstmntUpdate, 44, structuredActual.getPropertyOfKind(PropertyKind.TEMPLATE_DISTRIBUTION_FACTOR).getValue(),false);
            setValue(pstmntUpdate, 45, structuredActual.getPropertyOfKind(PropertyKind.COMMISSION_KIND).getValue(),false);
            setValue(pstmntUpdate, 46, getExecutedTimestamp(structuredActual),false);
            setValue(pstmntUpdate, 47, structuredActual.getPropertyOfKind(PropertyKind.BATCHID).getValue(),false);
            setValue(pstmntUpdate, 48, structuredActual.getPropertyOfKind(PropertyKind.LINENUMBER).getValue(),false);
            setValue(pstmntUpdate, 49, structuredActual.getPropertyOfKind(PropertyKind.GUARANTEESELECTED).getValue(),false);
            setValue(pstmntUpdate, 50, structuredActual.getPropertyOfKind(PropertyKind.INVESTMENTSOURCE).getValue(),false);
            setValue(pstmntUpdate, 51, structuredActual.getPropertyOfKind(PropertyKind.BENEFITGROUP).getValue(),false);
            // The key comes last here, unlike create where it is first, because in UPDATE_SQL it
            // appears only in the WHERE clause.
            setValue(pstmntUpdate, 52, new Long(structuredActual.getObjectOid()),false);
            
            // A count of 0 means no row has this id. Nothing is inserted in that case, and the 0
            // is returned to the caller.
            int recordcount = pstmntUpdate.executeUpdate();
            // The row count is logged at info level with the id and the enhancement factor. This
            // performs one more property lookup after the update has already run.
            Logger.getLogger(this.getClass()).info("Update count "+recordcount+" for id "+structuredActual.getObjectOid()+" enhancement="
                    + structuredActual.getPropertyOfKind(PropertyKind.ENHANCEMENTFACTOR).getValue());
            return recordcount;
        } catch (KindNotFoundException knfe) {
            // Property lookup failures are wrapped as in create. SQLException from the update is
            // not caught and propagates directly.
            throw (SystemException)
            ExceptionUtils.getInstance().add(knfe,
                "Error retrieving property values for a create from request id: " +
                structuredActual.getObjectOid(),
                0, ExceptionUtils.ERROR, SystemException.class);
        } finally {
            if (pstmntUpdate != null) {
                // close work objects.
                pstmntUpdate.close();
            }
        }
        
    }

    /**
     * Binds one value by its runtime type. isCurrencyCode is only consulted for CurrencyAmount,
     * where it chooses between the scaled amount and its currency oid. The order of the instanceof
     * tests matters where types are related: Timestamp must come before java.util.Date.
     */
    private void setValue(PreparedStatement pstmnt, int index, Object value, boolean isCurrencyCode)
    throws SQLException {
        if (value == null) {
            // Every null is bound as SQL NULL with the VARCHAR type hint, including for numeric,
            // date and decimal columns.
            pstmnt.setNull(index, Types.VARCHAR);
        } else if (value instanceof String) {
            // Strings are bound unchanged, with no trimming or length check.
            pstmnt.setString(index, (String) value);
        } else if (value instanceof Long) {
            pstmnt.setLong(index, ((Long) value).longValue());
        } else if (value instanceof Integer) {
            pstmnt.setInt(index, ((Integer) value).intValue());
        } else if (value instanceof BigDecimal) {
            // Plain decimals are rounded to 10 places with half-even rounding. Example:
            // 0.123456789012 is bound as 0.1234567890, and 2 becomes 2.0000000000.
            BigDecimal scaledValue = ((BigDecimal) value).setScale(10, 
            BigDecimal.ROUND_HALF_EVEN);
            pstmnt.setBigDecimal(index, scaledValue);

        } else if (value instanceof CurrencyAmount) {
            CurrencyAmount cur = (CurrencyAmount) value;
            // The true flag writes the currency oid into the code column. The false flag writes
            // the amount, so one CurrencyAmount fills both columns of its pair.
            if (isCurrencyCode) {
                pstmnt.setInt(index, cur.getCurrencyCode().getOid());
            } else {
                // Amounts are rounded to 5 places with half-even rounding. Example: 12.345675 is
                // exactly halfway, and since the kept digit 7 is odd it rounds up to 12.34568.
                // 100.5 becomes 100.50000.
                BigDecimal scaledValue = (cur.getValue()).setScale(5, 
                BigDecimal.ROUND_HALF_EVEN);
                pstmnt.setBigDecimal(index, scaledValue);
            }

        } else if (value instanceof Timestamp) {
            // Tested before java.util.Date because Timestamp is a subclass of it. Reversing the
            // order would drop the time of day by going through setDate.
            pstmnt.setTimestamp(index, (Timestamp) value);
        } else if (value instanceof java.util.Date) {
            // Any java.util.Date, including a java.sql.Date, is converted to a java.sql.Date from
            // its millisecond value, so the column receives a date built from that instant.
            Date date = new Date(((java.util.Date)value).getTime());
            pstmnt.setDate(index, date);

        } else if (value instanceof Date) {
                pstmnt.setDate(index, (Date)value);
        } else if(value instanceof Boolean){
            // Boolean indicators are bound with setBoolean, matching getBoolean in readValue.
            pstmnt.setBoolean(index, ((Boolean)value).booleanValue());
        } else if(value instanceof Percentage){
            // Percentages are bound through their BigDecimal value without the 10-place rescale
            // applied to plain decimals.
            pstmnt.setBigDecimal(index, ((Percentage)value).getValue());
        }
    
        else {        	
            // For any other type, only the class name is printed, and nothing is bound at this
            // index.
            System.out.println("[AphdpeCrud]: Unhandelded sql type" + value.getClass().getName());
        }
    }

}
