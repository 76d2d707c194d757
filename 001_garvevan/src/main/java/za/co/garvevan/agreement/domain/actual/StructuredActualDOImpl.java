/*
 * Holds the property values and rule results of one structured actual, which is an actual or an
 * agreement role, as laid down by its specification, and moves them between memory and the
 * agreement database. Properties and rule results sit in two KindMaps keyed by kind. The create
 * methods fill these maps from the specification. The insert, load, update and remove methods move
 * them to and from the database through JDBC, the rule-result and temporal-property DAOs and an
 * optional actual persistency helper. Value reads and writes first look up the kind's attribute
 * spec, which decides whether the value is stored, derived, constant or temporal. Many spec
 * lookups dispatch on structuredActualTypeValue, so it must be 0 or 1 before details are created,
 * loaded or persisted.
 */
package za.co.garvevan.agreement.domain.actual;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleEvaluationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperNotFoundException;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.actual.dao.IdentityGeneratorDAO;
import za.co.garvevan.agreement.domain.actual.dao.RuleResultDAO;
import za.co.garvevan.agreement.domain.actual.dao.TemporalPropertyDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.IdentityGeneratorDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.RuleResultDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.TemporalPropertyDAOImpl;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.actual.helper.TypeHelper;
import za.co.garvevan.agreement.domain.spec.AttributeSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.SpecificationObject;
import za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;
import za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.ActualPersistencyHelper;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.InvalidObjectReferenceException;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.UnitOfMeasureEnum;
import za.co.garvevan.common.flyweight.FlyWeightException;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

/**
 * Base class of all structured actuals.
 */
public abstract class StructuredActualDOImpl extends TypedSpecificationBasedObjectImpl implements StructuredActualDO
{

	/**
	 * Template flag; setIsTemplate marks the object dirty when it changes, and update copies it
	 * from the incoming actual.
	 */
	private boolean isTemplate;	
	
	/**
	 * Property actuals keyed by kind. createProperties, loadProperties, the temporal DAO and the
	 * persistency helper fill it; initialise and the load and remove paths empty it.
	 */
	private KindMap propertyKindMap = new KindMap();
	/**
	 * Rule-result actuals keyed by kind. createRuleResults or the rule-result DAO load fills it,
	 * while evaluateRuleOfKind and update read and change the entries in place.
	 */
	private KindMap ruleResults = new KindMap();
	/**
	 * Only when this is true do the two getDetails methods clear the maps and reload them from the
	 * database; otherwise the maps in memory are left untouched.
	 */
	private boolean toBePersisted;
	/**
	 * Supplies the attribute, property, rule and temporal specs; it is cast to SpecificationDO or
	 * RoleSpecDO depending on the subclass or on structuredActualTypeValue.
	 */
	private SpecificationObject specification;
	private boolean empty = false;
	// 0 for an actual, 1 for an agreement role, -1 when not set
	private int structuredActualTypeValue = -1;
	/**
	 * Cached by loadDetails, createDetailsForStructuredActual and loadPersistencyHelperProperties;
	 * the insert and update helper methods fetch their own helper into a local variable instead of
	 * reading this field.
	 */
	private ActualPersistencyHelper actualPersistencyHelper = null;
	
	/**
	 * Found lazily by getAgreementDataSource and shared by every JDBC statement and DAO built in
	 * this class.
	 */
	private DataSource ds = null;
	
	/**
	 * Built once by getHeaderFactory and passed to each debug log call.
	 */
	private LoggerFacade.HeaderFactory headerFactory;
	/**
	 * Lazy caches for the two identity generators that assignOID picks between; each is created on
	 * first use.
	 */
	private IdentityGeneratorDAO persistentIdentityGenerator;
	private IdentityGeneratorDAO nonpersistentIdentityGenerator;
	
	/**
	 * <p>
	 * Re-Initialises the <code>StructuredActualDOImpl</code> instance properties
	 * and NULLs reference to other objects to ensure a clean Object for GC.
	 * </p>
	 */
	protected void initialise()
	{
		// The parent is reset first, then this class gives the object a new object reference and
		// clears its own state.
		super.initialise();
		
		//set a new AgreementObjectReference to the Object (set new OID)
		setAgreementObjectReference(AgreementObjectReference.getInstance());
		// Both maps are cleared in place rather than replaced, so any caller holding the KindMap
		// from getPropertyKindMap sees it emptied.
		propertyKindMap.clear();
		ruleResults.clear();
		specification = null;
		empty = false;
		// Back to -1, so the dispatch methods that test this value throw EjbSystemException until
		// a subclass sets it again.
		structuredActualTypeValue = -1;
		actualPersistencyHelper = null;
	}
	
	/**
	* Assigns the oid to this object which is unique to this object type
	*/
	protected void assignOID()
	{
		long id;
		// The specification's persisted flag, not this object's toBePersisted field, picks the
		// sequence: agreement.structActID when it is set, agreement.nonPersistedStructactid
		// otherwise. The specification must therefore be set before an OID is assigned.
		if(getSpecificationObject().isToBePersisted())
		{
			id = getPersistentIdentityGeneratorDAO().nextIdentity();
		}
		else
		{
			id = getNonPersistentIdentityGeneratorDAO().nextIdentity();
		}
		// The new id becomes this object's OID; createProperty and createRuleResult later pass it
		// to the new actuals.
		setObjectOid(id);
	}
	
	protected KindMap getRuleResultsMap()
	{
		return ruleResults;
	}
	
	public KindMap getPropertyKindMap()
	{
		return propertyKindMap;
	}
	
	/**
	 * Returns the stored property of the kind. When the map has none, a new one is built from the
	 * kind's property spec, added to the map and returned, so later calls get that same instance.
	 * A kind with no spec throws KindNotFoundException from createPropertyOfKind, and a build
	 * failure is wrapped in a KindNotFoundException.
	 */
	public PropertyDO getPropertyOfKind(int kind) throws KindNotFoundException
	{
		PropertyDO propertyDO = new PropertyDOImpl(); 
		try
		{
			propertyDO = (PropertyDO) propertyKindMap.get(kind);
		}
		catch(KindNotFoundException knfe)
		{
			//create a dummy placeholder
			try{
			propertyDO = createPropertyOfKind(kind);
			}catch(BuildingBlockCreateException bbce){
				throw new KindNotFoundException("An error occurred while attempting to create  an actual for a missing property.",-1, ExceptionUtils.ERROR, bbce);
			}
			addProperty(propertyDO);
		}
		return propertyDO;
	}
	
	/**
	 * A new array is built on each call, in the order of the map's values collection.
	 */
	public PropertyDO[] getProperties()
	{
		Collection properties = getPropertyKindMap().values();
		return (PropertyDO[]) (PropertyDO[]) properties.toArray(new PropertyDO[properties.size()]);
	}
	
	/**
	 * Keyed by the property's own kind, so it replaces any property already held for that kind.
	 */
	public void addProperty(PropertyDO aProperty)
	{
		getPropertyKindMap().put(aProperty.getKind(), aProperty);
	}
	
	/**
	 * The kind's attribute spec decides the source. A PropertySpecDO reads the stored property,
	 * creating it if absent; temporal property specs are PropertySpecDOs and take this branch too.
	 * A DerivedPropertyDO is computed from this actual and appContext. A
	 * TemporalConstantPropertyDO, or any other spec, reads its constant from the specification.
	 */
	public Object getValueOfPropertyOfKind(ApplicationContext appContext, int kind) throws KindNotFoundException, LogicNotFoundException, LogicExecutionException
	{
		Object value = null;
		
		AttributeSpecDO attributeSpec = getAttributeSpecOfKind(kind);

		if(attributeSpec instanceof PropertySpecDO)
		{
			value = getPropertyOfKind(kind).getValue();
		}
		else if(attributeSpec instanceof DerivedPropertyDO)
		{
			value = getDerivedPropertyOfKind(kind).getValue(appContext, this.getThisAsStructuredActualDO());
		}
		else if(attributeSpec instanceof TemporalConstantPropertyDO)
		{
			value = getTemporalConstantPropertyOfKind(kind).getValue();
		}
		else
		{
			value = getConstantPropertyOfKind(kind).getValue();
		}

		return value;
	}
	
	/**
	 * Accepts only kinds whose spec is a TemporalPropertySpecDO. Any other kind, including a
	 * stored non-temporal one, throws KindNotFoundException rather than a conformance error.
	 * Otherwise it fetches or creates the property and asks it for the value in force on
	 * effectiveDate.
	 */
	public TemporalPropertyValue getTemporalPropertyValueOfKind(ApplicationContext appContext, int kind, Date effectiveDate) throws KindNotFoundException, ConformanceTypeViolationException
	{
		AttributeSpecDO attributeSpec = getAttributeSpecOfKind(kind);

		if(!(attributeSpec instanceof TemporalPropertySpecDO)){
			throw new KindNotFoundException("Kind is not found for temporal properties.",-1, ExceptionUtils.ERROR);
		}

		TemporalPropertyDO property = (TemporalPropertyDO) getPropertyOfKind(kind);
		
		return property.getTemporalValue(effectiveDate);
	}
	
