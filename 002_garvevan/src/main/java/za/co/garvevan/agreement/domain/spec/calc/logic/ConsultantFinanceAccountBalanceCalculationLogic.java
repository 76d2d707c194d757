/*
 * Reads the consultant finance account balance linked to a request's top-level agreement as at the
 * end of the request date. It stores that balance on the request and returns it. The two-argument
 * execute casts to RequestDO and delegates with a fresh LogicContext. getBalance resolves the
 * account through the agreement's role and then asks the account service for the historic balance.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.exception.AccountEntryNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * get the outstanding balance on consultant finance account
 */

public class ConsultantFinanceAccountBalanceCalculationLogic extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {

		return execute( appContext, (RequestDO)structuredActual, new LogicContext() );
	}

	public Object execute( ApplicationContext appContext, RequestDO calculationRequest, LogicContext logicContext ) throws LogicExecutionException {
		
		// The top-level actual of the request must be an AgreementDO for this cast to succeed.
		AgreementDO agreementDO =  (AgreementDO )CalculateIncentivesUtil.getTopLevelActual( calculationRequest );
		
		try {
			// The amount is null when the account reference lookup fails, and that null is still
			// stored on the request.
			CurrencyAmount amount = getBalance( appContext, agreementDO, calculationRequest.getRequestedDate() );
			calculationRequest.setValueOfPropertyOfKind( PropertyKind.CONSULTANT_FINANCE_ACCOUNT_INTERMEDIATE_BALANCE, amount );		
			return amount;
			
		} catch ( KindNotFoundException e ) {
			LogicExecutionException lee = new LogicExecutionException(); 
			lee.add(e,"Kind property no found for request", 0, 0);
			throw lee;
		} catch ( ConformanceTypeViolationException e ) {
			LogicExecutionException lee = new LogicExecutionException(); 
			lee.add(e,"Kind property no found for request", 0, 0);
			throw lee;
		} catch ( ValidationChainedException e ) {
			LogicExecutionException lee = new LogicExecutionException(); 
			lee.add(e,"Kind property no found for request", 0, 0);
			throw lee;
		}  catch ( AccountEntryNotFoundException e ) {
			LogicExecutionException lee = new LogicExecutionException(); 
			lee.add(e,"Kind property no found for request", 0, 0);
			throw lee;
		}  catch ( RemoteException e ) {
			LogicExecutionException lee = new LogicExecutionException(); 
			lee.add(e,"Kind property no found for request", 0, 0);
			throw lee;
		}
		
	}
	
	private CurrencyAmount getBalance( ApplicationContext appContext, AgreementDO intermediaryAgreement, Date date ) 
			throws ValidationChainedException, AccountEntryNotFoundException, RemoteException, LogicExecutionException  {
		
		AccountBPO accountBPO = AccountUtil.getAccountBPO();
		ObjectReference anAccObjRef = null;
		try {
			// Any exception from the role lookup, including KindNotFoundException, makes this
			// method return null instead of propagating.
			anAccObjRef = getAccountOR( intermediaryAgreement, RoleKind.CONSULTANT_FINANCE_ACCOUNT );
		} catch ( Exception e ) {
			return null;
		}
		// The end-of-day cutoff makes the balance cover the whole request date, whatever time part
		// the request date carries.
		BalanceVO balance = accountBPO.getHistoricBalance(appContext, anAccObjRef, setEndOfDay( date ) );
		return balance.getAmount();
	}

	private ObjectReference getAccountOR( AgreementDO agreement, int roleKind ) throws KindNotFoundException {

		AgreementRoleDO[] roles = agreement.getRolesOfKind( roleKind );
		// When the agreement has no role of this kind the reference is null, and getBalance passes
		// that null on to getHistoricBalance.
		if ( roles.length < 1 ) {
			return null;
		}
		// If several roles of the kind exist, only the first is used.
		AgreementRoleDO role = roles[ 0 ];
		return role.getRolePlayerRef();
	}
	
	/** Return a date that is at the very end of the specified day */
	private Date setEndOfDay( Date src ) {
		// The calendar uses the default time zone. A source time of 09:15 becomes 23:59:59.999 on
		// the same calendar day in that zone.
		Calendar cal = new GregorianCalendar();
		cal.setTime( src );
		cal.set( Calendar.HOUR_OF_DAY, 23 );
		cal.set( Calendar.MINUTE, 59 );
		cal.set( Calendar.SECOND, 59 );
		cal.set( Calendar.MILLISECOND, 999 );
		return cal.getTime();
	}	

}
