/*
 * Picks, on first call, which enhancement-factor implementation to use and caches it in a static
 * field. A configured DPE_ENHANCEMENT version of 1 selects DPEPCREnhancementHelperV1, and any
 * other value or no value selects V2. The instance methods only forward to that cached
 * implementation, so getInstance must have run before any of them is called.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.helpers.config.HelperConfigParameterTypes;
import za.co.garvevan.helpers.config.HelpersParameterFactory;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;

/**
 * This class determines the enhancement factor to be applied to the premiums to calculate the IFC for a DPE transaction. Current implementation
 * treats AQC and PCR Enhancements in the same way.
 *
 */
public class DPEPCREnhancementHelper implements IDPEPCREnhancementFactor {

	private static IDPEPCREnhancementFactor singleton;

	private Logger logger = Logger.getLogger(DPEPCREnhancementHelper.class);

	private DPEPCREnhancementHelper(){

	}

	public static IDPEPCREnhancementFactor getInstance() {
		if (singleton == null) {
			Integer version = (Integer)HelpersParameterFactory.getInstance().getParameter(HelperConfigParameterTypes.DPE_ENHANCEMENT,
					Integer.class);
			// A null parameter falls through to V2, so V1 is chosen only when the value is exactly
			// 1.
			if (version != null && version.intValue() == 1) {
				singleton = DPEPCREnhancementHelperV1.getInstance();
			} else {
				singleton = DPEPCREnhancementHelperV2.getInstance();
			}
		}

		return singleton;
	}

	@Override
	public BigDecimal getEnhancementFactor(DPETransactionQueryObject preTransaction, int intermediaryKind) {
		return singleton.getEnhancementFactor(preTransaction, intermediaryKind);
	}

	@Override
	public boolean isProductEnhanced(Long productRefKey, Long trCode) {
		return singleton.isProductEnhanced(productRefKey, trCode);
	}

	@Override
	public IAgreementDetailFLO getAgreementDetailFLO(long agreementNo) {
		return singleton.getAgreementDetailFLO(agreementNo);
	}

	/**
	 * Converts a movement code to a transaction code, so "2129" gives 2129; null or non-numeric
	 * text such as "21A9" gives null instead of throwing.
	 */
	public static Long getTRCode(String movementCode){
		if(movementCode != null) {
			try {
				return Long.parseLong(movementCode);
			} catch (NumberFormatException nfe) {
				return null;
			}
		}
		return null;
	}
}
