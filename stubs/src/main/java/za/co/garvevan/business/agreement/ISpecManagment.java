// Stand-in for the SRS specification management contract: reads values of the product specification.
package za.co.garvevan.business.agreement;

import java.util.List;

import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

public interface ISpecManagment {

	List<RoleKindType> getRoleKindsForProductKind(ProductKindType productKind) throws SpecNotFoundException;

	Object getTemporalConstantPropertyValueForKind(PropertyKindType kind);
}
