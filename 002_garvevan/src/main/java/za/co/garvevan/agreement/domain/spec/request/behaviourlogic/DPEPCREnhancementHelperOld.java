/*
 * Computes the multiplier applied to a DPE transaction's premiums by trying four routes in
 * priority order. Broker gateway-plan movements 2129/2143 use a keyed rating lookup, but only for
 * agreements whose non-VAT-able property value is 0. Broker Agile products get a fixed 1.14 when
 * the agreement has that property at all. Products found in the rating enhancement table use a
 * STANLIB key or a general key. Everything else uses the AQC differential factor. Rating lookup
 * failures are logged and leave the factor at its default of one.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.helpers.StandlibPCREnhancementsHelper;
import za.co.garvevan.persistence.rating.IDifferentialFactorEntityManager;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;
import za.co.garvevan.persistence.rating.entity.fastlane.PCREnhancementDTO;

/**
 * This class determines the enhancement factor to be applied to the premiums to calculate the IFC for a DPE transaction. Current implementation
 * treats AQC and PCR Enhancements in the same way.
 *
 */
public class DPEPCREnhancementHelperOld {

	/**
	 * Movement codes that qualify as Agile only together with commission kind 142.
	 */
	private static final String BASIC = "2030";
	private static final String ADHOC = "2055";
	/**
	 * Upper bound of the inclusive Agile product range 472 to 474 checked in isAgile.
	 */
	private static final int AGILE_PROVIDENT_PRESERVER = 474;
	private static final int AGILE_PENSION_PRESERVER = 473;
	private static final int AGILE_RETIREMENT_ANNUITY = 472;
			
	private Logger logger = Logger.getLogger(DPEPCREnhancementHelperOld.class);

	/**
	 * Filled on first use by getDifferentialFactorEntityManager and then reused by this instance.
	 */
	private IDifferentialFactorEntityManager differentialFactorEntityManager;

	/**
	 * Non VATABLE ID
	 */
	public final static Integer NON_VATABLE = new Integer(0);
	
	/**
	 * ST ANLIB Transaction Code
	 */
	public static final String GATE_WAY_TRCODE_2143 = "2143";

	/**
	 * ST ANLIB Agreement Kind**
	 */
	public static final String STANLIB_AGMT_KIND = "612";
	/**
	 * Gateway transaction code
	 */
	public static final String GATE_WAY_TRCODE_2129 = "2129";
	/**
	 * ST ANLIB 206 Product.
	 */
	public static final int GATEWAY_INVESTMENT_PLAN = 206;

	/**
	 * This method provides the enhancement factor for PCR and Aqc. The enhancement factor is looked up using the enhancement objects in the
	 * persistent layer.
	 *
	 * @param preTransaction
	 * @param intermediaryKind
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public BigDecimal getEnhancementFactor(DPETransactionQueryObject preTransaction, int intermediaryKind) {

		// Default result, returned unchanged whenever the chosen route finds nothing.
		BigDecimal enhFactor = BigDecimal.ONE;
		// The product lookup runs before a route is chosen, so it happens even when the gateway or
		// Agile route wins.
		Long productRefKey = new Long(preTransaction.getProductReference());
		// First call gateway
		Long gatewayStanlibPCR = getProductReference(productRefKey);
		
				
		// Route one applies only to broker agreements on product 206 with movement 2129 or 2143,
		// compared case-insensitively.
		if(intermediaryKind == (AgreementKindType.BROKER.getKind()) 
				&& (preTransaction.getProductReference() == (GATEWAY_INVESTMENT_PLAN)
				&& (preTransaction.getMovementCode().equalsIgnoreCase(GATE_WAY_TRCODE_2129) 
						|| (preTransaction.getMovementCode().equalsIgnoreCase(GATE_WAY_TRCODE_2143))))){
			enhFactor = getEhancementFactorForNonVatableBrokers(
					preTransaction, intermediaryKind, enhFactor);
		} 
		// Agile products
		else if(isAgile(intermediaryKind, preTransaction.getCommissionKind(), preTransaction.getProductReference(),
					preTransaction.getMovementCode())){
			// Only the presence of the property gives 1.14; its value is not read here, unlike the
			// gateway route, which requires the value 0.
			IPropertyFLO isNonVatable = getVatableIndicator(preTransaction);
			if(isNonVatable != null){
				 enhFactor = new BigDecimal("1.14");
			}
		} else if (gatewayStanlibPCR != null) {
			Long stanlibagreementNo = null;
			try {
				// Resolves the SRS agreement number to a STANLIB agreement; a failure is logged
				// and leaves it null, so the general key is tried instead.
				stanlibagreementNo = StandlibPCREnhancementsHelper.getInstance().getAgreementNoByID(
						new Long(preTransaction.getSrsAgreementnumber()));
			} catch (CommunicationException e) {
				logger.info(e.getMessage());
			} catch (DataNotFoundException e) {
				logger.info(e.getMessage());
			}

			if (stanlibagreementNo != null) {
				enhFactor = getSTANLIBEnhancementFactor(intermediaryKind, preTransaction, STANLIB_AGMT_KIND, enhFactor);
			} else if(getGETEnhancementFactor(preTransaction, intermediaryKind, enhFactor) != null) {
				enhFactor = getGETEnhancementFactor(preTransaction, intermediaryKind, enhFactor);
			}
		} else {
			// Route four covers transactions that match neither broker route and whose product is
			// not in the enhancement table.
			enhFactor = getAQCEnhanceFactor(preTransaction);
		}
		return enhFactor;
	}

	/**
	 * Builds the general key and returns the stored factor, or the passed-in factor when no entry
	 * exists or the lookup throws.
	 */
	private BigDecimal getGETEnhancementFactor(DPETransactionQueryObject preTransaction, int intermediaryKind, BigDecimal enhFactor) {
		String key = getKey(preTransaction, intermediaryKind);
		PCREnhancementDTO enhancementDTO;
		try {
			enhancementDTO = RatingPCREnhancements.getInstance().getEnhancementByKey(key);
			if (enhancementDTO != null) {
				enhFactor = enhancementDTO.getEnhancementFactor();
			}
		} catch (CommunicationException e) {
			logger.info(e.getMessage());
		} catch (DataNotFoundException e) {
			logger.info(e.getMessage());
		}
		return enhFactor;
	}

