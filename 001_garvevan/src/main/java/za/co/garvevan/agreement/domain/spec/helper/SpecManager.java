package za.co.garvevan.agreement.domain.spec.helper;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

import za.co.garvevan.agreement.common.exceptions.AgreementTypeNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycle;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.AgreementTypeDO;
import za.co.garvevan.agreement.domain.spec.CalculationDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.ConstantRoleSpecDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestTypeDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;

/**
 * Facade for fetching product specifications from the PSD.
 */
public interface SpecManager extends EJBLocalObject {

	/**
	 * find the specification that corresponds to the versionID passed in.
	 * 
	 * @param versionID
	 * @return
	 *  
	 */
	public SpecificationDO getSpecificationForID(long versionID)
			throws EJBException, SpecNotFoundException;

	/**
	 * return the ProductDO that corresponds to the product class passed in.
	 * 
	 * @param productClass
	 * @return
	 */
	public ProductDO getProductOfKind(int productClass)
			throws ProductNotFoundException,
			EJBException;

	/**
	 * return the ProductDO that corresponds to the versionid passed.
	 * 
	 * @param versionid
	 * @return
	 */
	public ProductDO getProductForID(long versionid)
			throws ProductNotFoundException,
			EJBException;

	/**
	 * return the product that has the productName passed as it's productname.
	 * 
	 * @param productName
	 * @return
	 * @throws ProductNotFoundException
	 */
	public ProductDO getProductForProductName(String productName)
			throws ProductNotFoundException;

	/**
	 * Finds the product that corresponds to any of the versions of the agmtType
	 * that is passed in.
	 * 
	 * 
	 * @param agmtType
	 * @return
	 * @throws ProductNotFoundException
	 */
	public ProductDO getProductForType(AgreementTypeDO agmtType)
			throws ProductNotFoundException,
			EJBException;

	/**
	 * find a ConstantPropertyDO in the specs for the version id that is passed
	 * in.
	 * 
	 * @param id
	 * @return
	 */
	public ConstantPropertyDO getConstantPropertyForID(long id)
			throws SpecNotFoundException;

	/**
	 * find the version of a TemporalPropertySpecDO that corresponds to the id
	 * passed in.
	 * 
	 * @param id
	 * @return
	 */
	public TemporalPropertySpecDO getTemporalPropertySpecForID(long id)
			throws SpecNotFoundException;

	/**
	 * find the version of a TemporalConstantPropertyDO that corresponds to the
	 * id passed in.
	 * 
	 * @param id
	 * @return
	 */
	public TemporalConstantPropertyDO getTemporalConstantPropertyForID(long id)
			throws SpecNotFoundException;

	/**
	 * find the version of a DerivedPropertyDO that corresponds to the id passed
	 * in.
	 * 
	 * @param id
	 * @return
	 */
	public DerivedPropertyDO getDerivedPropertyForID(long id)
			throws SpecNotFoundException;

	/**
	 * find the version of a PropertySpecDO that corresponds to the id passed
	 * in.
	 * 
	 * @param id
	 * @return
	 */
	public PropertySpecDO getPropertySpecForID(long id)
			throws SpecNotFoundException;

	/**
	 * find the version of a RuleSpecDO that corresponds to the versionID
	 * passed in.
	 * 
	 * @param versionID
	 * @return
	 */
	public RuleSpecDO getRuleSpecForID(long versionID)
			throws SpecNotFoundException;

	/**
	 * find the version of a RoleSpecDO that corresponds to the id passed in.
	 * 
	 * @param id
	 * @return
	 */
	public RoleSpecDO getRoleSpecForID(long id) throws SpecNotFoundException;

	/**
	 * find the version of a ConstantRoleSpecDO that corresponds to the id
	 * passed in.
	 * 
	 * @param id
	 * @return
	 */
	public ConstantRoleSpecDO getConstantRoleSpecForID(long id)
			throws SpecNotFoundException;

	/**
	 * Find the version of a RequestSpecDO that corresponds to the versionID
	 * passed in.
	 * 
	 * @param versionID
	 * @return
	 * @throws SpecNotFoundException
	 */
	public RequestSpecDO getRequestSpecForID(long versionID)
			throws SpecNotFoundException;

	/**
	 * Find the version of a RoleListSpecDO that corresponds to the id passed
	 * in.
	 * 
	 * 
	 * @param id
	 * @return
	 */
	public RoleListSpecDO getRoleListSpecForID(long id)
			throws SpecNotFoundException;

	/**
	 * Finds the CalculationDO for the calc kind passed in.
	 * 
	 * @param calcKind
	 * @return
	 */
	public CalculationDO getCalculationForKind(int calcKind)
			throws SpecNotFoundException;

	/**
	 * Find the CalculationDO for the spec id passed in.
	 * 
	 * @param id
	 * @return
	 */
	public CalculationDO getCalculationForID(long id)
			throws SpecNotFoundException;

