/*
 * Keeps roles in an ArrayList behind array-based accessors and marks itself dirty whenever the
 * list is replaced or extended. getClone goes through the copy constructor, which stores each
 * source role's getClone result. Null and duplicate roles are accepted as given.
 */
package za.co.garvevan.agreement.client.vo;

import java.util.ArrayList;
import java.util.List;

public class AgreementRoleListVOImpl extends MultiplicityListVO implements
		AgreementRoleListVO {

	private List agreementRoles = new ArrayList();

	public AgreementRoleListVOImpl() {
		super();
	}

	/**
	 * @param source the list to copy, its roles are cloned
	 */
	protected AgreementRoleListVOImpl(AgreementRoleListVOImpl source) {
		super(source);
		for (int i = 0; i < source.agreementRoles.size(); i++) {
			agreementRoles
					.add(((AgreementRoleVO) source.agreementRoles.get(i))
							.getClone());
		}
	}

	/**
	 * Returns a fresh array, so callers can reorder or null out its slots without affecting the
	 * stored list; the role objects themselves are shared.
	 */
	public AgreementRoleVO[] getAgreementRoles() {
		AgreementRoleVO[] roles = new AgreementRoleVO[agreementRoles.size()];
		agreementRoles.toArray(roles);
		return roles;
	}

	/**
	 * Clears first, so an empty array leaves no roles but still sets the dirty flag.
	 */
	public void setAgreementRoles(AgreementRoleVO[] roles) {
		agreementRoles.clear();
		for (int i = 0; i < roles.length; i++) {
			agreementRoles.add(roles[i]);
		}
		setDirty(true);
	}

	public void addAgreementRole(AgreementRoleVO role) {
		agreementRoles.add(role);
		setDirty(true);
	}

	public AgreementRoleListVO getClone() {
		AgreementRoleListVOImpl clone = new AgreementRoleListVOImpl(this);
		return clone;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("rolesSize=").append(agreementRoles.size());
		buffer.append(", roles=").append(agreementRoles);
		buffer.append("]");
		return buffer.toString();
	}
}
