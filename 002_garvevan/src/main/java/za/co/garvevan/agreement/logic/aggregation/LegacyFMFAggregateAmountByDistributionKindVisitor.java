/*
 * Handles visited DPE elements that pass three checks: the contribution increase indicator is not
 * 1, the policy start date is missing or earlier than the incentive start date, and the amount is
 * negative. For each such element it adds the amount to the caller's map under a distribution-kind
 * reference. It then writes a row linking the incentive request, the DPE request, that kind and an
 * agreement number. The caller's map is changed in place. The constructor indexes the given kinds
 * by reference and requires incentive details.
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
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.CIDPEPerDistributionKindLogger;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.persistence.rating.entity.Description;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class LegacyFMFAggregateAmountByDistributionKindVisitor extends AggregationVisitor {

	private static final Logger logger = Logger.getLogger(LegacyFMFAggregateAmountByDistributionKindVisitor.class);
	
	private HashMap<Integer, BigDecimal> aggregationMap;

	private RequestDO request;

	private HashMap<Integer, Description> distributionKindMap = new HashMap<Integer, Description>();

	private IncentiveDetailFLO incentiveDetailFLO;

	private DateUtil dateUtil = DateUtil.getInstance();

	/**
	 * 
	 * @param incentiveRequest
	 * @param aggregationMap
	 * @param franchiseDistributionKinds
	 * @param incentiveDetailFLO
	 * 
	 */
	public LegacyFMFAggregateAmountByDistributionKindVisitor(RequestDO incentiveRequest, HashMap<Integer,BigDecimal> aggregationMap,
			List<Description> franchiseDistributionKinds, IncentiveDetailFLO incentiveDetailFLO) {
		this.request = incentiveRequest;
		
		this.aggregationMap = aggregationMap;
		
		// A null kind list leaves the index empty, so any element that reaches the lookup in visit
		// throws a SystemException.
		if (franchiseDistributionKinds != null) {
			for (Description kind : franchiseDistributionKinds) {
				// If two kinds share a reference, the later one replaces the earlier.
				this.distributionKindMap.put(kind.getReference(), kind);
			}
		}

		this.incentiveDetailFLO = incentiveDetailFLO;
		if (incentiveDetailFLO==null) {
			throw new SystemException("No incentive details sent in the constructor of "
					+ " LegacyFMFAggregateAmountByDistributionKindVisitor for incentive request " + incentiveRequest.getObjectOid(), 0, 0);
		}
	}

	@Override
	public void visit(VisitableElement element) {
		DPEVistableElement dpe = (DPEVistableElement) element;
		if (dpe.getContributionIncreaseIndicator().intValue() != 1) {
			// Only a negative comparison result passes, so a policy starting on the incentive
			// start date is skipped.
			if (dpe.getPolicyStartDate() == null || dateUtil.compareDatePart(dpe.getPolicyStartDate(), this.incentiveDetailFLO.getStartDate()) < 0) {
				// Only negative amounts, including fractions such as -0.50, are counted.
				if (dpe.getAmount() != null && dpe.getAmount().signum() < 0) {
					// An unmapped kind falls back to the kind with reference 0. If that is also
					// absent, a SystemException is thrown.
					Description mapping = this.distributionKindMap.get(dpe.getDistributionKind().intValue());
					if (mapping == null) {
						mapping = this.distributionKindMap.get(0);
						if (mapping == null) {
							throw new SystemException("No distribution kind forund for value " + dpe.getDistributionKind(), 0, 0);
						}
					}
					// The entry for a reference may be absent on first use; BigDecimalUtil.add
					// combines it with the amount, so an entry of -10 plus -5 becomes -15.
					BigDecimal currentVal = this.aggregationMap.get(mapping.getReference());
					BigDecimal newVal = BigDecimalUtil.add(currentVal, dpe.getAmount());
					this.aggregationMap.put(mapping.getReference(), newVal);

					long agreementNumber; 
					// The agreement comes from the working agreement when there is one; otherwise
					// RequestDao supplies the parent intermediary of the DPE request.
					AgreementDO dpeAgreement = this.getWorkingAgreement();
					if (dpeAgreement != null) {
						agreementNumber = dpeAgreement.getObjectOid();
					} else {
						// no working agreement, so use the parent intermediary of the DPE request
						AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(dpe.getId());
						agreementNumber = intermediaryRef.getObjectOid();
							  
					}					
					
					// The map has already been updated, so if this insert fails the amount stays
					// counted.
					this.storeDPEToDB(request.getObjectOid(), dpe.getId(), mapping.getReference(),  agreementNumber);
					
					
				}
			}
		}

	}

	
	/**
	 * A new logger object is made for each call. A SQLException is logged and rethrown as a
	 * SystemException carrying its message.
	 */
	public void storeDPEToDB(long incentiveRequestID, long dpeRequestID, int distributionKind, long agreementNumber) {

		CIDPEPerDistributionKindLogger dbUpdater = new CIDPEPerDistributionKindLogger();

		try {

			
			dbUpdater.insertDataToTable(incentiveRequestID, dpeRequestID, distributionKind, agreementNumber);

		} catch (SQLException e) {

			logger.error("An error occured storing the DPE data for the incentive request. MSG: " + e.getMessage(), e);
			throw new SystemException(e.getMessage(), 0, 0);
		}

	}

	@Override
	public void report() {

	}

}
