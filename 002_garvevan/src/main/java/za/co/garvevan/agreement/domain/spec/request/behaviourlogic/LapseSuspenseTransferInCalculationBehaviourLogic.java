/*
 * Moves a share of positive first-year commission from a current account into a lapse suspense
 * account. The execute method first totals the positive commission onto the request, then runs a
 * first-year persistency calculation and stores its result on the request. Next it runs the lapse
 * suspense percentage calculation and multiplies the aggregated commission by the resulting
 * percentage. The product is stored as the request's amount in ZAR. If its whole part is non-zero,
 * an inter-account transfer request is raised and executed with the shared logic context. Both
 * account references and the original lapse suspense request must already be in the logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountBySignVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class LapseSuspenseTransferInCalculationBehaviourLogic extends AbstractLapseSuspenseBehaviour {
	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {


		System.out.println("Executing Transfer In behaviour");
		// Both references are read up front but used only when a transfer is raised, so a missing
		// one fails only at that point.
		ObjectReference currentAccount = (ObjectReference) logicContext
				.getAttribute(LogicContextValue.CURRENT_ACCOUNT);

		ObjectReference lapseSuspenseAccount = (ObjectReference) logicContext
				.getAttribute(LogicContextValue.LAPSE_SUSPENSE_ACCOUNT);

        // The order matters: AGGREGATED_COMMISSION and FIRST_YEAR_PERSISTENCY_RESULT are set on
        // the request before the percentage calculation runs, and the aggregated commission is
        // read back below.
        aggregatePositiveBasicFYC(appContext,request,logicContext);
        
        executePersistency(appContext,request,logicContext);

		OnlyActualUtil.performCalculationOfKind(request, appContext,
				CalculationKind.LAPSE_SUSPENSE_PERCENTAGE,
				null, logicContext);

		
		BigDecimal firstYearCommissionEarned = PropertyUtil.getBigDecimalPropertyOfKind(appContext, request, PropertyKind.AGGREGATED_COMMISSION);
        System.out.println("Aggregate Commission: " + firstYearCommissionEarned);
        
        Percentage transferPercentage = PropertyUtil.getPercentagePropertyOfKind(appContext, request, PropertyKind.LAPSE_SUSPENSE_PERCENTAGE);
        System.out.println("LapseSuspense Percentage: " + transferPercentage);
        
        // For example, an aggregated commission of 2000 and a percentage value of 0.25 give a
        // transfer amount of 500; BigDecimal multiplication gives the product the combined scale
        // of both operands.
        BigDecimal transferAmount = firstYearCommissionEarned.multiply(transferPercentage.getValue());
        System.out.println("Transfer Amount: " + transferAmount);
        
        PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.AMOUNT, new CurrencyAmount(transferAmount,CurrencyEnum.ZAR));

		// longValue drops the fraction, so an amount of 0.75 or -0.4 counts as zero and raises no
		// transfer, although it was still stored as AMOUNT above.
		if (transferAmount.longValue() != 0) {

			System.out.println("Execute InterAccount Transfer");
			// The current account is passed before the lapse suspense account, the reverse of the
			// order used by the transfer-out behaviour.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(
					appContext, request, SRSType.LAPSESUSPENSETRANSFERIN,
					request.getRequestedDate(), 
					request.getRequestDate(),
					new CurrencyAmount(transferAmount,CurrencyEnum.ZAR),
					0, 
					currentAccount.getObjectOid(),
					lapseSuspenseAccount.getObjectOid());
			OnlyActualUtil.execute(appContext, transferRequest, logicContext);

		}
        System.out.println("Transfer In Behaviour Complete");
    }


    private void executePersistency(ApplicationContext appContext,OnlyActualDO onlyActual, LogicContext logicContext) {
        // LAPSE_SUSPENSE_REQUEST must hold a serialized request, otherwise calling getOnlyActualDO
        // throws a NullPointerException. That stored request, not the one being executed, is the
        // base for the secondary persistency measure.
        RequestDO calculationRequest = (RequestDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_REQUEST)).getOnlyActualDO();
        Date scheduleDate = (Date)appContext.getCustomProperty("scheduleDate");
        IncentiveAgreementRatingUtil.getProcessingDate(appContext,scheduleDate,new Long(6));
        //Get and Execute First Year Persistency Calculation
        RequestDO firstYearPersistencyRequest = SecondaryMeasureFactory.findAndCreate(appContext,calculationRequest,ComponentKind.FIRST_YEAR_PERSISTENCY);
        // A fresh LogicContext keeps the persistency calculation's attributes out of the shared
        // context used by the transfer.
        OnlyActualUtil.execute(appContext,firstYearPersistencyRequest,new LogicContext());
        try {
            BigDecimal firstYearPersistency = PropertyUtil.getBigDecimalPropertyOfKind(appContext,firstYearPersistencyRequest,PropertyKind.PERSISTENCY);
            // onlyActual is the request being executed, so the result lands on the same request
            // the percentage calculation is run against.
            onlyActual.setValueOfPropertyOfKind(PropertyKind.FIRST_YEAR_PERSISTENCY_RESULT,firstYearPersistency);
        } catch (KindNotFoundException e) {
            e.printStackTrace();  
            // Both checked lookup failures are rethrown as an unchecked SystemException, which
            // aborts the whole transfer-in.
            throw new SystemException(e.getMessage(), 0, 0);
        } catch (ConformanceTypeViolationException e) {
            e.printStackTrace();
            throw new SystemException(e.getMessage(), 0, 0);
        }
    }


    private void aggregatePositiveBasicFYC(ApplicationContext appContext,
										   RequestDO request, LogicContext logicContext) {
		// Only the positive part of the aggregated first-year commission is stored under
		// AGGREGATED_COMMISSION; the transfer-out behaviour stores the negative part under the
		// same kind.
		AggregateAmountBySignVisitor visitor = aggregateFYC(appContext,logicContext);
		visitor.storePostiveResult(request,PropertyKind.AGGREGATED_COMMISSION);
	}
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws SystemException, LogicExecutionException {
		execute(appContext, request, (LogicContext) getLogicContext());
	}

}
