/*
 * Holds one request row for the commission calculation as a plain mutable bean, with a getter and
 * a setter for every field. RequestsInScope fills the policy and commission fields, and
 * RequestDao's AUMInScope fills the fund and pricing fields. RequestDao's aggregate lookup reads
 * only the amount from the rows it gets back. Primitive fields read as 0 or false until set, while
 * boxed and object fields stay null. So a null commissionTerm or commissionProductKind means that
 * column was not in the query. toString renders a bracketed, comma-separated subset of the fields.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Has no behaviour beyond accessors and toString. Setters store the references they are given, so
 * a caller that later changes a Date it passed in also changes this request's date.
 */
public class Request
{
	/**
	 * Row key, read from the id column by both RequestsInScope and AUMInScope. As a primitive it
	 * is 0 until set.
	 */
	private long id;
	private BigDecimal amount;
	private Date requestedDate;
	private Date executedDate;
	/**
	 * Neither RequestsInScope nor AUMInScope sets this, so it stays 0 unless a caller sets it.
	 */
	private int kind;
	private int productReference;
	/**
	 * Set from the CONTINCRIND column only when the query returns it; otherwise it stays 0.
	 * RequestDao builds the value lists "0,1", "2" or "0,1,2" of this indicator for its policy
	 * earnings queries.
	 */
	private int contributionIncreaseIndicator;
	private int numberOfMonths;
	private BigDecimal allocatedAmount;
	/**
	 * commissionBalanaceIndicator and growthPensionIndicator are not set by RequestsInScope or
	 * AUMInScope. RequestDao's DPE recovery lookup binds the same kind of flags as the shorts 1 or
	 * 0.
	 */
	private boolean commissionBalanaceIndicator;
	private boolean growthPensionIndicator;
	private int premiumFrequency;
	/**
	 * Read from distributionfactor on every RequestsInScope row. templateDistributionFactor is a
	 * separate field that is set only when the query has that column.
	 */
	private BigDecimal distributionFactor;
	private int distributionKind;
	private String policyReference;
	private String lifeAssured;
	
	/**
	 * policyStartDate is filled by both mappers. movementEffectiveDate comes from MOVEMENTEFFDATE,
	 * and inForceIndicator comes from POLICYINFORCEIND, where a SQL NULL gives false.
	 */
	private Date policyStartDate;
	private Date movementEffectiveDate;
	private boolean inForceIndicator;
	/**
	 * Boxed so it can stay null when the query lacks a commissionTerm column. When the column is
	 * present, a SQL NULL still arrives as 0 because the mapper reads it through getInt.
	 */
	private Integer commissionTerm;
	private BigDecimal upFrontCommissionPercentage;        
	private BigDecimal templateDistributionFactor;
	/**
	 * Set only when the query returns an ssfAmount column; otherwise it is null.
	 */
	private BigDecimal ssfAmount;
	private Integer commissionProductKind; 
	private String movementCode;

	/**
	 * batchId, componentId and infoKind are set by neither RequestsInScope nor AUMInScope, so they
	 * stay null unless a caller sets them.
	 */
	private Integer batchId;
	private String componentId;
	/**
	 * The fund fields, lineNumber and pricingDate are filled by AUMInScope. There fundCode and
	 * lineNumber go through getInt, so a SQL NULL becomes 0, not null.
	 */
	private BigDecimal fundAssetValue;
	private Integer fundCode;
	private BigDecimal fundUnitCount;
	private BigDecimal fundUnitPrice;
	private String infoKind;
	private Integer lineNumber;
	private Date pricingDate;



    
	public BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * Returns the id.
	 * @return long
	 */
	public long getId()
	{
		return id;
	}

	/**
	 * Sets the amount.
	 * @param amount The amount to set
	 */
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	/**
	 * Sets the id.
	 * @param id The id to set
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * Returns the requestedDate.
	 * @return Date
	 */
	public Date getRequestedDate()
	{
		return requestedDate;
	}

	/**
	 * Sets the requestedDate.
	 * @param requestedDate The requestedDate to set
	 */
	public void setRequestedDate(Date requestedDate)
	{
		this.requestedDate = requestedDate;
	}

	/**
	 * Returns the executedDate.
	 * @return Date
	 */
	public Date getExecutedDate()
	{
		return executedDate;
	}

	/**
	 * Sets the executedDate.
	 * @param executedDate The executedDate to set
	 */
	public void setExecutedDate(Date executedDate)
	{
		this.executedDate = executedDate;
	}

