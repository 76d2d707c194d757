/*
 * Links an incentive request, a DPE request, a product category type id and an advisor agreement
 * by inserting one row into AGREEMENT.CIDPEPERPRODUCTCATEGORY through the logger data source. The
 * statement is declared and compiled once in the constructor, and insertDataToTable binds and runs
 * it for each row.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.sql.SQLException;

import org.apache.log4j.Logger;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class CIDPEPerProductCategoryLogger extends SqlUpdate {
    private static final Logger logger = Logger.getLogger(CIDPEPerProductCategoryLogger.class);
    private static String INSERT_SQL = "insert into AGREEMENT.CIDPEPERPRODUCTCATEGORY(IncentiveRequestID, DPErequestID,ProductCategoryID,AdvisorAgreementID) values(?,?,?,?)";
    
             public CIDPEPerProductCategoryLogger() {
        super(LoggerDataSourceUtil.getDataSource(),INSERT_SQL);
        declareParameter(SqlParameter.BIGINT); 
        declareParameter(SqlParameter.BIGINT);
        // The product category id in the third position is INTEGER; the request and agreement ids
        // around it are BIGINT.
        declareParameter(SqlParameter.INTEGER); 
        declareParameter(SqlParameter.BIGINT);
        compile();
        
    }

    public void insertDataToTable (long incentiveRequestID, long dpeRequestID,int entreprenuerProductCategoryTypeID,long advisorAgreementID) throws SQLException {


            try {

                // Values are boxed in the column order of INSERT_SQL, so the category id must stay
                // third.
                Object[] paramObjects = new Object[] {
                    incentiveRequestID, dpeRequestID, entreprenuerProductCategoryTypeID, advisorAgreementID       };

                update(paramObjects);
            } catch (SQLException e) {
                logger.error("Could not insert values into AGREEMENT.CIDPEPERPRODUCTCATEGORY " + "incentiveRequestID = " + incentiveRequestID + ", " +
                             "dpeRequestID = " + dpeRequestID + ", " + "entreprenuerProductCategoryTypeID = " + entreprenuerProductCategoryTypeID +", " + "advisorAgreementID = " + advisorAgreementID, e);
                throw e;
            }
        }
    }
