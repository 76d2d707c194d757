/*
 * Rebuilds domain objects for agreements and requests from their client value objects. The public
 * entry createOnlyActualDOfromOnlyActualVO either finds the persisted entity by its object
 * reference or creates a fresh actual from the product or request spec. It then copies the scalar
 * fields and walks properties, rule results, role lists (plain or versioned), component lists and
 * raised requests, calling itself again for each nested actual. Specs come from the SpecManager
 * and entities from EJB local homes, both reached through protected getters. Dirty flags are
 * copied from each VO to its DO and, for properties, roles and components, then cleared on the VO,
 * so conversion also changes the VOs.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

import za.co.garvevan.agreement.client.vo.AgreementRoleListVO;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementRoleVOImpl;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.ComponentListVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVOImpl;
import za.co.garvevan.agreement.client.vo.PropertyVO;
import za.co.garvevan.agreement.client.vo.PropertyVOImpl;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.client.vo.RequestVOImpl;
import za.co.garvevan.agreement.client.vo.RuleResultVO;
import za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVO;
import za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVOImpl;
import za.co.garvevan.agreement.client.vo.TemporalPropertyVOImpl;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersion;
import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersionCollection;
import za.co.garvevan.agreement.common.TemporalPropertyValueCollection;
import za.co.garvevan.agreement.common.TemporalRoleListVersionCollection;
import za.co.garvevan.agreement.common.TemporalRoleListVersionImpl;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyTypeEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;
import za.co.garvevan.agreement.domain.actual.RuleResultDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDOImpl;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDO;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDOImpl;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.FinderChainedException;

/**
 * Converts value objects to domain objects
 *
 */
public class VOtoDOConverter {

    /**
     * Create a OnlyActualDO from an OnlyActualVO and flush its state.
     *
     * @param onlyActualVO an OnlyActualVO to covert
     *
     * @return The resultant OnlyActualDO.
     *
     * @exception ProductNotFoundException       The parent ProductDO described by a particular ProductSpecVO could not be located for a particular AgreementVO.
     * @exception SpecificationViolationException The creation of an AgreementDO or its role or property DOs, component or composite OnlyActualDOs violated the specification.
     * @exception VOtoDOConversionException      Something happened converting the VOs to DOs.
     * @exception CreateException                Something happened creating Composite OnlyActulas.
     */
    public OnlyActualDO createOnlyActualDOfromOnlyActualVO(
        ApplicationContext applContext, OnlyActualVO onlyActualVO)
        throws ProductNotFoundException, SpecificationViolationException,
            SpecificationDoesNotSupportActualsException,
            VOtoDOConversionException, CreateException {

        // Any VO that is not an AgreementVO is cast to RequestVO inside
        // createRequestDOFromRequestVO, so other OnlyActualVO types fail there with a
        // ClassCastException.
        OnlyActualDO onlyActualDO = (onlyActualVO instanceof AgreementVO)
            ? createAgreementDOFromAgreementVO(onlyActualVO)
            : createRequestDOFromRequestVO(applContext, onlyActualVO);
        // The VO's object reference must be non-null at this point, because its type oid is read
        // here without a check.
        onlyActualDO.setTypeOid(onlyActualVO.getObjectReference().getTypeOid());
        onlyActualDO.setKind(onlyActualVO.getKind());
        onlyActualDO.setDescription(onlyActualVO.getDescription());
        onlyActualDO.setCanBeComponent(onlyActualVO.canBeComponent());
        onlyActualDO.setTopLevelAgreementId(onlyActualVO.getTopLevelAgreementId());
        // Properties, rule results, role lists and component lists are found on the DO by kind, so
        // the DO must already carry those kinds from its spec. Each VO array is iterated directly
        // and must be non-null, though it may be empty.
        setPropertyDOValuesFromPropertyVOs(onlyActualDO, onlyActualVO.getProperties());
        setRuleResultDOsFromRuleResultVOs(onlyActualDO, onlyActualVO.getRuleResults());
        setRoleListDOsFromRoleListVOs(onlyActualDO, onlyActualVO.getRoleLists());
        // Component lists call back into this method for each component, so nested actuals convert
        // depth-first, and a failure at any depth aborts the whole conversion.
        setComponentListDOsFromComponentListVOs(applContext, onlyActualDO, onlyActualVO.getComponentLists());

        // Raised requests are the only optional collection here: null skips them, and an empty
        // array adds nothing.
        if(onlyActualVO.getRaisedRequests() != null) {
            RequestDO[] requests = createRequestDOsFromRequestVOs(applContext, onlyActualVO.getRaisedRequests());
            for(int i = 0; i < requests.length; i++) {
                onlyActualDO.addRaisedRequest(requests[i]);
            }
        }

        //let's not get confused with the OriginatingRequest and RequestTarget relation
        if(onlyActualVO.getOriginatingRequest() != null) {
            // Only the reference of the originating request is kept and no DO is built for it,
            // whereas raised requests are converted in full.
            onlyActualDO.setOriginatingRequestRef(onlyActualVO.getOriginatingRequest().getAgreementObjectReference());
        }
        // This is set last so that the DO's final dirty flag is the VO's, replacing whatever the
        // earlier setters left.
        onlyActualDO.setDirty(onlyActualVO.isDirty());
        return onlyActualDO;
    }