	/**
	 * returns the constant property for the kindID passed.
	 * 
	 * @param kind
	 * @return
	 */
	public ConstantPropertyDO getConstantPropertyForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * returns the temporal property for the kindID passed.
	 * 
	 * @param kind
	 * @return
	 */
	public TemporalPropertySpecDO getTemporalPropertySpecForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * returns the constant temporal property for the kindID passed.
	 * 
	 * @param kind
	 * @return
	 */
	public TemporalConstantPropertyDO getTemporalConstantPropertyForKind(
			int kind) throws SpecNotFoundException;

	/**
	 * returns the derived property for the kindID passed.
	 * 
	 * @param kind
	 * @return
	 */
	public DerivedPropertyDO getDerivedPropertyForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * returns the property spec for the kindID passed.
	 * 
	 * @param kind
	 * @return
	 */
	public PropertySpecDO getPropertySpecForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * Returns the ruleSpec for the kindID that is passed in.
	 * 
	 * @param kind
	 * @return
	 */
	public RuleSpecDO getRuleSpecForKind(int kind) throws SpecNotFoundException;

	/**
	 * returns the roleSpecDO for the KindID that is passed in.
	 * 
	 * 
	 * @param kind
	 * @return
	 */
	public RoleSpecDO getRoleSpecForKind(int kind) throws SpecNotFoundException;

	/**
	 * Returns a ConstantRoleSpecDO for the kindID that is passed in.
	 * 
	 * 
	 * @param kind
	 * @return
	 */
	public ConstantRoleSpecDO getConstantRoleSpecForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * finds the version of a RequestSpecDO that corresponds to the kindID
	 * passed in.
	 * 
	 * 
	 * @param kind
	 * @return
	 */
	public RequestSpecDO getRequestSpecForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * Finds the version of a AgreementTypeDO that corresponds to the versionid
	 * passed in.
	 * 
	 * @param versionID
	 * @return
	 * @throws AgreementTypeNotFoundException
	 */
	public AgreementTypeDO getAgreementTypeForId(long versionID)
			throws AgreementTypeNotFoundException, SpecNotFoundException;

	/**
	 * finds the version of a RequestTypeDO that corresponds to the versionID
	 * passed in.
	 * 
	 * 
	 * @param versionID
	 * @return
	 * @throws SpecNotFoundException
	 */
	public RequestTypeDO getRequestTypeForId(long versionID)
			throws SpecNotFoundException;

	/**
	 * finds the versionof an agmtTypeDO that has a name that corresponds to the
	 * one passed in.
	 * 
	 * @param agmtTypeName
	 * @return
	 * @throws AgreementTypeNotFoundException
	 */
	public AgreementTypeDO getAgreementTypeForName(String agmtTypeName)
			throws AgreementTypeNotFoundException;

	/**
	 * returns a requestTypeDO that has the same name as the one passed in.
	 * 
	 * 
	 * @param s
	 * @return
	 * @throws SpecNotFoundException
	 */
	public RequestTypeDO getRequestTypeForName(String s)
			throws SpecNotFoundException;

	/**
	 * returns the actualLifeCycle Status that corresponds to the passed in
	 * versionID
	 * 
	 * @param versionID
	 * @return
	 * @throws SpecNotFoundException
	 */
	public ActualLifecycleStatus getActualLifecycleStatusForID(long versionID)
			throws SpecNotFoundException;

	/**
	 * 
	 * Returns an actualLifeCycleStatus for the name passed in.
	 * 
	 * @param name
	 * @return
	 * @throws SpecNotFoundException
	 */
	public ActualLifecycleStatus getActualLifecycleStatusForName(String name)
			throws SpecNotFoundException;

	/**
	 * returns an array of all the ProductDO objects in the PSD.
	 * 
	 * @return
	 */
	public ProductDO[] getAllProducts();

	/**
	 * reloads the XML specs
	 * @return
	 */
	public String reLoadSpecs();

	/**
	 * returns a actualLifeCycle for the name passed in.
	 * 
	 * @param name
	 * @return
	 */
	public ActualLifecycle getActualLifecycleForName(String name)
			throws SpecNotFoundException;

	/**
	 * returns all the ComponentListSpecs in the PSD
	 * 
	 * @return
	 */
	public Collection getComponentListSpecs();

	/**
	 * returns the ComponentListSpecDO in the PSD for the kind passed in
	 * 
	 * @param kind
	 * @return
	 */
	public ComponentListSpecDO getComponentListSpecForKind(int kind)
			throws SpecNotFoundException;

	/**
	 * returns a ComponentListSpecDO for the version id passed in.
	 * 
	 * @param versionID
	 * @return
	 */
	public ComponentListSpecDO getComponentListSpecForID(long versionID)
			throws SpecNotFoundException;

	/**
	 * Gets all Request Specs
	 * @return
	 */
	public RequestSpecDO[] getAllRequestSpecs();

}
