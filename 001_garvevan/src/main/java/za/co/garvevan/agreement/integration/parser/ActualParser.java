/*
 * Reads XML replies that describe an agreement and copies their contents onto an existing
 * AgreementDO, including its components, roles and properties. Each public entry point first
 * builds a JDOM document through buildDocument. parseAgreement walks the CrfActionGroup and
 * COMMAND children of the root, and any ErrorInfo that has content becomes an exception. The
 * agreement path runs through COMMAND, InquiryAgreementResponse, returnedAgreementDO and
 * AgreementDO into parseAgreementDOElements, which recurses for components and passes role and
 * property blocks to parseRoles and parseProperty. Property text is converted according to the
 * conformance type of its specification, and mandatory properties are checked when each
 * AgreementDO block ends.
 */
package za.co.garvevan.agreement.integration.parser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ExceptionCodeEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementVersionDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.helper.TypeHelper;
import za.co.garvevan.agreement.domain.spec.ActualLifecycle;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.UnitOfMeasureEnum;
import za.co.garvevan.common.flyweight.FlyWeightException;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;

public class ActualParser {
	
	private Map roleListPool = new HashMap();
	private CurrencyEnum defaultCurrency = null;
	private LocalServiceLocator localServiceLocator = LocalServiceLocator.singleton();
		
	/**
	 * The agreement is changed in place and then returned. Its specification, lifecycle, role
	 * lists and component lists are read while the reply is applied, so it must already be set up
	 * from its product specification.
	 */
	public AgreementDO parseAgreement(InputStream in,AgreementDO agreement) throws OnlyActualNotFoundException, 
																			CardinalityViolationException,
																			SpecificationViolationException
	{		
		
		Document doc = buildDocument(in);
		
		// does the parsing for the given xml
		parse(doc,agreement);
		return agreement;	
		
	}
	
	/**
	 * Follows a fixed path from the root to AgreementDO/kind and returns the trimmed text without
	 * converting it. CrfActionGroup and every element on that path must be present. Errors in the
	 * action group are raised first, so an error reply never returns a kind.
	 */
	public String parseForProductKind(InputStream in)
	throws OnlyActualNotFoundException, SystemException
	{
		Document doc = buildDocument(in);
		
		Element root = doc.getRootElement();
		
		Element actionGroup = root.getChild("CrfActionGroup");
		parseCrfActionGroup(actionGroup);
		
		Element command = root.getChild("COMMAND");
		Element indResponse = command.getChild("InquiryAgreementResponse");
		Element returnedAgreement = indResponse.getChild("returnedAgreementDO");
		Element agreement = returnedAgreement.getChild("AgreementDO");
		
		String productKind = agreement.getChild("kind").getTextTrim();
		
		return productKind;	
	}
	
	/**
	 * Checks only the first ErrorInfo under CrfActionGroup and, unlike parseCrfActionGroup, does
	 * not require it to have content. A reply with no action group, or an ErrorInfo with neither
	 * errorCode nor errorMessageText, returns normally.
	 */
	public void parseForError(InputStream in)
	throws OnlyActualNotFoundException, SystemException
	{
		Document doc = buildDocument(in);
		
		Element root = doc.getRootElement();
		
		Element actionGroup = root.getChild("CrfActionGroup");
		if (actionGroup != null)
		{
			Element errorInfo  = actionGroup.getChild("ErrorInfo");
			if (errorInfo != null)
			{
				handleErrorInfo(errorInfo);	
			}
		}
	}

	/**
	 * createSAXBuilder is protected, so a subclass can supply a differently configured builder
	 * here. ExceptionUtils wraps any failure from building or parsing, such as malformed XML or a
	 * failing stream, into a SystemException with code -1. This method does not close the stream.
	 */
	protected Document buildDocument(InputStream in) throws SystemException {
		Document doc;
		
		try
		{
		// creates a builder
		SAXBuilder saxBuilder = createSAXBuilder();
		
		// creates a jdom pojo that represents the set of xml  
		// and populates with the parsed xml
		doc = (Document)saxBuilder.build(in);
		}
		catch (Exception e)
		{
			throw (SystemException)ExceptionUtils.getInstance().add
				(
					e,
					"Errors occur parsing the XML file.",	
					-1,
					ExceptionUtils.ERROR, 
					SystemException.class
				);
		}
		return doc;
	}