    /**
     * Finds the stored AgreementDO when the product spec is to be persisted and the VO already has
     * an object oid. Otherwise it builds a new actual from the product spec, passing false to
     * createActual. Example: a persisted product whose VO has no oid defined takes the create
     * branch, and so does a non-persisted product whatever its oid.
     */
    private OnlyActualDO createAgreementDOFromAgreementVO(
        OnlyActualVO onlyActulaVO)
        throws ProductNotFoundException, VOtoDOConversionException,
            SpecificationDoesNotSupportActualsException {
        AgreementVO agreementVO = (AgreementVO) onlyActulaVO;
        AgreementDO agreementDO = null;
        try {
            SpecManager specManager = getSpecManager();
            // The product is looked up by the spec's object oid. A SpecNotFoundException from this
            // lookup or the one in the create branch is wrapped by the outer catch.
            boolean agmtToBePersisted = specManager.getProductForID(
                agreementVO.getSpecification().getObjectOid()).isToBePersisted();
            if (agmtToBePersisted &&
                (agreementVO.getObjectReference() != null) &&
                (agreementVO.getObjectReference().isObjectOidDefined())) {
                try {
                    agreementDO = getAgreementDOLocalHome()
                        .findByObjectReference(agreementVO
                            .getAgreementObjectReference());
                }
                catch (FinderException fe) {
                    throw new VOtoDOConversionException("Unable to findByObjectRef occurred in createAgreementDOFromAgreementVO.", -1, ExceptionUtils.ERROR, fe);
                }
            }
            else {
                try {
                    ProductDO productDO = specManager.getProductForID(
                        agreementVO.getSpecification().getObjectOid());
                    agreementDO = (AgreementDO) productDO.createActual(
                        AgreementLocalServices.AGREEMENT, false);
                }
                catch (SpecificationDoesNotSupportActualsException sdnse){
                    // This exception gets this method's context added and is rethrown as the same
                    // instance, while the other failures here are wrapped in a
                    // VOtoDOConversionException.
                    sdnse.add(sdnse,"createAgreementDOFromAgreementVO failed", 0,0);
                    throw sdnse;
                }
                catch (CreateChainedException cce){
                    throw new VOtoDOConversionException("A CreateChainedException occurred in createAgreementDOFromAgreementVO.", -1, ExceptionUtils.ERROR, cce);
                }
                catch (SystemException se) {
                    throw new VOtoDOConversionException("A SystemException occurred in createAgreementDOFromAgreementVO.", -1, ExceptionUtils.ERROR, se);
                }
            }
        }
        catch (SpecNotFoundException snfe) {
            throw new VOtoDOConversionException("Unable to getSpecification occurred in createAgreementDOFromAgreementVO.", -1, ExceptionUtils.ERROR, snfe);
        }
        // Dates and the external reference are copied without null checks, so a null in the VO is
        // passed straight to the DO.
        agreementDO.setStartDate(agreementVO.getStartDate());
        agreementDO.setEndDate(agreementVO.getEndDate());
        agreementDO.setExternalReference(agreementVO.getExternalReference());
        // The status is matched by name against the lifecycle statuses. A null or empty VO status,
        // a spec without a lifecycle, or a name that matches nothing leaves the DO's status as it
        // was. The loop does not stop at a match, so if two statuses share a name, the later one
        // wins.
        if(agreementVO.getCurrentStatus() != null && !agreementVO.getCurrentStatus().equals("")){
            if(agreementDO.getSpecification().getActualLifecycle()!=null){
                ActualLifecycleStatus[] statuses = agreementDO.getSpecification().
                getActualLifecycle().getAllActualLifeCycleStatuses();
                for(int i = 0; i < statuses.length; i++){
                    if(statuses[i].getName().equals(agreementVO.getCurrentStatus())){
                        agreementDO.setCurrentStatus(statuses[i]);
                    }
                }
            }
        }
        return agreementDO;
    }

