// Stand-in for the SRS specification management bean: answers from the engine's loaded product specification.
package za.co.garvevan.business.agreement;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.TemporalRoleListSpecDO;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.agreements.ProjectBaseType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

public class SpecManagement implements ISpecManagment {

	/** The role kinds of the product's role lists. */
	public List<RoleKindType> getRoleKindsForProductKind(ProductKindType productKind) throws SpecNotFoundException {
		try {
			return roleKindsOf(LocalServiceLocator.getSpecManager().getProductOfKind(productKind.getKind()), null);
		} catch (SpecNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Product " + productKind + " not readable", e);
		}
	}

	/** The role kinds of the specification's role lists; when from is given, only those played from that component. */
	static List<RoleKindType> roleKindsOf(SpecificationDO spec, ProjectBaseType from) {
		List<Integer> kinds = new ArrayList<Integer>();
		for (RoleListSpecDO roleList : spec.getRoleListSpecs()) {
			kinds.add(Integer.valueOf(roleList.getKind()));
		}
		for (TemporalRoleListSpecDO roleList : spec.getTemporalRoleListSpecs()) {
			kinds.add(Integer.valueOf(roleList.getKind()));
		}
		List<RoleKindType> result = new ArrayList<RoleKindType>();
		for (RoleKindType type : RoleKindType.values()) {
			if (kinds.contains(Integer.valueOf(type.getKind())) && (from == null || type.getFromComponent() == from)) {
				result.add(type);
			}
		}
		return result;
	}

	/** The current value of the specification's temporal constant property of the kind. */
	public Object getTemporalConstantPropertyValueForKind(PropertyKindType kind) {
		try {
			return LocalServiceLocator.getSpecManager().getTemporalConstantPropertyForKind(kind.getPropertyKind()).getValue();
		} catch (Exception e) {
			throw new IllegalStateException("Constant property " + kind + " not readable", e);
		}
	}
}
