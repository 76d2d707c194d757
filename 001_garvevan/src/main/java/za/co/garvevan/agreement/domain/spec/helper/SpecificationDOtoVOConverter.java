/*
 * Converts a specification domain-object tree into client value objects, recursing through
 * product, request, role, property, rule, component and lifecycle specs.
 * createSpecificationVOFromSpecificationDO is the hub: it builds the product or request-specific
 * shell, copies the shared fields, then calls the helpers for each kind of child spec. Two flags
 * control how deep it goes: component list entries embed their component spec only when
 * returnComponentSpecs is set, and child request specs are converted only when returnRequestSpecs
 * is set. Checked failures from the domain objects are wrapped in SystemException with code -1 and
 * ExceptionUtils.ERROR.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleStatusVO;
import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleStatusVOImpl;
import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVOImpl;
import za.co.garvevan.agreement.client.vo.spec.AttributeSpecVO;
import za.co.garvevan.agreement.client.vo.spec.CalculationVOImpl;
import za.co.garvevan.agreement.client.vo.spec.ComponentListSpecVO;
import za.co.garvevan.agreement.client.vo.spec.ComponentListSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.ConstantPropertyVO;
import za.co.garvevan.agreement.client.vo.spec.ConstantPropertyVOImpl;
import za.co.garvevan.agreement.client.vo.spec.ConstantRoleSpecVO;
import za.co.garvevan.agreement.client.vo.spec.ConstantRoleSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.DerivedPropertyVO;
import za.co.garvevan.agreement.client.vo.spec.DerivedPropertyVOImpl;
import za.co.garvevan.agreement.client.vo.spec.ProductVO;
import za.co.garvevan.agreement.client.vo.spec.ProductVOImpl;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.RequestBehaviourSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.RoleListSpecVO;
import za.co.garvevan.agreement.client.vo.spec.RoleListSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.RoleSpecVO;
import za.co.garvevan.agreement.client.vo.spec.RoleSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.RuleSpecVOImpl;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVOImpl;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycle;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.CalculationDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.ConstantRoleSpecDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestBehaviourSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.SpecificationObject;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * This class will convert the Specification DO into a Specification VOs.
 */
public class SpecificationDOtoVOConverter {

    public boolean deriveProperties = true;

    /**
     * Converts each request spec in array order through the single-spec public method, passing
     * both flags through unchanged. The array must be non-null; an empty array gives an empty
     * result. The result array's runtime type is RequestSpecVOImpl[], so only implementation
     * instances can be stored in it.
     */
    public RequestSpecVO[] createRequestSpecVOsFromRequestSpecDOs(ApplicationContext appContext,
                                                                  RequestSpecDO[] requestSpecDOs, boolean returnComponentSpecs, boolean returnSubRequestSpecs)
            throws SystemException {

        RequestSpecVO[] requestSpecVOs = new RequestSpecVOImpl[requestSpecDOs.length];
        for (int i = 0; i < requestSpecDOs.length; i++) {
            requestSpecVOs[i] = createRequestSpecVOFromRequestSpecDO(appContext, requestSpecDOs[i],
                                                                     returnComponentSpecs, returnSubRequestSpecs);
        }
        return requestSpecVOs;
    }

    /**
     * Delegates to the general conversion and casts its result to RequestSpecVO. This is the
     * four-argument public overload, separate from the private two-argument one that only builds
     * the request-specific shell.
     */
    public RequestSpecVO createRequestSpecVOFromRequestSpecDO(ApplicationContext appContext,
                                                              RequestSpecDO requestSpecDO, boolean returnComponentSpecs, boolean returnSubRequestSpecs)
            throws SystemException {
        return (RequestSpecVO) createSpecificationVOFromSpecificationDO(appContext, requestSpecDO,
                                                                        returnComponentSpecs, returnSubRequestSpecs);
    }

