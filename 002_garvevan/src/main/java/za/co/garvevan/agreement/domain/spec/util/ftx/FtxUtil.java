/*
 * Static helpers that let agreement logic reach the financial-transaction (FTX) component through
 * short calls. Most methods get a cached BPO through the getters near the end, hand the work to
 * FtxComponentUtil or call the BPO directly, and turn the failures they catch into
 * LogicExecutionException or SystemException. Money provision builders share one order of steps.
 * They build a ParticularMoneyProvisionVO with a type and a cash-flow element, find or create a
 * money scheduler, create and account for the provision, and link it to an agreement, component or
 * request through a role. Some then execute it at once. No state is kept between calls; inputs
 * come from the application context, agreement and request objects, and attributes read from a
 * LogicContext.
 */
package za.co.garvevan.agreement.domain.spec.util.ftx;

import java.io.NotSerializableException;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.EarningAndDeductionUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.LoanManagementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.bpo.FtxBPO;
import za.co.garvevan.ftx.domain.bpo.FtxManagerBPO;
import za.co.garvevan.ftx.domain.bpo.MoneyProvisionBPO;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.enumeration.GrowthTypeEnumeration;
import za.co.garvevan.ftx.domain.exception.MPENotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneyProvisionNotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneySchedulerNotFoundException;
import za.co.garvevan.ftx.domain.exception.NoAnnualisationException;
import za.co.garvevan.ftx.domain.exception.PMPNotFoundException;
import za.co.garvevan.ftx.domain.helper.VATPaymentsVO;
import za.co.garvevan.ftx.domain.vo.AccountBasedProvisionVO;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.ContraCalcParamVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.FtxSearchCriteriaVO;
import za.co.garvevan.ftx.domain.vo.LoanSettlementParamVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.NetCalcParamVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.domain.vo.RateVO;
import za.co.garvevan.ftx.domain.vo.SeriesOfCashFlowsVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.ftx.domain.vo.VatCalcParamVO;
import za.co.garvevan.srs.category.CachingCategoryManagerInterfaceBPO;
import za.co.garvevan.srs.type.CachingTypeManagerInterfaceBPO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.ftx.CachingFtxBPO;
import za.co.garvevan.srs.util.ftx.CachingFtxManagerBPO;
import za.co.garvevan.srs.util.ftx.CachingMoneyProvisionBPO;
import za.co.garvevan.srs.util.ftx.CachingMoneySchedulerBPO;
import za.co.garvevan.srs.util.ftx.ComponentToMPETypeMapping;
import za.co.garvevan.srs.util.ftx.FtxComponentUtil;

/**
 * This class provides a facade for logic classes to access the FTX component. It is meant to 
 * shield the logic from some of the complexities of the component by exposing simpler methods.
 */
public class FtxUtil {

	/**
	 * This method adds to payment schedule to the payment scheduler passed in.
	 */
	public static PaymentSchedulerVO addPaymentSchedule(ApplicationContext appContext, ActualDO actualDO,
		PaymentScheduleVO paymentSchedule)
		throws LogicExecutionException {
		
		//Navigate to the payment scheduler
		ObjectReference paymentScheduler = 
			(ObjectReference) DistributePolicyEarningUtil.getRolePlayerOfKind(
				actualDO,
				RoleKind.PAYMENTSCHEDULER)[0];

		//Add the payment schedule to the payment scheduler
		return FtxComponentUtil.addPaymentScheduler(
				getMoneySchedulerBPO(),
				appContext,
				paymentScheduler,
				paymentSchedule
				);
	}
	
	/**
	 * This method creates and accounts for a payment using the data passed in.
	 */
	public static PaymentVO createAndAccountForPayment(ApplicationContext appContext, PaymentVO aPaymentVO, long anAccEntryType) {
		// Hands the payment to the cached FTX manager along with the account entry type; nothing
		// on the payment is changed here before the call.
		return FtxComponentUtil.createAndAccountForPayment(getFtxManagerBPO(), appContext, aPaymentVO, anAccEntryType);
	}
	
	/**
	 * Convenience overload that first looks up the source account for the provision and then calls
	 * the full overload with null role start and end dates.
	 */
	public static ParticularMoneyProvisionVO createAndAccountForMoneyProvision(
		ApplicationContext appContext,
		OnlyActualDO onlyActual, 
		ParticularMoneyProvisionVO pMoneyProvision,
		ObjectReference moneySchedulerObjRef,
		int earningsRoleKind,
		long accountEntryType,
		long paymentType, 
		long mpeType) 
		throws LogicExecutionException {
		
		ObjectReference srcAccObjRef = null; 
		// getSourceAccount picks a commission account when onlyActual is a
		// distribute-policy-earnings request and a non-commission account otherwise. In the first
		// case it reads the product reference from pMoneyProvision, so the provision must already
		// carry one.
		srcAccObjRef = getSourceAccount(appContext, onlyActual, pMoneyProvision, mpeType);
			
		// The full overload writes the scheduler and element types, creates and accounts for the
		// provision, and adds an earningsRoleKind role on onlyActual. With null dates that role
		// gets null start and end dates.
		pMoneyProvision = 
			FtxUtil.
					createAndAccountForMoneyProvision(
						appContext,
						onlyActual, 
						pMoneyProvision,
						moneySchedulerObjRef,
						earningsRoleKind,
						accountEntryType,
						paymentType, 
						mpeType,
						srcAccObjRef,
						null,
						null);
		// The value returned is the VO the component gave back, not the argument passed in, so
		// callers must keep using the returned object.
		return pMoneyProvision;
	}
	
	/**
	 * Same as the overload above, except the caller supplies the source account, so
	 * getSourceAccount is not consulted and the actual's kind plays no part in account choice.
	 */
	public static ParticularMoneyProvisionVO createAndAccountForMoneyProvision(
		ApplicationContext appContext,
		OnlyActualDO onlyActual, 
		ParticularMoneyProvisionVO pMoneyProvision,
		ObjectReference moneySchedulerObjRef,
		int earningsRoleKind,
		long accountEntryType,
		long paymentType, 
		long mpeType,
		ObjectReference srcAccObjRef) 
		throws LogicExecutionException {
		
		return FtxUtil.createAndAccountForMoneyProvision(appContext, onlyActual, pMoneyProvision,
				moneySchedulerObjRef, earningsRoleKind, accountEntryType, paymentType, mpeType,
				srcAccObjRef, null, null);
	}
	
	/**
	 * Minimal form for a provision the caller has already filled in (scheduler reference, element
	 * types). It only creates and accounts for it against the given source account and adds no
	 * role to any actual.
	 */
	public static ParticularMoneyProvisionVO createAndAccountForMoneyProvision(
		ApplicationContext appContext, 
		ParticularMoneyProvisionVO pMoneyProvision,
		ObjectReference srcAccObjRef)
		throws LogicExecutionException {
		
		pMoneyProvision = 
			FtxComponentUtil.createAndAccountForParticularMoneyProvision(
					getFtxManagerBPO(),
					appContext, 
					pMoneyProvision,
					srcAccObjRef);

		return pMoneyProvision;
	}
	
	/**
	 * Variant that passes both a source and a target account to the component. Like the
	 * three-argument form it adds no role, so linking the provision to an agreement is left to the
	 * caller.
	 */
	public static ParticularMoneyProvisionVO createAndAccountForMoneyProvision(
		ApplicationContext appContext, 
		ParticularMoneyProvisionVO pMoneyProvision,
		ObjectReference srcAccObjRef,
		ObjectReference trgAccObjRef)
		throws LogicExecutionException {
		
		return FtxComponentUtil.createAndAccountForParticularMoneyProvision(
				getFtxManagerBPO(),
				appContext, 
				pMoneyProvision,
				srcAccObjRef,
				trgAccObjRef);
	}
	
	/**
	 * Full overload the others end in. The order matters. The scheduler reference and element
	 * types are written onto the VO before the component call so they are stored with the
	 * provision. The role is added only afterwards because it needs the object reference the
	 * component assigns.
	 */
	public static ParticularMoneyProvisionVO createAndAccountForMoneyProvision(
		ApplicationContext appContext,
		OnlyActualDO onlyActual, 
		ParticularMoneyProvisionVO pMoneyProvision,
		ObjectReference moneySchedulerObjRef,
		int earningsRoleKind,
		long accountEntryType,
		long paymentType, 
		long mpeType,
		ObjectReference srcAccObjRef,
		java.util.Date start, java.util.Date end) 
		throws LogicExecutionException {
	
		// Any scheduler reference the caller had set on the VO is replaced by
		// moneySchedulerObjRef.
		pMoneyProvision.setMoneySchedulerObjRef(moneySchedulerObjRef);
		// Every element, whatever its concrete class, gets the same payment type and account entry
		// type. An element collection with no entries passes through with nothing set.
		Iterator mpElements = pMoneyProvision.getMoneyProvisionElements().iterator();
		// The same element objects are gathered into a new list in iteration order and set back on
		// the provision, so the VO ends up holding an ArrayList of them.
		Collection updatedMPElements = new ArrayList();
		int i=0;
		while (mpElements.hasNext()) {
			 MoneyProvisionElementVO mpElement = (MoneyProvisionElementVO) mpElements.next();
			 mpElement.setPaymentTypeOid(paymentType);
			 mpElement.setAccountEntryTypeOid(accountEntryType);
			 updatedMPElements.add(mpElement);
			 i++;
		}
		pMoneyProvision.setMoneyProvisionElements(updatedMPElements);
		
		// The component returns the stored provision; its object reference is what the role below
		// points at.
		pMoneyProvision = 
			FtxComponentUtil.createAndAccountForParticularMoneyProvision(
					getFtxManagerBPO(),
					appContext, 
					pMoneyProvision,
					srcAccObjRef);
	
		System.out.println("in createAndAccountForParticularMoneyProvision :  earningsRoleKind "+earningsRoleKind);
		// Makes the new provision a role player of onlyActual under earningsRoleKind. The role
		// object that comes back is then given its dates.
		AgreementRoleDO role = OnlyActualUtil.addRolePlayerOfKind(
			appContext, 
			onlyActual, 
			pMoneyProvision.getObjectReference(),
			earningsRoleKind);
	
		// The dates are written onto the role after it is added; null arguments are written
		// through as null.
		role.setEndDate(end);
		role.setStartDate(start);
	
		return pMoneyProvision;
	}
	
