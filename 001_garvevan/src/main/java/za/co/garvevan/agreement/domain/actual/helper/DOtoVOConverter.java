/*
 * Turns domain objects for agreements and requests into client value objects, together with their
 * properties, rule results, role lists, component lists and requests. The public entry point,
 * createOnlyActualVOFromOnlyActualDO, first builds an agreement or request VO, then fills the
 * shared fields and calls the helpers for properties, rule results and role lists. It calls itself
 * again for the originating request, for components when includeComponents is set and for raised
 * requests when includeRaisedRequests is set. The deriveProperties flag is the only shared state;
 * the property conversion reads it, at every level of nesting. Checked failures raised along the
 * way are wrapped into SystemException at the entry point.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.util.ArrayList;
import java.util.Iterator;

import za.co.garvevan.agreement.client.vo.AgreementRoleListVO;
import za.co.garvevan.agreement.client.vo.AgreementRoleListVOImpl;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementRoleVOImpl;
import za.co.garvevan.agreement.client.vo.AgreementVOImpl;
import za.co.garvevan.agreement.client.vo.AgreementVersionVOImpl;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVOImpl;
import za.co.garvevan.agreement.client.vo.ComponentListVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVOImpl;
import za.co.garvevan.agreement.client.vo.PropertyVO;
import za.co.garvevan.agreement.client.vo.PropertyVOImpl;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.client.vo.RequestVOImpl;
import za.co.garvevan.agreement.client.vo.RuleResultVO;
import za.co.garvevan.agreement.client.vo.RuleResultVOImpl;
import za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVOImpl;
import za.co.garvevan.agreement.client.vo.TemporalPropertyVOImpl;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersionCollection;
import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersionImpl;
import za.co.garvevan.agreement.common.TemporalPropertyValueCollection;
import za.co.garvevan.agreement.common.TemporalRoleListVersion;
import za.co.garvevan.agreement.common.TemporalRoleListVersionCollection;
import za.co.garvevan.agreement.common.enums.PropertyTypeEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.RuleResultDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDOImpl;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDOImpl;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class DOtoVOConverter {

	/**
	 * Public and true by default. When false, derived properties get a null value and their logic
	 * is never run, so that path cannot raise LogicNotFoundException or LogicExecutionException.
	 * It applies to every nested conversion made by this instance.
	 */
	public boolean deriveProperties;

	public DOtoVOConverter() {
		super();
		deriveProperties = true;
	}

	/**
	 * Builds the VO for one actual and recurses through its related actuals. The two flags are
	 * passed unchanged into every recursive call, so a nested component or request is converted
	 * with the same inclusion as its parent. Any DO that is not an AgreementDO is cast to
	 * RequestDO. A failed cast lands in the final catch and is wrapped like any other error.
	 */
	public OnlyActualVO createOnlyActualVOFromOnlyActualDO(ApplicationContext appContext, OnlyActualDO onlyActualDO,
		boolean includeComponents, boolean includeRaisedRequests) throws SystemException {
		try {
			boolean isAgreement = false;
			OnlyActualVOImpl onlyActualVO;
			if (onlyActualDO instanceof AgreementDO) {
				onlyActualVO = createAgreementVOFromAgreementDO((AgreementDO) onlyActualDO);
				isAgreement = true;
			}
			else {
				onlyActualVO = createRequestVOFromRequestDO(appContext, (RequestDO) onlyActualDO);
			}
			// These shared fields are set after the type-specific builder, so they overwrite the
			// top-level agreement id the builder may already have set.
			onlyActualVO.setKind(onlyActualDO.getKind());
			onlyActualVO.setDescription(onlyActualDO.getDescription());
			onlyActualVO.setTopLevelAgreementId(onlyActualDO.getTopLevelAgreementId());
			// The reference combines the AGREEMENT component, the actual's own type oid and the
			// specification's object oid.
			ObjectReference specObjRef = new ObjectReference(ComponentEnum.AGREEMENT.getValue(), onlyActualDO.getTypeOid(), onlyActualDO.getSpecification().getObjectOid());
			onlyActualVO.setSpecification(specObjRef);
			// The actual itself is passed in as the owner, so that derived properties are
			// evaluated against it and its specification supplies the derived and constant
			// definitions.
			onlyActualVO.setPropertyVOs(createPropertyVOsFromPropertyDOs(appContext, onlyActualDO.getProperties(), onlyActualDO));
			onlyActualVO.setRuleResultVOs(createRuleResultVOsFromRuleResultDOs(onlyActualDO.getRuleResults()));
			onlyActualVO.setAgreementRoleListVOs(createRoleListVOsFromRoleListDOs(appContext, onlyActualDO.getRoleLists()));
			// The originating request is converted only when its reference exists and carries a
			// defined object oid; otherwise the field is left unset.
			if (onlyActualDO.getOriginatingRequestRef() != null && onlyActualDO.getOriginatingRequestRef().isObjectOidDefined()) {
				onlyActualVO.setOriginatingRequestVO((RequestVO)createOnlyActualVOFromOnlyActualDO(appContext, onlyActualDO.getOriginatingRequest(), includeComponents, includeRaisedRequests));
			}
			// When the available request specs are null, the VO's available requests are left
			// unset rather than set to an empty array.
			if (onlyActualDO.getAvailableRequestSpecs(appContext) != null) {
				onlyActualVO.setAvailableRequestVOs(createAvailableRequestVOsfromAvailableRequestSpecDOs(onlyActualDO.getAvailableRequestSpecs(appContext)));
			}
			onlyActualVO.setCanBeComponent(onlyActualDO.isCanBeComponent());
			onlyActualVO.setObjectReference(createVOObjRefFromDOObjeRef(onlyActualDO.getAgreementObjectReference()));
						
			// A composite id of -1 means there is no composite. Otherwise the composite reference
			// is copied with its type, object and specification oids, and the component is fixed
			// to AGREEMENT. Both actual types are handled the same way.
			if (!(onlyActualDO.getCompositeId() ==-1) && onlyActualDO instanceof AgreementDO){
				onlyActualVO.setComposite(createVOObjRefFromDOObjeRef(ComponentEnum.AGREEMENT.getValue(), onlyActualDO.getCompositeRef().getTypeOid(), onlyActualDO.getCompositeRef().getObjectOid(), onlyActualDO.getCompositeRef().getSpecificationOid()));				
			}else if(!(onlyActualDO.getCompositeId() ==-1) && onlyActualDO instanceof RequestDO){
				onlyActualVO.setComposite(createVOObjRefFromDOObjeRef(ComponentEnum.AGREEMENT.getValue(), onlyActualDO.getCompositeRef().getTypeOid(), onlyActualDO.getCompositeRef().getObjectOid(), onlyActualDO.getCompositeRef().getSpecificationOid()));				
			}
			// Each component is converted with the same flags, so components of components are
			// included as well. The component lists also receive this VO as their composite.
			if (includeComponents) {
				onlyActualVO.setComponentLists(createComponentListVOsFromComponentListDOs(appContext, onlyActualDO.getComponentLists(), onlyActualVO, 
						includeComponents, includeRaisedRequests));
			}
			// Raised requests of every kind are fetched and each one goes through this same entry
			// point.
			if (includeRaisedRequests) {
				onlyActualVO.setRaisedRequestVOs(
						createRequestVOsFromRequestDOs(appContext, onlyActualDO.getRaisedRequestsOfKind(RequestKindEnumeration.ALL.getValue()), includeComponents, includeRaisedRequests));
			}
			// Cleared after every setter has run, so the returned VO starts out as unchanged.
			onlyActualVO.setDirty(false);
			// The cast matches the branch taken at the top: the agreement builder for AgreementDO,
			// the request builder otherwise.
			if (isAgreement) {
				return (AgreementVOImpl)onlyActualVO;
			}
			return (RequestVOImpl)onlyActualVO;
		}
		catch (KindNotFoundException knfe) {
			// Each expected checked exception is wrapped into a SystemException through
			// ExceptionUtils, with code -1 at ERROR level and a message that names the actual's
			// reference.
			throw (SystemException)ExceptionUtils.getInstance().add(knfe, "Unexpected kind error converting a valid DO for the only actual: " + onlyActualDO.getAgreementObjectReference(), -1, ExceptionUtils.ERROR,
				SystemException.class);
		}
		catch (ConformanceTypeViolationException ctve) {
			throw (SystemException)ExceptionUtils.getInstance().add(ctve,
				"Unexpected conformance type violation error converting a valid do for the only actual: " + onlyActualDO.getAgreementObjectReference(), -1, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (LogicNotFoundException lnfe) {
			throw (SystemException)ExceptionUtils.getInstance().add(lnfe,
				"Missing derived property logic for the only actual: " + onlyActualDO.getAgreementObjectReference(), -1, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (LogicExecutionException lee) {
			throw (SystemException)ExceptionUtils.getInstance().add(lee,
				"Error occured inside the derived property logic for the only actual: " + onlyActualDO.getAgreementObjectReference(), -1, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (Exception e) {
			// Catch-all for any other failure, such as a cast or a null dereference during
			// conversion; it is wrapped in the same way.
			throw (SystemException)ExceptionUtils.getInstance().add(e,
				"Unexpected error occurred while converting the only actual: " + onlyActualDO.getAgreementObjectReference(), -1, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Copies the component, type and object oids and sets the specification oid to -1, because a
	 * plain ObjectReference has none.
	 */
	private AgreementObjectReference createVOObjRefFromDOObjeRef(ObjectReference objRef) {
		return new AgreementObjectReference(objRef.getComponentOid(), objRef.getTypeOid(), objRef.getObjectOid(), -1);
	}

	/**
	 * Field-by-field copy of an AgreementObjectReference, specification oid included.
	 */
	private AgreementObjectReference createVOObjRefFromDOObjeRef(AgreementObjectReference objRef) {
		return new AgreementObjectReference(objRef.getComponentOid(), objRef.getTypeOid(), objRef.getObjectOid(), objRef.getSpecificationOid());
	}

	/**
	 * Builds a reference from its four parts; used for composites, whose parts come from the
	 * composite reference.
	 */
	private AgreementObjectReference createVOObjRefFromDOObjeRef(long componentOid, long typeOid, long objectOid, long specificationOid) {
		return new AgreementObjectReference(componentOid, typeOid, objectOid, specificationOid);
	}

	/**
	 * Produces one VO per list, in the same order. Each list VO points back to the composite VO,
	 * and its limits and component kind come from the list's specification, which is cast to
	 * ComponentListSpecDO. An empty array gives an empty result.
	 */
	private ComponentListVO[] createComponentListVOsFromComponentListDOs(ApplicationContext appContext, ComponentListDO[] componentListDOs, OnlyActualVO onlyActualVO, boolean includeComponents, boolean includeRaisedRequests) throws KindNotFoundException {
		ComponentListVO[] componentListVOs = new ComponentListVO[componentListDOs.length];
		for (int i = 0; i < componentListDOs.length; i++) {
			componentListVOs[i] = new ComponentListVO();
			componentListVOs[i].setComposite(onlyActualVO);
			componentListVOs[i].setKind(componentListDOs[i].getKind());
			componentListVOs[i].setCardinalityOverridden(componentListDOs[i].getCardinalityOverridden());
			componentListVOs[i].setDescription(componentListDOs[i].getDescription());
			componentListVOs[i].setMaximum(componentListDOs[i].getSpecification().getMaximum());
			componentListVOs[i].setMaxCanBeOverridden(componentListDOs[i].getSpecification().getMaxCanBeOverridden());
			componentListVOs[i].setMinimum(componentListDOs[i].getSpecification().getMinimum());
			componentListVOs[i].setMinCanBeOverridden(componentListDOs[i].getSpecification().getMinCanBeOverridden());
			componentListVOs[i].setComponentKind(((ComponentListSpecDO)componentListDOs[i].getSpecification()).getComponentOnlyActualKind());
			OnlyActualDO[] componentDOs = componentListDOs[i].getComponents();
			OnlyActualVO[] componentVOs = new OnlyActualVO[componentDOs.length];
			componentListVOs[i].setTypeOid(componentListDOs[i].getTypeOid());
			for (int c = 0; c < componentDOs.length; c++) {
				// Each component goes through the full entry point. Afterwards its composite is
				// reset to the parent's reference, replacing whatever the component's own
				// composite id produced, and dirty is cleared again because of that later setter.
				componentVOs[c] = createOnlyActualVOFromOnlyActualDO(appContext, componentDOs[c], includeComponents, includeRaisedRequests);
				((OnlyActualVOImpl)componentVOs[c]).setComposite(onlyActualVO.getAgreementObjectReference());
				((OnlyActualVOImpl)componentVOs[c]).setDirty(false);
			}
			componentListVOs[i].setComponents(componentVOs);
		}
		return componentListVOs;
	}

	/**
	 * Fills dates, external reference, product name and status name, the last only when a current
	 * status exists. The version block runs only when the DO has an agreement version.
	 */
	private AgreementVOImpl createAgreementVOFromAgreementDO(AgreementDO agreementDO) {
		AgreementVOImpl agreementVO=new AgreementVOImpl(agreementDO.getTypeOid());		
		agreementVO.setStartDate(agreementDO.getStartDate());
		agreementVO.setEndDate(agreementDO.getEndDate());
		
		agreementVO.setExternalReference(agreementDO.getExternalReference());
		agreementVO.setProductName(agreementDO.getProductName());
		if (agreementDO.getCurrentStatus() != null) {
			agreementVO.setCurrentStatus(agreementDO.getCurrentStatus().getName());
		}
		AgreementVersionVOImpl agreementVersionVO = new AgreementVersionVOImpl();
		if(agreementDO.getAgreementVersion()!=null){	
			agreementVO.setCurrentVersion(agreementVersionVO);
			// State, sub-state and state date are copied one at a time and only when non-null, so
			// a null DO value leaves the VO's value untouched.
			if(agreementDO.getState()!=null)agreementVO.setState(agreementDO.getState());
			if(agreementDO.getSubState()!=null)agreementVO.setSubState(agreementDO.getSubState());
			if(agreementDO.getStateDate()!=null)agreementVO.setStateDate(agreementDO.getStateDate());
			// Without a version number, the state falls back to the current status name when a
			// status exists. With neither, only the fields above are set.
			if(agreementDO.getVersionNumber()!=null){
				agreementVO.setVersionNumber(agreementDO.getVersionNumber());
			}
			else if(agreementDO.getCurrentStatus()!=null){
				agreementVO.setCurrentVersion(agreementVersionVO);
				agreementVO.setState(agreementDO.getCurrentStatus().getName());
			}
		}
		agreementVO.setTopLevelAgreementId(agreementDO.getTopLevelAgreementId());
		agreementVO.setDirty(false);
		return agreementVO;
	}
		
	/**
	 * Copies the request dates, the status name and the top-level id. It then decides validity
	 * from the request-validity rule result.
	 */
	private RequestVOImpl createRequestVOFromRequestDO(ApplicationContext appContext, RequestDO requestDO) {
		RequestVO requestVO = new RequestVOImpl(requestDO.getTypeOid());
		requestVO.setRequestDate(requestDO.getRequestDate());
		requestVO.setRequestedDate(requestDO.getRequestedDate());
		requestVO.setExecutedDate(requestDO.getExecutedDate());
		if (requestDO.getCurrentStatus() != null) {
			requestVO.setCurrentStatus(requestDO.getCurrentStatus().getName());
		}
		if (requestDO.getTopLevelAgreementId() != null) {
			requestVO.setTopLevelAgreementId(requestDO.getTopLevelAgreementId());
		}
		// The target is copied only when a reference with a defined object oid exists. The copy
		// keeps its specification oid.
		if (requestDO.getTargetActualObjectReference() != null && requestDO.getTargetActualObjectReference().isObjectOidDefined()) {
			((RequestVOImpl)requestVO).setTargetActual(this.createVOObjRefFromDOObjeRef(requestDO.getTargetActualObjectReference()));
		}
		boolean isValidRequest = true;
		try {
			// A value of FALSE or FAILED marks the request invalid. Any other value, or a missing
			// rule of that kind, leaves it valid.
			int validity = requestDO.getRuleResultOfKind(RuleKindEnumeration._REQUEST_VALIDITY_RULE).getValue().getValue();
			if (validity == RuleResultEnumeration.FALSE.getValue() || validity == RuleResultEnumeration.FAILED.getValue()) {
				isValidRequest = false;
			}
		}
		catch (KindNotFoundException knfe) {
			// no validity rule: the request stays valid
		}
		requestVO.setIsValidRequest(isValidRequest);		
		((RequestVOImpl)requestVO).setDirty(false);
		return (RequestVOImpl)requestVO;
	}

	/**
	 * Wraps the single property in a one-element array and returns element 0. The full conversion
	 * also adds the owner's derived and constant properties, but the input properties are always
	 * added first, so element 0 is the given property.
	 */
	public PropertyVO createPropertyVOfromPropertyDO(ApplicationContext appContext, PropertyDO propertyDO, StructuredActualDO structuredActual) throws ConformanceTypeViolationException,
		LogicNotFoundException, LogicExecutionException {
		return createPropertyVOsFromPropertyDOs(appContext, new PropertyDO[] {
			propertyDO }
			, structuredActual)[0];
	}
	
	/**
	 * Builds the list in four groups, in this order: the actual's own properties, then the
	 * derived, constant and temporal constant properties defined by the owner's specification. The
	 * owner must be an OnlyActualDO or an AgreementRoleDO. For any other type the definition
	 * arrays stay null, and the derived loop throws NullPointerException.
	 */
	private PropertyVO[] createPropertyVOsFromPropertyDOs(ApplicationContext appContext, PropertyDO[] propertyDOs, StructuredActualDO structuredActual) throws ConformanceTypeViolationException,
		LogicNotFoundException, LogicExecutionException {
		ArrayList allProperties = new ArrayList();
		Object genericSpec = null;
		for (int i = 0; i < propertyDOs.length; i++) {
			PropertyVOImpl propertyVO = new PropertyVOImpl();
			// The VO class follows the DO class: a temporal DO gets a TemporalPropertyVOImpl,
			// anything else a plain PropertyVOImpl.
			if (propertyDOs[i] instanceof TemporalPropertyDOImpl) {
				propertyVO = new TemporalPropertyVOImpl();
			}
			else {
				propertyVO = new PropertyVOImpl();
			}
			propertyVO.setKind(propertyDOs[i].getKind());
			propertyVO.setDescription(propertyDOs[i].getDescription());
			propertyVO.setConformanceType(propertyDOs[i].getSpecification().getConformanceType());
			propertyVO.setIsList(propertyDOs[i].getSpecification().isList());
			// The temporal VO receives a clone of the DO's value collection, not the DO's own
			// instance; a plain property gets its single value instead.
			if (propertyVO instanceof TemporalPropertyVOImpl) {
				((TemporalPropertyVOImpl)propertyVO).setTemporalPropertyValues((TemporalPropertyValueCollection)((TemporalPropertyDOImpl)propertyDOs[i]).getTemporalPropertyValues().clone());
			}
			else {
				propertyVO.setValue(propertyDOs[i].getValue());
			}
			propertyVO.setIsOverridable(propertyDOs[i].getSpecification().isOverridable());
			propertyVO.setIsOptional(propertyDOs[i].getSpecification().getIsOptional());		
			// The specification reference keeps the specification's own component oid. Role lists
			// and actuals fix theirs to AGREEMENT.
			ObjectReference spec = new ObjectReference(propertyDOs[i].getSpecification().getComponentOid(), propertyDOs[i].getSpecification().getTypeOid(), propertyDOs[i].getSpecification().getObjectOid());
			propertyVO.setSpecification(spec);
			if (propertyVO instanceof TemporalPropertyVOImpl) {
				propertyVO.setPropertyTypeEnumeration(PropertyTypeEnumeration.TEMPORAL_PROPERTY);
			}
			else {
				propertyVO.setPropertyTypeEnumeration(PropertyTypeEnumeration.PROPERTY);
			}
			// The allowed values are turned into an array, so they must be non-null.
			propertyVO.setAllowedValues(propertyDOs[i].getSpecification().getAllowedValues().toArray());
			propertyVO.setDirty(false);			
			allProperties.add(propertyVO);
		}

		DerivedPropertyDO[] derivedProperties = null;
		ConstantPropertyDO[] constantProperties = null;
		TemporalConstantPropertyDO[] temporalConstantProperties = null;
		// An actual reads its definitions from its SpecificationDO, a role from its RoleSpecDO.
		// Both expose the same three kinds of definition.
		if (structuredActual instanceof OnlyActualDO) {
			genericSpec = ((OnlyActualDO)structuredActual).getSpecification();
			derivedProperties = ((SpecificationDO)genericSpec).getDerivedProperties();
			constantProperties = ((SpecificationDO)genericSpec).getConstantProperties();
			temporalConstantProperties = ((SpecificationDO)genericSpec).getTemporalConstantProperties();
		}
		else if (structuredActual instanceof AgreementRoleDO) {
			genericSpec = ((AgreementRoleDO)structuredActual).getSpecification();
			derivedProperties = ((RoleSpecDO)genericSpec).getDerivedProperties();
			constantProperties = ((RoleSpecDO)genericSpec).getConstantProperties();
			temporalConstantProperties = ((RoleSpecDO)genericSpec).getTemporalConstantProperties();
		}
		// Derived values are computed from the owner by each definition's logic. A lookup or
		// execution failure is rethrown, which ends the whole conversion, and the entry point
		// wraps it into a SystemException.
		for (int d = 0; d < derivedProperties.length; d++) {
			PropertyVOImpl propertyVO = new PropertyVOImpl();
			propertyVO.setKind(derivedProperties[d].getKind());
			propertyVO.setDescription(derivedProperties[d].getDescription());
			propertyVO.setConformanceType(derivedProperties[d].getConformanceType());
			if (this.deriveProperties) {
				try {
					propertyVO.setValue(derivedProperties[d].getValue(appContext, structuredActual));
				}
				catch (LogicNotFoundException lnfe) {
					propertyVO.setValue(null);
					throw lnfe;
				}
				catch (LogicExecutionException lee) {
					propertyVO.setValue(null);
					throw lee;
				}
			}
			else {
				propertyVO.setValue(null);
			}
			propertyVO.setPropertyTypeEnumeration(PropertyTypeEnumeration.DERIVED_PROPERTY);
			propertyVO.setDirty(false);
			allProperties.add(propertyVO);
		}

		// constant properties
		if (constantProperties != null) {
			for (int c = 0; c < constantProperties.length; c++) {
				ConstantPropertyDO constantProperty = constantProperties[c];
				PropertyVOImpl propertyVO = new PropertyVOImpl();
				propertyVO.setKind(constantProperty.getKind());
				propertyVO.setDescription(constantProperty.getDescription());
				propertyVO.setConformanceType(constantProperty.getConformanceType());
				propertyVO.setIsList(constantProperty.isList());
				propertyVO.setValue(constantProperty.getValue());
				propertyVO.setPropertyTypeEnumeration(PropertyTypeEnumeration.CONSTANT_PROPERTY);
				propertyVO.setDirty(false);
				allProperties.add(propertyVO);
			}
		}

		// temporal constant properties
		for (int i = 0; i < temporalConstantProperties.length; i++) {
			// Temporal constants always become TemporalPropertyVOImpl, typed
			// TEMPORAL_CONSTANT_PROPERTY.
			TemporalConstantPropertyDO temporalConstantProperty = temporalConstantProperties[i];
			TemporalPropertyVOImpl property = new TemporalPropertyVOImpl();
			property.setKind(temporalConstantProperty.getKind());
			property.setDescription(temporalConstantProperty.getDescription());
			property.setConformanceType(temporalConstantProperty.getConformanceType());
			property.setIsList(temporalConstantProperty.isList());
			// the VO gets its own copy of the temporal values
			property.setTemporalPropertyValues((TemporalPropertyValueCollection)new TemporalPropertyValueCollection(
				temporalConstantProperty.getValues()).clone());
			property.setPropertyTypeEnumeration(PropertyTypeEnumeration.TEMPORAL_CONSTANT_PROPERTY);
			property.setDirty(false);
			allProperties.add(property);
		}
		// For example, two actual properties, one derived and one constant give an array of four,
		// in that order.
		return (PropertyVO[])allProperties.toArray(new PropertyVO[allProperties.size()]);
	}

	/**
	 * One VO per role list, in the same order. An empty input gives an empty array.
	 */
	private AgreementRoleListVO[] createRoleListVOsFromRoleListDOs(ApplicationContext appContext, RoleListDO[] roleListDOs) throws ConformanceTypeViolationException, LogicExecutionException,
		LogicNotFoundException {
		AgreementRoleListVO[] roleListVOs = new AgreementRoleListVO[roleListDOs.length];
		for (int i = 0; i < roleListDOs.length; i++) {
			roleListVOs[i] = createRoleListVOFromRoleListDO(appContext, roleListDOs[i]);
		}
		return roleListVOs;
	}

	/**
	 * Copies the shared list fields and then converts either the temporal versions or the roles,
	 * never both.
	 */
	private AgreementRoleListVO createRoleListVOFromRoleListDO(ApplicationContext appContext, RoleListDO roleListDO) throws ConformanceTypeViolationException, LogicExecutionException,
		LogicNotFoundException {
		AgreementRoleListVOImpl roleListVO = null;
		if (roleListDO instanceof TemporalRoleListDOImpl) {
			roleListVO = new TemporalAgreementRoleListVOImpl();
		}
		else {
			roleListVO = new AgreementRoleListVOImpl();
		}
		roleListVO.setKind(roleListDO.getKind());
		roleListVO.setCardinalityOverridden(roleListDO.getCardinalityOverridden());
		roleListVO.setDescription(roleListDO.getDescription());
		roleListVO.setMaximum(roleListDO.getSpecification().getMaximum());
		roleListVO.setMaxCanBeOverridden(roleListDO.getSpecification().getMaxCanBeOverridden());
		roleListVO.setMinimum(roleListDO.getSpecification().getMinimum());
		roleListVO.setMinCanBeOverridden(roleListDO.getSpecification().getMinCanBeOverridden());
		roleListVO.setTypeOid(roleListDO.getTypeOid());
		// The specification reference is fixed to the AGREEMENT component and uses the
		// specification's type and object oids.
		ObjectReference specificationReference = new ObjectReference(ComponentEnum.AGREEMENT.getValue(), roleListDO.getSpecification().getTypeOid(), roleListDO.getSpecification().getObjectOid());
		roleListVO.setSpecification(specificationReference);
		if (roleListDO instanceof TemporalRoleListDOImpl) {
			TemporalRoleListDOImpl temporalRoleListDO = (TemporalRoleListDOImpl)roleListDO;
			TemporalAgreementRoleListVOImpl temporalRoleListVO = (TemporalAgreementRoleListVOImpl)roleListVO;
			// convert the temporal versions over
			// the role list of each version is converted recursively in the loop
			TemporalRoleListVersionCollection versionDOs = temporalRoleListDO.getVersions();
			TemporalAgreementRoleListVersionCollection versionVOs = new TemporalAgreementRoleListVersionCollection();
			// Each version keeps its creation and replacement times. Its role list is converted by
			// calling this method again, so nested temporal lists are converted to any depth.
			for (Iterator iter = versionDOs.values().iterator(); iter.hasNext();) {
				TemporalRoleListVersion versionDO = (TemporalRoleListVersion)iter.next();
				TemporalAgreementRoleListVersionImpl versionVO = new TemporalAgreementRoleListVersionImpl();
				versionVO.setCreationTime(versionDO.getCreationTime());
				versionVO.setReplacementTime(versionDO.getReplacementTime());
				versionVO.setRoleList(createRoleListVOFromRoleListDO(appContext, versionDO.getRoleList()));
				versionVOs.put(versionVO);
			}
			temporalRoleListVO.setVersions(versionVOs);
		}
		else {
			// A non-temporal list has its roles converted one by one and added in array order.
			AgreementRoleDO[] agreementRoles = roleListDO.getRoles();
			for (int r = 0; r < agreementRoles.length; r++) {
				AgreementRoleVO roleVO = createRoleVOFromRoleDO(appContext, agreementRoles[r]);
				roleListVO.addAgreementRole(roleVO);
			}
		}
		roleListVO.setDirty(false);
		return roleListVO;
	}

	/**
	 * The object reference joins the AGREEMENT component, the specification's type oid, the role's
	 * own object oid and the specification's object oid.
	 */
	public AgreementRoleVO createRoleVOFromRoleDO(ApplicationContext appContext, AgreementRoleDO agreementRole) throws LogicExecutionException, ConformanceTypeViolationException,
		LogicNotFoundException {
		AgreementRoleVOImpl roleVO = new AgreementRoleVOImpl(agreementRole.getTypeOid());
		roleVO.setObjectReference(new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(), agreementRole.getSpecification().getTypeOid(), agreementRole.getObjectOid(),agreementRole.getSpecification().getObjectOid()));
		roleVO.setKind(agreementRole.getKind());
		roleVO.setDescription(agreementRole.getDescription());
		roleVO.setStartDate(agreementRole.getStartDate());
		roleVO.setEndDate(agreementRole.getEndDate());
		roleVO.setSpecification(agreementRole.getSpecification().getObjectReference());
		roleVO.setRolePlayerRef(agreementRole.getRolePlayerRef());
		roleVO.setTypeOid(agreementRole.getTypeOid());
		roleVO.setRoleType(agreementRole.getRoleType());
		PropertyDO[] properties = agreementRole.getProperties();
		// The role is passed in as the owner, so its RoleSpecDO supplies the derived and constant
		// definitions, and derived values are computed against the role.
		roleVO.setPropertyVOs(createPropertyVOsFromPropertyDOs(appContext, properties, agreementRole));
		roleVO.setDirty(false);
		return roleVO;
	}

	/**
	 * The evaluated value is always copied. An override is applied only when the result is flagged
	 * as overridden and its overridden value is non-null.
	 */
	private RuleResultVO[] createRuleResultVOsFromRuleResultDOs(RuleResultDO[] ruleResultDOs) {
		RuleResultVO[] ruleVOs = new RuleResultVO[ruleResultDOs.length];
		for (int i = 0; i < ruleResultDOs.length; i++) {
			RuleResultVOImpl ruleResultVO = new RuleResultVOImpl();
			ruleResultVO.setKind(ruleResultDOs[i].getKind());
			ruleResultVO.setEvaluatedValue(ruleResultDOs[i].getValue());
			if (ruleResultDOs[i].getOverriddenValue() != null && ruleResultDOs[i].isOverridden()) {
				ruleResultVO.overrideRuleResult(ruleResultDOs[i].getOverriddenValue());
			}
			ruleResultVO.setErrorList(ruleResultDOs[i].getErrorList());
			ruleResultVO.setDirty(false);
			ruleVOs[i] = ruleResultVO;
		}
		return ruleVOs;
	}

	/**
	 * The array's runtime type is RequestVOImpl. Each request is fully converted, with the
	 * caller's flags, through the entry point.
	 */
	private RequestVO[] createRequestVOsFromRequestDOs(ApplicationContext appContext, RequestDO[] requestDOs,
			boolean includeComponents, boolean includeRaisedRequests) throws SystemException,
		KindNotFoundException {
		RequestVO[] requestVOs = new RequestVOImpl[requestDOs.length];
		for (int i = 0; i < requestDOs.length; i++) {
			requestVOs[i] = (RequestVO)createOnlyActualVOFromOnlyActualDO(appContext, requestDOs[i], 
					includeComponents, includeRaisedRequests);
		}
		return requestVOs;
	}

	/**
	 * One VO per specification, in the same order. Each carries the kind, the description and a
	 * reference built from the AGREEMENT component and the specification's type and object oids.
	 */
	public AvailableRequestVO[] createAvailableRequestVOsfromAvailableRequestSpecDOs(SpecificationDO[] availableRequestSpecDOs) {
		AvailableRequestVO[] availableRequests = new AvailableRequestVOImpl[availableRequestSpecDOs.length];
		for (int i = 0; i < availableRequests.length; i++) {
			availableRequests[i] = new AvailableRequestVOImpl();
			((AvailableRequestVOImpl)availableRequests[i]).setKind(availableRequestSpecDOs[i].getKind());
			((AvailableRequestVOImpl)availableRequests[i]).setDescription(availableRequestSpecDOs[i].getDescription());
			((AvailableRequestVOImpl)availableRequests[i]).setSpecRef(new ObjectReference(ComponentEnum.AGREEMENT.getValue(), availableRequestSpecDOs[i].getTypeOid(),
				availableRequestSpecDOs[i].getObjectOid()));
		}
		return availableRequests;
	}

}
