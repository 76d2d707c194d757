/*
 * Builds the SQL for a RequestsInScope query. The query lists the kind-14 sub-requests of executed
 * policy-earnings distributions on one target within a date range, with their amounts and policy
 * details. The two lists are pasted into the text at construction. The query binds three values:
 * the target id, then the start and end dates.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.agreement.RequestKind;

/**
 * Same query as PolicyEarningsAndSurplusAndShortfallsInScope, except that only sub-request kind 14
 * qualifies.
 */
class PolicyEarningsInScope extends RequestsInScope {
    
    /**
     * Each list must be non-empty and written as comma-separated SQL literals, because it is
     * inserted verbatim. An empty list would leave "in ()".
     */
    public PolicyEarningsInScope(String contributionIncreaseIndicatorList, 
            String productReferenceList) {
        super(getSql(contributionIncreaseIndicatorList,productReferenceList));
    }
    
    /**
     * dpe_scope picks the executed distribution requests on the target whose aphdpe row matches
     * the lists. Status ids are compared with the String.hashCode of the status name, which is the
     * same on every run.
     */
    private static final String getSql(String contributionIncreaseIndicatorList,
            String productReferenceList) {
        // Sub-requests must be raised or executed and dated within the inclusive between range.
        // Each sub-request is joined to its distribution's aphdpe row and to its
        // currencyamountproperty row. The result has one row for each matching sub-request and
        // amount.
        return new StringBuilder().
                append("with dpe_scope (dpeid) as").
                append(" ( ").
                append(" select  req.id ").
                append(" from  agreement.request req, agreement.aphdpe aph ").
                append(" where cast(req.targetactual_id as bigint) = ? and (req.kind=")
                    .append(RequestKind.DISTRIBUTE_POLICY_EARNINGS).append(") ").
                append(" and (req.currentstatus_id = ").append("StatusExecuted".hashCode()).
                    append(") and (cast(req.id as bigint) = cast(aph.structuredact_id as bigint))").
                append(" and (aph.PRODUCTREFERENCE in (").append(productReferenceList).append("))")
                .append(" and (aph.CONTINCRIND in (").append(contributionIncreaseIndicatorList).append(")))")
                .append(", subrequest_scope (dpeid, requestid, requesteddate) as")
                .append(" ( ")
                .append(" select req.targetactual_id, req.id, req.requesteddate ")
                .append(" from dpe_scope inner join agreement.request req on cast(dpe_scope.dpeid as bigint) = cast(req.targetactual_id as bigint) ")
                .append(" where  req.kind in (")
                       .append(14).append(")")
                .append(" and req.currentstatus_id in (").append("StatusExecuted".hashCode()).append(",")
                    .append("StatusRaised".hashCode()).append(")")
                .append(" and req.requesteddate between ? and ?),")
                .append(" sub_inscope (dpeid, requesteddate, requestid) as").append(" (")
                .append("select dpeid, requesteddate, requestid from  subrequest_scope)")
                .append(" select  sub_inscope.requestid as id, ")
                .append(" ca.currencyamountinva as amount,")
                .append(" aph.distributionkind, ")
                .append(" aph.distributionfactor, ")
                .append(" aph.productreference as productreference, aph.policyreference as policyreference, aph.lifeassured as lifeassured, aph.numberofmonths, ")
                .append(" sub_inscope.requesteddate as requesteddate")
                .append(" from sub_inscope inner join agreement.aphdpe aph on cast(sub_inscope.dpeid as bigint) = cast(aph.structuredact_id as bigint),")
                .append(" agreement.currencyamountproperty ca where cast(sub_inscope.requestid as bigint) = cast(ca.structuredact_id as bigint)")
                .append(" WITH UR")
                .toString();
    }

}