    /**
     * Builds the type-specific shell first, then fills fields shared by every specification. The
     * returned object is the same instance in either branch, only cast differently. The
     * returnComponentSpecs flag is forwarded into component conversion. The returnRequestSpecs
     * flag both gates this spec's own request specs and is forwarded into every nested conversion.
     */
    public SpecificationVO createSpecificationVOFromSpecificationDO(ApplicationContext appContext,
                                                                    SpecificationDO specificationDO, boolean returnComponentSpecs, boolean returnRequestSpecs)
            throws SystemException {
        try {
            SpecificationVOImpl specificationVO;
            boolean isProduct = false;
            // Any DO that is not a ProductDO is treated as a RequestSpecDO. Another subtype would
            // fail the cast, and the resulting ClassCastException is reported through the final
            // catch-all as an unhandled exception naming this DO's oid.
            if (specificationDO instanceof ProductDO) {
                specificationVO = createProductVOFromProductDO((ProductDO) specificationDO);
                isProduct = true;
            } else {
                specificationVO = (SpecificationVOImpl) createRequestSpecVOFromRequestSpecDO(appContext,
                                                                                             (RequestSpecDO) specificationDO);
            }
            // The product and request shells only set their own fields, so id, kind, description
            // and type oid are copied here for both.
            specificationVO.setId(new Long(specificationDO.getObjectOid()));
            specificationVO.setKind(specificationDO.getKind());
            specificationVO.setDescription(specificationDO.getDescription());
            specificationVO.setTypeOid(specificationDO.getTypeOid());
            // Attributes are read from the DO itself, which takes the SpecificationDO branch of
            // the attribute helper.
            specificationVO.addAttributeSpecs(createAttributeSpecVOsFromAttributeSpecDOs(appContext, specificationDO));
            specificationVO.addRuleSpecs(createRuleSpecVOsFromRuleSpecDOs(specificationDO.getRuleSpecs()));
            specificationVO.addRoleListSpecs(createRoleListSpecVOsFromRoleListSpecDOs(appContext,
                                                                                      specificationDO.getRoleListSpecs()));
            specificationVO.setCompositeListKind(specificationDO.getCompositeListKind());
            specificationVO.addConstantRoleSpecs(createConstantRoleSpecVOsFromConstantRoleSpecDOs(appContext,
                                                                                                  specificationDO.getConstantRoleSpecs()));
            // The DO is passed along so each lifecycle status keeps only the available request
            // specs that appear in this specification's request spec kind map.
            specificationVO.setActualLifecycle(createActualLifecycleVOfromActualLifecycle(appContext, specificationDO,
                                                                                          specificationDO.getActualLifecycle()));
            // For every component list entry, the component spec is converted only when
            // returnComponentSpecs is true. Each converted component runs through this same method
            // with the same flags, so the whole component tree is expanded at once.
            specificationVO.addComponentListSpecs(createComponentListSpecVOsFromComponentListSpecDOs(appContext,
                                                                                                     specificationDO.getComponentListSpecs(), specificationVO, returnComponentSpecs, returnRequestSpecs));
            // Each child request spec is converted with the same flags, so its own request specs
            // are also expanded. Its lifecycle is filtered against that child's kind map.
            if (returnRequestSpecs) {
                specificationVO.addRequestSpecs(createRequestSpecVOsFromRequestSpecDOs(appContext,
                                                                                       specificationDO.getRequestSpecs(), returnComponentSpecs, returnRequestSpecs));
            }
            if (isProduct) {
                return (ProductVOImpl) specificationVO;
            } else {
                return (RequestSpecVOImpl) specificationVO;
            }
        } catch (KindNotFoundException knfe) {
            throw new SystemException("This should not occur as have a valid DO that create a VO from", -1,
                                      ExceptionUtils.ERROR, knfe);
        } catch (ConformanceTypeViolationException ctve) {
            throw new SystemException(ctve.getMessage(), -1, ExceptionUtils.ERROR, ctve);
        } catch (LogicNotFoundException lnfe) {
            throw new SystemException("Logic required by Derived Property was not Found", -1, ExceptionUtils.ERROR,
                                      lnfe);
        } catch (LogicExecutionException lee) {
            throw new SystemException("Exception occured inside the Logic for a derived property", -1,
                                      ExceptionUtils.ERROR, lee);
        } catch (Exception e) {
            throw new SystemException(
                    "Unhandled Exception occurred inside the SpecDOtoVOConverter of DO with id: " + specificationDO.getObjectOid(),
                    -1, ExceptionUtils.ERROR, e);
        }
    }