	/**
	 * The SAXBuilder that wraps the parser.
	 * @return SAXBuilder
	 */
	protected SAXBuilder createSAXBuilder() {
		SAXBuilder saxBuilder = new SAXBuilder();
		// With validation off, the builder checks only that the XML is well formed and does not
		// validate it against a DTD.
		saxBuilder.setValidation(false);
		// external entities are never resolved
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return saxBuilder;
	}

	private void parse(Document doc,AgreementDO agreement) throws OnlyActualNotFoundException,CardinalityViolationException,SystemException,SpecificationViolationException
	{	
		Element root = doc.getRootElement();

		//Attributes
		 List atts = root.getAttributes();
		 // The attribute iterator is created but never read.
		 Iterator attributeIterator = atts.iterator();
			
		 
		 //parsing internal elements
		
		 List children = root.getChildren();
		 Iterator childrenIterator = children.iterator();
		 
		 // Children are handled in document order, and names are compared ignoring case. An action
		 // group placed before COMMAND therefore raises its error before the agreement is touched.
		 // Children with other names are ignored.
		 while (childrenIterator.hasNext())
		 {
		 	Element e = (Element) childrenIterator.next();
		 	
		 	if (e.getName().equalsIgnoreCase("CrfActionGroup"))
		 	{
		 		parseCrfActionGroup(e);
		 	} 
		 	else if (e.getName().equalsIgnoreCase("COMMAND"))
		 	{
		 		parseCommand(e,agreement);
		 	}
		 	
		 }
	}	
		
	private void parseCrfActionGroup(Element e)
		throws OnlyActualNotFoundException, SystemException
	{	
		
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
	
		// Every child is scanned, but the first ErrorInfo whose handling throws ends the scan, so
		// at most one host error is reported.
		while (childrenIterator.hasNext())
		{	
		
			Element cfgActionGroupeElement = (Element) childrenIterator.next();
			
			// An ErrorInfo element is treated as an error only when it has text or child elements.
			// An empty placeholder element is ignored.
			if( cfgActionGroupeElement.getName().equalsIgnoreCase("ErrorInfo") && (cfgActionGroupeElement.getTextTrim().length() > 0 || cfgActionGroupeElement.getChildren().size() > 0) ) 
			{
				handleErrorInfo(cfgActionGroupeElement);
			} 
		}
	}

	private void handleErrorInfo(Element errorInfo)
		throws SystemException, OnlyActualNotFoundException
	{
		// we have an error message from host
		Element errorCode = errorInfo.getChild("errorCode");
		Element errorMsgElem = errorInfo.getChild("errorMessageText");
		
		// The message defaults to empty text, so a code that comes without errorMessageText still
		// produces an exception.
		String errorMsg = "";
		if (errorMsgElem != null)
		{
			errorMsg = errorMsgElem.getTextTrim();
		}
		
		if (errorCode != null)
		{
			// The code must be a whole number in int range. Any other text makes the Integer
			// constructor throw NumberFormatException instead of a host error.
			int error = new Integer(errorCode.getTextTrim()).intValue();
			// Code 9 becomes OnlyActualNotFoundException. Codes 100 and 101 become a
			// SystemException carrying the host message as it is. Any other code gives a
			// SystemException whose text also names the code, for example "Error Code: 7
			// Unrecognised - Message Received : ...".
			switch (error) 
			{
				case 9 :
					OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
					oanfe.add(oanfe,errorMsg,error,ExceptionUtils.ERROR);
					throw oanfe;
				case 100 :
					SystemException se = new SystemException();
					se.add(se,errorMsg,error,ExceptionUtils.ERROR);
					throw se;
				case 101 :
					se = new SystemException();
					se.add(se,errorMsg,error,ExceptionUtils.ERROR);
					throw se;
				default :
					se = new SystemException();
					se.add(se,"Error Code: "+error+" Unrecognised - Message Received : "+errorMsg,error,ExceptionUtils.ERROR);
					throw se;	
			}
		}
		else if (errorMsgElem != null)
		{
			SystemException se = new SystemException();
			se.add(se,"Error Code Null - Message Received : "+errorMsg, ExceptionCodeEnumeration._CODE0,ExceptionUtils.ERROR);
			throw se;
		}
	}
		
	