    /**
     * Follows the agreement path but uses the request spec, builds new requests through
     * recreateEmptyRequest, and settles the status even when the VO gives none.
     */
    private OnlyActualDO createRequestDOFromRequestVO(
        ApplicationContext applContext, OnlyActualVO onlyActualVO)
        throws FinderChainedException, ProductNotFoundException,
            SpecificationDoesNotSupportActualsException,
            SpecificationViolationException, VOtoDOConversionException {
        RequestVO requestVO = (RequestVO) onlyActualVO;
        RequestDO requestDO = null;
		try {
			boolean reqToBePersisted = getSpecManager().getRequestSpecForID(
					requestVO.getSpecification().getObjectOid()).isToBePersisted();
            if (reqToBePersisted &&
                (requestVO.getObjectReference() != null) &&
                (requestVO.getObjectReference().isObjectOidDefined())) {
                try {
                    requestDO = getRequestDOLocalHome().findByObjectReference(
                        requestVO.getAgreementObjectReference());
                }
                catch (FinderException fe) {
                    throw new VOtoDOConversionException("Unable to findByObjectRef occurred in createRequestDOFromRequestVO.", -1, ExceptionUtils.ERROR, fe);
                }
            }
            else {
                requestDO = recreateEmptyRequest(applContext, requestVO);
            }
        }
		catch (SpecNotFoundException snfe) {
			throw new VOtoDOConversionException(
					"Unable to getSpecification occurred in createRequestDOFromRequestVO.",
					-1, ExceptionUtils.ERROR, snfe);
		}
        // Each date is copied only when the VO has one, so a found request keeps its stored date
        // wherever the VO date is null.
        if(requestVO.getRequestDate() != null) {
            requestDO.setRequestDate(requestVO.getRequestDate());
        }
        if(requestVO.getRequestedDate() != null) {
            requestDO.setRequestedDate(requestVO.getRequestedDate());
        }
        if(requestVO.getExecutedDate() != null) {
            requestDO.setExecutedDate(requestVO.getExecutedDate());
        }
        if(requestVO.getTargetActual() != null) {
            // The target actual is read from the RequestVOImpl and given to the DO as its target
            // object reference, so the VO must be that implementation.
            requestDO.setTargetActualObjectReference(
                ((RequestVOImpl)requestVO).getTargetActual());
        }

        // Status cases: a named status with a lifecycle sets the matching status (unchanged if
        // nothing matches, last match wins); a named status without a lifecycle clears it; a null
        // or empty status sets the lifecycle's initial status if there is a lifecycle and clears
        // it otherwise. Example: an empty VO status on a spec with a lifecycle gives
        // getInitialStatus().
        if(requestVO.getCurrentStatus() != null && !requestVO.getCurrentStatus().equals("")){
            if(requestDO.getSpecification().getActualLifecycle()!=null){
                ActualLifecycleStatus[] ALCS = requestDO.getSpecification().
                    getActualLifecycle().getAllActualLifeCycleStatuses();
                for(int i = 0; i < ALCS.length; i++){
                    if(ALCS[i].getName().equals(requestVO.getCurrentStatus())){
                        requestDO.setCurrentStatus(ALCS[i]);
                    }
                }
            }
            else {
                // no lifecycle on the spec, so there is no status to apply
                requestDO.setCurrentStatus(null);
            }
        }
        else if(requestDO.getSpecification().getActualLifecycle()!=null) {
            requestDO.setCurrentStatus(
                requestDO.getSpecification().getActualLifecycle().getInitialStatus());
        }
        else {
            requestDO.setCurrentStatus(null);
        }

        return requestDO;
    }

