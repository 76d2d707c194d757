// Stand-in for the SRS specification management bean: answers from the engine's loaded product specification.
package za.co.garvevan.business.agreement;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.TemporalRoleListSpecDO;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

public class SpecManagement implements ISpecManagment {

	/** The role kinds of the product's role lists. */
	public List<RoleKindType> getRoleKindsForProductKind(ProductKindType productKind) throws SpecNotFoundException {
		List<RoleKindType> result = new ArrayList<RoleKindType>();
		try {
			ProductDO product = LocalServiceLocator.getSpecManager().getProductOfKind(productKind.getKind());
			List<Integer> kinds = new ArrayList<Integer>();
			for (RoleListSpecDO roleList : product.getRoleListSpecs()) {
				kinds.add(Integer.valueOf(roleList.getKind()));
			}
			for (TemporalRoleListSpecDO roleList : product.getTemporalRoleListSpecs()) {
				kinds.add(Integer.valueOf(roleList.getKind()));
			}
			for (RoleKindType type : RoleKindType.values()) {
				if (kinds.contains(Integer.valueOf(type.getKind()))) {
					result.add(type);
				}
			}
		} catch (SpecNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Product " + productKind + " not readable", e);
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