    /**
     * Copies each entry's type oid, id, kind, description, min/max bounds and their override
     * flags, and persistence flag. The result is a ComponentListSpecVOImpl[] cast to the interface
     * array type. The input array must be non-null.
     */
    private ComponentListSpecVO[] createComponentListSpecVOsFromComponentListSpecDOs(ApplicationContext appContext,
                                                                                     ComponentListSpecDO[] componentListSpecDOs, SpecificationVO SpecificationVO, boolean returnComponents,
                                                                                     boolean returnRequestSpecs) throws KindNotFoundException {
        ComponentListSpecVOImpl[] componentListSpecVOs = new ComponentListSpecVOImpl[componentListSpecDOs.length];
        for (int i = 0; i < componentListSpecDOs.length; i++) {
            ComponentListSpecVOImpl componentListSpec = new ComponentListSpecVOImpl();
            componentListSpec.setTypeOid(componentListSpecDOs[i].getTypeOid());
            componentListSpec.setId(new Long(componentListSpecDOs[i].getObjectOid()));
            componentListSpec.setKind(componentListSpecDOs[i].getKind());
            componentListSpec.setDescription(componentListSpecDOs[i].getDescription());
            componentListSpec.setMaximum(componentListSpecDOs[i].getMaximum());
            componentListSpec.setMaxCanBeOverridden(componentListSpecDOs[i].getMaxCanBeOverridden());
            componentListSpec.setMinimum(componentListSpecDOs[i].getMinimum());
            componentListSpec.setMinCanBeOverridden(componentListSpecDOs[i].getMinCanBeOverridden());
            componentListSpec.setToBePersisted(componentListSpecDOs[i].isToBePersisted());
            // The component spec is cast to ProductVO, so component specs are expected to be
            // ProductDOs. When returnComponents is false the component spec is left unset.
            if (returnComponents) {
                componentListSpec.setComponentSpec((ProductVO) createSpecificationVOFromSpecificationDO(appContext,
                                                                                                        componentListSpecDOs[i].getComponentSpec(), returnComponents, returnRequestSpecs));
            }
            componentListSpecVOs[i] = componentListSpec;
        }
        return (ComponentListSpecVO[]) componentListSpecVOs;
    }

    /**
     * Sets only product name and external data source. Id, kind and the child specs are filled in
     * by the caller afterwards.
     */
    private ProductVOImpl createProductVOFromProductDO(ProductDO productDO) {
        ProductVOImpl productVO = new ProductVOImpl();
        productVO.setProductName(productDO.getProductName());
        productVO.setExternalDataSource(productDO.getExternalDataSource());
        return productVO;
    }

    /**
     * Builds the request-specific shell: empty request, change-request and public flags, and
     * behaviour specs. The common specification fields are left to the caller.
     */
    private RequestSpecVO createRequestSpecVOFromRequestSpecDO(ApplicationContext appContext,
                                                               RequestSpecDO requestSpecDO) {
        RequestSpecVOImpl requestSpecVO = new RequestSpecVOImpl();
        try {
            // getEmptyRequestVO needs the application context to build an empty request value.
            requestSpecVO.setEmptyRequest(requestSpecDO.getEmptyRequestVO(appContext));
        } catch (SpecificationDoesNotSupportActualsException e) {
            // Ignored; the empty request is left unset.
        } catch (CreateChainedException e) {
            // Ignored; the empty request is left unset.
        }
        requestSpecVO.setIsChangeRequest(requestSpecDO.isChangeRequest());
        requestSpecVO.setIsPublic(requestSpecDO.isPublic());

        // The behaviour spec array must be non-null. A null entry still adds a blank behaviour VO,
        // because the per-spec converter returns an unpopulated object for null.
        RequestBehaviourSpecDO[] requestBehaviourSpecs = requestSpecDO.getRequestBehaviourSpecs();
        for (int i = 0; i < requestBehaviourSpecs.length; i++) {
            requestSpecVO.addRequestBehaviourSpec(createRequestBehaviourSpecVOFromRequestBehaviourSpecDO(requestBehaviourSpecs[i]));
        }

        return requestSpecVO;
    }