    /**
     * Creates a new, non-persisted request actual from the request spec and recycles each role
     * list on it. The RequestVO's own fields are not copied here; the caller copies them
     * afterwards.
     */
    private RequestDO recreateEmptyRequest(ApplicationContext applContext,
         RequestVO requestVO)
         throws  VOtoDOConversionException,SpecificationDoesNotSupportActualsException {

        RequestDO requestDO = null;
        try {
            RequestSpecDO spec = getSpecManager().getRequestSpecForID(requestVO.getSpecification().getObjectOid());
           
            //Request is a transient object and should not be persisted
            boolean dontPersistTheEmpty = true;
            requestDO = (RequestDO) spec.createActual(AgreementLocalServices.REQUEST, dontPersistTheEmpty);
            RoleListDO[] roleLists = requestDO.getRoleLists();
            // recycle runs on each role list before the caller fills in roles from the VO, and
            // every list must be a RoleListDOImpl for the cast to succeed.
            for(int i = 0; i < roleLists.length; i++){
              ((RoleListDOImpl)roleLists[i]).recycle();
            }
            return requestDO;
        } catch (SpecNotFoundException snfe){
            throw new VOtoDOConversionException("A KindNotFoundException occurred in createAgreementDOFromAgreementVO.", -1, ExceptionUtils.ERROR, snfe);
        } catch (SpecificationDoesNotSupportActualsException sdnsae){
            // The exception is wrapped in a new one of the same type, so callers still catch
            // SpecificationDoesNotSupportActualsException but now get this context and the
            // original as its cause.
            throw new SpecificationDoesNotSupportActualsException("An exception occurred recreating a requestDO in createRequestDOFromRequestVO.", -1, ExceptionUtils.ERROR, sdnsae);
        }  catch (CreateChainedException cce){
           throw new VOtoDOConversionException("An exception occurred recreating a requestDO in createRequestDOFromRequestVO.", -1, ExceptionUtils.ERROR, cce);
        }
    }

        /**
         * Copies each property VO onto the target's property of the same kind; the target may be
         * an actual or a role. Plain properties go through setValueOfPropertyOfKind, temporal ones
         * have their whole value collection replaced, and any other property type is skipped
         * without error.
         */
        private void setPropertyDOValuesFromPropertyVOs(
            StructuredActualDO structuredActualDO, PropertyVO[] propertyVOs)
            throws VOtoDOConversionException {

        for (int i = 0;
             i < propertyVOs.length;
             i++) {
            try {
                if(propertyVOs[i].getPropertyType() == null){
                    // A missing property type is reported before any lookup, with the kind named
                    // through PropertyKindEnumeration.
                    throw new VOtoDOConversionException("The attempt to convert propertyVO of kind " + new PropertyKindEnumeration(propertyVOs[i].getKind()).getDescription() + " into a DO failed because the property type has not been set.", -1, ExceptionUtils.ERROR);
                }
                if(propertyVOs[i].getPropertyType().getValue()==PropertyTypeEnumeration._PROPERTY){
                    // Setting a value that breaks the spec's conformance type or allowed values
                    // raises ConformanceTypeViolationException, which the catch below wraps.
                    structuredActualDO.setValueOfPropertyOfKind(
                        propertyVOs[i].getKind(),
                        ((PropertyVOImpl) propertyVOs[i]).getInValue());
                        // The property DO's dirty flag copies the VO's, then the VO is reset, so
                        // converting the same VO a second time reports it as clean.
                        structuredActualDO.getPropertyOfKind(propertyVOs[i].getKind()).setDirty(propertyVOs[i].isDirty());
                        ((PropertyVOImpl) propertyVOs[i]).setDirty(false);
                }
                else if(propertyVOs[i].getPropertyType().getValue()==PropertyTypeEnumeration._TEMPORAL_PROPERTY){
                     TemporalPropertyDOImpl property = (TemporalPropertyDOImpl)structuredActualDO.getPropertyOfKind(
                        propertyVOs[i].getKind());
                     // The DO property is given a clone of the VO's value collection rather than
                     // the VO's own reference. The DO property must be a TemporalPropertyDOImpl
                     // and the VO a TemporalPropertyVOImpl.
                     property.setTemporalPropertyValues((TemporalPropertyValueCollection)((TemporalPropertyVOImpl) propertyVOs[i]).getTemporalPropertyValues().clone());
                     property.setDirty(propertyVOs[i].isDirty());
                     ((PropertyVOImpl) propertyVOs[i]).setDirty(false);
                }
            }
            catch (KindNotFoundException knfe) {
                throw new VOtoDOConversionException("The attempt to convert propertyVO of kind " + new PropertyKindEnumeration(propertyVOs[i].getKind()).getDescription() + " into a DO failed because that kind does not exist on the corresponding spec.", -1, ExceptionUtils.ERROR, knfe);
            }
            catch (ConformanceTypeViolationException ctve) {
                throw new VOtoDOConversionException("The attempt to convert propertyVO of kind " + new PropertyKindEnumeration(propertyVOs[i].getKind()).getDescription() + " into a DO failed because the attempted value violates the ConformanceType or its allowed values.", -1, ExceptionUtils.ERROR, ctve);
            }
        }
    }

