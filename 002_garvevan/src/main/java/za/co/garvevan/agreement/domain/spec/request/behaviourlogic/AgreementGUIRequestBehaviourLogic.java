/*
 * Copies the values a GUI maintenance request changed onto an agreement, and gives subclasses
 * shared helpers for dates, temporal values and finding the agreement a request targets.
 * setAgreementProperties gathers every property kind named in the agreement's specification. It
 * then drops kinds on a fixed exclusion list or absent from the request kind's mapping, and looks
 * up the DTO's modified value for each kind that remains. Temporal values go through
 * storeTemporalProperty, two subsidy date kinds are turned into SQL dates, and all other values
 * are stored unchanged. Kind and type errors raised while storing are rethrown as
 * LogicExecutionException with the original as cause.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;
import za.co.garvevan.business.agreement.RequestToAgreementPropertyMapping;
import za.co.garvevan.business.converter.IAgreementPropertyConverter;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;
import za.co.garvevan.dto.agreement.properties.TemporalPropertyDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

/**
 * Abstract GUI agreement helper class
 */
public abstract class AgreementGUIRequestBehaviourLogic extends DefaultGuiRequestBehaviourLogic {
	private IAgreementPropertyConverter agreementPropertyConverter;
	protected Logger logger;

	/**
	 * Supplied by each subclass; every debug message below goes through it, so it must not return
	 * null.
	 */
	protected abstract Logger getLogger();

	/**
	 * A kind is written only if it is in the agreement's specification, is not excluded, is mapped
	 * for the given request kind and has a modified value in the DTO; values already on the
	 * agreement for all other kinds are left as they are.
	 */
	protected void setAgreementProperties(int requestKind, MaintainAgreementDTO maintainAgreementDTO,
			AgreementDO agreementDO) throws LogicExecutionException {

		// A missing DTO or a missing modified-property collection is treated as nothing to change,
		// so the agreement is left untouched rather than failing.
		if(maintainAgreementDTO == null || maintainAgreementDTO.getModifiedProperties() == null) {
			return;
		}

		// May be null for a request kind with no mapping; the mapping check further down then
		// skips every kind and nothing is copied.
		RequestToAgreementPropertyMapping propertyKindMapping = RequestToAgreementPropertyMapping
				.getMappingForRequestKind(requestKind);

		//
		// collect up all the property kinds from the agreement spec
		//
		List<Integer> propertyKinds = new ArrayList<Integer>();

		// add property specs
		for(PropertySpecDO propertySpec : agreementDO.getSpecification().getPropertySpecs()) {
			propertyKinds.add(Integer.valueOf(propertySpec.getKind()));
		}

		// add temporal property specs
		for(TemporalPropertySpecDO propertySpec : agreementDO.getSpecification().getTemporalPropertySpecs()) {
			// Plain and temporal kinds share one list, so a kind named in both specs is looked up
			// and processed once per occurrence.
			propertyKinds.add(Integer.valueOf(propertySpec.getKind()));
		}

		//
		// use the mapping to properties to retrieve all the mapped property values
		//
		for(Integer propertyKind : propertyKinds) {
			PropertyKindType propertyKindTypeForKind = PropertyKindType.getPropertyKindTypeForKind(propertyKind);

			//
			// exclude any properties from processing according to specific rules
			//
			if(isPropertyKindExcluded(propertyKindTypeForKind)) {
				if (getLogger().isDebugEnabled()) {
					getLogger().debug("Excluding property kind from conversion: " + propertyKindTypeForKind);
				}

				continue;
			}

			//
			// the request does not have a property mapping for the property kind
			//
			if(propertyKindMapping == null || !propertyKindMapping.containsPropertyKind(propertyKind)) {
				if (getLogger().isDebugEnabled()) {
					getLogger().debug("Excluding property kind from conversion: " + propertyKindTypeForKind);
				}

				continue;
			}

			// get the property
			PropertyDTO property = maintainAgreementDTO.getModifiedPropertyOfKind(propertyKindTypeForKind);
			if(property == null) {
				if (getLogger().isDebugEnabled()) {
					getLogger().debug("No Modified Property for property kind found for request: " + propertyKindTypeForKind);
				}

				continue;
			}

			if(getLogger().isDebugEnabled()) {
				getLogger().debug("Processing Property: " + propertyKindTypeForKind);
			}

			// process a temporal
			if(property instanceof TemporalPropertyDTO) {
				TemporalPropertyDTO temporalProperty = (TemporalPropertyDTO)property;

				storeTemporalProperty(temporalProperty, agreementDO);

				// done
				continue;
			}

			// special processing for the subsidy start date
			if(property.getPropertyKind().getPropertyKind() == PropertyKindType.SubsidyNewIndustryStartDate.getPropertyKind()) {
				Date subsidyStartDate = getSQLDateFromDate((java.util.Date)property.getValue());

				// Both checked errors are rewrapped with the same message and zero codes, keeping
				// the original through initCause, so callers deal with one exception type.
				try {
					agreementDO.setValueOfPropertyOfKind(property.getPropertyKind().getPropertyKind(), subsidyStartDate);
				} catch (KindNotFoundException e) {
					LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
					lee.initCause(e);

					throw lee;
				} catch (ConformanceTypeViolationException e) {
					LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
					lee.initCause(e);

					throw lee;
				}
			}

			// special processing for the subsidy end date
			else if(property.getPropertyKind().getPropertyKind() == PropertyKindType.SubsidyNewIndustryEndDate.getPropertyKind()) {
				Date subsidyEndDate = getSQLDateFromDate((java.util.Date)property.getValue());

				try {
					agreementDO.setValueOfPropertyOfKind(property.getPropertyKind().getPropertyKind(), subsidyEndDate);
				} catch (KindNotFoundException e) {
					LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
					lee.initCause(e);

					throw lee;
				} catch (ConformanceTypeViolationException e) {
					LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
					lee.initCause(e);

					throw lee;
				}
			}

			else {
				// Every other kind is stored with the DTO value exactly as given, with no
				// conversion.
				try {
					agreementDO.setValueOfPropertyOfKind(property.getPropertyKind().getPropertyKind(), property.getValue());
				} catch (KindNotFoundException e) {
					LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
					lee.initCause(e);

					throw lee;
				} catch (ConformanceTypeViolationException e) {
					LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
					lee.initCause(e);

					throw lee;
				}
			}

			// Logged only after the value was stored, so a failed store produces no value line.
			if(getLogger().isDebugEnabled()) {
				getLogger().debug(propertyKindTypeForKind + ": " + (property != null ? property.getValue() : ""));
			}
		}
	}

