/*
 * Contract for working out an enhancement factor from a DPE transaction query and pay type,
 * checking whether a product is enhanced, and fetching agreement details by number.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;

import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;

public interface IDPEPCREnhancementFactor {

    BigDecimal getEnhancementFactor(DPETransactionQueryObject transactionQuery, int payType);
    boolean isProductEnhanced(Long businessGroup, Long inceptionDate);
    IAgreementDetailFLO getAgreementDetailFLO(long agreementNo);
}
