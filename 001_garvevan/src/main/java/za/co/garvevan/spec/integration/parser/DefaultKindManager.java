/*
 * Resolves a kind name within a numbered group to a Kind holding the value of the matching
 * agreement enumeration. Groups 1 to 8 select product, property, request, role, rule, calculation,
 * request-behaviour and component kinds. Any other group, or a name the chosen enumeration rejects
 * with a runtime exception, ends in KindNotFoundException.
 */
package za.co.garvevan.spec.integration.parser;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestBehaviourKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * KindManager that maps a kind name within a group to the matching agreement kind enumeration.
 */
class DefaultKindManager implements KindManager {
	
    /**
     * @see za.co.garvevan.spec.integration.parser.KindManager#getKind(java.lang.String, int)
     */
    public Kind getKind(String name, int group) throws KindNotFoundException	{
    	// Upper-casing runs before the try, so a null name raises NullPointerException rather than
    	// KindNotFoundException; later messages show the upper-cased form.
    	name = name.toUpperCase();
		try	{
		    switch (group)	{
		        
		        case 1:
		            // For example, getKind("premium", 1) builds ProductKindEnumeration("PREMIUM")
		            // and wraps its getValue() in a new Kind.
		            return new Kind((new ProductKindEnumeration(name)).getValue());
		            
		        case 2:
		            return new Kind((new PropertyKindEnumeration(name)).getValue());
		            
		        case 3:
		            return new Kind((new RequestKindEnumeration(name)).getValue());
		            
		        case 4:
		            return new Kind((new RoleKindEnumeration(name)).getValue());
		            
		        case 5:
		            return new Kind((new RuleKindEnumeration(name)).getValue());
		            
				case 6:
					return new Kind((new CalculationKindEnumeration(name)).getValue());
					
				case 7:
					return new Kind((new RequestBehaviourKindEnumeration(name)).getValue());
					
				case 8:
					return new Kind((new ComponentKindEnumeration(name)).getValue());
					
		        default:
					throw new KindNotFoundException("Unknown kind. name=" + name + ", group=" + group, 0, ExceptionUtils.ERROR);
		    }
				
		}
		catch (RuntimeException ex)	{
			// Any runtime failure from an enumeration constructor or getValue becomes the checked
			// lookup exception, without the original attached as its cause.
			throw new KindNotFoundException("Unknown kind. name=" + name + ", group=" + group, 0, ExceptionUtils.ERROR);
		}
	}

}