	/**
	 * Reads the FTX roles of one type from FtxBPO. Both caught failures become a fatal
	 * LogicExecutionException with code 0. The message text puts the cause's message straight
	 * after the type number with no separator.
	 */
	public static Collection getFTXRoles(ApplicationContext appContext, long ftxRoleType)
		throws LogicExecutionException {

		FtxBPO ftxBPO = getFtxBPO();
		// Starts as null and is replaced by whatever the BPO returns; an exception leaves the
		// method before the return.
		Collection result = null;
		try {
			result = ftxBPO.getFtxRoles(appContext, ftxRoleType); 	
		} catch (ValidationChainedException e) {
			throw new LogicExecutionException(
				"A validation exception occured while trying to retrieve FTX Roles of type: "
					+ ftxRoleType + e.getMessage(),
				0,
				ExceptionUtils.FATAL);
		}	catch (RemoteException e1) {
			throw new LogicExecutionException(
				"A remote error occured while trying to retrieve FTX Roles of type: "
					+ ftxRoleType + e1.getMessage(),
				0,
				ExceptionUtils.FATAL);
		}
		return result;
		
	}
	
	
	/**
	 * Runs the payment query for the given filter through FtxBPO. A filter prepared by
	 * setupInclusionsAndExclusions can be passed here. Remote and validation failures become fatal
	 * LogicExecutionExceptions with code 0.
	 */
	public static Collection getPayments(ApplicationContext appContext, PaymentFilterVO filter)
		throws LogicExecutionException {
		
		Collection result = null;
		FtxBPO ftxBPO = getFtxBPO();
		try {
			result = ftxBPO.getPayments(appContext, filter);
		} catch (RemoteException e1) {
			throw new LogicExecutionException(
				"A remote error occured while trying to retrieve payments: " + e1.getMessage(),
				0,
				ExceptionUtils.FATAL);
		}	catch (ValidationChainedException e) {
			throw new LogicExecutionException(
				"A validation exception occured while trying to retrieve payments: " + e.getMessage(),
				0,
				ExceptionUtils.FATAL);
		}
		return result;
	}
	
	/**
	 * Aggregates the payments selected by the filter according to the parameters. The three caught
	 * failures, including NoAnnualisationException, each become a fatal LogicExecutionException
	 * carrying the cause's message.
	 */
	public static AggregatePaymentVO aggregatePayments(ApplicationContext appContext, 
		PaymentFilterVO filter, AggregationParamVO parameters)
		throws LogicExecutionException {
		
		AggregatePaymentVO result = null;
		FtxBPO ftxBPO = getFtxBPO();
		try {
			result = ftxBPO.aggregatePayments(appContext, filter, parameters);
		} catch (RemoteException e) {
			throw new LogicExecutionException(
				"A remote error occured while trying to aggregate payments: " + e.getMessage(),
				0,
				ExceptionUtils.FATAL);
		} catch (ValidationChainedException e1) {
			throw new LogicExecutionException(
				"A validation exception occured while trying to aggregate payments: " + e1.getMessage(),
				0,
				ExceptionUtils.FATAL);
		} catch (NoAnnualisationException e2) {
			throw new LogicExecutionException(
				"A 'No Annualisation Exception' occured while trying to aggregate payments: " + e2.getMessage(),
				0,
				ExceptionUtils.FATAL);
		}
		return result;
	}
	
	/**
	 * Same wrapping as aggregatePayments. The TreeMap produced by the BPO's per-product
	 * aggregation is returned as is, with no copying or reshaping.
	 */
	public static TreeMap aggregatePaymentsPerProduct(ApplicationContext appContext, 
		PaymentFilterVO filter, AggregationParamVO parameters)
		throws LogicExecutionException {
		
		TreeMap result = null;
		FtxBPO ftxBPO = getFtxBPO();
		try {
			result = ftxBPO.aggregatePaymentsPerProduct(appContext, filter, parameters);
		} catch (RemoteException e) {
			throw new LogicExecutionException(
				"A remote error occured while trying to aggregate payments: " + e.getMessage(),
				0,
				ExceptionUtils.FATAL);
		} catch (ValidationChainedException e1) {
			throw new LogicExecutionException(
				"A validation exception occured while trying to aggregate payments: " + e1.getMessage(),
				0,
				ExceptionUtils.FATAL);
		} catch (NoAnnualisationException e2) {
			throw new LogicExecutionException(
				"A 'No Annualisation Exception' occured while trying to aggregate payments: " + e2.getMessage(),
				0,
				ExceptionUtils.FATAL);
		}
		return result;
	}

	/**
	 * Builds an unsaved provision VO in memory with only its type, on a new object reference, and
	 * a system date of the moment of the call. Nothing is sent to the component and appContext is
	 * not read.
	 */
	public static ParticularMoneyProvisionVO createParticularMoneyProvision(ApplicationContext appContext, long mpType)
			throws SystemException {

		ParticularMoneyProvisionVO pMoneyProvisionVO = new ParticularMoneyProvisionVO();
		
		ObjectReference pMoneyProvisionObjRef = new ObjectReference();
		pMoneyProvisionObjRef.setTypeOid(mpType);
		pMoneyProvisionVO.setObjectReference(pMoneyProvisionObjRef); 
		
		pMoneyProvisionVO.setSystemDate(new Date(System.currentTimeMillis()));

		return pMoneyProvisionVO;
	}
	
	/**
	 * Stores a caller-built provision through the FTX manager. Unlike the
	 * createAndAccountForMoneyProvision family, this path passes no source account and adds no
	 * role.
	 */
	public static ParticularMoneyProvisionVO createParticularMoneyProvision(
		ApplicationContext appContext, 
		ParticularMoneyProvisionVO particularMoneyProvision)
		throws SystemException {
		 
		particularMoneyProvision = 
			FtxComponentUtil.createParticularMoneyProvision(
					getFtxManagerBPO(),
					appContext,
					particularMoneyProvision);
		
		return particularMoneyProvision;
	}
	
	public static void createAndAddMoneyProvisionElement(ApplicationContext appContext, 
		ParticularMoneyProvisionVO pMoneyProvision, 
		IndexableCurrencyAmount moneyProvisionElementAmount, 
		long mpElementType,
		Date requestedDate,
		int productReference) 
		throws SystemException {
			
		//Do not create a MPE if the amount is 0
		if (BigDecimalUtil.isZero(moneyProvisionElementAmount.currencyAmount.getValue())){
			return;
		}
	
		// The product reference belongs to the provision, not to the element, so when several
		// elements are added the last non-zero call sets it. A zero amount returns above before
		// this line, leaving the provision untouched.
		pMoneyProvision.setProductReference(productReference);
		// A single cash flow is used, so each call adds exactly one element for one amount on one
		// date.
		SingleCashFlowVO mpElement = new SingleCashFlowVO();

		ObjectReference mpElementObjRef = new ObjectReference();
		mpElementObjRef.setTypeOid(mpElementType);
		
		mpElement.setObjectReference(mpElementObjRef);
		mpElement.setBaseAmount(moneyProvisionElementAmount);
		// Due date and end date are both the requested date, so the element starts and ends on the
		// same day.
		mpElement.setDueDate(requestedDate);
		mpElement.setEndDate(requestedDate);
		pMoneyProvision.addMoneyProvisionElement(mpElement);
	  
	}
	
	/**
	 * Finds the provision through the first role player of roleKind on the actual and loads it
	 * from the FTX manager. When the actual has several role players of that kind, only index 0 is
	 * used.
	 */
	public static ParticularMoneyProvisionVO navigateToMoneyProvision(
		ApplicationContext appContext, OnlyActualDO onlyActualDO, int roleKind)
		throws LogicExecutionException {
	
		/*Navigate to the Money Provision*/
		ParticularMoneyProvisionVO pMoneyProvision = 
			FtxComponentUtil.getMoneyProvision(
					getFtxManagerBPO(),
					appContext,
					DistributePolicyEarningUtil.getRolePlayerOfKind(
							onlyActualDO,
							roleKind)[0]);
		return pMoneyProvision;
	}
	
	public static ObjectReference getMoneySchedulerObjectReference(int schedulerRoleKind, OnlyActualDO onlyActual)
		throws LogicExecutionException {
	
		// Takes the first role player of schedulerRoleKind and casts it to ObjectReference; the
		// same first-entry rule as navigateToMoneyProvision applies.
		return (ObjectReference)DistributePolicyEarningUtil.getRolePlayerOfKind(onlyActual, schedulerRoleKind)[0];
	}
	
	public static long createMoneyProvisionRole(
		ApplicationContext appContext,
		OnlyActualDO actualDO,
		ParticularMoneyProvisionVO pMoneyProvision)
		throws LogicExecutionException {
		
		// The role links the actual's agreement reference as role player to the provision as
		// context. Its type is chosen below from the actual's kind before the role is sent to
		// MoneyProvisionBPO.
		MoneyProvisionRoleVO mpRoleVO = new MoneyProvisionRoleVO();
		long mpRoleType = 0;
		
		//Create roleplayer reference
		ObjectReference requestRef = new ObjectReference();
		// The three oids are copied into a fresh reference rather than sharing the agreement's own
		// reference object.
		requestRef.setComponentOid(actualDO.getAgreementObjectReference().getComponentOid());
		requestRef.setTypeOid(actualDO.getAgreementObjectReference().getTypeOid());
		requestRef.setObjectOid(actualDO.getAgreementObjectReference().getObjectOid());
		mpRoleVO.setRoleplayerRef(requestRef);
		 
		//Create context reference - we set this reference from the money provision
		mpRoleVO.setContextRef(pMoneyProvision.getObjectReference());
		
		// For distribute-policy-earnings requests the contribution-increase indicator selects the
		// role type. 0 gives the basic role, 1 the ad hoc role and 2 the annual role; for example
		// an indicator of 1 gives ADHOCMONEYPROVISIONROLE.
		if (actualDO.getKind() == RequestKind.DISTRIBUTE_POLICY_EARNINGS) {
		
			int ciIndicator = PropertyUtil.getIntValuePropertyOfKind(
				appContext,
				 actualDO,
				 PropertyKind.CONTRIBUTION_INCREASE_IND);
			
			// An indicator outside 0 to 2 matches no branch, so mpRoleType keeps its starting
			// value of 0 when it is set on the VO.
			if (ciIndicator == 0) 
				mpRoleType = SRSType.BASICMONEYPROVISIONROLE;
			else if (ciIndicator == 1) 
				mpRoleType = SRSType.ADHOCMONEYPROVISIONROLE;
			else if (ciIndicator == 2) 
				mpRoleType = SRSType.ANNUALMONEYPROVISIONROLE;
		}
		else mpRoleType = SRSType.MONEYPROVISIONROLE;
		
		// Every other kind of actual gets the generic MONEYPROVISIONROLE type from the else branch
		// above.
		mpRoleVO.setTypeOid(mpRoleType);

		//Now we are ready to create the role
		return FtxComponentUtil.createMoneyProvisionRole(
			getMoneyProvisionBPO(),
			appContext,
			mpRoleVO);
	}
	
