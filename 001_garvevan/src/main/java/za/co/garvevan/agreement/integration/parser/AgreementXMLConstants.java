/*
 * Gathers the XML element and attribute names used by the agreement parser package into one place.
 * It holds string constants only, with no behaviour. The groups cover the agreement specification,
 * properties, roles, and the inquiry response and error fields. Because these are interface
 * fields, every value is implicitly public static final, so a class that implements the interface
 * can use them without a prefix. Several constants share a string, so they compare equal and
 * editing one does not change the others.
 */
package za.co.garvevan.agreement.integration.parser;

public interface AgreementXMLConstants {

	public static final String CATEGORIES = "categories";
	 /** Start Date field name. */
    public static final String START_DATE = "startDate";
    /**
     * XML names are case-sensitive, so the capital E in "EndDate" must match the document exactly;
     * a lookup for "endDate" would not find it.
     */
    public static final String END_DATE = "EndDate";
    public static final String AGREEMENT_ID = "id";
    public static final String CATEGORY_ID = "externalRefid";
    public static final String OBJECT_ID = "objectId";
    
	/**
	 * "AgreementSpecification" and "Name" start with capitals while "kind" and "type" do not, so
	 * each value must be kept exactly as written.
	 */
	public static final String AGREEMENT_SPEC = "AgreementSpecification";
	public static final String AGREEMENT_SPEC_NAME = "Name";
	public static final String AGREEMENT_SPEC_KIND = "kind";
	public static final String AGREEMENT_SPEC_TYPE = "type";
	
	/**
	 * PROPERTY_KIND, PROPERTY_IN_VALUE and PROPERTY_FORCED_VALUE hold the same strings as KIND,
	 * VALUE and FORCED_VALUE further down.
	 */
	public static final String PROPERTY_VALUE = "Value";
	public static final String PROPERTY_SPEC = "PropertySpec";
	public static final String PROPERTY_KIND = "kind";
	public static final String PROPERTY_IN_VALUE = "inValue";
	public static final String PROPERTY_FORCED_VALUE = "forcedValue";
	public static final String PROPERTY_TYPE = "Type";
	public static final String PROPERTY_DO = "PropertyDO";

	/**
	 * ROLE_KIND is "kind" like KIND, and ROLE_ID and ROLE_DESCRIPTION hold the same strings as
	 * AGREEMENT_ID ("id") and DESCRIPTION ("description").
	 */
	public static final String ROLE_LIST = "RoleList";
	public static final String ROLE = "Role";
	public static final String ROLE_KIND = "kind";
	public static final String ROLE_PLAYER = "RolePlayer";
	public static final String ROLE_DESCRIPTION = "description";
	public static final String ROLE_ID = "id";
	public static final String ALL_ROLES = "allRoles";
	public static final String AGREEMENT_ROLE_DO = "AgreementRoleDO";
	
	public static final String DEFAULT = "Default";
    public static final String DEFAULT_CURRENCY = "DefaultCurrency";
    public static final String COMMAND = "COMMAND";
    public static final String INQUIRY_AGREEMENT_RESPONCE = "InquiryAgreementResponse";
    public static final String CONTRACT_NUMBER = "contractNumber";
    public static final String EFFECTIVE_DATE = "effectiveDate";
    public static final String RETURNED_AGREEMENT_DO = "returnedAgreementDO";
    public static final String AGREEMENT_DO = "AgreementDO";
    public static final String KIND = "kind";
    public static final String DESCRIPTION = "description";
    public static final String CAN_BE_COMPONENT = "canBeComponent";
    public static final String PRODUCT_NAME = "productName";
    public static final String EXTERNAL_REFERANCE = "externalReference";
    public static final String COMPONENT_ID = "componentId";
    public static final String TYPE = "type";
    /**
     * Holds "AgreementRoleDO", the same string as AGREEMENT_ROLE_DO, so the two are
     * interchangeable in any comparison.
     */
    public static final String AGREEMENT_ROLE_ID = "AgreementRoleDO";
    public static final String ROLE_PLAYER_REF = "rolePlayerRef";
    public static final String ALL_PROPERTIES = "allProperties";
    public static final String ALL_RULE_RESULTS = "allRuleResults";
    /**
     * VALUE through FORCED_VALUE_QUALIFIER pair each value name with a matching "Qualifier" name.
     */
    public static final String VALUE = "inValue";
    public static final String VALUE_QUALIFIER = "inValueQualifier";
    public static final String FORCED_VALUE = "forcedValue";
    public static final String FORCED_VALUE_QUALIFIER = "forcedValueQualifier";
    public static final String DEFAULT_UNIT = "DefaultUnit";
    public static final String STATUS = "status";
    public static final String STATUS_DATE = "statusDate";
    public static final String CRF_ACTION_GROUP = "CrfActionGroup";
    public static final String ERROR_INFO = "ErrorInfo";
    public static final String ERROR_MESSAGE_TYPE = "errorMessageType";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_MESSAGE_TEXT = "errorMessageText";
    public static final String ERROR_STATE = "errorState";
    public static final String SUBSTATUS = "substatus";
    public static final String ALL_COMPONENTS = "allComponents";

	
}//end AgreementXMLConstants