	private void parseAgreementDOElements(Element e, AgreementDO localAgreement) throws CardinalityViolationException,SpecificationViolationException, CreateChainedException, KindNotFoundException
	{
		List children = e.getChildren();
		
		Iterator childrenIterator = children.iterator();
		// This version object collects status, substatus and status date while the children are
		// read. It is attached to the agreement only after the loop, and only in the case checked
		// there.
		AgreementVersionDO agreementVer = new AgreementVersionDO();
		
		while (childrenIterator.hasNext())
		{	
			Element agreementElement = (Element) childrenIterator.next();
			
			// Child names are compared ignoring case, and children with unknown names are skipped.
			// A date element with blank text is also skipped, so it does not clear a date already
			// set.
			if( agreementElement.getName().equalsIgnoreCase("kind")) 
			{

				// The kind text is converted through ProductKindEnumeration and stored as that
				// enumeration's numeric value.
				localAgreement.setKind( new ProductKindEnumeration(agreementElement.getTextTrim()).getValue());

			}
			else if( agreementElement.getName().equalsIgnoreCase("description")) 
			{
				localAgreement.setDescription(agreementElement.getTextTrim()); 
			}
			else if( agreementElement.getName().equalsIgnoreCase("externalReference")) 
			{
				parseExternalReference(agreementElement,localAgreement);			
			}
			else if( agreementElement.getName().equalsIgnoreCase("startDate") && agreementElement.getTextTrim().length() > 0 ) 
			{
				// Date.valueOf needs yyyy-mm-dd text, for example 2010-12-25. Empty dates are
				// skipped.
				localAgreement.setStartDate(java.sql.Date.valueOf(agreementElement.getTextTrim()));				
			}
			else if( agreementElement.getName().equalsIgnoreCase("EndDate") && agreementElement.getTextTrim().length() > 0 ) 
			{
				localAgreement.setEndDate(java.sql.Date.valueOf(agreementElement.getTextTrim()));				}
			else if( agreementElement.getName().equalsIgnoreCase("status")) 
			{
				// The status name is always kept on the version. When the specification defines a
				// lifecycle, the name must also equal one of its status names exactly, including
				// case. Otherwise a SpecificationViolationException stops the parse.
				String targetName = agreementElement.getTextTrim(); 
				agreementVer.setState(targetName);
				
				ActualLifecycle lifecycle = localAgreement.getSpecification().getActualLifecycle();				 
				if (lifecycle != null) {
					ActualLifecycleStatus[] statusSpecs = lifecycle.getAllActualLifeCycleStatuses();
					ActualLifecycleStatus targetStatus = null; 
					for (int i2 = 0; i2 < statusSpecs.length; i2++) {
						if (statusSpecs[i2].getName().equals(targetName)) {
							targetStatus = statusSpecs[i2];
							// The current status is replaced only when the matching status has a
							// different id. Example: current id 3 and a matching status with id 3
							// change nothing, and because targetStatus was still found, no
							// exception follows.
							if (localAgreement.getCurrentStatus().getId() != statusSpecs[i2].getId()) { 
								localAgreement.setCurrentStatus(statusSpecs[i2]);
								break;
							}
						}
					}
					if (targetStatus == null) {
						throw new SpecificationViolationException("ActualParser: Attempt to change the actualLifeCycleStatus to "+targetName+" failed because that status is not valid for this Product",-1,ExceptionUtils.ERROR);
					}
				}
			}
			else if( agreementElement.getName().equalsIgnoreCase("substatus")) 
			{
				agreementVer.setSubState(agreementElement.getTextTrim());
			}
			else if( agreementElement.getName().equalsIgnoreCase("statusDate") && agreementElement.getTextTrim().length() > 0 ) 
			{
				agreementVer.setStateDate(java.sql.Date.valueOf(agreementElement.getTextTrim()));
			}
			else if( agreementElement.getName().equalsIgnoreCase("allRoles")) 
			{
				// pass on the Agreement as we need to add the role to the 
				// agreement DO
				parseRoles(agreementElement,localAgreement);
			}
			else if( agreementElement.getName().equalsIgnoreCase("allProperties")) 
			{
				// Properties are read before the mandatory check at the end of this method. A
				// mandatory property missing from allProperties fails that check.
				parseProperty(agreementElement,localAgreement);				
			}
			else if( agreementElement.getName().equalsIgnoreCase("allComponents")) 
			{
				parseAllComponents(agreementElement,localAgreement);
			}
			
		}
		
		// Only when compositeId is -1 does the agreement receive the version built above, stamped
		// with the agreement's object oid. Otherwise the version is not attached, although a
		// lifecycle status change made above still applies.
		if( localAgreement.getCompositeId() == -1 )
		{
			agreementVer.setObjectOid(localAgreement.getObjectOid());
			localAgreement.setAgreementVersion(agreementVer);			
		}
		
		// The check covers this agreement or component only. Each component is checked in its own
		// recursive call, before its parent finishes.
		checkForMandatoryProperty(localAgreement);
		
	}
	
	
	private void parseAllComponents(Element e, AgreementDO agreement)throws SpecificationViolationException, CardinalityViolationException,KindNotFoundException,CreateChainedException
	{
		List children = e.getChildren();	
		Iterator childrenIterator = children.iterator();
		AgreementDO component = null;
		int componentKind = -1;
		
		while (childrenIterator.hasNext())
		{	
			Element agreementElement = (Element) childrenIterator.next();
		
			if( agreementElement.getName().equalsIgnoreCase("AgreementDO") ) 
			{
				// Only AgreementDO children with non-blank kind text are handled. Each one is
				// parsed recursively, so it can carry its own status, roles, properties and nested
				// components and ends with its own mandatory check. It is then marked as not
				// empty.
				if ((agreementElement.getChild("kind") != null) && (agreementElement.getChild("kind").getTextTrim().length() > 0))
				{
					componentKind = new ComponentKindEnumeration(agreementElement.getChild("kind").getTextTrim()).getValue();
					OnlyActualDO[] componentsOfKind = agreement.getComponentsOfKind(new ComponentKindEnumeration(componentKind).getValue());
					
					// A missing component of this kind is created in its component list. If
					// exactly one exists it is reused. If there are several, the component cannot be
					// identified and an exception is thrown.
					if (componentsOfKind.length == 0)
					{
						ComponentListDO componentList = agreement.getComponentListOfKind(componentKind);
						ComponentListSpecDO componentListSpec = (ComponentListSpecDO)componentList.getSpecification();
						
						// The new component is created through the specification of its component
						// list, which is looked up by the same kind.
						component = (AgreementDO)componentListSpec.createComponentActualForList(componentList,agreement,false);
					}
					else if (componentsOfKind.length == 1)
					{
						component = (AgreementDO)componentsOfKind[0];
					}
					else
					{
						throw new SpecificationViolationException("ActualParser: More than one component of kind "+componentKind+" exists, so the returned component cannot be identified",-1,ExceptionUtils.ERROR);
					}
				
					// The Component is mapped to an Agreement, and now the values 
					// can be set for the Agreement's properties
					parseAgreementDOElements(agreementElement,component);
					
					((AgreementDO)component).setEmpty(false);
				} 
			}
		}
	}
	