	public static void createSSFMoneyProvision(
		ApplicationContext appContext, RequestDO dpeRequest, 
		CurrencyAmount surplusOrShortfallAmount, Date requestDate) 
		throws LogicExecutionException {
		
		// Builds, accounts for and links a surplus or shortfall provision for a
		// distribute-policy-earnings request. A zero amount still creates and accounts for a
		// provision, just with no element, because createAndAddMoneyProvisionElement skips zero
		// amounts.
		ParticularMoneyProvisionVO pMoneyProvisionVO = new ParticularMoneyProvisionVO();

		/*Set the type of this money provision*/
		ObjectReference pMoneyProvisionObjRef = new ObjectReference();
		// The product reference is read from the request itself and then stored on the provision
		// by createAndAddMoneyProvisionElement. getSourceAccount later reads it back from there.
		int productReference = PropertyUtil.getIntegerPropertyOfKind(appContext, (OnlyActualDO)dpeRequest, PropertyKind.PRODUCT_REFERENCE);
		pMoneyProvisionObjRef.setTypeOid(SRSType.SURPLUSANDSHORTFALLMONEYPROVISION);
		pMoneyProvisionVO.setObjectReference(pMoneyProvisionObjRef); 

		// The element type comes from the kind of the request's target actual. The same value is
		// then used as element type, account entry type and payment type when the provision is
		// accounted for.
		long mpeType = FtxUtil.getMPEType(OnlyActualUtil.getTargetActual(dpeRequest).getKind());
		
		/*Create a single cash flow*/
		FtxUtil.createAndAddMoneyProvisionElement(
						appContext, 
						pMoneyProvisionVO, 
						new IndexableCurrencyAmount(surplusOrShortfallAmount), 
						mpeType,
						requestDate,
						productReference);
		
		/*Navigate to the surplus and shortfall Money Scheduler*/
		ObjectReference feMoneyScheduler = 
				FtxUtil.getMoneyScheduler(appContext, dpeRequest, RoleKind.SSF_MONEY_SCHEDULER);
		
		/*Create and account for the money provision*/
		pMoneyProvisionVO = 
				FtxUtil.createAndAccountForMoneyProvision(
					appContext, 
					dpeRequest,
					pMoneyProvisionVO, 
					feMoneyScheduler,
					RoleKind.SSF_MONEY_PROVISION,
					mpeType,
					mpeType,
					mpeType);
			
		//Create the money provision role
		FtxUtil.createMoneyProvisionRole(
						appContext, 
						dpeRequest, 
						pMoneyProvisionVO);
	}
	
	public static ObjectReference getMoneyScheduler(
		ApplicationContext appContext, RequestDO dpeRequest, int schedulerRoleKind)
		throws LogicExecutionException {
	
		AgreementDO agreementDO;
		// Goes from the request to its target actual and on to the composite actual, which is cast
		// to AgreementDO. The scheduler role is read there, not on the request.
		agreementDO = (AgreementDO)DistributePolicyEarningUtil.getCompositeOnlyActual(DistributePolicyEarningUtil.getTargetActual(dpeRequest));
		ObjectReference result = getMoneySchedulerObjectReference(schedulerRoleKind, agreementDO);
		return result;
	}

	public static ObjectReference getMoneyScheduler(
		ApplicationContext appContext, AgreementDO agreementDO, int schedulerRoleKind)
		throws LogicExecutionException {
		
		// Overload for callers that already hold the agreement; appContext is not read.
		ObjectReference result = getMoneySchedulerObjectReference(schedulerRoleKind, agreementDO);
		return result;
	}
	
	/**
	 * This method retrieves the money provision element type for a particular commission kind.
	 * 
	 * @param commmissionKind  The commission kind.
	 * 
	 * @return long The type oid of the MPE type to use.
	 */
	public static long getMPEType(int commmissionKind) {
		// Maps the commission kind to an MPE type oid through ComponentToMPETypeMapping, with the
		// first argument fixed at 1 for every call from here.
		return ComponentToMPETypeMapping.getMapping(1, commmissionKind);
	}
	
	public static FtxSearchCriteriaVO setupFtxSearchCriteria(
			Date startDate, Date endDate, 
			List moneyProvisionTypes, List moneyProvisionRoleTypes, List moneyProvisionElementTypes,
			ObjectReference moneySchedulerObjectRef, List productReferences) {

		// Date bounds, the three type lists and the scheduler reference are always set, even when
		// null. Product references and the role-relationship flag depend on the conditions below.
		FtxSearchCriteriaVO ftxSearchCriteriaVO = new FtxSearchCriteriaVO();

		try {
			// moneyProvisionRoleTypes is used by size() further down, so it must not be null even
			// though the other lists may be.
			ftxSearchCriteriaVO.set("DUE_DATE_BEGIN", startDate);
			ftxSearchCriteriaVO.set("DUE_DATE_END", endDate);
			ftxSearchCriteriaVO.set("MP_TYPES", moneyProvisionTypes);
			ftxSearchCriteriaVO.set("MPR_TYPES", moneyProvisionRoleTypes);
			ftxSearchCriteriaVO.set("MPE_TYPES", moneyProvisionElementTypes);
			ftxSearchCriteriaVO.set("MS_OBJ_REF", moneySchedulerObjectRef);
			// Product references are passed only when there is at least one. An empty
			// list is left out of the criteria.
			if (productReferences != null && productReferences.size() > 0)
				ftxSearchCriteriaVO.set("PROD_REFS", productReferences);
			/*Tell the criteria to not load roles if there are none*/
			if (moneyProvisionRoleTypes.size() == 0)
				ftxSearchCriteriaVO.set("INCLUDE_MONEY_PROVISION_ROLE_RELATIONSHIP", new Boolean(false));
			// Example: an empty role-type list with two product references gives criteria that
			// hold PROD_REFS and INCLUDE_MONEY_PROVISION_ROLE_RELATIONSHIP set to false.
			return ftxSearchCriteriaVO;
		} catch (NotSerializableException nse) {
			// The method declares no checked exceptions, so a NotSerializableException from set is
			// rethrown as an unchecked SystemException at ERROR level.
			throw (SystemException)ExceptionUtils.getInstance().add(
				nse,
				"An object passed in a list parameter is not serializable",
				0,
				ExceptionUtils.ERROR,
				SystemException.class);
		}	
	}	
	
	public static PaymentSchedulerVO getPaymentScheduler(ApplicationContext appContext, RequestDO requestDO, AgreementDO agreementDO)
		throws LogicExecutionException {

		// Loads the payment scheduler that is the first PAYMENTSCHEDULER role player of the
		// agreement.
		return FtxComponentUtil.getPaymentScheduler(
			getFtxManagerBPO(), 
			appContext, 
			(ObjectReference)DistributePolicyEarningUtil.getRolePlayerOfKind(
				agreementDO,
				RoleKind.PAYMENTSCHEDULER)[0]);
	}

	
	/**
	 * This method calculates VAT on a FinancialEntity.
	 * 
	 * @param appContext  The application context to invoke in
	 * @param paymentFilterVO  The filter selecting the payments to calculate VAT on.
	 * @param vatCalcParams  This defines how the VAT calculation must be performed.
	 * 
	 * @return VATPaymentsVO The results of the VAT calculation.
	 */
	public static VATPaymentsVO calculateVat(ApplicationContext appContext, PaymentFilterVO paymentFilterVO, VatCalcParamVO vatCalcParams) {
		// Goes through FtxBPO, as calculateNetEarnings does, rather than through the FTX manager.
		return FtxComponentUtil.calculateVat(getFtxBPO(), appContext, paymentFilterVO, vatCalcParams);
	}

	/**
	 * This method calculates and saves net commission on a FinancialEntity.
	 * This methods does not calculate VAT on the net commission.
	 * 
	 * @param appContext  The application context to invoke in
	 * @param paymentFilterVO  The filter selecting the payments whose net earnings must be calculated.
	 * @param netCalcParams  This defines how the commission calculation must be performed.
	 * 
	 * @return PaymentVO The net commision payment.
	 */
	public static PaymentVO calculateNetEarnings( ApplicationContext appContext, PaymentFilterVO paymentFilterVO, NetCalcParamVO netCalcParams) {
		// Only the net amount is produced here; VAT on it needs a separate calculateVat call.
		return FtxComponentUtil.calculateNetEarnings( getFtxBPO(), appContext, paymentFilterVO, netCalcParams);
	}
		

	/**
	 * This method creates a FtxRole.
	 * 
	 * @param roleVO The FTXRoleVO.	
	 * 
	 * @return FTXRoleVO The created FTXRoleVO.
	 * 
	 * @throws LogicExecutionException
	 */
	public static FtxRoleVO createFTXRole (ApplicationContext appContext, FtxRoleVO roleVO)
		throws LogicExecutionException {

		// The role VO is passed to the component as built by the caller; createMoneySchedulerRole
		// shows how one is filled in.
		return FtxComponentUtil.createFinancialTransactionRole(getFtxBPO(), appContext, roleVO);
	}
	
	/**
	 * Turns category names into a list of category oids. A null input gives null, not an empty
	 * list. Empty names are skipped, so ["A", "", "B"] yields two oids. Each entry must be a
	 * non-null String, because of the cast and equals call.
	 */
	public static List prepareCategoryList(ApplicationContext appContext, List propertyList) {

		ArrayList categoryList = new ArrayList();
		String categoryName = null;
		CategoryVO categoryVO = null;
		
		if (propertyList == null) return null;
		
		for (int i=0; i < propertyList.size(); i++) {
			try {
				categoryName = (String)propertyList.get(i);
				if (! categoryName.equals("")) {
					categoryVO = 
						getCategoryManagerInterfaceBPO().getCategory(categoryName);
					// Oids are boxed as Long so the list can be stored in the payment filter.
					categoryList.add(new Long(categoryVO.getOid()));
				}
			} catch (ServiceNotFoundException snfe) {
				// Lookup failures are rethrown as SystemException naming the entry being resolved,
				// which stops conversion of the rest of the list.
				throw (SystemException)ExceptionUtils.getInstance().add(
					snfe,
					"Service Not Found Exception while getting Category:" + categoryName,
					0,
					ExceptionUtils.ERROR,
					SystemException.class);
			} catch (RemoteException re) {
				throw (SystemException)ExceptionUtils.getInstance().add(
					re,
					"Remote Exception while getting Category:" + categoryName,
					0,
					ExceptionUtils.ERROR,
					SystemException.class);
			}	
		}
		return categoryList;
	}
	
	/**
	 * Same rules as prepareCategoryList, with names resolved through the type manager. A null
	 * input gives null, empty names are skipped, and each entry must be a non-null String.
	 */
	public static List prepareTypeList(ApplicationContext appContext, List propertyList) {

		ArrayList typeList = new ArrayList();
		String typeName = null;
		TypeVO typeVO = null;
		
		if (propertyList == null) return null;
		
		for (int i=0; i < propertyList.size(); i++) {
			try {
				typeName = (String)propertyList.get(i);
				if (! typeName.equals("")) {
					typeVO = 
						getTypeManagerInterfaceBPO().getType(typeName);
					// Each resolved type oid is boxed as Long, keeping the input order minus the
					// skipped empty names.
					typeList.add(new Long(typeVO.getOid()));
				}
			} catch (ServiceNotFoundException snfe) {
				// As in prepareCategoryList, any lookup failure ends the loop with a
				// SystemException.
				throw (SystemException)ExceptionUtils.getInstance().add(
					snfe,
					"Service Not Found Exception while getting Category:" + typeName,
					0,
					ExceptionUtils.ERROR,
					SystemException.class);
			} catch (RemoteException re) {
				throw (SystemException)ExceptionUtils.getInstance().add(
					re,
					"Remote Exception while getting Category:" + typeName,
					0,
					ExceptionUtils.ERROR,
					SystemException.class);
			}	
		}
		return typeList;
	}
	
