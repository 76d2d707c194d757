/*
 * Reads one agreement's values as of a given date: its kind, a decimal property and an integer
 * property, packed into a single response object. The constructor calls init, which builds one
 * DPEValuesSelect on the inherited JdbcFacade, and getAgreementDPEValues hands each request to it.
 * Every execute builds a fresh statement factory, which binds the request's id and date, and a
 * fresh result processor, which writes all rows into one new response object.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import javax.sql.DataSource;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.dao.AgreementDPEValuesDAO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.agreement.util.jdbc.SqlQuery;

public class AgreementDPEValuesDAOImpl extends SqlQuery
        implements AgreementDPEValuesDAO {

    /**
     * Created once in init and reused for every request; it keeps no per-call state, since each
     * execute builds its own factory and processor.
     */
    private DPEValuesSelect dPEValuesSelect;
    private DataSource ds = null;

    public AgreementDPEValuesDAOImpl(DataSource ds) {
        super(ds);
        // init reads the facade through getJdbcFacade, so it has to run after the superclass
        // constructor.
        init();
    }

    protected void init() {
        dPEValuesSelect = new DPEValuesSelect(getJdbcFacade());
    }

    /**
     * @see AgreementDPEValuesDAO#getAgreementDPEValues(AgreementDPERelatedValuesRequestVO)
     */
    public AgreementDPERelatedValuesResponseVO getAgreementDPEValues(AgreementDPERelatedValuesRequestVO aDPEValuesRequestVO)
            throws DataAccessException {
        return dPEValuesSelect.execute(aDPEValuesRequestVO);
    }

    /**
     * Inner Query Class which contains the knowledge on how to performs queries.
     */
    protected class DPEValuesSelect {
        //private static final member vars
        private static final String SQL = "Select a.kind, p2.bigdecimalval, p1.integerval from agreement.agreement a " +
                "join agreement.tempintegerprop p1 " +
                "on cast(a.id as bigint) = cast(p1.structuredact_id as bigint) " +
                "and cast(a.id as bigint) = ? " +
                "and p1.propertykind_id = 408 " +
                "and p1.replacementtime is null " +
                "and p1.effectivefrom <= ? " +
                "and (p1.effectiveTo > ? or p1.effectiveTo is null) " +
                "left outer join agreement.bigdecimalproperty p2 " +
                "on cast(a.id as bigint) = cast(p2.structuredact_id as bigint) " +
                "and p2.propertykind_id = 522 " +
                "with ur";

        // instance vars
        private JdbcFacade jdbcFacade;

        /**
         * constructor.
         */
        public DPEValuesSelect(JdbcFacade jdbcFacade) {
            // The same facade as the outer DAO, so both use one data source.
            this.jdbcFacade = jdbcFacade;
        }


        /**
         * Execute.
         */
        public AgreementDPERelatedValuesResponseVO execute(AgreementDPERelatedValuesRequestVO aDPEValuesRequestVO)
                throws DataAccessException {
            // The cast holds because the unit of work's getResult hands back the response object.
            return (AgreementDPERelatedValuesResponseVO) jdbcFacade.query(
                    getPreparedStatementFactory(aDPEValuesRequestVO)
                    , getResultSetProcessor());
        }

        /**
         * Returns the prepared statement factory which takes care of populating statements with data.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final AgreementDPERelatedValuesRequestVO aDPEValuesRequestVO) {
            // Captures the request so the facade can call create later with a connection it
            // supplies.
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    // Parameter 1 is compared against the agreement id cast to bigint.
                    ps.setLong(1, aDPEValuesRequestVO.getSrsId());
                    // Parameters 2 and 3 are the same date and bound the integer property's
                    // validity as a half-open range: a row whose effectiveFrom equals the date
                    // matches, while one whose effectiveTo equals it does not.
                    ps.setDate(2, aDPEValuesRequestVO.getEffectiveDate());
                    ps.setDate(3, aDPEValuesRequestVO.getEffectiveDate());

                    return ps;
                }
            };
        }

        /**
         * Returns the result set processor which will determines what to do with each row in the
         * query result set, ie. action and build result/data container.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            //result data container
            final AgreementDPERelatedValuesResponseVO aDPEValuesResponseVO = new AgreementDPERelatedValuesResponseVO();


            //return the result processing delegate wrapped in a processor which manages the parsing of the rsultset
            return new DefaultResultSetProcessor(
                    //result processing delegate
                    new ResultSetUnitOfWork() {

                        //overriden method
                        public Object getResult() {
                            // One object per execute call; every row updates this same instance.
                            return aDPEValuesResponseVO;
                        }

                        //overriden method
                        public Object processRow(ResultSet rs) throws SQLException {

                            // The decimal property comes from a left outer join, so it is null
                            // when no such row exists; the check keeps any value set by an earlier
                            // row.
                            if (rs.getBigDecimal("bigdecimalval") != null) {
                                aDPEValuesResponseVO.setDPERator(rs.getBigDecimal("bigdecimalval"));
                            }
                            // Kind and template id are overwritten on each row, so with several
                            // joined rows the last one processed wins.
                            aDPEValuesResponseVO.setAgreementKind(rs.getInt("kind"));
                            // JDBC getInt gives 0 for a SQL NULL, so a null integer value becomes
                            // a template id of 0.
                            aDPEValuesResponseVO.setTemplateId(rs.getInt("integerval"));
                            return aDPEValuesResponseVO;
                        }
                    }
            );
        }
    }

    @Override
    protected Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException {
        return null;
    }
}
