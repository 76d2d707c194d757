/*
 * Reads a product-specification XML document with JDOM and turns its sections into specification
 * objects, which are registered with the given SpecManagerBean. parseProductSpec visits the root's
 * optional sections in a fixed order, not document order, because later sections resolve "refid"
 * attributes against objects that earlier sections stored in referenceIDMap under their "id". Most
 * specification objects take the String.hashCode of their XML id as their object id. Kind names,
 * type names and category names are resolved through the kind, type and category managers.
 * Validation problems are raised as SpecificationViolationException, prefixed with the element's
 * source line span when the builder produced LineNumberElement nodes. The maps and specIds are
 * instance state that is not reset between parse calls, so ids from one parse stay resolvable in
 * the next one on the same parser.
 */
package za.co.garvevan.spec.integration.parser;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.contrib.input.LineNumberElement;
import org.jdom.input.SAXBuilder;

import za.co.garvevan.agreement.common.TemporalObject;
import za.co.garvevan.agreement.common.TemporalObjectReference;
import za.co.garvevan.agreement.common.TemporalObjectReferenceImpl;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.TemporalPropertyValueImpl;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;
import za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestTypeEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.actual.helper.TypeHelper;
import za.co.garvevan.agreement.domain.spec.ActualLifecycle;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.AgreementTypeDO;
import za.co.garvevan.agreement.domain.spec.AttributeSpecDO;
import za.co.garvevan.agreement.domain.spec.CalculationDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.ConstantRoleSpecDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.LogicImplementingBuildingBlocks;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestBehaviourSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestTypeDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.SpecificationObject;
import za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.TemporalConstantRoleSpecDO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;
import za.co.garvevan.agreement.domain.spec.TemporalRoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.ActualPersistencyHelper;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerBean;
import za.co.garvevan.agreement.util.XmlDateUtil;
import za.co.garvevan.common.category.bd.CategoryManager;
import za.co.garvevan.common.classification.exceptions.CategoryCreateException;
import za.co.garvevan.common.classification.exceptions.CategoryNotFoundException;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.domain.TwoDArray;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.UnitOfMeasureEnum;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidConformanceTypeException;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.PrimeInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.SarsInterestRateFLO;

/**
 * This is the class responsible for parsing the xml to create specification objects
 *
 */
public class SpecParser {
	/**
	 * Group codes passed to getKind so that a kind name is looked up within one family. For
	 * example, a RequestSpec's kind text is resolved with group 3 and a Calculation's with group
	 * 6. UNKNOWN_KIND uses Integer.MAX_VALUE, which lies outside the 1 to 9 range used by the
	 * groups.
	 */
	public static int PRODUCT_KIND_ENUMERATION = 1;
	public static int ATTRIBUTE_KIND_ENUMERATION = 2;
	public static int REQUEST_KIND_ENUMERATION = 3;
	public static int ROLE_KIND_ENUMERATION = 4;
	public static int RULE_KIND_ENUMERATION = 5;
	public static int CALCULATION_KIND_ENUMERATION = 6;
	public static int REQUEST_BEHAVIOUR_KIND_ENUMERATION = 7;
	public static int COMPONENT_KIND_ENUMERATION = 8;
	public static int TYPE_ENUMERATION = 9;
	public static int UNKNOWN_KIND = Integer.MAX_VALUE;
	/**
	 * Id under which parseRequestSpec looks for a fallback lifecycle when a request spec's XML
	 * names none. It resolves only if an ActualLifecycle with exactly this id was stored in
	 * referenceIDMap earlier, in this parse or in a previous parse on the same instance.
	 */
	private static String GENERIC_REQUEST_LIFE_CYCLE_ID = "LifeCycleGenericRequest";
	
	//This StringBuffer contains all the "ids" of the specs that have been parsed
	private StringBuffer specIds = new StringBuffer();
	//Map to store the types of structures that can be referenced in the xml
	//Calculation, Rule Specs, Properties etc.
	public Map referenceIDMap = new HashMap();
	/**
	 * Returned by both parse overloads. parseAllProducts clears it before it reads any products,
	 * so a document with an allProducts section empties whatever an earlier call left here.
	 */
	public Map productMap = new HashMap();
	public Map referenceMap = new HashMap();
	
	Map typeHashMap = new HashMap();

	Map tempMap = new HashMap();

	public Map actualLifeCycleNameMap = new HashMap();

	//numberFormat
	private NumberFormat numberFormat = NumberFormat.getInstance();
	
	//parameter to indicate whether the specs id's must be returned
	private boolean printSpec;

    /**
     * Source of the SAXBuilder used by buildDocument through createSAXBuilder. Line spans in error
     * messages appear only when the builder it produces creates LineNumberElement nodes, because
     * extractLineNumbers checks for that class.
     */
    private SAXBuilderFactory saxBuilderFactory = new SAXBuilderFactory();

	public SpecParser() {
	}

	/**
	 * Clears the summary flag, builds the JDOM document and runs the whole section walk. The
	 * parsed specifications reach callers mainly through the add...ToMap calls made on specManager
	 * during the walk; the returned map is the productMap field itself.
	 */
	public Map parse(InputStream in, SpecManagerBean specManager) throws SpecificationViolationException {
		printSpec = false;
		parseProductSpec(buildDocument(in), specManager);
		return productMap;
	}

	/**
	 * Same flow as the InputStream overload: the Reader is handed to the builder, so character
	 * decoding is left to the caller rather than to the XML declaration.
	 */
	public Map parse(Reader in, SpecManagerBean specManager) throws SpecificationViolationException {
		printSpec = false;
		parseProductSpec(buildDocument(in), specManager);
		return productMap;
	}

	/**
	 * Sets printSpec before parsing, so the section parsers append records of the form
	 * "*Kind:|<kind description>: <kind>|<xml id>|<oid>#" to specIds. specIds is never cleared, so
	 * a second call on the same instance returns the earlier records followed by the new ones.
	 * printSpec stays true until parse is called again.
	 */
	public String parseWithReturn(InputStream in, SpecManagerBean specManager) throws SpecificationViolationException {
		printSpec = true;
		parseProductSpec(buildDocument(in), specManager);
		return specIds.toString();
	}
	
	/**
	 * Any exception from the builder, whether an I/O failure or malformed XML, is wrapped through
	 * ExceptionUtils into a SpecificationViolationException that keeps the original as its cause,
	 * so callers handle one checked type.
	 */
	protected Document buildDocument(InputStream in) throws SpecificationViolationException {
		try {
			SAXBuilder saxBuilder = createSAXBuilder();
			Document doc = saxBuilder.build(in);
			return doc;
		} catch (Exception e) {
			throw (SpecificationViolationException) ExceptionUtils.getInstance().add(e, "Errors occur parsing the XML file.", -1, ExceptionUtils.ERROR, SpecificationViolationException.class);
		}
	}
	
	/**
	 * Reader variant of the stream overload, with the same wrapping of builder failures into
	 * SpecificationViolationException.
	 */
	protected Document buildDocument(Reader in) throws SpecificationViolationException {
		try {
			SAXBuilder saxBuilder = createSAXBuilder();
			Document doc = saxBuilder.build(in);
			return doc;
		} catch (Exception e) {
			throw (SpecificationViolationException) ExceptionUtils.getInstance().add(e, "Errors occur parsing the XML file.", -1, ExceptionUtils.ERROR, SpecificationViolationException.class);
		}
	}

    /**
     * Protected so that a subclass can supply a differently configured builder. buildDocument
     * calls it once per document.
     */
    protected SAXBuilder createSAXBuilder() {
        return saxBuilderFactory.create();
    }
	
	/**
	 * This is the method that does parsing routing.
	 * 
	 * @param doc
	 * @param specManager
	 * @throws SpecificationViolationException
	 */
	private void parseProductSpec(Document doc, SpecManagerBean specManager) throws SpecificationViolationException {
		// The root name is compared case-insensitively. A mismatch stops the parse before any
		// section is read, so nothing is stored or registered.
		Element root = doc.getRootElement();
		if (!root.getName().equalsIgnoreCase("ProductSpecificationElements"))
			throwSpecificationViolationException(root, "Root Element is invalid");
		// Each section is optional and is read only in this order. An element may refer by refid
		// only to objects from sections handled above it, or from earlier in its own section. For
		// example, a RoleSpec's RoleType refid must already be in referenceIDMap from
		// allRoleTypes.
		if (root.getChild("allAvailableConformanceTypes") != null) {
			parseAllAvailableConformaceTypes(root.getChild("allAvailableConformanceTypes"));
		}
		// Categories come before calculations, properties, rules, roles, request specs and
		// products, because all of these resolve category refids while they are parsed.
		if (root.getChild("allCategories") != null) {
			parseAllCategories(root.getChild("allCategories"), specManager);
		}
		// Calculations precede attribute specs because a DerivedPropertySpec resolves its
		// Calculation refid through parseCalculationReference, which fails if the calculation is
		// not stored yet.
		if (root.getChild("allCalculations") != null) {
			parseAllCalculations(root.getChild("allCalculations"), specManager);
		}
		if (root.getChild("allAttributeSpecs") != null) {
			parseAllAttributeSpecs(root.getChild("allAttributeSpecs"), specManager);
		}
		if (root.getChild("allRuleSpecs") != null) {
			parseAllRuleSpecs(root.getChild("allRuleSpecs"), specManager);
		}
		if (root.getChild("allRoleTypes") != null) {
			parseAllRoleTypes(root.getChild("allRoleTypes"), specManager);
		}
		if (root.getChild("allRoleSpecs") != null) {
			parseAllRoleSpecs(root.getChild("allRoleSpecs"), specManager);
		}
		// Lifecycles are read after role specs and before request specs. Request specs resolve
		// targetActualStatusses refids and the generic request lifecycle from referenceIDMap, and
		// products resolve ActualLifecycle refids.
		if (root.getChild("allActualLifeCycles") != null) {
			parseAllActualLifeCycles(root.getChild("allActualLifeCycles"), specManager);
		}
		if (root.getChild("allExternalDataSources") != null) {
			// External data sources are parsed before request types, because parseAllRequestTypes
			// and parseAllProductTypes resolve ExternalDataSource refids.
			parseAllExternalDataSources(root.getChild("allExternalDataSources"));
		}
		if (root.getChild("allRequestTypes") != null) {
			parseAllRequestTypes(root.getChild("allRequestTypes"), specManager);
		}
		// Request specs come before products because products resolve RequestSpec refids inside
		// availableRequests. They come after request types, which parseRequestSpec resolves first.
		if (root.getChild("allRequestSpecs") != null) {
			parseAllRequestSpecs(root.getChild("allRequestSpecs"), specManager);
		}
		if (root.getChild("allProductTypes") != null) {
			parseAllProductTypes(root.getChild("allProductTypes"), specManager);
		}
		// Products are read last. Within allProducts, a ProductComponentListSpec can only point at
		// a Product that appears earlier in the list, since products are stored one by one as they
		// are parsed.
		if (root.getChild("allProducts") != null) {
			parseAllProducts(root.getChild("allProducts"), specManager);
		}
		// The component-list records are built from everything the spec manager holds once all
		// sections are done, not only from lists defined in this document.
		if (printSpec) {
			Iterator i = specManager.getComponentListSpecs().iterator();
			while (i.hasNext()) {
				ComponentListSpecDO spec = (ComponentListSpecDO) i.next();
				if (printSpec) {
					specIds.append("*ComponentList:");
					specIds.append("|");
					// Each record takes the form "*ComponentList:|<kind description>:
					// <kind>|component kind: <component-only actual kind>|<oid>#". Unlike the
					// other records it carries no XML id.
					specIds.append(new ComponentKindEnumeration(spec.getKind()).getDescription());
					specIds.append(": ");
					specIds.append(spec.getKind());
					specIds.append("|");
					specIds.append("component kind: ");
					specIds.append(spec.getComponentOnlyActualKind());
					specIds.append("|");
					specIds.append(spec.getObjectOid());
					specIds.append("#");
				}
			}
		}
	}