	private void parseExternalReference(Element e,AgreementDO agreement)
	{
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		String externalRef = new String();
		
		while(childrenIterator.hasNext())
		{
			Element externalElement = (Element)childrenIterator.next();
			// Only children named exactly objectId count here, with case, unlike the other element
			// names in this class. With several non-blank ones the last one wins, and with none
			// the reference is set to empty text.
			if( externalElement.getName().equals("objectId") && externalElement.getTextTrim().length() > 0 ) {
				externalRef = externalElement.getTextTrim();
			}
		}
		
		agreement.setExternalReference(externalRef);
	}
	
	private void parseCommand(Element e,AgreementDO agreement)throws CardinalityViolationException, SpecificationViolationException 
	{
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		
		// KindNotFoundException and CreateChainedException raised anywhere below are chained into
		// a SpecificationViolationException with code -1. Callers of parseAgreement therefore see
		// only the specification and cardinality exceptions that method declares.
		try
		{
			while (childrenIterator.hasNext())
			{	
				Element commandElement = (Element) childrenIterator.next();
				
				if( commandElement.getName().equalsIgnoreCase("InquiryAgreementResponse")) 
				{
					parseReturnedAgreementDO(commandElement,agreement);
				}
			}
		}
		catch (KindNotFoundException knfe)
		{
			throw new SpecificationViolationException("Refer to chained Exceptions for details",-1,ExceptionUtils.ERROR,knfe);
		}
		catch (CreateChainedException cce)
		{
			throw new SpecificationViolationException("Refer to chained Exceptions for details",-1,ExceptionUtils.ERROR,cce);
		}
		

	}