    /**
     * Gathers all attribute specs of a SpecificationDO or a RoleSpecDO into one array. The order
     * is property specs first, then derived properties, then constant properties. For example, two
     * property specs, no derived properties and one constant give three entries in that order.
     */
    private AttributeSpecVO[] createAttributeSpecVOsFromAttributeSpecDOs(ApplicationContext appContext,
                                                                         SpecificationObject specificationObject) throws ConformanceTypeViolationException,
            LogicNotFoundException, LogicExecutionException {
        ArrayList allAttributes = new ArrayList();
        PropertySpecDO[] propertySpecs = null;
        DerivedPropertyDO[] derivedProperties = null;
        ConstantPropertyDO[] constantProperties = null;

        // Only these two types are read. For any other type, propertySpecs stays null, so callers
        // pass one of them.
        if (specificationObject instanceof SpecificationDO) {
            propertySpecs = ((SpecificationDO) specificationObject).getPropertySpecs();
            derivedProperties = ((SpecificationDO) specificationObject).getDerivedProperties();
            constantProperties = ((SpecificationDO) specificationObject).getConstantProperties();
        } else if (specificationObject instanceof RoleSpecDO) {
            propertySpecs = ((RoleSpecDO) specificationObject).getPropertySpecs();
            derivedProperties = ((RoleSpecDO) specificationObject).getDerivedProperties();
            constantProperties = ((RoleSpecDO) specificationObject).getConstantProperties();
        }

        // Property specs must be non-null here. The derived and constant arrays may be null and
        // are then skipped.
        for (int i = 0; i < propertySpecs.length; i++) {
            allAttributes.add(createPropertySpecVOfromDO(appContext, propertySpecs[i]));
        }
        if (derivedProperties != null) {
            for (int d = 0; d < derivedProperties.length; d++) {
                allAttributes.add(createDerivedPropertyVOfromDO(derivedProperties[d]));
            }
        }
        if (constantProperties != null) {
            for (int c = 0; c < constantProperties.length; c++) {
                allAttributes.add(createConstantPropertyVOfromDO(constantProperties[c]));
            }
        }
        // Copying into a pre-sized AttributeSpecVO array gives a typed array instead of Object[].
        AttributeSpecVO[] attributeSpecVOs = new AttributeSpecVO[allAttributes.size()];
        allAttributes.toArray(attributeSpecVOs);
        return attributeSpecVOs;
    }

    /**
     * Copies a property spec's metadata. For the conformance type, only its name is carried
     * across, not the type object.
     */
    public PropertySpecVO createPropertySpecVOfromDO(ApplicationContext appContext, PropertySpecDO propertySpecDO)
            throws ConformanceTypeViolationException {
        PropertySpecVOImpl propertySpec = new PropertySpecVOImpl();
        propertySpec.setTypeOid(propertySpecDO.getTypeOid());
        propertySpec.setId(new Long(propertySpecDO.getObjectOid()));
        propertySpec.setKind(propertySpecDO.getKind());
        propertySpec.setDescription(propertySpecDO.getDescription());
        propertySpec.setConformanceType(propertySpecDO.getConformanceType().getName());
        propertySpec.setIsList(propertySpecDO.isList());
        propertySpec.setIsOverridable(propertySpecDO.isOverridable());
        propertySpec.setIsOptional(propertySpecDO.getIsOptional());
        // Allowed values are flattened to an array, so the VO holds its own array rather than the
        // DO's collection.
        propertySpec.setAllowedValues(propertySpecDO.getAllowedValues().toArray());
        propertySpec.setDefaultValue(propertySpecDO.getDefaultValue());
        propertySpec.setToBePersisted(propertySpecDO.isToBePersisted());
        return propertySpec;
    }

    /**
     * Same common fields as the other attribute converters, plus the list flag and the constant
     * value, which is passed over as returned by the DO.
     */
    private ConstantPropertyVO createConstantPropertyVOfromDO(ConstantPropertyDO constantPropertyDO)
            throws ConformanceTypeViolationException {
        ConstantPropertyVOImpl constantProperty = new ConstantPropertyVOImpl();
        constantProperty.setTypeOid(constantPropertyDO.getTypeOid());
        constantProperty.setId(new Long(constantPropertyDO.getObjectOid()));
        constantProperty.setKind(constantPropertyDO.getKind());
        constantProperty.setDescription(constantPropertyDO.getDescription());
        constantProperty.setConformanceType(constantPropertyDO.getConformanceType().getName());
        constantProperty.setToBePersisted(constantPropertyDO.isToBePersisted());
        constantProperty.setIsList(constantPropertyDO.isList());
        constantProperty.setValue(constantPropertyDO.getValue());
        return constantProperty;
    }

