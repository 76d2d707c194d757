/*
 * Helpers for lapse-suspense behaviours: raising child requests, summing first-year commission
 * already distributed, and building and booking single-element money provisions. aggregateFYC
 * reads the agreement, the lapse-suspense request and the FYC component from the LogicContext,
 * where they must already be stored. It then filters money provision elements to that component
 * and the FE scheduler within the request's calculation date range, and returns the visitor that
 * holds the totals. Provisions built by createMoneyProvision are booked between accounts with
 * createAndAccountForParticularMoneyProvision. No state is kept between calls.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountBySignVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class AbstractLapseSuspenseBehaviour extends BasicBehaviourLogic {

	
	protected RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, Date requestedDate, int requestKind)
		throws LogicExecutionException
	{
		RequestDO subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, parentRequest, requestedDate, requestKind);		
		return subRequest;		
	}
	
	protected AggregateAmountBySignVisitor aggregateFYC (ApplicationContext appContext, LogicContext logicContext) {
		// AGREEMENT, LAPSE_SUSPENSE_REQUEST and FYC_COMPONENT must each be in the logic context as
		// an OnlyActualDOSerialized; if one is missing, its dereference here fails.
		AgreementDO agreement = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		RequestDO calculationRequest = (RequestDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_REQUEST)).getOnlyActualDO();
		OnlyActualDO fycComponent = ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.FYC_COMPONENT)).getOnlyActualDO();
		
		// Only the first FE money scheduler role is used, and an agreement with no such role makes
		// this index throw.
		AgreementRoleDO feMoneyScheduler = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.FE_MONEY_SCHEDULER)[0];
		
		List componentList = new ArrayList();
		List mpRoleTypes = new ArrayList();
		List mpeTypes = new ArrayList();

		
		componentList.add(fycComponent);
		MoneyProvisionElementFilter filter = new MoneyProvisionElementFilter();
		
		// The filter keeps basic money provision roles, distributed-policy-earnings provisions and
		// first-year-commission elements, limited to the FE scheduler's role player and to the FYC
		// component alone.
		mpRoleTypes.add(new Long(SRSType.BASICMONEYPROVISIONROLE));
		mpeTypes.add(new Long(SRSType.FIRSTYEARCOMMISSION));
		
		filter.setMoneyProvisionRoleTypeList(mpRoleTypes);
		List mpTypes = new ArrayList();
		mpTypes.add(new Long(SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION));
		filter.setMoneyProvisionTypeList(mpTypes);
		filter.setMoneyProvisionElementTypeList(mpeTypes);
		filter.setMoneyScheduler(feMoneyScheduler.getRolePlayerRef());
		filter.setContext(componentList);

		// The date window is the calculation range of the request against its top-level actual,
		// which is cast to AgreementDO.
		DateRange range =  CalculateIncentivesUtil.getCalculationDateRange(appContext, calculationRequest, (AgreementDO)CalculateIncentivesUtil.getTopLevelActual(calculationRequest));
		filter.setEndDate(range.getEnd());
		filter.setStartDate(range.getStart());
		
		AggregateAmountBySignVisitor visitor = new AggregateAmountBySignVisitor();
		
		MoneyProvisionElementScoper mpeScoper = new MoneyProvisionElementScoper(filter, appContext);
		
		// Scoping walks the elements that match the filter and feeds them to the visitor, and the
		// caller reads the aggregated amounts from the returned visitor.
		mpeScoper.scope(visitor);
		return visitor;
	}
	
	public ParticularMoneyProvisionVO createMoneyProvision(
			ApplicationContext appContext, 
			long txnType, 
			CurrencyAmount amount, 
			Date requestedDate){
		
		ParticularMoneyProvisionVO bridgingFinanceMoneyProvision;
		// Here txnType types the provision itself as well as the element, its account entry and
		// its payment.
		bridgingFinanceMoneyProvision = FtxUtil.createParticularMoneyProvision(appContext, txnType);
		SingleCashFlowVO mpElement = new SingleCashFlowVO();
		ObjectReference mpElementObjRef = new ObjectReference();
		mpElementObjRef.setTypeOid(txnType);
		mpElement.setObjectReference(mpElementObjRef);
		mpElement.setBaseAmount(amount);

		// The three element dates and the provision start are all requestedDate, and the provision
		// end is requestedDate passed through DateUtil.maximizeTime.
		mpElement.setDueDate(requestedDate);
		mpElement.setEndDate(requestedDate);
		mpElement.setStartDate(requestedDate);
		mpElement.setAccountEntryTypeOid(txnType);
		mpElement.setPaymentTypeOid(txnType);
		
		bridgingFinanceMoneyProvision.setStartDate(requestedDate);
		bridgingFinanceMoneyProvision.setEndDate(DateUtil.maximizeTime(requestedDate));
		bridgingFinanceMoneyProvision.addMoneyProvisionElement(mpElement);
		
		return bridgingFinanceMoneyProvision;
	}
	
	public ParticularMoneyProvisionVO createAndAccountForParticularMoneyProvision(ApplicationContext context, 
			ParticularMoneyProvisionVO pmpVO, ObjectReference srcAccount, ObjectReference trgAccount) throws LogicExecutionException
	{
		// This returns the VO that FtxUtil gives back after booking from srcAccount to trgAccount.
		return  FtxUtil.createAndAccountForMoneyProvision(context, pmpVO, srcAccount, trgAccount);
	
	}
}