	private void parseReturnedAgreementDO(Element e,AgreementDO agreement)throws CardinalityViolationException, SpecificationViolationException,CreateChainedException, KindNotFoundException  
	{
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		
		while (childrenIterator.hasNext())
		{	
			Element returnedAgreementElement = (Element) childrenIterator.next();
			
			// Each returnedAgreementDO child is applied to the same agreement in document order.
			if( returnedAgreementElement.getName().equalsIgnoreCase("returnedAgreementDO") ) 
			{
				parseAgreementDO(returnedAgreementElement,agreement);
			}
		}
	}
	
	private void parseAgreementDO(Element e,AgreementDO agreement)throws CardinalityViolationException, SpecificationViolationException,CreateChainedException, KindNotFoundException  
	{
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		
		while (childrenIterator.hasNext())
		{	
			
			Element agreementElement = (Element) childrenIterator.next();
			
			// Every AgreementDO child updates the one agreement passed in, so repeated blocks
			// overwrite plain fields such as description in turn.
			if( agreementElement.getName().equalsIgnoreCase("AgreementDO") ) 
			{
				parseAgreementDOElements(agreementElement,agreement);
			}
		}
	}
	
	private void parseProperty(Element e,StructuredActualDO localStructActual) throws SpecificationViolationException
	{	
		String inValueString ;
		String inValueQualifier = null;
		UnitOfMeasureEnum uom;
		CurrencyEnum cue;
		CurrencyAmount curr;
		Amount amount;
		
		e.getChildren("PropertyDO");
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		
		int conftype;
		int kind = -1;
		
		// reset values
		PropertyDO[] props = localStructActual.getProperties();
		// Every property of the actual is reset before any child is read, whether or not the block
		// mentions it.
		for(int i = 0; i < props.length; i++) {
			props[i].reset();
		}
		
		while (childrenIterator.hasNext())
		{	
			// All children are read whatever their element name, and each must have a kind child.
			// kind goes back to -1 on each pass, so a name the enumeration rejects causes that
			// element to be skipped.
			kind = -1;
			
			Element propertyElement = (Element) childrenIterator.next();
			
			try
			{
				kind = new PropertyKindEnumeration(propertyElement.getChild("kind").getTextTrim()).getValue();
			}
			catch (IllegalArgumentException e1)
			{
				// do nothing, but at the end check for mandatory properties that did not receive
				// values.
			}
			
			try
			{
				if (kind != -1)
				{
					PropertyDO property = null;
					PropertySpecDO propSpec = null;
					// A property kind not defined for this actual throws KindNotFoundException. It
					// is caught at the bottom of the loop, and only that element is ignored.
					property = localStructActual.getPropertyOfKind(kind);					
			
					// A missing or blank inValue leaves the property as it was after the reset.
					if( (propertyElement.getChild("inValue") != null) && (propertyElement.getChild("inValue").getTextTrim().length() > 0) )
					{
						// The conversion depends on the conformance type of the property's
						// specification, and a type with no case here leaves the value unset.
						// Number text that does not parse throws NumberFormatException, which this
						// method does not catch.
						conftype = property.getSpecification().getConformanceTypeEnumeration().getValue();
						inValueString = propertyElement.getChild("inValue").getTextTrim();
						
						switch(conftype) 
						{
							case 0 :
								property.setValue(inValueString);
								break;
							case 1 :
								property.setValue(new Integer(inValueString));
								break;
							case 2 :
								// new Boolean gives true only for the text "true" in any case, and
								// false for every other text.
								property.setValue(new Boolean(inValueString));
								break;
							case 3 :
								property.setValue(new Double(inValueString));
								break;
							case 4 :
								property.setValue(new Long(inValueString));
								break;
							case 5 :
								// e.g. 15.09 needs to be sent in
								BigDecimal value = new BigDecimal(inValueString);
								// Example: 15.09 is scaled to 15.0900000 with half-even rounding
								// beyond seven places. Dividing by 100 then gives 0.1509000, the
								// fraction that Percentage holds.
								BigDecimal value2 = value.setScale(7, java.math.BigDecimal.ROUND_HALF_EVEN);
								property.setValue(new Percentage(value2.divide(new BigDecimal(100))));
								break;
							case 6 :
								property.setValue(DateUtilities.getSqlDateFromString(inValueString));
								break;
							case 7 :
								// The text is a count of milliseconds since the epoch, as the
								// java.sql.Timestamp constructor expects.
								long timeStampLong = new Long(inValueString).longValue();
								Timestamp timeStamp = new Timestamp(timeStampLong);
								property.setValue(timeStamp);
								break;
							case 8 :
								// The qualifier is cleared for each property, so a code read for
								// an earlier property cannot carry over.
								inValueQualifier = null;
								if( (propertyElement.getChild("inValueQualifier") != null) && (propertyElement.getChild("inValueQualifier").getTextTrim().length() > 0) )
								{
									inValueQualifier = propertyElement.getChild("inValueQualifier").getTextTrim();
								}
															
								// A currency amount needs the number and a currency code in
								// inValueQualifier. Without a qualifier, the value stays unset.
								if (inValueString != null && inValueQualifier != null) {
									try
									{
										// An unknown code makes CurrencyEnum throw
										// FlyWeightException. That becomes a
										// ConformanceTypeViolationException and is handled by the
										// catch below like any other conformance failure.
										cue = CurrencyEnum.getInstance(inValueQualifier);
										curr = new CurrencyAmount(new BigDecimal(inValueString),cue);
										property.setValue(curr);
									}
									catch (FlyWeightException fwe)
									{
										throw new ConformanceTypeViolationException("Invalid CurrencyCode for Value for Property of Kind : "+new PropertyKindEnumeration(property.getKind()).getDescription()+"Currency Code received = "+inValueQualifier,-1,ExceptionUtils.ERROR);
									}
								}
								break;
							case 9 :
								inValueQualifier = null;
								if( (propertyElement.getChild("inValueQualifier") != null) && (propertyElement.getChild("inValueQualifier").getTextTrim().length() > 0) )
								{
									inValueQualifier = propertyElement.getChild("inValueQualifier").getTextTrim();
								}
								
								if (inValueString != null && inValueQualifier != null) {
								
							
									try
									{
									
										// The same pattern applies here, except that the qualifier
										// is read as a unit-of-measure code and an Amount is
										// built.
										uom = UnitOfMeasureEnum.getInstance(inValueQualifier);
										amount = new Amount(new BigDecimal(inValueString),uom);
										property.setValue(amount);
									}
									catch (FlyWeightException fwe)
									{
										throw new ConformanceTypeViolationException("Invalid CurrencyCode for Value for Property of Kind : "+new PropertyKindEnumeration(property.getKind()).getDescription()+"Currency Code received = "+inValueQualifier,-1,ExceptionUtils.ERROR);
									}
								}
								
								break;
							case 11 :
								// The text is kept as an exact BigDecimal without scaling.
								property.setValue(new BigDecimal(inValueString));
								break;
						}
					}
				}
			}
			catch (ConformanceTypeViolationException ctve)
			{
				// A conformance failure is logged with a header and the agreement context, and the
				// loop moves on to the next property instead of failing the parse. The log names
				// the agreement's external reference or the role's kind. For any other type of
				// actual the failure is not logged.
				if( localStructActual instanceof AgreementDO )
				{
					ctve.addAndLog(ctve,"Attempt to set value for propertyOfkind " + new PropertyKindEnumeration(kind).getDescription() +" failed for Agreement with External Reference " + ((AgreementDO)localStructActual).getExternalReference(),-1,ExceptionUtils.ERROR,this.getHeaderVO(), AgreementContext.getAgreementContext());
				}
				else if( localStructActual instanceof AgreementRoleDO )
				{
					ctve.addAndLog(ctve,"Attempt to set value for propertyOfkind " + new PropertyKindEnumeration(kind).getDescription() +" failed for Agreement Role of Kind " + new RoleKindEnumeration(((AgreementRoleDO)localStructActual).getKind()).getDescription(),-1,ExceptionUtils.ERROR,this.getHeaderVO(), AgreementContext.getAgreementContext());
				}
			}
			catch (KindNotFoundException knfe)
			{
				// property kind is not known for this actual, so its value is skipped
			}
		}
	}
	