    /**
     * The calculation is converted even when absent. A null CalculationDO yields an empty
     * CalculationVOImpl rather than a null field.
     */
    private DerivedPropertyVO createDerivedPropertyVOfromDO(DerivedPropertyDO derivedPropertyDO)
            throws ConformanceTypeViolationException {
        DerivedPropertyVOImpl derivedProperty = new DerivedPropertyVOImpl();
        derivedProperty.setTypeOid(derivedPropertyDO.getTypeOid());
        derivedProperty.setId(new Long(derivedPropertyDO.getObjectOid()));
        derivedProperty.setKind(derivedPropertyDO.getKind());
        derivedProperty.setDescription(derivedPropertyDO.getDescription());
        derivedProperty.setConformanceType(derivedPropertyDO.getConformanceType().getName());
        derivedProperty.setCalculation(createCalculationVOFromCalculationDO(derivedPropertyDO.getCalculationDO()));
        derivedProperty.setToBePersisted(derivedPropertyDO.isToBePersisted());
        return derivedProperty;
    }

    /**
     * Copies kind, description, bounds and override flags, then converts the single role spec of
     * each list. The role spec converter wraps its own checked failures in SystemException. The
     * input array must be non-null.
     */
    private RoleListSpecVO[] createRoleListSpecVOsFromRoleListSpecDOs(ApplicationContext appContext,
                                                                      RoleListSpecDO[] roleListSpecs) throws ConformanceTypeViolationException,
            LogicExecutionException, LogicNotFoundException {
        RoleListSpecVOImpl[] roleListSpecVOs = new RoleListSpecVOImpl[roleListSpecs.length];
        for (int i = 0; i < roleListSpecs.length; i++) {
            RoleListSpecVOImpl roleListSpecVO = new RoleListSpecVOImpl();
            roleListSpecVO.setKind(roleListSpecs[i].getKind());
            roleListSpecVO.setDescription(roleListSpecs[i].getDescription());
            roleListSpecVO.setMaximum(roleListSpecs[i].getMaximum());
            roleListSpecVO.setMaxCanBeOverridden(roleListSpecs[i].getMaxCanBeOverridden());
            roleListSpecVO.setMinimum(roleListSpecs[i].getMinimum());
            roleListSpecVO.setMinCanBeOverridden(roleListSpecs[i].getMinCanBeOverridden());
            roleListSpecVO.setRoleSpec(createRoleSpecVOFromRoleSpecDO(appContext, roleListSpecs[i].getRoleSpec()));
            roleListSpecVOs[i] = roleListSpecVO;
        }
        return (RoleListSpecVO[]) roleListSpecVOs;
    }

    /**
     * Each constant role spec carries a role player reference plus its own constant properties.
     */
    private ConstantRoleSpecVO[] createConstantRoleSpecVOsFromConstantRoleSpecDOs(ApplicationContext appContext,
                                                                                  ConstantRoleSpecDO[] constantRoleSpecs) throws ConformanceTypeViolationException {
        ConstantRoleSpecVOImpl[] constantRoleSpecVOs = new ConstantRoleSpecVOImpl[constantRoleSpecs.length];
        for (int i = 0; i < constantRoleSpecVOs.length; i++) {
            ConstantRoleSpecVOImpl constantRoleSpecVO = new ConstantRoleSpecVOImpl();
            constantRoleSpecVO.setKind(constantRoleSpecs[i].getKind());
            constantRoleSpecVO.setDescription(constantRoleSpecs[i].getDescription());
            // The role player is captured as an ObjectReference built from its component oid, type
            // oid and object oid, not as a converted VO.
            constantRoleSpecVO.setRolePlayerRef(new ObjectReference(constantRoleSpecs[i].getConstantRolePlayer().getComponentOid(),
                                                                    constantRoleSpecs[i].getConstantRolePlayer().getTypeOid(), constantRoleSpecs[i].getConstantRolePlayer().getObjectOid()));
            // The VO is stored before id and type oid are set. Since the array holds the same
            // reference, the later setters still show up in the result.
            constantRoleSpecVOs[i] = constantRoleSpecVO;
            constantRoleSpecVO.setId(new Long(constantRoleSpecs[i].getObjectOid()));
            constantRoleSpecVO.setTypeOid(constantRoleSpecs[i].getTypeOid());
            ConstantPropertyDO[] constantProperties = constantRoleSpecs[i].getConstantProperties();
            // The constant properties array of each role spec must be non-null. Each entry goes
            // through the same converter used for specification-level constants.
            for (int j = 0; j < constantProperties.length; j++) {
                constantRoleSpecVO.addConstantProperty(createConstantPropertyVOfromDO(constantProperties[j]));
            }
        }
        return (ConstantRoleSpecVO[]) constantRoleSpecVOs;
    }