	/**
	 * Selects which eight request properties feed the filter: the VAT set or the NET set. Any
	 * other inclusionExclusionType leaves the filter unchanged. The filter is changed in place and
	 * the same object is returned.
	 */
	public static PaymentFilterVO setupInclusionsAndExclusions(
		ApplicationContext appContext, 
		PaymentFilterVO paymentFilterVO, 
		RequestDO requestDO, 
		int inclusionExclusionType) {
	
		/*We are setting up for VAT*/
		if (inclusionExclusionType == InclusionExclusionTypes.VAT) {
			setupInclusionsAndExclusions(
				appContext, 
				paymentFilterVO, 
				requestDO, 
				PropertyKind.INCLUDEDVATCATEGORYLIST,
				PropertyKind.EXCLUDEDVATCATEGORYLIST,
				PropertyKind.INCLUDEDVATFROMRELATIONSHIPLIST,
				PropertyKind.EXCLUDEDVATFROMRELATIONSHIPLIST,
				PropertyKind.INCLUDEDVATTORELATIONSHIPLIST,
				PropertyKind.EXCLUDEDVATTORELATIONSHIPLIST,
				PropertyKind.INCLUDEDVATTYPELIST,
				PropertyKind.EXCLUDEDVATTYPELIST);
		}
		else if (inclusionExclusionType == InclusionExclusionTypes.NET) {
			setupInclusionsAndExclusions(
				appContext, 
				paymentFilterVO, 
				requestDO, 
				PropertyKind.INCLUDEDNETCATEGORYLIST,
				PropertyKind.EXCLUDEDNETCATEGORYLIST,
				PropertyKind.INCLUDEDNETFROMRELATIONSHIPLIST,
				PropertyKind.EXCLUDEDNETFROMRELATIONSHIPLIST,
				PropertyKind.INCLUDEDNETTORELATIONSHIPLIST,
				PropertyKind.EXCLUDEDNETTORELATIONSHIPLIST,
				PropertyKind.INCLUDEDNETTYPELIST,
				PropertyKind.EXCLUDEDNETTYPELIST);
		}
		return paymentFilterVO;
	}
	
	/**
	 * Reads eight list properties from the request and writes each converted list under a fixed
	 * filter key. Categories go through prepareCategoryList; from-relationships, to-relationships
	 * and payment types go through prepareTypeList.
	 */
	public static PaymentFilterVO setupInclusionsAndExclusions(
		ApplicationContext appContext, 
		PaymentFilterVO paymentFilterVO, 
		RequestDO requestDO, 
		int incCatListKind,
		int excCatListKind,
		int incFromRelListKind,
		int excFromRelListKind,
		int incToRelListKind,
		int excToRelListKind,
		int incTypeListKind,
		int excTypeListKind) {
	  
	  
		// Reused for each property in turn; each list is converted and stored before the next read
		// replaces it.
		List propertyList = null;
		
		try {
			/*Set the included categories*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					incCatListKind);

			// If a property list comes back null, prepareCategoryList returns null and that null
			// is what gets stored under the key.
			paymentFilterVO.set(
				"INCLUDED_CATEGORIES",
				FtxUtil.prepareCategoryList(appContext, propertyList));
			
			/*Set the excluded categories*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					excCatListKind);
				
			paymentFilterVO.set(
				"EXCLUDED_CATEGORIES",
				FtxUtil.prepareCategoryList(appContext, propertyList));
			
			/*Set the included relationships from*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					incFromRelListKind);
				
			// Relationship lists hold type names, so they are resolved with prepareTypeList rather
			// than prepareCategoryList.
			paymentFilterVO.set(
				"INCLUDED_RELATIONSHIPS_FROM",
				FtxUtil.prepareTypeList(appContext, propertyList));
			
			/*Set the excluded relationships from*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					excFromRelListKind);

			paymentFilterVO.set(
				"EXCLUDED_RELATIONSHIPS_FROM",
				FtxUtil.prepareTypeList(appContext, propertyList));
			
			/*Set the included relationships to*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					incToRelListKind);

			paymentFilterVO.set(
				"INCLUDED_RELATIONSHIPS_TO",
				FtxUtil.prepareTypeList(appContext, propertyList));

			/*Set the excluded relationships to*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					excToRelListKind);

			paymentFilterVO.set(
				"EXCLUDED_RELATIONSHIPS_TO",
				FtxUtil.prepareTypeList(appContext, propertyList));

			/*Set the included payment types*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					incTypeListKind);

			paymentFilterVO.set(
				"INCLUDED_PAYMENT_TYPES",
				FtxUtil.prepareTypeList(appContext, propertyList));

			/*Set the excluded payment types*/
			propertyList = 
				PropertyUtil.getListPropertyOfKind(
					appContext,
					requestDO,
					excTypeListKind);

			paymentFilterVO.set(
				"EXCLUDED_PAYMENT_TYPES",
				FtxUtil.prepareTypeList(appContext, propertyList));

			// The same filter object that came in is returned, now holding all eight keys.
			return paymentFilterVO;
		} catch (NotSerializableException nse) {
			// A non-serializable list value found by set becomes an unchecked SystemException, as
			// in setupFtxSearchCriteria.
			throw (SystemException)ExceptionUtils.getInstance().add(
				nse,
				"An object passed in a list parameter is not serializable",
				0,
				ExceptionUtils.ERROR,
				SystemException.class);
		}
	}
	
	public static PaymentVO createContraPayment(
		ApplicationContext appContext, 
		ContraCalcParamVO contraCalcParams) {
		
		// Contra payments are computed by FtxBPO from the supplied parameters; nothing is read
		// from the agreement here.
		return FtxComponentUtil.createContraPayment(getFtxBPO(), appContext, contraCalcParams);

	}

	public static MoneyProvisionElementVO createContraMPE(
		ApplicationContext appContext, 
		ObjectReference mpeRef) {
		
		// The contra element is derived from the referenced element through MoneyProvisionBPO.
		return FtxComponentUtil.createContraMPE(getMoneyProvisionBPO(), appContext, mpeRef);
	}


	public static PaymentVO getPayment(
		ApplicationContext appContext, 
		ObjectReference paymentObjectReference) {
		  
		// Loads a single payment by reference through the FTX manager.
		return FtxComponentUtil.getPayment(getFtxManagerBPO(), appContext, paymentObjectReference);
	}

	public static void updatePayment(
		ApplicationContext appContext, 
		ObjectReference paymentRef, 
		String externalRef) {  

		// Only the external reference string is passed to the update; the payment is identified by
		// paymentRef.
		FtxComponentUtil.updatePayment(
				getFtxManagerBPO(),
				appContext, 
				paymentRef, 
				externalRef);
	}
	
	public static FtxManagerBPO getFtxManagerBPO() {
		// Each call asks the caching helper for the BPO under the SRS logic context and a home
		// metadata key; this class keeps no reference of its own. The five getters below follow
		// the same pattern.
		return CachingFtxManagerBPO.getFtxManagerBPO(
						SRSLogicContext.getSRSLogicContext(),
						SRSLogicHomeMetaDataFactory.FTX_MANAGER_BPO);
	}

	public static FtxBPO getFtxBPO() {
		// FtxBPO serves payment queries, aggregation, VAT, net earnings, contra payments and FTX
		// roles in this class.
		return CachingFtxBPO.getFtxBPO(
						SRSLogicContext.getSRSLogicContext(),
						SRSLogicHomeMetaDataFactory.FTX_BPO);
	}
	
	public static MoneyProvisionBPO getMoneyProvisionBPO() {
		// MoneyProvisionBPO serves provision roles, rates, contra elements and element lookups in
		// this class.
		return CachingMoneyProvisionBPO.getMoneyProvisionBPO(
						SRSLogicContext.getSRSLogicContext(),
						SRSLogicHomeMetaDataFactory.MONEY_PROVISION_BPO);
	}
	
	public static MoneySchedulerBPO getMoneySchedulerBPO() {
		// MoneySchedulerBPO serves payment schedules, balances, settlement and provision execution
		// in this class.
		return CachingMoneySchedulerBPO.getMoneySchedulerBPO(
						SRSLogicContext.getSRSLogicContext(),
						SRSLogicHomeMetaDataFactory.MONEY_SCHEDULER_BPO);
	} 
		
	public static CategoryManagerInterfaceBPO getCategoryManagerInterfaceBPO() {
		// Used only by prepareCategoryList to resolve category names.
		return CachingCategoryManagerInterfaceBPO.getCategoryManagerInterfaceBPO(
			SRSLogicContext.getSRSLogicContext(),
			SRSLogicHomeMetaDataFactory.CATEGORY_MANAGER_INTERFACE_BPO);
	}
	
	public static TypeManagerInterfaceBPO getTypeManagerInterfaceBPO() {
		// Used only by prepareTypeList to resolve type names.
		return CachingTypeManagerInterfaceBPO.getTypeManagerInterfaceBPO(
			SRSLogicContext.getSRSLogicContext(),
			SRSLogicHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO);
	}
	