	/**
	 * Same kind check as the single-date lookup; the temporal property returns every value it
	 * holds for the range from effectiveFromDate to effectiveToDate.
	 */
	public TemporalPropertyValue[] getTemporalPropertyValuesOfKind(ApplicationContext appContext, int kind, Date effectiveFromDate, Date effectiveToDate)
	throws KindNotFoundException, ConformanceTypeViolationException
	{
		AttributeSpecDO attributeSpec = getAttributeSpecOfKind(kind);

		if(!(attributeSpec instanceof TemporalPropertySpecDO)){
			throw new KindNotFoundException("Kind is not found for temporal properties.",-1, ExceptionUtils.ERROR);
		}

		TemporalPropertyDO property = (TemporalPropertyDO) getPropertyOfKind(kind);
		return property.getTemporalValues(effectiveFromDate, effectiveToDate);
	}
	
	/**
	 * Only kinds backed by a PropertySpecDO may be set directly; a derived or constant kind throws
	 * ConformanceTypeViolationException. The spec is read as SpecificationDO for ActualDOImpl and
	 * as RoleSpecDO for AgreementRoleDOImpl. For any other subclass neither branch runs and the
	 * call returns without effect.
	 */
	public void setValueOfPropertyOfKind(int kind, Object value)throws KindNotFoundException, ConformanceTypeViolationException
	{
		if(this instanceof ActualDOImpl)
		{
			if(!(((SpecificationDO)(getSpecificationObject())).getAttributeSpecOfKind(kind) instanceof PropertySpecDO))
			{
				throw new ConformanceTypeViolationException("Exception trying to setValue of Property of kind: " + kind + " - This Attribute cannot have its value set explicitely",-1, ExceptionUtils.ERROR);
			}
			getPropertyOfKind(kind).setValue(value);
		}
		else if(this instanceof AgreementRoleDOImpl)
		{
			if(!(((RoleSpecDO)(getSpecificationObject())).getAttributeSpecOfKind(kind) instanceof PropertySpecDO))
			{
				throw new ConformanceTypeViolationException("Exception trying to setValue of Property of kind: " + kind + " - This Attribute cannot have its value set explicitely",-1, ExceptionUtils.ERROR);
			}
			getPropertyOfKind(kind).setValue(value);
		}
	}
	
	/**
	 * Stores value for the window from effectiveFrom to effectiveTo on the temporal property,
	 * creating the property if it is missing. Non-temporal kinds throw
	 * ConformanceTypeViolationException.
	 */
	public void setValueOfPropertyOfKind(int kind, Date effectiveFrom, Date effectiveTo, Object value)
	throws KindNotFoundException, ConformanceTypeViolationException
	{
		if(getAttributeSpecOfKind(kind) instanceof TemporalPropertySpecDO)
		{
			((TemporalPropertyDO) getPropertyOfKind(kind)).setValue(effectiveFrom, effectiveTo, value);
		}
		else
		{
			throw new ConformanceTypeViolationException("Trying to set a temporal value on a non temporal property of kind: " + kind,-1, ExceptionUtils.ERROR);
		}
	}
	
	/**
	 * Unlike getPropertyOfKind, a missing rule result is never created; the KindNotFoundException
	 * from KindMap.get goes straight to the caller.
	 */
	public RuleResultDO getRuleResultOfKind (int kind) throws KindNotFoundException
	{
		return (RuleResultDO) ruleResults.get(kind);
	}
	
	public RuleResultDO[] getRuleResults()
	{
		// Sized to the map before copying, so toArray fills this array instead of allocating
		// another.
		RuleResultDO[] ruleResultDOs = new RuleResultDO[ruleResults.values().size()];
		ruleResults.values().toArray(ruleResultDOs);
		return ruleResultDOs;
	}
	
	public void addRuleResult(RuleResultDO aRR)
	{
		// Replaces any rule result already held under the same kind.
		ruleResults.put(new Integer(aRR.getKind()), aRR);
	}
	
	public RuleResultEnumeration evaluateRuleOfKind(ApplicationContext appContext, int kind, int aRuleEvalStr, int aResetStr) throws KindNotFoundException
	{
		// A fresh LogicContext is used, so this call shares no logic state with other evaluations.
		LogicContext logicContext = new LogicContext();
		return evaluateRuleOfKind(appContext,kind,aRuleEvalStr,aResetStr,logicContext);
	}
	
	/**
	 * The rule is re-evaluated through its spec only when aRuleEvalStr is _EVALUATE_ALL or the
	 * stored result's value is 2. Otherwise the stored enumeration is returned as it is.
	 * resetForcedValue(aResetStr) runs in both cases. For example, a stored value of 1 and any
	 * other strategy returns that stored 1 without evaluating. A missing kind throws
	 * KindNotFoundException before any evaluation.
	 */
	public RuleResultEnumeration evaluateRuleOfKind(ApplicationContext appContext, int kind, int aRuleEvalStr, int aResetStr, LogicContext logicContext) throws KindNotFoundException
	{
		RuleResultDO ruleResult = getRuleResultOfKind(kind);
		RuleResultEnumeration resultEnum = ruleResult.getValue();
		
		if  ( (aRuleEvalStr == RuleEvaluationStrategyEnumeration._EVALUATE_ALL)
				|| (resultEnum.getValue() == 2 )
			)
		{
			resultEnum = ruleResult.getSpecification().evaluate(appContext,getThisAsStructuredActualDO(),ruleResult,logicContext);
		}
	
		ruleResult.resetForcedValue(aResetStr);
	
		return resultEnum;

	}
	
	
	
	/**
	 * <code>loadDetails</code> loads the rule results and properties for this StructuredActual.
	 * <p />
	 * 
	 * @exception FinderException
	 */
	protected void loadDetails() throws FinderException
	{
		// 1. Report to the log
		LoggerFacade loggerFacade = getLoggerFacade();
		// Rule results load before properties. Both steps touch the database only when
		// isToBePersisted is true; then each map is cleared and refilled.
		if (loggerFacade.isDebugEnabled())
		{
			loggerFacade.debug(getHeaderFactory(), "Load the structured actual: " + getObjectOid());
		}
		
		// 2. Get actual persistency helper
		actualPersistencyHelper = getActualPersistencyHelper();

		// 3. Load rule results
		getDetailsForRuleResults();

		// 4. Load the properties
		getDetailsForProperties();
	}
	
	/**
	 * Creates the property and rule result actuals from the specification.
	 */
	protected void createDetailsForStructuredActual(int structActualTypeInt) throws BuildingBlockCreateException
	{
		// 1. Report to the log
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled())
		{
			loggerFacade.debug(getHeaderFactory(), "Create the structured actual: " + getObjectOid());
		}

