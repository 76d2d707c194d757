package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.pattern.visitor.Visitor;

/**
 * Visitable wrapper that copies the fields of one Request into typed values at construction; later
 * changes to the Request are not seen here.
 */
public class AUMVisitableElement extends VisitableElement
{

	private String lifeAssured;
	private String infoKind;
	private Integer fundCode;
	private Integer productCode;
	private BigDecimal fundUnitCount;
	private BigDecimal fundUnitPrice;
	private Date pricingDate;
	private BigDecimal fundAssetValue;
	private String policyNr;
	private Date policyStartDate;
	private Integer lineNumber;
	private Integer batchId;
	private String componentId;
	private Timestamp executedTimeStamp;
	private long Id;
	private Integer productReference;

	/**
	 * Both productReference and productCode are filled from the same request product reference, so
	 * they start equal but can be set apart later.
	 */
	public AUMVisitableElement (Request request)
	{
		super(request);

		// amount and commissionTerm are fields inherited from VisitableElement, set here after
		// super has run.
		this.amount = request.getAmount();
		this.batchId = request.getBatchId();		
		this.commissionTerm = request.getCommissionTerm();
		this.componentId = request.getComponentId();
		this.Id = request.getId();
		// Auto-unboxing the result throws a NullPointerException if the request has no product
		// reference.
		this.productReference = new Integer(request.getProductReference());
		
		// The executed date is copied into a new Timestamp by millisecond value; when it is null
		// the timestamp stays null.
		if(request.getExecutedDate()!=null)
		{			
			this.executedTimeStamp = new Timestamp(request.getExecutedDate().getTime());	
		}
				
		this.fundAssetValue = request.getFundAssetValue();
		this.fundCode = request.getFundCode();
		this.fundUnitCount = request.getFundUnitCount();
		this.fundUnitPrice = request.getFundUnitPrice();
		this.infoKind = request.getInfoKind();
		this.lifeAssured = request.getLifeAssured();
		this.lineNumber = request.getLineNumber();
		this.policyNr = request.getPolicyReference();
		
		// A null policy start date or pricing date leaves the field null instead of throwing, so
		// readers must check for null.
		if(request.getPolicyStartDate()!=null)
			this.policyStartDate = new Date(request.getPolicyStartDate().getTime());
	
		if(request.getPricingDate()!=null)	
			this.pricingDate = new Date(request.getPricingDate().getTime());
				
		this.productCode = request.getProductReference();

	}

	/**
	 * Double dispatch: the visitor's visit overload is chosen by the static type of this, which is
	 * the AUM element.
	 */
	public void accept (Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * @return Returns the lifeAssured.
	 */
	public String getLifeAssured() {
		return lifeAssured;
	}

	/**
	 * @param lifeAssured The lifeAssured to set.
	 */
	public void setLifeAssured(String lifeAssured) {
		this.lifeAssured = lifeAssured;
	}

	/**
	 * @return Returns the infoKind.
	 */
	public String getInfoKind() {
		return infoKind;
	}

	/**
	 * @param infoKind The infoKind to set.
	 */
	public void setInfoKind(String infoKind) {
		this.infoKind = infoKind;
	}

	/**
	 * @return Returns the fundCode.
	 */
	public Integer getFundCode() {
		return fundCode;
	}

	/**
	 * @param fundCode The fundCode to set.
	 */
	public void setFundCode(Integer fundCode) {
		this.fundCode = fundCode;
	}

	/**
	 * @return Returns the productCode.
	 */
	public Integer getProductCode() {
		return productCode;
	}

	/**
	 * @param productCode The productCode to set.
	 */
	public void setProductCode(Integer productCode) {
		this.productCode = productCode;
	}

	/**
	 * @return Returns the fundUnitCount.
	 */
	public BigDecimal getFundUnitCount() {
		return fundUnitCount;
	}

	/**
	 * @param fundUnitCount The fundUnitCount to set.
	 */
	public void setFundUnitCount(BigDecimal fundUnitCount) {
		this.fundUnitCount = fundUnitCount;
	}

	/**
	 * @return Returns the fundUnitPrice.
	 */
	public BigDecimal getFundUnitPrice() {
		return fundUnitPrice;
	}

	/**
	 * @param fundUnitPrice The fundUnitPrice to set.
	 */
	public void setFundUnitPrice(BigDecimal fundUnitPrice) {
		this.fundUnitPrice = fundUnitPrice;
	}

	/**
	 * @return Returns the pricingDate.
	 */
	public Date getPricingDate() {
		return pricingDate;
	}

	/**
	 * @param pricingDate The pricingDate to set.
	 */
	public void setPricingDate(Date pricingDate) {
		this.pricingDate = pricingDate;
	}

	/**
	 * @return Returns the fundAssetValue.
	 */
	public BigDecimal getFundAssetValue() {
		return fundAssetValue;
	}

	/**
	 * @param fundAssetValue The fundAssetValue to set.
	 */
	public void setFundAssetValue(BigDecimal fundAssetValue) {
		this.fundAssetValue = fundAssetValue;
	}

	/**
	 * @return Returns the policyNr.
	 */
	public String getPolicyNr() {
		return policyNr;
	}

	/**
	 * @param policyNr The policyNr to set.
	 */
	public void setPolicyNr(String policyNr) {
		this.policyNr = policyNr;
	}

	/**
	 * @return Returns the policyStartDate.
	 */
	public Date getPolicyStartDate() {
		return policyStartDate;
	}

	/**
	 * @param policyStartDate The policyStartDate to set.
	 */
	public void setPolicyStartDate(Date policyStartDate) {
		this.policyStartDate = policyStartDate;
	}

	/**
	 * @return Returns the lineNumber.
	 */
	public Integer getLineNumber() {
		return lineNumber;
	}

	/**
	 * @param lineNumber The lineNumber to set.
	 */
	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	/**
	 * @return Returns the batchId.
	 */
	public Integer getBatchId() {
		return batchId;
	}

	/**
	 * @param batchId The batchId to set.
	 */
	public void setBatchId(Integer batchId) {
		this.batchId = batchId;
	}

	/**
	 * @return Returns the componentId.
	 */
	public String getComponentId() {
		return componentId;
	}

	/**
	 * @param componentId The componentId to set.
	 */
	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	/**
	 * @return Returns the executedTimeStamp.
	 */
	public Timestamp getExecutedTimeStamp() {
		return executedTimeStamp;
	}

	/**
	 * @param executedTimeStamp The executedTimeStamp to set.
	 */
	public void setExecutedTimeStamp(Timestamp executedTimeStamp) {
		this.executedTimeStamp = executedTimeStamp;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public Integer getProductReference() {
		return productReference;
	}

	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}

}
