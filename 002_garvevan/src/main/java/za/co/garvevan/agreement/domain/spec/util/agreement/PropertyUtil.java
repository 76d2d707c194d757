/*
 * Typed facade over a StructuredActualDO's property store, keyed by an int kind. Every typed
 * setter goes through the single setValueOfPropertyOfKind(Object) overload, after boxing
 * primitives or turning a java.util.Date into a java.sql.Date. Every typed getter calls
 * getValueOfPropertyOfKind or getTemporalValueOfPropertyOfKind and casts the Object it returns.
 * Those three core methods are the only places that catch the context's checked exceptions, and
 * they rethrow them as SystemException with the kinds in the message. SystemException must be
 * unchecked, since several methods here call the cores without declaring a throws clause.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * Helpers to read and write typed property values of a given kind on structured actuals,
 * wrapping the checked lookup exceptions in a SystemException.
 */

public final class PropertyUtil{
	/**
	 * Inside the getters, the appContext parameter shadows this field, so the caller's context is
	 * the one that reaches the StructuredActualDO.
	 */
	private static ApplicationContext appContext = new ApplicationContext();

	/**
	 * Each setter casts its argument, but every call still resolves to the one three-argument
	 * setValueOfPropertyOfKind taking Object. The casts do not pick different overloads, and a
	 * value whose runtime type does not fit the kind is reported by the context as
	 * ConformanceTypeViolationException.
	 */
	public static final void setStringPropertyOfKind(StructuredActualDO context, int kind, String value) throws SystemException{
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (String)value);
	}
	public static final void setPercentagePropertyOfKind(StructuredActualDO context, int kind, Percentage value) throws SystemException{
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind,(Percentage) value);
	}
	public static final void setIntegerPropertyOfKind(StructuredActualDO context, int kind, int value) throws SystemException{
		// The int is boxed to Integer so that it reads back through getIntegerPropertyOfKind,
		// whose cast expects Integer.
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (Object) new Integer(value));
	}
	public static final void setBooleanPropertyOfKind(StructuredActualDO context, int kind, boolean value) {
		// Declares no throws clause, yet a SystemException from the core setter still propagates
		// to the caller.
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (Object) new Boolean(value));
	}
	public static final void setObjectArrayPropertyOfKind(StructuredActualDO context, int kind, Object[] value){
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind,(Object[]) value);
	}
	/**
	 * Stores dates as java.sql.Date, the type getDatePropertyOfKind casts to. A plain
	 * java.util.Date is rebuilt from its millisecond value, and an existing java.sql.Date is
	 * passed through as is. A null date fails the instanceof test, reaches date.getTime() and
	 * throws NullPointerException.
	 */
	public static final void setDatePropertyOfKind(StructuredActualDO context, int kind, java.util.Date date) {
		java.sql.Date sqlDate = null;
		if (!(date instanceof java.sql.Date)){
			sqlDate = new java.sql.Date(date.getTime());
		} else {
			sqlDate = (java.sql.Date)date;
		}
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (java.sql.Date)sqlDate);
	}
	public static final void setBigDecimalPropertyOfKind(StructuredActualDO context, int kind, BigDecimal value) {
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (BigDecimal)value);
	}
	public static final void setCurrencyAmountPropertyOfKind(StructuredActualDO context, int kind, CurrencyAmount value) {
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (CurrencyAmount)value);
	}
	public static final void setListPropertyOfKind(StructuredActualDO context, int kind, List list)  throws SystemException{
		PropertyUtil.setValueOfPropertyOfKind((StructuredActualDO)context, kind, (List)list);
	}

	/**
	 * Reads the current value of a kind from the context. LogicNotFoundException,
	 * LogicExecutionException and KindNotFoundException are each wrapped with the cause and a
	 * message that joins both kinds with no separator: context kind 5 and kind 12 give
	 * "ContextKind: 5Kind: 12". A null result is returned unchanged.
	 */
	public static final Object getValueOfPropertyOfKind(ApplicationContext appContext, StructuredActualDO context,int kind) throws SystemException{
		try{
		  return context.getValueOfPropertyOfKind(appContext, kind);
		} catch(LogicNotFoundException lnf){
			throw (SystemException)ExceptionUtils.getInstance().add(lnf, "ContextKind: "+context.getKind() +
																  "Kind: " +  kind,0,ExceptionUtils.ERROR,SystemException.class);
  		} catch(LogicExecutionException lee){
			throw (SystemException)ExceptionUtils.getInstance().add(lee, "ContextKind: "+context.getKind() +
																  "Kind: " +  kind,0,ExceptionUtils.ERROR,SystemException.class);
  		} catch(KindNotFoundException knfe){
			throw (SystemException)ExceptionUtils.getInstance().add(knfe, "ContextKind: "+context.getKind() +
																  "Kind: " +  kind,0,ExceptionUtils.ERROR,SystemException.class);
  		}
	}

	/**
	 * Reads the value in force at effectiveDate as a TemporalPropertyValue, which may be null.
	 * Callers check for null before calling getValue. Only ConformanceTypeViolationException and
	 * KindNotFoundException are wrapped here.
	 */
	public static final TemporalPropertyValue getTemporalValueOfPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind, java.sql.Date effectiveDate) throws SystemException{
		try{
			return context.getTemporalPropertyValueOfKind(appContext, kind, effectiveDate);
		} catch(ConformanceTypeViolationException ctve){
			throw (SystemException)ExceptionUtils.getInstance().add(ctve, "ContextKind: "+context.getKind() +
																  "Kind: " +  kind,0,ExceptionUtils.ERROR,SystemException.class);
		} catch(KindNotFoundException knfe){
			throw (SystemException)ExceptionUtils.getInstance().add(knfe, "ContextKind: "+context.getKind() +
																  "Kind: " +  kind,0,ExceptionUtils.ERROR,SystemException.class);
		}
	}
	/**
	 * Core write used by all typed setters. KindNotFoundException is reported with the kind, and
	 * ConformanceTypeViolationException with the value's class name: an Integer gives "Object :
	 * java.lang.Integer" and a null value gives "Object : null".
	 */
	public static final void setValueOfPropertyOfKind(StructuredActualDO context, int kind, Object value) throws SystemException{
		try{
			context.setValueOfPropertyOfKind( kind, value);
  		} catch(KindNotFoundException knfe){
			throw (SystemException)ExceptionUtils.getInstance().add(knfe, "Kind: " +  kind,0,ExceptionUtils.ERROR,SystemException.class);
  		} catch(ConformanceTypeViolationException ctve){
			throw (SystemException)ExceptionUtils.getInstance().add(ctve, "Object : "+ (value!=null?value.getClass().getName():null),0,ExceptionUtils.ERROR,SystemException.class);
  		}
	}
	public static final java.sql.Date getDatePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		// Casts to java.sql.Date, the type setDatePropertyOfKind stores; any other stored type
		// throws ClassCastException.
		return (java.sql.Date)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final String getStringPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (String)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final String getTemporalStringPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind, java.sql.Date fromDate) throws SystemException{
		TemporalPropertyValue value = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind, fromDate);
		if (value == null)
			return null;
		// Repeats the lookup instead of reusing value, so the context is queried twice per call.
		// getTemporalBigDecimalPropertyOfKind reuses its single result instead.
		return (String)PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind, fromDate).getValue();
	}
	public static final Boolean getTemporalBooleanPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind, java.sql.Date fromDate) throws SystemException{
		TemporalPropertyValue value = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind, fromDate);
		if (value == null)
			return null;
		// Same double lookup as the string variant above.
		return (Boolean)PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind, fromDate).getValue();
	}


	public static final Percentage getPercentagePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (Percentage)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final BigDecimal getBigDecimalPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (BigDecimal)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final BigDecimal getTemporalBigDecimalPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind, java.sql.Date effectiveDate) throws SystemException{
		TemporalPropertyValue temporalPropertyValue = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind,effectiveDate);
		if (temporalPropertyValue == null){
			return null;
		}
		return (BigDecimal)temporalPropertyValue.getValue();
	}
	public static final CurrencyAmount getCurrencyAmountPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (CurrencyAmount)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final BigDecimal getBigDecimalCurrencyAmountPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		// Converts through string concatenation, so the result depends on CurrencyAmount's
		// toString text. A missing amount becomes the text "null" handed to createAmount.
		// getCurrencyAmountPropertyOfKindValue reads amount.getValue() instead.
		return BigDecimalFactory.getInstance().createAmount(""+PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, (StructuredActualDO)context,kind));
	}
	public static final Long getLongValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (Long)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final long getPrimitiveLongValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		// Unboxes the Long, so an absent value throws NullPointerException. A stored Integer
		// throws ClassCastException, because a cast does no numeric widening.
		return PropertyUtil.getLongValuePropertyOfKind(appContext, (StructuredActualDO)context,kind).longValue();
	}
	public static final int getIntValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		// Unboxes, so a null value throws NullPointerException; use getIntegerPropertyOfKind when
		// absence must be detected.
		return PropertyUtil.getIntegerPropertyOfKind(appContext, (StructuredActualDO)context,kind).intValue();
	}
	public static final Integer getIntegerPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (Integer)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final Integer getTemporalIntegerPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind, java.sql.Date fromDate) throws SystemException{
		TemporalPropertyValue temporalPropertyValue = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind,fromDate);
		if (temporalPropertyValue == null){
			return null;
		}
		return (Integer)temporalPropertyValue.getValue();
	}

	public static final List getListPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (List)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final boolean getBoolValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		// Unboxes, so a null value throws NullPointerException; getBooleanValuePropertyOfKind
		// returns the null instead.
		return PropertyUtil.getBooleanValuePropertyOfKind(appContext, (StructuredActualDO)context,kind).booleanValue();
	}
	public static final Boolean getBooleanValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (Boolean)PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final Object[] getObjectArrayPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		return (Object[])PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}
	public static final BigDecimal[] getBigDecimalArrayPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind) throws SystemException{
		// Only an array whose runtime type is BigDecimal[] passes this cast. An array created as
		// Object[], even one holding only BigDecimals, throws ClassCastException.
		return (BigDecimal[])PropertyUtil.getValueOfPropertyOfKind(appContext, (StructuredActualDO)context,kind);
	}

	/**
	 * Delegates to existsPropertyOfKind and returns its answer without reading the value; unlike
	 * the getters, it wraps no exceptions.
	 */
	public static final boolean isPropertyOfKindAvailable(ApplicationContext appContext, StructuredActualDO context, int property){
		if (context.existsPropertyOfKind(appContext, property)){
			return true;
		}
		return false;
	}

	/**
	 * Null-safe variant: an absent amount yields BigDecimalUtil.ZERO_AMOUNT instead of null;
	 * otherwise it returns the amount's own BigDecimal value.
	 */
	public static BigDecimal getCurrencyAmountPropertyOfKindValue(ApplicationContext appContext, StructuredActualDO structuredActual, int kind) {
		CurrencyAmount amount=PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, structuredActual,kind);
		if (amount==null)
			return BigDecimalUtil.ZERO_AMOUNT;
		else
			return amount.getValue();
	}

	/**
	 * Private constructor keeps this static-only class from being instantiated.
	 */
	private PropertyUtil(){
	}
}