    /**
             * @exception SpecificationViolationException when attempting to create to be persisted composites from the component lists.
             */
    private void setComponentListDOsFromComponentListVOs(
        ApplicationContext applContext,
        OnlyActualDO onlyActualDO,
        ComponentListVO[] componentListVOs)
        throws ProductNotFoundException,
            SpecificationDoesNotSupportActualsException,
            SpecificationViolationException, VOtoDOConversionException,
            CreateException {

        // For each component list VO there must be a DO component list of the same kind. Each
        // component is converted through the main entry and added with addComponent, in the VO's
        // order.
        for (int i = 0;
             i < componentListVOs.length;
             i++) {
            try {
                ComponentListDO componentList =
                    onlyActualDO.getComponentListOfKind(componentListVOs[i].getKind());

                OnlyActualVO[] components = componentListVOs[i].getComponents();
                for(int c = 0; c < components.length; c++) {
                    OnlyActualDO componentOnlyActual =
                        createOnlyActualDOfromOnlyActualVO(applContext, components[c]);
                    // Each component's dirty flag is taken from its VO, and then the VO is marked
                    // clean.
                    componentOnlyActual.setDirty(components[c].isDirty());
                    componentList.addComponent(componentOnlyActual);
                    ((OnlyActualVOImpl)components[c]).setDirty(false);
                }
            }
            catch (KindNotFoundException knfe) {
                throw new VOtoDOConversionException("The attempt to convert componentListVO of kind " + new ComponentKindEnumeration().getDescription() + " into a DO failed because that kind does not exist on the corresponding spec.", -1, ExceptionUtils.ERROR, knfe);
            }
        }
    }

    /**
     * Converts a composite VO through the main entry, then sets this actual's composite list to
     * the composite's component list whose kind equals this actual's kind.
     */
    private void setCompositeListDOFromCompositeVO(ApplicationContext applContext,
        OnlyActualDO onlyActualDO, OnlyActualVO compositeVO)
        throws ProductNotFoundException,
            SpecificationDoesNotSupportActualsException,
            SpecificationViolationException, VOtoDOConversionException,
            CreateException {
        try {
            OnlyActualDO compositeDO =
                createOnlyActualDOfromOnlyActualVO(applContext, compositeVO);
            onlyActualDO.setCompositeList(compositeDO
                .getComponentListOfKind(onlyActualDO.getKind()));
        }
        catch (KindNotFoundException knfe) {
            throw new VOtoDOConversionException("The attempt to convert componentListVO of kind " + new ComponentKindEnumeration().getDescription() + " into a DO failed because that kind does not exist on the corresponding spec.", -1, ExceptionUtils.ERROR, knfe);
        }
    }


        private void setRuleResultDOsFromRuleResultVOs
        (StructuredActualDO structuredActualDO, RuleResultVO[] ruleResultVO)
        throws VOtoDOConversionException{
        // Each rule result is found by kind and given the VO's value. The DO is then marked clean
        // whatever the VO's dirty flag says, and the VO's flag is left unchanged.
        for(int i=0; i<ruleResultVO.length; i++){
            try{
               RuleResultDO ruleResultDO =
                   structuredActualDO.getRuleResultOfKind(ruleResultVO[i].getKind());
               ruleResultDO.setValue(ruleResultVO[i].getRuleResult());
               ruleResultDO.setDirty(false);
            }
            catch(KindNotFoundException knfe){
               throw new
                   VOtoDOConversionException("The attempt to convert ruleResultVO of kind " +
                                                 new RuleKindEnumeration(ruleResultVO[i].getKind()).getDescription() +
                                                 " into a DO failed because that kind does not exist on the corresponding spec.",
                                             -1,
                                             ExceptionUtils.ERROR, knfe);
           }
        }
    }

