/*
 * Looks up one earlier executed earnings DPE request for a target that matches a policy on nine
 * criteria and returns at most its id. The constructor declares the nine parameters in the order
 * of the placeholders in getRecoverySql, and mapRow turns the row, if any, into a Request with
 * only its id set. Fixed conditions keep only distribute-policy-earnings requests whose status id
 * equals the String hash of "StatusExecuted" and whose aph row is of the earning type, not in
 * CONVERTED substatus and not of distribution kind 0.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import za.co.garvevan.srs.util.agreement.DistributePolicyEarningsRequestSubStatus;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.TypeValue;
import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlQuery;

class DPERecovery extends SqlQuery {

    public DPERecovery() {
        super(DataSourceUtil.getDataSource(),getRecoverySql());
        // The binding order is fixed: targetID, policyRef, productReference, distributionKind,
        // premiumFrequency, contributionIncreaseInd, growthPensionInd, cionBalanceInd,
        // benefitType. Swapping two declarations binds values to the wrong columns.
        declareParameter(SqlParameter.BIGINT); //targetID
        declareParameter(SqlParameter.VARCHAR); //policyRef
        declareParameter(SqlParameter.INTEGER); //productReference
        declareParameter(SqlParameter.INTEGER); //distributionKind
        declareParameter(SqlParameter.INTEGER); //premiumFrequency
        declareParameter(SqlParameter.INTEGER); //contributionIncreaseInd
        declareParameter(SqlParameter.SMALLINT); //growthPensionInd
        declareParameter(SqlParameter.SMALLINT); //cionBalanceInd
        declareParameter(SqlParameter.INTEGER); //benefitType
        compile();
    }

    protected Object mapRow(ResultSet resultSet, int rowNum, Map context)
        throws SQLException {
        // Only the id column is read, so every other Request field keeps the value the Request
        // constructor gives it.
        Request request = new Request();
        request.setId(resultSet.getLong("id"));
        return request;
    }
    private final static String getRecoverySql() {
         // Request and aph rows are joined where the request id equals aph.structuredact_id.
         // Sorting by requesteddate and then entryref, both descending, and fetching one row picks
         // the latest match. WITH UR reads under DB2 uncommitted-read isolation.
         return " select req.id as id " +
        
                " from agreement.request req, agreement.aphdpe aph " +
        
                " where cast(req.targetactual_id as bigint) = ? " +   
        /*        1      targetID */
        
                " and req.kind = " + RequestKind.DISTRIBUTE_POLICY_EARNINGS +
        
                " and req.currentstatus_id = " + "StatusExecuted".hashCode() +  
        
                " and cast(req.id as bigint) = cast(aph.structuredact_id as bigint) " +
        
                " and aph.DPETYPE = " + TypeValue.EARNING.intValue() +
        
                " and not aph.SUBSTATUS = " + DistributePolicyEarningsRequestSubStatus.CONVERTED.intValue() +
        
                " and aph.POLICYREFERENCE = ? " +
        /*        2     policyRef */
        
                " and aph.PRODUCTREFERENCE = ? " +
        /*        3     string.Product_Reference */
         
                " and aph.DISTRIBUTIONKIND = ? " +
        /*        4     distributionKindId */
                
                " and not aph.DISTRIBUTIONKIND = 0 " +
        
                " and aph.PREMIUMFREQUENCY= ? " +
        /*    5     PremiumFrequency */
         
                " and aph.CONTINCRIND = ? " +
        /*        6     string.ContributionIncreaseInd */
         
                " and aph.GROWTHPENSIONIND = ? " +
        /*         7     string.GrowthPensionInd */
        
                " and aph.CIONBALANCEIND = ? " +
        /*         8     string.CIONBalanceInd */
         
                " and aph.BENEFITTYPE = ? " +
        /*         9     string.BenefitType */
        
                " order by requesteddate desc, entryref desc " +
        
                " fetch first 1 row only WITH UR";
    }
}
