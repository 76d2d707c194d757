/*
 * Sums allocated DPE amounts into buckets keyed by AQC type rating ID. For each DPE visited, it
 * also writes a database row that links the incentive request, the DPE, its AQC type and an
 * agreement number. The constructor seeds a zero bucket for each AQCType and indexes the
 * product-to-AQC-type mappings by product reference. visit then looks up the DPE's product, adds
 * its amount to that bucket and calls storeDPEToDB. A product with no mapping stops the visit with
 * a SystemException.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.CIDPEPerProductCategoryLogger;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductPerAQCTypeFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class AdminAllowanceDPEPerAQCCategoryVisitor extends AggregationVisitor {

	private static final Logger logger = Logger
	.getLogger(AdminAllowanceDPEPerAQCCategoryVisitor.class);

	private HashMap<Integer, BigDecimal> aggregationMap;

	private RequestDO request;
	
	private HashMap<Long, ProductPerAQCTypeFLO> productMap = new HashMap<Long, ProductPerAQCTypeFLO>();

	/**
	 * <p>Constructor for AdminAllowanceDPEPerAQCCategoryVisitor.</p>
	 *
	 * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
	 * @param productsPerCategory a {@link java.util.List} object.
	 */
	public AdminAllowanceDPEPerAQCCategoryVisitor(RequestDO incentiveRequest,
			List<ProductPerAQCTypeFLO> productsPerCategory) {

		// Sized for, and seeded with a zero for, every AQCType, so each known rating ID starts at
		// zero before any visit.
		aggregationMap = new HashMap<Integer, BigDecimal>(AQCType.values().length);

		for(AQCType type : AQCType.values())
		{
			aggregationMap.put(type.getRatingID(), BigDecimal.ZERO);
		}
		
		request = incentiveRequest;
		
		// A null mapping list leaves productMap empty, so the first visit throws for lack of a
		// mapping.
		if(productsPerCategory!=null){
			for(ProductPerAQCTypeFLO prodMapping: productsPerCategory){
				// Keyed by product reference; a later mapping with the same reference replaces an
				// earlier one.
				productMap.put(prodMapping.getProductReference(),prodMapping);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void visit(VisitableElement element) {
		DPEVistableElement dpe = (DPEVistableElement) element;
		
		// The product reference is widened to long so that it boxes to a Long, matching the map
		// keys; a boxed Integer would never equal a Long key.
		ProductPerAQCTypeFLO mapping = productMap.get(dpe.getProductReference().longValue());
		
		//product mapping definitely needed, else throw SystemException
		if(mapping == null)
			throw new SystemException("No product to aqc type mapping found in rating for product ref "+dpe.getProductReference(),0,0);
		
		// The mapping is checked before this point, so an unmapped product leaves every total
		// unchanged.
		BigDecimal currentVal = aggregationMap.get(mapping.getAqcTypeID());
		BigDecimal newVal =BigDecimalUtil.add(currentVal, dpe.getAllocatedAmount());
		aggregationMap.put(mapping.getAqcTypeID(), newVal);

		// Whether a working agreement is present decides which agreement number is stored with the
		// DPE row.
		AgreementDO dpeAgreement = getWorkingAgreement();
		// Without a working agreement, fall back to the parent intermediary of the DPE
		long agreementNumber;
		
		if (dpeAgreement != null)
		{
			agreementNumber = dpeAgreement.getObjectOid();
		}
		else
		{
			AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(dpe.getId());
			agreementNumber = intermediaryRef.getObjectOid();
		}		
		
		//persist the DPE in the database
		storeDPEToDB(request.getObjectOid(),dpe.getId(),mapping.getAqcTypeID(), agreementNumber);
		
	}

	/**
	 * <p>storeDPEToDB.</p>
	 *
	 * @param incentiveRequestID a long.
	 * @param dpeRequestID a long.
	 * @param categoryCode a int.
	 * @param agreementNumber a long.
	 * @throws za.co.garvevan.exceptions.SystemException if any.
	 */
	public void storeDPEToDB(long incentiveRequestID, long dpeRequestID, int categoryCode, long agreementNumber)
	{
		CIDPEPerProductCategoryLogger dbUpdater = new CIDPEPerProductCategoryLogger();
		
		try
		{
			dbUpdater.insertDataToTable(incentiveRequestID, dpeRequestID, categoryCode, agreementNumber);
		}
		catch(SQLException e){
			logger.error("An error occured storing the DPE data for the incentive request. MSG: "+e.getMessage(),e);
			// The SQLException is logged with its stack trace and rethrown as a SystemException,
			// which ends the visit for this DPE and everything after it.
			throw new SystemException(e.getMessage(),0,0);
		}
		
	}
	/** {@inheritDoc} */
	@Override
	public void report() {	
	}

	/**
	 * <p>Getter for the field <code>aggregationMap</code>.</p>
	 *
	 * @return a {@link java.util.HashMap} object.
	 */
	public HashMap<Integer, BigDecimal> getAggregationMap() {
		// Returns the live map, so callers see totals as visits continue and can change them.
		return aggregationMap;
	}

}