    /**
     * Converts each rule spec in order. A null entry becomes an empty RuleSpecVOImpl, not a null
     * slot.
     */
    private RuleSpecVOImpl[] createRuleSpecVOsFromRuleSpecDOs(RuleSpecDO[] ruleSpecDOs) {
        RuleSpecVOImpl[] ruleSpecVOs = new RuleSpecVOImpl[ruleSpecDOs.length];
        for (int i = 0; i < ruleSpecVOs.length; i++) {
            RuleSpecVOImpl ruleSpec = createRuleSpecVOFromRuleSpecDO(ruleSpecDOs[i]);
            ruleSpecVOs[i] = ruleSpec;
        }

        return ruleSpecVOs;
    }

    /**
     * Role specs carry effective from/to dates and a role player conformance class name, and reuse
     * the shared attribute helper through its RoleSpecDO branch. Checked failures are wrapped
     * here, with the role spec's oid in the catch-all message.
     */
    private RoleSpecVO createRoleSpecVOFromRoleSpecDO(ApplicationContext appContext, RoleSpecDO roleSpecDO)
            throws SystemException {
        try {
            RoleSpecVOImpl roleSpecVO = new RoleSpecVOImpl();
            roleSpecVO.setKind(roleSpecDO.getKind());
            roleSpecVO.setId(new Long(roleSpecDO.getObjectOid()));
            roleSpecVO.setDescription(roleSpecDO.getDescription());
            roleSpecVO.setToBePersisted(roleSpecDO.isToBePersisted());
            roleSpecVO.setEffectiveFromDate(roleSpecDO.getEffectiveFromDate());
            roleSpecVO.setEffectiveToDate(roleSpecDO.getEffectiveToDate());
            roleSpecVO.setRolePlayerConformanceClassName(roleSpecDO.getConformanceClass());
            roleSpecVO.addAttributeSpecs(createAttributeSpecVOsFromAttributeSpecDOs(appContext, roleSpecDO));
            return roleSpecVO;
        } catch (ConformanceTypeViolationException ctve) {
            throw new SystemException(ctve.getMessage(), -1, ExceptionUtils.ERROR, ctve);
        } catch (LogicNotFoundException lnfe) {
            throw new SystemException("Logic required by Derived Property was not Found", -1, ExceptionUtils.ERROR,
                                      lnfe);
        } catch (LogicExecutionException lee) {
            throw new SystemException("Exception occured inside the Logic for a derived property", -1,
                                      ExceptionUtils.ERROR, lee);
        } catch (Exception e) {
            throw new SystemException(
                    "Unhandled Exception occurred inside the SpecDOtoVOConverter of RoleSpecDO with id: " + roleSpecDO.getObjectOid(),
                    -1, ExceptionUtils.ERROR, e);
        }
    }

    /**
     * Public entry for converting a lifecycle alone. With no specification passed, available
     * request specs are converted without filtering.
     */
    public ActualLifecycleVO createActualLifecycleVOfromActualLifecycle(ApplicationContext appContext,
                                                                        ActualLifecycle actualLifecycle) {
        return createActualLifecycleVOfromActualLifecycle(appContext, null, actualLifecycle);
    }