	/**
	 * Stores a value valid from effectiveFrom to effectiveTo. When no start is given, the
	 * agreement's own start date is used, while a missing end date is passed on as null. For
	 * example, a temporal value with no effective-from but with an effective-to is recorded from
	 * the agreement's start up to that end date.
	 */
	protected void storeTemporalProperty(TemporalPropertyDTO temporalProperty, AgreementDO agreementDO) throws LogicExecutionException {
		try {
			Date startDate = getSQLDateFromDate(temporalProperty.getEffectiveFrom());
			if(startDate == null) {
				startDate = agreementDO.getStartDate();
			}

			agreementDO.setValueOfPropertyOfKind(temporalProperty.getPropertyKind().getPropertyKind(),
					startDate, getSQLDateFromDate(temporalProperty.getEffectiveTo()), temporalProperty.getValue());
		} catch (KindNotFoundException e) {
			LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
			lee.initCause(e);

			throw lee;
		} catch (ConformanceTypeViolationException e) {
			LogicExecutionException lee = new LogicExecutionException(e.getMessage(), 0, 0);
			lee.initCause(e);

			throw lee;
		}
	}

	/**
	 * Six kinds are always kept out of copying; every other kind returns false.
	 */
	private boolean isPropertyKindExcluded(PropertyKindType propertyKindTypeForKind) {
		switch(propertyKindTypeForKind) {
		case Status:
		case Template:
		case PoolInterestRate:
		case ManPower:
		case DirectManPower:
		case HasMedicalAidTaxCredits: {
			return true;
		}

		default: {
			return false;
		}
		}
	}

	/**
	 * Keeps the full millisecond value, so any time of day in the input is carried into the SQL
	 * date; null in gives null out, which callers treat as no date.
	 */
	protected Date getSQLDateFromDate(java.util.Date date) {
		Date ret = null;

		if (date != null) {
			ret = new Date(date.getTime());
		}

		return ret;
	}

	/**
	 * Returns the request's target actual only when it is an AgreementDO; any other type, or no
	 * target at all, is reported as a LogicExecutionException built through ExceptionUtils.
	 */
	protected AgreementDO getAgreementDOFromRequestTargetActual(RequestDO request) throws LogicExecutionException {
		AgreementDO agreement = null;
		try {
			if (request.getTargetActual() instanceof AgreementDO) {
				agreement = (AgreementDO) request.getTargetActual();
			} else {
				// The new OnlyActualNotFoundException serves only as the wrapped cause; what is
				// thrown is the result of ExceptionUtils.add, cast to LogicExecutionException.
				throw (LogicExecutionException) ExceptionUtils
						.getInstance().add(
								new OnlyActualNotFoundException(),
								"AgreementNotFoundException while trying to Get Agreement Target Actual From Request ",
								0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			}
		} catch (OnlyActualNotFoundException e) {
			// Reached when getTargetActual itself throws; its message is appended to the fixed
			// text.
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"AgreementNotFoundException while trying to Get Agreement Target Actual From Request "
							+ e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
		return agreement;
	}
}
