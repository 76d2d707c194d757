/*
 * Holds a snapshot of one distributed policy earnings request for the visitor pattern. The
 * constructor copies the request's fields once, and accept passes the element to the visitor's
 * visit method. The getters and setters then work on these copies only, so changing a field here
 * never writes back to the request. DistributedPolicyEarningsScoper wraps each queried Request in
 * one of these before visiting, and DPEPolicyStartDateFilter builds one to read the policy start
 * date.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.pattern.visitor.Visitor;

public class DPEVistableElement extends VisitableElement {

	private Integer distributionKind;
	private Date policyStartDate;
	private Date movementEffectiveDate;
	private String movementCode;
	private Integer numberOfMonths;
	private Date requestedDate;
	private Date executedDate;
	private BigDecimal distributionFactor;
	private BigDecimal allocatedAmount;
	private Integer productReference;
	private String policyReference;
	private String lifeAssured;
	/**
	 * Copied as a primitive long, so unlike the wrapper fields it can never be null.
	 */
	private long Id;
	private BigDecimal ssfAmount;

	/**
	 * Built from request.isInForceIndicator(), so it is non-null after construction unless
	 * setInForceIndicator(null) is called later.
	 */
	private Boolean inForceIndicator;
	private Integer contributionIncreaseIndicator;
	private Integer premiumFrequency;
	
	private Integer commissionTerm;
	private BigDecimal upFrontCommissionPercentage;
	private BigDecimal templateDistributionFactor;
	private Integer commissionProductKind;

	/**
	 * Apart from the inherited state, the element's fields are assigned only here and in its own
	 * setters.
	 */
	public DPEVistableElement(Request request) {
		super(request);

		// copy the request values as soon as the request is received
		this.movementCode = request.getMovementCode();
		this.allocatedAmount = request.getAllocatedAmount();
		this.distributionFactor = request.getDistributionFactor();
		// Kinds, counts and indicators are held as Integer and Boolean objects, so the getters
		// return wrapper types and the setters also accept null.
		this.distributionKind = new Integer(request.getDistributionKind());
		this.executedDate = request.getExecutedDate();
		this.Id = request.getId();
		this.lifeAssured = request.getLifeAssured();
		this.movementEffectiveDate = request.getMovementEffectiveDate();
		this.numberOfMonths = new Integer(request.getNumberOfMonths());
		this.policyReference = request.getPolicyReference();
		this.productReference = new Integer(request.getProductReference());
		this.policyStartDate = request.getPolicyStartDate();
		this.requestedDate = request.getRequestedDate();
		this.contributionIncreaseIndicator = new Integer(request
				.getContributionIncreaseIndicator());
		this.inForceIndicator = new Boolean(request.isInForceIndicator());
		this.premiumFrequency = new Integer(request.getPremiumFrequency());
		this.ssfAmount = request.getSsfAmount();

		this.commissionProductKind = request.getCommissionProductKind();
		
		// The commission term is copied only when the request has one; otherwise the field stays
		// null and getCommissionTerm returns null.
		if (request.getCommissionTerm() != null)
			this.commissionTerm = new Integer(request.getCommissionTerm()
					.intValue());
		this.upFrontCommissionPercentage = request.getUpFrontCommissionPercentage();
		// Likewise, templateDistributionFactor stays null unless the request supplies a value.
		if (request.getTemplateDistributionFactor() != null)
			this.templateDistributionFactor = request.getTemplateDistributionFactor();

	}

	/**
	 * Double dispatch: the visitor receives this concrete element and reads its fields through the
	 * getters.
	 */
	public void accept(Visitor visitor) {

		visitor.visit(this);
	}

	public BigDecimal getDistributionFactor() {

		return this.distributionFactor;
	}

	public Integer getDistributionKind() {

		return this.distributionKind;
	}

	public Date getExecutedDate() {

		return this.executedDate;
	}

	/**
	 * amount is not set in this constructor; it is the inherited field, so its value comes from
	 * the superclass or from setAmount.
	 */
	public BigDecimal getAmount() {

		return this.amount;
	}

	public Date getPolicyStartDate() {

		return this.policyStartDate;
	}

	public Date getMovementEffectiveDate() {

		return this.movementEffectiveDate;
	}

	public Integer getNumberOfMonths() {

		return this.numberOfMonths;
	}

	/**
	 * Replaces only the element's copy; the Request given to the constructor is not touched.
	 */
	public void setAmount(BigDecimal aAmount) {

		this.amount = aAmount;
	}

	public void setDistributionKind(Integer aDistributionKind) {

		this.distributionKind = aDistributionKind;
	}

	public void setPolicyStartDate(Date aPolicyStartDate) {

		this.policyStartDate = aPolicyStartDate;
	}

	public void setMovementEffectiveDate(Date aMovementEffectiveDate) {

		this.movementEffectiveDate = aMovementEffectiveDate;
	}

	public void setNumberOfMonths(Integer aNumberOfMonths) {

		this.numberOfMonths = aNumberOfMonths;
	}

	public void setRequestedDate(Date aRequestedDate) {

		this.requestedDate = aRequestedDate;
	}

	public void setExecutedDate(Date date) {

		this.executedDate = date;
	}

	public void setDistributionFactor(BigDecimal aDistributionFactor) {

		this.distributionFactor = aDistributionFactor;
	}

	public void setMovementCode(String aMovementCode) {

		this.movementCode = aMovementCode;
	}

	public BigDecimal getAllocatedAmount() {
		return allocatedAmount;
	}

	public void setAllocatedAmount(BigDecimal allocatedAmount) {
		this.allocatedAmount = allocatedAmount;
	}

	public void setProductReference(Integer aProductReference) {
		this.productReference = aProductReference;
	}

	public Integer getProductReference() {
		return productReference;
	}

	public String getLifeAssured() {
		return lifeAssured;
	}

	public String getMovementCode() {
		return movementCode;
	}

	public String getPolicyReference() {
		return policyReference;
	}

	public Date getRequestedDate() {
		return requestedDate;
	}

	public void setLifeAssured(String lifeAssured) {
		this.lifeAssured = lifeAssured;
	}

	public void setPolicyReference(String policyReference) {
		this.policyReference = policyReference;
	}

	public long getId() {
		return Id;
	}

	public void setId(long l) {
		Id = l;
	}

	public Integer getContributionIncreaseIndicator() {
		return this.contributionIncreaseIndicator;
	}

	public Boolean getInForceIndicator() {
		return this.inForceIndicator;
	}

	public void setContributionIncreaseIndicator(
			Integer contributionIncreaseIndicator) {
		this.contributionIncreaseIndicator = contributionIncreaseIndicator;
	}

	public void setInForceIndicator(Boolean inForceIndicator) {
		this.inForceIndicator = inForceIndicator;
	}

	public void setPremiumFrequency(Integer value) {
		this.premiumFrequency = value;
	}

	public Integer getPremiumFrequency() {
		return premiumFrequency;
	}

	public Integer getCommissionTerm() {
		return commissionTerm;
	}

	public void setCommissionTerm(Integer commissionTerm) {
		this.commissionTerm = commissionTerm;
	}

	public BigDecimal getUpFrontCommissionPercentage() {
		return upFrontCommissionPercentage;
	}

	public void setUpFrontCommissionPercentage(BigDecimal upFrontCommissionPercentage) {
		this.upFrontCommissionPercentage = upFrontCommissionPercentage;
	}

	public BigDecimal getTemplateDistributionFactor() {
		return templateDistributionFactor;
	}

	public void setTemplateDistributionFactor(BigDecimal templateDistributionFactor) {
		this.templateDistributionFactor = templateDistributionFactor;
	}

	public BigDecimal getSsfAmount() {
		return ssfAmount;
	}

	public void setSsfAmount(BigDecimal ssfAmount) {
		this.ssfAmount = ssfAmount;
	}
	
	public Integer getCommissionProductKind() {
		return commissionProductKind;
	}

	public void setCommissionProductKind(Integer commissionProductKind) {
		this.commissionProductKind = commissionProductKind;
	}
}