	/**
	 * @return Returns the kind.
	 */
	public int getKind()
	{
		return kind;
	}
	/**
	 * @param kind The kind to set.
	 */
	public void setKind(int kind)
	{
		this.kind = kind;
	}
	/**
	 * @param productReference The productReference to set.
	 */
	public void setProductReference(int productReference)
	{
		this.productReference = productReference;
	}
	/**
	 * @return Returns the productReference.
	 */
	public int getProductReference()
	{
		return productReference;
	}
	/**
	 * @return Returns the numberOfMonths.
	 */
	public int getNumberOfMonths()
	{
		return numberOfMonths;
	}
	/**
	 * @param numberOfMonths The numberOfMonths to set.
	 */
	public void setNumberOfMonths(int numberOfMonths)
	{
		this.numberOfMonths = numberOfMonths;
	}
	/**
	 * @return Returns the contributionIncreaseIndicator.
	 */
	public int getContributionIncreaseIndicator()
	{
		return contributionIncreaseIndicator;
	}
	/**
	 * @param contributionIncreaseIndicator The contributionIncreaseIndicator to set.
	 */
	public void setContributionIncreaseIndicator(int contributionIncreaseIndicator)
	{
		this.contributionIncreaseIndicator = contributionIncreaseIndicator;
	}
	/**
	 * @return Returns the allocatedAmount.
	 */
	public BigDecimal getAllocatedAmount()
	{
		return allocatedAmount;
	}
	/**
	 * @param allocatedAmount The allocatedAmount to set.
	 */
	public void setAllocatedAmount(BigDecimal allocatedAmount)
	{
		this.allocatedAmount = allocatedAmount;
	}
	/**
	 * @return Returns the commissionBalanaceIndicator.
	 */
	public boolean isCommissionBalanaceIndicator()
	{
		return commissionBalanaceIndicator;
	}
	/**
	 * @param commissionBalanaceIndicator The commissionBalanaceIndicator to set.
	 */
	public void setCommissionBalanaceIndicator(boolean commissionBalanaceIndicator)
	{
		this.commissionBalanaceIndicator = commissionBalanaceIndicator;
	}
	/**
	 * @return Returns the growthPensionIndicator.
	 */
	public boolean isGrowthPensionIndicator()
	{
		return growthPensionIndicator;
	}
	/**
	 * @param growthPensionIndicator The growthPensionIndicator to set.
	 */
	public void setGrowthPensionIndicator(boolean growthPensionIndicator)
	{
		this.growthPensionIndicator = growthPensionIndicator;
	}
	/**
	 * @return Returns the premiumFrequency.
	 */
	public int getPremiumFrequency()
	{
		return premiumFrequency;
	}
	/**
	 * @param premiumFrequency The premiumFrequency to set.
	 */
	public void setPremiumFrequency(int premiumFrequency)
	{
		this.premiumFrequency = premiumFrequency;
	}
	/**
	 * @return Returns the distributionFactor.
	 */
	public BigDecimal getDistributionFactor()
	{
		return distributionFactor;
	}        

	public int getDistributionKind()
	{
		return distributionKind;
	}

	/**
	 * @param distributionFactor The distributionFactor to set.
	 */
	public void setDistributionFactor(BigDecimal distributionFactor)
	{
		this.distributionFactor = distributionFactor;
	}

	public void setDistributionKind(int distributionKind)
	{
		this.distributionKind = distributionKind;
	}

	/**
	 * @return PolicyReference
	 */
	public String getPolicyReference()
	{
		return policyReference;
	}

	public void setPolicyReference(String reference)
	{
		policyReference = reference;
	}

	/**
	 * @return LifeAssured
	 */
	public String getLifeAssured()
	{
		return lifeAssured;
	}

	public void setLifeAssured(String assured)
	{
		lifeAssured = assured;
	}

	/**
	 * Appends name=value pairs without brackets, so toString, or a subclass override, can wrap or
	 * extend them. Null values print as the word null. Only the fields listed here appear.
	 * inForceIndicator, ssfAmount, commissionProductKind, movementCode and the batch, fund and
	 * pricing fields are left out, so a new field shows up only once it is appended here.
	 */
	protected void toString(StringBuffer buffer)
	{
		// The separators are not uniform: policyReference and lifeAssured follow a comma with no
		// space. Templatedistributionfactor is printed in lowercase.
		buffer.append("id=").append(id) 
			.append(", amount=").append(amount) 
			.append(", requestedDate=").append(requestedDate)
			.append(", executedDate=").append(executedDate)
			.append(", kind=").append(kind)
			.append(", productReference=").append(productReference)
			.append(", contributionIncreaseIndicator=").append(contributionIncreaseIndicator)
			.append(", numberOfMonths=").append(numberOfMonths)
			.append(", allocatedAmount=").append(allocatedAmount)
			.append(", commissionBalanaceIndicator=").append(commissionBalanaceIndicator)
			.append(", growthPensionIndicator=").append(growthPensionIndicator)
			.append(", premiumFrequency=").append(premiumFrequency)
			.append(", distributionFactor=").append(distributionFactor)
			.append(", distributionKind=").append(distributionKind)
			.append(",policyReference=").append(policyReference)
			.append(",lifeAssured=").append(lifeAssured)
			.append(", policyStartDate=").append(policyStartDate)
			.append(", movementEffectiveDate=").append(movementEffectiveDate)
			.append(", commissionTerm=").append(commissionTerm)
			.append(", upFrontCommissionPercentage=").append(upFrontCommissionPercentage)
			.append(", templatedistributionfactor=").append(templateDistributionFactor)
			;
	}

