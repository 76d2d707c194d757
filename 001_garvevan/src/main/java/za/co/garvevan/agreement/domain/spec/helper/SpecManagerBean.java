package za.co.garvevan.agreement.domain.spec.helper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.common.exceptions.AgreementTypeNotFoundException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementParameterFactory;
import za.co.garvevan.agreement.domain.actual.helper.IdMap;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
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
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.LoggerFacadeFactory;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.spec.integration.parser.SpecParser;

/**
 * Session bean that holds every specification in memory, indexed by oid in IdMaps and by kind in
 * KindMaps. The maps are filled only through the add...ToMap callbacks that SpecParser invokes
 * during ejbCreate or reLoadSpecs, so each instance carries its own full copy of the parsed
 * specifications.
 */
public class SpecManagerBean implements SessionBean {
    //attributes
    private SessionContext mySessionCtx;

    //product additions    
    private KindMap productKindMap = new KindMap();
    /**
     * Filled by addProductToMap under a Long built from the product's type oid, and
     * getProductForType looks it up by a Long built from the agreement type's oid.
     */
    private KindMap productTypeMap = new KindMap();
    
    //calculation additions
    private KindMap calcKindMap = new KindMap();

    //component list spec additions
    private KindMap componentListKindMap = new KindMap();
    
    //role lists spec additions
    private KindMap roleListKindMap = new KindMap();

    //constant Property additions
    private KindMap constantPropertyKindMap = new KindMap();

    //temporal constant property additions
    private KindMap temporalConstantPropertyKindMap = new KindMap();

    //derived Property additions
    private KindMap derivedPropertyKindMap = new KindMap();
    
    //property additions
    private KindMap propertyKindMap = new KindMap();

    //temporal property additions (new style)
    private KindMap temporalPropertyKindMap = new KindMap();

    //rule additions
    private KindMap ruleKindMap = new KindMap();
    
       //role additions
    private KindMap roleKindMap = new KindMap();

    //constant role spec additions 
    private KindMap constantRoleKindMap = new KindMap();
    
    //request additions
    private KindMap requestKindMap = new KindMap();
    
    //agreement type additions
    private IdMap agreementTypeIdMap = new IdMap();
    /**
     * Keyed by AgreementTypeDO.getName(). A second type with the same name replaces the first
     * here, while both stay in agreementTypeIdMap under their oids.
     */
    private Map agreementTypeNameMap = new HashMap();
    
    //request type additions
    private IdMap requestTypeIdMap = new IdMap();
    /**
     * Keyed by RequestTypeDO.getName(). As with agreement types, a repeated name keeps only the
     * last type registered.
     */
    private Map requestTypeNameMap = new HashMap();

    //specification(base of request and product) additions
    private IdMap specificationIdMap = new IdMap();

    //product additions
    private IdMap productIdMap = new IdMap();
    
    //calculation additions
    private IdMap calcIdMap = new IdMap();

    //constant Property additions
    private IdMap constantPropertyIdMap = new IdMap();

    //temporal constant property additions
    private IdMap temporalConstantPropertyIdMap = new IdMap();

    //derived Property additions
    private IdMap derivedPropertyIdMap = new IdMap();
    
     //property additions
    private IdMap propertyIdMap = new IdMap();

    //temporal property additions(temporal property spec instances implement also standard property spec interface
    //and therefore they are registered in both this map and propertyIdMap
    private IdMap temporalPropertyIdMap = new IdMap();
    
    //rule additions
    private IdMap ruleIdMap = new IdMap();
    
     //role additions
    private IdMap roleIdMap = new IdMap();

    //constant role spec additions
    private IdMap constantRoleIdMap = new IdMap();
    
        //component lists spec additions
    private IdMap componentListIdMap = new IdMap();

    //role lists spec additions
    private IdMap roleListIdMap = new IdMap();

    //request additions
    private IdMap requestIdMap = new IdMap();

    /** lifecycle spec lookup maps */
    private IdMap actualLifecycleNameMap = new IdMap();
    /**
     * Keyed by the Long form of ActualLifecycleStatus.getId(), so a caller passing a long id
     * matches the stored key.
     */
    private IdMap actualLifecycleStatusIDMap = new IdMap();
    /**
     * Plain HashMap, so a name that is absent gives null here instead of an exception.
     */
    private Map   actualLifecycleStatusNameMap = new HashMap();

    /**
     * Created lazily on the first call to getLoggerFacade.
     */
    private LoggerFacade loggerFacade;

