/*
 * Shared steps for distribute-policy-earnings behaviours: raising child requests, booking
 * surplus-and-shortfall and DPE money provisions, and finding entity managers on first use. Both
 * booking methods follow the same order. They return early on empty input, create and account for
 * the provision through FtxUtil against a money scheduler, and then link it to the request with a
 * money provision role. Only the DPE path also executes the provision through the money scheduler
 * BPO. The two entity-manager fields are the only state.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.ftx.CachingMoneySchedulerBPO;

public abstract class AbstractDistributePolicyEarningsBehaviour extends BasicBehaviourLogic
{	
	private IAgreementEntityManager agreementEntityManager;
	private IRatingEntityManager ratingEntityManager;
	
	protected RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, Date requestedDate, int requestKind)
		throws LogicExecutionException
	{
		RequestDO subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, parentRequest, requestedDate, requestKind);		
		return subRequest;		
	}

	/**
	 * create and account for the Surplus and Shortfall Money Provision
	 * 
	 * @param appContext
	 * @param dpeRequest
	 * @param surplusOrShortfallAmount
	 * @param requestDate
	 * @throws LogicExecutionException
	 */
	protected void createSSFMoneyProvision(ApplicationContext appContext, RequestDO dpeRequest, CurrencyAmount surplusOrShortfallAmount, Date requestDate)
		throws LogicExecutionException
	{
		// A zero surplus or shortfall books nothing and returns before any property read or
		// scheduler lookup.
		if (BigDecimalUtil.isZero(surplusOrShortfallAmount.getValue()))
			 return;
		
		
		// create the Surplus & Shortfall MP
		ParticularMoneyProvisionVO pMoneyProvisionVO = new ParticularMoneyProvisionVO();
		ObjectReference pMoneyProvisionObjRef = new ObjectReference();
		
		// get the product reference of the agreement for which the dpe request has been raised
		int productReference = DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, dpeRequest, PropertyKind.PRODUCT_REFERENCE);
		
		// The provision always gets the surplus-and-shortfall type. Its element type comes from
		// the kind of the request's target actual, and that one mpeType is passed for all three
		// type arguments when the provision is accounted for.
		pMoneyProvisionObjRef.setTypeOid(SRSType.SURPLUSANDSHORTFALLMONEYPROVISION);
		pMoneyProvisionVO.setObjectReference(pMoneyProvisionObjRef);
		String description = PropertyUtil.getStringPropertyOfKind(appContext, dpeRequest, PropertyKind.DESCRIPTION);
		pMoneyProvisionVO.setDescription(description);
		System.out.println("(VED):Setting PMP description to " +description);
		long mpeType = FtxUtil.getMPEType(DistributePolicyEarningUtil.getTargetActual(dpeRequest).getKind());
	
		
		// The amount is wrapped as an IndexableCurrencyAmount, and the element carries the request
		// date and the product reference read from the request.
		FtxUtil.createAndAddMoneyProvisionElement(appContext, pMoneyProvisionVO, new IndexableCurrencyAmount(surplusOrShortfallAmount), mpeType, requestDate, productReference);
		ObjectReference feMoneyScheduler = null;
		// An AgreementDO stored in the application context under "AgreementDO" is used first to
		// find the SSF scheduler. Without it, the lookup goes through the request and a warning is
		// logged.
		AgreementDO agreementDO = (AgreementDO)appContext.getCustomProperty("AgreementDO");
		if(agreementDO != null){
			feMoneyScheduler = FtxUtil.getMoneyScheduler(appContext, agreementDO, RoleKind.SSF_MONEY_SCHEDULER);
		}else{
			Logger log = Logger.getLogger(getClass());
			log.warn("AgreementDO object has not been set in the application context - this could lead to performance degredation");
			feMoneyScheduler = FtxUtil.getMoneyScheduler(appContext, dpeRequest, RoleKind.SSF_MONEY_SCHEDULER);
		}

		// The VO returned by the accounting call replaces the one built above, and that returned
		// VO is the one the role links.
		pMoneyProvisionVO = FtxUtil.createAndAccountForMoneyProvision(appContext, dpeRequest, pMoneyProvisionVO, feMoneyScheduler, RoleKind.SSF_MONEY_PROVISION, mpeType, mpeType, mpeType );
		
		// create the money provision role to link the request and the Surplus & Shortfall MP
		FtxUtil.createMoneyProvisionRole(appContext, dpeRequest, pMoneyProvisionVO);
	}


	protected void createDPEMoneyProvision(ApplicationContext appContext, RequestDO dpeRequest, ParticularMoneyProvisionVO pMoneyProvisionVO, long mpeType, ObjectReference moneyScheduler)
		throws LogicExecutionException
	{
		// An empty element list means there is nothing to pay, so no accounting, role or execution
		// happens.
		if (pMoneyProvisionVO.getMoneyProvisionElements().size() == 0)
			return;

		pMoneyProvisionVO = FtxUtil.createAndAccountForMoneyProvision(appContext, dpeRequest, pMoneyProvisionVO, moneyScheduler, RoleKind.DPE_MONEY_PROVISION, mpeType, mpeType, mpeType );
		
		// create the money provision role to link the request and the money provision
		FtxUtil.createMoneyProvisionRole(appContext, dpeRequest, pMoneyProvisionVO);

		// Execution comes last, only after the provision has been accounted for and linked to the
		// request.
		FtxUtil.executeMoneyProvision(getMoneySchedulerBPO(), appContext, pMoneyProvisionVO.getObjectReference());
	}

	/**
	 * The category is the actual's type oid.
	 */
	protected long belongsToCategory(OnlyActualDO onltActual)
	{
		return onltActual.getTypeOid();
	}
	
	protected MoneySchedulerBPO getMoneySchedulerBPO()
	{
		return CachingMoneySchedulerBPO.getMoneySchedulerBPO( SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.MONEY_SCHEDULER_BPO);
	}

	/**
	 * The manager is found through ServiceLocator on the first call and then cached in the field.
	 * A NamingException is rethrown as SystemException, which these methods do not declare, so it
	 * propagates unchecked.
	 */
	protected IAgreementEntityManager getAgreementEntityManager(){
		 if(agreementEntityManager == null){
			 try {
				agreementEntityManager = (IAgreementEntityManager)ServiceLocator.lookupService(IAgreementEntityManager.class);
			} catch (NamingException e) {
				throw new SystemException("Could not find the AgreementEntityManager, msg " + e.getMessage(), 0, 0, e);
			}
		 }
		 
		 return agreementEntityManager;
	}
	
	/**
	 * This uses the same first-use lookup, caching and error wrapping as the agreement manager,
	 * but for IRatingEntityManager.
	 */
	protected IRatingEntityManager getRatingEntityManager(){
		 if(ratingEntityManager == null){
			 try {
				 ratingEntityManager = (IRatingEntityManager)ServiceLocator.lookupService(IRatingEntityManager.class);
			} catch (NamingException e) {
				throw new SystemException("Could not find the RatingEntityManager, msg " + e.getMessage(), 0, 0, e);
			}
		 }
		 
		 return ratingEntityManager;
	}


	
}
