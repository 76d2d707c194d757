package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * The agreement level visitor for the practice fee incentive. It aggregates the amounts per
 * category as the entrepreneur management fee does (PracticeFeeDueCalculation reads the same
 * per-category rates and aggregates), for the practice fee product.
 */
public class PracticeFeeAgreementVisitor extends EMFAgreementVisitor {

	public PracticeFeeAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest, AgreementDO incentiveComponent) {
		super(appContext, incentiveRequest, incentiveComponent);
	}

	/**
	 * Get the product kind of the incentive system.
	 */
	@Override
	public ProductKindEnumeration getIncentiveProduct() {
		// The only override of EMFAgreementVisitor. Everything else is inherited, and this method
		// returns the practice fee product in place of the parent's.
		return ProductKindEnumeration.PRACTICEFEEPRODUCT;
	}
}