    //PUBLIC QUERY ATTRIBUTES/////////////////////////////////////////////////    
    
    
    /**
     * Returns an array of all products currently held in memory.
     * @return an array of ProductDO instances. The array might be without
     *         elements, never null. 
     */
    public ProductDO[] getAllProducts() {
        // Sized from values() before the copy loop runs. If the map changed between sizing and
        // copying, the array and the iteration would disagree on length. With no products an empty
        // array comes back, never null.
        ProductDO[] productDO = new ProductDO[productKindMap.values().size()];
        int i = 0;
        for (Iterator iter = productKindMap.values().iterator(); iter.hasNext();) {
            productDO[i] = (ProductDO) iter.next();
            i++;
        }
        return productDO;
    }
    
    
    /**
     * Retrieve Product with the specified Kind value.
     * @param kind Kind of the desired Product. Kind is a religehed Id which does not 
     *             change when an updated version of a Product is introduced. 
     * @return ProductDO the specified Product
     * @throws ProductNotFoundException the product with the specified kind does not exist.
     */
    public ProductDO getProductOfKind(int kind) throws ProductNotFoundException, EJBException {
        try {
            return (ProductDO) productKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new ProductNotFoundException("Kind Not Found for Product kind" + kind,
                                                -1,
                                                ExceptionUtils.ERROR,
                                                knfe);
        }
    }
    
    
    
    /**
    * Retrieve the Product whose name matches the specified name, ignoring case.
    */
    public ProductDO getProductForProductName(String productName) 
                    throws ProductNotFoundException {
	    // Linear scan over every product in memory, compared without regard to case. With two
	    // matching names, the first one the iteration reaches is returned. A product whose name is
	    // null causes a NullPointerException here.
	    Iterator productKinds = productKindMap.values().iterator();    
     	 ProductDO productDO = null;        
	    while (productKinds.hasNext()){
               productDO = (ProductDO ) productKinds.next();
               if (productDO.getProductName().equalsIgnoreCase(productName)){
                    return productDO;             
               }
	    }
	    // Reached only when no product name matched, which includes the case where no products are
	    // loaded.
	    throw new ProductNotFoundException("Unable to getProductForProductName : " + productName,
	                                        -1,
                                            ExceptionUtils.ERROR);
	}
    
    
    /**
    * Retrieve applicable Product (i.e. Product version) for the specified
    * agreement type.
    * 
    * @param agreementType AgreementType
    * @return ProductDO Product for the specified type.
    * @throws ProductNotFoundException there is no Product for the specified type
    */
    public ProductDO getProductForType(AgreementTypeDO agreementType)
        throws ProductNotFoundException, EJBException {

        // Throws a NullPointerException when agreementType is null. The key checked is the type's
        // oid, which must match how addProductToMap filled this map.
        if (productTypeMap.containsKey(new Long(agreementType.getOid()))){
                return (ProductDO) productTypeMap.get(new Long(agreementType.getOid()));
        }
        // Thrown without a message, so the caller cannot tell from it which type failed.
        throw new ProductNotFoundException();            
    }
    
    
    /**
     * Retrieve Product with the specified id.
     * @param id id of the desired Product
     * @return ProductDO the specified Product
     * @throws ProductNotFoundException the product with the specified id does not exist
     */
    public ProductDO getProductForID(long id)
        throws EJBException, ProductNotFoundException {
        try {
            return (ProductDO) productIdMap.get(id);
        } catch (SpecNotFoundException knfe) {
            throw new ProductNotFoundException("Spec Not Found for Product id" + id,
                                                -1,
                                                ExceptionUtils.ERROR,
                                                knfe);
        }
    }


    /**
     * Covers both products and request specs, because both add methods also register in
     * specificationIdMap.
     */
    public SpecificationDO getSpecificationForID(long id)
         throws EJBException, SpecNotFoundException {
        try {
            return (SpecificationDO) specificationIdMap.get(id);
        } catch (SpecNotFoundException snfe) {
            // Wraps the lookup failure in a new SpecNotFoundException whose message carries the
            // id, with the original kept as the cause.
            throw new SpecNotFoundException("Spec Not Found for specification id :" + id,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            snfe);
        }
    }



    /**
     * Retrieve Calculation with the specified id.
     *
     * @param id id of the desired Calculation 
     * @return CalculationDO the specified Calculation
     */
    public CalculationDO getCalculationForID(long id) 
        throws SpecNotFoundException {
            

        // No wrapping here: a missing id surfaces whatever SpecNotFoundException IdMap.get throws.
        return (CalculationDO) calcIdMap.get(id);
        
    }



