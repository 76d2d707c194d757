/*
 * Records the link between an incentive request, a DPE request, a distribution kind and an advisor
 * agreement as one row in AGREEMENT.CIDPEPERDISTRIBUTIONKIND on the logger data source. The
 * constructor fixes and compiles the four-parameter insert once, and insertDataToTable then binds
 * the values for each row.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.sql.SQLException;

import org.apache.log4j.Logger;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class CIDPEPerDistributionKindLogger extends SqlUpdate {
    private static final Logger logger = Logger.getLogger(CIDPEPerDistributionKindLogger.class);
    private static String INSERT_SQL = "insert into AGREEMENT.CIDPEPERDISTRIBUTIONKIND(IncentiveRequestID, DPErequestID,DISTRIBUTIONKIND,AdvisorAgreementID) values(?,?,?,?)";
    
             public CIDPEPerDistributionKindLogger() {
        super(LoggerDataSourceUtil.getDataSource(),INSERT_SQL);
        declareParameter(SqlParameter.BIGINT); 
        declareParameter(SqlParameter.BIGINT);
        // Only the third column, the distribution kind, is INTEGER; the three ids are BIGINT,
        // matching the int and long parameters of insertDataToTable.
        declareParameter(SqlParameter.INTEGER); 
        declareParameter(SqlParameter.BIGINT);
        compile();
        
    }

    public void insertDataToTable (long incentiveRequestID, long dpeRequestID,int distributionKind,long advisorAgreementID) throws SQLException {


            try {

                // The primitives are autoboxed in column order, and this order must stay in step
                // with the declarations in the constructor.
                Object[] paramObjects = new Object[] {
                    incentiveRequestID, dpeRequestID, distributionKind, advisorAgreementID       };

                update(paramObjects);
            } catch (SQLException e) {
                logger.error("Could not insert values into AGREEMENT.CIDPEPERDISTRIBUTIONKIND " + "incentiveRequestID = " + incentiveRequestID + ", " +
                             "dpeRequestID = " + dpeRequestID + ", " + "distributionKind = " + distributionKind +", " + "advisorAgreementID = " + advisorAgreementID, e);
                throw e;
            }
        }
    }
