package za.co.garvevan.agreement.client.vo.spec;

import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;

/**
 * A relationship spec for a role that groups its attributes, calculations, properties, requests
 * and rules, each looked up by an int kind.
 */
public interface RoleSpecVO extends RelationshipSpecVO {

	public AttributeSpecVO[] getAttributeSpecs();
	
	public AttributeSpecVO getAttributeSpecOfKind(int ref) throws KindNotFoundException;
	
	/**
	 * Despite its name, this check is declared able to throw KindNotFoundException, so callers
	 * must still handle that case.
	 */
	public boolean existsAttributeSpecOfKind(int ref) throws KindNotFoundException;
	
	public CalculationVOImpl[] getCalculations();
	
	public CalculationVOImpl getCalculationOfKind(int ref) throws KindNotFoundException;
	
	public ConstantPropertyVO[] getConstantProperties();
	
	public ConstantPropertyVO getConstantPropertyOfKind(int ref) throws KindNotFoundException;
	
	public DerivedPropertyVO[] getDerivedProperties();
	
	public DerivedPropertyVO getDerivedPropertyOfKind(int ref) throws KindNotFoundException;
	
	public PropertySpecVO[] getPropertySpecs();
	
	public PropertySpecVO getPropertySpecOfKind(int ref) throws KindNotFoundException;
	
	public RequestSpecVO[] getRequestSpecs();
	
	public RequestSpecVO getRequestSpecOfKind(int ref) throws KindNotFoundException;
	
	public RuleSpecVOImpl[] getRuleSpecs();
	
	public RuleSpecVOImpl getRuleSpecOfKind(int ref) throws KindNotFoundException;
	
	/**
	 * the name of the persistency helper class to use to interact with the data store
	 * @return class name of the persistency helper
	 */
	public String getActualPersistencyHelperClassName();
	
	/**
	 * in previous system terms one could think of this as the interface class
	 * generated from this specification
	 * @return the class name of the generated conformance
	 */
	public String getRolePlayerConformanceClassName();
	
	/**
	 * effective start date for the actual
	 * @return the effective date
	 */
	public Date getEffectiveFromDate();
	
	/**
	 * effective end date for the actual
	 * @return the effective date
	 */
	public Date getEffectiveToDate();
}