    /**
     * Retrieve ConstantProperty with the specified Id.
     *
     * @param id Id of the desired ConstantProperty
     * @return ConstantPropertyDO the specified ConstantProperty
     * @throws SpecNotFoundException the constantProperty with the specified id does not exist
     */
    public ConstantPropertyDO getConstantPropertyForID(long id)
        throws SpecNotFoundException {

        return (ConstantPropertyDO) constantPropertyIdMap.get(id);
        
    }

    /**
     * Retrieve TemporalConstantProperty with the specified Id.
     *
     * @param id Id of the desired TemporalConstantProperty
     * @return TemporalConstantPropertyDO the specified TemporalConstantProperty
     * @throws SpecNotFoundException the TemporalConstantProperty with the specified id does not exist
     */
    public TemporalConstantPropertyDO getTemporalConstantPropertyForID(long id)
        throws SpecNotFoundException {

        return (TemporalConstantPropertyDO) temporalConstantPropertyIdMap.get(id);
        
    }

    
    /**
     * Retrieve TemporalPropertySpec with the specified Id.
     *
     * @param id Id of the desired TemporalPropertySpec
     * @return TemporalPropertySpecDO the specified TemporalPropertySpec
     * @throws SpecNotFoundException the TemporalPropertySpec with the specified id does not exist
     */
    public TemporalPropertySpecDO getTemporalPropertySpecForID(long id)
        throws SpecNotFoundException {

        // Holds only temporal property specs. The same objects are also reachable through
        // getPropertySpecForID.
        return (TemporalPropertySpecDO) temporalPropertyIdMap.get(id);
        
    }


     /**
     * Retrieve DerivedProperty with the specified Id.
     *
     * @param id Id of the desired DerivedProperty
     * @return DerivedPropertyDO the specified DerivedProperty
     * @throws SpecNotFoundException the derivedProperty with the specified id does not exist
     */
    public DerivedPropertyDO getDerivedPropertyForID(long id)
        throws SpecNotFoundException {

        return (DerivedPropertyDO) derivedPropertyIdMap.get(id);
    }


    /**
     * Retrieve Property with the specified Id.
     *
     * @param id Id of the desired Property
     * @return PropertyDO the specified Property
     * @throws SpecNotFoundException the Property with the specified id does not exist
     */
    public PropertySpecDO getPropertySpecForID(long id)
        throws SpecNotFoundException {

        // Also returns temporal property specs, since addTemporalPropertyToMap registers them in
        // propertyIdMap as well.
        return (PropertySpecDO) propertyIdMap.get(id);
    }

 /**
     * Retrieve Rule with the specified Id.
     *
     * @param id Id of the desired Rule
     * @return RuleDO the specified Rule
     * @throws SpecNotFoundException the rule with the specified id does not exist
     */
    public RuleSpecDO getRuleSpecForID(long id)
        throws SpecNotFoundException {

        return (RuleSpecDO) ruleIdMap.get(id);

    }




    /**
     * Retrieve Role with the specified Id.
     *
     * @param id Id of the desired Role
     * @return roleDO the specified Role
     * @throws SpecNotFoundException the role with the specified id does not exist
     */
    public RoleSpecDO getRoleSpecForID(long id)
        throws SpecNotFoundException {

        return (RoleSpecDO) roleIdMap.get(id);
    }



   /**
     * Retrieve ConstantRole with the specified Id.
     *
     * @param id Id of the desired ConstantRole
     * @return roleDO the specified ConstantRole
     * @throws SpecNotFoundException the role with the specified id does not exist
     */
    public ConstantRoleSpecDO getConstantRoleSpecForID(long id)
        throws SpecNotFoundException {

        return (ConstantRoleSpecDO) constantRoleIdMap.get(id);
    }


    /**
     * Retrieve all Requests
     *
     * @return array of all RequestSpecDO instances held in memory
     */
    public RequestSpecDO[] getAllRequestSpecs(){

        Collection requestSpecs = requestKindMap.values();

        // Passing an array of the right size lets toArray fill it and return it with the
        // RequestSpecDO element type. When no requests are loaded the result is an empty array.
        return (RequestSpecDO[]) requestSpecs.toArray(new RequestSpecDO[requestSpecs.size()]);
    }



    /**
     * Retrieve Request with the specified Id.
     *
     * @param id Id of the desired Request
     * @return requestDO the specified Request
     * @throws SpecNotFoundException the request with the specified id does not exist
     */
    public RequestSpecDO getRequestSpecForID(long id)
        throws SpecNotFoundException {

        return (RequestSpecDO) requestIdMap.get(id);
    }