	public Integer getBatchId() {
		return batchId;
	}
    
	public void setBatchId(Integer batchId) {
		this.batchId = batchId;
	}




	public String getComponentId() {
		return componentId;
	}




	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}




	public BigDecimal getFundAssetValue() {
		return fundAssetValue;
	}




	public void setFundAssetValue(BigDecimal fundAssetValue) {
		this.fundAssetValue = fundAssetValue;
	}




	public Integer getFundCode() {
		return fundCode;
	}




	public void setFundCode(Integer fundCode) {
		this.fundCode = fundCode;
	}




	public BigDecimal getFundUnitCount() {
		return fundUnitCount;
	}




	public void setFundUnitCount(BigDecimal fundUnitCount) {
		this.fundUnitCount = fundUnitCount;
	}




	public BigDecimal getFundUnitPrice() {
		return fundUnitPrice;
	}




	public void setFundUnitPrice(BigDecimal fundUnitPrice) {
		this.fundUnitPrice = fundUnitPrice;
	}




	public String getInfoKind() {
		return infoKind;
	}




	public void setInfoKind(String infoKind) {
		this.infoKind = infoKind;
	}




	public Integer getLineNumber() {
		return lineNumber;
	}




	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Wraps the pairs in brackets. For example, a request with id 5 and amount 12.50 renders
		// as "[id=5, amount=12.50, requestedDate=null, ...]" when no dates are set.
		StringBuffer buffer = new StringBuffer();

		buffer.append("[");
		toString(buffer);
		buffer.append("]");

		return buffer.toString();
	}

	public Date getMovementEffectiveDate() {
		return movementEffectiveDate;
	}

	public Date getPolicyStartDate() {
		return policyStartDate;
	}

	public void setMovementEffectiveDate(Date date) {
		movementEffectiveDate = date;
	}

	public void setPolicyStartDate(Date date) {
		policyStartDate = date;
	}

	/**
	 * Primitive flag that reads false until set. RequestsInScope sets it on every row from
	 * POLICYINFORCEIND.
	 */
	public boolean isInForceIndicator() {
		return inForceIndicator;
	}

	public void setInForceIndicator(boolean b) {
		inForceIndicator = b;
	}

	/**
	 * Null means the query had no commissionTerm column; 0 means the column was present but empty
	 * or zero.
	 */
	public Integer getCommissionTerm() {
		return commissionTerm;
	}

	public BigDecimal getUpFrontCommissionPercentage() {
		return upFrontCommissionPercentage;
	}

	public void setCommissionTerm(Integer integer) {
		commissionTerm = integer;
	}

	public void setUpFrontCommissionPercentage(BigDecimal decimal) {
		upFrontCommissionPercentage = decimal;
	}

	/**
	 * @return Returns the templateDistributionFactor.
	 */
	public BigDecimal getTemplateDistributionFactor() {
		return templateDistributionFactor;
	}
	/**
	 * @param templatedistributionfactor The templateDistributionFactor to set.
	 */
	public void setTemplateDistributionFactor(BigDecimal templatedistributionfactor) {
		this.templateDistributionFactor = templatedistributionfactor;
	}

	/**
	 * @return Returns the commissionProductKind.
	 */
	public Integer getCommissionProductKind() {
		return commissionProductKind;
	}
	/**
	 * @param commissionProductKind The commissionProductKind to set.
	 */
	public void setCommissionProductKind(Integer commissionProductKind) {
		this.commissionProductKind = commissionProductKind;
	}

	/**
	 * Null unless the query that built this request returned ssfAmount.
	 */
	public BigDecimal getSsfAmount()
	{
		return ssfAmount;
	}
	/**
	 * @param ssfAmount The ssfAmount to set.
	 */
	public void setSsfAmount(BigDecimal ssfAmount)
	{
		this.ssfAmount = ssfAmount;
	} 

	/**
	 * @return Returns the movementCode.
	 */
	public String getMovementCode() {
		return movementCode;
	}
	/**
	 * @param movementCode The movementCode to set.
	 */
	public void setMovementCode(String movementCode) {
		this.movementCode = movementCode;
	} 
        
    /**
     * Filled only by AUMInScope, from the pricing_date column, and not included in toString.
     */
    public Date getPricingDate() {
        return pricingDate;
    }
    
    public void setPricingDate(Date pricingDate) {
        this.pricingDate = pricingDate;
    }    
}