    private void setRoleListDOsFromRoleListVOs(
        OnlyActualDO onlyActualDO, AgreementRoleListVO[] agreementRoleListVOs)
        throws VOtoDOConversionException {
        // Each VO role list picks the DO list of the same kind. The DO list's type chooses the
        // overload, so a temporal DO list needs a TemporalAgreementRoleListVO or the cast fails.
        for (int i = 0; i < agreementRoleListVOs.length; i++) {
            try {
                RoleListDO roleListDO =
                    onlyActualDO.getRoleListOfKind(agreementRoleListVOs[i].getKind());
                if(roleListDO instanceof TemporalRoleListDO) {
                    setRoleListDOsFromRoleListVOs(
                        (TemporalRoleListDO)roleListDO,
                         (TemporalAgreementRoleListVO)agreementRoleListVOs[i]);
                } else {
                    setRoleListDOsFromRoleListVOs(roleListDO, agreementRoleListVOs[i]);
                }
            } catch (KindNotFoundException knfe) {
                throw new VOtoDOConversionException("The attempt to convert roleListVO of kind " + new RoleKindEnumeration(agreementRoleListVOs[i].getKind()) + " into a DO failed because that kind does not exist on the corresponding spec.", -1, ExceptionUtils.ERROR, knfe);
            }
        }
    }

    /**
     * Merges versioned role lists in pairs: the first N VO versions update the N existing DO
     * versions in iteration order, any further VO versions become new DO versions, and the result
     * replaces the DO's version collection. Example: a DO with 2 versions and a VO with 3 updates
     * two, creates one and marks the list dirty; a DO with 3 and a VO with 2 throws.
     */
    private void setRoleListDOsFromRoleListVOs(
        TemporalRoleListDO roleListDO,
        TemporalAgreementRoleListVO roleListVO)
        throws VOtoDOConversionException {

        TemporalRoleListDOImpl temporalRoleListDO =
            (TemporalRoleListDOImpl)roleListDO;
        TemporalAgreementRoleListVOImpl temporalRoleListVO =
            (TemporalAgreementRoleListVOImpl)roleListVO;
        TemporalRoleListVersionCollection versionDOs = temporalRoleListDO.getVersions();
        TemporalAgreementRoleListVersionCollection versionVOs = temporalRoleListVO.getVersions();

        // A VO may add versions but may never have fewer than the DO.
        if(versionVOs.size() < versionDOs.size()) {
            throw new VOtoDOConversionException(
                "Illegal State: Fewer role list versions in value object than domain object.",
                -1, ExceptionUtils.ERROR);
        }

        //iterate over the existing versions and update each DO version
        //from the matching VO version
        Iterator versionDOIter = versionDOs.values().iterator();
        Iterator versionVOIter = versionVOs.values().iterator();
        // The DO iterator was taken from the old collection, so pointing versionDOs at a new
        // collection here does not disturb the walk. The new collection gathers the versions that
        // are installed at the end.
        versionDOs = new TemporalRoleListVersionCollection();

        // Pairing relies on both collections iterating in the same order. The VO iterator cannot
        // run out inside this loop, because the size check above guarantees at least as many VO
        // versions.
        while(versionDOIter.hasNext()) {
            TemporalRoleListVersionImpl versionDO =
                (TemporalRoleListVersionImpl)versionDOIter.next();
            TemporalAgreementRoleListVersion versionVO =
                (TemporalAgreementRoleListVersion)versionVOIter.next();
            // A DO version created earlier than its VO partner is rejected, and a later one is
            // moved back to the VO's time. Example: a DO at 10:00 with a VO at 09:00 is set to
            // 09:00 and marks the list dirty, while a DO at 09:00 with a VO at 10:00 throws.
            if(!versionDO.getCreationTime().equals(versionVO.getCreationTime()) && versionDO.getCreationTime().before(versionVO.getCreationTime())) {
                throw new VOtoDOConversionException(
                    "Illegal State: Role list versions doesn't allign.",
                    -1, ExceptionUtils.ERROR);
            }
            if(!versionDO.getCreationTime().equals(versionVO.getCreationTime())) {
                versionDO.setCreationTime(versionVO.getCreationTime());
                temporalRoleListDO.setDirty(true);
            }

            // The replacement time is only ever filled in, never changed or cleared: it is copied
            // only when the DO has none and the VO has one.
            if(versionDO.getReplacementTime() == null &&
               versionVO.getReplacementTime() != null) {
                versionDO.setReplacementTime(versionVO.getReplacementTime());
                temporalRoleListDO.setDirty(true);
            }

            versionDOs.put(versionDO);

            // Roles in the version's inner role list are merged through the plain overload, and an
            // inner list that ends up dirty marks the whole temporal list dirty.
            setRoleListDOsFromRoleListVOs(
                versionDO.getRoleList(), versionVO.getRoleList());

            if(((RoleListDOImpl)versionDO.getRoleList()).isDirty()) {
                temporalRoleListDO.setDirty(true);
            }
        }

        //iterate over the remaining VO versions and create a new DO version
        //from each of them
        while (versionVOIter.hasNext()) {
            TemporalAgreementRoleListVersion versionVO =
                (TemporalAgreementRoleListVersion)versionVOIter.next();
            // New versions are created with the VO's creation and replacement times, and the
            // equality check rejects a created version whose creation time differs from the VO's.
            TemporalRoleListVersionImpl versionDO =
                (TemporalRoleListVersionImpl)temporalRoleListDO.createTemporalRoleListVersion(
                    versionVO.getCreationTime(), versionVO.getReplacementTime());
            if(!versionDO.getCreationTime().equals(
                versionVO.getCreationTime())) {
                throw new VOtoDOConversionException(
                    "Illegal State: Role list versions doesn't allign.",
                    -1, ExceptionUtils.ERROR);
            }
            versionDOs.put(versionDO);
            setRoleListDOsFromRoleListVOs(versionDO.getRoleList(),
                                              versionVO.getRoleList());
            temporalRoleListDO.setDirty(true);
        }
        // Installs the rebuilt collection, which holds the updated existing versions followed by
        // the new ones.
        temporalRoleListDO.setVersions(versionDOs);
    }

