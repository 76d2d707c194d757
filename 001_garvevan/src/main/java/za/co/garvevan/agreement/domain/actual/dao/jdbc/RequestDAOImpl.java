/*
 * Provides the JDBC access for request records: each query or write is built as SQL against
 * agreement.request and related tables and then run through the JdbcFacade taken from
 * AbstractDAOImpl. The outer class builds one helper object per query in init, and its public
 * finders only forward their arguments to the matching helper. Each helper pairs a statement
 * source with a ResultSetProcessor. The source is either a PreparedStatementFactory or a ready SQL
 * string. The processor's unit of work turns each row's type_id, id and specification_id into an
 * AgreementObjectReference and keeps either a list or a single reference. Several queries use
 * recursive common table expressions to climb from a request through its target actuals and
 * composites to the top-level actual. Most filter values are written into the SQL text as
 * literals, while the insert, the update and the fixed-oid queries bind their values as
 * parameters.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ActualTypeEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.common.exceptions.QueryTimeoutDataAccessException;
import za.co.garvevan.agreement.domain.actual.RequestDOBean;
import za.co.garvevan.agreement.domain.actual.dao.RequestDAO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.LoggerFacadeFactory;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Implementation class for RequestDAO
 */
public class RequestDAOImpl extends AbstractDAOImpl implements RequestDAO
{

    /**
     * Query helpers, one per finder. init assigns all ten, and every one holds the same facade
     * that getJdbcFacade returns, so they share the base class's data source. Only some of them
     * are reached through the public methods below.
     */
    private RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDates requestQueryByKindsAndTargetActualKindsAndStatusIdsAndDates;
    private RequestReferenceQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates requestQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates;
    private TopLevelOnlyActualReferenceQueryByRequestId topLevelOnlyActualQueryByRequestId;
    private TopLevelOnlyActualReferenceQueryByRequestIdWithUR topLevelOnlyActualQueryByRequestIdWithUR;
    private RequestReferenceByObjectOid requestReferenceByObjectOid;
    private RequestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreementQuery requestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreement;
    private RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreement requestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreement;
    private RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementKind requestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementKind;
    private RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementPartyOID requestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementPartyOID;
    private RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID requestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID;

    /**
     * init runs after super(ds) so that every helper is built with the facade the base class has
     * set up for this data source; calling it earlier would hand the helpers whatever
     * getJdbcFacade returned before that.
     */
    public RequestDAOImpl(DataSource ds)
    {
        super(ds);
        init();
    }

    /**
     * Builds each query helper once per DAO instance. The helpers keep no per-call state in their
     * fields, and each result list is created fresh by getResultSetProcessor on every call.
     */
    private void init()
    {
        requestQueryByKindsAndTargetActualKindsAndStatusIdsAndDates = new RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDates(getJdbcFacade());
        requestQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates = new RequestReferenceQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates(getJdbcFacade());
        topLevelOnlyActualQueryByRequestId = new TopLevelOnlyActualReferenceQueryByRequestId(getJdbcFacade());
        topLevelOnlyActualQueryByRequestIdWithUR = new TopLevelOnlyActualReferenceQueryByRequestIdWithUR(getJdbcFacade());
        requestReferenceByObjectOid = new RequestReferenceByObjectOid(getJdbcFacade());
        requestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreement = new RequestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreementQuery(getJdbcFacade());
        requestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreement = new RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreement(getJdbcFacade());
        requestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementKind = new RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementKind(getJdbcFacade());
        requestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementPartyOID = new RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementPartyOID(getJdbcFacade());
        requestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID = new RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID(getJdbcFacade());
    }

    /**
     * Forwards to the party-filtered kinds/status/dates helper, which joins
     * agreement.agreementrole and appends uncommitted-read isolation. roleKind must not be null
     * because getValue is called on it here. partyOID is turned into SQL text with toString, so it
     * must not be null either.
     */
    @Override
    public Collection findWithRolePlayerUR(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                                           Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
                                           Date requestDateTo, Long partyOID, RoleKindEnumeration roleKind,Long resultLimit)
            throws DataAccessException, QueryTimeoutDataAccessException
    {
        // Logs at info level through log4j on every call, before any SQL is built.
        Logger.getLogger(getClass()).info("Doing SQL query for findWithRolePlayerUR");
        return requestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID.execute(requestKinds,
                targetActualKinds, statusIds, requestedDateFrom,
                requestedDateTo, requestDateFrom, requestDateTo,partyOID,roleKind.getValue(),resultLimit);
    }



