package za.co.garvevan.agreement.domain.spec.util.account;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.ejb.CreateException;

import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.bpo.AccountManagerBPO;
import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.domain.vo.InterestBearingAccountVO;
import za.co.garvevan.account.exception.AccountNotFoundException;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.account.AccountComponentUtil;
import za.co.garvevan.srs.util.account.CachingAccountBPO;
import za.co.garvevan.srs.util.account.CachingAccountManagerBPO;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Static helpers that wrap the account BPOs for agreement logic. Most of them turn the checked
 * account, remote and EJB create exceptions into LogicExecutionException at ERROR level, adding
 * the exception type and operation name to the message.
 */
public class AccountUtil
{
	/**
	 * Searches the agreement for roles of a specific kind and returns the account played by the first of those roles.
	 * @param appContext
	 * @param requestDO
	 * @param parentOA the parent only actual to get the role from
	 * @param kind the role kind to look for
	 * @return the account of the first role player found
	 * @throws LogicExecutionException when no roles of the kind exist
	 */
	public static AccountVO getAccount(ApplicationContext appContext, RequestDO requestDO, AgreementDO parentOA, int kind) throws LogicExecutionException
	{
		//get the roles from the parent only actual.
		AgreementRoleDO [] roles = null;
		try
		{
			roles = parentOA.getRolesOfKind(kind);
		}
		catch(KindNotFoundException knfe)
		{
			throw new LogicExecutionException("no roles of kind: "+kind+" was found for parent only actual: "+parentOA.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
		}
		
		// Both the KindNotFoundException path and an empty array end in the same error, so callers
		// cannot tell a missing kind from a kind with no roles. Past this check roles[0] exists.
		if(roles.length==0)
		{
			throw new LogicExecutionException("no roles of kind: "+kind+" was found for parent only actual: "+parentOA.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
		}
		
		//convert the roles to object references.
		ObjectReference [] refs = new ObjectReference[roles.length];
		// A fresh ObjectReference is built from the role player's component, type and object oids,
		// giving the account lookup a plain ObjectReference. Only refs[0] is used below, so with
		// several roles of the kind, the first one in array order decides the account.
		for(int i=0; i< refs.length; i++)
		{
			ObjectReference ref = new ObjectReference();
			ref.setComponentOid(roles[i].getRolePlayerRef().getComponentOid());
			ref.setTypeOid(roles[i].getRolePlayerRef().getTypeOid());
			ref.setObjectOid(roles[i].getRolePlayerRef().getObjectOid());
			refs[i] = ref;
		}	
		// The lookup goes through AccountComponentUtil using the account manager BPO, not through
		// getAccount(ApplicationContext, ObjectReference) in this class, so its failures are not
		// wrapped into LogicExecutionException here.
		return AccountComponentUtil.getAccount(getAccountManagerBPO(), appContext, refs[0]);
	}
	
	
	/**
	 * @aggregateAccountEntries : returns the aggregated amount of the account entries matching the criteria
     * @param applicationContext : context that has been set for the receiving operation.
     * @param asc: AccountSearchCriteriaVO
	 */
	public static za.co.garvevan.common.domain.CurrencyAmount aggregateAccountEntries(ApplicationContext applicationContext, AccountSearchCriteriaVO asc) {
 		
 		// Unlike the wrappers below, this passes through whatever AccountComponentUtil does on
 		// failure, with no conversion to LogicExecutionException.
 		return AccountComponentUtil.aggregateAccountEntries(getAccountBPO(), applicationContext, asc);
	
	}
	
	
	/**
	 * @return za.co.garvevan.account.domain.bpo.AccountManagerBPO
	 */
	public static AccountManagerBPO getAccountManagerBPO() {
		// Each call fetches the BPO through the caching helper with the SRS logic context, so
		// callers should not keep their own reference across contexts.
		return CachingAccountManagerBPO.getAccountManagerBPO(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.ACCOUNT_MANAGER_BPO);
	}       	
	
	/**
	 * @return za.co.garvevan.account.domain.bpo.AccountBPO
	 */
	public static AccountBPO getAccountBPO() {
		return CachingAccountBPO.getAccountBPO(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.ACCOUNT_BPO);
	}
	
	/*
	 * @createAccount: method to create an account 
	 * @param applicationContext : <code>ApplicationContext</code>
	 * @param accountVO : <code>AccountVO</code>
	 */
	public static AccountVO createAccount(ApplicationContext applicationContext, AccountVO accountVO) throws LogicExecutionException {
 		try {
 			return getAccountManagerBPO().createAccount(applicationContext, accountVO);
						
 		}catch(ValidationChainedException e){
 			// The wrapped exception keeps e as its cause; the message repeats e's message after a
 			// fixed prefix.
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"ValidationChainedException while trying to Create Account "+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}catch(RemoteException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"RemoteException while trying to Create Account "+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}catch(CreateException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"CreateException while trying to Create Account "+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}

	}
		
	/**
	 * @createInterestBearingAccount : returns the InterestBearingAccountVO just created
	 * @param context: <code>ApplicationContext</code>
	 * @param interestBearingAccountVO: <code>InterestBearingAccountVO</code>
	 */ 		
	public static InterestBearingAccountVO createInterestBearingAccount(ApplicationContext context, InterestBearingAccountVO interestBearingAccountVO) throws LogicExecutionException {
		try {
  		    return getAccountManagerBPO().createInterestBearingAccount(context, interestBearingAccountVO);
  		}catch(ValidationChainedException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"ValidationChainedException while trying to Create Interest Bearing Account "+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}catch(RemoteException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"RemoteException while trying to Create Interest Bearing Account "+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}catch(CreateException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"CreateException while trying to Create Interest Bearing Account "+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}
	}
		
	/**
	 * @createAccountRole : creates an account role - void
	 * @param applicationContext : <code>ApplicationContext</code>
	 * @param accountRoleVO: <code>AccountRoleVO</code>
	 */
	public static void createAccountRole(ApplicationContext applicationContext, AccountRoleVO accountRoleVO) throws LogicExecutionException {
		try{
			getAccountBPO().createAccountRole(applicationContext, accountRoleVO);
		}catch(ValidationChainedException e){
		  	// No space separates the prefix from e's message here and in the other role,
		  	// scheduler, get and update wrappers, so any text matching on these messages sees them
		  	// run together.
		  	throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"ValidationChainedException while trying to Create Account Role"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(AccountNotFoundException e){
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"AccountNotFoundException while trying to Create Account Role"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(RemoteException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"RemoteException while trying to Create Account Role"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(CreateException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"CreateException while trying to Create Account Role"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
	}
	
	/**
	 * @createAccountScheduler : creates an account scheduler and returns the created vo
	 * @param context : <code>ApplicationContext</code>
	 * @param accountSchedulerVO <code>AccountSchedulerVO</code>
	 */
	public static AccountSchedulerVO createAccountScheduler(ApplicationContext context, AccountSchedulerVO accountSchedulerVO) throws LogicExecutionException  {
		try {
			return getAccountBPO().createAccountScheduler(context, accountSchedulerVO);
		}catch(ValidationChainedException e){
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"ValidationChainedException while trying to Create Account Scheduler"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);		
		}catch(AccountNotFoundException e){
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"AccountNotFoundException while trying to Create Account Scheduler"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(RemoteException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"RemoteException while trying to Create Account Scheduler"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(CreateException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"CreateException while trying to Create Account Scheduler"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
	}
	
	/**
	 * Builds a monthly account scheduler starting at the requested date of the request, without saving it.
	 * @return za.co.garvevan.account.domain.vo.AccountSchedulerVO
	 * @param request za.co.garvevan.agreement.domain.actual.RequestDO
	 * @param logicContext za.co.garvevan.agreement.domain.spec.logic.LogicContext
	 * @param endDate java.util.Date
	 */
	public static AccountSchedulerVO createAccountScheduler(RequestDO request,LogicContext logicContext,Date endDate) 
	{
		AccountSchedulerVO accountScheduler = new AccountSchedulerVO();
		//start date is set to the start date of the request.
		Date requestedDate = request.getRequestedDate();
		// The requested date sets the start date and also fixes the interest month below; a null
		// requested date fails at cal.setTime.
		accountScheduler.setStartDate(requestedDate);
		
		//end date is taken from the caller
		accountScheduler.setEndDate(endDate);
		//defaulted to monthly
		accountScheduler.setFrequency(Frequency.MONTHLY);
		
		
		//get the first day from the requested date 
		//convert the request date to a calendar so we can get the first day to use as the first interest date
		Calendar cal = Calendar.getInstance();
		//set the time
		cal.setTime(requestedDate);
		//set the firstday of the month...
		cal.set(Calendar.DAY_OF_MONTH,1);
		// The first of the requested month is both the interest bearing date and the next
		// calculation date. For example, a requested date of the 17th gives the 1st of that month,
		// which can be earlier than the start date set above. Time of day is left as in the
		// requested date, and the default calendar's time zone decides the month.
		Date interestDate = cal.getTime();
		accountScheduler.setInterestBearingDate(interestDate);
		accountScheduler.setNextCalculationDate(interestDate);
		
		// The scheduler is returned unsaved; pass it to createAccountScheduler(ApplicationContext,
		// AccountSchedulerVO) or set it on an account to persist it.
		return accountScheduler;
	}

	/**
	 * Creates an Interest Bearing Account with a description and account schedulers, saves the account and sets it as the attribute of the logiccontext (LogicContextValue.INTEREST_BEARING_ACCOUNT), adds a role for the component referencing the account, and creates an account role linking the component to the account.
	 * @return za.co.garvevan.account.domain.vo.InterestBearingAccountVO the account that was created & saved
	 * @param appContext <code>ApplicationContext</code>
	 * @param request <code>RequestDO</code>
	 * @param logicContext <code>LogicContext</code>
	 * @param description <code>String</code>
	 * @param accountSchedulers <code>Collection</code>
	 * @param startDate <code>Date</code>
	 * @param endDate <code>Date</code>
	 */
	public static InterestBearingAccountVO createInterestBearingAccount
		(ApplicationContext appContext,RequestDO request,LogicContext logicContext, String description,
		Collection accountSchedulers, Date startDate, Date endDate) throws ValidationChainedException, AccountNotFoundException, RemoteException, CreateException {
	
			//create an IBA vo
			InterestBearingAccountVO ibaVO = new InterestBearingAccountVO();
			
			//set the opening date 
			Date requestedDate = request.getRequestedDate();
			ibaVO.setOpeningDate(requestedDate);
			
			//set the ibaVO type to be loan account
			ibaVO.setTypeOid(SRSType.LOANACCOUNT);
			ibaVO.setDescription(description);
			ibaVO.setAccountSchedulers(accountSchedulers);		
			AccountManagerBPO accountMgrBPO = getAccountManagerBPO();
			// The returned VO replaces the local one, because the object reference used for the
			// context attribute and both role links below exists only after creation.
			ibaVO = accountMgrBPO.createInterestBearingAccount(appContext, ibaVO);
			// Store the context attribute
			logicContext.setAttribute(LogicContextValue.INTEREST_BEARING_ACCOUNT,ibaVO.getObjectReference());
			
			//Link AgreementRoleDO		
			//1. Get Component 	
			OnlyActualDOSerialized soa = ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.COMPONENT_PART));	
			// The COMPONENT_PART attribute must already be set on the logic context as an
			// OnlyActualDOSerialized; otherwise the cast or this call fails after the account has
			// already been created.
			OnlyActualDO component = soa.getOnlyActualDO();
			
			//2. Add the Role
			AgreementRoleDO role = OnlyActualUtil.addRolePlayerOfKind(appContext, component, ibaVO.getObjectReference(), RoleKind.INTERESTBEARINGACCOUNT);
			//set the start and end date for the role
			role.setStartDate(startDate);
			// The start and end dates go on the agreement role only. The account's opening date is
			// the request's requested date, so the two can differ.
			role.setEndDate(endDate);
			
			//Link AccountRole
			//1. Create VO
			AccountRoleVO roleVO = new AccountRoleVO();
			//create the object reference from the component.
			AgreementObjectReference aor = component.getAgreementObjectReference();
			// The account role's player is the component itself, copied oid by oid from its
			// agreement reference. Account and agreement sides then both reference each other: the
			// component plays a LOANACCOUNT role on the account, and the account plays an
			// INTERESTBEARINGACCOUNT role on the component.
			ObjectReference or = new ObjectReference();
			or.setComponentOid(aor.getComponentOid());
			or.setObjectOid(aor.getObjectOid());
			or.setTypeOid(aor.getTypeOid());
			
			//set the VO's
			roleVO.setRolePlayer(or);
			roleVO.setContext(ibaVO.getObjectReference());
			roleVO.setTypeOid(SRSType.LOANACCOUNT);
			AccountBPO accountBPO = getAccountBPO();
			// This runs after the account is created and the context attribute is set. If it
			// throws, nothing here undoes those steps; the exception reaches the caller unwrapped,
			// as this method declares the raw exceptions.
			accountBPO.createAccountRole(appContext, roleVO);		
			
			return ibaVO;
	}
		
	/**
	 * getAccount : returns an accountVO from an object reference
	 * @param applicationContext : <code>ApplicationContext</code>
	 * @param objectReference : <code>ObjectReference</code>
	 */
	public static AccountVO getAccount(ApplicationContext applicationContext, ObjectReference objectReference) throws LogicExecutionException {
  		try {
   			return getAccountManagerBPO().getAccount(applicationContext, objectReference);
		}catch(ValidationChainedException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"ValidationChainedException while trying to Get Account"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}catch(AccountNotFoundException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"AccountNotFoundException while trying to Get Account"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}catch(RemoteException e){
 			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"RemoteException while trying to Get Account"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
 		}
	}
  
 	/**
	 * @updateAccount : updates an account
	 * @param applicationContext : <code>ApplicationContext</code>
	 * @param accountVo : <code>AccountVO</code>
	 */
	public static void updateAccount(ApplicationContext applicationContext, AccountVO accountVo) throws LogicExecutionException {
		try { 
			getAccountManagerBPO().updateAccount(applicationContext, accountVo);
		}catch(ValidationChainedException e){
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"ValidationChainedException while trying to Update Account"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(AccountNotFoundException e){
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"AccountNotFoundException while trying to Update Account"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}catch(RemoteException e){
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"RemoteException while trying to Update Account"+e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);		
		}
	}
	
	/**
	 * @param anApplCtx za.co.garvevan.common.domain.ApplicationContext
	 * @param anAccObjRef za.co.garvevan.common.domain.ObjectReference
	 * @param aPastDate java.util.Date
	 */
	public static BalanceVO getHistoricBalance(ApplicationContext anApplCtx, ObjectReference anAccObjRef, Date aPastDate) 
	{
		// aPastDate is passed as given; this method does not check that it is in the past.
		return AccountComponentUtil.getHistoricBalance(getAccountBPO(), anApplCtx, anAccObjRef, aPastDate);
	}

}
