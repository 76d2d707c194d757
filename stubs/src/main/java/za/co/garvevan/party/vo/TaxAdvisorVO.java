// Stand-in for the SRS party system's TaxAdvisorVO: a tax advisor role.
package za.co.garvevan.party.vo;

public class TaxAdvisorVO extends PartyRoleVO {
}