		// Both maps are rebuilt from the specification, properties first and then rule results, so
		// the OID and structuredActualTypeValue must already be set.
		try
		{
			// 2. Get actual persistency helper
			actualPersistencyHelper =  getActualPersistencyHelper();

			// 3. Create the properties
			createProperties();

			// 4. Create the rule result DO's.
			createRuleResults();
		}
		catch (BuildingBlockCreateException bbe)
		{
			// The same exception object gets added context and is rethrown, not wrapped.
			bbe.add(bbe, "Unable to create Actuals for Rules and Properties",-1,ExceptionUtils.ERROR);
			throw bbe;
		}
	}
	
	/**
	 * Persists the property and rule result actuals.
	 */
	protected void insertDetailsForStructuredActual(int structActualTypeInt) throws BuildingBlockCreateException
	{
		// 1. Report to the log
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled())
		{
			loggerFacade.debug(getHeaderFactory(), "Insert the structured actual: " + getAgreementObjectReference());
		}

		// Writes whatever the maps hold, so they must first be filled by
		// createDetailsForStructuredActual or a load. Properties are written before rule results.
		try
		{
			// 2. Persist the properties
			insertProperties();
			// 3. Persist rule result DO's.
			insertRuleResults();
		}
		catch (BuildingBlockCreateException bbe)
		{
			// Adds context to the same exception and rethrows it.
			bbe.add(bbe, "Unable to create Actuals for Rules and Properties",-1,ExceptionUtils.ERROR);
			throw bbe;
		}
	}
	/**
	 * <p>
	 * <code>getDetailsForRuleResults</code> gets the list of rule results for this
	 * <code>StructuredActual</code>.
	 * </p>
	 * 
	 * @exception FinderException
	 */
	private void getDetailsForRuleResults() throws FinderException
	{
		// 1. Report to the log
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled())
		{
			loggerFacade.debug(getHeaderFactory(), "Load all the rule results for the structured actual: "
					+ getAgreementObjectReference());
		}
		// 2. Clear the rule results
		// Todo add a check to see if the ruleResults have been loaded before
		// (do when a load strategy is imposed)
		if (isToBePersisted())
		{
			// Cleared before the DAO load so that no results from before the reload remain.
			ruleResults.clear();
			getRuleResultDAO().load(this);
		}
	}
	
	private void getDetailsForProperties() throws FinderException
	{
		// Loads in three passes into the cleared map: plain property rows, then temporal
		// properties through the temporal DAO, then the properties managed by the actual
		// persistency helper.
		if (isToBePersisted())
		{
			// 3. Clear the getProperties
			// Todo add a check to see if the properties have been loaded before
			// (do when a load strategy is imposed)
			// but check first before changing to ensure that the current tests
			// pass
			getPropertyKindMap().clear();
			// 4. Load the properties
			loadProperties();
			getTemporalPropertyDAO().load(this);
			// 5. Load the persistency helper properties
			loadPersistencyHelperProperties();
		}
	}

	// todo break on kind
	private void loadProperties()  throws FinderException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = getAgreementDataSource().getConnection();
			// Rows come ordered by kind and then by SEQUENCENO, so the values of one list kind
			// arrive in sequence order. WITH UR reads without waiting on locks held by other
			// transactions.
			ps = conn
					.prepareStatement("SELECT * FROM OUTER(AGREEMENT.PROPERTY) where CAST (STRUCTUREDACT_ID as BIGINT)=? ORDER BY PROPERTYKIND_ID,SEQUENCENO WITH UR");
			ps.setLong(1, getObjectOid());
			rs = ps.executeQuery();
			while (rs.next())
			{
				// check if the property exists by Kind
				PropertyDOImpl property;
				int propertyKind = rs.getInt("PROPERTYKIND_ID");
				// The first row of a kind builds the property from its spec; a list spec gets an
				// empty ArrayList that this and later rows of the kind append to. Later rows of
				// the same kind reuse the property already in the map.
				if (!getPropertyKindMap().exists(propertyKind))
				{
					// Create a new one
					try {
						property = (PropertyDOImpl) createPropertyOfKind(propertyKind);
					}catch(KindNotFoundException knfe){
					// Spec lookup and build failures become EjbSystemException, because this
					// method declares only FinderException.
					throw (EjbSystemException) ExceptionUtils.getInstance().add(knfe,"No specification was found for the property of kind: "+ propertyKind,-1,ExceptionUtils.ERROR,EjbSystemException.class);
					} catch (BuildingBlockCreateException bbce) {
						throw (EjbSystemException) ExceptionUtils.getInstance().add(bbce,"Error creating the property of kind: "+ propertyKind,-1,ExceptionUtils.ERROR,EjbSystemException.class);
					}

					// create new list to which list values will be added
					if (property.getSpecification().isList())
						property.setInValue(new ArrayList());
				}
				else 
				{
					try {
					property = (PropertyDOImpl) getPropertyKindMap().get(propertyKind);
					}
					catch(KindNotFoundException knfe){
						throw (EjbSystemException) ExceptionUtils.getInstance().add(knfe,"No property was found for the kind: "+ propertyKind,-1,ExceptionUtils.ERROR,EjbSystemException.class);
					}
				}
				// The property's conformance type names the value column as its description
				// followed by VAL, and also picks the Java type that getConformanceTypeValue
				// returns.
				ConformanceTypeEnumeration conformanceType = new ConformanceTypeEnumeration(property
						.getConformanceTypeValue());

				if (property.getSpecification().isList())
				{
					// Sequence numbers within a kind must run 0, 1, 2 and so on without gaps,
					// because List.add throws IndexOutOfBoundsException for an index past the
					// current size; ordering by SEQUENCENO puts each row at the end.
					List listValues = (List) property.getValue();
					// get the value using the conformancetype as index
					Object listValue = rs.getObject(conformanceType.getDescription() + "VAL");
					// and add to list using seq no as index
					listValues.add(rs.getInt("SEQUENCENO"),
							getConformanceTypeValue(conformanceType, listValue, new Integer(rs.getInt("VALQUAL"))));
				}
				else
				{
					// A non-list property simply takes the converted column value; VALQUAL goes
					// along for currency and amount types.
					property.setInValue(getConformanceTypeValue(conformanceType, rs.getObject(conformanceType
							.getDescription()
							+ "VAL"), new Integer(rs.getInt("VALQUAL"))));
				}
				((PropertyDO) property).setDirty(false);
				// The setDirty(false) above keeps loaded values out of the next updateProperties;
				// the put registers the property under its kind, or registers it again.
				addProperty(property);

			}

		} catch (SQLException sqle)
		{
			// SQL failures are wrapped as EjbSystemException, naming the object reference of this
			// actual.
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Failed to load properties for the structured actual: " + getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class );

		} finally
		{
			// Result set, statement and connection are closed in that order whether or not the
			// load succeeded.
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}

	}
	
	/**
	 * Turns a raw column value into the Java type for its conformance number: 0 String, 1 Integer,
	 * 2 Boolean, 3 Double, 4 Long, 5 Percentage, 6 java.sql.Date, 7 Timestamp, 8 CurrencyAmount, 9
	 * Amount, 11 BigDecimal. A null column or an unlisted number gives null. The casts expect the
	 * JDBC driver to return exactly these classes; any other class throws ClassCastException.
	 */
	private Object getConformanceTypeValue(ConformanceTypeEnumeration conformanceType, Object value, Integer valueQualifier) throws FinderException
	{
		Object returnObject = null;
		switch (conformanceType.getValue())
		{
			case 0 :
				if (value != null)
				{
					returnObject = (String) (value);
				}
				break;
			case 1 :
				if (value != null)
				{
					returnObject = (Integer) value;
				}
				break;
			case 2 :
				if (value != null)
				{
					// Booleans are stored as integers: 1 gives true, 0 gives false, and any other
					// number leaves the result null.
					if (((Integer) value).intValue() == 1)
						returnObject = new Boolean(true);
					else if (((Integer) value).intValue() == 0)
						returnObject = new Boolean(false);
				}
				break;
			case 3 :
				if (value != null)
				{
					returnObject = (Double) (value);
				}
				break;
			case 4 :
				if (value != null)
				{
					returnObject = (Long) (value);
				}
				break;
			case 5 :
				if (value != null)
				{
					BigDecimal wrappedBigDecimal = (BigDecimal) (value);
					returnObject = new Percentage(wrappedBigDecimal);
				}
				break;
			case 6 :
				if (value != null)
				{
					returnObject = (java.sql.Date) (value);
				}
				break;
			case 7 :
				if (value != null)
				{
					returnObject = (Timestamp) (value);
				}
				break;
			case 8 :
				if (value != null)
				{
					BigDecimal wrappedBigDecimal = (BigDecimal) (value);
					try {
					// VALQUAL holds the currency id, the same value assignTypeValuesToStatement
					// writes from getCurrencyCode().getOid(). An unknown id becomes a
					// FinderException carrying the flyweight's message.
					returnObject = new CurrencyAmount(wrappedBigDecimal, CurrencyEnum.getInstance(valueQualifier));
					}catch(FlyWeightException fwe){
						throw new FinderException(fwe.getMessage());
					}
				}
				break;
			case 9 :
				if (value != null)
				{
					BigDecimal wrappedBigDecimal = (BigDecimal) (value);
					try{
					// Here VALQUAL holds the unit-of-measure id written at insert time. An unknown
					// id becomes a FinderException.
					returnObject = new Amount(wrappedBigDecimal, UnitOfMeasureEnum.getInstance(valueQualifier));
					}catch(FlyWeightException fwe){
						throw new FinderException(fwe.getMessage());
					}
				}
				break;
			case 11 :
				if (value != null)
				{
					returnObject = (BigDecimal) value;
				}
				break;
		}
		return returnObject;
	}	
	
	public boolean isTemplate()
	{
		return isTemplate;
	}
	
	public void setIsTemplate(boolean aBoolean)
	{
		isTemplate = aBoolean;
		// Setting the flag always marks the object dirty, even when the value does not change.
		this.setDirty(true);
	}
	
	public boolean isToBePersisted()
	{
		return toBePersisted;
	}
	
	public void setToBePersisted(boolean aBoolean)
	{
		// Unlike setIsTemplate this does not mark the object dirty; it only decides whether the
		// getDetails methods read the database.
		this.toBePersisted = aBoolean;
	}
	
	public PersistenceStrategyEnumeration getPersistenceStrategy()
	{
		// Only ActualDOImpl takes the strategy from its specification; every other subclass gets
		// an enumeration built from -1.
		if (this instanceof ActualDOImpl)
			return ((ActualDOImpl) this).getSpecification().getPersistenceStrategy();
		else
			return new PersistenceStrategyEnumeration(-1);
	}
	
	/**
	 * Update <code>this</code> object to the values as contained in newStrAct.
	 * 
	 * @param newStrAct as a StructuredActualDO 	
	 * @exception EjbSystemException
	 * @exception SpecificationViolationException
	 */
	public void update(StructuredActualDO newStrAct) throws SpecificationViolationException
	{
		// Copies the description and template flag as they are, then merges properties and rule
		// results kind by kind. newStrAct must be a StructuredActualDOImpl, since its maps are
		// read directly.
		try
		{
			// Update description and template
			this.setDescription(newStrAct.getDescription());
			this.setIsTemplate(newStrAct.isTemplate());
	
			// Compare and update the Property list
			compareAndUpdatePropertyLists(((StructuredActualDOImpl) newStrAct).getPropertyKindMap(), this
					.getPropertyKindMap());
	
			// Compare and update the Rule-list
			compareAndUpdateRuleLists(((StructuredActualDOImpl) newStrAct).getRuleResultsMap(), this
					.getRuleResultsMap());
	
		} catch (SpecificationViolationException sve)
		{
			// Adds context to the same exception and rethrows it to the caller.
			sve.add(sve,"The updateStructuredActual does not conform to the structuredActual's specification.",-1,ExceptionUtils.ERROR);
			throw sve;
		}
	}
	
	/**
	 * Compare the new props to the old props and update oldProps if necessary
	 * if property in newProp is not null, set the oldProperty's value
	 * if the oldProperty was not found in the newProps, set the oldProps value to null
	 * if both was found, but the new is null, and the old is null, no updates occurs
	 * 
	 * @exception SpecificationViolationException
	 */
	private void compareAndUpdatePropertyLists(KindMap newProperties, KindMap oldProperties)
			throws SpecificationViolationException
			{

		// Check that all newProperties exists in oldProperties's spec
		Iterator i = newProperties.keySet().iterator();
		// First pass: every kind in the new map must already exist here, or
		// SpecificationViolationException is thrown. A non-null new value overwrites the old one,
		// and a null new value leaves the old one as it is.
		while (i.hasNext())
		{
			Integer kind = (Integer) i.next();
			try
			{
				PropertyDO newProp = (PropertyDO) newProperties.get(kind);
				if (oldProperties.containsKey(kind))
				{
					PropertyDO oldProp = (PropertyDO) oldProperties.get(kind);
					if (newProp.getValue() != null)
						oldProp.setValue(newProp.getValue());
				} else
				{
					// A kind this actual does not hold is refused with a bare exception, which
					// update annotates before rethrowing.
					throw new SpecificationViolationException();

				}

			}

			catch (ConformanceTypeViolationException ctve)
			{
				// A value that does not fit the property's conformance type is wrapped as a
				// SpecificationViolationException.
				throw new SpecificationViolationException("Unable to compare and update Property Lists.",-1,ExceptionUtils.ERROR,ctve);
			} catch (KindNotFoundException e)
			{
			}
		}

		// Second pass: kinds held here but missing from the new map are set to null. For example,
		// old kinds {1, 2} and new kinds {1} with value v leave kind 1 as v and kind 2 as null.
		Iterator i1 = oldProperties.keySet().iterator();
		while (i1.hasNext())
		{
			Integer kind = (Integer) i1.next();
			try
			{
				if (!newProperties.containsKey(kind))
				{
					((PropertyDO) oldProperties.get(kind)).setValue(null);
				}

			} 
			catch (ConformanceTypeViolationException ctve)
			{
				throw new SpecificationViolationException("Unable to compare and update Property Lists.",-1,ExceptionUtils.ERROR,ctve);
			} catch (KindNotFoundException e)
			{
			}
		}
			}

	/**
	 * Compare the new ruleResults to the old ruleResults and update oldRuleResult if necessary
	 * if ruleResult in newRuleResult is not null, set the old one's value and overrideValue if they were not null
	 * if the oldRuleResultList was not found in the newRuleResultList, set the old one's value and overrideValue to null
	 * if both was found, but the new is null, and the old is null, no updates occurs
	 * 
	 * @exception SpecificationViolationException
	 */
	private void compareAndUpdateRuleLists(KindMap newRuleResults, KindMap oldRuleResults)
			throws SpecificationViolationException
			{

		// Same two passes as the property merge. The value and the overridden value are copied
		// separately, each only when the new one is non-null, so the new object can change one
		// without clearing the other.
		Iterator i = newRuleResults.keySet().iterator();
		while (i.hasNext())
		{
			Integer kind = (Integer) i.next();
			try
			{
				RuleResultDO newRules = (RuleResultDO) newRuleResults.get(kind);
				// do this check so we don't reset ALL rule results if the
				// newRuleResults exists
				if (oldRuleResults.containsKey(kind))
				{
					RuleResultDO oldRules = (RuleResultDO) oldRuleResults.get(kind);
					if (newRules.getValue() != null)
						oldRules.setValue(newRules.getValue());
					if (newRules.getOverriddenValue() != null)
						oldRules.override(newRules.getOverriddenValue());
				} 
				else
				{
					throw new SpecificationViolationException();
				}
			} catch (KindNotFoundException e)
			{
			}
		}
		// Kinds missing from the new map lose both their value and their override.
		Iterator i1 = oldRuleResults.keySet().iterator();
		while (i1.hasNext())
		{
			Integer kind = (Integer) i1.next();
			try
			{
				if (!newRuleResults.containsKey(kind))
				{
					((RuleResultDO)oldRuleResults.get(kind)).setValue(null);
					((RuleResultDO)oldRuleResults.get(kind)).override(null);
				}
			} catch (KindNotFoundException e)
			{
			}
		}
			}
	
	/**
	 * Remove all rules and properties that belongs to this structuredActual
	 * 
	 * @exception EjbSystemException
	 * 
	 */
	protected void removeAllRulesAndProperties() throws EjbSystemException
	{
		// Rule results are deleted before properties; each step empties its in-memory map only
		// after its database delete.
		removeAllRuleResultsForStrActId();
		removeAllPropertiesForStrActId();
	}
	
	/**
	 * Remove all the rule results for the specific structured actual
	 * <p />
	 * 
	 * @exception EjbSystemException
	 * 
	 */
	private void removeAllRuleResultsForStrActId() throws EjbSystemException
	{
		
			// 1. Report to the log
			LoggerFacade loggerFacade = getLoggerFacade();
			if (loggerFacade.isDebugEnabled())
			{
				loggerFacade.debug(getHeaderFactory(), "Remove all the rule results for the structured actual: "
						+ getAgreementObjectReference());
			}

			// 2. Clear the ruleResults
			getRuleResultDAO().remove(this);
			// The map is emptied only after the DAO call returns, so a failing delete leaves the
			// in-memory results in place.
			ruleResults.clear();

	}
	
	/**
	 * Removes all properties for the specific structured actual
	 * 
	 * @exception EjbSystemException
	 * 
	 */
	private void removeAllPropertiesForStrActId()  throws EjbSystemException
	{
		// Deletes every plain property row for this OID, then temporal values through the DAO,
		// then the map. A SQL failure throws before the temporal delete and the map clear.
		Connection conn = null;
		PreparedStatement ps = null;
		
		try{
			
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_DELETE_ALL_PROPERTIES);
			ps.setLong(1,getObjectOid());
			ps.executeUpdate();
		}catch(SQLException sqle)
		{
			throw (EjbSystemException)ExceptionUtils.getInstance().add(sqle,"Failed to remove all properties for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
		}finally{
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
		
		// delete all temporal values
		getTemporalPropertyDAO().remove(this);
		// Cleared last so the map stays in step with the rows just deleted.
		propertyKindMap.clear();
	}
	
	public long getSpecificationOid()
	{
		// The specification OID lives in the object reference, not in a field of this class.
		return getAgreementObjectReference().getSpecificationOid();
	}
	
	protected void setSpecificationOid(long specificationOid)
	{
		getAgreementObjectReference().setSpecificationOid(specificationOid);
	}
	
	public boolean isEmpty()
	{
		return empty;
	}
	
	public void setEmpty(boolean aboolean)
	{
		empty = aboolean;
	}
	
	/**
	 *
	 * @param specification the specification of this structured actual
	 */
	protected void setSpecificationObject(SpecificationObject specification)
	{
		// Also copies the spec's OID into the object reference and marks the object dirty;
		// specification must be non-null because its OID is read here.
		this.specification = specification;
		setSpecificationOid(specification.getObjectOid());
		setDirty(true);
	}
	
	protected SpecificationObject getSpecificationObject()
	{
		return specification;
	}
	
	public AgreementObjectReference getAgreementObjectReference()
	{
		// initialise sets an AgreementObjectReference, which this cast relies on.
		return (AgreementObjectReference)super.getObjectReference();
	}
	
	protected void setAgreementObjectReference(AgreementObjectReference agreementObjectReference)
	{
		super.setObjectReference(agreementObjectReference);
	}
	
	
	private void createProperties() throws BuildingBlockCreateException
	{
		// The map is rebuilt from the spec: plain property specs first, then temporal specs, each
		// put under its kind.
		propertyKindMap.clear();
		PropertySpecDO[] propertySpecs = getPropertySpecs();
		for (int i = 0; i < propertySpecs.length; i++)
		{
			PropertySpecDO propertySpecDO = propertySpecs[i];
			createProperty(propertySpecDO);
		}
		TemporalPropertySpecDO[] temporalPropertySpecs = getTemporalPropertySpecs();
		for (int i = 0; i < temporalPropertySpecs.length; i++)
		{
			createProperty(temporalPropertySpecs[i]);
		}
	}

	private void insertProperties() throws BuildingBlockCreateException
	{
		
		
		// Kinds managed by the actual persistency helper are skipped in the row-by-row insert; the
		// helper writes them in one call afterwards.
		for (Iterator iter = propertyKindMap.values().iterator(); iter.hasNext();)
		{
			PropertyDO propertyDO = (PropertyDO) iter.next();
			//Don't do the normal insert when APH needs to do the insert
			if (!propertyOfKindHasAPH(propertyDO.getKind()))
			{
				insertProperty(propertyDO);
			}
		}
		insertPersistencyHelperProperties();
	}
	/**
	 * Load the persistency helper properties.
	 */
	private void loadPersistencyHelperProperties()
	{
		// Refreshes the cached helper first; when the specification has none, nothing is loaded.
		actualPersistencyHelper = getActualPersistencyHelper();
		if (actualPersistencyHelper != null)
		{
			Connection conn = null;
			try
			{
				// The helper gets a connection of its own, closed in finally. Its not-found,
				// failure and connection errors all become EjbSystemException.
				conn = getAgreementDataSource().getConnection();
				actualPersistencyHelper.loadPropertiesForStructuredActual(this, conn);
			}
			catch(ActualPersistencyHelperNotFoundException aphnfe){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(aphnfe,"Actual persistency helper not found for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}
			catch(ActualPersistencyHelperException aphe){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(aphe,"Actual persistency helper failed to load properties for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}catch(SQLException sqle){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Failed to create a connection for the actual persistency helper of the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}
			finally{
				JdbcUtil.getInstance().close(conn);
			}
			
		}
	}
	
	/** 
	 * Insert the persistency helper properties.
	 */
	private void insertPersistencyHelperProperties()
	{
		// This local variable hides the field, so inserting leaves the cached helper untouched. A
		// spec without a helper skips the step.
		ActualPersistencyHelper actualPersistencyHelper = getActualPersistencyHelper();
		if (actualPersistencyHelper != null)
		{
			Connection conn = null;
			try
			{
				conn = getAgreementDataSource().getConnection();
				actualPersistencyHelper.createPropertiesForStructuredActual(this, conn);
			}
			catch(ActualPersistencyHelperNotFoundException aphnfe){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(aphnfe,"Actual persistency helper not found for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}
			catch(ActualPersistencyHelperException aphe){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(aphe,"Actual persistency helper failed to insert properties for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}catch(SQLException sqle){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Failed to create a connection for the actual persistency helper of the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}
			finally{
				JdbcUtil.getInstance().close(conn);
			}			
		}
	}
	
	/**
	 * Updates the persistency helper properties.
	 */
	private void updatePersistencyHelperProperties()
	{
		// The local variable hides the field here as well. The helper writes all of its kinds at
		// once, so updateProperties calls this at most once per update.
		ActualPersistencyHelper actualPersistencyHelper = getActualPersistencyHelper();
		if (actualPersistencyHelper != null)
		{
			Connection conn = null;
			try
			{
				conn = getAgreementDataSource().getConnection();
				actualPersistencyHelper.updatePropertiesForStructuredActual(this, conn);
			}
			catch(ActualPersistencyHelperNotFoundException aphnfe){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(aphnfe,"Actual persistency helper not found for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}
			catch(ActualPersistencyHelperException aphe){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(aphe,"Actual persistency helper failed to update properties for the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}catch(SQLException sqle){
				throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Failed to create a connection for the actual persistency helper of the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
			}
			finally{
				JdbcUtil.getInstance().close(conn);
			}			
		}
	}
	
	/**
	 * Create the rule result detail.
	 */
	private void createRuleResults() throws BuildingBlockCreateException
	{
		// One rule result is built for each rule spec, replacing whatever the map held.
		ruleResults.clear();
		RuleSpecDO[] ruleSpecs = getRuleSpecs();
		for (int i = 0; i < ruleSpecs.length; i++)
		{
			RuleSpecDO ruleSpecDO = ruleSpecs[i];
			createRuleResult(ruleSpecDO);
		}
	}
	
	/**
	 * Insert the rule result detail.
	 */
	private void insertRuleResults() throws BuildingBlockCreateException
	{
		// Each rule result in the map is written through the DAO, one create per result.
		for (Iterator iter = ruleResults.values().iterator(); iter.hasNext();)
		{
			insertRuleResult((RuleResultDO) iter.next());
		}
	}
	
	/**
	 * Create the rule result detail based on the specification.
	 * 
	 * @param ruleSpecDO
	 */
	private void createRuleResult(RuleSpecDO ruleSpecDO) throws BuildingBlockCreateException
	{
		// The rule spec builds the result for the current OID, so assignOID must already have run.
		RuleResultDOImpl ruleResultDO = (RuleResultDOImpl) ruleSpecDO.createActual(getObjectOid());
		
		// get the ruleResults collection of this structuredActualDO
		getRuleResultsMap().put(ruleResultDO.getKind(), ruleResultDO);
	}
	
	/**
	 * Insert a single rule result.
	 */
	protected void insertRuleResult(RuleResultDO ruleResultDO) throws BuildingBlockCreateException
	{
		
			// 1. Report to the log
			LoggerFacade loggerFacade = getLoggerFacade();
			if (loggerFacade.isDebugEnabled())
			{
				loggerFacade.debug(getHeaderFactory(), "Insert the rule result: " + ruleResultDO);
			}
			// The DAO needs the RuleResultDOImpl form, so any other implementation fails this
			// cast.
			getRuleResultDAO().create((RuleResultDOImpl) ruleResultDO);
	}
	
	private void createProperty(PropertySpecDO propertySpec) throws BuildingBlockCreateException
	{
		PropertyDO propertyDO = propertySpec.createActual(this.getObjectOid());

		// Temporal specs get a property whose start is the current system date; plain specs use
		// the one-argument createActual.
		if (propertySpec instanceof TemporalPropertySpecDO)
		{
			propertyDO = ((TemporalPropertySpecDO) propertySpec).createActual(this.getObjectOid(), new java.sql.Date(System
					.currentTimeMillis()));
		}
		else
		{
			propertyDO = (PropertyDOImpl) propertySpec.createActual(this.getObjectOid());
		}
	
		getPropertyKindMap().put(propertyDO.getKind(), propertyDO);
	}
		
	private PropertyDO createPropertyOfKind(int kind)throws KindNotFoundException , BuildingBlockCreateException
	{
		// The spec comes from getPropertySpecOfKind, which dispatches on structuredActualTypeValue
		// and throws KindNotFoundException for a kind the spec lacks.
		PropertySpecDO propertySpec = getPropertySpecOfKind(kind);
		if(propertySpec instanceof TemporalPropertySpecDO)
		{
			return ((TemporalPropertySpecDO)propertySpec).createActual(this.getObjectOid(),new Date(System.currentTimeMillis()));
		}
		else
		{
			return getPropertySpecOfKind(kind).createActual(this.getObjectOid());	
		}
		
	}

	/**
	 * Temporal properties go to the temporal DAO. Other properties are written one row per list
	 * element, with z as the SEQUENCENO, each row on its own connection and statement. A list size
	 * of 0 writes no row.
	 */
	private void insertProperty(PropertyDO property) throws BuildingBlockCreateException
	{

		// 1. Report to the log
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled())
		{
			loggerFacade.debug(getHeaderFactory(), "Insert the property: " + property);
		}

		if (property instanceof TemporalPropertyDOImpl)
		{
			getTemporalPropertyDAO().create((TemporalPropertyDOImpl) property);
		}
		else
		{
			for (int z = 0; z < ((PropertyDOImpl) property).getListSize(); z++)
			{
				Connection conn = null;
				PreparedStatement ps = null;
				// Do we not explicitely have to specify a list row?
				try
				{
					conn = getAgreementDataSource().getConnection();
					// Parameters follow getInsertPropertySQLString: 1 VALQUAL, 2 value, 3
					// STRUCTUREDACT_ID, 4 PROPERTYKIND_ID, 5 CONFORMANCETYPE_ID, 6
					// SPECIFICATION_ID, 7 SEQUENCENO. The OID column takes the next
					// Agreement.PropID sequence value.
					ps = conn.prepareStatement(getInsertPropertySQLString(property.getSpecification()
							.getConformanceTypeEnumeration()));
					ps.setNull(1, java.sql.Types.SMALLINT);
					ps.setLong(3, ((PropertyDOImpl)property).getStructuredActualId() );
					ps.setInt(4, property.getKind());

					ps.setInt(5, ((PropertyDOImpl) property).getConformanceTypeValue());
					// The specification id is bound as the decimal text of the spec's OID.
					ps.setString(6, new Long(property.getSpecification().getObjectOid()).toString());

					ps.setInt(7, z);

					// Binds parameters 1 and 2 from the z-th value; for currency and amount types
					// this replaces the null VALQUAL bound above.
					assignTypeValuesToStatement(ps,(PropertyDOImpl) property,z);

					// Each statement must insert exactly one row; any other count throws
					// BuildingBlockCreateException.
					if (ps.executeUpdate() != 1)
					{
						throw new BuildingBlockCreateException("Unable to Insert PropertyDO row in DB",-1,ExceptionUtils.ERROR);
					}
					// The property is marked clean once its row is written.
					property.setDirty(false);
				} catch (SQLException sqle)
				{
					throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Could not insert property with value {" + property.getValue() + "} for structured actual: " + getAgreementObjectReference() + " of kind: " + property.getKind(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
				} finally
				{
					JdbcUtil.getInstance().close(ps);
					JdbcUtil.getInstance().close(conn);
				}
			}
		}
	}
	/**
	 * Update the detail.
	 */
	protected void updateDetailsForStructuredActual()
	{
		// 1. Report to the log
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled())
		{
			// Only dirty properties and dirty rule results are written, properties first.
			loggerFacade.debug(getHeaderFactory(), "Update the structured actual: " + getObjectOid());
		}

		// 3. Update the properties
		updateProperties();

		// 4. Update the rule result detail
		updateRuleResults();
	}
	
	/*** Remove only the list property values in context of this structured actual with the kind of <code>property</code>
	 * 
	 * @param property
	 *            contains the list property values to be removed for this <code>structuredActualOid</code>
	 */
	private void removeProperty(PropertyDO property)
	{
		// Deletes every row of this kind for this OID, so a list property can be written again in
		// full.
		Connection conn = null;
		PreparedStatement ps = null;

		try
		{
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_DELETE_LIST_PROPERTIES);
			ps.setLong(1, getObjectOid());
			ps.setInt(2, property.getKind());
			ps.executeUpdate();
		} catch (SQLException sqle)
		{
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Failed to delete the list property values of the structured actual: "+ getAgreementObjectReference(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
		} finally
		{
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}
	/**
	 * Update the properties. Update the property for each property DO retrieved via the list.
	 */
	private void updateProperties()
	{
		// Dirty properties are collected and marked clean first, and then written.
		ArrayList propertiesToUpdate = new ArrayList();

		// zap through properties, looking for dirty ones.
		for (int i = 0; i < getProperties().length; i++)
		{
			PropertyDO targetProperty = getProperties()[i];
			if (((PropertyDOImpl) targetProperty).isDirty())
			{
				propertiesToUpdate.add(targetProperty);
				targetProperty.setDirty(false);
			}
		}

		if (propertiesToUpdate.size() > 0)
		{
			LoggerFacade loggerFacade = getLoggerFacade();
	
			int updateCount = 0;
			boolean hasDirtyPersistencyHelperProperties = false;
			TemporalPropertyDAO dao = getTemporalPropertyDAO();
			PropertyDOImpl propertyDO = null;
			for (Iterator iter = propertiesToUpdate.iterator(); iter.hasNext();)
			{
				propertyDO = (PropertyDOImpl) iter.next();
	
				// 1. Report to the log
				if (loggerFacade.isDebugEnabled())
				{
					loggerFacade.debug(getHeaderFactory(), "Update the property: " + propertyDO);
				}

				// 2. See if we have an actual persistency helper
				PropertySpecDO propertySpecDO = (PropertySpecDO) propertyDO.getSpecification();
				// Kinds managed by the helper are only noted here; they are written together once,
				// after the loop.
				boolean hasActualPersistencyHelper = propertyOfKindHasAPH(propertySpecDO.getKind());
				
				if (hasActualPersistencyHelper)
				{
					// There is an APH so lets update them as a group
					hasDirtyPersistencyHelperProperties = true;
				}
				else
				{
					if (propertyDO instanceof TemporalPropertyDOImpl)
					{
						try
						{
							// Temporal properties are stored through the DAO, which receives this
							// actual as context.
							dao.store(this,(TemporalPropertyDOImpl) propertyDO);
						}
						catch (BuildingBlockCreateException bbce)
						{
							throw (EjbSystemException) ExceptionUtils.getInstance().add(bbce,"Could not update temporal property with id: " + propertyDO.getStructuredActualId() + " and kind: " + propertyDO.getKind(),-1,ExceptionUtils.ERROR,EjbSystemException.class);		
						}
					}
					else
					{
						// check if property list
						if (propertySpecDO.isList())
						{
							// delete previous and recreate new list
							removeProperty(propertyDO);
							
							// A list is rewritten in full: the rows of the kind are deleted, then
							// one row is inserted per element with z as SEQUENCENO. For example,
							// three values give rows with SEQUENCENO 0, 1 and 2.
							for (int z = 0; z < propertyDO.getListSize(); z++)
							{
								Connection conn = null;
								PreparedStatement ps = null;

								try
								{
									conn = getAgreementDataSource().getConnection();
									ps = conn
											.prepareStatement(getInsertPropertySQLString(new ConformanceTypeEnumeration(propertyDO
													.getConformanceTypeValue())));
									ps.setNull(1, java.sql.Types.SMALLINT);
									ps.setNull(2, java.sql.Types.SMALLINT);
									ps.setLong(3, this.getObjectOid());
									ps.setInt(4, propertyDO.getKind());
									ps.setInt(5, propertyDO.getConformanceTypeValue());
									ps.setString(6, new Long(propertyDO.getSpecification().getObjectOid()).toString());

									ps.setInt(7, z);
									assignTypeValuesToStatement(ps,propertyDO,z);

									updateCount = ps.executeUpdate();

									// Each statement inserts one row, so a count above 1 is
									// reported as a system error.
									if (updateCount > 1)
										throw new EjbSystemException("More than one row was insrted for list property of kind: "
												+ propertyDO.getKind() + " in context of: " + propertyDO.getStructuredActualId(),-1,ExceptionUtils.ERROR);

								} catch (SQLException sqle)
								{
									throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Could not recreate list property with id: " + propertyDO.getStructuredActualId() + " and kind: " + propertyDO.getKind(),-1,ExceptionUtils.ERROR,EjbSystemException.class);

								} finally
								{
									JdbcUtil.getInstance().close(ps);
									JdbcUtil.getInstance().close(conn);
								}
							}
						}
						else
						{
							Connection conn = null;
							PreparedStatement ps = null;

							updateCount = 0;

							try
							{
								conn = getAgreementDataSource().getConnection();
								// Single values first try an UPDATE of VALQUAL and the value
								// column, matched by OID and kind. assignTypeValuesToStatement
								// binds parameters 1 and 2, and parameters 3 and 4 are bound here.
								ps = conn.prepareStatement(getUpdatePropertySQLString(new ConformanceTypeEnumeration(propertyDO
										.getConformanceTypeValue())));
								ps.setLong(3, this.getObjectOid());
								ps.setInt(4, propertyDO.getKind());
								assignTypeValuesToStatement(ps,propertyDO,0);

								updateCount = ps.executeUpdate();

								// OID and kind should match at most one row; a count above 1 is
								// reported as a system error.
								if (updateCount > 1)
									throw new EjbSystemException("More than one row was updated for property of kind: "
											+ propertyDO.getKind() + " in context of: " + propertyDO.getStructuredActualId(),-1,ExceptionUtils.ERROR);

							} catch (SQLException sqle)
							{
								throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle,"Could not update property with id: " + propertyDO.getStructuredActualId() + " and kind: " + new PropertyKindEnumeration(propertyDO.getKind()).getDescription() + ": " + sqle.getMessage(),-1,ExceptionUtils.ERROR,EjbSystemException.class);

							} finally
							{
								JdbcUtil.getInstance().close(ps);
								JdbcUtil.getInstance().close(conn);
							}

							// If no rows was updated (PK does not exist), insert the
							// property
							if (updateCount == 0)
							{
								// No row matched, so the property is inserted instead, which makes
								// this an update-or-insert.
								try
								{
									insertProperty(propertyDO);
								} catch (BuildingBlockCreateException bbce)
								{
									throw (EjbSystemException) ExceptionUtils.getInstance().add(bbce,"Could not insert the property for context: " + propertyDO.getStructuredActualId() + " and kind: " + propertyDO.getKind(),-1,ExceptionUtils.ERROR,EjbSystemException.class);
								}
							}
						}
					}
				}
			}
			if (hasDirtyPersistencyHelperProperties)
			{
				// The helper writes all of its dirty kinds in one call.
				updatePersistencyHelperProperties();
			}
		}
	}
	
	/**
	 * Update the rule results.
	 */
	private void updateRuleResults()
	{
		// Collects dirty rule results first, then stores each one through the DAO's store.
		ArrayList ruleResultToUpdate = new ArrayList();
		
		// zap through rule results, looking for dirty ones
		for (int i = 0; i < getRuleResults().length; i++)
		{
			RuleResultDO targetRuleResult = getRuleResults()[i];
			if (((RuleResultDOImpl) targetRuleResult).isDirty())
			{
				ruleResultToUpdate.add(targetRuleResult);
			}
		}
		// Update the rule results marked as dirty
		if (ruleResultToUpdate.size() > 0)
		{
			RuleResultDOImpl ruleResult;
			RuleResultDAO dao = getRuleResultDAO();
			for (Iterator iter = ruleResultToUpdate.iterator(); iter.hasNext();)
			{
				ruleResult = (RuleResultDOImpl) iter.next();
				// 1. Report to the log
				LoggerFacade loggerFacade = getLoggerFacade();
				if (loggerFacade.isDebugEnabled())
				{
					loggerFacade.debug(getHeaderFactory(), "Update the rule result: " + ruleResult);
				}
				
				// 2. Persist
				dao.store(ruleResult);	
			}
		}
	}
	
	
	/**
	 * Binds parameter 1 (VALQUAL) and parameter 2 (the value) for list element z; non-list callers
	 * pass 0. Only currency amounts and amounts set VALQUAL, to the currency or unit-of-measure
	 * OID, so a load can rebuild them. Nulls are bound with an explicit SQL type. An unlisted
	 * conformance type leaves parameter 2 unbound.
	 */
	private void assignTypeValuesToStatement(PreparedStatement pstmt, PropertyDOImpl propertyDO,int z) throws SQLException
	{
		//need to do a switch on conformance type to insert the correct value
		//VALQUAL is null unless the conformance type sets a qualifier
		pstmt.setNull(1, java.sql.Types.SMALLINT); // VALQUAL

			switch (propertyDO.getConformanceTypeValue())
				{
				case 0 : // string
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.VARCHAR);
					} else
					{
						pstmt.setString(2, (String) propertyDO.getListDefaultValue(z));
					}
					break;
				case 1 : // integer
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.INTEGER);
					} else
					{
						pstmt.setInt(2, ((Integer) propertyDO.getListDefaultValue(z)).intValue());
					}
					break;
				
				case 2 : // boolean
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.SMALLINT);
					} else
					{
						pstmt.setBoolean(2, ((Boolean) propertyDO.getListDefaultValue(z)).booleanValue());
					}
					break;
				case 3 : // double
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.BIGINT);
					} else
					{
						pstmt.setDouble(2, ((Double) propertyDO.getListDefaultValue(z)).doubleValue());
					}
					break;
				case 4 : // long
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.BIGINT);
					} else
					{
						pstmt.setLong(2, ((Long) propertyDO.getListDefaultValue(z)).longValue());
					}
					break;
				case 5 : // percentage
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.DECIMAL);
					} else
					{
						pstmt.setBigDecimal(2, ((Percentage) propertyDO.getListDefaultValue(z)).getValue());
					}
					break;
				case 6 : // date
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.DATE);
					} else
					{
						pstmt.setDate(2, (java.sql.Date) propertyDO.getListDefaultValue(z));
					}
					break;
				case 7 : // timestamp
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.TIMESTAMP);
					} else
					{
						pstmt.setTimestamp(2, (java.sql.Timestamp) propertyDO.getListDefaultValue(z));
					}
					break;
				case 8 : // currency amount
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.DECIMAL);
					} else
					{
						pstmt.setBigDecimal(2, ((CurrencyAmount) propertyDO.getListDefaultValue(z)).getValue());
						// VALQUAL takes the currency OID, which getConformanceTypeValue turns back
						// into a CurrencyEnum through getInstance.
						pstmt.setInt(1, ((CurrencyAmount) propertyDO.getListDefaultValue(z)).getCurrencyCode().getOid());
					}
					break;
				case 9 : // amount
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.DECIMAL);
					} else
					{
						pstmt.setBigDecimal(2, ((Amount) propertyDO.getListDefaultValue(z)).getValue());
						// VALQUAL takes the unit-of-measure OID, which a load turns back into a
						// UnitOfMeasureEnum.
						pstmt.setInt(1, ((Amount) propertyDO.getListDefaultValue(z)).getUnitOfMeasure().getOid());
					}
					break;
				case 11 : // big decimal
					if (propertyDO.getListDefaultValue(z) == null)
					{
						pstmt.setNull(2, java.sql.Types.DECIMAL);
					} else
					{
						pstmt.setBigDecimal(2, (BigDecimal) propertyDO.getListDefaultValue(z));
					}
					break;
				default :
					break;
		}
	}
	
	/**
	 * Builds the insert into the per-type table agreement.<description>property. Value parameters
	 * come first and key parameters after, with the OID taken from the Agreement.PropID sequence.
	 */
	private String getInsertPropertySQLString(ConformanceTypeEnumeration conformanceType)
	{
		StringBuffer sql = new StringBuffer();
		sql.append("Insert into agreement.");
		sql.append(conformanceType.getDescription());
		sql.append("property ");
		sql.append("(VALQUAL, ");
		sql.append(conformanceType.getDescription() + "VAL, ");
		sql.append("OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, CONFORMANCETYPE_ID, SPECIFICATION_ID, SEQUENCENO)");
		sql.append(" VALUES (?,?," ); 
		sql.append("(NEXTVAL FOR Agreement.PropID)," ); 
		sql.append(" ?,?,?,?,?)");				
		
		return sql.toString();
	}
	
	/**
	 * Builds the update of the per-type table: parameters 1 and 2 set VALQUAL and the value,
	 * parameters 3 and 4 match the structured actual id and the property kind.
	 */
	private String getUpdatePropertySQLString(ConformanceTypeEnumeration conformanceType)
	{
		StringBuffer sql = new StringBuffer();
		sql.append("Update agreement.");
		sql.append(conformanceType.getDescription());
		sql.append("property set ");
		sql.append("(VALQUAL, ");
		sql.append(conformanceType.getDescription() + "VAL");
		sql.append(") = (?, ?)");
		sql.append("WHERE CAST (STRUCTUREDACT_ID as BIGINT)=? AND PROPERTYKIND_ID=?");

		return sql.toString();		
	}
	
	
	/**
	 * Supplies the actual that derived properties and rule specs evaluate against.
	 */
	protected abstract StructuredActualDO getThisAsStructuredActualDO();
	
	protected int getStructuredActualTypeValue()
	{
		return structuredActualTypeValue;
	}
	
	public void setStructuredActualTypeValue(int sActualType)
	{
		// Must be set to 0 for an actual or 1 for an agreement role before calling any method that
		// dispatches on it.
		this.structuredActualTypeValue = sActualType;
	}
	
	//Apparently a defunct method
	public boolean getBasicDataIncomplete()
	{
		throw new UnsupportedOperationException();
	}
	
	public boolean existsPropertyOfKind(ApplicationContext appContext, int kind)
	{
		// The check goes to the specification, not the maps; subclasses other than the two known
		// ones always get false.
		if(this instanceof ActualDOImpl)
		{
			return ((SpecificationDO) specification).existsAttributeSpecOfKind(kind);
		}
		else if(this instanceof AgreementRoleDOImpl)
		{
			return ((RoleSpecDO) specification).existsAttributeSpecOfKind(kind);
		}
		else
		{
			return false;
		}
	}
	
	/*************************************************************************************
	 * OVERRIDEN METHODS FOR TYPE OID IN STRUCTURED ACTUALS
	 *************************************************************************************/

	public void setTypeOid(long typeOid)
	{
		// TypeHelper checks the new type against the spec's type OID, which is -1 when no spec is
		// set, before the parent setter runs. An invalid or unknown type, or an unreachable type
		// service, throws InvalidObjectReferenceException and leaves the type unchanged.
		boolean allowed = true;
		long specTypeOid = -1;
		try
		{
			// get the specification's typeOid and check with the category
			if(getSpecificationObject() != null){
				specTypeOid = getSpecificationObject().getTypeOid();			
			}
			allowed = new TypeHelper().isTypeValid(typeOid,specTypeOid);
			if(!allowed){
				throw new InvalidObjectReferenceException("The given TypeOid: "+typeOid+" is invalid for this structuredActual. Spec's TypeOid: " + specTypeOid);
			}
			super.setTypeOid(typeOid);
		} 
		catch (TypeNotFoundException tnfe)
		{
			throw new InvalidObjectReferenceException("The given TypeOId does not exist");
		}
		catch (ServiceNotAvailableChainedException snace)
		{
			throw new InvalidObjectReferenceException("Unable to validate the TypeOid via the TypeManager");
		}
	}
	
	/*************************************************************************************
	 * HELPER METHODS
	 *************************************************************************************/
	
	protected DataSource getAgreementDataSource()
	{
		// Looked up once through JNDI at java:comp/env/jdbc/AgreementDB and cached. A lookup
		// failure is printed and leaves ds null, so the next call tries again.
		if (ds == null)
		{
			// create initialcontext
			try {
			Hashtable parms = new Hashtable();
	        parms.put(Context.INITIAL_CONTEXT_FACTORY,
	                   "com.ibm.websphere.naming.WsnInitialContextFactory");
	            // get a reference to InitialContext
	            InitialContext ctx = new InitialContext(parms);
	            // look up datasource on InitialContext

				ds =   (javax.sql.DataSource) ctx.lookup("java:comp/env/jdbc/AgreementDB");
			} catch (Exception e) {
					System.out.println("Naming service exception: "+ e.getMessage());
       				e.printStackTrace();

			}
		}
		return ds;
	}
	
	/**
	 * @return the agreement resource factory
	 */
	protected AgreementResourceFactory getAgreementResourceFactory()
	{
		return (AgreementResourceFactory) AgreementResourceFactory.getInstance();
	}
	
	protected SpecManager getSpecManager()
	{
		// The spec manager is reached through the agreement factory singleton.
		return getAgreementFactory().getSpecManager();
	}
	
	/**
	 * Return the EJB Factory
	 */
	protected AgreementFactory getAgreementFactory()
	{
		return (AgreementFactory) AgreementFactory.getInstance();
	}
	
	private DerivedPropertyDO getDerivedPropertyOfKind(int kind) throws KindNotFoundException
	{
		// Derived, constant and temporal-constant values come from the specification, not the
		// maps; dispatch here is by subclass.
		if(this instanceof ActualDOImpl)
		{
			return (DerivedPropertyDO) ((SpecificationDO)getSpecificationObject()).getDerivedPropertyOfKind(kind);
		}
		else if(this instanceof AgreementRoleDOImpl)
		{
			return ((RoleSpecDO)getSpecificationObject()).getDerivedPropertyOfKind(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	private ConstantPropertyDO getConstantPropertyOfKind(int kind) throws KindNotFoundException
	{
		if(this instanceof ActualDOImpl)
		{
			return ((SpecificationDO)getSpecificationObject()).getConstantPropertyOfKind(kind);
		}
		else if(this instanceof AgreementRoleDOImpl)
		{
			return ((RoleSpecDO)getSpecificationObject()).getConstantPropertyOfKind(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}

	private TemporalConstantPropertyDO getTemporalConstantPropertyOfKind(int kind) throws KindNotFoundException
	{
		if(this instanceof ActualDOImpl)
		{
			return ((SpecificationDO)getSpecificationObject()).getTemporalConstantPropertyOfKind(kind);
		}
		else if(this instanceof AgreementRoleDOImpl)
		{
			return ((RoleSpecDO)getSpecificationObject()).getTemporalConstantPropertyOfKind(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}

	
	public PropertySpecDO getPropertySpecOfKind(int kind) throws KindNotFoundException
	{
		// Dispatches on structuredActualTypeValue rather than on the subclass, so an unset value
		// of -1 throws EjbSystemException.
		if(this.structuredActualTypeValue == 0)
		{
			return ((SpecificationDO)getSpecificationObject()).getPropertySpecOfKind(kind);
		}
		else if(this.structuredActualTypeValue == 1)
		{
			return ((RoleSpecDO)getSpecificationObject()).getPropertySpecOfKind(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	public RuleSpecDO getRuleSpecOfKind(int kind) throws KindNotFoundException
	{
		if(this.structuredActualTypeValue == 0)
		{
			return ((SpecificationDO)getSpecificationObject()).getRuleSpecOfKind(kind);	
		}
		else if(this.structuredActualTypeValue == 1)
		{
			return ((RoleSpecDO)getSpecificationObject()).getRuleSpecOfKind(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	private AttributeSpecDO getAttributeSpecOfKind(int kind) throws KindNotFoundException
	{
		AttributeSpecDO attributeSpec = null;
		
		// The subclass picks the spec type; any other subclass throws EjbSystemException.
		if(this instanceof ActualDOImpl)
		{
			return ((SpecificationDO)getSpecificationObject()).getAttributeSpecOfKind(kind);
		}
		else if(this instanceof AgreementRoleDOImpl)
		{
			return((RoleSpecDO)getSpecificationObject()).getAttributeSpecOfKind(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}

	private boolean propertyOfKindHasAPH(int kind)
	{
		// Tells whether the actual persistency helper, rather than the row inserts and updates,
		// stores this kind.
		if(this.getStructuredActualTypeValue() == 0)
		{
			return ((SpecificationDO)getSpecificationObject()).propertyOfKindHasAPH(kind);			
		}
		else if(this.getStructuredActualTypeValue() == 1)
		{
			return ((RoleSpecDO)getSpecificationObject()).propertyOfKindHasAPH(kind);
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	private ActualPersistencyHelper getActualPersistencyHelper(){
		ActualPersistencyHelper actualPersistencyHelper = null;
		// Unlike the other dispatchers, an unset type returns null here instead of throwing, and
		// callers treat null as having no helper.
		if(getStructuredActualTypeValue() == 0)
		{
			actualPersistencyHelper = ((SpecificationDO)specification).getActualPersistencyHelper();			
		}
		else if(getStructuredActualTypeValue() == 1)
		{
			actualPersistencyHelper = ((RoleSpecDO)specification).getActualPersistencyHelper();
		}
		return actualPersistencyHelper;		
	}
	
	private RuleSpecDO[] getRuleSpecs(){
		// Rule specs from the spec type chosen by structuredActualTypeValue; an unset type throws
		// EjbSystemException.
		if(getStructuredActualTypeValue() == 0)
		{
			return ((SpecificationDO)specification).getRuleSpecs();
		}
		else if(getStructuredActualTypeValue() == 1)
		{
			return ((RoleSpecDO)specification).getRuleSpecs();
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	private PropertySpecDO[] getPropertySpecs(){
		// Plain property specs from the spec type chosen by structuredActualTypeValue; an unset
		// type throws EjbSystemException.
		if(getStructuredActualTypeValue() == 0)
		{
			return ((SpecificationDO)specification).getPropertySpecs();
		}
		else if(getStructuredActualTypeValue() == 1)
		{
			return ((RoleSpecDO)specification).getPropertySpecs();
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	private TemporalPropertySpecDO[] getTemporalPropertySpecs(){
		// Temporal property specs from the spec type chosen by structuredActualTypeValue; an unset
		// type throws EjbSystemException.
		if(getStructuredActualTypeValue() == 0)
		{
			return ((SpecificationDO)specification).getTemporalPropertySpecs();
		}
		else if(getStructuredActualTypeValue() == 1)
		{
			return ((RoleSpecDO)specification).getTemporalPropertySpecs();
		}
		else
		{
			throw new EjbSystemException("Unsupported structured actual type (Unknown sublass instance).",-1,ExceptionUtils.ERROR);
		}
	}
	
	private TemporalPropertyDAO getTemporalPropertyDAO(){
		// A new DAO is built on each call over the shared data source.
		return (TemporalPropertyDAO)new TemporalPropertyDAOImpl(getAgreementDataSource());
	}
	
	private RuleResultDAO getRuleResultDAO(){
		// A new rule-result DAO is built on each call over the shared data source.
		return new RuleResultDAOImpl(getAgreementDataSource());
	}
		
	private IdentityGeneratorDAO getPersistentIdentityGeneratorDAO()
	{
		// Created on first use over the agreement data source with its sequence name, then reused.
		if(persistentIdentityGenerator==null)
		{
			persistentIdentityGenerator = new IdentityGeneratorDAOImpl(getAgreementDataSource(),"agreement.structActID");
		}
		return persistentIdentityGenerator;
	}
	
	private IdentityGeneratorDAO getNonPersistentIdentityGeneratorDAO()
	{
		// Created on first use with the non-persisted sequence name, then reused.
		if(nonpersistentIdentityGenerator==null)
		{
			nonpersistentIdentityGenerator = new IdentityGeneratorDAOImpl(getAgreementDataSource(),"agreement.nonPersistedStructactid");
		}
		return nonpersistentIdentityGenerator;
	}

	private LoggerFacade.HeaderFactory getHeaderFactory(){
		// The anonymous factory is built lazily once; each call to create builds a new actual
		// header.
		if(headerFactory == null){
			headerFactory = new LoggerFacade.HeaderFactory(){
				
				public HeaderVO create(){
					return HeaderVOFactory.getInstance().createActualHeader("Unknown","StructuredActual");
				}
			};		
		}
		return headerFactory;
	}
	
	/*************************************************************************************
	 * toString METHOD
	 *************************************************************************************/
	
	public String toString()
	{ 
		// Lists the spec, the flags, and every property and rule result with their counts, so its
		// length grows with the size of the maps.
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("specification=").append(getSpecificationObject());
		buffer.append(", empty=").append(isEmpty());
		buffer.append(", template=").append(isTemplate());
		buffer.append(", propertyCound=").append(getPropertyKindMap().size());
		for(Iterator iter = getPropertyKindMap().values().iterator();iter.hasNext();){
			buffer.append(", property=").append(iter.next());
		}
		buffer.append(", ruleResultCound=").append(getRuleResultsMap().size());
		for(Iterator iter = getRuleResultsMap().values().iterator();iter.hasNext();){
			buffer.append(", ruleResult=").append(iter.next());
		}
		buffer.append("]");
		return buffer.toString();
	}
	
	/*************************************************************************************
	 * Static class variables
	 *************************************************************************************/
	
	private static final String SQL_DELETE_ALL_PROPERTIES = 
		"DELETE FROM AGREEMENT.PROPERTY WHERE CAST (STRUCTUREDACT_ID as BIGINT) = ?";
	
	/**
	 * Holds the same query text that loadProperties prepares inline.
	 */
	private static final String SQL_FIND_ALL_PROPERTIES_BY_STRUCTUREDACTUAL_KEY =
	    "SELECT * FROM OUTER(AGREEMENT.PROPERTY)"+ 
	    " where CAST (STRUCTUREDACT_ID as BIGINT)=?"+
	    " ORDER BY PROPERTYKIND_ID,SEQUENCENO WITH UR";
	
	/**
	 * Used by removeProperty to delete only one kind's rows for a structured actual.
	 */
	private static final String SQL_DELETE_LIST_PROPERTIES =
			"DELETE FROM AGREEMENT.PROPERTY WHERE CAST (STRUCTUREDACT_ID as BIGINT)=? AND PROPERTYKIND_ID=?";
	
}