	public static void createLoanMoneyProvision(ApplicationContext appContext, AgreementDO agreement,
			RequestDO request, LogicContext logicContext) throws LogicExecutionException{
		// First get the component part from the logic context
		OnlyActualDO component = ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.COMPONENT_PART))
				.getOnlyActualDO();
		
		//Create the particular money provision		
		ParticularMoneyProvisionVO pMoneyProvisionVO = new ParticularMoneyProvisionVO();
		
		/*Set the type of this money provision*/
		ObjectReference pMoneyProvisionObjRef = new ObjectReference();
		// Creates, accounts for, links and executes the loan payment provision in one pass. The
		// logic context must already hold COMPONENT_PART, LOAN_END_DATE, LOAN_AMOUNT and
		// INTEREST_BEARING_ACCOUNT, because each is read and cast without a check.
		pMoneyProvisionObjRef.setTypeOid(SRSType.LOANPAYMENTMONEYPROVISION);
		pMoneyProvisionVO.setObjectReference(pMoneyProvisionObjRef); 

		// One single cash flow carries the whole loan amount.
		SingleCashFlowVO moneyProvisionElementVO = new SingleCashFlowVO();
		
		// Sort out the money provision element type
		
		long transactionType = SRSType.LOANPAYMENT;
		// loanStart and the due date below are both the request date, so the loan is paid on the
		// request date and the role runs from then until loanEnd.
		Date loanStart = request.getRequestDate();
		// The element's end date is the loan end date from the context, not its due date.
		Date loanEnd = (Date) logicContext.getAttribute(LogicContextValue.LOAN_END_DATE);
		moneyProvisionElementVO.setEndDate(loanEnd);
		
		// Set the money provision element amount
		CurrencyAmount amount = (CurrencyAmount) logicContext.getAttribute(LogicContextValue.LOAN_AMOUNT);
		// The loan amount is wrapped as an indexable amount, the form the element's base amount
		// takes.
		IndexableCurrencyAmount indexAmount = new IndexableCurrencyAmount(amount);
		moneyProvisionElementVO.setBaseAmount(indexAmount);

		// Set the due date for the money provision element.
		Date dueDate = request.getRequestDate();
		// The due date is read again from the request and so matches loanStart.
		moneyProvisionElementVO.setDueDate(dueDate);

		// Set the type of money provision element
		moneyProvisionElementVO.setTypeOid(transactionType);

		// Add the cash flow to the money provision
		pMoneyProvisionVO.addMoneyProvisionElement(moneyProvisionElementVO);

		/*Navigate to the Financial Entity Money Scheduler*/
		ObjectReference feMoneyScheduler = 
				FtxUtil.getMoneySchedulerObjectReference(
						RoleKind.FE_MONEY_SCHEDULER, agreement);
		
		// The interest bearing account is the source account
		ObjectReference sourceObjRef = (ObjectReference) logicContext.getAttribute(LogicContextValue.INTEREST_BEARING_ACCOUNT);
		
		// set the money provinsion description
		String description = PropertyUtil.getStringPropertyOfKind(appContext, component, PropertyKind.LOANDESCRIPTION);
		// The description comes from the component's LOANDESCRIPTION property, not from the
		// request.
		pMoneyProvisionVO.setDescription(description);
		
		// LOANPAYMENT serves as element, account entry and payment type. The interest-bearing
		// account is the source, so getSourceAccount is bypassed. The LOANPAYMENT role is added on
		// the component and dated from loanStart to loanEnd.
		pMoneyProvisionVO = FtxUtil.createAndAccountForMoneyProvision
				(appContext, component, pMoneyProvisionVO, feMoneyScheduler, RoleKind.LOANPAYMENT, 
				transactionType, transactionType, transactionType, sourceObjRef, loanStart, loanEnd);
		//Create the money provision role
		FtxUtil.createMoneyProvisionRole(appContext, component, pMoneyProvisionVO);
		
		// The provision is executed straight away, after both the component role and the money
		// provision role exist.
		executeMoneyProvision(FtxUtil.getMoneySchedulerBPO(),appContext, pMoneyProvisionVO.getObjectReference());
	}
	
	public static void createLoanRepaymentMoneyProvision(ApplicationContext appContext, AgreementDO agreement, RequestDO request, 
		CurrencyAmount repaymentAmount, long mpeType, LogicContext logicContext
	) throws LogicExecutionException{

		// Builds a monthly repayment series on a new account-linked scheduler, accounts for it and
		// links it to the component under REPAYMENT. Unlike createLoanMoneyProvision, this method
		// neither creates a money provision role nor executes the provision.
		ParticularMoneyProvisionVO pMoneyProvisionVO = new ParticularMoneyProvisionVO();
		
		/*Set the type of this money provision*/
		ObjectReference pMoneyProvisionObjRef = new ObjectReference();
		pMoneyProvisionObjRef.setTypeOid(SRSType.LOANREPAYMENTMONEYPROVISION);
		pMoneyProvisionVO.setObjectReference(pMoneyProvisionObjRef); 

		SeriesOfCashFlowsVO moneyProvisionElementVO = new SeriesOfCashFlowsVO();
		// COMPONENT_PART must be present in the logic context; the component supplies the loan
		// dates.
		OnlyActualDOSerialized serComponent = (OnlyActualDOSerialized)
				logicContext.getAttribute(LogicContextValue.COMPONENT_PART);
		OnlyActualDO component = serComponent.getOnlyActualDO();
		Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANENDDATE);
		Date startDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANEFFECTIVEDATE);
		// The series runs from the component's LOANEFFECTIVEDATE to its LOANENDDATE, and the
		// REPAYMENT role below gets the same range.
		moneyProvisionElementVO.setEndDate(endDate);
		moneyProvisionElementVO.setStartDate(startDate);
		
		// Set the money provision element amount
		IndexableCurrencyAmount indexAmount = new IndexableCurrencyAmount(repaymentAmount);
		moneyProvisionElementVO.setBaseAmount(indexAmount);
		// Repayments recur monthly at the caller's repaymentAmount, with mpeType used as element,
		// account entry and payment type.
		moneyProvisionElementVO.setFrequency(Frequency.MONTHLY);
		GrowthTypeEnumeration level = new GrowthTypeEnumeration(-1);
		moneyProvisionElementVO.setGrowthType(level);
		Date effectiveDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANEFFECTIVEDATE);
		Calendar cal = Calendar.getInstance();
		cal.setTime(effectiveDate);
		// The anniversary is the first day of the month after next when the effective date is its
		// month's last day, and the first of the next month otherwise. Example: day 15 of month M
		// gives day 1 of M+1, while the last day of M gives day 1 of M+2.
		int  curDay = cal.get(Calendar.DAY_OF_MONTH);
		// getActualMaximum gives the length of the effective date's own month, so a 30-day month
		// counts day 30 as its last day.
		int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (curDay == lastDayOfMonth) {
			cal.add(Calendar.MONTH, 2);
		}  else {
			cal.add(Calendar.MONTH, 1);
		}
		// The day is forced to 1 after the month is added. Any clamping caused by adding a month
		// to day 31 therefore has no effect on the result.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		moneyProvisionElementVO.setAnniversaryDate(cal.getTime());
		System.out.println("DEBUG. moneyProvisionElementVO.setAnniversaryDate = "+moneyProvisionElementVO.getAnniversaryDate());
		
		
		// Now set the type of money provision element
		moneyProvisionElementVO.setTypeOid(mpeType);
		moneyProvisionElementVO.setAccountEntryTypeOid(mpeType);
		moneyProvisionElementVO.setPaymentTypeOid(mpeType);	

		// Add the Series of Cashflows to the money provision
		pMoneyProvisionVO.addMoneyProvisionElement(moneyProvisionElementVO);
		
		// Creates a scheduler from the agreement's current account to the component's
		// interest-bearing account. It returns null when either role lookup returns null, and that
		// null is then set as the scheduler reference.
		ObjectReference feMoneyScheduler = createAccountLinkedScheduler
				(appContext, agreement, pMoneyProvisionVO, mpeType, logicContext);
		pMoneyProvisionVO.setMoneySchedulerObjRef(feMoneyScheduler);
		
		//Create the source account reference
		ObjectReference srcObj = new ObjectReference();
		srcObj.setComponentOid(0);
		srcObj.setObjectOid(1);
		srcObj.setTypeOid(1);
		pMoneyProvisionVO = FtxComponentUtil.createAndAccountForParticularMoneyProvision(FtxUtil.getFtxManagerBPO(), 
				appContext, pMoneyProvisionVO, srcObj);
		// The REPAYMENT role on the component spans the same effective-to-end range as the series.
		AgreementRoleDO role = OnlyActualUtil.addRolePlayerOfKind(appContext, component, 
				pMoneyProvisionVO.getObjectReference(), RoleKind.REPAYMENT);
		role.setStartDate(startDate);
		role.setEndDate(endDate);
	}
	
	public static ObjectReference createAccountLinkedScheduler(ApplicationContext appContext, 
			AgreementDO agreement, ParticularMoneyProvisionVO moneyProvisionVO, long mpeType,
			LogicContext logicContext) {
		// Create  the money scheduler for repayments.
		OnlyActualDOSerialized serComponent = (OnlyActualDOSerialized) 
			logicContext.getAttribute(LogicContextValue.COMPONENT_PART);
		// Reads the component from the logic context. The interest-bearing account comes from the
		// component and the current account from the agreement.
		OnlyActualDO component = serComponent.getOnlyActualDO();
		
		ObjectReference[] interestBearingAccObRef = 
			LoanManagementUtil.getRolePlayerOfKind(component, RoleKind.INTERESTBEARINGACCOUNT);
		ObjectReference[] currentAccObRef = 
			LoanManagementUtil.getRolePlayerOfKind(agreement, RoleKind.CURRENT_ACCOUNT);
		
		MoneySchedulerVO scheduler = null;
		// The scheduler is created only when both lookups return arrays, and only the first entry
		// of each is used.
		if (interestBearingAccObRef != null && currentAccObRef != null) {
			scheduler = new MoneySchedulerVO();
			// Money moves from the current account as source to the interest-bearing account as
			// target.
			scheduler.setTargetAccount(interestBearingAccObRef[0]);
			scheduler.setSourceAccount(currentAccObRef[0]);
			Date startDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANEFFECTIVEDATE);
			Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANENDDATE);
			scheduler.setStartDate(startDate);
			scheduler.setEndDate(endDate);
			scheduler.setTypeOid(SRSType.LOANREPAYMENTSCHEDULER);
			
			// After the scheduler is stored it becomes a LOANSCHEDULER role player on the
			// component. createAdhocLoanRepaymentMoneyProvision later looks the scheduler up
			// through that role.
			scheduler = FtxUtil.createMoneyScheduler(getFtxManagerBPO(), appContext, scheduler);
			AgreementRoleDO role = OnlyActualUtil.addRolePlayerOfKind(appContext, component, 
					scheduler.getObjectReference(), RoleKind.LOANSCHEDULER);
			role.setStartDate(startDate);
			role.setEndDate(endDate);
			// The reference returned is the one assigned by the component, which is why the stored
			// VO is taken from the create call.
			return scheduler.getObjectReference();
		}
		return null;
	}
	
	public static void updateLoanRepaymentMoneyProvision(ApplicationContext appContext, AgreementDO agreement,
			OnlyActualDO component, RequestDO request) throws LogicExecutionException{
		// First get the money provision
		ParticularMoneyProvisionVO moneyProvisionVO = 
				FtxUtil.navigateToMoneyProvision(appContext, component, RoleKind.REPAYMENT);
		// Loads the provision found through the component's REPAYMENT role and appends a new
		// amortised series to it. If the element collection is null, nothing is changed.
		Collection elements = moneyProvisionVO.getMoneyProvisionElements();
		if (elements != null) {
			// Loop through the money provision elements; if an element ends on or before
			// the requested date, move the requested date back by one day.
			Iterator iter = elements.iterator();
			while (iter.hasNext()) {
				MoneyProvisionElementVO oldElement = (MoneyProvisionElementVO) iter.next();
				Date endDate = oldElement.getEndDate();
				// The requested date is re-read on every pass, so the moves add up. With two
				// existing elements ending on or before it, the request ends up two days earlier.
				Date requestedDate = request.getRequestedDate();
				if (DateUtil.isBeforeOrEqualTo(endDate, requestedDate)) {
					Date adjustedDate = DateUtil.substractDays(requestedDate, 1);
					// The adjusted date is written back to the request as a java.sql.Date, so
					// callers see the change after this method returns.
					request.setRequestedDate(DateUtil.utilToSqlDate(adjustedDate));
				}
			}
			// The new element uses AMORTISEDMODALLOANREPAYMENT as element, account entry and
			// payment type.
			long mpeType = SRSType.AMORTISEDMODALLOANREPAYMENT;
			SeriesOfCashFlowsVO moneyProvisionElememtVO = new SeriesOfCashFlowsVO();
			Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANENDDATE);
			// The series starts on the possibly adjusted requested date and ends on the
			// component's LOANENDDATE.
			moneyProvisionElememtVO.setStartDate(request.getRequestedDate());
			moneyProvisionElememtVO.setEndDate(endDate);
			// The amount is the component's AMORTISEDMODALREPAYMENT property, not a
			// caller-supplied value.
			CurrencyAmount amount = 
				PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, component, PropertyKind.AMORTISEDMODALREPAYMENT);
			moneyProvisionElememtVO.setBaseAmount(new IndexableCurrencyAmount(amount));
			moneyProvisionElememtVO.setFrequency(Frequency.MONTHLY);
			GrowthTypeEnumeration type = new GrowthTypeEnumeration(-1);
			moneyProvisionElememtVO.setGrowthType(type); 
			// The anniversary date is set to the same date as the series start.
			moneyProvisionElememtVO.setAnniversaryDate(request.getRequestedDate());
			// Now set the type of money provision element
			moneyProvisionElememtVO.setTypeOid(mpeType);
			moneyProvisionElememtVO.setAccountEntryTypeOid(mpeType);
			moneyProvisionElememtVO.setPaymentTypeOid(mpeType);
			// The new element is added next to the existing ones on the loaded VO; none are
			// removed before the update.
			moneyProvisionVO.addMoneyProvisionElement(moneyProvisionElememtVO);
			
			// The whole provision, old and new elements, is sent to updateSeriesOfCashFlows
			// through MoneyProvisionBPO.
			FtxComponentUtil.updateSeriesOfCashFlows(getMoneyProvisionBPO(), appContext, moneyProvisionVO);
		}
	}
	
	
	/**
	 * Create an adhoc loan repayment money provision
	 * 
	 * @param appContext Application context - to log in
	 * @param agreement - Source agreement
	 * @param request - Source request
	 * @param logicContext - Source logic context containing the components
	 */
	public static void createAdhocLoanRepaymentMoneyProvision(ApplicationContext appContext, AgreementDO agreement,
			RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		
		// First get the component part from the logic context
		OnlyActualDO component = ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.COMPONENT_PART))
				.getOnlyActualDO();

		/* Create the particular money provisionVO */
		ParticularMoneyProvisionVO repaymentVO = new ParticularMoneyProvisionVO();
		// COMPONENT_PART must be in the logic context. The type is set directly on the VO here,
		// without the separate ObjectReference the other loan builders create.
		repaymentVO.setTypeOid(SRSType.LOANREPAYMENTMONEYPROVISION);
		
		// Now set the type of money provision element
		long mpeType = SRSType.ADHOCLOANREPAYMENT;
		SeriesOfCashFlowsVO moneyProvisionElememtVO = new SeriesOfCashFlowsVO();
		// The amount, description and requested date all come from the request, while the
		// scheduler comes from the component.
		Date requestedDate = request.getRequestedDate();
		moneyProvisionElememtVO.setStartDate(requestedDate);
		
		// The element ends one day after the requested date
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(requestedDate);
		// Adding one to DAY_OF_MONTH rolls over month ends. For example, day 31 of a 31-day month
		// becomes day 1 of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date nextDay = calendar.getTime();
		moneyProvisionElememtVO.setEndDate(nextDay);
		
		// The series runs from the requested date to the next day, with its anniversary on the
		// requested date.
		moneyProvisionElememtVO.setAnniversaryDate(requestedDate);
		CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, 
				PropertyKind.AMOUNT);
		moneyProvisionElememtVO.setBaseAmount(new IndexableCurrencyAmount(amount));
		moneyProvisionElememtVO.setFrequency(Frequency.MONTHLY);
		GrowthTypeEnumeration grType = new GrowthTypeEnumeration(-1);
		moneyProvisionElememtVO.setGrowthType(grType); 

		moneyProvisionElememtVO.setTypeOid(mpeType);
		moneyProvisionElememtVO.setAccountEntryTypeOid(mpeType);
		moneyProvisionElememtVO.setPaymentTypeOid(mpeType);
		repaymentVO.addMoneyProvisionElement(moneyProvisionElememtVO);

		/*Navigate to the loan Money Scheduler*/
		ObjectReference feMoneyScheduler = 
				FtxUtil.getMoneySchedulerObjectReference(RoleKind.LOANSCHEDULER, component);
		
		String description = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.DESCRIPTION);
		repaymentVO.setDescription(description);
		// The scheduler is the first LOANSCHEDULER role player of the component, as set up by
		// createAccountLinkedScheduler.
		repaymentVO.setMoneySchedulerObjRef(feMoneyScheduler);
		// The provision itself also spans the requested date to the next day, matching its single
		// element.
		repaymentVO.setStartDate(requestedDate);
		repaymentVO.setEndDate(nextDay);
		// A null source account is passed, so the accounts come from the scheduler reference set
		// above.
		repaymentVO = 
			FtxComponentUtil.createAndAccountForParticularMoneyProvision(
					getFtxManagerBPO(), 
					appContext, 
					repaymentVO, 
					null);
		
		// Link the money provision to the request
		OnlyActualUtil.addRolePlayerOfKind(appContext, request, repaymentVO.getObjectReference(), RoleKind.ADHOCREPAYMENTMONEYPROVISION);

		// Create the money provision role
		FtxUtil.createMoneyProvisionRole(appContext, request, repaymentVO);

		// Unlike the scheduled repayment, this provision is linked to the request, gets a money
		// provision role and is executed at once.
		executeMoneyProvision(FtxUtil.getMoneySchedulerBPO(),appContext, repaymentVO.getObjectReference());
	}		
	
	public static HashMap getLoanInterestRateHistory(ApplicationContext appContext,OnlyActualDO component,Date endDate){
		 // Returns a map with key "debit", mapping each effective-from Date to its
		 // LOANINTERESTRATE value between the loan effective date and endDate, and key "credit"
		 // set to null.
		 HashMap interestRateMap = new HashMap();
		 // startDate and endDate are converted with getTime below, so neither may be null.
		 Date startDate = PropertyUtil.getDatePropertyOfKind(appContext, component, PropertyKind.LOANEFFECTIVEDATE);
		 try {
		       HashMap debitMap = new HashMap();
		       PropertyDO prop = component.getPropertyOfKind(PropertyKind.LOANINTERESTRATE);
		       System.out.println("Property value is : "+prop);
		       System.out.println("Property value is : "+prop.getValue());
		       TemporalPropertyValue[] values =  
			            component.getTemporalPropertyValuesOfKind
			            (appContext, PropertyKind.LOANINTERESTRATE, new java.sql.Date(startDate.getTime()), new java.sql.Date(endDate.getTime()));
		       // Arrays.asList wraps the array without copying, so values must not be null.
		       List list = Arrays.asList(values);
		       Iterator iterator = list.iterator();
		       interestRateMap = new HashMap();
		       while(iterator.hasNext()){
		    	   	   TemporalPropertyValue value = (TemporalPropertyValue)iterator.next();
		    	   	   Object propValue = value.getValue();
		    	   	   Object propKey = value.getEffectiveFrom();
		    	   	   // Values whose effective-from is not a Date are skipped. Two values with
		    	   	   // equal dates leave only the later one in the map.
		    	   	   if(propKey instanceof Date){
		    	   		   	System.out.println("---- Key:"+propKey+" Value:"+propValue+"-----");
		    	   		   	debitMap.put(propKey,propValue);
		    	   	   }
		    	   	   
			   }
		       // The debit map is filled before it is added, and "credit" is always present with a
		       // null value.
		       interestRateMap.put("debit",debitMap);
		       interestRateMap.put("credit",null);
		       
	     }catch (KindNotFoundException e) {
	    	 e.printStackTrace();
	    	 // Both property exceptions print their stack trace and become a SystemException with
	    	 // no message or cause.
	    	 throw new SystemException();
	     } catch (ConformanceTypeViolationException e) {
	    	 e.printStackTrace();
	    	 throw new SystemException();
	     }
	    return interestRateMap;
	}
	
	/**
	 * Facade method to get the balance at a specified date on a money scheduler.
	 * 
	 * @param MSObjRef  The object reference of the money scheduler.
	 * @param settleDate  The date to calculate the balance at.
	 * @param interestRateHistory  The interest rate history to use.
	 * 
	 * @return the balance of the money scheduler
	 */
	public static CurrencyAmount getBalanceAtDate(
		ApplicationContext appContext, ObjectReference MSObjRef, 
		Date settleDate, Map interestRateHistory) {
		// The formatted date is used only in the log line; the balance comes from
		// MoneySchedulerBPO.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss.S"); 
		System.out.println("-------- Get Balance at date: "+sdf.format(settleDate)+"-------------");
	   return FtxComponentUtil.getBalanceAtDate(getMoneySchedulerBPO(), appContext, MSObjRef, settleDate, interestRateHistory);
	}
	
	/**
	 * Facade method to settle a money scheduler at a specified date.
	 * 
	 * @param loanSettlementParamVO  The parameters of the settlement.
	 * 
	 * @return the amount of the settlement payment
	 */
	
	public static CurrencyAmount settleBalanceAtDate(ApplicationContext appContext,  LoanSettlementParamVO loanSettlementParamVO)
	{ 
	
		// Only the amount of the settlement payment is returned; the PaymentVO itself is not
		// passed back.
		PaymentVO payment = FtxComponentUtil.settleBalanceAtDate(getMoneySchedulerBPO(), appContext, 
				loanSettlementParamVO);
		return payment.getAmount();
	} 
		

	public static void executeMoneyProvision(MoneySchedulerBPO moneySchedulerBPO, ApplicationContext appContext, ObjectReference moneyProvision)
		throws LogicExecutionException {
		 
		// The caller supplies the BPO, so the loan and earning builders pass
		// getMoneySchedulerBPO().
		FtxComponentUtil.executeMoneyProvision(moneySchedulerBPO, appContext, moneyProvision);
	}
	
	public static void updateMoneyProvisionElementDates(MoneyProvisionBPO moneyProvisionBPO, ApplicationContext appContext, ParticularMoneyProvisionVO pMoneyProvision) 
	throws LogicExecutionException {
		// The caller supplies the MoneyProvisionBPO; the provision VO is passed on unchanged.
		FtxComponentUtil.updateMoneyProvisionElementDates(moneyProvisionBPO, appContext, pMoneyProvision);
	}
	
	public static Collection getMoneyProvisionElements(MoneyProvisionBPO moneyProvisionBPO, ApplicationContext appContext,ParticularMoneyProvisionVO pMoneyProvisionVO)
	throws LogicExecutionException {
  
		// Loads the elements through a caller-supplied MoneyProvisionBPO. getMoneyProvisonElements
		// below goes through the FTX manager instead.
		return FtxComponentUtil.getMoneyProvisionElements(moneyProvisionBPO, appContext, pMoneyProvisionVO);
	}
	public static MoneySchedulerVO createMoneyScheduler(FtxManagerBPO ftxManagerBPO, ApplicationContext appContext, MoneySchedulerVO moneySchedulerVO) {
		// The returned VO carries the reference assigned by the component, which
		// createAccountLinkedScheduler and the fixed-earning scheduler rely on.
		return FtxComponentUtil.createMoneyScheduler(ftxManagerBPO, appContext, moneySchedulerVO);
	}
	public static FtxRoleVO createMoneySchedulerRole(FtxBPO ftxBPO, ApplicationContext appContext, long typeOid, ObjectReference moneySchedulerReference, ObjectReference rolePlayerReference) 
		throws LogicExecutionException {
		// The scheduler is the role's context and rolePlayerReference is its player, with typeOid
		// picking the role type.
		FtxRoleVO role = new FtxRoleVO();
		role.setTypeOid(typeOid);
		role.setContext(moneySchedulerReference);
		role.setRolePlayer(rolePlayerReference);
		return FtxComponentUtil.createFinancialTransactionRole(ftxBPO,appContext, role);
		
	}
	
	/*
	 * Inserts a posting for an arbitrary earning or deduction. Consists of creating an MP, a role 
	 * linking the MP and the agreement, and then executing the MP to post a financial transaction.
	 */
	public static void createEarningOrDeductionPayment(
			ApplicationContext appContext, AgreementDO agreementDO, RequestDO requestDO,
			long transactionType, long mpType, LogicContext logicContext	
	) throws LogicExecutionException {
		// 1. Create the MP
		ParticularMoneyProvisionVO feMoneyProvision = new ParticularMoneyProvisionVO();
		feMoneyProvision.setObjectReference(new ObjectReference());
		feMoneyProvision.setTypeOid(mpType);
		
		//Set the description
		String description = (String)logicContext.getAttribute(LogicContextValue.DESCRIPTION);
		// Reads DESCRIPTION, EFFECTIVE_DATE and AMOUNT from the logic context; all three must be
		// set before the call.
		feMoneyProvision.setDescription(description);
		System.out.println("(DPE):Setting PMP description to "+description);
		
		SingleCashFlowVO singleCashFlow = new SingleCashFlowVO();
		// Due and end date are both the effective date, so the single cash flow falls on one day.
		singleCashFlow.setDueDate((Date)logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE));
		singleCashFlow.setEndDate((Date)logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE));
		singleCashFlow.setBaseAmount(new IndexableCurrencyAmount(
				(CurrencyAmount)logicContext.getAttribute(LogicContextValue.AMOUNT)
		));
		// transactionType is the element type here and is also passed below as account entry and
		// payment type.
		singleCashFlow.setTypeOid(transactionType);
		feMoneyProvision.addMoneyProvisionElement(singleCashFlow);

		// 2. Get the Roleplayer reference
		ObjectReference feMoneySchedulerRef = 
			(ObjectReference)EarningAndDeductionUtil.getRolePlayerOfKind(
				agreementDO,
				RoleKind.FE_MONEY_SCHEDULER
			)[0];
	
		// requestDO is the actual passed in. Its kind drives getSourceAccount, and the
		// EARNINGMONEYPROVISION role is added to the request. The money provision role that
		// follows is built from agreementDO.
		feMoneyProvision = FtxUtil.createAndAccountForMoneyProvision(
			appContext, 
			requestDO, 
			feMoneyProvision, 
			feMoneySchedulerRef, 
			RoleKind.EARNINGMONEYPROVISION, 
			transactionType, // accountEntryType
			transactionType, // paymentType
			transactionType // mpeType
		);
	
		// 3. Now link the agreement and MP
		
		// link agreement to Mp via role
		createMoneyProvisionRole(appContext, agreementDO, feMoneyProvision);
	
		// The provision is executed only after the roles exist, posting the transaction straight
		// away.
		executeMoneyProvision(getMoneySchedulerBPO(), appContext, feMoneyProvision.getObjectReference());
	
	}

	/*
	 * Create a money scheduler for posting fixed earnings or deductions
	 */
	public static MoneySchedulerVO createFixedEarningDeductionMoneyScheduler(
			ApplicationContext appContext, 
			AgreementDO agreement,
			RequestDO request,
			LogicContext logicContext
		) throws LogicExecutionException {
		// First get the component part from the logic context
		AgreementDO componentPart = 
			(AgreementDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.COMPONENT_PART))
				.getOnlyActualDO();

		//Create and populate the money scheduler VO
		MoneySchedulerVO moneySchedulerVO = new MoneySchedulerVO();
		// The scheduler spans the request's STARTDATE to ENDDATE and is typed as a fixed earning
		// or deduction scheduler.
		moneySchedulerVO.setStartDate(PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.STARTDATE));
		moneySchedulerVO.setEndDate(PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.ENDDATE));
		moneySchedulerVO.setTypeOid(SRSType.FIXEDEARNINGORDEDUCTIONMONEYSCHEDULER);

		// Determine the external bank account
		long earningType = PropertyUtil.getLongValuePropertyOfKind(
			appContext, 
			request, 
			PropertyKind.EARNINGTYPE
		);
	
		// A null provision is passed, so the request must not be of the distribute-policy-earnings
		// kind; that branch of getSourceAccount reads the provision's product reference.
		ObjectReference libertyAccRef = getSourceAccount(appContext, request, null, earningType);
		// The current account is found through AccountUtil from the request and agreement under
		// the CURRENT_ACCOUNT role.
		ObjectReference currentAccRef = AccountUtil.getAccount(
			appContext, 
			request, 
			agreement, 
			RoleKind.CURRENT_ACCOUNT
		).getObjectReference();

		// Determine the scheduler direction (from/to CA/Bank)
		if (componentPart.getKind() == ProductKind.EARNINGS) {
			// For an EARNINGS component money flows into the current account; any other component
			// kind reverses the direction.
			moneySchedulerVO.setSourceAccount(libertyAccRef);
			moneySchedulerVO.setTargetAccount(currentAccRef);
		} else {
			moneySchedulerVO.setSourceAccount(currentAccRef);
			moneySchedulerVO.setTargetAccount(libertyAccRef);
		}

		//Create the money scheduler and add it to the component
		moneySchedulerVO = createMoneyScheduler(getFtxManagerBPO(), appContext, moneySchedulerVO);
		// The role kind follows the same EARNINGS test as the direction, so the role name always
		// matches the direction chosen above.
		if (componentPart.getKind() == ProductKind.EARNINGS) {
			OnlyActualUtil.addRolePlayerOfKind(
				appContext,
				componentPart, 
				moneySchedulerVO.getObjectReference(),
				RoleKind.FIXEDEARNINGSCHEDULER
			);
		} else {
			OnlyActualUtil.addRolePlayerOfKind(
				appContext,
				componentPart, 
				moneySchedulerVO.getObjectReference(),
				RoleKind.FIXEDDEDUCTIONSCHEDULER
			);
		}

		// createFixedEarningDeduction reads a MoneySchedulerVO from the MONEY_SCHEDULER context
		// attribute; the VO returned here is of that kind.
		return moneySchedulerVO;
	}

	/*
	 * Create the MP for posting fixed earnings or deductions
	 */
	public static void createFixedEarningDeduction(
			ApplicationContext appContext, 
			AgreementDO agreement,
			RequestDO request,
			LogicContext logicContext
		) throws LogicExecutionException {
		ParticularMoneyProvisionVO moneyProvisionVO = new ParticularMoneyProvisionVO();

		// 1. Create and populate the SeriesOfCashFlows
		moneyProvisionVO.setTypeOid(SRSType.FIXEDEARNINGDEDUCTIONMONEYPROVISION);
		// EARNINGTYPE is used as element, account entry and payment type for the series.
		long earningType = PropertyUtil.getLongValuePropertyOfKind(appContext, request, PropertyKind.EARNINGTYPE);
		SeriesOfCashFlowsVO mpElement = new SeriesOfCashFlowsVO();
		Date startDate = PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.STARTDATE);
		Date endDate = PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.ENDDATE);
		// Provision, element and the role added below all share the request's STARTDATE to ENDDATE
		// range.
		moneyProvisionVO.setStartDate(startDate);
		moneyProvisionVO.setEndDate(endDate);
		mpElement.setStartDate(startDate);
		mpElement.setEndDate(endDate);
		mpElement.setBaseAmount(new IndexableCurrencyAmount(
			PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT)
		));
		// The request's integer FREQUENCY property is turned into a frequency by
		// FtxComponentUtil.createFrequecy.
		mpElement.setFrequency(FtxComponentUtil.createFrequecy(
			appContext, 
			PropertyUtil.getIntegerPropertyOfKind(appContext, request, PropertyKind.FREQUENCY)
		));
		// The anniversary falls in the request date's month, on the day worked out by
		// getAnniversaryDate.
		mpElement.setAnniversaryDate(getAnniversaryDate(request.getRequestDate()));
		mpElement.setTypeOid(earningType); 
		mpElement.setAccountEntryTypeOid(earningType); 
		mpElement.setPaymentTypeOid(earningType); 
		moneyProvisionVO.addMoneyProvisionElement(mpElement);

		// 2. Set the MS using the MSVO from the logic context
		moneyProvisionVO.setMoneyScheduler((MoneySchedulerVO)logicContext.getAttribute(LogicContextValue.MONEY_SCHEDULER));
		// The whole scheduler VO is set rather than a reference, and a null source account is
		// passed. The provision is accounted for but not executed here.
		moneyProvisionVO = FtxComponentUtil.createAndAccountForParticularMoneyProvision(
			getFtxManagerBPO(), 
			appContext, 
			moneyProvisionVO, 
			null
		);
	
		// 3. Now link the component and MP
		AgreementDO componentPart = 
			(AgreementDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.COMPONENT_PART))
				.getOnlyActualDO();
		AgreementRoleDO role = null;
		// link component to Mp via role
		if (componentPart.getKind() == ProductKind.EARNINGS) {
			role = OnlyActualUtil.addRolePlayerOfKind(
				appContext, 
				componentPart, 
				moneyProvisionVO.getObjectReference(),
				RoleKind.FIXEDEARNINGMONEYPROVISION
			);
		} else {
			role = OnlyActualUtil.addRolePlayerOfKind(
				appContext, 
				componentPart, 
				moneyProvisionVO.getObjectReference(),
				RoleKind.FIXEDDEDUCTIONMONEYPROVISION
			);
		}
		role.setEndDate(endDate);
		role.setStartDate(startDate);
	}

	/*
	 * Given a date, returns a date in the same year and month with the maximum day-of-month value
	 */
	private static Date getAnniversaryDate(Date requestedDate) {
		// Calculate anniversary date
		Calendar cal = Calendar.getInstance();
		// The month is the zero-based Calendar.MONTH value, passed to DateUtil.toDate as is.
		cal.setTime(requestedDate);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// getMaximum gives the largest day-of-month the calendar allows in any month, which is 31
		// for the Gregorian calendar, whatever the month of requestedDate.
		// createLoanRepaymentMoneyProvision uses getActualMaximum instead.
		int day = cal.getMaximum(Calendar.DAY_OF_MONTH);
	
		return DateUtil.toDate(
			year,
			month,
			day
		);
	}
	
	public static ObjectReference getSourceAccount(ApplicationContext appContext, OnlyActualDO onlyActual, ParticularMoneyProvisionVO pMoneyProvision, long mpeType)
				throws LogicExecutionException {
		// The account choice depends only on whether the actual is a distribute-policy-earnings
		// request.
		if (onlyActual.getKind() == RequestKind.DISTRIBUTE_POLICY_EARNINGS) {
			 

			// The contribution-increase indicator and the provision's product reference, together
			// with mpeType, select the commission account.
			int ciIndicator = PropertyUtil.getIntegerPropertyOfKind(
				appContext,
				onlyActual,
				PropertyKind.CONTRIBUTION_INCREASE_IND);
				
			int productReference = pMoneyProvision.getProductReference(); 
			return  
				RatingUtil.getCommissionAccount(
						appContext, 
						mpeType, 
						productReference, 
						ciIndicator);	
			}
	
		else{
			// Every other kind of actual is served by mpeType alone, and pMoneyProvision is not
			// read, so it may be null here.
			return RatingUtil.getNonCommissionAccount(appContext, mpeType);
			}
	}

	public static AccountBasedProvisionVO createAccountBasedMoneyProvision(
			ApplicationContext context, 
			AccountBasedProvisionVO accountBasedProvisionVO
		)throws LogicExecutionException {
		// Calls the FTX manager directly. Each of the four caught failures is wrapped through
		// ExceptionUtils into a LogicExecutionException at ERROR level, with the cause passed in.
		try {
			return getFtxManagerBPO().createAccountBasedMoneyProvision(context, accountBasedProvisionVO);
		} catch (MoneySchedulerNotFoundException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"MoneySchedulerNotFoundException while trying to Create Account Based Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (ValidationChainedException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"ValidationChainedException while trying to Create Account Based Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (RemoteException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"RemoteException while trying to Create Account Based Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (CreateException e) {
			// Only the CreateException branch also prints its stack trace before wrapping.
			e.printStackTrace();
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"CreateException while trying to Create Account Based Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		}  
	}

	public static long createMoneyProvisionRole(
			ApplicationContext context, 
			MoneyProvisionRoleVO moneyProvisionRoleVO
		) throws LogicExecutionException {
		// Sends a caller-built role VO directly to MoneyProvisionBPO. The other
		// createMoneyProvisionRole overload builds the VO itself and goes through
		// FtxComponentUtil.
		try {
			return getMoneyProvisionBPO().createMoneyProvisionRole(context, moneyProvisionRoleVO);
		} catch (MoneyProvisionNotFoundException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"MoneyProvisionNotFoundException while trying to Create Money Provision Role" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);			
		} catch (ValidationChainedException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"ValidationChainedException while trying to Create Money Provision Role" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (RemoteException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"RemoteException while trying to Create Money Provision Role" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (CreateException e) {
			e.printStackTrace();
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"CreateException while trying to Create Money Provision Role" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		}
	}
	
	public static void AddRateToGenericMoneyProvision(
			ApplicationContext context, 
			RateVO rateVO
		) throws LogicExecutionException {
		try {
			// Same four-way wrapping as createAccountBasedMoneyProvision, here without the
			// stack-trace print.
			getMoneyProvisionBPO().addRateToGenericMoneyProvision(context,rateVO);

		} catch (MoneyProvisionNotFoundException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"MoneyProvisionNotFoundException while trying to Add Rate To Generic Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);			
		} catch (ValidationChainedException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"ValidationChainedException while trying to Add Rate To Generic Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (RemoteException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"RemoteException while trying to Add Rate To Generic Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		} catch (CreateException e) {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(
				e,
				"CreateException while trying to Add Rate To Generic Money Provision" + e.getMessage(),
				0,
				ExceptionUtils.ERROR,
				LogicExecutionException.class);
		}
	}	
	

	public static ArrayList getMoneyProvisonElements(ApplicationContext appContext, ObjectReference moneyProvisionObjRef) 
			throws PMPNotFoundException, ValidationChainedException, RemoteException { 
		
		// Failures propagate to the caller unwrapped, as the throws clause lists.
		FtxManagerBPO ftxManager = getFtxManagerBPO();
		ParticularMoneyProvisionVO moneyProvision = ftxManager.getMoneyProvision(appContext, moneyProvisionObjRef);
		// The elements are copied into a new ArrayList, so changes to the returned list do not
		// touch the VO's collection, though the element objects are shared.
		ArrayList elements = new ArrayList(moneyProvision.getMoneyProvisionElements());
		return elements;
	}
	
	public static MoneyProvisionElementVO getMoneyProvisonElement(ApplicationContext appContext, ObjectReference moneyProvisionObjRef) 
			throws MPENotFoundException, ValidationChainedException, RemoteException { 
		
		MoneyProvisionBPO mpBPO = FtxUtil.getMoneyProvisionBPO();
		// Fetches one element through MoneyProvisionBPO by the reference given; failures propagate
		// unwrapped.
		MoneyProvisionElementVO mpe = mpBPO.getMoneyProvisionElement(appContext, moneyProvisionObjRef);
		return mpe;
	}
	
	public static PaymentSchedulerVO createPaymentScheduler(
		ApplicationContext appContext, PaymentSchedulerVO paymentSchedulerVO) {
		
		// The created scheduler VO returned by the component carries its assigned reference.
		return FtxComponentUtil.createPaymentScheduler(getFtxManagerBPO(), appContext, paymentSchedulerVO);
	}

	public static void updateMoneyScheduler(
		ApplicationContext appContext, MoneySchedulerVO moneySchedulerVO) {
		
		// Pushes the whole scheduler VO to the FTX manager.
		FtxComponentUtil.updateMoneyScheduler(getFtxManagerBPO(), appContext, moneySchedulerVO);
	}
	

	public static void deletePaymentSchedule(
		ApplicationContext appContext, ObjectReference paymentScheduleObjRef) {

		// Removes the schedule through MoneySchedulerBPO, the same BPO that addPaymentSchedule
		// uses to add one.
		FtxComponentUtil.deletePaymentSchedule(
			getMoneySchedulerBPO(),
			appContext, 
			paymentScheduleObjRef);
	}
	
	public static void addPaymentSchedules(ApplicationContext appContext, 
			ObjectReference paymentSchedulerObjRef, Collection paymentScheduleCollecion) {
			
			// The component takes the schedule collection before the scheduler reference, the
			// reverse of this method's parameter order.
			FtxComponentUtil.addPaymentSchedules(
					getMoneySchedulerBPO(),
					appContext, 
					paymentScheduleCollecion, 
					paymentSchedulerObjRef);	
		}

	public static MoneySchedulerVO getMoneyScheduler(ApplicationContext applicationContext,
			ObjectReference objectReference) throws LogicExecutionException {
			
			try {
				// Returns the full scheduler VO, unlike the getMoneyScheduler overloads above that
				// return only a reference. All three caught failures are wrapped into
				// LogicExecutionException.
				return getFtxManagerBPO().getMoneyScheduler(applicationContext, objectReference);
			} catch (MoneySchedulerNotFoundException e) {
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(
					e,
					"MoneySchedulerNotFoundException while trying to Get Money Scheduler" + e.getMessage(),
					0,
					ExceptionUtils.ERROR,
					LogicExecutionException.class);			
			} catch (ValidationChainedException e) {
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(
					e,
					"ValidationChainedException while trying to Get Money Scheduler" + e.getMessage(),
					0,
					ExceptionUtils.ERROR,
					LogicExecutionException.class);
			} catch (RemoteException e) {
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(
					e,
					"RemoteException while trying to Get Money Scheduler" + e.getMessage(),
					0,
					ExceptionUtils.ERROR,
					LogicExecutionException.class);
			}
		}

	public static Collection getMoneyProvisionRoles(
			ApplicationContext appContext, ObjectReference mpObjRef)
				throws LogicExecutionException {
			
			MoneyProvisionBPO mpBPO = FtxUtil.getMoneyProvisionBPO();
			Collection roles = null;
		
			try {
				// The three caught failures are each wrapped into a LogicExecutionException at
				// ERROR level with the cause passed in.
				roles = mpBPO.getMoneyProvisionRoles(appContext,mpObjRef);
			} catch (MoneyProvisionNotFoundException e) {
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(
					e,
					"ValidationChainedException while trying to Get Money Provision Roles" + e.getMessage(),
					0,
					ExceptionUtils.ERROR,
					LogicExecutionException.class);
			} catch (ValidationChainedException e) {
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(
					e,
					"ValidationChainedException while trying to Get Money Provision Roles" + e.getMessage(),
					0,
					ExceptionUtils.ERROR,
					LogicExecutionException.class);
			} catch (RemoteException e) {
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(
					e,
					"ValidationChainedException while trying to Get Money Provision Roles" + e.getMessage(),
					0,
					ExceptionUtils.ERROR,
					LogicExecutionException.class);
			}
			return roles;
			}

	public static ParticularMoneyProvisionVO getMoneyProvision(
		ApplicationContext appContext, ObjectReference moneyProvisionRef) 
		throws LogicExecutionException {

		// Loads the provision by reference through the FTX manager, the same path
		// navigateToMoneyProvision takes after its role lookup.
		return FtxComponentUtil.getMoneyProvision(getFtxManagerBPO(), appContext, moneyProvisionRef);
	}
	
	public static void updatePaymentSchedulersNextExecutionDate(
		ApplicationContext anApplCtx, Collection paymentSchedulers) {

		// The whole collection of schedulers is handed to the FTX manager in one call.
		FtxComponentUtil.updatePaymentSchedulersNextExecutionDate(
				getFtxManagerBPO(), anApplCtx, paymentSchedulers);
	}
}