    /**
     * A null lifecycle yields null. The initial status is converted separately from the full
     * status list. The same status therefore gives two distinct VO instances, one as the initial
     * status and one inside the list.
     */
    private ActualLifecycleVO createActualLifecycleVOfromActualLifecycle(ApplicationContext appContext,
                                                                         SpecificationDO specificationDO, ActualLifecycle actualLifecycle) {
        if (actualLifecycle == null) {
            return null;
        }
        ActualLifecycleVOImpl actualLifecycleVO = new ActualLifecycleVOImpl();
        actualLifecycleVO.setName(actualLifecycle.getName());
        actualLifecycleVO.setDescription(actualLifecycle.getDescription());

        actualLifecycleVO.setInitialStatus(createActualLifecycleStatusVOfromActualLifecycleStatus(appContext,
                                                                                                  specificationDO, actualLifecycle.getInitialStatus()));
        actualLifecycleVO.setAllActualLifecycleStatuses(createActualLifecycleStatusVOsfromActualLifecycleStatuses(
                appContext, specificationDO, actualLifecycle.getAllActualLifeCycleStatuses()));
        return actualLifecycleVO;
    }

    /**
     * A null status array yields an empty array. A null entry yields a null slot, because the
     * single-status converter returns null for it.
     */
    private ActualLifecycleStatusVO[] createActualLifecycleStatusVOsfromActualLifecycleStatuses(
            ApplicationContext appContext, SpecificationDO specification, ActualLifecycleStatus[] actualLifecycleStatuses) {
        if (actualLifecycleStatuses == null) {
            return new ActualLifecycleStatusVO[0];
        }
        ActualLifecycleStatusVO[] actualLifecycleStatusVOs = new ActualLifecycleStatusVO[actualLifecycleStatuses.length];
        for (int i = 0; i < actualLifecycleStatuses.length; i++) {
            actualLifecycleStatusVOs[i] = createActualLifecycleStatusVOfromActualLifecycleStatus(appContext,
                                                                                                 specification, actualLifecycleStatuses[i]);
        }
        return actualLifecycleStatusVOs;
    }

    /**
     * The status's name and description are copied. Its transitions are reduced to target names,
     * and its available request specs are converted through the filtering step.
     */
    private ActualLifecycleStatusVO createActualLifecycleStatusVOfromActualLifecycleStatus(
            ApplicationContext appContext, SpecificationDO specificationDO, ActualLifecycleStatus actualLifecycleStatus) {
        if (actualLifecycleStatus == null) {
            return null;
        }
        ActualLifecycleStatusVOImpl actualLifecycleStatusVO = new ActualLifecycleStatusVOImpl();
        actualLifecycleStatusVO.setName(actualLifecycleStatus.getName());
        actualLifecycleStatusVO.setDescription(actualLifecycleStatus.getDescription());
        actualLifecycleStatusVO.setValidTransitions(createActualLifecycleStatusTransitionVOsfromActualLifecycleStatusTransitions(actualLifecycleStatus.getValidTransitions()));
        actualLifecycleStatusVO.setAvailableRequestSpecs(createRequestSpecVOsFromAvailableRequests(appContext,
                                                                                                   specificationDO, actualLifecycleStatus.getAvailableRequestSpecs()));
        return actualLifecycleStatusVO;
    }

    /**
     * Transitions are reduced to the target status names, in order. A null array gives an empty
     * array. A null entry leaves a null slot at that index, so the result always has the input's
     * length.
     */
    private String[] createActualLifecycleStatusTransitionVOsfromActualLifecycleStatusTransitions(
            ActualLifecycleStatus[] actualLifecycleStatii) {
        if (actualLifecycleStatii == null) {
            return new String[0];
        }
        String[] statii = new String[actualLifecycleStatii.length];
        for (int i = 0; i < actualLifecycleStatii.length; i++) {
            if (actualLifecycleStatii[i] != null) {
                statii[i] = actualLifecycleStatii[i].getName();
            }
        }
        return statii;
    }