    /**
     * Merges roles one at a time. DO roles that have no VO counterpart are not removed, because
     * this path only finds or adds roles.
     */
    private void setRoleListDOsFromRoleListVOs(
        RoleListDO roleListDO, AgreementRoleListVO roleListVO)
        throws VOtoDOConversionException {
        AgreementRoleVO[] roles = roleListVO.getAgreementRoles();
        for(int i = 0; i < roles.length; i++) {
            setRoleDOFromRoleVO(roleListDO, roles[i]);
        }
    }

    /**
     * Creates a DomainObject form a ValueObject.
     * This represents the creation of an {@link AgreementRoleDO}
     * as represented by the collection of {@link AgreementRoleVO}s on an
     * {@link AgreementRoleListVO} within an {@link OnlyActualDO}
     *
     * @param onlyActual The onlyActualDO the role is associated with
     * @param agreementRoleVO The agreementRoleVO describing the Role
     * @return AgreementRoleDO The DomainObject representation of the Role
     * @throws VOtoDOConversionException thrown when a DomainObject cannot be created
     */
    public AgreementRoleDO createRoleDOFromRoleVO(OnlyActualDO onlyActual, AgreementRoleVO  agreementRoleVO)
    throws VOtoDOConversionException {
        // Finds the role list by the VO's kind, then finds or creates the role in it through
        // setRoleDOFromRoleVO, so calling this for an existing role updates it rather than adding
        // a second one.
        try {
            RoleListDO roleList = onlyActual.getRoleListOfKind(agreementRoleVO.getKind());
            return setRoleDOFromRoleVO(roleList,agreementRoleVO);
        } catch(KindNotFoundException knfe) {
                throw new VOtoDOConversionException("The attempt to create a RoleDO of kind " +
                agreementRoleVO.getKind() + " failed because the RoleList of that kind was not found on the OnlyActual",
                -1, ExceptionUtils.ERROR, knfe);
        }

    }
    private AgreementRoleDO setRoleDOFromRoleVO(
        RoleListDO roleList, AgreementRoleVO agreementRoleVO)
        throws VOtoDOConversionException {

        try {
            // Roles are matched by object reference. With no match, a new role is built from the
            // list's role spec and added, and that addition can fail on the list's cardinality.
            AgreementRoleDO agreementRoleDO =
                roleList.getRoleWithObjectReference(agreementRoleVO.getObjectReference());
            if (agreementRoleDO == null) {
                agreementRoleDO = roleList.getRoleSpec().createActual(true);
                try {
                    roleList.addRole(agreementRoleDO);
                }
                catch (CardinalityViolationException e) {
                    throw new VOtoDOConversionException("The attempt to add a RoleDO of kind " + new RoleKindEnumeration(agreementRoleVO.getKind())
                            + " failed creating the actual from the spec", -1, ExceptionUtils.ERROR, e);
                }
            }

            agreementRoleDO.setDescription(agreementRoleVO.getDescription());
            agreementRoleDO.setStartDate(agreementRoleVO.getStartDate());
            agreementRoleDO.setEndDate(agreementRoleVO.getEndDate());

            // A new AgreementObjectReference is built from the VO's player reference, and a null
            // reference clears the role player.
            agreementRoleDO.setRolePlayerRef(agreementRoleVO.getRolePlayerRef() == null ? null : new AgreementObjectReference(agreementRoleVO.getRolePlayerRef()));
            try {
                setPropertyDOValuesFromPropertyVOs(agreementRoleDO, agreementRoleVO.getPropertyVOs());
            }
            catch (VOtoDOConversionException sve) {
                // The same exception gets the role's kind added and is rethrown, so its messages
                // name both the failing property and its role.
                sve.add(sve, "The creation of properties for the role of kind " + new RoleKindEnumeration(agreementRoleVO.getKind()).getDescription() + " failed.", -1, ExceptionUtils.ERROR);
                throw sve;
            }
            try {
                setRuleResultDOsFromRuleResultVOs(agreementRoleDO, agreementRoleVO.getRuleResultVOs());
            }
            catch (VOtoDOConversionException sve) {
                sve.add(sve, "The creation of rule results for the role of kind " + new RoleKindEnumeration(agreementRoleVO.getKind()).getDescription() + " failed.", -1, ExceptionUtils.ERROR);
                throw sve;
            }

            // As with properties, the dirty flag is copied and the VO is then cleared. The role
            // also takes its context from the role list that owns it.
            agreementRoleDO.setDirty(agreementRoleVO.isDirty());
            ((AgreementRoleVOImpl)agreementRoleVO).setDirty(false);
            agreementRoleDO.setContext(roleList.getContext());
            return agreementRoleDO;
        }
        catch(BuildingBlockCreateException bbce) {
            throw new VOtoDOConversionException("The attempt to create a RoleDO of kind " + new RoleKindEnumeration(agreementRoleVO.getKind())
                    + " failed creating the actual from the spec", -1, ExceptionUtils.ERROR, bbce);
        }
    }


