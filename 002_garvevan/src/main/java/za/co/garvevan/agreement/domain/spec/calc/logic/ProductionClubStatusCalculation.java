/*
 * Derives a production club status for an incentive request and records it in two places. The
 * request's aggregated normal production credits and risk AQC group id select a config row from
 * the rating entity manager. That row's status id is resolved to a display name and stored on the
 * request as a snapshot. The same id is then compared with the calculated production club status
 * held on the top-level agreement at the request's requested date, and is written there only when
 * it differs. The id is returned, and any runtime failure leaves the method as a SystemException.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductionClubStatusConfigFLO;

public class ProductionClubStatusCalculation extends BasicCalculationLogic {

	private static final Logger logger = Logger
			.getLogger(ProductionClubStatusCalculation.class);
	/**
	 * Cached top-level agreement; once loaded it is reused for every later call on this instance,
	 * whatever request is passed.
	 */
	private AgreementDO topLevelAgreement;

	/**
	 * Builds an object reference from the request's top-level agreement id and finds the agreement
	 * through the agreement home. Any exception from the id read or the lookup is logged with its
	 * cause and rethrown as a SystemException that does not carry that cause.
	 */
	private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest) {

		if (topLevelAgreement == null) {
			long toplevelAgmtNumber = 0;

			try {
				toplevelAgmtNumber =  incentiveRequest
						.getTopLevelAgreementId();
				
					AgreementObjectReference topLevelRef = new AgreementObjectReference(
							ComponentEnum._AGREEMENT, -1, toplevelAgmtNumber);
					topLevelAgreement = AgreementHomeFactory.getInstance()
							.getAgreementDOLocalHome()
							.findByObjectReference(topLevelRef);

			} catch (Exception e1) {

				logger.error("Unable to get top level agreement from incentive request", e1);
				throw new SystemException(
						"Unable to get top level agreement from incentive request", 0, 0);
			}
		}
		return topLevelAgreement;
	}

	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException {
		try{
		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO) structuredActual;

		BigDecimal aggregationAmount = PropertyUtil
				.getBigDecimalPropertyOfKind(appContext, structuredActual,
						PropertyKindEnumeration.AGGREGATEDNORMALPCR.getValue());

		Long aqcGroupID = PropertyUtil.getLongValuePropertyOfKind(appContext,
				structuredActual, PropertyKindEnumeration.RISKAQCGROUPID
						.getValue());

		IRatingEntityManager ratingEntityManager;
		try {
			ratingEntityManager = (IRatingEntityManager) ServiceLocator
					.lookupService(IRatingEntityManager.class);
		} catch (NamingException e) {
			String error = "Could not find Rating Entity Manager, error msg: "
					+ e.getMessage();
			logger.error(error);
			throw new SystemException(error, 0, 0, e);
		}

		// A missing config for this group and credit total is fatal below; no default status is
		// used.
		ProductionClubStatusConfigFLO config = ratingEntityManager
				.getProductionClubConfigForAQCGroupAndYearlyPCRTotal(
						aqcGroupID, aggregationAmount);

		if (config == null) {

			String error = "No Production Club Status Config exists for AQC group id : "
					+ aqcGroupID + " and PCR total " + aggregationAmount;
			logger.error(error);
			throw new SystemException(error, 0, 0);
		}

		int newProdstatus = config.getProductionClubStatusID().intValue();

		List<IDValueDTO> prodClubStatuses = ratingEntityManager
				.getAllProductionClubStatus();
		String prodStatusString = "";
		// Scans every status and keeps the name whose oid matches the new id. If several match,
		// the last one wins; if none match, the snapshot is stored as an empty string.
		for (IDValueDTO status : prodClubStatuses) {

			if ((int) status.getOid() == newProdstatus) {
				prodStatusString = status.getName();
			}
		}

		PropertyUtil.setValueOfPropertyOfKind(structuredActual,
				PropertyKindEnumeration.PRODUCTIONCLUBSTATUSSNAPSHOT
						.getValue(), prodStatusString);
		

		AgreementDO agreementDO = getTopLevelAgreement(incentiveRequest);

		TemporalPropertyValue val;
		try {
			val = agreementDO.getTemporalPropertyValueOfKind(
					appContext,
					PropertyKindEnumeration.CALCULATEDPRODUCTIONCLUBSTATUS
							.getValue(), incentiveRequest.getRequestedDate());
		} catch (Exception e1) {

			String error = "Error occured trying to get property of kind CALCULATEDPRODUCTIONCLUBSTATUS from agreement "+ agreementDO.getObjectOid();
			logger.error(error);
			throw new SystemException(error, 0, 0);
		}
		// The stored value is cast to Integer, so a value of another type raises
		// ClassCastException, which the outer handler wraps. A null value or a different id both
		// lead to the write below.
		if (val != null && val.getValue() != null
				&& ((Integer) val.getValue()).intValue() == newProdstatus) {

			logger.info("No changes to current production club status on agreement " +  agreementDO.getObjectOid());

		} else {
			logger.info("Setting new calc prod status on agreement "
					+ agreementDO.getObjectOid());

			try {
				// The new id is set from the requested date, with a null java.sql.Date passed as
				// the end date.
				agreementDO.setValueOfPropertyOfKind(
						PropertyKindEnumeration.CALCULATEDPRODUCTIONCLUBSTATUS
								.getValue(), incentiveRequest
								.getRequestedDate(), (Date) null, newProdstatus);
			} catch (Exception e) {

				String error =
					"An error occured in Setting the CALCULATEDPRODUCTIONCLUBSTATUS property msg: "
							+ e.getMessage();
				logger.error(error, e);
				throw new SystemException(error, 0, 0, e);
			}
		}
		return newProdstatus;
		}catch(RuntimeException e){
			if(e instanceof SystemException){
				throw e;
			}
			String error =
				"An error occured in RatePerMillePerAQCTypeCalculation msg: "
						+ e.getMessage();
			logger.error(error, e);
			throw new SystemException(error, 0, 0, e);
			
		}
	}

}
