/*
 * Builds a query for RequestsInScope that finds a target's executed DPE earnings requests and the
 * related requests raised against them within a date range. The two list arguments are inserted
 * verbatim into IN clauses, so each must already be a comma-separated list of SQL literals. An
 * empty list produces an empty IN clause, which DB2 rejects.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.agreement.RequestKind;

class FirstPolicyEarningInScope extends RequestsInScope {
    public FirstPolicyEarningInScope(String contributionIncreaseIndicatorList,String productReferenceList) {
        super(getSql(contributionIncreaseIndicatorList,productReferenceList));
    }

    private static final String getSql(String contributionIncreaseIndicatorList,String productReferenceList) {
        // Three placeholders remain, bound in order: target id, then the start and end of the
        // inclusive requesteddate range. dpe_scope keeps executed DPE requests whose product
        // reference and contribution increase indicator are in the lists. subrequest_scope keeps
        // requests of kind 14 or 16 with executed or raised status that target those DPEs. The
        // final select joins back to aphdpe by structuredact_id, so a DPE can yield several rows
        // when several related requests fall in the range.
        return new StringBuilder().append("with dpe_scope (dpeid) as (  select  req.id").append("  from  agreement.request req, agreement.aphdpe aph").append("  where cast(req.targetactual_id as bigint) = ? and (req.kind=").append(RequestKind.DISTRIBUTE_POLICY_EARNINGS).append(")").append("  and (req.currentstatus_id = ").append("StatusExecuted".hashCode()).append(")").append(" and (cast(req.id as bigint) = cast(aph.structuredact_id as bigint)) and (aph.PRODUCTREFERENCE in (").append(productReferenceList).append(")) and (aph.CONTINCRIND in (").append(contributionIncreaseIndicatorList).append("))),").append(" subrequest_scope (dpeid, requestid, requesteddate) as (").append("  select req.targetactual_id, req.id, req.requesteddate").append("  from dpe_scope").append(" inner join agreement.request req on cast(dpe_scope.dpeid as bigint) = cast(req.targetactual_id as bigint) ").append(" where  req.kind in (").append(14).append(",").append(16).append(") and req.currentstatus_id in (").append("StatusExecuted".hashCode()).append(",").append("StatusRaised".hashCode()).append(") and req.requesteddate between ? and ?),").append(" first_pe (dpeid, requesteddate, requestid) as (select distinct  dpeid, requesteddate, requestid from  subrequest_scope order by dpeid,requesteddate)").append(" select distinct first_pe.dpeid as id,  aph.amount,  aph.distributionkind,  aph.distributionfactor,  aph.productreference as productreference, aph.policyreference as policyreference, aph.lifeassured as lifeassured, aph.numberofmonths,  first_pe.requesteddate as requesteddate").append(" from first_pe inner join agreement.aphdpe aph on cast(first_pe.dpeid as bigint) = cast(aph.structuredact_id as bigint)").append(" WITH UR").toString();
    }

}
