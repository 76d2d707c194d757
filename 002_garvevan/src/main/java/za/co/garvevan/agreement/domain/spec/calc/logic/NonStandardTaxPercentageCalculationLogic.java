package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxPercentageVO;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Determines the non standard tax percentage to be used to calculate tax on earnings. The calculated percentage is set on the request and on the logic context.
 * The tax percentage is taken from the tax directive or from rating, depending on the tax basis.
 * The following actions are performed:
 * 	<ul>
 *  <li>Get the non standard tax via the appropriate logic.
 *  <li>Set the percentage on the request.
 *  <li>Set the percentage on the logic context.
 *  </ul>
 * 
 */
public class NonStandardTaxPercentageCalculationLogic extends BasicCalculationLogic{

	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException  {
		
		// Get AgreementDO object
		AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();		
		
		Percentage taxPercentage = null;
		// The tax basis must be present as an Integer; a missing value throws NullPointerException
		// when unboxed.
		int taxBasis = ((Integer)logicContext.getAttribute(LogicContextValue.TAX_BASIS)).intValue();
		
		// Tax basis 1 takes the percentage from the tax directive
		if (taxBasis == 1) {
			DirectiveVO directive = (DirectiveVO) logicContext.getAttribute(LogicContextValue.TAX_DIRECTIVE);
			taxPercentage = directive.getPercentage();
			
		} else if (taxBasis == 6 || taxBasis == 7 || taxBasis == 5 
				|| taxBasis == 2 || taxBasis == 8) {
			
			// Bases 2, 5, 6, 7 and 8 take the percentage from rating. Any other basis, including 3
			// and 4, fails below with a fatal error.
			TaxPercentageVO nonStdTax = RatingUtil.getNonStandardTax(appContext, requestDO, logicContext);
			taxPercentage = nonStdTax.getTaxPercentage();
            
		} else {
			throw new LogicExecutionException("NonStandard Tax percentage not available for taxbasis " + taxBasis, 0, ExceptionUtils.FATAL);
		}
		
		//update logic context with new value
		logicContext.setAttribute(LogicContextValue.NON_STD_TAX_PERCENTAGE, taxPercentage);
		// The same percentage object is set on the context and on the request, so the two always
		// agree after this call.
		PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.NONSTANDARDTAXPERCENTAGE, taxPercentage);
		
		return null;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException {
		return null;
	}

    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO)context;
        this.execute(appContext,requestDO,logicContext);
        return null;
    }
	
}