    /**
     * Forwards to the kinds/status/dates helper. A positive limitResult sends the query through
     * queryOnline and also appends a fetch-first clause. A null limit runs an unrestricted query.
     */
    @Override
    public Collection find(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                           Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
                           Date requestDateTo,Long limitResult) throws DataAccessException
    {
        return requestQueryByKindsAndTargetActualKindsAndStatusIdsAndDates.execute(requestKinds,
                targetActualKinds, statusIds, requestedDateFrom,
                requestedDateTo, requestDateFrom, requestDateTo,limitResult);
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.domain.actual.dao.RequestDAO#find(int[], int[],
     * za.co.garvevan.agreement.domain.spec.PropertySpecDO[], java.lang.Object[], java.sql.Date, java.sql.Date,
     * java.sql.Date, java.sql.Date, java.sql.Date, java.sql.Date, za.co.garvevan.agreement.common.enums.RestrictionEnumeration)
     */
    @Override
    public Collection find(int[] requestKinds, int[] targetActualKinds,
                           PropertySpecDO[] propertySpecs, Object[] propertyValues, Date requestedDateFrom,
                           Date requestedDateTo, Date requestDateFrom, Date requestDateTo,
                           Date executedDateFrom, Date executedDateTo, RestrictionEnumeration restriction)
            throws DataAccessException
    {
        // The property-aware variant: request kinds and target actual kinds are optional here, and
        // at least one of the requested, request or executed from dates must be given. The
        // restriction's description is written between the property subclauses.
        return requestQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates.execute(requestKinds,
                targetActualKinds, propertySpecs, propertyValues, requestedDateFrom,
                requestedDateTo, requestDateFrom, requestDateTo,
                executedDateFrom, executedDateTo, restriction);
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.domain.actual.dao.RequestDAO#findTopLevelOnlyActual(za.co.garvevan.agreement.common.AgreementObjectReference)
     */
    @Override
    public AgreementObjectReference findTopLevelOnlyActual(AgreementObjectReference requestAor)
            throws DataAccessException
    {
        // Climbs from the request's oid to the actual with no parent. It returns the reference
        // built from that row, or whatever the processor yields when no row comes back.
        return topLevelOnlyActualQueryByRequestId.execute(requestAor);
    }

    @Override
    public AgreementObjectReference findTopLevelOnlyActualWithUR(AgreementObjectReference requestAor) throws DataAccessException {
        // Same recursive walk as findTopLevelOnlyActual; only its SQL text ends with the WITH UR
        // clause.
        return topLevelOnlyActualQueryByRequestIdWithUR.execute(requestAor);
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.domain.actual.dao.RequestDAO#find(long)
     */
    @Override
    public AgreementObjectReference find(long objectOid) throws DataAccessException
    {
        // Returns null when no request has this oid. It throws DataAccessException if the query
        // returns more than one row.
        return requestReferenceByObjectOid.execute(objectOid);
    }

    @Override
    public Collection find(int[] requestKinds, int[] targetActualKinds,
                           PropertySpecDO[] propertySpecs, Object[] propertyValues, Date requestedDateFrom,
                           Date requestedDateTo, Date requestDateFrom, Date requestDateTo,
                           Date executedDateFrom, Date executedDateTo, AgreementObjectReference topAgreement,
                           RestrictionEnumeration restriction) throws DataAccessException
    {
        // Restricts results to requests whose target actual is a component up to ten levels below
        // topAgreement. topAgreement must have a defined oid and targetActualKinds must be
        // non-empty, or the helper throws IllegalArgumentException.
        return requestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreement.
                execute(requestKinds, targetActualKinds, propertySpecs,
                        propertyValues, requestedDateFrom, requestedDateTo, requestDateFrom,
                        requestDateTo, executedDateFrom, executedDateTo, topAgreement,
                        restriction);
    }

    

    /**
     * Helper class that returns the insert prepared statement and execute it
     */
    @Deprecated
    protected class RequestInsert
    {
        /**
         * Nineteen placeholders in the same order as the nineteen columns listed. ID and
         * ORIGINATINGREQ_ID are cast to Request_t references, and COMPOSITE_ID, ResultActual_Id
         * and TargetActual_Id are cast to OnlyActual_t references, so the binder below must supply
         * numeric oids at those positions.
         */
        private static final String SQL = 
            "INSERT INTO AGREEMENT.REQUEST (ID, KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID, ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, Type_Id, ResultActual_Id, TargetActual_Id, RequestDate,RequestedDate,ExecutedDate,TopAgm_Id) " +
                "VALUES (CAST( ? AS REF(AGMT.Request_t)),?,?,?,?,?,?,?,?,CAST (? AS REF(AGMT.Request_t)),?,CAST( ? AS REF(AGMT.OnlyActual_t)),?, " +
                "CAST( ? AS REF(AGMT.OnlyActual_t)), CAST( ? AS REF(AGMT.OnlyActual_t)), ?, ?, ?,?)";

        /**
         * Set once by the constructor; every execute call issues its update through it.
         */
        private JdbcFacade jdbcFacade;

        public RequestInsert(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * The facade's update reports the affected row count. Anything other than exactly one row
         * is turned into a BuildingBlockCreateException naming the reference and kind, with code
         * -1 and the ERROR severity from ExceptionUtils.
         */
        public void execute(RequestDOBean request)
                throws DataAccessException, BuildingBlockCreateException
        {
            int rows = jdbcFacade.update(getPreparedStatementFactory(request));
            if (rows != 1)
            {
                throw new BuildingBlockCreateException("Error inserting request: " +
                        "[reference=" + request.getAgreementObjectReference() + ", kind=" +
                        request.getKind() + "]", -1, ExceptionUtils.ERROR);
            }
        }

        /**
         * The request is captured as final so the anonymous factory can read it later. Its values
         * are read when the facade calls create, not when this method returns.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final RequestDOBean request)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con) throws SQLException
                {
                    // Parameters are bound strictly by position. Inserting or reordering a column
                    // in SQL means renumbering every setter below it.
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, request.getObjectOid());
                    ps.setInt(2, request.getKind());
                    ps.setBoolean(3, request.isTemplate());
                    // Position 4 is STRUCTACTUALTP_ID.
                    ps.setInt(4, 0);	//always 0
                    ps.setLong(5, request.getSpecificationOid());
                    ps.setBoolean(6, request.isEmpty());
                    ps.setBoolean(7, request.isCanBeComponent());
                    // ACTUALTYPE_ID is always written as the ONLY_ACTUAL constant of
                    // ActualTypeEnumeration, whatever the bean holds.
                    ps.setInt(8, ActualTypeEnumeration._ONLY_ACTUAL);
                    // ONLYACTUALTYPE_ID. The recursive top-level queries in this file read
                    // agreement.request for any onlyactualtype_id other than 0, and
                    // agreement.agreement only for 0.
                    ps.setInt(9, 1);	//always 1
                    // An originating request counts only when its reference exists and carries a
                    // defined oid; otherwise the column is bound as SQL NULL of type BIGINT.
                    if (request.getOriginatingRequestRef() != null && request.getOriginatingRequestRef().isObjectOidDefined())
                    {
                        ps.setLong(10, request.getOriginatingRequestRef().getObjectOid());
                    } else
                    {
                        ps.setNull(10, java.sql.Types.BIGINT);
                    }
                    // With no current status the insert stores -1 rather than NULL. RequestUpdate
                    // below binds NULL in the same case, so a status-less request can hold either
                    // value depending on which path wrote it last.
                    if (request.getCurrentStatus() != null)
                    {
                        ps.setLong(11, request.getCurrentStatus().getId());
                    } else
                    {
                        ps.setLong(11, -1);
                    }
                    // -1 is the bean's marker for "no composite" and becomes SQL NULL. Any other
                    // value, including 0, is written as an oid.
                    if (request.getCompositeId() != -1)
                    {
                        ps.setLong(12, request.getCompositeId());
                    } else
                    {
                        ps.setNull(12, Types.BIGINT);
                    }
                    // Type oid is a primitive long and is written unconditionally.
                    ps.setLong(13, request.getTypeOid());
                    if (request.getResultActualReference() != null && request.getResultActualReference().isObjectOidDefined())
                    {
                        // The boxed Long is unboxed back to long for setLong. Result and target
                        // actuals follow the same rule as the originating request: NULL unless a
                        // reference with a defined oid is present.
                        ps.setLong(14, new Long(request.getResultActualReference().getObjectOid()));
                    } else
                    {
                        ps.setNull(14, Types.BIGINT);
                    }
                    if (request.getTargetActualObjectReference() != null && request.getTargetActualObjectReference().isObjectOidDefined())
                    {
                        ps.setLong(15, new Long(request.getTargetActualObjectReference().getObjectOid()));
                    } else
                    {
                        ps.setNull(15, Types.BIGINT);
                    }
                    // Each of the three dates is bound as SQL NULL of type DATE when absent,
                    // otherwise as the java.sql.Date itself.
                    if (request.getRequestDate() == null)
                    {
                        ps.setNull(16, Types.DATE);
                    } else
                    {
                        ps.setDate(16, request.getRequestDate());
                    }
                    if (request.getRequestedDate() == null)
                    {
                        ps.setNull(17, Types.DATE);
                    } else
                    {
                        ps.setDate(17, request.getRequestedDate());
                    }
                    if (request.getExecutedDate() == null)
                    {
                        ps.setNull(18, Types.DATE);
                    } else
                    {
                        ps.setDate(18, request.getExecutedDate());
                    }
                    // The top-level agreement id is a nullable boxed value. Without this null
                    // check, unboxing it into setLong would throw NullPointerException.
                    if (request.getTopLevelAgreementId() == null)
                    {
                        ps.setNull(19, Types.BIGINT);
                    } else
                    {
                        ps.setLong(19, request.getTopLevelAgreementId());
                    }
                    return ps;
                }
            };
        }
    }

    /**
     * Helper class to do the request record update
     */
    @Deprecated
    protected class RequestUpdate
    {
        /**
         * Ten placeholders: nine SET values followed by the request oid in the WHERE clause. Kind,
         * template flag, specification and the other insert-only columns are never changed by this
         * statement.
         */
        private static final String SQL = "UPDATE AGREEMENT.REQUEST SET CURRENTSTATUS_ID=?,COMPOSITE_ID=CAST( ? AS REF(AGMT.OnlyActual_t))," +
                "ResultActual_Id = CAST( ? AS REF(AGMT.OnlyActual_t)),TargetActual_Id = CAST( ? AS REF(AGMT.OnlyActual_t))," +
                "RequestDate = ?,RequestedDate = ?,ExecutedDate = ?, Type_Id = ? , TopAgm_Id = ?" +
                "WHERE CAST (id as BIGINT) = ?";

        private JdbcFacade jdbcFacade;

        public RequestUpdate(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Exactly one row must change. Zero rows, for example when no request has that oid, or
         * several rows both raise BuildingBlockCreateException.
         */
        public void execute(RequestDOBean request) throws DataAccessException, BuildingBlockCreateException
        {
            int rows = jdbcFacade.update(getPreparedStatementFactory(request));
            if (rows != 1)
            {
                throw new BuildingBlockCreateException("Error inserting request: " +
                        "[reference=" + request.getAgreementObjectReference() + ", kind=" +
                        request.getKind() + "]", -1, ExceptionUtils.ERROR);
            }
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final RequestDOBean request)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con) throws SQLException
                {
                    // Positions 1 to 9 follow the SET order and position 10 is the WHERE oid.
                    // Moving a SET assignment requires renumbering the later setters.
                    PreparedStatement ps = create(con, SQL);
                    // Unlike the insert, a missing current status is written as SQL NULL here, not
                    // -1.
                    if (request.getCurrentStatus() == null)
                    {
                        ps.setNull(1, Types.BIGINT);
                    } else
                    {
                        ps.setLong(1, request.getCurrentStatus().getId());
                    }
                    // The same -1 marker as in the insert means no composite and becomes NULL.
                    if (request.getCompositeId() != -1){
                        ps.setLong(2,request.getCompositeId());
                    }
                    else {
                        ps.setNull(2,Types.BIGINT);
                    }
                    if (request.getResultActualReference() != null && request.getResultActualReference().isObjectOidDefined()){
                        ps.setLong(3,new Long(request.getResultActualReference().getObjectOid()));
                    }
                    else {
                        ps.setNull(3,Types.BIGINT);
                    }
                    if(request.getTargetActualObjectReference() != null && request.getTargetActualObjectReference().isObjectOidDefined()){
                        ps.setLong(4,new Long(request.getTargetActualObjectReference().getObjectOid()));
                    }
                    else {
                        ps.setNull(4,Types.BIGINT);
                    }
                    if (request.getRequestDate() == null)
                    {
                        ps.setNull(5, Types.DATE);
                    } else
                    {
                        ps.setDate(5, request.getRequestDate());
                    }
                    if (request.getRequestedDate() == null)
                    {
                        ps.setNull(6, Types.DATE);
                    } else
                    {
                        ps.setDate(6, request.getRequestedDate());
                    }
                    if (request.getExecutedDate() == null)
                    {
                        ps.setNull(7, Types.DATE);
                    } else {
                        ps.setDate(7, request.getExecutedDate());
                    }
                    // Type_Id is always overwritten with the bean's type oid.
                    ps.setLong(8, request.getTypeOid());
                    if(request.getTopLevelAgreementId() == null){
                        ps.setNull(9,Types.BIGINT);
                    }
                    else {
                        ps.setLong(9,request.getTopLevelAgreementId());
                    }
                    // Selects the row to update: the id column cast to BIGINT must equal the
                    // bean's object oid.
                    ps.setLong(10, request.getObjectOid());
                    return ps;
                }
            };
        }
    }

    /**
     * Helper class to execute the query based on kinds and status ids and day
     * and returns a Collection of AgreementObjectReference
     */
    protected class RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDates
    {

        /**
         * Shared facade handed in by init; every query from this helper runs through it.
         */
        private JdbcFacade jdbcFacade;

        public RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDates(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        public List execute(final int[] requestKinds, final int[] targetActualKinds, final int[] statusIds,
                            final Date requestedDateFrom, final Date requestedDateTo,
                            final Date requestDateFrom, final Date
                                    requestDateTo,final Long limitResult) throws DataAccessException
        {
            // Only a limit above zero takes the queryOnline path. A null, zero or negative limit
            // uses query, yet getSql still appends "fetch first N rows only" for any non-null
            // limit, so a limit of 0 reaches the SQL text as "fetch first 0".
            if (limitResult != null && limitResult.intValue() > 0) {
                return (List)jdbcFacade.queryOnline(getPreparedStatementFactory(requestKinds, targetActualKinds,
                        statusIds, requestedDateFrom,requestedDateTo,requestDateFrom,requestDateTo,limitResult),getResultSetProcessor());
            }
            else {
                return (List) jdbcFacade.query(getPreparedStatementFactory(requestKinds, targetActualKinds,
                        statusIds, requestedDateFrom,
                        requestedDateTo,requestDateFrom,requestDateTo,limitResult),
                        getResultSetProcessor());

            }
        }

        /**
         * The SQL is assembled inside create. Argument errors therefore surface as
         * IllegalArgumentException from within the facade call, not when this factory is built.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final int[] requestKinds, final int[] targetActualKinds,
                                                                       final int[] statusIds, final Date requestedDateFrom,
                                                                       final Date requestedDateTo,final Date requestDateFrom,
                                                                       final Date requestDateTo,final Long limitResult)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con)
                        throws SQLException
                {
                    PreparedStatement ps = create(con, getSql(requestKinds, targetActualKinds, statusIds,
                            requestedDateFrom,
                            requestedDateTo,requestDateFrom,requestDateTo));
                    return ps;
                }

                // The WHERE clause always opens with the status list. For that reason statusIds
                // and requestKinds are required, while targetActualKinds and the to-dates are
                // optional.
                private String getSql(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                                      Date requestedDateFrom, Date requestedDateTo,
                                      Date requestDateFrom, Date requestDateTo)
                {
                    if (requestKinds == null || requestKinds.length == 0)
                    {
                        throw new IllegalArgumentException("Null or empty list of request kinds.");
                    }
                    if (statusIds == null || statusIds.length == 0)
                    {
                        throw new IllegalArgumentException("Null or empty list of request status ids.");
                    }
                    // At least one from-date must be present, so every query is bounded by a
                    // requested date or a request date.
                    if (requestedDateFrom == null && requestDateFrom == null)
                    {
                        throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
                    }
                    // Example: statusIds {2,5}, a requestedDateFrom with no to-date and
                    // requestKinds {1} produce "where request.currentstatus_id in (2,5) and
                    // (request.requestedDate >= 'yyyy-mm-dd') and request.kind in (1)". The date
                    // is written in the yyyy-mm-dd form that java.sql.Date.toString gives.
                    StringBuffer sql = new StringBuffer("select id, type_id, specification_id from agreement.request as request where");
                    sql.append(" request.currentstatus_id").append(" in (");
                    for (int i = 0; i < statusIds.length; i++)
                    {
                        if (i > 0)
                        {
                            sql.append(",");
                        }
                        sql.append(statusIds[i]);
                    }
                    sql.append(")");
                    // A to-date is used only together with its from-date; a requestedDateTo passed
                    // without requestedDateFrom is ignored. Both bounds are inclusive and sit
                    // inside one parenthesised group.
                    if (requestedDateFrom != null)
                    {
                        sql.append(" and (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                        if (requestedDateTo != null)
                        {
                            sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    if (requestDateFrom != null)
                    {
                        sql.append(" and (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                        if (requestDateTo != null)
                        {
                            sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    // The kind list is appended after the date groups; each value is written as a
                    // bare integer, comma-separated.
                    sql.append(" and request.kind").append(" in (");
                    for (int i = 0; i < requestKinds.length; i++)
                    {
                        if (i > 0)
                        {
                            sql.append(",");
                        }
                        sql.append(requestKinds[i]);
                    }
                    sql.append(")");
                    // With target kinds given, a correlated EXISTS keeps only requests whose
                    // targetactual_id matches an onlyactual row of one of those kinds. An empty or
                    // null array drops the condition entirely.
                    if (targetActualKinds != null && targetActualKinds.length > 0)
                    {
                        sql.append(" and exists (select id from agreement.onlyactual as onlyactual where cast(onlyactual.id as bigint) = cast(request.targetactual_id as bigint) and onlyactual.kind in (");
                        for (int i = 0; i < targetActualKinds.length; i++)
                        {
                            if (i > 0)
                            {
                                sql.append(",");
                            }
                            sql.append(targetActualKinds[i]);
                        }
                        sql.append("))");
                    }
                    // The row cap comes last, after all WHERE conditions, as a fetch-first clause.
                    if(limitResult != null){
                        sql.append(" fetch first " + limitResult.toString());
                        sql.append(" rows only ");
                    }

                    return sql.toString();
                }
            };
        }

        /**
         * Each call creates a new unit of work with its own empty list, so results from one
         * execution never leak into another.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult() {
                    return references;
                }

                // Arguments to getInstance are in the order type_id, id, specification_id. Every
                // row is appended, so the list keeps the database's row order and any duplicates.
                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }

    }

    /**
     * Helper class to execute the query based on kinds, property values and dates
     * and returns a Collection of AgreementObjectReference
     */
    protected class RequestReferenceQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates
    {

        private JdbcFacade jdbcFacade;

        public RequestReferenceQueryByKindsAndTargetActualKindsAndPropertyKindValuesAndDates(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * No limit parameter here: the result is always fetched with query and has no row cap.
         */
        public List execute(final int[] requestKinds, final int[] targetActualKinds,
                            final PropertySpecDO[] propertySpecs,
                            final Object[] propertyValues, final Date requestedDateFrom,
                            final Date requestedDateTo, Date requestDateFrom, Date
                                    requestDateTo, Date executedDateFrom, Date executedDateTo,
                            final RestrictionEnumeration restriction)
                throws DataAccessException
        {

            return (List) jdbcFacade.query(getPreparedStatementFactory(requestKinds, targetActualKinds,
                    propertySpecs, propertyValues, requestedDateFrom,
                    requestedDateTo, requestDateFrom, requestDateTo,
                    executedDateFrom, executedDateTo, restriction),
                    getResultSetProcessor());
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final int[] requestKinds,
                                                                       final int[] targetActualKinds,
                                                                       final PropertySpecDO[] propertySpecs,
                                                                       final Object[] propertyValues, final Date requestedDateFrom,
                                                                       final Date requestedDateTo, Date requestDateFrom,
                                                                       Date requestDateTo, Date executedDateFrom, Date executedDateTo,
                                                                       final RestrictionEnumeration restriction)
        {
            // As with the other helpers, validation and SQL assembly run only when the facade
            // calls create.
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con)
                        throws SQLException
                {
                    PreparedStatement ps = create(con, getSql(requestKinds, targetActualKinds,
                            propertySpecs, propertyValues, requestedDateFrom,
                            requestedDateTo, requestDateFrom, requestDateTo,
                            executedDateFrom, executedDateTo, restriction));
                    return ps;
                }

                private String getSql(int[] requestKinds, int[] targetActualKinds,
                                      PropertySpecDO[] propertySpecs, Object[] propertyValues, Date requestedDateFrom,
                                      Date requestedDateTo, Date requestDateFrom, Date requestDateTo,
                                      Date executedDateFrom, Date executedDateTo, RestrictionEnumeration restriction)
                {
                    // At least one of the three from-dates is required. This is also why the later
                    // target-kind and property clauses can start with " and" unconditionally: a
                    // date group has always been written before them.
                    if (requestedDateFrom == null && requestDateFrom == null && executedDateFrom == null)
                    {
                        throw new IllegalArgumentException("Requested, request and executed date ranges have an empty from date.");
                    }
                    // A null specs array skips the property filter whatever the values hold.
                    // Non-null specs need a values array of exactly the same length, because spec
                    // i is paired with value i.
                    if (propertySpecs != null && (propertyValues == null || propertySpecs.length != propertyValues.length))
                    {
                        throw new IllegalArgumentException("Property specs and values are not alligned.");
                    }
                    StringBuffer sql = new StringBuffer("select id, type_id, specification_id from agreement.request as request where");
                    // Request kinds are optional here, unlike in the status-based helper; when
                    // absent, the WHERE clause starts with a date group.
                    if (requestKinds != null && requestKinds.length > 0)
                    {
                        sql.append(" request.kind").append(" in (");
                        for (int i = 0; i < requestKinds.length; i++)
                        {
                            if (i > 0)
                            {
                                sql.append(",");
                            }
                            sql.append(requestKinds[i]);
                        }
                        sql.append(")");
                    }
                    // Each date group writes " and" only if some earlier clause was emitted.
                    // Example: no kinds, no requested date and a request date give "where
                    // (request.requestDate >= '...')" with no leading "and".
                    if (requestedDateFrom != null)
                    {
                        if (requestKinds != null && requestKinds.length > 0)
                        {
                            sql.append(" and");
                        }
                        sql.append(" (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                        if (requestedDateTo != null)
                        {
                            sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    // The request-date group needs a connector when kinds or a requested date came
                    // first.
                    if (requestDateFrom != null)
                    {
                        if ((requestKinds != null && requestKinds.length > 0) || requestedDateFrom != null)
                        {
                            sql.append(" and");
                        }
                        sql.append(" (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                        if (requestDateTo != null)
                        {
                            sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    // The executed-date group needs a connector if any of the three earlier
                    // optional clauses was written.
                    if (executedDateFrom != null)
                    {
                        if ((requestKinds != null && requestKinds.length > 0) || requestedDateFrom != null || requestDateFrom != null)
                        {
                            sql.append(" and");
                        }
                        sql.append(" (request.executedDate").append(" >= '").append(executedDateFrom).append("'");
                        if (executedDateTo != null)
                        {
                            sql.append(" and request.executedDate").append(" <= '").append(executedDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    // Same optional EXISTS check against agreement.onlyactual as in the
                    // status-based helper.
                    if (targetActualKinds != null && targetActualKinds.length > 0)
                    {
                        sql.append(" and exists (select id from agreement.onlyactual as onlyactual where cast(onlyactual.id as bigint) = cast(request.targetactual_id as bigint) and onlyactual.kind in (");
                        for (int i = 0; i < targetActualKinds.length; i++)
                        {
                            if (i > 0)
                            {
                                sql.append(",");
                            }
                            sql.append(targetActualKinds[i]);
                        }
                        sql.append("))");
                    }
                    // All property subclauses are wrapped in one parenthesised group and joined by
                    // the restriction's description, so the restriction decides how several
                    // properties combine. restriction must be non-null when there are two or more
                    // specs.
                    if (propertySpecs != null && propertySpecs.length > 0)
                    {
                        sql.append(" and (");
                        for (int i = 0; i < propertySpecs.length; i++)
                        {
                            if (i > 0)
                            {
                                sql.append(" ").append(restriction.getDescription()).append(" ");
                            }
                            sql.append(getPropertySql(propertySpecs[i], propertyValues[i]));
                        }
                        sql.append(")");
                    }
                    return sql.toString();
                }

                // Builds an EXISTS subquery over a table whose name is agreement. plus the
                // conformance type's description plus "property", matched on structuredact_id
                // against the request id and on the spec's property kind. Example: a description D
                // gives agreement.Dproperty.
                private String getPropertySql(PropertySpecDO propertySpec, Object propertyValue)
                {
                    StringBuffer sql = new StringBuffer();
                    sql.append("exists(select structuredact_id from");
                    sql.append(" agreement.").append(propertySpec.getConformanceTypeEnumeration().getDescription()).append("property");
                    sql.append(" where cast(structuredact_id as bigint) = cast(request.id as bigint)");
                    sql.append(" and propertykind_id = ").append(propertySpec.getKind());
                    sql.append(" and ").append(getPropertyValueSql(propertySpec, propertyValue));
                    sql.append(")");
                    return sql.toString();
                }

                // The value column is the description plus "val", for example Dval. Every branch
                // below appends its comparison to that column name.
                private String getPropertyValueSql(PropertySpecDO propertySpec, Object propertyValue)
                {
                    StringBuffer sql = new StringBuffer();
                    sql.append(propertySpec.getConformanceTypeEnumeration().getDescription()).append("val");
                    // A null value matches rows whose value column is NULL and returns before the
                    // switch, so none of the type casts below is attempted.
                    if (propertyValue == null)
                    {
                        sql.append(" is null");
                        return sql.toString();
                    }
                    // The conformance value chooses the Java type the value is cast to. A single
                    // value becomes "= x". A java.util.List becomes "in (x,y,...)", and an empty
                    // list leaves "in ()". A value of the wrong type fails with
                    // ClassCastException.
                    switch (propertySpec.getConformanceTypeEnumeration().getValue())
                    {
                        // String values are quoted, with each embedded quote doubled.
                        case 0:
                        {
                            if (propertyValue instanceof List)
                            {
                                List stringValues = (List) propertyValue;
                                sql.append(" in (");
                                String stringValue = null;
                                // The previously read element marks whether a comma is needed, so
                                // the first element is written without one.
                                for (Iterator iter = stringValues.iterator(); iter.hasNext();)
                                {
                                    if (stringValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    stringValue = (String) iter.next();
                                    // quotes are doubled so the value stays a single SQL literal
                                    sql.append("'").append(stringValue == null ? null : stringValue.replace("'", "''")).append("'");
                                }
                                sql.append(")");
                            } else
                            {
                                // Example: the single value it's is written as = 'it''s'.
                                String stringValue = (String) propertyValue;
                                sql.append(" = '").append(stringValue.replace("'", "''")).append("'");
                            }
                            break;
                        }
                        // These four conformance values share one branch: the value is cast to
                        // Number and written with its toString form, unquoted.
                        case 1:
                        case 3:
                        case 4:
                        case 11:
                        {
                            if (propertyValue instanceof List)
                            {
                                List numberValues = (List) propertyValue;
                                sql.append(" in (");
                                Number numberValue = null;
                                for (Iterator iter = numberValues.iterator(); iter.hasNext();)
                                {
                                    if (numberValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    numberValue = (Number) iter.next();
                                    sql.append(numberValue);
                                }
                                sql.append(")");
                            } else
                            {
                                Number numberValue = (Number) propertyValue;
                                sql.append(" = ").append(numberValue);
                            }
                            break;
                        }
                        // Booleans are written as the digits 1 and 0, not as SQL boolean literals.
                        case 2:
                        {
                            if (propertyValue instanceof List)
                            {
                                List booleanValues = (List) propertyValue;
                                sql.append(" in (");
                                Boolean booleanValue = null;
                                for (Iterator iter = booleanValues.iterator(); iter.hasNext();)
                                {
                                    if (booleanValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    booleanValue = (Boolean) iter.next();
                                    sql.append(booleanValue.booleanValue() ? "1" : "0");
                                }
                                sql.append(")");
                            } else
                            {
                                Boolean booleanValue = (Boolean) propertyValue;
                                sql.append(" = ").append(booleanValue.booleanValue() ? "1" : "0");
                            }
                            break;
                        }
                        // Only Percentage.getValue goes into the SQL.
                        case 5:
                        {
                            if (propertyValue instanceof List)
                            {
                                List percentageValues = (List) propertyValue;
                                sql.append(" in (");
                                Percentage percentage = null;
                                for (Iterator iter = percentageValues.iterator(); iter.hasNext();)
                                {
                                    if (percentage != null)
                                    {
                                        sql.append(",");
                                    }
                                    percentage = (Percentage) iter.next();
                                    sql.append(percentage.getValue());
                                }
                                sql.append(")");
                            } else
                            {
                                Percentage percentage = (Percentage) propertyValue;
                                sql.append(" = ").append(percentage.getValue());
                            }
                            break;
                        }
                        // Dates are written as quoted literals in the java.sql.Date.toString form.
                        case 6:
                        case 7:
                        {
                            if (propertyValue instanceof List)
                            {
                                List dateValues = (List) propertyValue;
                                sql.append(" in (");
                                Date dateValue = null;
                                for (Iterator iter = dateValues.iterator(); iter.hasNext();)
                                {
                                    if (dateValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    dateValue = (Date) iter.next();
                                    sql.append("'").append(dateValue).append("'");
                                }
                                sql.append(")");
                            } else
                            {
                                Date dateValue = (Date) propertyValue;
                                sql.append(" = '").append(dateValue).append("'");
                            }
                            break;
                        }
                        // A currency amount adds a second condition on valqual equal to the
                        // currency code's oid, alongside the value comparison.
                        case 8:
                        {
                            if (propertyValue instanceof List)
                            {
                                List amountValues = (List) propertyValue;
                                sql.append(" in (");
                                CurrencyAmount currencyAmount = null;
                                for (Iterator iter = amountValues.iterator(); iter.hasNext();)
                                {
                                    if (currencyAmount != null)
                                    {
                                        sql.append(",");
                                    }
                                    currencyAmount = (CurrencyAmount) iter.next();
                                    sql.append(currencyAmount.getValue());
                                }
                                // For a list, valqual takes the currency of the last element, so
                                // every element is expected to share one currency. The list must
                                // also be non-empty, because currencyAmount stays null otherwise.
                                sql.append(") and valqual = ").append(currencyAmount.getCurrencyCode().getOid());
                            } else
                            {
                                CurrencyAmount currencyAmount = (CurrencyAmount) propertyValue;
                                sql.append(" = ").append(currencyAmount.getValue()).append(" and valqual").
                                        append(" = ").append(currencyAmount.getCurrencyCode().getOid());
                            }
                            break;
                        }
                        // An amount is matched like a currency amount, but valqual holds the unit
                        // of measure's oid. In the list form the last element's unit applies to
                        // all values.
                        case 9:
                        {
                            if (propertyValue instanceof List)
                            {
                                List amountValues = (List) propertyValue;
                                sql.append(" in (");
                                Amount amount = null;
                                for (Iterator iter = amountValues.iterator(); iter.hasNext();)
                                {
                                    if (amount != null)
                                    {
                                        sql.append(",");
                                    }
                                    amount = (Amount) iter.next();
                                    sql.append(amount.getValue());
                                }
                                sql.append(") and valqual = ").append(amount.getUnitOfMeasure().getOid());
                            } else
                            {
                                Amount amount = (Amount) propertyValue;
                                sql.append(" = ").append(amount.getValue()).append(" and valqual").
                                        append(" = ").append(amount.getUnitOfMeasure().getOid());
                            }
                            break;
                        }
                        // Any other conformance value stops SQL assembly with
                        // IllegalArgumentException carrying that value.
                        default:
                        {
                            throw new IllegalArgumentException("Unsupported property conformance type: " + propertySpec.getConformanceTypeEnumeration().getValue());
                        }
                    }
                    return sql.toString();
                }
            };
        }

        /**
         * The same row-to-reference mapping as the status-based helper, into a fresh list per
         * call.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult()
                {
                    return references;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }
    }

    /**
     * DAO helper to query the top level only actual based on request id.
     * Uses recursive query.
     */
    protected class TopLevelOnlyActualReferenceQueryByRequestId
    {
        private JdbcFacade jdbcFacade;
        /**
         * Recursive walk upward. The seed row is the request with the bound oid, and its parent is
         * targetActual_id. Each step looks up the parent in agreement.structuredactual. For
         * onlyactualtype_id 0 it reads spec, type and composite_id from agreement.agreement; for
         * any other value it reads spec, type and targetactual_id from agreement.request. The
         * outer select keeps the row with no parent. Example: request R targets A1 and A1's
         * composite is A0 with no composite, giving rows (R,A1), (A1,A0), (A0,null), so A0 is
         * returned.
         */
        private static final String SQL =
            "with parent (child_id,child_specification_id,child_type_id,parent_id) as ( " +
            "select " +
            "  request.id as child_id, " +
            "   request.specification_id as child_specification_id, " +
            "   request.type_id as child_type_id, " +
            "   request.targetActual_id as parent_id " +
            "  from " +
            "    agreement.request as request " +
            "  where " +
            "    cast(request.id as bigint) = ? " +
            "  union all " +
            "  select " +
            "    structuredactual.id as child_id, " +
            "     case when structuredactual.onlyactualtype_id = 0 " +
            "     then (select specification_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "     else (select specification_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "    end as child_specification_id, " +
            "    case when structuredactual.onlyactualtype_id = 0 " +
            "     then (select type_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "     else (select type_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "    end as child_type_id, " +
            "    case " +
            "     when structuredactual.onlyactualtype_id = 0 " +
            "     then (select composite_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "     else (select targetactual_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "    end as parent_id " +
            "  from " +
            "    agreement.structuredactual structuredactual, parent " +
            "  where " +
            "    cast(parent.parent_id as bigint) = cast(structuredactual.id as bigint) " +
            "    and parent.parent_id is not null " +
            ") select child_id as id, child_specification_id as specification_id, child_type_id as type_id from parent where parent_id is null";

        public TopLevelOnlyActualReferenceQueryByRequestId(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * The facade's result is cast straight to a single reference, with no list involved.
         */
        public AgreementObjectReference execute(AgreementObjectReference requestAor) throws DataAccessException
        {
            return (AgreementObjectReference) jdbcFacade.query(getPreparedStatementFactory(requestAor), getResultSetProcessor());
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final AgreementObjectReference requestAor)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con)
                        throws SQLException
                {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, requestAor.getObjectOid());
                    return ps;
                }
            };
        }

        /**
         * The unit of work keeps one reference field instead of a list. It stays null when no row
         * is processed, and the last row wins if several come back.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private AgreementObjectReference reference;

                public Object getResult() {
                    return reference;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    return reference;
                }
            });
        }
    }

    /**
     * DAO helper to query the top level only actual WITH UR based on request id.
     * Uses recursive query.
     */
    protected class TopLevelOnlyActualReferenceQueryByRequestIdWithUR
    {
        private JdbcFacade jdbcFacade;
        /**
         * Identical recursion to the previous helper's SQL; the only difference is the trailing
         * "with ur", which asks for uncommitted-read isolation.
         */
        private static final String SQL =
            "with parent (child_id,child_specification_id,child_type_id,parent_id) as ( " +
            "select " +
            "  request.id as child_id, " +
            "   request.specification_id as child_specification_id, " +
            "   request.type_id as child_type_id, " +
            "   request.targetActual_id as parent_id " +
            "  from " +
            "    agreement.request as request " +
            "  where " +
            "    cast(request.id as bigint) = ? " +
            "  union all " +
            "  select " +
            "    structuredactual.id as child_id, " +
            "     case when structuredactual.onlyactualtype_id = 0 " +
            "     then (select specification_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "     else (select specification_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "    end as child_specification_id, " +
            "    case when structuredactual.onlyactualtype_id = 0 " +
            "     then (select type_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "     else (select type_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "    end as child_type_id, " +
            "    case " +
            "     when structuredactual.onlyactualtype_id = 0 " +
            "     then (select composite_id from agreement.agreement where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "     else (select targetactual_id from agreement.request where cast(id as bigint) = cast(structuredactual.id as bigint)) " +
            "    end as parent_id " +
            "  from " +
            "    agreement.structuredactual structuredactual, parent " +
            "  where " +
            "    cast(parent.parent_id as bigint) = cast(structuredactual.id as bigint) " +
            "    and parent.parent_id is not null " +
            ") select child_id as id, child_specification_id as specification_id, child_type_id as type_id from parent where parent_id is null with ur";

        public TopLevelOnlyActualReferenceQueryByRequestIdWithUR(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Same single-reference result handling as the helper without WITH UR.
         */
        public AgreementObjectReference execute(AgreementObjectReference requestAor) throws DataAccessException
        {
            return (AgreementObjectReference) jdbcFacade.query(getPreparedStatementFactory(requestAor), getResultSetProcessor());
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final AgreementObjectReference requestAor)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con)
                        throws SQLException
                {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, requestAor.getObjectOid());
                    return ps;
                }
            };
        }

        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private AgreementObjectReference reference;

                public Object getResult() {
                    return reference;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    return reference;
                }
            });
        }
    }

    /**
     * DAO helper to find a requests by object oid.
     * Returns 0 or 1 record!
     */
    protected class RequestReferenceByObjectOid
    {
        /**
         * One bound parameter, the request oid compared against the id cast to BIGINT, read with
         * uncommitted-read isolation.
         */
        private static final String SQL = "select id, type_id, specification_id from agreement.request as request where cast(request.id as bigint)=? WITH UR";

        private JdbcFacade jdbcFacade;

        public RequestReferenceByObjectOid(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * The processor returns a list, and the size check turns it into a single reference: an
         * empty list gives null, one row gives that reference, and more than one raises
         * DataAccessException naming the oid.
         */
        public AgreementObjectReference execute(long objectOid) throws DataAccessException
        {
            List result = (List) jdbcFacade.query(getPreparedStatementFactory(objectOid), getResultSetProcessor());
            if (result.isEmpty())
            {
                return null;
            }
            if (result.size() != 1)
            {
                throw new DataAccessException("More than one row found for request oid: " + objectOid, -1, ExceptionUtils.ERROR);
            }
            return (AgreementObjectReference) result.get(0);
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final long objectOid)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con) throws SQLException
                {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, objectOid);
                    return ps;
                }
            };
        }

        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List result = new ArrayList();

                public Object getResult()
                {
                    return result;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    result.add(reference);
                    return reference;
                }
            });
        }
    }

    /**
     * Helper class to execute the query based on kinds, property values, dates and top level agreement
     * and returns a Collection of AgreementObjectReference
     */
    protected class RequestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreementQuery
    {

        private JdbcFacade jdbcFacade;

        public RequestReferenceByKindAndTargetActualKindAndPropertyKindValueAndDateAndAgreementQuery(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Always uses query, with no row limit.
         */
        public List execute(final int[] requestKinds, final int[] targetActualKinds,
                            final PropertySpecDO[] propertySpecs,
                            final Object[] propertyValues, final Date requestedDateFrom,
                            final Date requestedDateTo, Date requestDateFrom, Date
                                    requestDateTo, Date executedDateFrom, Date executedDateTo,
                            final AgreementObjectReference topLevelAgreementReference,
                            final RestrictionEnumeration restriction)
                throws DataAccessException
        {

            return (List) jdbcFacade.query(getPreparedStatementFactory(requestKinds, targetActualKinds,
                    propertySpecs, propertyValues, requestedDateFrom,
                    requestedDateTo, requestDateFrom, requestDateTo,
                    executedDateFrom, executedDateTo,topLevelAgreementReference,
                    restriction),
                    getResultSetProcessor());
        }

        /**
         * The arguments are captured as finals so that create can build the SQL lazily when the
         * facade asks for the statement.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final int[] requestKinds,
                                                                       final int[] targetActualKinds,
                                                                       final PropertySpecDO[] propertySpecs,
                                                                       final Object[] propertyValues, final Date requestedDateFrom,
                                                                       final Date requestedDateTo, Date requestDateFrom,
                                                                       final Date requestDateTo, final Date executedDateFrom,
                                                                       final Date executedDateTo,final AgreementObjectReference topLevelAgreementReference,
                                                                       final RestrictionEnumeration restriction)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con)
                        throws SQLException
                {
                    PreparedStatement ps = create(con, getSql(requestKinds, targetActualKinds,
                            propertySpecs, propertyValues, requestedDateFrom,
                            requestedDateTo, requestDateFrom, requestDateTo,
                            executedDateFrom, executedDateTo,topLevelAgreementReference,
                            restriction));
                    return ps;
                }

                private String getSql(int[] requestKinds, int[] targetActualKinds,
                                      PropertySpecDO[] propertySpecs, Object[] propertyValues, Date requestedDateFrom,
                                      Date requestedDateTo, Date requestDateFrom, Date requestDateTo,
                                      Date executedDateFrom, Date executedDateTo, AgreementObjectReference topLevelAgreementReference,
                                      RestrictionEnumeration restriction)
                {
                    // Target kinds are mandatory here, since they select which components of the
                    // agreement tree qualify, and the top-level agreement must have a defined oid.
                    // requestKinds is not checked, but its length is read further down, so it must
                    // be non-null.
                    if(targetActualKinds == null || targetActualKinds.length == 0){
                        throw new IllegalArgumentException("No target actual kinds.");
                    }
                    if(topLevelAgreementReference == null || !topLevelAgreementReference.isObjectOidDefined()){
                        throw new IllegalArgumentException("No top level agreement reference.");
                    }
                    if (requestedDateFrom == null && requestDateFrom == null && executedDateFrom == null)
                    {
                        throw new IllegalArgumentException("Requested, request and executed date ranges have an empty from date.");
                    }
                    if (propertySpecs != null && (propertyValues == null || propertySpecs.length != propertyValues.length))
                    {
                        throw new IllegalArgumentException("Property specs and values are not alligned.");
                    }
                    // recursively collects the agreement components below the top level agreement (up to 10 levels)
                    StringBuffer sql = new StringBuffer("with components (id, kind, lvl) as (");


                    // The seed takes the direct components of the top-level agreement at level 0;
                    // the top-level agreement itself is never part of the set. Its oid is written
                    // into the text as a literal.
                    sql.append("select id, kind, 0 from agreement.agreement where cast(composite_id as bigint) = ").
                            append(topLevelAgreementReference.getObjectOid());
                    sql.append(" union all");
                    // Each recursive step adds the children whose composite_id is a component
                    // already found, one level deeper.
                    sql.append(" select child.id, child.kind, parent.lvl + 1 from agreement.agreement child, components parent");
                    // The guard stops at level 9: a child would be added at level parent.lvl + 1
                    // only while that is below 10. A component nested ten levels down is therefore
                    // not found.
                    sql.append(" where cast(parent.id as bigint) = cast(child.composite_id as bigint) and parent.lvl + 1 < 10),");
                    // Narrows the collected components to those whose kind is one of the target
                    // actual kinds.
                    sql.append(" applicablecomponents (id) as (");
                    sql.append("select id from components where kind in (");
                    for (int i = 0; i < targetActualKinds.length; i++)
                    {
                        if (i > 0)
                        {
                            sql.append(",");
                        }
                        sql.append(targetActualKinds[i]);
                    }
                    sql.append("))");
                    // The final select joins each request to a qualifying component through its
                    // targetactual_id. A request is returned once for each matching component row.
                    sql.append(" select request.id, request.type_id, request.specification_id from applicablecomponents as component, agreement.request as request where");
                    sql.append(" cast(request.targetactual_id as bigint) = cast (component.id as bigint)");
                    // The request kind list always follows the join condition, so every later
                    // clause can start with " and".
                    sql.append(" and request.kind in (");
                    for (int i = 0; i < requestKinds.length; i++)
                    {
                        if (i > 0)
                        {
                            sql.append(",");
                        }
                        sql.append(requestKinds[i]);
                    }
                    sql.append(")");
                    // The date groups follow the same rules as in the other helpers: inclusive
                    // bounds, and a to-date counts only with its from-date. All three are optional
                    // here once the earlier check has passed.
                    if (requestedDateFrom != null)
                    {
                        sql.append(" and (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                        if (requestedDateTo != null)
                        {
                            sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    if (requestDateFrom != null)
                    {
                        sql.append(" and (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                        if (requestDateTo != null)
                        {
                            sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    if (executedDateFrom != null)
                    {
                        sql.append(" and (request.executedDate").append(" >= '").append(executedDateFrom).append("'");
                        if (executedDateTo != null)
                        {
                            sql.append(" and request.executedDate").append(" <= '").append(executedDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    // Property filtering uses the same grouping and restriction joining as the
                    // property-values helper.
                    if (propertySpecs != null && propertySpecs.length > 0)
                    {
                        sql.append(" and (");
                        for (int i = 0; i < propertySpecs.length; i++)
                        {
                            if (i > 0)
                            {
                                sql.append(" ").append(restriction.getDescription()).append(" ");
                            }
                            sql.append(getPropertySql(propertySpecs[i], propertyValues[i]));
                        }
                        sql.append(")");
                    }
                    // Uncommitted-read isolation is requested for the whole recursive statement.
                    sql.append(" with ur");

                    return sql.toString();
                }

                // Same EXISTS subclause builder as in the property-values helper. The two copies
                // generate identical text and must be changed together.
                private String getPropertySql(PropertySpecDO propertySpec, Object propertyValue)
                {
                    StringBuffer sql = new StringBuffer();
                    sql.append("exists(select structuredact_id from");
                    sql.append(" agreement.").append(propertySpec.getConformanceTypeEnumeration().getDescription()).append("property");
                    sql.append(" where cast(structuredact_id as bigint) = cast(request.id as bigint)");
                    sql.append(" and propertykind_id = ").append(propertySpec.getKind());
                    sql.append(" and ").append(getPropertyValueSql(propertySpec, propertyValue));
                    sql.append(")");
                    return sql.toString();
                }

                // Same type-by-type value comparison as the property-values helper, including
                // quote doubling for strings and the last-element valqual for amount lists; keep
                // both copies aligned.
                private String getPropertyValueSql(PropertySpecDO propertySpec, Object propertyValue)
                {
                    StringBuffer sql = new StringBuffer();
                    sql.append(propertySpec.getConformanceTypeEnumeration().getDescription()).append("val");
                    if (propertyValue == null)
                    {
                        sql.append(" is null");
                        return sql.toString();
                    }
                    switch (propertySpec.getConformanceTypeEnumeration().getValue())
                    {
                        case 0:
                        {
                            if (propertyValue instanceof List)
                            {
                                List stringValues = (List) propertyValue;
                                sql.append(" in (");
                                String stringValue = null;
                                for (Iterator iter = stringValues.iterator(); iter.hasNext();)
                                {
                                    if (stringValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    stringValue = (String) iter.next();
                                    // quotes are doubled so the value stays a single SQL literal
                                    sql.append("'").append(stringValue == null ? null : stringValue.replace("'", "''")).append("'");
                                }
                                sql.append(")");
                            } else
                            {
                                String stringValue = (String) propertyValue;
                                sql.append(" = '").append(stringValue.replace("'", "''")).append("'");
                            }
                            break;
                        }
                        case 1:
                        case 3:
                        case 4:
                        case 11:
                        {
                            if (propertyValue instanceof List)
                            {
                                List numberValues = (List) propertyValue;
                                sql.append(" in (");
                                Number numberValue = null;
                                for (Iterator iter = numberValues.iterator(); iter.hasNext();)
                                {
                                    if (numberValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    numberValue = (Number) iter.next();
                                    sql.append(numberValue);
                                }
                                sql.append(")");
                            } else
                            {
                                Number numberValue = (Number) propertyValue;
                                sql.append(" = ").append(numberValue);
                            }
                            break;
                        }
                        case 2:
                        {
                            if (propertyValue instanceof List)
                            {
                                List booleanValues = (List) propertyValue;
                                sql.append(" in (");
                                Boolean booleanValue = null;
                                for (Iterator iter = booleanValues.iterator(); iter.hasNext();)
                                {
                                    if (booleanValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    booleanValue = (Boolean) iter.next();
                                    sql.append(booleanValue.booleanValue() ? "1" : "0");
                                }
                                sql.append(")");
                            } else
                            {
                                Boolean booleanValue = (Boolean) propertyValue;
                                sql.append(" = ").append(booleanValue.booleanValue() ? "1" : "0");
                            }
                            break;
                        }
                        case 5:
                        {
                            if (propertyValue instanceof List)
                            {
                                List percentageValues = (List) propertyValue;
                                sql.append(" in (");
                                Percentage percentage = null;
                                for (Iterator iter = percentageValues.iterator(); iter.hasNext();)
                                {
                                    if (percentage != null)
                                    {
                                        sql.append(",");
                                    }
                                    percentage = (Percentage) iter.next();
                                    sql.append(percentage.getValue());
                                }
                                sql.append(")");
                            } else
                            {
                                Percentage percentage = (Percentage) propertyValue;
                                sql.append(" = ").append(percentage.getValue());
                            }
                            break;
                        }
                        case 6:
                        case 7:
                        {
                            if (propertyValue instanceof List)
                            {
                                List dateValues = (List) propertyValue;
                                sql.append(" in (");
                                Date dateValue = null;
                                for (Iterator iter = dateValues.iterator(); iter.hasNext();)
                                {
                                    if (dateValue != null)
                                    {
                                        sql.append(",");
                                    }
                                    dateValue = (Date) iter.next();
                                    sql.append("'").append(dateValue).append("'");
                                }
                                sql.append(")");
                            } else
                            {
                                Date dateValue = (Date) propertyValue;
                                sql.append(" = '").append(dateValue).append("'");
                            }
                            break;
                        }
                        case 8:
                        {
                            if (propertyValue instanceof List)
                            {
                                List amountValues = (List) propertyValue;
                                sql.append(" in (");
                                CurrencyAmount currencyAmount = null;
                                for (Iterator iter = amountValues.iterator(); iter.hasNext();)
                                {
                                    if (currencyAmount != null)
                                    {
                                        sql.append(",");
                                    }
                                    currencyAmount = (CurrencyAmount) iter.next();
                                    sql.append(currencyAmount.getValue());
                                }
                                sql.append(") and valqual = ").append(currencyAmount.getCurrencyCode().getOid());
                            } else
                            {
                                CurrencyAmount currencyAmount = (CurrencyAmount) propertyValue;
                                sql.append(" = ").append(currencyAmount.getValue()).append(" and valqual").
                                        append(" = ").append(currencyAmount.getCurrencyCode().getOid());
                            }
                            break;
                        }
                        case 9:
                        {
                            if (propertyValue instanceof List)
                            {
                                List amountValues = (List) propertyValue;
                                sql.append(" in (");
                                Amount amount = null;
                                for (Iterator iter = amountValues.iterator(); iter.hasNext();)
                                {
                                    if (amount != null)
                                    {
                                        sql.append(",");
                                    }
                                    amount = (Amount) iter.next();
                                    sql.append(amount.getValue());
                                }
                                sql.append(") and valqual = ").append(amount.getUnitOfMeasure().getOid());
                            } else
                            {
                                Amount amount = (Amount) propertyValue;
                                sql.append(" = ").append(amount.getValue()).append(" and valqual").
                                        append(" = ").append(amount.getUnitOfMeasure().getOid());
                            }
                            break;
                        }
                        default:
                        {
                            throw new IllegalArgumentException("Unsupported property conformance type: " + propertySpec.getConformanceTypeEnumeration().getValue());
                        }
                    }
                    return sql.toString();
                }
            };
        }

        /**
         * Collects every returned request reference into a new list per call.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult()
                {
                    return references;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }
    }


    /**
     * Finds the requests matching kinds, status ids and dates whose chain of target actuals
     * ends at the given top level agreement.
     */
    protected class RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreement
    {

        private JdbcFacade jdbcFacade;

        /**
         * The logger facade and header factory are used only to emit the generated SQL at debug
         * level.
         */
        private LoggerFacade loggerFacade;
        private LoggerFacade.HeaderFactory headerFactory;

        /**
         * The header factory produces a data-access header with the fixed values "Unknown" and
         * "RequestDAO" each time it is asked.
         */
        public RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreement(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
            headerFactory = new LoggerFacade.HeaderFactory()
            {
                public HeaderVO create()
                {
                    return HeaderVOFactory.getInstance().createDataAccessHeader("Unknown",
                            "RequestDAO");
                }};
            loggerFacade = LoggerFacadeFactory.getInstance().create();
        }

        /**
         * Unlike the prepared-statement helpers, the SQL is built here before any database call,
         * so argument errors are thrown directly from execute.
         */
        public List execute(final int[] requestKinds, final int[] targetActualKinds, final int[] statusIds,
                            final Date requestedDateFrom, final Date requestedDateTo,
                            final Date requestDateFrom, final Date
                                    requestDateTo,final AgreementObjectReference agreementReference,final Long limitResult) throws DataAccessException
        {
            String sql = getSql(requestKinds, targetActualKinds, statusIds,
                    requestedDateFrom, requestedDateTo, requestDateFrom,
                    requestDateTo, agreementReference,limitResult);
            // The SQL is logged only when debug is enabled, so the header is requested only in
            // that case.
            if (getLoggerFacade().isDebugEnabled())
            {
                getLoggerFacade().debug(getHeaderFactory(), sql);
            }
            // The same limit rule as elsewhere: queryOnline only for a positive limit, with the
            // raw SQL string passed to the facade.
            if (limitResult != null && limitResult.intValue() > 0) {
                return (List)jdbcFacade.queryOnline(sql,getResultSetProcessor());
            }
            else {
                return (List) jdbcFacade.query(sql, getResultSetProcessor());
            }
        }

        private String getSql(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                              Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
                              Date requestDateTo, AgreementObjectReference agreementReference,Long limitResult)
        {
            // The agreement reference, request kinds, target kinds, status ids and one of the two
            // from-dates are all required; each missing one raises its own
            // IllegalArgumentException.
            if(agreementReference == null){
                throw new IllegalArgumentException("Null agreement reference.");
            }
            if (requestKinds == null || requestKinds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of request kinds.");
            }
            if (targetActualKinds == null || targetActualKinds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of target actual kinds.");
            }
            if (statusIds == null || statusIds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of request status ids.");
            }
            if (requestedDateFrom == null && requestDateFrom == null)
            {
                throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
            }
            // The CTE carries the original request's id, spec and type unchanged through every
            // recursive step in the request_* columns. The child_* columns move up the chain, so
            // the final row can report the request that started the climb.
            StringBuffer sql = new StringBuffer("with parent (request_id, request_specification_id, request_type_id, child_id, child_specification_id, child_type_id, parent_id) as (");

            // Seed rows are requests that match kinds, statuses and dates and whose direct target
            // is an onlyactual of one of the target kinds.
            sql.append(" select request.id as request_id, request.specification_id as request_specification_id," +
                    " request.type_id as request_type_id, request.id as child_id, request.specification_id as child_specification_id," +
                    " request.type_id as child_type_id, request.targetActual_id as parent_id");
            sql.append(" from agreement.request as request, agreement.onlyactual as target");
            sql.append(" where request.kind in (");
            for (int i = 0; i < requestKinds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(requestKinds[i]);
            }
            sql.append(")");
            sql.append(" and request.currentstatus_id in (");
            for (int i = 0; i < statusIds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(statusIds[i]);
            }
            sql.append(")");
            if (requestedDateFrom != null)
            {
                sql.append(" and (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                if (requestedDateTo != null)
                {
                    sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                }
                sql.append(")");
            }
            if (requestDateFrom != null)
            {
                sql.append(" and (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                if (requestDateTo != null)
                {
                    sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                }
                sql.append(")");
            }
            // This join condition makes target kinds mandatory, since it restricts the seed to
            // requests whose immediate target has an allowed kind.
            sql.append(" and cast(request.targetactual_id as bigint) = cast(target.id as bigint) and target.kind in (");
                for (int i = 0; i < targetActualKinds.length; i++)
                {
                    if (i > 0)
                    {
                        sql.append(",");
                    }
                    sql.append(targetActualKinds[i]);
                }
            sql.append(")");
            // The recursive step dereferences each onlyactual reference and tests whether the row
            // is exactly of Agreement_t. Agreements take their type and their composite_id as the
            // next parent. Anything else is treated as Request_t and moves up through
            // targetActual_id.
            sql.append(" union all");
            sql.append(" select parent.request_id, parent.request_specification_id, parent.request_type_id, onlyactual.id as child_id, onlyactual.specification_id as child_specification_id,");
            sql.append(" case when deref(onlyactual.id) is of (only AGMT.Agreement_t)");
            sql.append(" then treat(deref(onlyactual.id) as AGMT.Agreement_t)..type_id");
            sql.append(" else treat(deref(onlyactual.id) as AGMT.Request_t)..type_id");
            sql.append(" end as child_type_id,");
            sql.append(" case when deref(onlyactual.id) is of (only AGMT.Agreement_t)");
            sql.append(" then treat(deref(onlyactual.id) as AGMT.Agreement_t)..composite_id");
            sql.append(" else treat(deref(onlyactual.id) as AGMT.Request_t)..targetActual_id");
            sql.append(" end as parent_id");
            sql.append(" from agreement.onlyactual onlyactual, parent");
            sql.append(" where cast(parent.parent_id as bigint) = cast(onlyactual.id as bigint)");
            sql.append(" and parent.parent_id is not null)");

            // The output reports the originating request's columns, not the top-level actual's.
            sql.append(" select request_id as id, request_specification_id as specification_id, request_type_id as type_id");
            sql.append(" from parent");
            // Keeps only chains whose top-level actual is the given agreement. Example: request R
            // targets A1 and A1 sits in A0 with no composite; R is returned for agreement A0 but
            // not for A1, because A1's row still has A0 as parent.
            sql.append(" where parent_id is null and cast(child_id as bigint) = ").append(agreementReference.getObjectOid());
            // The row cap is applied after the top-level filter and before the isolation clause.
            if(limitResult != null){
                sql.append(" fetch first " + limitResult.toString());
                sql.append(" rows only ");
            }
            sql.append(" with ur");
            return sql.toString();
        }


        private LoggerFacade.HeaderFactory getHeaderFactory()
        {
            return headerFactory;
        }

        private LoggerFacade getLoggerFacade()
        {
            return loggerFacade;
        }

        /**
         * Maps each output row to a reference in a list created for this call.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult() {
                    return references;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }

    }

    /**
     * Finds the requests matching kinds, status ids and dates whose chain of target actuals
     * ends at the given top level agreement, restricted to the given role player and role kind.
     */
    protected class RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementPartyOID
    {

        private JdbcFacade jdbcFacade;

        private LoggerFacade loggerFacade;
        private LoggerFacade.HeaderFactory headerFactory;

        /**
         * Same setup as the top-level agreement helper: the facade, plus a logger facade and
         * header factory for debug output of the SQL.
         */
        public RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementPartyOID
                (JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
            headerFactory = new LoggerFacade.HeaderFactory()
            {
                public HeaderVO create()
                {
                    return HeaderVOFactory.getInstance().createDataAccessHeader("Unknown",
                            "RequestDAO");
                }};
            loggerFacade = LoggerFacadeFactory.getInstance().create();
        }

        /**
         * The role player and role kind join the filters of the top-level agreement query. Both
         * are written into the SQL as text, so neither may be null.
         */
        public List execute(final int[] requestKinds, final int[] targetActualKinds, final int[] statusIds,
                            final Date requestedDateFrom, final Date requestedDateTo,
                            final Date requestDateFrom, final Date
                                    requestDateTo,final AgreementObjectReference agreementReference,
                            final Long partyOID, final Integer roleKind,
                            final Long limitResult) throws DataAccessException
        {
            String sql = getSql(requestKinds, targetActualKinds, statusIds,
                    requestedDateFrom, requestedDateTo, requestDateFrom,
                    requestDateTo, agreementReference,partyOID,roleKind,limitResult);
            if (getLoggerFacade().isDebugEnabled())
            {
                getLoggerFacade().debug(getHeaderFactory(), sql);
            }
            // Logs the limit at info level on every call, regardless of the debug setting used for
            // the SQL itself.
            Logger.getLogger(this.getClass()).info("execute SQL : limit=" + limitResult);

            if (limitResult != null && limitResult.intValue() > 0) {
                return (List)jdbcFacade.queryOnline(sql,getResultSetProcessor());
            }
            else {
                return (List) jdbcFacade.query(sql, getResultSetProcessor());
            }
        }

        /**
         * The validation rules are identical to the top-level agreement helper; partyOID and
         * roleKind are not checked here.
         */
        private String getSql(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                              Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
                              Date requestDateTo, AgreementObjectReference agreementReference,
                              Long partyOID, Integer roleKind, Long limitResult)
        {
            if(agreementReference == null){
                throw new IllegalArgumentException("Null agreement reference.");
            }
            if (requestKinds == null || requestKinds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of request kinds.");
            }
            if (targetActualKinds == null || targetActualKinds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of target actual kinds.");
            }
            if (statusIds == null || statusIds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of request status ids.");
            }
            if (requestedDateFrom == null && requestDateFrom == null)
            {
                throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
            }
            StringBuffer sql = new StringBuffer("with parent (request_id, request_specification_id, request_type_id, child_id, child_specification_id, child_type_id, parent_id) as (");

            sql.append(" select request.id as request_id, request.specification_id as request_specification_id," +
                    " request.type_id as request_type_id, request.id as child_id, request.specification_id as child_specification_id," +
                    " request.type_id as child_type_id, request.targetActual_id as parent_id");
            // Adds agreement.agreementrole to the seed's FROM list, so only requests with a
            // matching role row start the recursion.
            sql.append(" from agreement.request as request, agreement.onlyactual as target, agreement.agreementrole as role");

            // Ties each role row to the request through actual_id. A request with several matching
            // role rows starts one chain per row and can appear more than once in the result.
            sql.append(" WHERE cast(role.actual_id as bigint)=cast(request.id as bigint) ");
            sql.append(" AND request.kind in (");
            for (int i = 0; i < requestKinds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(requestKinds[i]);
            }
            sql.append(")");
            sql.append(" and request.currentstatus_id in (");
            for (int i = 0; i < statusIds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(statusIds[i]);
            }
            sql.append(")");
            if (requestedDateFrom != null)
            {
                sql.append(" and (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                if (requestedDateTo != null)
                {
                    sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                }
                sql.append(")");
            }
            if (requestDateFrom != null)
            {
                sql.append(" and (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                if (requestDateTo != null)
                {
                    sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                }
                sql.append(")");
            }
            sql.append(" and cast(request.targetactual_id as bigint) = cast(target.id as bigint) and target.kind in (");
            for (int i = 0; i < targetActualKinds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(targetActualKinds[i]);
            }
            sql.append(")");

            // Calling toString on a null partyOID or roleKind throws NullPointerException before
            // any SQL runs.
            sql.append(" and role.roleplayer_id="+partyOID.toString());
            sql.append(" and role.agmtrolekind_id="+roleKind.toString());

            sql.append(" union all");
            sql.append(" select parent.request_id, parent.request_specification_id, parent.request_type_id, onlyactual.id as child_id, onlyactual.specification_id as child_specification_id,");
            sql.append(" case when deref(onlyactual.id) is of (only AGMT.Agreement_t)");
            sql.append(" then treat(deref(onlyactual.id) as AGMT.Agreement_t)..type_id");
            sql.append(" else treat(deref(onlyactual.id) as AGMT.Request_t)..type_id");
            sql.append(" end as child_type_id,");
            sql.append(" case when deref(onlyactual.id) is of (only AGMT.Agreement_t)");
            sql.append(" then treat(deref(onlyactual.id) as AGMT.Agreement_t)..composite_id");
            sql.append(" else treat(deref(onlyactual.id) as AGMT.Request_t)..targetActual_id");
            sql.append(" end as parent_id");
            sql.append(" from agreement.onlyactual onlyactual, parent");
            sql.append(" where cast(parent.parent_id as bigint) = cast(onlyactual.id as bigint)");
            sql.append(" and parent.parent_id is not null)");

            // The final select and top-level filter are the same as in the helper without roles:
            // the originating request is returned when its chain ends at the given agreement.
            sql.append(" select request_id as id, request_specification_id as specification_id, request_type_id as type_id");
            sql.append(" from parent");
            sql.append(" where parent_id is null and cast(child_id as bigint) = ").append(agreementReference.getObjectOid());
            if(limitResult != null){
                sql.append(" fetch first " + limitResult.toString());
                sql.append(" rows only ");
            }
            sql.append(" with ur");
            return sql.toString();
        }


        private LoggerFacade.HeaderFactory getHeaderFactory()
        {
            return headerFactory;
        }

        private LoggerFacade getLoggerFacade()
        {
            return loggerFacade;
        }

        /**
         * Builds a fresh list of references per call from the id, type_id and specification_id
         * columns.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult() {
                    return references;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }

    }


    /**
     * Helper class to execute the query based on kinds and status ids and day
     * and returns a Collection of AgreementObjectReference
     *
     * Specialisation to take into account the rolePlayer
     */
    protected class RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID
    {

        private JdbcFacade jdbcFacade;

        /**
         * Holds only the facade and logs through log4j directly, without the logger facade the
         * top-level helpers use.
         */
        public RequestReferenceQueryByKindsAndTargetActualKindsAndStatusIdsAndDatesPartyOID(JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Logs the limit at info, then picks queryOnline for a positive limit and query otherwise.
         * partyOID, roleKind and the limit are passed on to the factory.
         */
        public List execute(final int[] requestKinds, final int[] targetActualKinds, final int[] statusIds,
                            final Date requestedDateFrom, final Date requestedDateTo,
                            final Date requestDateFrom, final Date
                                    requestDateTo, final Long partyOID,final Integer roleKind,
                            final Long limitResult) throws DataAccessException
        {
            Logger.getLogger(this.getClass()).info("execute SQL : limit=" + limitResult);
            if (limitResult != null && limitResult.intValue() > 0) {
                return (List)jdbcFacade.queryOnline(getPreparedStatementFactory(requestKinds, targetActualKinds,
                        statusIds, requestedDateFrom,requestedDateTo,requestDateFrom,requestDateTo,
                        partyOID,roleKind,limitResult),getResultSetProcessor());
            }
            else {
                return (List) jdbcFacade.query(getPreparedStatementFactory(requestKinds, targetActualKinds,
                        statusIds, requestedDateFrom, requestedDateTo, requestDateFrom,
                        requestDateTo, partyOID, roleKind, limitResult), getResultSetProcessor());
            }
        }

        /**
         * partyOID, roleKind and limitResult are not passed to the inner getSql; the anonymous
         * class reads them from these captured final parameters.
         */
        protected PreparedStatementFactory getPreparedStatementFactory
                (final int[] requestKinds,
                 final int[] targetActualKinds, final int[] statusIds, final Date requestedDateFrom,
                 final Date requestedDateTo,final Date requestDateFrom,final Date requestDateTo,
                 final Long partyOID,final Integer roleKind,
                 final Long limitResult)
        {
            return new AbstractPreparedStatementFactory()
            {
                public PreparedStatement create(Connection con)
                        throws SQLException
                {
                    PreparedStatement ps = create(con, getSql(requestKinds, targetActualKinds, statusIds,
                            requestedDateFrom,
                            requestedDateTo,requestDateFrom,requestDateTo));
                    return ps;
                }

                // Validation matches the status-based helper without roles: request kinds and
                // status ids must be non-empty, and one from-date must be given.
                private String getSql(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                                      Date requestedDateFrom, Date requestedDateTo,
                                      Date requestDateFrom, Date requestDateTo)
                {
                    if (requestKinds == null || requestKinds.length == 0)
                    {
                        throw new IllegalArgumentException("Null or empty list of request kinds.");
                    }
                    if (statusIds == null || statusIds.length == 0)
                    {
                        throw new IllegalArgumentException("Null or empty list of request status ids.");
                    }
                    if (requestedDateFrom == null && requestDateFrom == null)
                    {
                        throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
                    }

                    // request and agreement.agreementrole are both in the FROM list, so the role
                    // join below is what links them. Without that join each request would pair
                    // with every role row.
                    StringBuffer sql =
                            new StringBuffer("select request.id, request.type_id, request.specification_id from agreement.request as request, agreement.agreementrole as role where");

                    // The trailing AND lets the status list follow directly.
                    sql.append(" cast(role.actual_id as bigint)=cast(request.id as bigint) AND");


                    sql.append(" request.currentstatus_id").append(" in (");
                    for (int i = 0; i < statusIds.length; i++)
                    {
                        if (i > 0)
                        {
                            sql.append(",");
                        }
                        sql.append(statusIds[i]);
                    }
                    sql.append(")");
                    if (requestedDateFrom != null)
                    {
                        sql.append(" and (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                        if (requestedDateTo != null)
                        {
                            sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    if (requestDateFrom != null)
                    {
                        sql.append(" and (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                        if (requestDateTo != null)
                        {
                            sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                        }
                        sql.append(")");
                    }
                    sql.append(" and request.kind").append(" in (");
                    for (int i = 0; i < requestKinds.length; i++)
                    {
                        if (i > 0)
                        {
                            sql.append(",");
                        }
                        sql.append(requestKinds[i]);
                    }
                    sql.append(")");
                    if (targetActualKinds != null && targetActualKinds.length > 0)
                    {
                        sql.append(" and exists (select id from agreement.onlyactual as onlyactual where cast(onlyactual.id as bigint) = cast(request.targetactual_id as bigint) and onlyactual.kind in (");
                        for (int i = 0; i < targetActualKinds.length; i++)
                        {
                            if (i > 0)
                            {
                                sql.append(",");
                            }
                            sql.append(targetActualKinds[i]);
                        }
                        sql.append("))");
                    }

                    // Role player and role kind are written as literals through toString; a null
                    // for either throws NullPointerException while the statement is created.
                    sql.append(" and role.roleplayer_id="+partyOID.toString());
                    sql.append(" and role.agmtrolekind_id="+roleKind.toString());

                    // The fetch-first clause must come before "with ur"; both come after all WHERE
                    // conditions.
                    if(limitResult != null){
                        sql.append(" fetch first " + limitResult.toString());
                        sql.append(" rows only ");
                    }
                    sql.append(" with ur ");
                // Logs the complete SQL at info level each time the statement is created.
                Logger.getLogger(this.getClass()).info("#JB - Query = "+sql.toString());


                    return sql.toString();
                }
            };
        }

        /**
         * Same row mapping as the other list-returning helpers, with a new list per call.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult() {
                    return references;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }

    }

    /**
     * Finds the requests matching kinds, status ids and dates whose top level actual
     * has the given agreement kind.
     */
    protected class RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementKind
    {

        private JdbcFacade jdbcFacade;

        private LoggerFacade loggerFacade;
        private LoggerFacade.HeaderFactory headerFactory;

        /**
         * Same logging setup as the other top-level helpers; the header factory yields the same
         * fixed data-access header values.
         */
        public RequestReferenceQueryByKindAndTargetActualKindAndStatusAndDateAndTopLevelAgreementKind
                (JdbcFacade jdbcFacade)
        {
            this.jdbcFacade = jdbcFacade;
            headerFactory = new LoggerFacade.HeaderFactory()
            {
                public HeaderVO create()
                {
                    return HeaderVOFactory.getInstance().createDataAccessHeader("Unknown",
                            "RequestDAO");
                }};
            loggerFacade = LoggerFacadeFactory.getInstance().create();
        }

        /**
         * agreementKind is a primitive int, so it always has a value. The SQL is built eagerly,
         * logged at debug level, and run through queryOnline only when the limit is positive.
         */
        public List execute(final int[] requestKinds, final int[] targetActualKinds, final int[] statusIds,
                            final Date requestedDateFrom, final Date requestedDateTo,
                            final Date requestDateFrom, final Date
                                    requestDateTo,final int agreementKind,final Long limitResult) throws DataAccessException
        {
            String sql = getSql(requestKinds, targetActualKinds, statusIds,
                    requestedDateFrom, requestedDateTo, requestDateFrom,
                    requestDateTo, agreementKind,limitResult);
            if (getLoggerFacade().isDebugEnabled())
            {
                getLoggerFacade().debug(getHeaderFactory(), sql);
            }
            if (limitResult != null && limitResult.intValue() > 0) {
                return (List)jdbcFacade.queryOnline(sql,getResultSetProcessor());
            }
            else {
                return (List) jdbcFacade.query(sql, getResultSetProcessor());
            }
        }

        /**
         * Same argument checks as the top-level agreement helper, except that no agreement
         * reference is required.
         */
        private String getSql(int[] requestKinds, int[] targetActualKinds, int[] statusIds,
                              Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
                              Date requestDateTo, int agreementKind,Long limitResult)
        {
            if (requestKinds == null || requestKinds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of request kinds.");
            }
            if (targetActualKinds == null || targetActualKinds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of target actual kinds.");
            }
            if (statusIds == null || statusIds.length == 0)
            {
                throw new IllegalArgumentException("Null or empty list of request status ids.");
            }
            if (requestedDateFrom == null && requestDateFrom == null)
            {
                throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
            }
            // Adds a child_kind column to the CTE so that the kind of whichever actual ends the
            // chain can be tested in the final select.
            StringBuffer sql = new StringBuffer("with parent (request_id, request_specification_id, request_type_id, child_id, child_kind, child_specification_id, child_type_id, parent_id) as (");

            // The seed records the request's own kind as child_kind, and the recursive step
            // replaces it with each onlyactual's kind as the walk climbs.
            sql.append(" select request.id as request_id, request.specification_id as request_specification_id," +
                    " request.type_id as request_type_id, request.id as child_id, request.kind as child_kind, request.specification_id as child_specification_id," +
                    " request.type_id as child_type_id, request.targetActual_id as parent_id");
            sql.append(" from agreement.request as request, agreement.onlyactual as target");
            sql.append(" where request.kind in (");
            for (int i = 0; i < requestKinds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(requestKinds[i]);
            }
            sql.append(")");
            sql.append(" and request.currentstatus_id in (");
            for (int i = 0; i < statusIds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(statusIds[i]);
            }
            sql.append(")");
            if (requestedDateFrom != null)
            {
                sql.append(" and (request.requestedDate").append(" >= '").append(requestedDateFrom).append("'");
                if (requestedDateTo != null)
                {
                    sql.append(" and request.requestedDate").append(" <= '").append(requestedDateTo).append("'");
                }
                sql.append(")");
            }
            if (requestDateFrom != null)
            {
                sql.append(" and (request.requestDate").append(" >= '").append(requestDateFrom).append("'");
                if (requestDateTo != null)
                {
                    sql.append(" and request.requestDate").append(" <= '").append(requestDateTo).append("'");
                }
                sql.append(")");
            }
            sql.append(" and cast(request.targetactual_id as bigint) = cast(target.id as bigint) and target.kind in (");
            for (int i = 0; i < targetActualKinds.length; i++)
            {
                if (i > 0)
                {
                    sql.append(",");
                }
                sql.append(targetActualKinds[i]);
            }
            sql.append(")");
            sql.append(" union all");
            // onlyactual.kind supplies child_kind at each level, while type and parent still come
            // from dereferencing the row as Agreement_t or Request_t.
            sql.append(" select parent.request_id, parent.request_specification_id, parent.request_type_id, onlyactual.id as child_id, onlyactual.kind as child_kind, onlyactual.specification_id as child_specification_id,");
            sql.append(" case when deref(onlyactual.id) is of (only AGMT.Agreement_t)");
            sql.append(" then treat(deref(onlyactual.id) as AGMT.Agreement_t)..type_id");
            sql.append(" else treat(deref(onlyactual.id) as AGMT.Request_t)..type_id");
            sql.append(" end as child_type_id,");
            sql.append(" case when deref(onlyactual.id) is of (only AGMT.Agreement_t)");
            sql.append(" then treat(deref(onlyactual.id) as AGMT.Agreement_t)..composite_id");
            sql.append(" else treat(deref(onlyactual.id) as AGMT.Request_t)..targetActual_id");
            sql.append(" end as parent_id");
            sql.append(" from agreement.onlyactual onlyactual, parent");
            sql.append(" where cast(parent.parent_id as bigint) = cast(onlyactual.id as bigint)");
            sql.append(" and parent.parent_id is not null)");

            sql.append(" select request_id as id, request_specification_id as specification_id, request_type_id as type_id");
            sql.append(" from parent");
            // Keeps requests whose chain ends, at the row with no parent, on an actual of the
            // given kind. Example: request R targets A1 whose composite A0 has kind 7 and no
            // parent; agreementKind 7 returns R.
            sql.append(" where parent_id is null and child_kind = ").append(agreementKind);
            if(limitResult != null){
                sql.append(" fetch first " + limitResult.toString());
                sql.append(" rows only ");
            }
            sql.append(" with ur");
            return sql.toString();
        }


        private LoggerFacade.HeaderFactory getHeaderFactory()
        {
            return headerFactory;
        }

        private LoggerFacade getLoggerFacade()
        {
            return loggerFacade;
        }

        /**
         * Collects the originating request references into a list created for this call.
         */
        protected ResultSetProcessor getResultSetProcessor()
        {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork()
            {
                private List references = new ArrayList();

                public Object getResult() {
                    return references;
                }

                public Object processRow(ResultSet rs) throws SQLException
                {
                    AgreementObjectReference reference = AgreementObjectReference.getInstance(rs.getLong("type_id"),
                            rs.getLong("id"), rs.getLong("specification_id"));
                    references.add(reference);
                    return reference;
                }
            });
        }

    }

}
