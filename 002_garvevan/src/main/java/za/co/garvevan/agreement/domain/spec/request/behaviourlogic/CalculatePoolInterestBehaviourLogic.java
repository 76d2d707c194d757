/*
 * Turns the interest result of a franchise interest request into a posted pool interest payment.
 * execute first runs the inherited interest calculation. It then takes the pool account reference
 * from the logic context's "POOLACC" attribute and hands it to createPoolPayment. That method
 * chooses the payment's direction from the sign of the interest result, builds the payment and has
 * it created and accounted for.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Calendar;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.util.FtxDateUtils;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class CalculatePoolInterestBehaviourLogic extends
		AbstractCalculateFranchiseInterestBehaviourLogic {

	@Override
	protected void execute(ApplicationContext appContext,
			RequestDO franchiseInterestRequest)
			throws LogicExecutionException, SystemException {
		
		super.execute(appContext, franchiseInterestRequest);
		
		ObjectReference accObjRef = null;
		// When there is no LogicContext, accObjRef stays null and the payment is still built, with
		// null as the pool side. The early return happens only when a LogicContext is present but
		// its "POOLACC" attribute is missing or is not an ObjectReference.
		if(getLogicContext()!=null && getLogicContext() instanceof LogicContext){
			LogicContext logicContext = (LogicContext)getLogicContext();
			Object obj = logicContext.getAttribute("POOLACC");
			if(obj==null || !(obj instanceof ObjectReference))
				return;
			accObjRef = (ObjectReference)obj;
		}
    	
		createPoolPayment(appContext, franchiseInterestRequest, accObjRef);
	}

	private void createPoolPayment(ApplicationContext appContext,
			RequestDO franchiseInterestRequest,
			ObjectReference poolAccObjReference) {
		ObjectReference sourceAccountObjRef = null;
		ObjectReference targetAccountObjRef = null;
		BigDecimal interestResultAmt = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, 
				franchiseInterestRequest, PropertyKind.INTERESTRESULT);
		// A zero or positive result moves money from the fixed pool-interest account into the pool
		// account. A negative result reverses the two accounts and negates the amount, so the
		// payment amount is never negative. For example, -150.00 becomes a payment of 150.00 out
		// of the pool account.
		if(BigDecimalUtil.isGreaterThanOrEqual(interestResultAmt, BigDecimal.ZERO)) {
			sourceAccountObjRef = 
				new ObjectReference(ComponentEnum.ACCOUNT.getValue(), 
						SRSType.VARIABLEDEDUCTIONPOOLINT, 71L);
			targetAccountObjRef = poolAccObjReference;
		} else if(BigDecimalUtil.isLessThan(interestResultAmt, BigDecimal.ZERO)) {
			sourceAccountObjRef = poolAccObjReference;
			targetAccountObjRef = 
				new ObjectReference(ComponentEnum.ACCOUNT.getValue(), 
						SRSType.VARIABLEDEDUCTIONPOOLINT, 71L);
			interestResultAmt = interestResultAmt.negate();
		}
		PropertyUtil.getDatePropertyOfKind(appContext, 
				franchiseInterestRequest, PropertyKind.REQUESTEDDATE);
		// The calendar starts from the current moment and only the hour, minute and second are
		// changed, so both dates fall at midday of the day the code runs. Milliseconds are left as
		// they are.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 12);	//	Set time to Midday 
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		PaymentVO payePayment = new PaymentVO();
		payePayment.setPostedDate(cal.getTime());
		payePayment.setPaymentDate(cal.getTime());
		payePayment.setDescription("Pool Interest "+monthVal+" "+yearVal);
		payePayment.setTypeOid(SRSType.VARIABLEDEDUCTIONPOOLINT); 
		payePayment.setAmount(CurrencyAmountFactory.create(interestResultAmt));
		payePayment.setSystemDate(FtxDateUtils.getInstance().getSystemDate(appContext));
		payePayment.setLastUpdatedDate(FtxDateUtils.getInstance().getSystemDate(appContext));
		payePayment.setSourceAccountObjRef(sourceAccountObjRef);
		payePayment.setTargetAccountObjRef(targetAccountObjRef);
		payePayment.setAuthorisationId("SRS FE PMT");
		payePayment.setAuthorisationCount(0);

		// Creating and accounting for the payment both use the same pool interest type that was
		// set on the payment.
		payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, 
				SRSType.VARIABLEDEDUCTIONPOOLINT);
	}

}
