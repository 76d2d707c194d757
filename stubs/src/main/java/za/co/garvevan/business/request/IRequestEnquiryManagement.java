// Stand-in for the SRS request enquiry management contract.
package za.co.garvevan.business.request;

import java.util.Date;

import za.co.garvevan.persistence.agreement.entity.fastlane.PAYERequestFLO;

public interface IRequestEnquiryManagement {

	PAYERequestFLO findFirstPAYERequestForTaxbasis(long agreementNumber, Date from, Date to, int taxBasis);
}
