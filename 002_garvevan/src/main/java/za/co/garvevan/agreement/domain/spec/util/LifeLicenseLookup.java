/*
 * Static lookups that pass through to PrimaryContractedTo. They give the primary contracted-to
 * value for an agreement's kind at a date, the default value, and that class's switch date.
 */
package za.co.garvevan.agreement.domain.spec.util;

import java.util.Date;

import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.srs.util.agreement.PrimaryContractedTo;

public class LifeLicenseLookup {
    /**
     * Holds the same Date reference that PrimaryContractedTo had when this class was initialised.
     */
    public static Date LLR_SWITCH_DATE = PrimaryContractedTo.LLR_SWITCH_DATE;

    public static long getPrimaryContractedTo(AgreementDO ao, Date effectiveDate) {
        int agreementKind = ao.getKind();
        return PrimaryContractedTo.getPrimaryContractedTo(agreementKind, effectiveDate);
    }

    public static long getDefaultContractedTo() {
        return PrimaryContractedTo.getDefaultContractedTo();
    }
}
