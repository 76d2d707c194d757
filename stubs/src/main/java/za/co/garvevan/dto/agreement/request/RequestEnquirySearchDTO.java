// Stand-in for the SRS request enquiry search criteria.
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import za.co.garvevan.interfaces.agreements.requests.RequestDateType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestStatusType;

public class RequestEnquirySearchDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Long> agreementIdList;
	private Integer agreementKind;
	private Integer commissionKind;
	private Integer contributionIndicator;
	private RequestDateType dateType;
	private Date startDate;
	private Date endDate;
	private Integer premiumFrequency;
	private Integer productReference;
	private List<RequestKindType> requestKindList;
	private RequestStatusType requestStatus;

	public List<Long> getAgreementIdList() {
		return agreementIdList;
	}

	public void setAgreementIdList(List<Long> agreementIdList) {
		this.agreementIdList = agreementIdList;
	}

	public Integer getAgreementKind() {
		return agreementKind;
	}

	public void setAgreementKind(Integer agreementKind) {
		this.agreementKind = agreementKind;
	}

	public Integer getCommissionKind() {
		return commissionKind;
	}

	public void setCommissionKind(Integer commissionKind) {
		this.commissionKind = commissionKind;
	}

	public Integer getContributionIndicator() {
		return contributionIndicator;
	}

	public void setContributionIndicator(Integer contributionIndicator) {
		this.contributionIndicator = contributionIndicator;
	}

	public RequestDateType getDateType() {
		return dateType;
	}

	public void setDateType(RequestDateType dateType) {
		this.dateType = dateType;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getPremiumFrequency() {
		return premiumFrequency;
	}

	public void setPremiumFrequency(Integer premiumFrequency) {
		this.premiumFrequency = premiumFrequency;
	}

	public Integer getProductReference() {
		return productReference;
	}

	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}

	public List<RequestKindType> getRequestKindList() {
		return requestKindList;
	}

	public void setRequestKindList(List<RequestKindType> requestKindList) {
		this.requestKindList = requestKindList;
	}

	public RequestStatusType getRequestStatus() {
		return requestStatus;
	}

	public void setRequestStatus(RequestStatusType requestStatus) {
		this.requestStatus = requestStatus;
	}
}