	private BigDecimal getSTANLIBEnhancementFactor(int intermediaryKind, DPETransactionQueryObject preTransaction, String stanlibAGMTKIND,
			BigDecimal enhFactor) {
		// Unlike the general key, the STANLIB key puts the fixed agreement kind in third position
		// instead of the caller's intermediary kind first.
		String key = getStanlibKey(preTransaction, stanlibAGMTKIND);
		PCREnhancementDTO enhancementDTO;
		try {
			enhancementDTO = RatingPCREnhancements.getInstance().getStanlibEnhancementByKey(key);
			if (enhancementDTO != null) {
				enhFactor = enhancementDTO.getEnhancementFactor();
			}
		} catch (CommunicationException e) {
			logger.info(e.getMessage());
		} catch (DataNotFoundException e) {
			logger.info(e.getMessage());
		}
		return enhFactor;
	}

	/**
	 * Gives one unless the transaction has an AQC index and its commission kind is production
	 * credits; then it returns the PCR enhancement percent for that index, or one when no row is
	 * found.
	 */
	private BigDecimal getAQCEnhanceFactor(DPETransactionQueryObject preTransaction) {
		BigDecimal enhFactor = BigDecimal.ONE;
		if (preTransaction.getAQCIndex() == null) {
			return enhFactor;
		}
		if (preTransaction.getCommissionKind() != ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
			return enhFactor;
		}
		// now lookup the differential factor for the year
		try {
			DifferentialFactorEntity diffFactorEntity = getDifferentialFactorEntityManager().findDiffFactorForIndex(
					preTransaction.getAQCIndex());
			return diffFactorEntity.getPcrEnhancementPercent();
		} catch (DataNotFoundException e) {
			return enhFactor;
		}
	}

	/**
	 * Agreement must be Broker
	 * Transaction must be AGILE *
	 * 
	 * @param agreementKind
	 * @param commissionKind
	 * @param productReference
	 * @param movementCode
	 * @return
	 */
	private boolean isAgile(int agreementKind, int commissionKind, int productReference, String movementCode) {
		// Requires a broker, a product from 472 to 474, and one of these commission and movement
		// pairs: 122 with 2105 or 2197, 127 with 2143 or 2195, or 142 with 2030 or 2055. For
		// example, kind 127, product 473 and movement "2195" give true.
		if (agreementKind != AgreementKindType.BROKER.getKind()) {
			return false;
		}

		// A null code becomes empty, so the equals calls below cannot throw and no pair matches.
		movementCode = movementCode == null ? "" : movementCode;
		// check product reference
		if ((productReference < AGILE_RETIREMENT_ANNUITY || productReference > AGILE_PROVIDENT_PRESERVER)) {
			return false;
		}
		// Check transaction code table
		if ((commissionKind == 122 && movementCode.equals("2105")) 
			|| (commissionKind == 122 && movementCode.equals("2197")
					|| (commissionKind == 127 && (movementCode.equals("2143") || movementCode.equals("2195")))
					|| (commissionKind == 142 && (movementCode.equals(BASIC) || movementCode.equals(ADHOC))))) {
			return true;
		}
	
		return false;
	}

