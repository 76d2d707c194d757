/*
 * Multiplicity list whose entries are described by a single RoleSpecVO.
 */
package za.co.garvevan.agreement.client.vo.spec;

public interface RoleListSpecVO extends MultiplicityListSpecVO {

	public RoleSpecVO getRoleSpec();
}