	/**
	 * Each ExternalDataSource child is stored in referenceIDMap under its id, for later lookup by
	 * RequestType and ProductType refids. Any child with another name stops the whole parse with a
	 * line-spanned violation.
	 */
	private void parseAllExternalDataSources(Element allExternalDataSourcesElement) throws SpecificationViolationException {
		Iterator iter = allExternalDataSourcesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element externalDataSourceElement = (Element) iter.next();
			if (externalDataSourceElement.getName().equalsIgnoreCase("ExternalDataSource")) {
				ExternalDataSourceEnumeration externalDataSource = parseExternalDataSource(externalDataSourceElement);
				referenceIDMap.put(externalDataSourceElement.getAttribute("id").getValue(), externalDataSource);
			} else {
				throwSpecificationViolationException(externalDataSourceElement, "Invalid element for all external data sources: " + externalDataSourceElement);
			}
		}
	}

	/**
	 * Validates the id and the name text, then builds the enumeration from the name. Any failure
	 * in the enumeration constructor is reported as an unresolvable data source that names the
	 * text. The return after the helper only satisfies the compiler, because every
	 * throwSpecificationViolationException variant always throws.
	 */
	private ExternalDataSourceEnumeration parseExternalDataSource(Element externalDataSourceElement) throws SpecificationViolationException {
		String id = externalDataSourceElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(externalDataSourceElement, "External data source without required id.");

		Element nameElement = externalDataSourceElement.getChild("name");
		if (nameElement == null)
			throwSpecificationViolationException(externalDataSourceElement, "External data source without required name element: " + id);
		String name = nameElement.getTextTrim();
		if (isEmpty(name))
			throwSpecificationViolationException(externalDataSourceElement, "External data source without required name: " + id);
		try {
			return new ExternalDataSourceEnumeration(name);
		} catch (Exception e) {
			throwSpecificationViolationException(externalDataSourceElement, "Unable to resolve external data source: " + name);
			return null;
		}
	}

	/**
	 * Resolves the refid against entries stored by parseAllExternalDataSources. The owning type's
	 * name goes into each message so the failing type can be found in a large document.
	 */
	private ExternalDataSourceEnumeration parseExternalDataSourceReference(Element externalDataSourceElement, TypeVO type) throws SpecificationViolationException {
		Attribute refIdAttribute = externalDataSourceElement.getAttribute("refid");
		if (refIdAttribute == null)
			throwSpecificationViolationException(externalDataSourceElement, "Type external data source reference without required refid element. Type = " + type.getName());

		String refId = refIdAttribute.getValue();
		if (isEmpty(refId))
			throwSpecificationViolationException(externalDataSourceElement, "Type external data source reference without required refid element value. Type = " + type.getName());

		ExternalDataSourceEnumeration externalDataSource = (ExternalDataSourceEnumeration) referenceIDMap.get(refId);
		if (externalDataSource == null)
			throwSpecificationViolationException(externalDataSourceElement, "Unable to resolve Type's external data source reference. [Type = " + type.getName() + ", ref id= " + refId + "]");

		return externalDataSource;
	}

	/**
	 * Each ProductType wraps a TypeVO that is found by name, optionally gains one external data
	 * source, is stored under its id and is registered with the spec manager. Only the first
	 * ExternalDataSource child is read. parseProduct later resolves these entries through
	 * parseProductTypeReference.
	 */
	private void parseAllProductTypes(Element allProductTypesElement, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = allProductTypesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element productTypeElement = (Element) iter.next();
			if (productTypeElement.getName().equalsIgnoreCase("ProductType")) {
				AgreementTypeDO type = new AgreementTypeDO(parseType(productTypeElement, specManager));
				Element externalDataSourceElement = productTypeElement.getChild("ExternalDataSource");
				if (externalDataSourceElement != null) {
					type.addExternalDataSource(parseExternalDataSourceReference(externalDataSourceElement, type));
				}
				referenceIDMap.put(productTypeElement.getAttribute("id").getValue(), type);
				specManager.addAgreementTypeToMap(type);
			} else {
				throwSpecificationViolationException(productTypeElement, "Invalid element for all product types: " + productTypeElement);
			}
		}
	}

	/**
	 * A null element is still reported correctly: extractLineNumbers returns an empty prefix for
	 * anything that is not a LineNumberElement, and null fails that instanceof test. The cast
	 * assumes that the refid names an AgreementTypeDO.
	 */
	private AgreementTypeDO parseProductTypeReference(Element productTypeElement) throws SpecificationViolationException {
		if (productTypeElement == null)
			throwSpecificationViolationException(productTypeElement, "Missing required product type.");

		String refid = productTypeElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(productTypeElement, "Product type without required refid.");

		AgreementTypeDO type = (AgreementTypeDO) referenceIDMap.get(refid);
		if (type == null)
			throwSpecificationViolationException(productTypeElement, "Unable to resolve product type with refid: " + refid);
		return type;
	}

	/**
	 * Mirrors parseAllProductTypes for RequestType elements. These are stored and registered
	 * before allRequestSpecs is read, so parseRequestSpec can resolve its mandatory RequestType
	 * refid.
	 */
	private void parseAllRequestTypes(Element allRequestTypesElement, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = allRequestTypesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element requestTypeElement = (Element) iter.next();
			if (requestTypeElement.getName().equalsIgnoreCase("RequestType")) {
				RequestTypeDO type = new RequestTypeDO(parseType(requestTypeElement, specManager));
				Element externalDataSourceElement = requestTypeElement.getChild("ExternalDataSource");
				if (externalDataSourceElement != null) {
					type.addExternalDataSource(parseExternalDataSourceReference(externalDataSourceElement, type));
				}
				referenceIDMap.put(requestTypeElement.getAttribute("id").getValue(), type);
				specManager.addRequestTypeToMap(type);
			} else {
				throwSpecificationViolationException(requestTypeElement, "Invalid element for all request types: " + requestTypeElement);
			}
		}
	}

	/**
	 * Resolves a request spec's RequestType refid to the RequestTypeDO stored by
	 * parseAllRequestTypes. A missing element, an empty refid or an unknown refid each stop the
	 * parse.
	 */
	private RequestTypeDO parseRequestTypeReference(Element requestTypeElement) throws SpecificationViolationException {
		if (requestTypeElement == null)
			throwSpecificationViolationException(requestTypeElement, "Missing required request type element.");

		String refid = requestTypeElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(requestTypeElement, "Request type element without required refid.");

		RequestTypeDO type = (RequestTypeDO) referenceIDMap.get(refid);
		if (type == null)
			throwSpecificationViolationException(requestTypeElement, "Unable to resolve request type with refid: " + refid);
		return type;
	}

	/**
	 * Role types are only stored in referenceIDMap and are not registered with the spec manager.
	 * parseRoleSpec resolves them by refid and keeps just their oid.
	 */
	private void parseAllRoleTypes(Element allRoleTypesElement, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = allRoleTypesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element roleTypeElement = (Element) iter.next();
			if (roleTypeElement.getName().equalsIgnoreCase("RoleType")) {
				TypeVO type = parseType(roleTypeElement, specManager);
				referenceIDMap.put(roleTypeElement.getAttribute("id").getValue(), type);
			} else {
				throwSpecificationViolationException(roleTypeElement, "Invalid element for all role types: " + roleTypeElement);
			}
		}
	}

	/**
	 * The id is only checked for presence. The TypeVO comes from the type manager by the trimmed
	 * name text, and a type the manager cannot find becomes a line-spanned violation that names
	 * it.
	 */
	private TypeVO parseType(Element productTypeElement, SpecManagerBean specManager) throws SpecificationViolationException {
		String id = productTypeElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(productTypeElement, "Type without required id.");

		Element nameElement = productTypeElement.getChild("name");
		if (nameElement == null)
			throwSpecificationViolationException(productTypeElement, "Type without required name element. type id=" + id);
		String name = nameElement.getTextTrim();
		if (isEmpty(name))
			throwSpecificationViolationException(productTypeElement, "Type without required name element value. type id=" + id);
		try {
			return getTypeManager().getType(name);
		} catch (ObjectNotFoundChainedException onfe) {
			throwSpecificationViolationException(productTypeElement, "Type not found. name= " + name);
			return null;
		}
	}

	/**
	 * Whitespace-only text counts as non-empty here. Callers pass already trimmed text wherever
	 * blank input must be rejected.
	 */
	private boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/**
	 * The purpose of this method is to parse AvailabileConformanceTypes from the
	 * xml file and add it to the referenceIdMap
	 * 
	 * @param allAvailableConformanceTypesElement
	 * @throws SpecificationViolationException
	 */
	private void parseAllAvailableConformaceTypes(Element allAvailableConformanceTypesElement) throws SpecificationViolationException {
		// Each AvailableConformanceType is a wrapper around one conformanceType child. A wrapper
		// without that child reaches parseConformanceType with null and is rejected there.
		Iterator iter = allAvailableConformanceTypesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element availableConformanceType = (Element) iter.next();
			if (availableConformanceType.getName().equalsIgnoreCase("AvailableConformanceType")) {
				parseConformanceType(availableConformanceType.getChild("conformanceType"));
			} else {
				throwSpecificationViolationException(availableConformanceType, "Invalid element for all available conformance types: " + availableConformanceType);
			}
		}
	}

	/**
	 * Parse the conformance type element and add the ids to the referenceIDMap
	 * 
	 * @param conformanceTypeElement
	 * @throws SpecificationViolationException
	 */
	private void parseConformanceType(Element conformanceTypeElement) throws SpecificationViolationException {
		// Stores the trimmed text of the element as a plain String under its id. The property
		// parsers read it back and hand it to ConformanceTypeEnumeration, whose numeric value
		// later picks the conversion branch in getClassInstance. referenceIDMap holds every kind
		// of object, so a later put with the same id from any section replaces this entry.
		if (conformanceTypeElement == null)
			throwSpecificationViolationException(conformanceTypeElement, "Empty available conformance type id.");

		String id = conformanceTypeElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(conformanceTypeElement, "Empty conformance type id.");

		String value = conformanceTypeElement.getTextTrim();
		if (isEmpty(value))
			throwSpecificationViolationException(conformanceTypeElement, "Empty conformance type: " + id);

		referenceIDMap.put(id, value);
	}

	/**
	 * Resolves a conformance type refid to the type text stored by parseConformanceType. The
	 * constant and temporal constant property parsers use this path, so for them the conformance
	 * type is mandatory, unlike for PropertySpec.
	 */
	private String parseConformanceTypeReference(Element conformanceTypeElement) throws SpecificationViolationException {
		if (conformanceTypeElement == null)
			throwSpecificationViolationException(conformanceTypeElement, "Null conformance type reference.");

		String refid = conformanceTypeElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(conformanceTypeElement, "Empty conformance type ref id.");

		String value = (String) referenceIDMap.get(refid);
		if (isEmpty(value))
			throwSpecificationViolationException(conformanceTypeElement, "Unable to resolve conformance type: " + refid);
		return value;
	}

	/**
	 * Each ActualLifecycle is filled by parseActualLifecycle and then registered with the spec
	 * manager through addActualLifecycleNameToMap. The lifecycle's own referenceIDMap entry is
	 * made inside parseActualLifecycle while its statuses are read.
	 */
	private void parseAllActualLifeCycles(Element allActualLifeCyclesElement, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = allActualLifeCyclesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element actualLifeCycleElement = (Element) iter.next();
			if (actualLifeCycleElement.getName().equalsIgnoreCase("ActualLifecycle")) {
				ActualLifecycle actualLifecycle = new ActualLifecycle();
				parseActualLifecycle(actualLifeCycleElement, actualLifecycle, specManager);
				specManager.addActualLifecycleNameToMap(actualLifecycle);
			} else {
				throwSpecificationViolationException(actualLifeCycleElement, "Invalid element for all actual life cycles: " + actualLifeCycleElement);
			}
		}
	}//parseAllActualLifeCycles

	/**
	 * This method parses an Actual LifeCycle XML element,
	 * then goes through the element's children and parses them before
	 * adding them to the associated Actual LifeCycle object 
	 * 
	 * @param e The Actual LifeCycle XML element to parse
	 * @param actualLifecycle The Actual LifeCycle object to fill
	 * @throws SpecificationViolationException 
	 */
	private void parseActualLifecycle(Element e, ActualLifecycle actualLifecycle, SpecManagerBean specManager) throws SpecificationViolationException {
		try {
			List children = e.getChildren();
			Iterator childrenIterator = children.iterator();
			// Name, description and initialVersionName are copied only when they are present with
			// non-blank text. Absent ones keep whatever a new ActualLifecycle starts with.
			if (e.getChild("name") != null && e.getChild("name").getTextTrim().length() > 0) {
				actualLifecycle.setName(e.getChild("name").getTextTrim());
			}
			if (e.getChild("description") != null && e.getChild("description").getTextTrim().length() > 0) {
				actualLifecycle.setDescription(e.getChild("description").getTextTrim());
			}
			if (e.getChild("initialVersionName") != null && e.getChild("initialVersionName").getTextTrim().length() > 0) {
				actualLifecycle.setInitialVersionName(e.getChild("initialVersionName").getTextTrim());
			}
			// Children are visited in document order, so an initialStatus refid resolves only to a
			// status stored before it. That status may come from an actualLifecycleStatusses block
			// earlier in this lifecycle or from an earlier lifecycle.
			while (childrenIterator.hasNext()) {
				Element actuallifeCycleStatussesElement = (Element) childrenIterator.next();
				List actualStatusesList = actuallifeCycleStatussesElement.getChildren();
				Iterator statusIterator = actualStatusesList.iterator();
				if (actuallifeCycleStatussesElement.getName().equals("actualLifecycleStatusses")) {
					while (statusIterator.hasNext()) {
						Element actualLifeStatusElement = (Element) statusIterator.next();
						// A status carrying an id is parsed and stored. A status carrying only a
						// refid reuses the object already in referenceIDMap, which is how several
						// lifecycles share one status object. An entry with neither attribute is
						// skipped.
						if (actualLifeStatusElement.getAttribute("id") != null && actualLifeStatusElement.getAttribute("id").getValue().length() > 0) {
							ActualLifecycleStatus actualLifecycleStatus = parseActualLifecycleStatus(actualLifeStatusElement, specManager);
							actualLifecycle.addActualLifeCycleStatus(actualLifecycleStatus);
						} else if (actualLifeStatusElement.getAttribute("refid") != null && actualLifeStatusElement.getAttribute("refid").getValue().length() > 0) {
							ActualLifecycleStatus actualLifecycleStatus = (ActualLifecycleStatus) (referenceIDMap.get(actualLifeStatusElement.getAttribute("refid").getValue()));
							actualLifecycle.addActualLifeCycleStatus(actualLifecycleStatus);
						}
						// Storing the lifecycle under its id makes it resolvable from request
						// specs and products. The put repeats for each status, always with the
						// same key and object.
						referenceIDMap.put(e.getAttribute("id").getValue(), actualLifecycle);
					}
					// Runs after the whole block has been read, so a transition may point forward
					// to a status defined later in the same block. A transition to a status that
					// appears only in a later lifecycle is still unresolved at this point and
					// fails.
					linkAvailableTransitions(actualLifecycle);
				}
				// The initial status must be given as a refid on an ActualLifecycleStatus child;
				// an inline definition here is not parsed.
				if (actuallifeCycleStatussesElement.getName().equals("initialStatus")) {
					if (actuallifeCycleStatussesElement.getChild("ActualLifecycleStatus") != null) {
						if (actuallifeCycleStatussesElement.getChild("ActualLifecycleStatus").getAttribute("refid") != null) {
							actualLifecycle.setInitialStatus((ActualLifecycleStatus) referenceIDMap.get(actuallifeCycleStatussesElement.getChild("ActualLifecycleStatus").getAttribute("refid").getValue()));
						}
					}
				}
			}//while
		} catch (Exception ex) {
			// Any failure inside this method, including an unresolved transition from
			// linkAvailableTransitions, is reported as one generic message carrying the lifecycle
			// element's line span.
			throwSpecificationViolationException(e, "Invalid ActualLifeCycle.");
		}
	}

	/**
	 * This method parses an ActualLifeCycleStatus XML Element
	 * into an ActualLifecycleStatus object.
	 *  
	 * @param e The XML element to parse
	 * @return the filled ActualLifeCycleStatus object
	 */
	private ActualLifecycleStatus parseActualLifecycleStatus(Element e, SpecManagerBean specManager) {
		ActualLifecycleStatus actualLifecycleStatus = new ActualLifecycleStatus();
		try {
			boolean found = false;
			// The status id is the hashCode of the XML id. The spec manager is asked first, so a
			// status it already knows is updated in place and is not added a second time. Only a
			// status that was not found is registered through addActualLifecycleStatusToMap.
			if (e.getAttribute("id") != null && e.getAttribute("id").getValue().length() > 0) {
				try {
					actualLifecycleStatus = specManager.getActualLifecycleStatusForID(e.getAttribute("id").getValue().hashCode());
					found = true;
				} catch (SpecNotFoundException snfe) {
					// A new status gets the same hash the lookup used, which keeps it findable by
					// getActualLifecycleStatusForID in a later parse.
					actualLifecycleStatus.setId(e.getAttribute("id").getValue().hashCode());
				}
				if (e.getChild("name") != null && e.getChild("name").getTextTrim().length() > 0) {
					actualLifecycleStatus.setName(e.getChild("name").getTextTrim());
				}
				if (e.getChild("description") != null && e.getChild("description").getTextTrim().length() > 0) {
					actualLifecycleStatus.setDescription(e.getChild("description").getTextTrim());
				}
				// Transitions are parsed before the status is stored under its id, so a transition
				// that names the status itself becomes a placeholder and is resolved by
				// linkAvailableTransitions.
				if (e.getChild("availableTransitions") != null)
					parseAvailableTransitions(e.getChild("availableTransitions"), actualLifecycleStatus);
				// The status is stored before returning so that later refids, transitions and
				// initialStatus lookups in this and following lifecycles can resolve it.
				referenceIDMap.put(e.getAttribute("id").getValue(), actualLifecycleStatus);
				if (!found) {
					specManager.addActualLifecycleStatusToMap(actualLifecycleStatus);
				}
			}
			// Writes a record of the form "*ActualLifecycleStatus:|<name>|<xml id>|<hashed id>#".
			// The caller only passes elements that carry an id attribute.
			if (printSpec) {
				specIds.append("*ActualLifecycleStatus:");
				specIds.append("|");
				specIds.append(actualLifecycleStatus.getName());
				specIds.append("|");
				specIds.append(e.getAttribute("id").getValue());
				specIds.append("|");
				specIds.append(actualLifecycleStatus.getId());
				specIds.append("#");
			}
		} catch (Exception ex) {
			// Errors are printed and not rethrown, so the caller always receives a status object,
			// which may be only partly filled.
			System.out.println("Error in parseActualLifecycleStatus");
			ex.printStackTrace();
		}
		return actualLifecycleStatus;
	}

	/**
	 * This method parses an ActualLifecycleStatus's available Transitions XML Element,
	 * before filling the ActualLifecycleStatus's Valid Transitions list
	 * with unresolved references.
	 *  
	 * @param e The XML element to parse
	 * @param actualLifecycleStatus The ActualLifecycleStatus object to fill
	 */
	private void parseAvailableTransitions(Element e, ActualLifecycleStatus actualLifecycleStatus) {
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		try {
			while (childrenIterator.hasNext()) {
				//Iterate through children
				Element availableTransitionElement = (Element) childrenIterator.next();
				// Children without a refid are ignored. A refid that is not yet in referenceIDMap
				// gets an UnResolvedActualLifecycleStatus placeholder that keeps the refid text
				// and takes its hashCode as its id. linkAvailableTransitions later swaps the
				// placeholder for the real object at the same position.
				if (availableTransitionElement.getAttribute("refid") != null) {
					ActualLifecycleStatus transition = (ActualLifecycleStatus) referenceIDMap.get(availableTransitionElement.getAttribute("refid").getValue());
					if (transition == null) {
						transition = new UnResolvedActualLifecycleStatus(availableTransitionElement.getAttribute("refid").getValue());
						transition.setId(availableTransitionElement.getAttribute("refid").getValue().hashCode());
					}
					actualLifecycleStatus.addValidTransitions(transition);
				}
			}
		} catch (Exception ex) {
			// Failures are printed and the loop stops, leaving the transitions added so far in
			// place.
			System.out.println("Error in parseAvailableTransitions");
			ex.printStackTrace();
		}
	}

	/**
	 * This method tries to resolve the references for the unresolved ActualLifeCycleStatus objects
	 * which have been added in each of the ActualLifeCycleStatus objects assigned
	 * to the currently passed in ActualLifeCycle object.
	 * 
	 * @param actualLifecycle the ActualLifeCycle object for which to resolve assigned ActualLifeCycleStatus objects
	 * @throws SpecificationViolationException if any of the unresolved transitions can't be resolved
	 */
	private void linkAvailableTransitions(ActualLifecycle actualLifecycle) throws SpecificationViolationException {
		// Visits every status held by the lifecycle, including statuses shared by refid. Their
		// transitions were resolved before, and they are left alone because only placeholders are
		// replaced.
		ActualLifecycleStatus[] statuses = actualLifecycle.getAllActualLifeCycleStatuses();
		for (int i = 0; i < statuses.length; i++) {
			linkAvailableTransitions(statuses[i]);
		}
	}

	/**
	 * This method tries to resolve the references for unresolved ActualLifeCycleStatus objects
	 * which have been added to a ActualLifeCycleStatus.
	 * 
	 * @param actualLifecycleStatus the ActualLifeCycleStatus object for which to resolve the valid transitions
	 * @throws SpecificationViolationException if any of the unresolved transitions can't be resolved
	 */
	private void linkAvailableTransitions(ActualLifecycleStatus actualLifecycleStatus) throws SpecificationViolationException {
		// Replaces each placeholder in place by index, so the transition order is kept. For
		// example, [Closed, placeholder "Suspended"] becomes [Closed, Suspended] when "Suspended"
		// is now in referenceIDMap; otherwise the parse fails and names both the refid and the
		// owning status.
		ActualLifecycleStatus[] transitions = actualLifecycleStatus.getValidTransitions();
		for (int i = 0; i < transitions.length; i++) {
			if (transitions[i] instanceof UnResolvedActualLifecycleStatus) {
				ActualLifecycleStatus link = (ActualLifecycleStatus) referenceIDMap.get(((UnResolvedActualLifecycleStatus) transitions[i]).getReferenceId());
				if (link == null) {
					throwSpecificationViolationException("Unable to resolve the oustanding transition with reference id: " + ((UnResolvedActualLifecycleStatus) transitions[i]).getReferenceId() + " for lifecycle status:" + actualLifecycleStatus.getName());
				}
				actualLifecycleStatus.setValidTransition(i, link);
			}
		}
	}

	/**
	 * This method parses the AttributeSpecs elements.  The format differs between regular and
	 * Derived property specs.  This is handled appropriately
	 * 
	 * @param e
	 * @param specManager
	 * @throws SpecificationViolationException 
	 */
	private void parseAllAttributeSpecs(Element e, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = e.getChildren().iterator();
		while (iter.hasNext()) {
			Element propertyElement = (Element) iter.next();
			try {
				// Left null when the element name is unknown. The throw in the else branch is
				// caught below and rethrown as a spec violation for the element.
				AttributeSpecDO attribute = null;
				// PropertySpec and TemporalPropertySpec share parsePropertySpec. The temporal DO
				// is passed in and the same object is returned, which is why the cast on the
				// temporal branch holds. Each element kind then gets its own spec-manager map.
				if (propertyElement.getName().equalsIgnoreCase("PropertySpec")) {
					PropertySpecDO propertySpecDO = new PropertySpecDO();
					propertySpecDO = parsePropertySpec(propertyElement, propertySpecDO);
					referenceIDMap.put(propertyElement.getAttribute("id").getValue(), propertySpecDO);
					specManager.addPropertyToMap(propertySpecDO);
					attribute = propertySpecDO;
				} else if (propertyElement.getName().equalsIgnoreCase("DerivedPropertySpec")) {
					DerivedPropertyDO derivedPropertyDO = parseDerivedPropertySpec(propertyElement);
					referenceIDMap.put(propertyElement.getAttribute("id").getValue(), derivedPropertyDO);
					specManager.addDerivedPropertyToMap(derivedPropertyDO);
					attribute = derivedPropertyDO;
				} else if (propertyElement.getName().equalsIgnoreCase("ConstantPropertySpec")) {
					ConstantPropertyDO constantPropertyDO = parseConstantPropertySpec(propertyElement);
					referenceIDMap.put(propertyElement.getAttribute("id").getValue(), constantPropertyDO);
					specManager.addConstantPropertyToMap(constantPropertyDO);
					attribute = constantPropertyDO;
				} else if (propertyElement.getName().equalsIgnoreCase("TemporalConstantPropertySpec")) {
					TemporalConstantPropertyDO temporalConstantPropertyDO = parseTemporalConstantPropertySpec(propertyElement);
					referenceIDMap.put(propertyElement.getAttribute("id").getValue(), temporalConstantPropertyDO);
					specManager.addTemporalConstantPropertyToMap(temporalConstantPropertyDO);
					attribute = temporalConstantPropertyDO;
				} else if (propertyElement.getName().equalsIgnoreCase("TemporalPropertySpec")) {
					TemporalPropertySpecDO temporalpropertySpecDO = new TemporalPropertySpecDO();
					temporalpropertySpecDO = (TemporalPropertySpecDO) parsePropertySpec(propertyElement, temporalpropertySpecDO);
					referenceIDMap.put(propertyElement.getAttribute("id").getValue(), temporalpropertySpecDO);
					specManager.addTemporalPropertyToMap(temporalpropertySpecDO);
					attribute = temporalpropertySpecDO;
				} else {
					throwSpecificationViolationException(propertyElement, "Invalid element for all attributes: " + propertyElement);
				}
				// Appends a record of the form "*Property:|<kind description>: <kind>|<xml
				// id>|<oid>#" for every attribute kind handled above.
				if (printSpec) {
					specIds.append("*Property:");
					specIds.append("|");
					specIds.append(new PropertyKindEnumeration(attribute.getKind()).getDescription());
					specIds.append(": ");
					specIds.append(attribute.getKind());
					specIds.append("|");
					specIds.append(propertyElement.getAttribute("id").getValue());
					specIds.append("|");
					specIds.append(attribute.getObjectOid());
					specIds.append("#");
				}
			} catch (Exception ex) {
				// A failure in any one attribute, such as an unknown kind, a bad default value or
				// an unresolved category, aborts the whole parse. The violation carries the
				// element's line span and the original cause.
				ex.printStackTrace();
				throwSpecificationViolationException(propertyElement, "Invalid attribute spec element: " + propertyElement, ex);
			}
		}
	}

	/**
	 * Each RequestSpec is built, stored under its id and registered, in document order. A request
	 * can therefore list, in availableRequests, only requests that appear before it.
	 */
	private void parseAllRequestSpecs(Element allRequestSpecsElement, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = allRequestSpecsElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element requestSpecElement = (Element) iter.next();
			if (requestSpecElement.getName().equalsIgnoreCase("RequestSpec")) {
				RequestSpecDO requestSpecDO = parseRequestSpec(requestSpecElement, specManager);
				referenceIDMap.put(requestSpecElement.getAttribute("id").getValue(), requestSpecDO);
				specManager.addRequestToMap(requestSpecDO);
				if (printSpec) {
					specIds.append("*Request:");
					specIds.append("|");
					specIds.append(new RequestKindEnumeration(requestSpecDO.getKind()).getDescription());
					specIds.append(": ");
					specIds.append(requestSpecDO.getKind());
					specIds.append("|");
					specIds.append(requestSpecElement.getAttribute("id").getValue());
					specIds.append("|");
					specIds.append(requestSpecDO.getObjectOid());
					specIds.append("#");
				}
			} else {
				throwSpecificationViolationException(requestSpecElement, "Invalid element for all request specs: " + requestSpecElement);
			}
		}
	}

	private RequestSpecDO parseRequestSpec(Element requestSpecElement, SpecManagerBean specManager) throws SpecificationViolationException {
		RequestSpecDO requestSpecDO = new RequestSpecDO();

		// The id is mandatory, and its hashCode becomes the spec's object id, as with every other
		// spec type parsed here.
		String id = requestSpecElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(requestSpecElement, "Empty request spec id.");

		requestSpecDO.setObjectOid(id.hashCode());
		try {
			// Kind and RequestType are resolved before the child loop. The defaults set next make
			// a spec without a persistenceStrategy element persisted under ALL_INTERNAL.
			requestSpecDO.setKind(getKind(requestSpecElement.getChild("kind").getTextTrim(), REQUEST_KIND_ENUMERATION));
			requestSpecDO.setType(parseRequestTypeReference(requestSpecElement.getChild("RequestType")));
			requestSpecDO.setToBePersisted(true);
			requestSpecDO.setPersistenceStrategy(PersistenceStrategyEnumeration.ALL_INTERNAL);
			// Every child is tested against each branch in turn, in document order. Names that
			// match none, including kind and RequestType, which were already read above, are
			// ignored.
			Iterator iter = requestSpecElement.getChildren().iterator();
			while (iter.hasNext()) {
				Element element = (Element) iter.next();
				// The text is compared exactly, case included, with the enumeration descriptions.
				// ALL_EXTERNAL switches persistence off. Any other non-blank text switches it on
				// and sets ALL_INTERNAL or MIXED when it matches one of them, and otherwise keeps
				// the current strategy.
				if (element.getName().equalsIgnoreCase("persistenceStrategy") && element.getTextTrim().length() > 0) {
					if (element.getTextTrim().equals(PersistenceStrategyEnumeration.ALL_EXTERNAL.getDescription())) {
						requestSpecDO.setToBePersisted(false);
						requestSpecDO.setPersistenceStrategy(PersistenceStrategyEnumeration.ALL_EXTERNAL);
					} else {
						requestSpecDO.setToBePersisted(true);
						if (element.getTextTrim().equals(PersistenceStrategyEnumeration.ALL_INTERNAL.getDescription())) {
							requestSpecDO.setPersistenceStrategy(PersistenceStrategyEnumeration.ALL_INTERNAL);
						} else if (element.getTextTrim().equals(PersistenceStrategyEnumeration.MIXED.getDescription())) {
							requestSpecDO.setPersistenceStrategy(PersistenceStrategyEnumeration.MIXED);
						}
					}
				}
				if (element.getName().equalsIgnoreCase("category")) {
					CategoryVO categoryVO = parseCategoryReference(element);
					assignToCategory(requestSpecDO, categoryVO);
				}
				// Calculation, PropertySpec, DerivedPropertySpec and ConstantPropertySpec children
				// are refid-only and are taken straight from referenceIDMap. The temporal constant
				// and constant role branches further down go through the reference helpers
				// instead, which reject empty or unknown refids.
				if (element.getName().equalsIgnoreCase("Calculation")) {
					String key = new String(element.getAttribute("refid").getValue());
					CalculationDO calculationDO = (CalculationDO) referenceIDMap.get(key);
					requestSpecDO.addCalculation(calculationDO);
				}
				if (element.getName().equalsIgnoreCase("PropertySpec")) {
					String key = new String(element.getAttribute("refid").getValue());
					PropertySpecDO propertySpecDO = (PropertySpecDO) referenceIDMap.get(key);
					requestSpecDO.addPropertySpec(propertySpecDO);
					// A hasActualPersistencyHelper attribute equal to "true", in any case, also
					// passes the property to addPropertySpecAPH, on top of the normal
					// addPropertySpec.
					if (element.getAttribute("hasActualPersistencyHelper") != null && element.getAttribute("hasActualPersistencyHelper").getValue().equalsIgnoreCase("true")) {
						requestSpecDO.addPropertySpecAPH(propertySpecDO);
					}
				}
				if (element.getName().equalsIgnoreCase("DerivedPropertySpec")) {
					String key = new String(element.getAttribute("refid").getValue());
					DerivedPropertyDO derivedPropertyDO = (DerivedPropertyDO) referenceIDMap.get(key);
					requestSpecDO.addDerivedProperty(derivedPropertyDO);
				}
				if (element.getName().equalsIgnoreCase("ConstantPropertySpec")) {
					String key = new String(element.getAttribute("refid").getValue());
					ConstantPropertyDO constantPropertyDO = (ConstantPropertyDO) referenceIDMap.get(key);
					requestSpecDO.addConstantProperty(constantPropertyDO);
				}
				if (element.getName().equalsIgnoreCase("TemporalPropertySpec")) {
					// This exception carries no line span. The catch at the end of the method adds
					// the request spec's span and id.
					throw(new SpecificationViolationException("Invalid Request element. Temporal Properties are not supported against Requests ", -1, ExceptionUtils.ERROR, null));
				}
				if (element.getName().equalsIgnoreCase("TemporalConstantPropertySpec")) {
					TemporalConstantPropertyDO temporalConstantPropertyDO = parseTemporalConstantPropertySpecReference(element);
					requestSpecDO.addTemporalConstantProperty(temporalConstantPropertyDO);
				}
				if (element.getName().equalsIgnoreCase("RuleSpec")) {
					RuleSpecDO ruleSpecDO = new RuleSpecDO();
					String key = new String(element.getAttribute("refid").getValue());
					ruleSpecDO = (RuleSpecDO) referenceIDMap.get(key);
					requestSpecDO.addRuleSpec(ruleSpecDO);
				}
				// A RoleListSpec is either a refid to a list stored earlier or an inline
				// definition whose id then becomes referable. Both forms are registered with the
				// spec manager, so a shared list is added once per use.
				if (element.getName().equalsIgnoreCase("RoleListSpec")) {
					RoleListSpecDO roleListSpecDO = new RoleListSpecDO();
					if (element.getAttribute("refid") != null && element.getAttribute("refid").getValue().length() > 0) {
						roleListSpecDO = (RoleListSpecDO) referenceIDMap.get(element.getAttribute("refid").getValue());
					} else {
						roleListSpecDO = parseRoleListSpec(element, roleListSpecDO);
						roleListSpecDO.setObjectOid(element.getAttribute("id").getValue().hashCode());
						referenceIDMap.put(element.getAttribute("id").getValue(), roleListSpecDO);
					}
					specManager.addRoleListToMap(roleListSpecDO);
					requestSpecDO.addRoleListSpec(roleListSpecDO);
				}
				// The new TemporalRoleListSpecDO is passed to parseRoleListSpec and the same
				// object comes back, which is why the cast to the temporal type holds.
				if (element.getName().equalsIgnoreCase("TemporalRoleListSpec")) {
					TemporalRoleListSpecDO temporalRoleListSpecDO = new TemporalRoleListSpecDO();
					if (element.getAttribute("refid") != null && element.getAttribute("refid").getValue().length() > 0) {
						temporalRoleListSpecDO = (TemporalRoleListSpecDO) referenceIDMap.get(element.getAttribute("refid").getValue());
					} else {
						temporalRoleListSpecDO = (TemporalRoleListSpecDO) parseRoleListSpec(element, temporalRoleListSpecDO);
						temporalRoleListSpecDO.setObjectOid(element.getAttribute("id").getValue().hashCode());
						referenceIDMap.put(element.getAttribute("id").getValue(), temporalRoleListSpecDO);
					}
					specManager.addRoleListToMap(temporalRoleListSpecDO);
					requestSpecDO.addTemporalRoleListSpec(temporalRoleListSpecDO);
				}
				if (element.getName().equalsIgnoreCase("ConstantRoleSpec")) {
					ConstantRoleSpecDO constantRoleSpec = parseConstantRoleSpecReference(element);
					requestSpecDO.addConstantRoleSpec(constantRoleSpec);
				}
				if (element.getName().equalsIgnoreCase("TemporalConstantRoleSpec")) {
					TemporalConstantRoleSpecDO temporalConstantRoleSpec = parseTemporalConstantRoleSpecReference(element);
					requestSpecDO.addTemporalConstantRoleSpec(temporalConstantRoleSpec);
				}
				// An id defines a new behaviour inline, with its hashCode as object id, and stores
				// it for later refids. Without an id the element must carry a refid naming a
				// behaviour defined earlier.
				if (element.getName().equalsIgnoreCase("RequestBehaviourSpec")) {
					RequestBehaviourSpecDO requestBehaviourSpecDO = new RequestBehaviourSpecDO();
					if (element.getAttribute("id") != null && element.getAttribute("id").getValue().length() > 0) {
						requestBehaviourSpecDO = new RequestBehaviourSpecDO();
						requestBehaviourSpecDO = parseRequestBehaviorSpec(element, requestBehaviourSpecDO);
						requestBehaviourSpecDO.setObjectOid(element.getAttribute("id").getValue().hashCode());
						referenceIDMap.put(element.getAttribute("id").getValue(), requestBehaviourSpecDO);
					} else {
						String key = element.getAttribute("refid").getValue();
						requestBehaviourSpecDO = (RequestBehaviourSpecDO) referenceIDMap.get(key);
					}
					requestSpecDO.addRequestBehaviourSpec(requestBehaviourSpecDO);
				}
				if (element.getName().equalsIgnoreCase("availableRequests")) {
					// Adds earlier request specs to this one. Only specs already stored in
					// referenceIDMap can be found, which in practice means those appearing before
					// this one in allRequestSpecs.
					requestSpecDO = (RequestSpecDO) parseAvailableRequests(element, requestSpecDO);
				}
				if (element.getName().equalsIgnoreCase("RequestComponentListSpec")) {
					ComponentListSpecDO componentListSpecDO = null;
					// The inline form needs a kind and may point at a RequestSpec. The object id
					// is set before parseComponentListSpec, which fills in the remaining fields on
					// the same object.
					if (element.getAttribute("id") != null && element.getAttribute("id").getValue().length() > 0) {
						componentListSpecDO = new ComponentListSpecDO();
						componentListSpecDO.setObjectOid(element.getAttribute("id").getValue().hashCode());
						componentListSpecDO = parseComponentListSpec(element, componentListSpecDO);
						referenceIDMap.put(element.getAttribute("id").getValue(), componentListSpecDO);
					} else {
						String key = element.getAttribute("refid").getValue();
						componentListSpecDO = (ComponentListSpecDO) referenceIDMap.get(key);
					}
					specManager.addComponentListSpecToMap(componentListSpecDO);
					requestSpecDO.addComponentListSpec(componentListSpecDO);
				}
				if (element.getName().equalsIgnoreCase("targetActualStatusses")) {
					// Links this request into each named lifecycle status; the status holds the
					// link, not the request.
					requestSpecDO = parseTargetActualStatuses(element, requestSpecDO);
				}
				if (element.getName().equalsIgnoreCase("ActualPersistencyHelper")) {
					ActualPersistencyHelper actualPersistencyHelper = getActualPersistencyHelper(element);
					requestSpecDO.setActualPersistencyHelper(actualPersistencyHelper);
				}
			}
			// Falls back to the lifecycle stored under GENERIC_REQUEST_LIFE_CYCLE_ID. If no such
			// lifecycle was parsed, the lookup gives null and the lifecycle stays unset.
			if (requestSpecDO.getActualLifecycle() == null) {
				requestSpecDO.setActualLifecycle((ActualLifecycle) referenceIDMap.get(GENERIC_REQUEST_LIFE_CYCLE_ID));
			}
			// The description becomes "<kind description> - <xml id>". For example, a kind
			// described as "Payment" and the id "req1" give "Payment - req1".
			requestSpecDO.setDescription(new RequestKindEnumeration(requestSpecDO.getKind()).getDescription() + " - " + id);

		} catch (SpecificationViolationException sve) {
			// Only SpecificationViolationExceptions are rewrapped with the line span and the id.
			// Runtime errors, such as a missing kind element, pass out unchanged.
			throwSpecificationViolationException(requestSpecElement, "Invalid request spec: '" + id + "'", sve);
		}
		return requestSpecDO;
	}

	/**
	 * The request is registered on each referenced status, which is what connects requests to
	 * lifecycle states. Every ActualLifecycleStatus child must carry a refid attribute.
	 */
	private RequestSpecDO parseTargetActualStatuses(Element e, RequestSpecDO requestSpecDO) {
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		while (childrenIterator.hasNext()) {
			Element element = (Element) childrenIterator.next();
			if (element.getName().equals("ActualLifecycleStatus")) {
				if (element.getAttribute("refid").getValue().length() > 0) {
					ActualLifecycleStatus actualLifecycleStatus = (ActualLifecycleStatus) referenceIDMap.get(element.getAttribute("refid").getValue());
					actualLifecycleStatus.addRequestSpec(requestSpecDO);
				}
			}
		}
		return requestSpecDO;
	}

	private ComponentListSpecDO parseComponentListSpec(Element e, ComponentListSpecDO componentListSpecDO) throws SpecificationViolationException {
		// A maximum of "n", in any case, means unbounded (Integer.MAX_VALUE); other text is parsed
		// as an int, so "3" gives 3. A missing or blank minimum or maximum keeps the object's
		// default.
		if (e.getChild("maximum") != null && e.getChild("maximum").getTextTrim().length() > 0) {
			if (e.getChild("maximum").getTextTrim().equalsIgnoreCase("n")) {
				componentListSpecDO.setMaximum(Integer.MAX_VALUE);
			} else {
				componentListSpecDO.setMaximum(Integer.parseInt(e.getChild("maximum").getTextTrim()));
			}
		}
		if (e.getChild("minimum") != null && e.getChild("minimum").getTextTrim().length() > 0) {
			componentListSpecDO.setMinimum(Integer.parseInt(e.getChild("minimum").getTextTrim()));
		}
		componentListSpecDO.setKind(getKind(e.getChild("kind").getTextTrim(), COMPONENT_KIND_ENUMERATION));
		// The referenced RequestSpec must already be stored. It is given this list's kind through
		// setCompositeListKind, so a request reused by two component lists keeps the kind of the
		// one parsed last.
		if (e.getChild("RequestSpec") != null && e.getChild("RequestSpec").getAttribute("refid").getValue().length() > 0) {
			if (!referenceIDMap.containsKey(e.getChild("RequestSpec").getAttribute("refid").getValue())) {
				throw(new SpecificationViolationException("Invalid Request element in ComponentList. Component does not exist", -1, ExceptionUtils.ERROR, null));
			}
			SpecificationDO specDO = (SpecificationDO) referenceIDMap.get(e.getChild("RequestSpec").getAttribute("refid").getValue());
			componentListSpecDO.setComponentSpec(specDO);
			specDO.setCompositeListKind(componentListSpecDO.getKind());
		}
		return componentListSpecDO;
	}

	/**
	 * This method parses the incoming PropertySpec element
	 * 
	 * @param propertyElement
	 * @param propertySpecDO
	 * @return
	 */
	private PropertySpecDO parsePropertySpec(Element propertyElement, PropertySpecDO propertySpecDO) throws SpecificationViolationException {
		// This check throws without a line span. The id's hashCode then becomes the object id.
		String id = propertyElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throw new SpecificationViolationException("Property without required id.", 0, ExceptionUtils.ERROR);

		propertySpecDO.setObjectOid(propertyElement.getAttribute("id").getValue().hashCode());
		propertySpecDO.setKind(getKind(propertyElement.getChild("kind").getTextTrim(), ATTRIBUTE_KIND_ENUMERATION));
		// The description falls back to the kind's description only when the element is absent; an
		// empty description element still yields empty text.
		if (propertyElement.getChild("description") != null) {
			propertySpecDO.setDescription(propertyElement.getChild("description").getTextTrim());
		} else {
			propertySpecDO.setDescription(new PropertyKindEnumeration(propertySpecDO.getKind()).getDescription());
		}
		String className = null;
		// The conformance refid resolves to the stored type text. A failure while building the
		// enumeration is ignored, which leaves the conformance type unset but className still
		// holding the text. className stays null when there is no conformanceType child.
		if (propertyElement.getChild("conformanceType") != null && propertyElement.getChild("conformanceType").getAttribute("refid").getValue().length() > 0) {
			try {
				className = (String) referenceIDMap.get(propertyElement.getChild("conformanceType").getAttribute("refid").getValue());
				propertySpecDO.setConformanceType(new ConformanceTypeEnumeration(className).getClassName());
				propertySpecDO.setConformanceTypeEnumeration(new ConformanceTypeEnumeration(className));
			} catch (Exception e) {
			}
		}
		if (propertyElement.getChild("isList") != null && propertyElement.getChild("isList").getTextTrim().equalsIgnoreCase("true")) {
			propertySpecDO.setIsList(true);
		}
		Object ob = null;
		String qualifier = null;
		// The default text is converted according to className by getClassInstance, with
		// defaultValueQualifier as the currency or unit qualifier. With isList set, the text is
		// split on '|' first, so "a|b|c" gives three converted values.
		if (propertyElement.getChild("defaultValue") != null && propertyElement.getChild("defaultValue").getTextTrim().length() > 0) {
			qualifier = null;
			if (propertyElement.getChild("defaultValueQualifier") != null && propertyElement.getChild("defaultValueQualifier").getTextTrim().length() > 0) {
				qualifier = (String) propertyElement.getChild("defaultValueQualifier").getTextTrim();
			}
			if (propertySpecDO.isList()) {
				//tokenize the list
				ob = parseValueList(className, new String(propertyElement.getChild("defaultValue").getTextTrim()).toCharArray(), qualifier);
			} else {
				ob = getClassInstance(className, propertyElement.getChild("defaultValue").getTextTrim(), qualifier);
			}
			// setDefaultValue may reject a value that does not fit the conformance type. Such a
			// rejection is reported with the property's line span and id.
			try {
				propertySpecDO.setDefaultValue(ob);
			} catch (ConformanceTypeViolationException ctve) {
				throwSpecificationViolationException(propertyElement, "Invalid default value for property: " + id, ctve);
			}
		} else {
			if (propertyElement.getChild("defaultValue") == null && propertySpecDO.isList()) {
				ob = parseValueList(className, new String("").toCharArray(), qualifier);
			}
		}
		// Allowed values are always split on '|' and converted without a qualifier, whether or not
		// isList is set.
		if (propertyElement.getChild("allowedValues") != null && propertyElement.getChild("allowedValues").getTextTrim().length() > 0) {
			List allowedValues = parseValueList(className, new String(propertyElement.getChild("allowedValues").getTextTrim()).toCharArray(), null);
			try {
				propertySpecDO.setAllowedValues(allowedValues);
			} catch (ConformanceTypeViolationException ctve) {
				throwSpecificationViolationException(propertyElement, "Invalid allowed value for property: " + id, ctve);
			}
		}
		if (propertyElement.getChild("isOptional") != null && propertyElement.getChild("isOptional").getTextTrim().length() > 0) {
			// Any text other than "true", in any case, gives false, following Boolean's string
			// constructor.
			propertySpecDO.setIsOptional(new Boolean(propertyElement.getChild("isOptional").getTextTrim().toLowerCase()));
		}
		// Every category refid must resolve. The property is then assigned through the category
		// manager, and only if it is not already a member.
		List categories = parseAllCategoryReferences(propertyElement.getChildren("category"));
		Iterator iter = categories.iterator();
		while (iter.hasNext()) {
			CategoryVO category = (CategoryVO) iter.next();
			assignToCategory(propertySpecDO, category);
		}
		return propertySpecDO;
	}

	/**
	 * This method is used to parse a string of the following format
	 * "first Value"|"second value"|"And the last one" only if the isList
	 * flag is set to true in the Property specification Double quotes are used
	 * for illustration only
	 * 
	 * @param className
	 * @param values
	 * @return
	 */
	private List parseValueList(String className, char[] values, String qualifier) {
		List defaultList = new ArrayList();
		StringBuffer stringBuffer = new StringBuffer();
		try {
			// Splits the text on each '|', trims each piece and converts it with getClassInstance.
			// Text after the last separator is always added, so empty input gives one element and
			// "a|" gives two, the second built from empty text. What an empty piece becomes
			// depends on the getClassInstance branch for the type.
			for (int i = 0; i < values.length; i++) {
				if (values[i] != '|') {
					stringBuffer.append(values[i]);
				} else {
					String string = stringBuffer.toString().trim();
					defaultList.add(getClassInstance(className, string, qualifier));
					stringBuffer.delete(0, stringBuffer.length());
					continue;
				}
			}
			String string = stringBuffer.toString().trim();
			defaultList.add(getClassInstance(className, string, qualifier));
		} catch (SpecificationViolationException sve) {
			sve.printStackTrace();
		}
		return defaultList;
	}

	/**
	 * This Method parses the RoleListSpec xml element
	 * 
	 * @param e
	 * @param roleListSpecDO
	 * @return
	 * @throws SpecificationViolationException
	 */
	private RoleListSpecDO parseRoleListSpec(Element e, RoleListSpecDO roleListSpecDO) throws SpecificationViolationException {
		// The id attribute is required here; its hashCode is set as object id, and callers set the
		// same value again afterwards.
		String rlID = new String(e.getAttribute("id").getValue());
		try {
			roleListSpecDO.setObjectOid(rlID.hashCode());
			if (e.getChild("minimum") != null && e.getChild("minimum").getTextTrim().length() > 0) {
				roleListSpecDO.setMinimum(Integer.parseInt(e.getChild("minimum").getTextTrim()));
			}
			if (e.getChild("maximum") != null && e.getChild("maximum").getTextTrim().length() > 0) {
				// Only a lowercase "n" means unbounded here, unlike parseComponentListSpec, which
				// ignores case. Other text must parse as an int.
				if (e.getChild("maximum").getTextTrim().equals("n")) {
					roleListSpecDO.setMaximum(Integer.MAX_VALUE);
				} else {
					roleListSpecDO.setMaximum(Integer.parseInt(e.getChild("maximum").getTextTrim()));
				}
			}
			if (e.getChild("kind") != null && e.getChild("kind").getTextTrim().length() > 0) {
				roleListSpecDO.setKind(getKind(e.getChild("kind").getTextTrim(), ROLE_KIND_ENUMERATION));
			}
			// The RoleSpec refid must resolve to a role spec stored by parseAllRoleSpecs, or the
			// list is rejected with both ids in the message.
			String key = new String(e.getChild("RoleSpec").getAttribute("refid").getValue());
			RoleSpecDO roleSpecDO = (RoleSpecDO) referenceIDMap.get(key);
			if (roleSpecDO == null) {
				throw(new SpecificationViolationException("Invalid Role Spec element " + key + "in RoleList with id " + rlID, -1, ExceptionUtils.ERROR, null));
			}
			roleListSpecDO.setRoleSpec(roleSpecDO);
			// The summary separates temporal lists from plain ones by runtime class, because both
			// kinds pass through this method.
			if (printSpec) {
				if (roleListSpecDO instanceof TemporalRoleListSpecDO) {
					specIds.append("*TemporalRoleList:");
				} else {
					specIds.append("*RoleList:");
				}
				specIds.append("|");
				specIds.append(new RoleKindEnumeration(roleListSpecDO.getKind()).getDescription());
				specIds.append(": ");
				specIds.append(roleListSpecDO.getKind());
				specIds.append("|");
				specIds.append(rlID);
				specIds.append("|");
				specIds.append(roleListSpecDO.getObjectOid());
				specIds.append("#");
			}
		} catch (Exception ex) {
			// Every failure, including a NumberFormatException from minimum or maximum, is
			// rethrown with the list's line span and id.
			throwSpecificationViolationException(e, "Invalid Role List Spec element: " + rlID, ex);
		}
		return roleListSpecDO;
	}

	/**
	 * Shared by request specs and products because it works on any SpecificationDO. It mutates the
	 * object passed in and returns that same object. Each RequestSpec child must carry a refid
	 * attribute.
	 */
	private SpecificationDO parseAvailableRequests(Element e, SpecificationDO specificationDO) {
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		while (childrenIterator.hasNext()) {
			Element requestSpecsElement = (Element) childrenIterator.next();
			if (requestSpecsElement.getName().equals("RequestSpec")) {
				if (requestSpecsElement.getAttribute("refid").getValue().length() > 0) {
					RequestSpecDO requestSpecDO = (RequestSpecDO) referenceIDMap.get(requestSpecsElement.getAttribute("refid").getValue());
					specificationDO.addRequestSpec(requestSpecDO);
				}
			}
		}
		return specificationDO;
	}

	/**
	 * This method parses the Constant property specification and returns
	 * a ConstantPropertyDO for use
	 * 
	 * @param constantPropertyElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private ConstantPropertyDO parseConstantPropertySpec(Element constantPropertyElement) throws SpecificationViolationException {
		ConstantPropertyDO constantPropertyDO = new ConstantPropertyDO();
		String id = constantPropertyElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(constantPropertyElement, "Constant property without required id.");

		constantPropertyDO.setObjectOid(constantPropertyElement.getAttribute("id").getValue().hashCode());
		constantPropertyDO.setKind(getKind(constantPropertyElement.getChild("kind").getTextTrim(), ATTRIBUTE_KIND_ENUMERATION));
		// Unlike parsePropertySpec, the conformance type is mandatory here, and an unknown type
		// text is a violation rather than being ignored.
		String conformanceType = parseConformanceTypeReference(constantPropertyElement.getChild("conformanceType"));
		constantPropertyDO.setConformanceType(getConformanceTypeByDescription(conformanceType).getClassName());
		String isList = constantPropertyElement.getChildTextTrim("isList");
		if (!isEmpty(isList)) {
			if ("true".equalsIgnoreCase(isList)) {
				constantPropertyDO.setList(true);
			}
		}
		// The qualifier may be null when constantValueQualifier is absent. It is passed on
		// unchanged to the currency or unit-of-measure lookup in getClassInstance.
		String qualifier = constantPropertyElement.getChildTextTrim("constantValueQualifier");
		Object value = null;
		// The constant value is converted by the conformance text, split on '|' first when isList
		// is "true", in any case.
		if (constantPropertyDO.isList()) {
			value = parseValueList(conformanceType, constantPropertyElement.getChildTextTrim("constantValue").toCharArray(), qualifier);
		} else {
			value = getClassInstance(conformanceType, constantPropertyElement.getChildTextTrim("constantValue"), qualifier);
		}
		constantPropertyDO.setValue(value);

		List categories = parseAllCategoryReferences(constantPropertyElement.getChildren("category"));
		Iterator iter = categories.iterator();
		while (iter.hasNext()) {
			CategoryVO category = (CategoryVO) iter.next();
			assignToCategory(constantPropertyDO, category);
		}

		return constantPropertyDO;
	}

	/**
	 * This method returns a constant property specification based on a reference.
	 * 
	 * @param constantPropertyElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private ConstantPropertyDO parseConstantPropertySpecReference(Element constantPropertyElement) throws SpecificationViolationException {
		// Resolves a constant property refid for role specs. An empty or unknown refid is reported
		// with the element's line span.
		String refid = constantPropertyElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(constantPropertyElement, "Constant property reference without required refid.");

		ConstantPropertyDO constantProperty = (ConstantPropertyDO) referenceIDMap.get(refid);
		if (constantProperty == null)
			throwSpecificationViolationException(constantPropertyElement, "Unable to resolve constant property with refid: " + refid);
		return constantProperty;
	}

	/**
	 * This method parses the Temporal Constant property specification and returns
	 * a TemporalConstantPropertyDO for use
	 * 
	 * @param temporalConstantPropertyElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private TemporalConstantPropertyDO parseTemporalConstantPropertySpec(Element temporalConstantPropertyElement) throws SpecificationViolationException {
		TemporalConstantPropertyDO temporalConstantPropertyDO = new TemporalConstantPropertyDO();
		String id = temporalConstantPropertyElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(temporalConstantPropertyElement, "Constant property without required id.");

		temporalConstantPropertyDO.setObjectOid(temporalConstantPropertyElement.getAttribute("id").getValue().hashCode());
		temporalConstantPropertyDO.setKind(getKind(temporalConstantPropertyElement.getChild("kind").getTextTrim(), ATTRIBUTE_KIND_ENUMERATION));
		String conformanceType = parseConformanceTypeReference(temporalConstantPropertyElement.getChild("conformanceType"));
		temporalConstantPropertyDO.setConformanceType(getConformanceTypeByDescription(conformanceType).getClassName());
		String isList = temporalConstantPropertyElement.getChildTextTrim("isList");
		if (!isEmpty(isList)) {
			if ("true".equalsIgnoreCase(isList)) {
				temporalConstantPropertyDO.setList(true);
			}
		}
		String qualifier = temporalConstantPropertyElement.getChildTextTrim("constantValueQualifier");

		//IF kind is regular interest = 345 or sars interest rate 346 then get linked to interest rate table
		Attribute isRatingAttribute = temporalConstantPropertyElement.getAttribute("isRating");
		// With isRating="true" and kind 345 the value is not read from the XML. The rating entity
		// manager is located through ServiceLocator, and its getInterestRates result becomes the
		// single temporal value: the rate is wrapped as a Percentage, and version, creation,
		// replacement and effective times are copied. A failed lookup raises SystemException, not
		// a spec violation.
		if (isRatingAttribute != null && isRatingAttribute.getValue().equalsIgnoreCase("true") && temporalConstantPropertyDO.getKind() == 345) {
			//THEN PRIME INTEREST RATE IS USED
			IRatingEntityManager ratingEntityManager;
			PrimeInterestRateFLO prime;
			try {
				ratingEntityManager = ((IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class));
				prime = ratingEntityManager.getInterestRates();
			} catch (NamingException e) {
				throw new SystemException("Could not find Prime Interest Rate: " + e.getMessage(), 0, 0, e);
			}
			TemporalPropertyValueImpl myValue = new TemporalPropertyValueImpl();
			Percentage p = new Percentage();
			p.setValue(prime.getValue());
			myValue.setValue(p);
			myValue.setVersion(prime.getVersion());
			myValue.setCreationTime(prime.getCreationTime());
			myValue.setReplacementTime(prime.getReplacementTime());
			myValue.setEffectiveFrom((Date) prime.getEffectiveFrom());
			myValue.setEffectiveTo((Date) prime.getEffectiveTo());
			temporalConstantPropertyDO.addTemporalPropertyValue(myValue);
		} else if (isRatingAttribute != null && isRatingAttribute.getValue().equalsIgnoreCase("true") && temporalConstantPropertyDO.getKind() == 346) {
			//THEN SARS INTEREST RATE IS USED
			IRatingEntityManager ratingEntityManager;
			SarsInterestRateFLO sars;
			try {
				ratingEntityManager = ((IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class));
				sars = ratingEntityManager.getSarsInterestRates();
			} catch (NamingException e) {
				throw new SystemException("Could not find SARS Interest Rate:  " + e.getMessage(), 0, 0, e);
			}
			TemporalPropertyValueImpl myValue = new TemporalPropertyValueImpl();
			Percentage p = new Percentage();
			p.setValue(sars.getValue());
			myValue.setValue(p);
			myValue.setVersion(sars.getVersion());
			myValue.setCreationTime(sars.getCreationTime());
			myValue.setReplacementTime(sars.getReplacementTime());
			myValue.setEffectiveFrom((Date) sars.getEffectiveFrom());
			myValue.setEffectiveTo((Date) sars.getEffectiveTo());
			temporalConstantPropertyDO.addTemporalPropertyValue(myValue);
		} else {
			// Each temporalConstantValue child becomes one temporal value, in document order. Two
			// children with versions 1 and 2, for example, add two values; no children add none.
			List temporalConstantPropertyValueElements = temporalConstantPropertyElement.getChildren("temporalConstantValue");
			Iterator iter = temporalConstantPropertyValueElements.iterator();
			while (iter.hasNext()) {
				temporalConstantPropertyDO.addTemporalPropertyValue(parseTemporalConstantPropertyValue((Element) iter.next(), conformanceType, qualifier, temporalConstantPropertyDO.isList()));
			}

		}
		List categories = parseAllCategoryReferences(temporalConstantPropertyElement.getChildren("category"));
		Iterator iter = categories.iterator();
		while (iter.hasNext()) {
			CategoryVO category = (CategoryVO) iter.next();
			assignToCategory(temporalConstantPropertyDO, category);
		}

		return temporalConstantPropertyDO;
	}

	/**
	 * This method creates a TemporalPropertyValue object from a single temporal constant value element.
	 * 
	 * @param temporalConstantPropertyValueElement
	 * @param conformanceType
	 * @param qualifier
	 * @param isList
	 * @throws SpecificationViolationException
	 */
	private TemporalPropertyValue parseTemporalConstantPropertyValue(Element temporalConstantPropertyValueElement, String conformanceType, String qualifier, boolean isList) throws SpecificationViolationException {
		TemporalPropertyValueImpl value = new TemporalPropertyValueImpl();
		// The temporal fields are parsed first, so a missing version, creation time or
		// effective-from date is rejected before the value text is converted.
		parseTemporalObject(temporalConstantPropertyValueElement, value);
		if (isList) {
			value.setValue(parseValueList(conformanceType, temporalConstantPropertyValueElement.getChildTextTrim("value").toCharArray(), qualifier));
		} else {
			value.setValue(getClassInstance(conformanceType, temporalConstantPropertyValueElement.getChildTextTrim("value"), qualifier));
		}
		return value;
	}

	/**
	 * This method takes the element passed in as parameter and parses the temporal information that apply. The now parsed temporal
	 * information is set against the the passed in temporal object.
	 * 
	 * @param temporalObjectElement
	 * @param temporalObject
	 * @throws SpecificationViolationException
	 */
	private void parseTemporalObject(Element temporalObjectElement, TemporalObject temporalObject) throws SpecificationViolationException {
		// Version, creationTime and effectiveFromDate are required. replacementTime and
		// effectiveToDate are optional and stay unset when blank. Version text such as "2" becomes
		// 2, while non-numeric text raises NumberFormatException rather than a spec violation.
		String version = temporalObjectElement.getChildTextTrim("version");
		if (isEmpty(version))
			throwSpecificationViolationException(temporalObjectElement, "Temporal object without required version.");

		temporalObject.setVersion(Integer.parseInt(version));

		String creationTime = temporalObjectElement.getChildTextTrim("creationTime");
		if (isEmpty(creationTime))
			throwSpecificationViolationException(temporalObjectElement, "Temporal object without required creation time.");

		temporalObject.setCreationTime(toTimestamp(creationTime));

		String replacementTime = temporalObjectElement.getChildTextTrim("replacementTime");
		if (!isEmpty(replacementTime)) {
			temporalObject.setReplacementTime(toTimestamp(replacementTime));
		}

		String effectiveFromDate = temporalObjectElement.getChildTextTrim("effectiveFromDate");
		if (isEmpty(effectiveFromDate))
			throwSpecificationViolationException(temporalObjectElement, "Temporal object without required effective from date.");

		temporalObject.setEffectiveFrom(toDate(effectiveFromDate));

		String effectiveToDate = temporalObjectElement.getChildTextTrim("effectiveToDate");
		if (!isEmpty(effectiveToDate)) {
			temporalObject.setEffectiveTo(toDate(effectiveToDate));
		}
	}

	/**
	 * This method returns a temporal constant property specification based on a reference.
	 * 
	 * @param temporalConstantPropertyElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private TemporalConstantPropertyDO parseTemporalConstantPropertySpecReference(Element temporalConstantPropertyElement) throws SpecificationViolationException {
		// Resolves a temporal constant property refid for request specs, role specs and products,
		// rejecting empty or unknown refids with the element's line span.
		String refid = temporalConstantPropertyElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(temporalConstantPropertyElement, "Temporal constant property reference without required refid.");

		TemporalConstantPropertyDO temporalConstantProperty = (TemporalConstantPropertyDO) referenceIDMap.get(refid);
		if (temporalConstantProperty == null)
			throwSpecificationViolationException(temporalConstantPropertyElement, "Unable to resolve temporal constant property with refid: " + refid);
		return temporalConstantProperty;
	}

	/**
	 * This Method parses the DerivedPropertySpec Element from the incoming XML
	 * and returns a populated DerivedPropertyDO
	 * 
	 * @param derivedPropertyElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private DerivedPropertyDO parseDerivedPropertySpec(Element derivedPropertyElement) throws SpecificationViolationException {
		DerivedPropertyDO derivedPropertyDO = new DerivedPropertyDO();
		String id = derivedPropertyElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(derivedPropertyElement, "Derived property without required id.");

		derivedPropertyDO.setObjectOid(id.hashCode());
		derivedPropertyDO.setKind(getKind(derivedPropertyElement.getChild("kind").getTextTrim(), ATTRIBUTE_KIND_ENUMERATION));
		List children = derivedPropertyElement.getChildren();
		Iterator childrenIterator = children.iterator();
		while (childrenIterator.hasNext()) {
			Element propertyElement = (Element) childrenIterator.next();
			// The Calculation refid is resolved through parseCalculationReference, which fails
			// when it is unknown. A second Calculation child replaces the first, because
			// setCalculationDO keeps only one.
			if (propertyElement.getName().equalsIgnoreCase("Calculation")) {
				CalculationDO calculationDO = parseCalculationReference(propertyElement);
				derivedPropertyDO.setCalculationDO(calculationDO);
			}
			if (propertyElement.getName().equalsIgnoreCase("conformanceType")) {
				// Always reads the first conformanceType child, whichever one the loop is on. A
				// failure while building the enumeration is ignored and leaves the conformance
				// type unset.
				if (propertyElement.getAttribute("refid").getValue().length() > 0) {
					String className = (String) referenceIDMap.get(derivedPropertyElement.getChild("conformanceType").getAttribute("refid").getValue());
					try {
						derivedPropertyDO.setConformanceType(new ConformanceTypeEnumeration(className).getClassName());
					} catch (Exception e) {
					}
				}
			}

		}
		List categories = parseAllCategoryReferences(derivedPropertyElement.getChildren("category"));
		Iterator iter = categories.iterator();
		while (iter.hasNext()) {
			CategoryVO category = (CategoryVO) iter.next();
			assignToCategory(derivedPropertyDO, category);
		}
		return derivedPropertyDO;
	}

	/**
	 * Categories are resolved by name through the category manager and stored by id. They are not
	 * registered with the spec manager.
	 */
	private void parseAllCategories(Element allCategoriesElement, SpecManagerBean specManager) throws SpecificationViolationException {
		Iterator iter = allCategoriesElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element categoryElement = (Element) iter.next();
			if (categoryElement.getName().equalsIgnoreCase("category")) {
				CategoryVO categoryVO = parseCategory(categoryElement, specManager);
				referenceIDMap.put(categoryElement.getAttribute("id").getValue(), categoryVO);
			} else {
				throwSpecificationViolationException(categoryElement, "Invalid element for all categories: " + categoryElement);
			}
		}
	}

	/**
	 * Mirrors parseType: the id and the name are validated, the category is fetched by its trimmed
	 * name, and a missing category is reported with the element's line span.
	 */
	private CategoryVO parseCategory(Element categoryElement, SpecManagerBean specManager) throws SpecificationViolationException {
		String id = categoryElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(categoryElement, "Category without required id.");

		Element nameElement = categoryElement.getChild("name");
		if (nameElement == null)
			throwSpecificationViolationException(categoryElement, "Category without required name element. type id=" + id);
		String name = nameElement.getTextTrim();
		if (isEmpty(name))
			throwSpecificationViolationException(categoryElement, "Category without required name element value. type id=" + id);
		try {
			return getCategoryManager().getCategory(name);
		} catch (ObjectNotFoundChainedException onfe) {
			throwSpecificationViolationException(categoryElement, "Category not found. name= " + name);
			return null;
		}
	}

	/**
	 * Keeps the order of the elements and returns an empty list when there are none. The first
	 * unresolved refid aborts the call.
	 */
	private List parseAllCategoryReferences(List categoryElements) throws SpecificationViolationException {
		List categories = new ArrayList(categoryElements.size());
		Iterator iter = categoryElements.iterator();
		while (iter.hasNext()) {
			Element categoryElement = (Element) iter.next();
			categories.add(parseCategoryReference(categoryElement));
		}
		return categories;
	}

	/**
	 * Both failures here are thrown without a line span, because only the message is passed on.
	 */
	private CategoryVO parseCategoryReference(Element categoryElement) throws SpecificationViolationException {
		String refid = categoryElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throw new SpecificationViolationException("Category without required refid.", 0, ExceptionUtils.ERROR);

		CategoryVO category = (CategoryVO) referenceIDMap.get(refid);
		if (category == null)
			throw new SpecificationViolationException("Unable to resolve category with refid: " + refid, 0, ExceptionUtils.ERROR);
		return category;
	}

	/**
	 * This Method parses the Calculation elements from the incoming XML
	 * and registers them with the spec manager
	 * 
	 * @param e
	 * @param specManager
	 * @throws SpecificationViolationException
	 */
	private void parseAllCalculations(Element e, SpecManagerBean specManager) throws SpecificationViolationException {
		// Calculations are stored and registered in document order, ready for the
		// DerivedPropertySpec, role, request and product references that follow.
		Iterator iter = e.getChildren().iterator();
		while (iter.hasNext()) {
			Element calculationElement = (Element) iter.next();
			if (calculationElement.getName().equalsIgnoreCase("Calculation")) {
				CalculationDO calculationDO = parseCalculation(calculationElement);
				referenceIDMap.put(calculationElement.getAttribute("id").getValue(), calculationDO);
				specManager.addCalcToMap(calculationDO);
			} else {
				throwSpecificationViolationException(calculationElement, "Invalid element for all calculations: " + calculationElement);
			}
		}
	}

	private CalculationDO parseCalculation(Element calculationElement) throws SpecificationViolationException {
		CalculationDO calculation = new CalculationDO();
		String id = calculationElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(calculationElement, "Empty calculation id.");

		// The description prefers a non-blank description child and falls back to a non-blank name
		// child; with neither, it is left unset.
		calculation.setObjectOid(id.hashCode());
		calculation.setKind(getKind(calculationElement.getChild("kind").getTextTrim(), CALCULATION_KIND_ENUMERATION));
		if (calculationElement.getChild("description") != null && calculationElement.getChild("description").getTextTrim().length() > 0) {
			calculation.setDescription(calculationElement.getChild("description").getTextTrim());
		} else {
			if (calculationElement.getChild("name") != null && calculationElement.getChild("name").getTextTrim().length() > 0) {
				calculation.setDescription(calculationElement.getChild("name").getTextTrim());
			}
		}
		if (calculationElement.getChild("CalculationLogic") != null) {
			// parseLogic returns the same object it was given, filled with the implementation
			// class from CalculationLogic/className.
			calculation = (CalculationDO) parseLogic(calculationElement.getChild("CalculationLogic"), calculation);
		}
		
		List categories = parseAllCategoryReferences(calculationElement.getChildren("category"));
		Iterator iter = categories.iterator();
		while (iter.hasNext()) {
			CategoryVO category = (CategoryVO) iter.next();
            assignToCategory(calculation, category);
		}
		return calculation;
	}



	/**
	 * Resolves a Calculation refid for derived properties and role specs, rejecting empty or
	 * unknown refids with the element's line span.
	 */
	private CalculationDO parseCalculationReference(Element calculationElement) throws SpecificationViolationException {
		String refid =  calculationElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(calculationElement, "Calculation without required refid.");

		CalculationDO calculation = (CalculationDO) referenceIDMap.get(refid);
		if (calculation == null)
			throwSpecificationViolationException(calculationElement, "Unable to resolve calculation with refid: " + refid);
		return calculation;
	}

	/**
	 * This method parses the RoleSpecs Xml Element
	 * 
	 * @param allRoleSpecsElement
	 * @param specManager
	 * @throws SpecificationViolationException
	 */
	private void parseAllRoleSpecs(Element allRoleSpecsElement, SpecManagerBean specManager) throws SpecificationViolationException {
		// RoleSpec entries are stored with a plain put, which replaces any earlier entry with the
		// same id. The two constant role kinds go through addReference instead, which rejects an
		// id already present, and both are registered in the same constant-role map.
		Iterator iter = allRoleSpecsElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element roleSpecElement = (Element) iter.next();
			if (roleSpecElement.getName().equalsIgnoreCase("RoleSpec")) {
				RoleSpecDO roleSpecDO = parseRoleSpec(roleSpecElement);
				referenceIDMap.put(roleSpecElement.getAttribute("id").getValue(), roleSpecDO);
				specManager.addRoleToMap(roleSpecDO);
				if (printSpec) {
					specIds.append("*Role:");
					specIds.append("|");
					specIds.append(new RoleKindEnumeration(roleSpecDO.getKind()).getDescription());
					specIds.append(": ");
					specIds.append(roleSpecDO.getKind());
					specIds.append("|");
					specIds.append(roleSpecElement.getAttribute("id").getValue());
					specIds.append("|");
					specIds.append(roleSpecDO.getObjectOid());
					specIds.append("#");
				}
			} else if (roleSpecElement.getName().equalsIgnoreCase("ConstantRoleSpec")) {
				ConstantRoleSpecDO constantRoleSpec = parseConstantRoleSpec(roleSpecElement);
				addReference(roleSpecElement.getAttribute("id").getValue(), constantRoleSpec);
				specManager.addConstantRoleToMap(constantRoleSpec);
			} else if (roleSpecElement.getName().equalsIgnoreCase("TemporalConstantRoleSpec")) {
				TemporalConstantRoleSpecDO temporalConstantRoleSpec = parseTemporalConstantRoleSpec(roleSpecElement);
				addReference(roleSpecElement.getAttribute("id").getValue(), temporalConstantRoleSpec);
				specManager.addConstantRoleToMap(temporalConstantRoleSpec);
			} else {
				throwSpecificationViolationException(roleSpecElement, "Invalid element for all role types: " + roleSpecElement);
			}
		}
	}

	/**
	 * This method parses all the relevant elements of the RoleSpec Element, creates a roleSpecDO obj
	 * and populates the values
	 * 
	 * @param roleSpecElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private RoleSpecDO parseRoleSpec(Element roleSpecElement) throws SpecificationViolationException {
		RoleSpecDO roleSpecDO = new RoleSpecDO();
		String id = roleSpecElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(roleSpecElement, "Role spec without required id.");

		roleSpecDO.setObjectOid(id.hashCode());
		roleSpecDO.setKind(getKind(roleSpecElement.getChild("kind").getTextTrim(), ROLE_KIND_ENUMERATION));

		// The RoleType refid is mandatory and resolved before the loop. Only the type's oid is
		// kept on the role spec.
		TypeVO type = parseRoleTypeReference(roleSpecElement.getChild("RoleType"));
		roleSpecDO.setTypeOid(type.getOid());
		try {
			Iterator iter = roleSpecElement.getChildren().iterator();
			while (iter.hasNext()) {
				Element roleSpecChildElement = (Element) iter.next();
				if (roleSpecChildElement.getName().equalsIgnoreCase("category")) {
					CategoryVO category = parseCategoryReference(roleSpecChildElement);
					assignToCategory(roleSpecDO, category);
				}
				// Here the conformance type is literal element text, not a refid into the
				// conformance types as it is for properties.
				if (roleSpecChildElement.getName().equalsIgnoreCase("conformanceType")) {
					if (roleSpecChildElement.getTextTrim().length() > 0) {
						roleSpecDO.setConformanceClass(roleSpecChildElement.getTextTrim());
					}
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("Calculation")) {
					CalculationDO calculationDO = parseCalculationReference(roleSpecChildElement);	
					roleSpecDO.addCalculation(calculationDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("PropertySpec")) {
					String key = new String(roleSpecChildElement.getAttribute("refid").getValue());
					PropertySpecDO propertySpecDO = (PropertySpecDO) referenceIDMap.get(key);
					roleSpecDO.addPropertySpec(propertySpecDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("DerivedPropertySpec")) {
					String key = new String(roleSpecChildElement.getAttribute("refid").getValue());
					DerivedPropertyDO derivedPropertyDO = (DerivedPropertyDO) referenceIDMap.get(key);
					roleSpecDO.addDerivedProperty(derivedPropertyDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("ConstantPropertySpec")) {
					String key = new String(roleSpecChildElement.getAttribute("refid").getValue());
					ConstantPropertyDO constantPropertyDO = (ConstantPropertyDO) referenceIDMap.get(key);
					roleSpecDO.addConstantProperty(constantPropertyDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("TemporalPropertySpec")) {
					String key = new String(roleSpecChildElement.getAttribute("refid").getValue());
					TemporalPropertySpecDO temporalPropertySpecDO = (TemporalPropertySpecDO) referenceIDMap.get(key);
					roleSpecDO.addTemporalPropertySpec(temporalPropertySpecDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("TemporalConstantPropertySpec")) {
					TemporalConstantPropertyDO temporalConstantPropertyDO = parseTemporalConstantPropertySpecReference(roleSpecChildElement);
					roleSpecDO.addTemporalConstantProperty(temporalConstantPropertyDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("RequestRuleSpec")) {
					String key = new String(roleSpecChildElement.getAttribute("refid").getValue());
					RuleSpecDO ruleSpecDO = (RuleSpecDO) referenceIDMap.get(key);
					roleSpecDO.addRuleSpec(ruleSpecDO);
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("effectiveFromDate")) {
					//TODO: when we add properties for relations
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("effectiveToDate")) {
					//TODO: when we add properties for relations
				}
				if (roleSpecChildElement.getName().equalsIgnoreCase("ActualPersistencyHelper")) {
					ActualPersistencyHelper actualPersistencyHelper = getActualPersistencyHelper(roleSpecChildElement);
					roleSpecDO.setActualPersistencyHelper(actualPersistencyHelper);
				}

			}
			roleSpecDO.setDescription(new RoleKindEnumeration(roleSpecDO.getKind()).getDescription() + " - " + id);
		} catch (Exception ex) {
			// Any failure in the child loop, including an unknown category or calculation refid,
			// is rethrown with the role spec's line span and id.
			throwSpecificationViolationException(roleSpecElement, "Invalid Role Spec element: " + id, ex);
		}
		return roleSpecDO;
	}

	/**
	 * Exactly one constantRolePlayer child is read; if it is missing, parseConstantRolePlayer
	 * rejects the spec.
	 */
	private ConstantRoleSpecDO parseConstantRoleSpec(Element constantRoleSpecElement) throws SpecificationViolationException {
		ConstantRoleSpecDO constantRoleSpec = new ConstantRoleSpecDO();
		parseConstantRoleSpecDetails(constantRoleSpecElement, constantRoleSpec);
		constantRoleSpec.setConstantRolePlayer(parseConstantRolePlayer(constantRoleSpecElement.getChild("constantRolePlayer")));
		return constantRoleSpec;
	}

	/**
	 * Zero or more TemporalConstantRolePlayer children are read, each becoming a temporal object
	 * reference in document order.
	 */
	private TemporalConstantRoleSpecDO parseTemporalConstantRoleSpec(Element temporalConstantRoleSpecElement) throws SpecificationViolationException {
		TemporalConstantRoleSpecDO temporalConstantRoleSpec = new TemporalConstantRoleSpecDO();
		parseConstantRoleSpecDetails(temporalConstantRoleSpecElement, temporalConstantRoleSpec);
		List temporalConstantRolePlayerElements = temporalConstantRoleSpecElement.getChildren("TemporalConstantRolePlayer");
		Iterator iter = temporalConstantRolePlayerElements.iterator();
		while (iter.hasNext()) {
			temporalConstantRoleSpec.addTemporalConstantRolePlayer(parseTemporalConstantRolePlayer((Element) iter.next()));
		}
		return temporalConstantRoleSpec;
	}

	private TemporalConstantRoleSpecDO parseTemporalConstantRoleSpecReference(Element temporalConstantRoleSpecElement) throws SpecificationViolationException {
		String refid = temporalConstantRoleSpecElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(temporalConstantRoleSpecElement, "Temporal constant role spec reference without required refid.");

		TemporalConstantRoleSpecDO temporalConstantRoleSpecDO = (TemporalConstantRoleSpecDO) referenceIDMap.get(refid);
		if (temporalConstantRoleSpecDO == null)
			throwSpecificationViolationException(temporalConstantRoleSpecElement, "Unable to resolve temporal constant role spec with refid: " + refid);
		return temporalConstantRoleSpecDO;
	}

	/**
	 * A temporal role player carries the shared temporal fields plus one nested
	 * constantRolePlayer, parsed the same way as for a plain constant role spec.
	 */
	private TemporalObjectReference parseTemporalConstantRolePlayer(Element temporalConstantRolePlayerElement) throws SpecificationViolationException {
		TemporalObjectReferenceImpl tempObjRef = new TemporalObjectReferenceImpl();
		parseTemporalObject(temporalConstantRolePlayerElement, tempObjRef);
		tempObjRef.setObjectReference(parseConstantRolePlayer(temporalConstantRolePlayerElement.getChild("constantRolePlayer")));
		return tempObjRef;
	}

	/**
	 * Shared by both constant role kinds. It sets the hashed id, the kind and a "<kind
	 * description> - <id>" description, then resolves categories, constant properties and temporal
	 * constant properties, each by refid.
	 */
	private void parseConstantRoleSpecDetails(Element constantRoleSpecElement, ConstantRoleSpecDO constantRoleSpec) throws SpecificationViolationException {
		String id = constantRoleSpecElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(constantRoleSpecElement, "Constant role spec without required id.");

		constantRoleSpec.setObjectOid(id.hashCode());
		constantRoleSpec.setKind(getKind(constantRoleSpecElement.getChild("kind").getTextTrim(), ROLE_KIND_ENUMERATION));
		constantRoleSpec.setDescription(new RoleKindEnumeration(constantRoleSpec.getKind()).getDescription() + " - " + id);

		List categoryReferences = constantRoleSpecElement.getChildren("category");
		Iterator iter = categoryReferences.iterator();
		while (iter.hasNext()) {
			Element categoryElement = (Element) iter.next();
			CategoryVO category = parseCategoryReference(categoryElement);
			assignToCategory(constantRoleSpec, category);
		}

		List constantPropertyReferences = constantRoleSpecElement.getChildren("ConstantPropertySpec");
		Iterator iter1 = constantPropertyReferences.iterator();
		while (iter1.hasNext()) {
			Element constantPropertyElement = (Element) iter1.next();
			ConstantPropertyDO constantProperty = parseConstantPropertySpecReference(constantPropertyElement);
			constantRoleSpec.addConstantProperty(constantProperty);
		}

		List temporalConstantPropertyReferences = constantRoleSpecElement.getChildren("TemporalConstantPropertySpec");
		Iterator iter2 = temporalConstantPropertyReferences.iterator();
		while (iter2.hasNext()) {
			Element temporalConstantPropertyElement = (Element) iter2.next();
			TemporalConstantPropertyDO temporalConstantProperty = parseTemporalConstantPropertySpecReference(temporalConstantPropertyElement);
			constantRoleSpec.addTemporalConstantProperty(temporalConstantProperty);
		}
	}

	/**
	 * objectId and componentId must be present and are parsed as long values. The type is looked
	 * up by its name, and the result of TypeHelper's validation of that type oid becomes the
	 * player's type oid.
	 */
	private ObjectReference parseConstantRolePlayer(Element constantRolePlayerElement) throws SpecificationViolationException {
		if (constantRolePlayerElement == null)
			throwSpecificationViolationException("No constant role player element found.");

		ObjectReference constantRolePlayer = new ObjectReference();
		String objectId = constantRolePlayerElement.getChildTextTrim("objectId");
		if (isEmpty(objectId))
			throwSpecificationViolationException(constantRolePlayerElement, "No object id provided for constant role player.");

		constantRolePlayer.setObjectOid(Long.parseLong(objectId));

		String componentId = constantRolePlayerElement.getChildTextTrim("componentId");
		if (isEmpty(componentId))
			throwSpecificationViolationException(constantRolePlayerElement, "No component id provided for constant role player.");

		constantRolePlayer.setComponentOid(Long.parseLong(componentId));

		Element typeElement = constantRolePlayerElement.getChild("type");
		if (typeElement == null)
			throwSpecificationViolationException(constantRolePlayerElement, "No type has been defined for the role player.");
		String typeName = typeElement.getChildTextTrim("name");
		if (isEmpty(typeName)) {
			throwSpecificationViolationException(constantRolePlayerElement, "Type with empty name has been defined for role player.");
		}
		try {
			TypeVO type = getTypeManager().getType(typeName);
			constantRolePlayer.setTypeOid(new TypeHelper().validateTypeForAgreementObjectReference(type.getOid()));
		} catch (ObjectNotFoundChainedException onfe) {
			throwSpecificationViolationException(typeElement, "Constant role player type not found. name= " + typeName);
		}
		return constantRolePlayer;
	}

	/**
	 * Resolves ConstantRoleSpec refids from request specs and products against the entries added
	 * through addReference.
	 */
	private ConstantRoleSpecDO parseConstantRoleSpecReference(Element constantRoleSpecElement) throws SpecificationViolationException {
		if (constantRoleSpecElement == null)
			throwSpecificationViolationException(constantRoleSpecElement, "Missing required role type.");

		String refid = constantRoleSpecElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(constantRoleSpecElement, "Role type without required refid.");

		ConstantRoleSpecDO constantRoleSpec = (ConstantRoleSpecDO) referenceIDMap.get(refid);
		if (constantRoleSpec == null)
			throwSpecificationViolationException(constantRoleSpecElement, "Unable to resolve role type with refid: " + refid);
		return constantRoleSpec;
	}

	/**
	 * Resolves a RoleSpec's mandatory RoleType refid to the TypeVO stored by parseAllRoleTypes.
	 */
	private TypeVO parseRoleTypeReference(Element roleTypeElement) throws SpecificationViolationException {
		if (roleTypeElement == null)
			throwSpecificationViolationException(roleTypeElement, "Missing required role type.");

		String refid = roleTypeElement.getAttribute("refid").getValue();
		if (isEmpty(refid))
			throwSpecificationViolationException(roleTypeElement, "Role type without required refid.");

		TypeVO type = (TypeVO) referenceIDMap.get(refid);
		if (type == null)
			throwSpecificationViolationException(roleTypeElement, "Unable to resolve role type with refid: " + refid);
		return type;
	}

	/**
	 * This method parses the RuleSpecs Elements from the incoming XML and registers them
	 * with the spec manager
	 * 
	 * @param e
	 * @param specManager
	 * @throws SpecificationViolationException
	 */
	private void parseAllRuleSpecs(Element e, SpecManagerBean specManager) throws SpecificationViolationException {
		// Rule specs are stored and registered in document order; request specs, role specs and
		// products later resolve them by refid.
		Iterator iter = e.getChildren().iterator();
		while (iter.hasNext()) {
			Element ruleSpecElement = (Element) iter.next();
			if (ruleSpecElement.getName().equalsIgnoreCase("RuleSpec")) {
				RuleSpecDO ruleSpecDO = parseRuleSpec(ruleSpecElement);
				referenceIDMap.put(ruleSpecElement.getAttribute("id").getValue(), ruleSpecDO);
				specManager.addRuleToMap(ruleSpecDO);
			} else {
				throwSpecificationViolationException(ruleSpecElement, "Invalid element for all rule specs: " + ruleSpecElement);
			}
		}
	}

	/**
	 * This Method parses the Rule Spec Element
	 * 
	 * @param ruleSpecElement
	 * @return
	 * @throws SpecificationViolationException
	 */
	private RuleSpecDO parseRuleSpec(Element ruleSpecElement) throws SpecificationViolationException {
		// Follows parseCalculation: hashed id, kind, description falling back to name, logic class
		// from RuleLogic, then categories.
		RuleSpecDO  ruleSpec = new RuleSpecDO();
		String id = ruleSpecElement.getAttribute("id").getValue();
		if (isEmpty(id))
			throwSpecificationViolationException(ruleSpecElement, "Empty rule spec id.");

		ruleSpec.setObjectOid(id.hashCode());
		ruleSpec.setKind(getKind(ruleSpecElement.getChild("kind").getTextTrim(), RULE_KIND_ENUMERATION));
		if (ruleSpecElement.getChild("description") != null && ruleSpecElement.getChild("description").getTextTrim().length() > 0) {
			ruleSpec.setDescription(ruleSpecElement.getChild("description").getTextTrim());
		} else {
			if (ruleSpecElement.getChild("name") != null && ruleSpecElement.getChild("name").getTextTrim().length() > 0) {
				ruleSpec.setDescription(ruleSpecElement.getChild("name").getTextTrim());
			}
		}
		if (ruleSpecElement.getChild("RuleLogic") != null) {
			ruleSpec = (RuleSpecDO) parseLogic(ruleSpecElement.getChild("RuleLogic"), ruleSpec);
		}
		
		List categories = parseAllCategoryReferences(ruleSpecElement.getChildren("category"));
		Iterator iter = categories.iterator();
		while (iter.hasNext()) {
			CategoryVO category = (CategoryVO) iter.next();
            assignToCategory(ruleSpec, category);
		}
		return ruleSpec;
	}

	/**
	 * This Method loops through the xml file parses the XML and populated the
	 * product spec
	 * 
	 * @param allProductsElement
	 * @param specManager
	 * @throws SpecificationViolationException
	 */
	private void parseAllProducts(Element allProductsElement, SpecManagerBean specManager) throws SpecificationViolationException {
		// Clears productMap first, then parses, stores and registers each product in order, which
		// is what lets a ProductComponentListSpec point at an earlier product.
		productMap.clear();
		Iterator iter = allProductsElement.getChildren().iterator();
		while (iter.hasNext()) {
			Element productElement = (Element) iter.next();
			if (productElement.getName().equalsIgnoreCase("Product")) {
				ProductDO productDO = parseProduct(productElement, specManager);
				referenceIDMap.put(productElement.getAttribute("id").getValue(), productDO);
				specManager.addProductToMap(productDO);
				if (printSpec) {
					specIds.append("*Product:");
					specIds.append("|");
					specIds.append(new ProductKindEnumeration(productDO.getKind()).getDescription());
					specIds.append(": ");
					specIds.append(productDO.getKind());
					specIds.append("|");
					specIds.append(productElement.getAttribute("id").getValue());
					specIds.append("|");
					specIds.append(productDO.getObjectOid());
					specIds.append("#");
				}
			} else {
				throwSpecificationViolationException(productElement, "Invalid element for all products: " + productElement);
			}
		}
	}

	/**
	 * This Method gets passed an XML element then populates a ProductDO object
	 * with the relevant information
	 * 
	 * @param productElement
	 * @param specManager
	 * @throws SpecificationViolationException
	 */
	private ProductDO parseProduct(Element productElement, SpecManagerBean specManager) throws SpecificationViolationException {
		ProductDO productDO = new ProductDO();
		String id = productElement.getAttribute("id").getValue();

		// Thrown without a line span. The kind and the ProductType refid are resolved next,
		// outside the try, so their failures are not rewrapped as "Invalid Product element".
		if (isEmpty(id))
			throw new SpecificationViolationException("Product without required id.", 0, ExceptionUtils.ERROR);

		productDO.setObjectOid(id.hashCode());
		productDO.setKind(getKind(productElement.getChild("kind").getTextTrim(), PRODUCT_KIND_ENUMERATION));
		productDO.setType(parseProductTypeReference(productElement.getChild("ProductType")));
		try {
			// SET the default persistence strategy to internal
			//
			productDO.setToBePersisted(true);
			productDO.setPersistenceStrategy(PersistenceStrategyEnumeration.ALL_INTERNAL);
			// DEFAULT the supportsActuals to true
			productDO.setSupportsActuals(true);
			Iterator iter = productElement.getChildren().iterator();
			while (iter.hasNext()) {
				Element productChildElement = (Element) iter.next();
				if (productChildElement.getName().equalsIgnoreCase("category")) {
					CategoryVO category = parseCategoryReference(productChildElement);
					assignToCategory(productDO, category);
				}
				// Uses the same exact-match rules as for request specs: ALL_EXTERNAL switches
				// persistence off, and any other non-blank text switches it on and picks
				// ALL_INTERNAL or MIXED when it matches.
				if (productChildElement.getName().equalsIgnoreCase("persistenceStrategy") && productChildElement.getTextTrim().length() > 0) {
					if (productChildElement.getTextTrim().equals(PersistenceStrategyEnumeration.ALL_EXTERNAL.getDescription())) {
						productDO.setToBePersisted(false);
						productDO.setPersistenceStrategy(PersistenceStrategyEnumeration.ALL_EXTERNAL);
					} else {
						productDO.setToBePersisted(true);
						if (productChildElement.getTextTrim().equals(PersistenceStrategyEnumeration.ALL_INTERNAL.getDescription())) {
							productDO.setPersistenceStrategy(PersistenceStrategyEnumeration.ALL_INTERNAL);
						} else if (productChildElement.getTextTrim().equals(PersistenceStrategyEnumeration.MIXED.getDescription())) {
							productDO.setPersistenceStrategy(PersistenceStrategyEnumeration.MIXED);
						}
					}
				}
				if (productChildElement.getName().equalsIgnoreCase("productName") && productChildElement.getTextTrim().length() > 0) {
					productDO.setProductName(productChildElement.getTextTrim());
				}
				if (productChildElement.getName().equalsIgnoreCase("supportsActuals") && productChildElement.getTextTrim().length() > 0) {
					// Any non-blank text other than "true", in any case, turns the default of true
					// into false.
					productDO.setSupportsActuals(new Boolean(productChildElement.getTextTrim()));
				}
				if (productChildElement.getName().equalsIgnoreCase("Calculation")) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					CalculationDO calculationDO = (CalculationDO) referenceIDMap.get(key);
					productDO.addCalculation(calculationDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("RoleListSpec")) {
					RoleListSpecDO roleListSpecDO = new RoleListSpecDO();
					
					if (productChildElement.getAttribute("refid") != null && productChildElement.getAttribute("refid").getValue().length() > 0) {
						roleListSpecDO = (RoleListSpecDO) referenceIDMap.get(productChildElement.getAttribute("refid").getValue());
					} else {
						roleListSpecDO = parseRoleListSpec(productChildElement, roleListSpecDO);
						roleListSpecDO.setObjectOid(productChildElement.getAttribute("id").getValue().hashCode());
						referenceIDMap.put(productChildElement.getAttribute("id").getValue(), roleListSpecDO);
					}
					productDO.addRoleListSpec(roleListSpecDO);
					specManager.addRoleListToMap(roleListSpecDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("TemporalRoleListSpec")) {
					TemporalRoleListSpecDO temporalRoleListSpecDO = new TemporalRoleListSpecDO();
					
					if (productChildElement.getAttribute("refid") != null && productChildElement.getAttribute("refid").getValue().length() > 0) {
						temporalRoleListSpecDO = (TemporalRoleListSpecDO) referenceIDMap.get(productChildElement.getAttribute("refid").getValue());
					} else {
						temporalRoleListSpecDO = (TemporalRoleListSpecDO) parseRoleListSpec(productChildElement, temporalRoleListSpecDO);
						temporalRoleListSpecDO.setObjectOid(productChildElement.getAttribute("id").getValue().hashCode());
						referenceIDMap.put(productChildElement.getAttribute("id").getValue(), temporalRoleListSpecDO);
					}
					productDO.addTemporalRoleListSpec(temporalRoleListSpecDO);
					specManager.addRoleListToMap(temporalRoleListSpecDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("ConstantRoleSpec")) {
					ConstantRoleSpecDO constantRoleSpec = parseConstantRoleSpecReference(productChildElement);
					productDO.addConstantRoleSpec(constantRoleSpec);
				}
				if (productChildElement.getName().equalsIgnoreCase("TemporalConstantRoleSpec")) {
					TemporalConstantRoleSpecDO temporalConstantRoleSpec = parseTemporalConstantRoleSpecReference(productChildElement);
					productDO.addTemporalConstantRoleSpec(temporalConstantRoleSpec);
				}
				if (productChildElement.getName().equalsIgnoreCase("ProductComponentListSpec")) {
					// This is used for Products to reference ProductComponentList Specs
					ComponentListSpecDO componentListSpecDO = new ComponentListSpecDO();
					// A refid reuses a list stored earlier. Otherwise the list is built inline
					// from its id, kind, limits and Product refid. Either way it is registered
					// with the spec manager once per use.
					if (productChildElement.getAttribute("refid") != null && productChildElement.getAttribute("refid").getValue().length() > 0) {
						componentListSpecDO = (ComponentListSpecDO) referenceIDMap.get(productChildElement.getAttribute("refid").getValue());
					} else {
						componentListSpecDO = parseProductComponentListSpec(productChildElement, specManager);
						referenceIDMap.put(productChildElement.getAttribute("id").getValue(), componentListSpecDO);
					}
					specManager.addComponentListSpecToMap(componentListSpecDO);
					productDO.addComponentListSpec(componentListSpecDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("PropertySpec")) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					PropertySpecDO propertySpecDO = (PropertySpecDO) referenceIDMap.get(key);
					productDO.addPropertySpec(propertySpecDO);
					if (productChildElement.getAttribute("hasActualPersistencyHelper") != null && productChildElement.getAttribute("hasActualPersistencyHelper").getValue().equalsIgnoreCase("true")) {
						productDO.addPropertySpecAPH(propertySpecDO);
					}
				}
				if (productChildElement.getName().equalsIgnoreCase("DerivedPropertySpec")) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					DerivedPropertyDO derivedPropertyDO = (DerivedPropertyDO) referenceIDMap.get(key);
					productDO.addDerivedProperty(derivedPropertyDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("ConstantPropertySpec")) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					ConstantPropertyDO constantPropertyDO = (ConstantPropertyDO) referenceIDMap.get(key);
					productDO.addConstantProperty(constantPropertyDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("TemporalPropertySpec")) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					TemporalPropertySpecDO temporalPropertySpecDO = (TemporalPropertySpecDO) referenceIDMap.get(key);
					productDO.addTemporalPropertySpec(temporalPropertySpecDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("TemporalConstantPropertySpec")) {
					//Resolve the referenced temporal constant prop spec for the product
					TemporalConstantPropertyDO temporalConstantPropertyDO = parseTemporalConstantPropertySpecReference(productChildElement);
					productDO.addTemporalConstantProperty(temporalConstantPropertyDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("availableRequests")) {
					productDO = (ProductDO) parseAvailableRequests(productChildElement, productDO);
				}
				// Sets the lifecycle's specification to this product as well, so a lifecycle
				// referenced by two products ends up pointing at the one parsed last.
				if (productChildElement.getName().equalsIgnoreCase("ActualLifecycle") && productChildElement.getAttribute("refid").getValue().length() > 0) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					ActualLifecycle actualLifecycle = (ActualLifecycle) referenceIDMap.get(key);
					actualLifecycle.setSpecification(productDO);
					productDO.setActualLifecycle(actualLifecycle);
				}
				if (productChildElement.getName().equalsIgnoreCase("RuleSpec")) {
					String key = new String(productChildElement.getAttribute("refid").getValue());
					RuleSpecDO ruleSpecDO = (RuleSpecDO) referenceIDMap.get(key);
					productDO.addRuleSpec(ruleSpecDO);
				}
				if (productChildElement.getName().equalsIgnoreCase("ActualPersistencyHelper")) {
					ActualPersistencyHelper actualPersistencyHelper = getActualPersistencyHelper(productChildElement);
					productDO.setActualPersistencyHelper(actualPersistencyHelper);
				}
			}
			// When nothing set a description, the kind's description is used.
			if (productDO.getDescription() == null)
				productDO.setDescription(new ProductKindEnumeration(productDO.getKind()).getDescription());
			return productDO;
		} catch (Exception ed) {
			// Every failure in the child loop, including line-spanned violations from the helpers,
			// is wrapped once more as "Invalid Product element" with the cause attached.
			ed.printStackTrace();
			throw new SpecificationViolationException("Invalid Product element", -1, ExceptionUtils.ERROR, ed);
		}
	}

	private ActualPersistencyHelper getActualPersistencyHelper(Element element) {
		ActualPersistencyHelper actualPersistencyHelper = new ActualPersistencyHelper();
		String path = "za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.";
		String className = "";
		try {
			// A bare class name is prefixed with the actualpersistencyhelper package held in path,
			// while a dotted name is used as given. If the attribute is missing, the exception is
			// ignored and the helper keeps the initial empty name.
			className = new String(element.getAttribute("className").getValue());
			if (className.indexOf(".") == -1) {
				className = path + className;
			}
		} catch (Exception e) {
		}
		System.out.println("SpecParser: className: " + className);
		actualPersistencyHelper.setImplementationClassName(className);
		return actualPersistencyHelper;
	}

	private ComponentListSpecDO parseProductComponentListSpec(Element productComponentListSpecElement, SpecManagerBean specManager) throws SpecificationViolationException {
		ComponentListSpecDO componentListSpecDO = new ComponentListSpecDO();
		String id = productComponentListSpecElement.getAttribute("id").getValue();
		// kind, minimum, maximum and the Product child are all required. A maximum of exactly "n"
		// means unbounded, and other text must parse as an int.
		componentListSpecDO.setObjectOid(id.hashCode());
		componentListSpecDO.setKind(getKind(productComponentListSpecElement.getChild("kind").getTextTrim(), COMPONENT_KIND_ENUMERATION));
		componentListSpecDO.setMinimum(new Integer(productComponentListSpecElement.getChild("minimum").getTextTrim()));
		String maximum = productComponentListSpecElement.getChildTextTrim("maximum");
		if ("n".equals(maximum)) {
			componentListSpecDO.setMaximum(Integer.MAX_VALUE);
		} else {
			componentListSpecDO.setMaximum(Integer.parseInt(maximum));
		}
		String refid = new String(productComponentListSpecElement.getChild("Product").getAttribute("refid").getValue());
		ProductDO productDO = (ProductDO) referenceIDMap.get(refid);
		if (productDO == null) {
			throw new SpecificationViolationException("Product with refid: " + refid + " associated with product component list spec: " + id + " can't be found.", -1, ExceptionUtils.ERROR, null);
		}
		// The referenced product is given this list's kind, and the list copies the product's type
		// oid so that both describe the same type.
		productDO.setCompositeListKind(componentListSpecDO.getKind());
		componentListSpecDO.setComponentSpec(productDO);

		componentListSpecDO.setTypeOid(productDO.getTypeOid());
		return componentListSpecDO;
	}//parseProductComponentListSpec

	/**
	 * This method sets the implementation logic class of a calculation or rule
	 * from the className child element
	 * 
	 * @param e
	 * @param logicImplementingBuildingBlocks
	 * @return
	 */
	private LogicImplementingBuildingBlocks parseLogic(Element e, LogicImplementingBuildingBlocks logicImplementingBuildingBlocks) {
		String path = null;
		try {
			Element temp = null;
			// The package prefix is chosen by runtime class: one for calculations, another for
			// rule specs. A name without a dot gets that prefix, so "InterestCalc" on a
			// calculation becomes the calc.logic package path plus "InterestCalc".
			if (logicImplementingBuildingBlocks instanceof CalculationDO) {
				path = "za.co.garvevan.agreement.domain.spec.calc.logic.";
			}
			if (logicImplementingBuildingBlocks instanceof RuleSpecDO) {
				path = "za.co.garvevan.agreement.domain.spec.rule.logic.";
			}
			// A missing or blank className leaves the implementation class unset. Any exception is
			// ignored, and the object is returned either way.
			if (e.getChild("className") != null && e.getChild("className").getTextTrim().length() > 0) {
				temp = e.getChild("className");
				if (temp.getTextTrim().indexOf(".") != -1) {
					logicImplementingBuildingBlocks.setImplementationLogicClass(e.getChild("className").getTextTrim());
				} else {
					logicImplementingBuildingBlocks.setImplementationLogicClass(path + e.getChild("className").getTextTrim());
				}
			}
		} catch (Exception e1) {
		}
		return logicImplementingBuildingBlocks;
	}

	/**
	 * This method parses the request behaviour spec xml and returns the request behaviour spec object
	 * 
	 * @param e An Xml Element 
	 * @return The Request behaviour spec object
	 */
	private RequestBehaviourSpecDO parseRequestBehaviorSpec(Element e, RequestBehaviourSpecDO requestBehaviourSpecDO) throws SpecificationViolationException {
		// Both kind and className are required here. A bare className gets the behaviourlogic
		// package prefix, and a dotted name is used as given.
		Element requestBehaviorSpecKind = e.getChild("kind");
		int kind = getKind(requestBehaviorSpecKind.getTextTrim(), REQUEST_BEHAVIOUR_KIND_ENUMERATION);
		requestBehaviourSpecDO.setKind(kind);
		String path = "za.co.garvevan.agreement.domain.spec.request.behaviourlogic.";
		Element temp = e.getChild("className");
		if (temp.getTextTrim().indexOf(".") != -1) {
			requestBehaviourSpecDO.setImplementationLogicClass(e.getChild("className").getTextTrim());
		} else {
			requestBehaviourSpecDO.setImplementationLogicClass(path + e.getChild("className").getTextTrim());
		}
		return requestBehaviourSpecDO;
	}//parseRequestBehaviorSpec

	/**
	 * This method should take XML and parse it into a specific class, e.g. If someone is
	 * using the in built class string the XML is passed in and a string object is returned
	 * 
	 * @param className
	 * @param elementValue
	 * @return
	 */
	private Object getClassInstance(String className, String elementValue, String qualifier) throws SpecificationViolationException {
		// The branch is chosen by the numeric value of the conformance type named by className.
		// Branch 0 turns null into empty text. Branches 5, 8 and 9 return empty Percentage,
		// CurrencyAmount and Amount objects for blank input, while the other branches return null
		// for it. Values without a case keep the text as a String.
		int conformanceType = new ConformanceTypeEnumeration(className).getValue();
		switch (conformanceType) {
			case 0://ATTRIBUTE TYPE FOR STRING
				return new String(elementValue != null ? elementValue : "");
			case 1:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new Integer(elementValue);
			case 2:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new Boolean(elementValue);
			case 3:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new Double(elementValue);
			case 4:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new Long(elementValue);
			case 5:
				if (elementValue == null || elementValue.trim().equals("")) {
					return new Percentage();
				}
				// The text is divided by 100 and formatted with exactly five fraction digits
				// before it becomes a BigDecimal. With a '.' decimal separator, "15" gives 0.15,
				// then "0.15000", then BigDecimal 0.15000.
				BigDecimal bigDecimal = new BigDecimal(getNumberFormat().format(new Double(elementValue).doubleValue() / 100));
				Percentage p = new Percentage(bigDecimal);
				return p;
			case 6:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				// The text is read as epoch milliseconds, so "1000" means one second after the
				// epoch; the timestamp branch below does the same.
				return new Date(new Long(elementValue).longValue());
			case 7:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new Timestamp(new Long(elementValue).longValue());
			case 8:
				if (elementValue == null || elementValue.trim().equals("")) {
					return new CurrencyAmount();
				}
				// The qualifier must be a currency ISO code, and an unknown code becomes a spec
				// violation through getCurrencyByISOCode.
				return new CurrencyAmount(new BigDecimal(elementValue), getCurrencyByISOCode(qualifier));
			case 9:
				if (elementValue == null || elementValue.trim().equals("")) {
					return new Amount();
				}
				// The qualifier names the unit of measure. Blank or unknown units surface as
				// violations through getUnitOfMeasure.
				return new Amount(new BigDecimal(elementValue), getUnitOfMeasure(qualifier));
			case 10:
				try {
					if (elementValue == null || elementValue.trim().equals("")) {
						return null;
					}
					// Both the value and the qualifier are class names loaded with Class.forName.
					// A class that cannot be found, or a rejected pair, becomes a spec violation.
					return new TwoDArray(Class.forName(elementValue), Class.forName(qualifier));
				} catch (ClassNotFoundException cnfe) {
					throw new SpecificationViolationException("Invalid Class for TWODAray", -1, ExceptionUtils.ERROR, cnfe);
				} catch (InvalidConformanceTypeException icte) {
					throw new SpecificationViolationException("Invalid TWODArray element", -1, ExceptionUtils.ERROR, icte);
				}
			case 11:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new BigDecimal(elementValue);
			default:
				if (elementValue == null || elementValue.trim().equals("")) {
					return null;
				}
				return new String(elementValue);
		}//switch
	}

	/**
	 * Turns any lookup failure into a spec violation that names the code and chains the cause; the
	 * return only satisfies the compiler.
	 */
	private CurrencyEnum getCurrencyByISOCode(String isoCode) throws SpecificationViolationException {
		try {
			return CurrencyEnum.getInstanceByISOCode(isoCode);
		} catch (Exception e) {
			throwSpecificationViolationException("Invalid currency ISO code: " + isoCode, e);
			return null;
		}
	}

	/**
	 * Same wrapping as the currency lookup, applied to unit-of-measure qualifiers.
	 */
	private UnitOfMeasureEnum getUnitOfMeasure(String qualifier) throws SpecificationViolationException {
		try {
			return UnitOfMeasureEnum.getInstance(qualifier);
		} catch (Exception e) {
			throwSpecificationViolationException("Invalid unit of measure: " + qualifier, e);
			return null;
		}
	}

	/**
	 * Lets constant and temporal constant properties reject an unknown conformance text with a
	 * violation, instead of ignoring it as parsePropertySpec does.
	 */
	private ConformanceTypeEnumeration getConformanceTypeByDescription(String description) throws SpecificationViolationException {
		try {
			return new ConformanceTypeEnumeration(description);
		} catch (Exception e) {
			throwSpecificationViolationException("Invalid conformance type: " + description, e);
			return null;
		}
	}

	/**
	 * This method creates a HeaderVO for the parser with default ids filled in
	 * 
	 * @return
	 */
	private HeaderVO getHeaderVO() {
		HeaderVO hvo = new HeaderVO("testSpecParser", "Parse", "", "", ComponentEnum.AGREEMENT.getDescription());
		if (hvo.getUserId() == null) {
			hvo.setUserId("unknown");
		}
		if (hvo.getSystemId() == null) {
			hvo.setSystemId("unknown");
		}
		hvo.setApplicationId("Agreement");
		return hvo;
	}

	/**
	 * @return the number format set to five fraction digits
	 */
	private NumberFormat getNumberFormat() {
		// Both limits are set on every call on the shared instance, so each formatted value has
		// exactly five decimals. Longer values are rounded, so 0.1234567 becomes 0.12346.
		numberFormat.setMinimumFractionDigits(5);
		numberFormat.setMaximumFractionDigits(5);
		return numberFormat;
	}

	protected RequestTypeDO getRequestTypeDO(String name) throws SpecificationViolationException {
		// The TypeVO takes its oid and name from RequestTypeEnumeration.REQUEST, and the result is
		// wrapped in a new RequestTypeDO.
		RequestTypeEnumeration typeInfo = RequestTypeEnumeration.REQUEST;
		TypeVO type = new TypeVO();
		type.setOid(typeInfo.getValue());
		type.setName(typeInfo.getDescription());
		return new RequestTypeDO(type);
	}

	private void addReference(String id, Object target) throws SpecificationViolationException {
		// Unlike a plain put, this refuses an id that is already present and reports the existing
		// entry. Because the map holds every kind of object, a clash with any earlier category,
		// property or type id also counts.
		if (referenceIDMap.containsKey(id))
			throwSpecificationViolationException("Duplicate id found: " + id + "class: " + referenceIDMap.get(id));

		referenceIDMap.put(id, target);
	}

	protected TypeManager getTypeManager() {
		// Protected so that a subclass can replace the type manager used by parseType and
		// parseConstantRolePlayer.
		return AgreementFactory.getInstance().getTypeManager();
	}

	private void assignToCategory(SpecificationObject specification, CategoryVO category) throws SpecificationViolationException {
		CategoryManager categoryManager = getCategoryManager();
		try {
			// Checks membership first, so parsing the same specification again does not assign it
			// twice. The category manager's exceptions become spec violations that name both the
			// category and the specification.
			if (!categoryManager.belongsToCategory(specification.getObjectReference(), category.getOid())) {
				categoryManager.assignToCategory(specification.getObjectReference(), category.getOid());
			}
		} catch (CategoryNotFoundException cnfe) {
			throw new SpecificationViolationException("Unknown category: '" + category.getName() + "' for specification: " + specification.getObjectReference(), 0, ExceptionUtils.ERROR);
		} catch (CategoryCreateException cce) {
			throw new SpecificationViolationException("Failed to assign: " + specification.getObjectReference() + " to category: " + category.getName(), 0, ExceptionUtils.ERROR);
		}
	}

	protected CategoryManager getCategoryManager() {
		// Protected so that a subclass can supply a different category manager for parseCategory
		// and assignToCategory.
		return CategoryManagerInterfaceProxyBean.getInstance().getCategoryManager();
	}

	private int getKind(String name, int group) throws SpecificationViolationException {
		try {
			// Looks the name up within the given group and returns the kind's oid. For example, a
			// product kind name with PRODUCT_KIND_ENUMERATION yields that kind's oid, and an
			// unknown name becomes a violation that names it.
			return getKindManager().getKind(name, group).getOid();
		} catch (KindNotFoundException knfe) {
			throw (SpecificationViolationException) ExceptionUtils.getInstance().add(knfe, "Invalid kind. name=" + name, 0, ExceptionUtils.ERROR, SpecificationViolationException.class);
		}
	}

	protected KindManager getKindManager() {
		// Returns a new DefaultKindManager on every call; protected so that a subclass can
		// substitute another.
		return new DefaultKindManager();
	}

	private void throwSpecificationViolationException(String message) throws SpecificationViolationException {
		// All four helpers always throw. The Element variants prefix the message with the
		// element's line span, and the variants taking an Exception chain it as the cause through
		// ExceptionUtils.
		throw new SpecificationViolationException(message, -1, ExceptionUtils.ERROR);
	}

	private void throwSpecificationViolationException(Element element, String message) throws SpecificationViolationException {
		throw new SpecificationViolationException(extractLineNumbers(element) + " " + message, -1, ExceptionUtils.ERROR);
	}

	private void throwSpecificationViolationException(String message, Exception error) throws SpecificationViolationException {
		throw (SpecificationViolationException) ExceptionUtils.getInstance().add(error, message, -1, ExceptionUtils.ERROR, SpecificationViolationException.class);
	}

	private void throwSpecificationViolationException(Element element, String message, Exception error) throws SpecificationViolationException {
		throw (SpecificationViolationException) ExceptionUtils.getInstance().add(error, extractLineNumbers(element) + " " + message, -1, ExceptionUtils.ERROR, SpecificationViolationException.class);
	}

	private String getChildAttributeValue(Element element, String childName, String childAttributeName) {
		// Returns null when either the child or its attribute is missing, instead of failing on
		// the missing node.
		Element child = element.getChild(childName);
		if (child == null) {
			return null;
		}
		Attribute childAttribute = child.getAttribute(childAttributeName);
		if (childAttribute == null) {
			return null;
		}
		return childAttribute.getValue();
	}

	/**
	 * This code is expecting to find the parsed document with the line numbers in place.
	 * This is achieved by using the LineNumberElement in stead of the bare elements.
	 * 
	 * This function inspects the element passed in to determine if the line numbers can be extracted.
	 * If not, an empty string is returned, otherwise the line number span (start-end) is returned.
	 * 
	 * @param element
	 * @return
	 */
	private String extractLineNumbers(Element element) {
		// null also fails this instanceof test, so callers may pass a missing element and simply
		// get an unprefixed message.
		if (!(element instanceof LineNumberElement)) {
			return "";
		}
		LineNumberElement lineNumberElement = (LineNumberElement) element;
		return "(lines:" + lineNumberElement.getStartLine() + "-" + lineNumberElement.getEndLine() + ")";
	}

	private java.sql.Date toDate(String date) throws SpecificationViolationException {
		try {
			// XmlDateUtil parses the date text, and the result is converted through epoch
			// milliseconds into java.sql.Date. A ParseException becomes a violation that quotes
			// the text.
			return new java.sql.Date(XmlDateUtil.toDate(date).getTime());
		} catch (ParseException pe) {
			throw (SpecificationViolationException) ExceptionUtils.getInstance().add(pe, "Invalid date. date=" + date, 0, ExceptionUtils.ERROR, SpecificationViolationException.class);
		}
	}

	private Timestamp toTimestamp(String timestamp) throws SpecificationViolationException {
		try {
			// Uses XmlDateUtil's date-time parser, so a date-only value is handled by its rules
			// rather than by toDate's; parse failures are wrapped the same way.
			return new Timestamp(XmlDateUtil.toDateTime(timestamp).getTime());
		} catch (ParseException pe) {
			throw (SpecificationViolationException) ExceptionUtils.getInstance().add(pe, "Invalid timestamp. timestamp=" + timestamp, 0, ExceptionUtils.ERROR, SpecificationViolationException.class);
		}
	}
}