	/**
	 * Check to see if this product reference exists
	 *
	 * @param productRefKey
	 */
	public Long getProductReference(Long productRefKey) {
		// Returns the stored product reference, or null when it is absent or the lookup throws;
		// the caller treats null as an unknown product.
		Long gatewayStanlibPCR = null;
		try {
			gatewayStanlibPCR = RatingPCREnhancements.getInstance().getProductRefByKey(productRefKey);
		} catch (CommunicationException e) {
			logger.info(e.getMessage());
		} catch (DataNotFoundException e) {
			logger.info(e.getMessage());
		}
		return gatewayStanlibPCR;
	}

	private BigDecimal getEhancementFactorForNonVatableBrokers(DPETransactionQueryObject preTransaction, int intermediaryKind,
			BigDecimal enhFactor) {

		IPropertyFLO isNonVatable = getVatableIndicator(preTransaction);

		if (logger.isDebugEnabled()) {
			logger.debug("isNonVatable for " + preTransaction.getSrsAgreementnumber() + "  " + isNonVatable + " - "
					+ (isNonVatable == null ? null : ("" + isNonVatable.getOid() + "_" + isNonVatable.getValue())));
		}

		if (isNonVatable != null) {
			// Only the value 0 (NON_VATABLE) enables the general-key lookup; any other value keeps
			// the incoming factor.
			Integer isNONVATABLE = (Integer) isNonVatable.getValue();
			if (isNONVATABLE.equals(NON_VATABLE)) {
				enhFactor = getGETEnhancementFactor(preTransaction, intermediaryKind, enhFactor);
			}
		}
		return enhFactor;
	}

	/**
	 * Get an instance of the Differential Entity Manager
	 *
	 * @return IDifferentialFactorEntityManager
	 */
	private IDifferentialFactorEntityManager getDifferentialFactorEntityManager() {
		// A naming failure is rethrown as CommunicationException, whereas the agreement manager
		// lookup logs the failure and returns null.
		if (differentialFactorEntityManager == null) {
			try {
				differentialFactorEntityManager = (IDifferentialFactorEntityManager) ServiceLocator
						.lookupService(IDifferentialFactorEntityManager.class);
			} catch (NamingException e) {
				throw new CommunicationException(e);
			}
		}
		return differentialFactorEntityManager;
	}

	private IPropertyFLO getVatableIndicator(DPETransactionQueryObject preTransaction) {
		// The agreement manager is looked up again on every call and is not cached.
		IAgreementEntityManager agreementEntityManager = getAgreementEntityManager();
		IPropertyFLO isNonVatable = agreementEntityManager.getAgreementPropertyFLOOfKind(PropertyKindType.IsNonVatable,
				preTransaction.getSrsAgreementnumber());
		return isNonVatable;
	}

	private IAgreementEntityManager getAgreementEntityManager() {
		IAgreementEntityManager agreementEntityManager = null;
		try {
			agreementEntityManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
		} catch (NamingException e) {
			logger.error(e);
		}
		return agreementEntityManager;
	}

	/**
	 * Get the agreement detail
	 * 
	 * @param agreementNo
	 * @return
	 */
	public IAgreementDetailFLO getAgreementDetailFLO(long agreementNo) {
		// Wraps the single number in a list for the batch finder and returns the first result, or
		// null when the finder returns null or an empty list.
		List agreementNumbers = new ArrayList();
		agreementNumbers.add(new Long(agreementNo));
		List<IAgreementDetailFLO> agreementsSimpleDetail = getAgreementEntityManager().findAgreementsSimpleDetail(agreementNumbers);

		return agreementsSimpleDetail == null || agreementsSimpleDetail.size() <= 0 ? null : (IAgreementDetailFLO) agreementsSimpleDetail
				.get(0);

	}

	private String getStanlibKey(DPETransactionQueryObject preTransaction, String stanlibAGMTKIND) {
		// Joins product, movement, the given agreement kind, guarantee and investment source with
		// tildes, so product 206 and movement 2129 start the key as "206~2129~612~".
		StringBuilder key = new StringBuilder("");
		key.append(preTransaction.getProductReference());
		key.append("~").append(preTransaction.getMovementCode());
		key.append("~").append(stanlibAGMTKIND);
		key.append("~").append(preTransaction.getGuaranteeSelected());
		key.append("~").append(preTransaction.getInvestmentSource());
		return key.toString();
	}

	private String getKey(DPETransactionQueryObject preTransaction, int intermediaryKind) {
		// Puts the intermediary kind first, then product, movement, guarantee and investment
		// source, each joined with "~".
		StringBuilder key = new StringBuilder("");
		key.append(intermediaryKind);
		key.append("~").append(preTransaction.getProductReference());
		key.append("~").append(preTransaction.getMovementCode());
		key.append("~").append(preTransaction.getGuaranteeSelected());
		key.append("~").append(preTransaction.getInvestmentSource());
		return key.toString();
	}

}
