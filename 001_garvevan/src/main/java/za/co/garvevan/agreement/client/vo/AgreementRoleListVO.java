/*
 * Contract for a list of agreement roles that can be read as an array, replaced, appended to and
 * copied through getClone.
 */
package za.co.garvevan.agreement.client.vo;

public interface AgreementRoleListVO extends AgreementBaseOptionallyTypedVO {

	public AgreementRoleVO[] getAgreementRoles();

	public void setAgreementRoles(AgreementRoleVO[] aRoleArray);

	public void addAgreementRole(AgreementRoleVO aRole);

	public int getKind();

	public AgreementRoleListVO getClone();

}