    /**
     * Retrieve RoleListSpec with the specified Id.
     * @param id Id of the desired RoleListSpec  
     * @return RoleListSpecDO the specified RoleListSpec
     * @throws SpecNotFoundException the RoleListSpec with the specified id does not exist
     */
    public RoleListSpecDO getRoleListSpecForID(long id)
        throws SpecNotFoundException {
            

        return (RoleListSpecDO) roleListIdMap.get(id);
        
    }    


    /**
     * Retrieve RoleListSpec with the specified Kind.
     *
     * @param kind Kind of the desired RoleListSpec. Kind is a religehed Id which does not
     *             change when an updated version of a RoleListSpec is introduced.
     * @return RoleListSpecDO the specified RoleListSpec
     * @throws SpecNotFoundException the RoleListSpec with the specified kind does not exist
     */
    public RoleListSpecDO getRoleListSpecForKind(int kind)
        throws SpecNotFoundException {
        
        try{
            return (RoleListSpecDO) roleListKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for RoleListSpec kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);    
        }
    }




    /**
     * Retrieve ComponentListSpec with the specified Id.
     *
     * @param id Id of the desired ComponentListSpec
     * @return ComponentListSpecDO the specified ComponentListSpec
     * @throws SpecNotFoundException the ComponentListSpec with the specified id does not exist
     */
    public ComponentListSpecDO getComponentListSpecForID(long id)
        throws SpecNotFoundException {

        return (ComponentListSpecDO) componentListIdMap.get(id);

    }




    /**
     * Retrieve ComponentListSpec with the specified Kind.
     *
     * @param kind Kind of the desired ComponentListSpec. Kind is a reliable Id which does not
     *             change when an updated version of a ComponentListSpec is introduced.
     * @return ComponentListSpecDO the specified ComponentListSpec
     * @throws SpecNotFoundException the ComponentListSpec with the specified kind does not exist
     */
    public ComponentListSpecDO getComponentListSpecForKind(int kind)
        throws SpecNotFoundException {
        
        try{
            return (ComponentListSpecDO) componentListKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for ComponentListSpec kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);    
        }
    }


    /**
     * Retrieve all ComponentListSpec instances.
     * @return Collection containing 0 or more ComponentListSpec instances
     */
    public Collection getComponentListSpecs() {
        // Returns the map's own values() view, so it reflects later additions and clears,
        // including a reLoadSpecs that empties this map.
        return componentListIdMap.values();
    }


    /**
     * Retrieve ActualLifecycleStatus with the specified ID
     * @param id ID of the ActualLifecycleStatus to be retrieved.
     * @return ActualLifecycleStatus instance.
     * @throws SpecNotFoundException requested AcutalLifecycleStatus not found
     */
    public ActualLifecycleStatus getActualLifecycleStatusForID(long id)
     throws SpecNotFoundException {
		return (ActualLifecycleStatus) actualLifecycleStatusIDMap.get(id);
    }



    /**
     * Retrieve actual lifecycle status with the specified name
     * @param name Name of the ActualLifecycleStatus to be retrieved.
     * @return ActualLifecycleStatus instance, or null if no status has that name.
     */
    public ActualLifecycleStatus getActualLifecycleStatusForName(String name)
        throws SpecNotFoundException {
            // Unlike the id lookup, an unknown name returns null here, because this is a plain
            // HashMap. SpecNotFoundException is declared but never thrown by this method.
            return (ActualLifecycleStatus) actualLifecycleStatusNameMap.get(name);
    }


    /** 
     * Retrieve actual lifecycle with the specified name
     * @param name Name of the requested lifecycle
     * @return ActualLifecycle instance
     * @throws SpecNotFoundException requested ActualLifecycle not found 
     */
    public ActualLifecycle getActualLifecycleForName(String name)
        throws SpecNotFoundException {
        // The lookup goes through an IdMap using a String key. Whatever IdMap does on a miss is
        // what the caller sees.
        return (ActualLifecycle) actualLifecycleNameMap.get(name);
    }





    /**
     * Retrieve calculation with the specified kind
     * @param kind Kind of the desired Calculation. Kind is a religehed Id which does not
     *             change when an updated version of a Calculation is introduced.
     * @return CalculationDO the specified Calculation
     * @throws SpecNotFoundException the calculation with the specified kind does not exist
     */
    public CalculationDO getCalculationForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (CalculationDO) calcKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for Calculation kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }
    
    
    /**
     * Retrieve ConstantProperty with the specified Kind.
     *
     * @param kind Kind of the desired ConstantProperty. Kind is a religehed Id which does not
     *             change when an updated version of a ConstantProperty is introduced.
     * @return ConstantPropertyDO the specified ConstantProperty
     * @throws SpecNotFoundException the ConstantProperty with the specified kind does not exist
     */
    public ConstantPropertyDO getConstantPropertyForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (ConstantPropertyDO) constantPropertyKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for ConstantProperty kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }



    /**
     * Retrieve TemporalConstantProperty with the specified Kind.
     *
     * @param kind Kind of TemporalConstantProperty to  retrieve.
     * @return TemporalConstantPropertyDO
     * @throws SpecNotFoundException the TemporalConstantProperty with the specified kind does not exist
     */
    public TemporalConstantPropertyDO getTemporalConstantPropertyForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (TemporalConstantPropertyDO) temporalConstantPropertyKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            // ExceptionUtils builds an exception of the requested SpecNotFoundException class and
            // wraps knfe. The cast relies on the class argument matching the target type.
            throw (SpecNotFoundException) ExceptionUtils.getInstance().add(
                            knfe,
                            "Temporal constant property not found for kind: " + kind ,
                            -1,
                            ExceptionUtils.ERROR,
                            SpecNotFoundException.class);
        }
    }
    
    
    /**
     * Retrieve TemporalPropertySpec with the specified Kind.
     *
     * @param kind Kind of TemporalPropertySpec to  retrieve.
     * @return TemporalPropertySpecDO
     * @throws SpecNotFoundException the TemporalPropertySpec with the specified kind does not exist
     */
    public TemporalPropertySpecDO getTemporalPropertySpecForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (TemporalPropertySpecDO) temporalPropertyKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw (SpecNotFoundException) ExceptionUtils.getInstance().add(
                            knfe,
                            "Temporal Property Spec not found for kind: " + kind ,
                            -1,
                            ExceptionUtils.ERROR,
                            SpecNotFoundException.class);
        }
    }    
    
    
    /**
     * Retrieve DerivedProperty with the specified Kind.
     *
     * @param kind Kind of the desired DerivedProperty. Kind is a religehed Id which does not
     *             change when an updated version of a DerivedProperty is introduced.
     * @return DerivedPropertyDO the specified DerivedProperty
     * @throws SpecNotFoundException the DerivedProperty with the specified kind does not exist
     */
    public DerivedPropertyDO getDerivedPropertyForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (DerivedPropertyDO) derivedPropertyKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for DerivedProperty kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }


    /**
     * Retrieve Property with the specified Kind.
     *
     * @param kind Kind of the desired Property. Kind is a religehed Id which does not
     *             change when an updated version of a Property is introduced.
     * @return PropertyDO the specified Property
     * @throws SpecNotFoundException the Property with the specified kind does not exist
     */
    public PropertySpecDO getPropertySpecForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (PropertySpecDO) propertyKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for PropertySpec kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }


 /**
     * Retrieve Rule with the specified Kind.
     *
     * @param kind Kind of the desired Rule. Kind is a religehed Id which does not
     *             change when an updated version of a Rule is introduced.
     * @return RuleDO the specified Rule
     * @throws SpecNotFoundException the Rule with the specified kind does not exist
     */
    public RuleSpecDO getRuleSpecForKind(int kind)
        throws SpecNotFoundException {
            
        try{
            return (RuleSpecDO) ruleKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for RuleSpec kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }



    /**
     * Retrieve Role with the specified Kind.
     *
     * @param kind Kind of the desired Role. Kind is a religehed Id which does not
     *             change when an updated version of a Role is introduced.
     * @return RoleSpecDO the specified Role
     * @throws SpecNotFoundException the Role with the specified kind does not exist
     */
    public RoleSpecDO getRoleSpecForKind(int kind)
        throws SpecNotFoundException {

        try{
            return (RoleSpecDO) roleKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for RoleSpec kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }



        /**
     * Retrieve ConstantRole with the specified Kind.
     *
     * @param kind Kind of the desired ConstantRole. 
     * @return ConstantRoleSpecDO the specified ConstantRole
     * @throws SpecNotFoundException the ConstantRole with the specified kind does not exist
     */
    public ConstantRoleSpecDO getConstantRoleSpecForKind(int kind)
        throws SpecNotFoundException {
        
        try{
            return (ConstantRoleSpecDO) constantRoleKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw (SpecNotFoundException) ExceptionUtils.getInstance().add(
                                                knfe,
                                                "Constant role spec not found for kind: "+kind,
                                                -1,
                                                ExceptionUtils.ERROR,
                                                SpecNotFoundException.class);
        }
    }



    /**
     * Retrieve request with the specified Kind.
     *
     * @param kind the Kind of the desired Request. Kind is a religehed Id which does not
     *             change when an updated version of a Request is introduced.
     * @return RequestDO the specified Request
     * @throws SpecNotFoundException the Request with the specified kind does not exist
     */
    public RequestSpecDO getRequestSpecForKind(int kind)
        throws SpecNotFoundException {
        try{
            return (RequestSpecDO) requestKindMap.get(kind);
        } catch (KindNotFoundException knfe) {
            throw new SpecNotFoundException("Spec Not Found for RequestSpec kind" + kind,
                                            -1,
                                            ExceptionUtils.ERROR,
                                            knfe);
        }
    }

    



        /**
     * Retrieve AgreementType with the specified id.
     *
     * @param id Id  of the desired Type
     * @return AgreementTypeDO the AgreementType with the given id
     * @throws AgreementTypeNotFoundException the AgreementType with the specified id does not exist
     */
    public AgreementTypeDO getAgreementTypeForId(long id)
        throws AgreementTypeNotFoundException,
               SpecNotFoundException {
        // Throws whatever IdMap.get throws on a miss; AgreementTypeNotFoundException is declared
        // but not thrown here.
        return (AgreementTypeDO)agreementTypeIdMap.get(id);
    }
    
    public RequestTypeDO getRequestTypeForId(long id)
        throws SpecNotFoundException {
        return (RequestTypeDO)requestTypeIdMap.get(id);
    }

        /**
     * Retrieve AgreementType with the specified name.
     *
     * @param name name of the desired Type
     * @return AgreementTypeDO the AgreementType with the given name
     * @throws AgreementTypeNotFoundException the AgreementType with the specified name does not exist
     */
    public AgreementTypeDO getAgreementTypeForName(String name)
        throws AgreementTypeNotFoundException {

        // containsKey is checked first so that a missing name raises an exception rather than
        // returning null.
        if (agreementTypeNameMap.containsKey(name)) {
            return (AgreementTypeDO) agreementTypeNameMap.get(name);
        } 
        throw new AgreementTypeNotFoundException("Agreement Type with name " + name +
                                                 " Not Found", 
                                                 -1,
                                                 ExceptionUtils.ERROR);
    }


    /**
     * Same pattern as getAgreementTypeForName, but a missing name raises SpecNotFoundException.
     */
    public RequestTypeDO getRequestTypeForName(String name)
        throws SpecNotFoundException {

        if (requestTypeNameMap.containsKey(name)) {
            return (RequestTypeDO) requestTypeNameMap.get(name);
        }        
        throw new SpecNotFoundException("Request Type with name " + name +
                                        " Not Found", 
                                        -1,
                                        ExceptionUtils.ERROR);
    }





 
    /**
     * Use ProductSpecificationXML PSD.xml to build specifications(internally as DOs) required.
     * Stored in memory for fast access as non changing data.
     */
    private void loadSpecs() 
        throws IOException, SpecificationViolationException {
                    
        // The parser calls back into this bean's add...ToMap methods, so the maps must be empty,
        // as they are on a new instance, before this runs.
        SpecParser specParser = new SpecParser();
        // Loaded from the classpath root. If the resource is missing, getResourceAsStream returns
        // null and the parser receives null.
        specParser.parse(this.getClass().getResourceAsStream("/PSD.xml"), this);
    }
    
    
    /**
     * Empties most of the maps, then parses a root file built from the configured PSD directory.
     * It returns the parser's result, or "No data found" if parsing failed. Errors are printed,
     * not thrown, so a failure leaves the cleared maps empty or partly filled.
     */
    public String reLoadSpecs(){
        String specData = "No data found";

        // Clear all specifications
        productKindMap.clear();
        // This list does not clear componentListKindMap, roleListKindMap, constantRole maps,
        // agreement and request type maps, specificationIdMap or lifecycle maps. Those keep their
        // earlier entries, and re-adding overwrites keys that repeat.
        productTypeMap.clear();
        calcKindMap.clear();
        constantPropertyKindMap.clear();
        derivedPropertyKindMap.clear();
        propertyKindMap.clear();
        ruleKindMap.clear();
        roleKindMap.clear();
        requestKindMap.clear();
        productIdMap.clear();
        calcIdMap.clear();
        constantPropertyIdMap.clear();
        derivedPropertyIdMap.clear();
        propertyIdMap.clear();
        ruleIdMap.clear();
        roleIdMap.clear();
        componentListIdMap.clear();
        roleListIdMap.clear();
        requestIdMap.clear();   
        temporalConstantPropertyKindMap.clear();
        temporalConstantPropertyIdMap.clear();
        temporalPropertyKindMap.clear();
        temporalPropertyIdMap.clear();     
                    
        SpecParser specParser = new SpecParser();
        try{
            String specDir = getAgreementParameterFactory().getPsdXmlDir();        
            // Builds a single XML root file from the directory content, and the parser then reads
            // that file from disk.
            String specFile = new CreateXMLFile().createXMLRootFile(specDir);
            // The FileInputStream opened here is handed to the parser and is not closed in this
            // method.
            specData = specParser.parseWithReturn(new FileInputStream(specFile), this);
        }catch(FileNotFoundException fx){
            System.err.println("Exception in ejbCreate");
            fx.printStackTrace();
        }catch(IOException iox){
            System.err.println("Exception in ejbCreate");
            iox.printStackTrace();
        }catch(SpecificationViolationException sx){
            System.err.println("Exception in ejbCreate");
            sx.printStackTrace();
        }
        
        return specData;
        
    }
    
        
    //SessionBean Implementation
    public SessionContext getSessionContext(){
        return mySessionCtx;
    }
    
    public void setSessionContext(SessionContext ctx){
        mySessionCtx = ctx;
    }
    
    /**
     * Parsing failures are turned into CreateException, so the container fails creation and no
     * half-loaded bean is handed out.
     */
    public void ejbCreate() throws CreateException {
        
        try{
            loadSpecs();
        }catch(SpecificationViolationException sve){
            sve.printStackTrace();
            throw new CreateException(sve.getMessage());
        }catch(IOException ioe){
            ioe.printStackTrace();
            throw new CreateException(ioe.getMessage());
        }
    }
    
    public void ejbActivate(){}
    public void ejbPassivate(){}
    public void ejbRemove(){}
    
    /**
     * Registration methods called by SpecParser while it builds the
     * specifications, adding each DO to the lookup maps.
     */
    public void addCalcToMap(CalculationDO calc){
        // Each spec is indexed twice: by oid for a specific version, and by kind, which stays
        // stable across versions. A later spec with the same kind replaces the earlier one in the
        // kind map, while both remain reachable by oid.
        calcIdMap.put(new Long(calc.getObjectOid()), calc);
        calcKindMap.put(new Integer(calc.getKind()), calc);
    }
    
    public void addConstantPropertyToMap(ConstantPropertyDO propertySpec){
        constantPropertyIdMap.put(new Long(propertySpec.getObjectOid()), propertySpec); 
        constantPropertyKindMap.put(new Integer(propertySpec.getKind()), propertySpec);
    }
    
    
    
    
    public void addTemporalConstantPropertyToMap(TemporalConstantPropertyDO temporalConstantProproperty){
        temporalConstantPropertyIdMap.put(new Long(temporalConstantProproperty.getObjectOid()), temporalConstantProproperty); 
        temporalConstantPropertyKindMap.put(new Integer(temporalConstantProproperty.getKind()), temporalConstantProproperty);
    }
    
    
    
    
    public void addComponentListSpecToMap(ComponentListSpecDO componentListSpecDO){
        componentListIdMap.put(new Long(componentListSpecDO.getObjectOid()), componentListSpecDO);
        componentListKindMap.put(new Integer(componentListSpecDO.getKind()), componentListSpecDO);    
    }
    
    
    public void addDerivedPropertyToMap(DerivedPropertyDO propertySpec){
        derivedPropertyIdMap.put(new Long(propertySpec.getObjectOid()), propertySpec);
        derivedPropertyKindMap.put(new Integer(propertySpec.getKind()), propertySpec);
    }


    public void addPropertyToMap(PropertySpecDO propertySpec){
        propertyIdMap.put(new Long(propertySpec.getObjectOid()), propertySpec);
        propertyKindMap.put(new Integer(propertySpec.getKind()), propertySpec);
    }
    
    
    /**
     * Registered in the temporal maps and also in the plain property maps. getPropertySpecForID
     * and getPropertySpecForKind therefore return temporal specs too, and a kind shared with a
     * plain property is overwritten by whichever is added last.
     */
    public void addTemporalPropertyToMap(TemporalPropertySpecDO temporalPropertySpec){
        temporalPropertyIdMap.put(new Long(temporalPropertySpec.getObjectOid()), temporalPropertySpec);
        temporalPropertyKindMap.put(new Integer(temporalPropertySpec.getKind()), temporalPropertySpec);
        
        propertyIdMap.put(new Long(temporalPropertySpec.getObjectOid()), temporalPropertySpec);
        propertyKindMap.put(new Integer(temporalPropertySpec.getKind()), temporalPropertySpec);
        
    }




    public void addRoleListToMap(RoleListSpecDO roleListSpec){
        roleListIdMap.put(new Long(roleListSpec.getObjectOid()), roleListSpec);
        roleListKindMap.put(new Integer(roleListSpec.getKind()), roleListSpec);
    }


    public void addRoleToMap(RoleSpecDO roleSpec){
        roleIdMap.put(new Long(roleSpec.getObjectOid()), roleSpec);
            roleKindMap.put(new Integer(roleSpec.getKind()), roleSpec);
    }


    public void addConstantRoleToMap(ConstantRoleSpecDO constantRoleSpec){
        constantRoleIdMap.put(new Long(constantRoleSpec.getObjectOid()), constantRoleSpec);
        constantRoleKindMap.put(new Integer(constantRoleSpec.getKind()), constantRoleSpec);
    }
    
    

    public void addRuleToMap(RuleSpecDO ruleSpec){    
        ruleIdMap.put(new Long(ruleSpec.getObjectOid()), ruleSpec);
        ruleKindMap.put(new Integer(ruleSpec.getKind()), ruleSpec);
    }
    
    
    public void addRequestToMap(RequestSpecDO requestSpec){
        requestIdMap.put(new Long(requestSpec.getObjectOid()), requestSpec);
        requestKindMap.put(new Integer(requestSpec.getKind()), requestSpec);
        
        // Also indexed as a generic specification so that getSpecificationForID can find it.
        specificationIdMap.put(new Long(requestSpec.getObjectOid()), requestSpec);
    }


    public void addProductToMap(ProductDO product){
        productIdMap.put(new Long(product.getObjectOid()), product);
        productKindMap.put(new Integer(product.getKind()), product);
        // The key is a Long type oid, and getProductForType queries this map with the type oid.
        productTypeMap.put(new Long(product.getTypeOid()), product);

        // Products share specificationIdMap with requests, so a product and a request that share
        // an oid overwrite each other here.
        specificationIdMap.put(new Long(product.getObjectOid()), product);
    }

    
    
    public void addAgreementTypeToMap(AgreementTypeDO agreementTypeDO){
        agreementTypeIdMap.put(new Long(agreementTypeDO.getOid()), agreementTypeDO);
        agreementTypeNameMap.put(agreementTypeDO.getName(), agreementTypeDO);
    }

    
    public void addRequestTypeToMap(RequestTypeDO requestTypeDO){
        requestTypeIdMap.put(new Long(requestTypeDO.getOid()), requestTypeDO);
        requestTypeNameMap.put(requestTypeDO.getName(), requestTypeDO);
    }


    public void addActualLifecycleStatusToMap(ActualLifecycleStatus lifecycleStatus){
	actualLifecycleStatusIDMap.put(new Long(lifecycleStatus.getId()), lifecycleStatus);
        actualLifecycleStatusNameMap.put(lifecycleStatus.getName(), lifecycleStatus);
    }



    public void addActualLifecycleNameToMap(ActualLifecycle lifecycle){
        actualLifecycleNameMap.put(lifecycle.getName(), lifecycle);
    }


    protected AgreementParameterFactory getAgreementParameterFactory(){
        return (AgreementParameterFactory) AgreementParameterFactory.getInstance();
    }


    /**
     * Runs ejbCreate outside a container, which loads /PSD.xml from the classpath. The session
     * context stays null.
     */
    public static void main(String args[]){
        try{
            SpecManagerBean specManager = new SpecManagerBean();
            specManager.ejbCreate();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    
    
    
    // Logging@Exception/LoggerFacade/HeaderVO Infra:
    private LoggerFacade.HeaderFactory getHeaderFactory() {
        return new LoggerFacade.HeaderFactory() {
            public  HeaderVO create() {
                // Uses the current session context, which is null if setSessionContext has not yet
                // been called.
                return HeaderVOFactory.getInstance().createSpecificationHeader(getSessionContext(),
                                                                          "SpecificationManager");
            }
        };
    }
    
    
    private LoggerFacade getLoggerFacade() {
        // Not synchronized. Each bean instance is used by one thread at a time, so at most one
        // facade is created per instance.
        if (loggerFacade ==  null) {
            loggerFacade =  LoggerFacadeFactory.getInstance().create();
        }
        
        return loggerFacade;
    }
    
    
}