    /**
     * Turns the request specs available in a status into VOs. Each is converted with
     * returnComponentSpecs false and returnSubRequestSpecs true, so component specs are not
     * embedded but nested request specs are.
     */
    private RequestSpecVO[] createRequestSpecVOsFromAvailableRequests(ApplicationContext appContext,
                                                                      SpecificationDO specificationDO, RequestSpecDO[] availableRequestSpecDOs) {

        // Nulls handled here.
        if (availableRequestSpecDOs == null || availableRequestSpecDOs.length == 0) {
            return new RequestSpecVO[0];
        }
        // Without a SpecificationDO (public lifecycle conversion) no filtering is done.
        if (specificationDO == null) {
            return createRequestSpecVOsFromRequestSpecDOs(appContext, availableRequestSpecDOs, false, true);
        }
        // Filter the Request Specs so only those known to the Specification's
        // request spec kind map remain in the list.
        Collection allRequestSpecs = specificationDO.getRequestSpecKindMap().values();
        // Now we do the filtering and convert to a List.
        ArrayList filteredRequestSpecs = new ArrayList(Arrays.asList(availableRequestSpecDOs));
        // retainAll keeps, in their original order, the available specs that equal some value of
        // the kind map. For example, available [A, B, C] with map values {A, C} leaves [A, C]. An
        // available spec listed twice and matching stays twice.
        filteredRequestSpecs.retainAll(allRequestSpecs);
        // Trimming only shrinks the list's spare capacity. The array built below is sized from
        // size(), so its contents are the same either way.
        filteredRequestSpecs.trimToSize();
        // Now we can go ahead and create the requestSpecs.
        return createRequestSpecVOsFromRequestSpecDOs(appContext,
                                                      (RequestSpecDO[]) (RequestSpecDO[]) filteredRequestSpecs.toArray(new RequestSpecDO[filteredRequestSpecs.size()]),
                                                      false, true);
    }

    /**
     * Returns an empty CalculationVOImpl for a null calculation, so derived property VOs always
     * hold a calculation object. Otherwise it copies id, description, kind, logic implementation
     * class name, persistence flag and type oid.
     */
    private CalculationVOImpl createCalculationVOFromCalculationDO(CalculationDO calculation) {
        CalculationVOImpl calculationVO = new CalculationVOImpl();
        if (calculation != null) {
            calculationVO.setId(new Long(calculation.getObjectOid()));
            calculationVO.setDescription(calculation.getDescription());
            calculationVO.setKind(calculation.getKind());
            calculationVO.setLogicImplClassName(calculation.getImplementationLogicClass());
            calculationVO.setToBePersisted(calculation.isToBePersisted());
            calculationVO.setTypeOid(calculation.getTypeOid());
        }
        return calculationVO;
    }

    /**
     * Copies the behaviour spec's identity fields and logic implementation class name. A null spec
     * gives a blank VO instead of null.
     */
    private RequestBehaviourSpecVOImpl createRequestBehaviourSpecVOFromRequestBehaviourSpecDO(
            RequestBehaviourSpecDO spec) {
        RequestBehaviourSpecVOImpl requestBehaviourSpecVO = new RequestBehaviourSpecVOImpl();
        if (spec != null) {
            requestBehaviourSpecVO.setId(new Long(spec.getObjectOid()));
            requestBehaviourSpecVO.setDescription(spec.getDescription());
            requestBehaviourSpecVO.setKind(spec.getKind());
            requestBehaviourSpecVO.setLogicImplClassName(spec.getImplementationLogicClass());
            requestBehaviourSpecVO.setToBePersisted(spec.isToBePersisted());
            requestBehaviourSpecVO.setTypeOid(spec.getTypeOid());
        }
        return requestBehaviourSpecVO;
    }

    /**
     * Same pattern as the behaviour converter. A null rule spec yields a blank RuleSpecVOImpl, so
     * the rule array built from it has no null slots.
     */
    private RuleSpecVOImpl createRuleSpecVOFromRuleSpecDO(RuleSpecDO spec) {
        RuleSpecVOImpl ruleSpecVO = new RuleSpecVOImpl();
        if (spec != null) {
            ruleSpecVO.setKind(spec.getKind());
            ruleSpecVO.setId(new Long(spec.getObjectOid()));
            ruleSpecVO.setDescription(spec.getDescription());
            ruleSpecVO.setLogicImplClassName(spec.getImplementationLogicClass());
            ruleSpecVO.setToBePersisted(spec.isToBePersisted());
            ruleSpecVO.setTypeOid(spec.getTypeOid());
        }
        return ruleSpecVO;
    }
}
