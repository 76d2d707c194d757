/*
 * Calculates VAT for a VAT request by building a payment filter and running the VAT calculation
 * against it. It reads the current account and VAT registration from the logic context and builds
 * the filter in setupVatFilter. The filter is stored in the context under VAT_PAYMENT_FILTER, and
 * then the VATCALCULATION calculation runs on the request's agreement reference. The executed date
 * is stamped last. The two-argument execute takes the logic context from the base class and
 * delegates to the three-argument one.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.InclusionExclusionTypes;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;

/**
 * Behaviour logic that performs the VAT calculation for a VAT request.
 */
public class VATBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {


	/**
	 * Lazily created by getLogger and cached for later calls.
	 */
	private LoggerTemplate loggerTemplate;
    
	@SuppressWarnings("unchecked")
	public void execute(ApplicationContext appContext, RequestDO vatRequest, LogicContext logicContext) throws LogicExecutionException {

		System.out.println("/\\/\\/\\/\\Start Vat Calc/\\/\\/\\");
		
		// Both attributes must be present: a null account or registration fails inside
		// setupVatFilter when it dereferences them.
		AccountVO currentAccountVO = (AccountVO) logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);		
		PartyRegistrationVO vatRegistrationVO = (PartyRegistrationVO) logicContext.getAttribute(LogicContextValue.VAT_REGISTRATION);
		
		PaymentFilterVO vatFilter = setupVatFilter(appContext, currentAccountVO, vatRequest, vatRegistrationVO);
		// The filter is stored before the calculation runs so the calculation can find it in the
		// shared context.
		logicContext.setAttribute(LogicContextValue.VAT_PAYMENT_FILTER, vatFilter);
		
		OnlyActualUtil.performCalculationOfKind(vatRequest, appContext, CalculationKind.VATCALCULATION, vatRequest.getAgreementObjectReference(), logicContext);		

		System.out.println("/\\/\\/\\/\\End Vat Calc/\\/\\/\\");
    
		// Reached only if the calculation returns without throwing, so a failed calculation leaves
		// the executed date unset.
		vatRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
	}
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO vatRequest) throws SystemException, LogicExecutionException{
		// The base class's logic context is cast to LogicContext; any other type fails here.
		execute(appContext,vatRequest, (LogicContext) getLogicContext());
	}

	
	/**
	 * Builds the filter window for the account, ending at the requested date and starting at the
	 * later of the VAT registration effective date and the requested date minus 18 months.
	 */
	private PaymentFilterVO setupVatFilter(ApplicationContext appContext, AccountVO currentAcc, RequestDO vatRequest, PartyRegistrationVO vatRegistration) {
        PaymentFilterVO vatFilter = new PaymentFilterVO();
        Date startDate = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(vatRequest.getRequestedDate());
        // Calendar month arithmetic clamps the day of month to the target month's length, so a day
        // 31 may land on a shorter month's last day.
        cal.add(Calendar.MONTH, -18);
        Date tempDate = cal.getTime();                
		try {
			System.out.println("KEY_REFERENCE_ACCOUNT_OBJ_REF:" + currentAcc.getObjectReference());
			vatFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
			System.out.println("KEY_END_DATE:" + vatRequest.getRequestedDate());
			vatFilter.set("END_DATE", vatRequest.getRequestedDate());
			// Example: a registration effective 6 months before the requested date is later than
			// the 18-month cutoff, so the window starts at registration. A registration 2 years
			// earlier falls back to the cutoff. Equal times take the else branch and give the same
			// date.
			if (vatRegistration.getEffectiveFrom().getTime() > tempDate.getTime()) {
				System.out.println("Using VAT eff from date");
				startDate = vatRegistration.getEffectiveFrom();
				vatFilter.set("START_DATE", vatRegistration.getEffectiveFrom());
			} else {
				System.out.println("Using requested date - 18 months");
				startDate = tempDate;
				vatFilter.set("START_DATE", tempDate);
			}
		  	System.out.println("KEY_START_DATE:" + startDate);

		} catch (NotSerializableException e) {
			// The checked NotSerializableException from set is rethrown as an unchecked
			// SystemException.
			throw (SystemException) ExceptionUtils.getInstance().add(e,	"Object to be added is not serialized:", 0, ExceptionUtils.ERROR, SystemException.class);
		}
        
       // The returned filter is the one stored in the context, after FtxUtil adds the VAT
       // inclusion and exclusion settings for this request.
       return FtxUtil.setupInclusionsAndExclusions(appContext, vatFilter, vatRequest, InclusionExclusionTypes.VAT);
	}

	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext() , appContext, this.getClass());
	}

	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER) );
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

}
