/*
 * Reads and writes typed property values on a StructuredActualDO, keyed by an int kind. Every
 * setter funnels into setValueOfPropertyOfKind and every plain getter into
 * getValueOfPropertyOfKind. Those two call the structured actual and pass its checked lookup and
 * conformance exceptions to ExceptionUtils.add, then throw what it returns. Temporal getters do
 * the same through getTemporalValueOfPropertyOfKind with a from-date. Typed getters only cast the
 * shared Object result, so a stored value of another type raises ClassCastException, and the class
 * cannot be instantiated.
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
import za.co.garvevan.srs.util.agreement.exception.PropertyKindNotFoundException;

/**
 * Responsible for setting and getting values on structured actuals
 */
public final class DistributePolicyEarningPropertyUtil {

	/**
	 * Static context created when the class loads; each getter takes its own appContext parameter,
	 * which shadows this field inside that method.
	 */
	private static ApplicationContext appContext = new ApplicationContext();

	public static final void setStringPropertyOfKind(StructuredActualDO context, int kind, String value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, value);
	}

	public static final void setPercentagePropertyOfKind(StructuredActualDO context, int kind, Percentage value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, value);
	}

	/**
	 * The int is boxed to an Integer because setValueOfPropertyOfKind takes an Object;
	 * getIntegerPropertyOfKind later casts it back to Integer.
	 */
	public static final void setIntegerPropertyOfKind(StructuredActualDO context, int kind, int value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, new Integer(value));
	}

	/**
	 * Boxed to Boolean so getBooleanValuePropertyOfKind can cast the stored value back.
	 */
	public static final void setBooleanPropertyOfKind(StructuredActualDO context, int kind, boolean value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, new Boolean(value));
	}

	public static final void setObjectArrayPropertyOfKind(StructuredActualDO context, int kind, Object[] value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, value);
	}

	public static final void setDatePropertyOfKind(StructuredActualDO context, int kind, Date date)
			throws LogicExecutionException {
		// A java.util.Date is copied into a java.sql.Date with the same millisecond value, so the
		// cast in getDatePropertyOfKind succeeds later. For example, a Date whose getTime() is
		// 1000 is stored as new java.sql.Date(1000). A null date fails the instanceof test, takes
		// the copy branch, and getTime throws NullPointerException.
		java.sql.Date sqlDate = null;
		if (!(date instanceof java.sql.Date)) {
			sqlDate = new java.sql.Date(date.getTime());
		} else {
			sqlDate = (java.sql.Date) date;
		}
		setValueOfPropertyOfKind(context, kind, sqlDate);
	}

	public static final void setBigDecimalPropertyOfKind(StructuredActualDO context, int kind, BigDecimal value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, value);
	}

	public static final void setCurrencyAmountPropertyOfKind(StructuredActualDO context, int kind, CurrencyAmount value)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, value);
	}

	public static final void setListPropertyOfKind(StructuredActualDO context, int kind, List list)
			throws LogicExecutionException {
		setValueOfPropertyOfKind(context, kind, list);
	}

	/**
	 * Central read path for every plain getter. A LogicNotFoundException goes to
	 * ExceptionUtils.add with SystemException.class, and a KindNotFoundException with
	 * PropertyKindNotFoundException.class, and the returned exception is thrown. The message joins
	 * the kinds without a separator; for example, context kind 5 and kind 12 give "ContextKind:
	 * 5Kind: 12".
	 */
	public static final Object getValueOfPropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		try {
			return context.getValueOfPropertyOfKind(appContext, kind);
		} catch (LogicNotFoundException lnf) {
			throw ExceptionUtils.getInstance().add(lnf, "ContextKind: " + context.getKind() + "Kind: " + kind, 0,
					ExceptionUtils.ERROR, SystemException.class);
		} catch (KindNotFoundException knfe) {
			throw ExceptionUtils.getInstance().add(knfe, "ContextKind: " + context.getKind() + "Kind: " + kind, 0,
					ExceptionUtils.ERROR, PropertyKindNotFoundException.class);
		}
	}

	/**
	 * Reads the temporal property value for fromDate through the structured actual. Both caught
	 * exceptions go to ExceptionUtils.add with SystemException.class, so the thrown class does not
	 * distinguish a missing kind from a conformance violation.
	 */
	public static final TemporalPropertyValue getTemporalValueOfPropertyOfKind(ApplicationContext appContext,
                                                                               StructuredActualDO context,
                                                                               int kind,
                                                                               java.sql.Date fromDate) throws SystemException
    {
        try{
            return context.getTemporalPropertyValueOfKind(appContext,kind,fromDate);
        } catch( ConformanceTypeViolationException ctve ) {
            throw ExceptionUtils.getInstance().add(ctve, "ContextKind: " + context.getKind() + "Kind: " + kind, 0, ExceptionUtils.ERROR, SystemException.class);
        } catch( KindNotFoundException knfe ) {
            throw ExceptionUtils.getInstance().add(knfe, "ContextKind: " + context.getKind() + "Kind: " + kind, 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

	/**
	 * Central write path for every setter. A missing kind goes to ExceptionUtils.add with
	 * PropertyKindNotFoundException.class. A ConformanceTypeViolationException goes with the
	 * srs.util.agreement.exception class of that name, and its message names the value's class, or
	 * null.
	 */
	public static final void setValueOfPropertyOfKind(StructuredActualDO context, int kind, Object value)
			throws LogicExecutionException {
		try {
			context.setValueOfPropertyOfKind(kind, value);
		} catch (KindNotFoundException knfe) {
			throw ExceptionUtils.getInstance().add(knfe, "Kind: " + kind, 0, ExceptionUtils.ERROR,
					PropertyKindNotFoundException.class);
		} catch (ConformanceTypeViolationException ctve) {
			throw ExceptionUtils.getInstance().add(ctve, "Object : " + (value != null ? value.getClass().getName() : null), 
					0, ExceptionUtils.ERROR,
					za.co.garvevan.srs.util.agreement.exception.ConformanceTypeViolationException.class);
		}
	}

	/**
	 * setDatePropertyOfKind always stores java.sql.Date, so this cast holds for dates written
	 * through this class; any other Date subtype stored under the kind would raise
	 * ClassCastException.
	 */
	public static final java.sql.Date getDatePropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return (java.sql.Date) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final String getStringPropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return (String) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final String getTemporalStringPropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind, java.sql.Date fromDate) throws SystemException {
		// Unlike getTemporalIntegerPropertyOfKind, this getter and the list variant below do not
		// check the temporal value for null, so a null result makes getValue throw
		// NullPointerException.
		return (String) getTemporalValueOfPropertyOfKind(appContext, context, kind, fromDate).getValue();
	}

	public static final List getTemporalListPropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind, java.sql.Date fromDate) throws SystemException {
		return (List) getTemporalValueOfPropertyOfKind(appContext, context, kind, fromDate).getValue();
	}

	public static final Percentage getPercentagePropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind) throws LogicExecutionException {
		return (Percentage) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final BigDecimal getBigDecimalPropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind) throws LogicExecutionException {
		return (BigDecimal) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final CurrencyAmount getCurrencyAmountPropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind) throws LogicExecutionException {
		// Returns null when the property is unset; the two BigDecimal helpers below turn that null
		// into BigDecimalUtil.ZERO_AMOUNT.
		return (CurrencyAmount) getValueOfPropertyOfKind(appContext, context, kind);
	}

	/**
	 * Returns BigDecimalUtil.ZERO_AMOUNT when the amount is unset. Otherwise it concatenates the
	 * amount with "" to get its toString form and passes that string to
	 * BigDecimalFactory.createAmount, instead of reading getValue as
	 * getCurrencyAmountPropertyOfKindValue does.
	 */
	public static final BigDecimal getBigDecimalCurrencyAmountPropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind) throws LogicExecutionException {
		CurrencyAmount amount = getCurrencyAmountPropertyOfKind(appContext, context, kind);
		if (amount == null) {
			return BigDecimalUtil.ZERO_AMOUNT;
		}
		return BigDecimalFactory.getInstance().createAmount(amount + "");
	}

	public static final Long getLongValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return (Long) getValueOfPropertyOfKind(appContext, context, kind);
	}

	/**
	 * Auto-unboxes the Long, so an unset property (null) throws NullPointerException here instead
	 * of returning a default.
	 */
	public static final long getPrimitiveLongValuePropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind) throws LogicExecutionException {
		return getLongValuePropertyOfKind(appContext, context, kind);
	}

	/**
	 * Unboxes the Integer, so a null value throws NullPointerException.
	 */
	public static final int getIntValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return getIntegerPropertyOfKind(appContext, context, kind);
	}

	public static final Integer getIntegerPropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return (Integer) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final Integer getTemporalIntegerPropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind, java.sql.Date fromDate) throws SystemException {
		TemporalPropertyValue temporalPropertyValue = getTemporalValueOfPropertyOfKind(appContext, context, kind,
				fromDate);
		// A null temporal value yields null rather than failing on getValue.
		if (temporalPropertyValue == null) {
			return null;
		}
		return (Integer) temporalPropertyValue.getValue();
	}

	public static final List getListPropertyOfKind(ApplicationContext appContext, StructuredActualDO context, int kind)
			throws LogicExecutionException {
		return (List) getValueOfPropertyOfKind(appContext, context, kind);
	}

	/**
	 * Unboxes the Boolean, so a null value throws NullPointerException rather than giving false.
	 */
	public static final boolean getBoolValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return getBooleanValuePropertyOfKind(appContext, context, kind);
	}

	public static final Boolean getBooleanValuePropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		return (Boolean) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final Object[] getObjectArrayPropertyOfKind(ApplicationContext appContext, StructuredActualDO context,
			int kind) throws LogicExecutionException {
		// The doubled cast has the same effect as a single cast to Object[].
		return (Object[]) (Object[]) getValueOfPropertyOfKind(appContext, context, kind);
	}

	public static final BigDecimal[] getBigDecimalArrayPropertyOfKind(ApplicationContext appContext,
			StructuredActualDO context, int kind) throws LogicExecutionException {
		return (BigDecimal[]) (BigDecimal[]) getValueOfPropertyOfKind(appContext, context, kind);
	}

	/**
	 * Returns exactly the result of existsPropertyOfKind and, unlike the getters, declares no
	 * checked exception.
	 */
	public static final boolean isPropertyOfKindAvailable(ApplicationContext appContext, StructuredActualDO context,
			int property) {
		if (context.existsPropertyOfKind(appContext, property)) {
			return true;
		}

		return false;
	}

	/**
	 * Same zero default as getBigDecimalCurrencyAmountPropertyOfKind, but returns the amount's own
	 * BigDecimal from getValue without reparsing it.
	 */
	public static BigDecimal getCurrencyAmountPropertyOfKindValue(ApplicationContext appContext,
			StructuredActualDO structuredActual, int kind) throws LogicExecutionException {
		CurrencyAmount amount = getCurrencyAmountPropertyOfKind(appContext, structuredActual, kind);

		if (amount == null) {
			// Default to zero if the amount is not set.
			return BigDecimalUtil.ZERO_AMOUNT;
		}

		return amount.getValue();
	}

	/**
	 * The private constructor leaves the class usable only through its static members.
	 */
	private DistributePolicyEarningPropertyUtil() {
	}

}