	private void checkForMandatoryProperty(StructuredActualDO structuredActual) throws SpecificationViolationException
	{
		PropertyDO[] properties = structuredActual.getProperties();

		for(int i = 0; i < properties.length; i++) {

			// Throws on the first mandatory property whose value is null and names its kind.
			// Optional properties may stay null.
			if (!properties[i].getSpecification().getIsOptional()) {
				if (properties[i].getValue() == null) { 
					throw new SpecificationViolationException(
						"A value was not set for property of kind "+new PropertyKindEnumeration(properties[i].getKind()).getDescription()+", but that property is mandatory.",
						-1,
						ExceptionUtils.ERROR
					);
				}
			}
		}
	}
	
	private void parseRoles(Element e, AgreementDO agreement) throws CardinalityViolationException,SpecificationViolationException
	{
		List children = e.getChildren();
		Iterator childrenIterator = children.iterator();
		boolean matched = false;
		
		AgreementRoleDO[] agreementRoleDOs;
		AgreementRoleDO agreementRole = null;
		
		// Holds every role that is matched or created from the reply. At the end, roles that
		// existed before parsing and are missing from this list are removed.
		List rolesToRetain = new ArrayList();
		
		AgreementRoleDO[] originalAgreementRoleDOs = null;
		try
		{
			// The snapshot is taken before any role is added, so roles created during this call
			// are never candidates for removal.
			originalAgreementRoleDOs = agreement.getRolesOfKind(RoleKindEnumeration._ALL);
		}
		catch (KindNotFoundException knfe){}
		
		while (childrenIterator.hasNext())
		{	
			Element roleElement = (Element) childrenIterator.next();
			ObjectReference rolePlayerRef = new ObjectReference();
			int kind = new RoleKindEnumeration(roleElement.getChild("kind").getTextTrim()).getValue();
			
			try
			{
				// A role kind the specification does not define throws KindNotFoundException. The
				// catch below skips that role element and parsing continues.
				RoleListSpecDO roleListSpec = (RoleListSpecDO)agreement.getSpecification().getRoleListSpecOfKind(kind);
				
				// Without rolePlayerRef, matching uses a freshly constructed ObjectReference with
				// no fields set here.
				if( roleElement.getChild("rolePlayerRef") != null ) 
				{
					Element rolePlayerElement = roleElement.getChild("rolePlayerRef");
					// The component id is converted through ComponentEnum. The type is optional
					// and goes through TypeHelper validation. The object id must parse as a long.
					rolePlayerRef.setComponentOid(new ComponentEnum(rolePlayerElement.getChild("componentId").getTextTrim()).getValue());
					
					if (rolePlayerElement.getChild("type") != null && rolePlayerElement.getChild("type").getTextTrim().length() > 0)
					{
						rolePlayerRef.setTypeOid(new TypeHelper().validateTypeForAgreementObjectReference(new Long(rolePlayerElement.getChild("type").getTextTrim())));
					}
					
					rolePlayerRef.setObjectOid(Long.parseLong(rolePlayerElement.getChild("objectId").getTextTrim()));
				}
				
				agreementRoleDOs = agreement.getRolesOfKind(kind);
				matched = false;
				// An existing role of the same kind is reused when its player reference equals the
				// one just read, and the first match wins.
				for (int i = 0; i < agreementRoleDOs.length; i++)
				{
					if (agreementRoleDOs[i].getRolePlayerRef().equals(rolePlayerRef))
					{
						matched = true;
						agreementRole = agreementRoleDOs[i];
						break;
					}
				}
				
				if (!matched)
				{
					try
					{
						RoleListDO roleList = agreement.getRoleListOfKind(kind);
						// The new role is created from the role specification, given the role
						// list's context and added to that list before its player reference is
						// set.
						agreementRole = (AgreementRoleDO)roleListSpec.getRoleSpec().createActual(true);
						agreementRole.setContext(roleList.getContext());
						roleList.addRole(agreementRole);
					}
					catch (Exception cEx) { cEx.printStackTrace(); throw cEx; }
					agreementRole.setRolePlayerRef(new AgreementObjectReference(rolePlayerRef));
				}
				
				// Add the current Role (updated or created) to a know list
				// of the current Roles which will be retained on the Agreement
				rolesToRetain.add(agreementRole);
				
				Element rolePropertiesElement = roleElement.getChild("allProperties");
				if (rolePropertiesElement != null)
				{
					// Role properties follow the same rules as agreement properties, including the
					// reset of every role property.
					parseProperty(rolePropertiesElement,agreementRole);
				}
			}
			catch (KindNotFoundException knfe)
			{
				// Invalid Role Kind for Agreement, so forget about it for now ...
			}
			catch (Exception ex)
			{
				System.out.println("What The ?????????");
				ex.printStackTrace();
				// Any other failure, including an error while creating a role, is chained into a
				// SpecificationViolationException. It ends role parsing before the removal step,
				// so no roles are removed.
				throw new SpecificationViolationException("Refer to chained Exceptions for details",-1,ExceptionUtils.ERROR,ex);
			}
		}
		
		// remove Roles from the Agreement that are no longer returned from host
		for (int i = 0; i < originalAgreementRoleDOs.length; i++)
		{
			// Membership uses equals on the role objects. A KindNotFoundException during removal
			// is ignored, and that role stays.
			if (!rolesToRetain.contains(originalAgreementRoleDOs[i]))
			{
				try
				{
					agreement.removeRole(originalAgreementRoleDOs[i]);
				}
				catch (KindNotFoundException knfe) {}
			}
		}
	}
	
	private Date parseDate(String date)
	{
		Calendar cal=Calendar.getInstance();
			
		// Expects at least eight characters: two day digits, two month digits and four year
		// digits. The month is reduced by one because Calendar months count from zero. Hour,
		// minute and second keep the values of the moment the Calendar was created.
		cal.set(Calendar.DATE,new Integer(date.substring(0,2)).intValue());
		cal.set(Calendar.MONTH,new Integer(date.substring(2,4)).intValue()-1);
		cal.set(Calendar.YEAR, new Integer(date.substring(4,8)).intValue());		

		return (Date)cal.getTime();	
	}
	
	private void storeObjectReference(Object key, Object value)
	{
	}
	
	private HeaderVO getHeaderVO(){
		HeaderVO hvo = AgreementContext.getAgreementContext().getDefaultHeaderVO();

		// A missing user id or system id is filled with "unknown", and the application id is
		// always set. These changes are made on the header object that the agreement context
		// returns.
		if(hvo.getUserId()==null) {
			hvo.setUserId("unknown");
		}

		if(hvo.getSystemId()==null) {
			hvo.setSystemId("unknown");
		}
		hvo.setApplicationId("Agreement");
		
		return hvo;
	}

}