    /**
     * @exception SpecificationViolationException when attempting to create to be persisted requests from the request target.
     */
    private RequestDO[] createRequestDOsFromRequestVOs(ApplicationContext applContext, RequestVO[] requestVOs)
        throws ProductNotFoundException,
            SpecificationDoesNotSupportActualsException,
            SpecificationViolationException, VOtoDOConversionException,
            CreateException {
        // The result array has the input's length. Each element goes through the main entry and is
        // cast to RequestDO, so an AgreementVO among the raised requests fails the cast.
        RequestDO[] requests = new RequestDO[requestVOs.length];
        for(int i = 0; i < requests.length; i++) {
            requests[i] = (RequestDO)createOnlyActualDOfromOnlyActualVO(applContext, requestVOs[i]);
        }
        return requests;
    }

    //
    // SpecManager access
    //

    protected SpecManager getSpecManager() {
        // These protected getters let a subclass supply another SpecManager or home factory; by
        // default both come from the getInstance factories.
        return getAgreementFactory().getSpecManager();
    }

    protected AgreementFactory getAgreementFactory() {
        return AgreementFactory.getInstance();
    }

    //
    // EJB LocalHomes etc
    //

    protected AgreementDOLocalHome getAgreementDOLocalHome() {
        // Local homes used to find stored agreements and requests by object reference.
        return getAgreementHomeFactory().getAgreementDOLocalHome();
    }

    protected RequestDOLocalHome getRequestDOLocalHome() {
        return getAgreementHomeFactory().getRequestDOLocalHome();
    }

    protected AgreementHomeFactory getAgreementHomeFactory() {
        return AgreementHomeFactory.getInstance();
    }
}
