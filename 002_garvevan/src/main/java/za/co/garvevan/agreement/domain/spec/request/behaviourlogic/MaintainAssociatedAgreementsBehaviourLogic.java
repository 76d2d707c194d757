/*
 * Applies a request's associated-agreement changes to its target agreement, driven by a wrapper
 * DTO taken from the GUI request object in the logic context. Each list entry with a user action
 * either sets the end date on matching associated-agreement roles (UPDATE) or adds a new
 * associated-agreement role pointing at another agreement's commission component (ADD). If the DTO
 * cannot be read, RequestManagement decides from the request kind and date whether the request
 * predates conversion; such requests go to the legacy handler, and others rethrow the original
 * failure. Domain exceptions are rewrapped as LogicExecutionException through ExceptionUtils.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.NamingException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.agreement.AssociatedAgreementDetailsDTO;
import za.co.garvevan.dto.agreement.AssociatedAgreementsDetailsWrapperDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAssociatedAgreementsWrapperDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.interfaces.agreements.UserActionType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.srs.util.DateUtil;

public class MaintainAssociatedAgreementsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

	/**
	 * Precondition: the request's target actual is an AgreementDO, and every commission kind named
	 * by an actionable entry has at least one component on that agreement, because only element
	 * [0] is used.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws LogicExecutionException {

		// The same context is used for the DTO lookup and passed to the legacy handler, so both
		// paths read the same request attributes.
		LogicContext logicContext = (LogicContext) getLogicContext();
		AssociatedAgreementsDetailsWrapperDTO associatedAgreementsDetailsWrapperDTO = null;
		try {
			associatedAgreementsDetailsWrapperDTO = getAssociatedAgreementsWrapperDTOFromRequest(
					request, logicContext);
		} catch (LogicExecutionException ex) {
			try {
				// isRequestConverted receives the request kind type and the request date, and the
				// result is negated, so true here means the request is in the old format.
				boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType
				                                .getRequestKindTypeForKind(request.getKind()), request.getRequestDate() );
				
				if (oldRequest) {
					// The legacy handler does all the work and the method returns at once, so none
					// of the DTO-based steps below run for old requests.
					new MaintainAssociatedAgreementsBehaviourLogicOLD().execute(
							appContext, request, logicContext);
					return;
				}
			} catch (NamingException e) {
				// A lookup failure for the RequestManagement bean is reported with codes 0 and 0
				// and the naming exception as its cause.
				throw new LogicExecutionException(
						"An error occured when trying to get RequestManagement bean, please call support",
						0, 0, e);
			}
			// A converted request whose DTO still cannot be read fails with the original exception
			// rather than a new one.
			throw ex;
		}

		// A wrapper that is found but carries no payload is treated as an error, not as "nothing
		// to do".
		if (associatedAgreementsDetailsWrapperDTO == null) { // neither gui or
			// old
			throw new LogicExecutionException(
					"Could not get the associated agreement details to store for the behaviour logic",
					0, 0);
		} else {
			List<AssociatedAgreementDetailsDTO> assAgmtList = associatedAgreementsDetailsWrapperDTO
					.getAssociatedAgmtList();
			try {

				// get the agreement for which the request is being executed
				AgreementDO agreementDO = (AgreementDO) request.getTargetActual();

				// Entries are applied in list order, so if a later entry throws, the roles changed
				// by earlier entries have already been modified.
				for (AssociatedAgreementDetailsDTO associatedAgreementDetailsDTO : assAgmtList) {

					// Entries without a user action are skipped before getCommissionKind() is
					// read, so unchanged rows need no commission kind.
					if (associatedAgreementDetailsDTO.getUserActionType() == null) {
						continue;
					}

					int commKind = associatedAgreementDetailsDTO
							.getCommissionKind().getId();

					Date startDate = associatedAgreementDetailsDTO.getStartDate();
					Date endDate = associatedAgreementDetailsDTO.getEndDate();
					long agNum = associatedAgreementDetailsDTO
							.getAssociatedAgreement();
					Percentage percentage = associatedAgreementDetailsDTO
							.getAssociatedPercentage();
					UserActionType userActionType = associatedAgreementDetailsDTO
							.getUserActionType();

					// An UPDATE only changes end dates: the start date and the agreement number
					// from the entry identify the role, and they are never rewritten.
					if (userActionType == UserActionType.UPDATE) {

						OnlyActualDO[] commisionComponentDO = agreementDO
								.getComponentsOfKind(commKind);

						AgreementRoleDO[] agreementRoles = commisionComponentDO[0]
								.getRolesOfKind(RoleKindEnumeration._ASSOCIATEDAGREEMENT);

						// With a null end date an UPDATE changes nothing.
						if (endDate != null) {
							for (AgreementRoleDO agreementRoleDO : agreementRoles) {
								// The flag is reset for each role, so
								// updateDetailsForAgreementRole runs only for roles changed in
								// this pass of the loop.
								boolean updFlg = false;
								long assAgreeNo = getAssociatedAgreementNo((AgreementObjectReference) agreementRoleDO
										.getRolePlayerRef());
								// A role matches when compareDates returns 0 and the resolved
								// agreement number equals agNum. For example, agNum 5001 matches a
								// role that resolves to 5001 with the same start date; a role
								// whose lookup fails resolves to 0 and does not match.
								if ((DateUtil.compareDates(startDate,
										agreementRoleDO.getStartDate()) == 0)
										&& agNum == assAgreeNo) {
									agreementRoleDO.setEndDate(new java.sql.Date(
											endDate.getTime()));
									agreementRoleDO.setDirty(true);
									updFlg = true;
								}

								// The extra update step runs only on the AgreementRoleDOImpl
								// implementation; other role types get only the end date and the
								// dirty flag.
								if (updFlg
										&& agreementRoleDO instanceof AgreementRoleDOImpl) {
									((AgreementRoleDOImpl) agreementRoleDO)
											.updateDetailsForAgreementRole();
								}
							}
						}

					} else if (userActionType == UserActionType.ADD) {

						// Only the object oid is set, from the entry's agreement number, so the
						// lookup depends on that oid alone.
						AgreementObjectReference agreementObjectReference = new AgreementObjectReference();
						agreementObjectReference.setObjectOid(agNum);

						AgreementDO associatedAgreement = AgreementUtil
								.getAgreementDOByObjectReference(agreementObjectReference);

						// The role player is the first component of the same commission kind on
						// the associated agreement, not the agreement itself.
						OnlyActualDO associatedComponent = associatedAgreement
								.getComponentsOfKind(commKind)[0];

						OnlyActualDO[] commisionComponentDO = agreementDO
								.getComponentsOfKind(commKind);

						// The new role hangs off this agreement's first component of the
						// commission kind.
						AgreementRoleDO newAgmtRoleDO = commisionComponentDO[0]
								.addNewRoleOfKind(
										RoleKindEnumeration._ASSOCIATEDAGREEMENT,
										(AgreementObjectReference) associatedComponent
												.getAgreementObjectReference());

						// ADD requires a start date, because getTime() is called on it
						// unconditionally.
						newAgmtRoleDO.setStartDate(new java.sql.Date(startDate
								.getTime()));
						
						// Without an end date the new role stays open-ended.
						if (endDate != null)
							newAgmtRoleDO.setEndDate(new java.sql.Date(endDate
								.getTime()));

						// The entry's percentage becomes the role's distribution factor property.
						// It must be non-null, because the debug line below calls getValue() on
						// it.
						newAgmtRoleDO
								.setValueOfPropertyOfKind(
										PropertyKindEnumeration._ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR,
										percentage);

						System.out
								.println("[ DEBUG ] ASSOCIATED AGREEMENT ROLE - Add for commission kind:"
										+ commKind
										+ " from component: "
										+ commisionComponentDO[0]
												.getAgreementObjectReference()
												.getObjectOid()
										+ " (Intermediary: "
										+ agreementDO
												.getAgreementObjectReference()
												.getObjectOid()
										+ ") to component: "
										+ associatedComponent
												.getAgreementObjectReference()
												.getObjectOid()
										+ " (Intermediary:" + agNum
										+ ") with distribution factor: "
										+ percentage.getValue());
					}
				}

			} catch (CardinalityViolationException e) {
				// Each domain exception is wrapped as a LogicExecutionException, keeping the original
				// message.
				throw (LogicExecutionException) ExceptionUtils.getInstance()
						.add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			} catch (BuildingBlockCreateException e) {
				throw (LogicExecutionException) ExceptionUtils.getInstance()
						.add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			} catch (OnlyActualNotFoundException e) {
				throw (LogicExecutionException) ExceptionUtils.getInstance()
						.add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			} catch (KindNotFoundException e) {
				throw (LogicExecutionException) ExceptionUtils.getInstance()
						.add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			} catch (ConformanceTypeViolationException e) {
				throw (LogicExecutionException) ExceptionUtils.getInstance()
						.add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			}

		}
	}

	/**
	 * Resolves a role player reference to that agreement's composite id. A null reference or a
	 * FinderException yields 0, which UPDATE matching treats as "no agreement".
	 */
	private long getAssociatedAgreementNo(AgreementObjectReference objRef) {
		long asAgreeNo = 0;
		if (objRef == null)
			return asAgreeNo;
		try {
			// Looks the agreement up through the local home obtained from AgreementHomeFactory.
			AgreementDO agDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(objRef);
			asAgreeNo = agDO.getCompositeId();
			System.out.println("The Associated Agreement No is"+asAgreeNo);
			agDO= null;
		} catch (final FinderException e1) {
			// The failure is printed and swallowed, so an unresolvable role is not matched and is
			// left unchanged.
			asAgreeNo = 0 ;
			e1.printStackTrace();
		}
		
		return asAgreeNo;
	}

	/**
	 * Unwraps the MaintainAssociatedAgreementsWrapperDTO from the GUI request object and casts its
	 * request DTO. A LogicExecutionException from getGuiRequestObject is what makes execute try
	 * the legacy fallback.
	 */
	private AssociatedAgreementsDetailsWrapperDTO getAssociatedAgreementsWrapperDTOFromRequest(
			RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		AssociatedAgreementsDetailsWrapperDTO ret = null;
		MaintainAssociatedAgreementsWrapperDTO maintainAssociatedAgreementsWrapperDTO = getGuiRequestObject(
				logicContext, MaintainAssociatedAgreementsWrapperDTO.class);
		ret = (AssociatedAgreementsDetailsWrapperDTO) maintainAssociatedAgreementsWrapperDTO
				.getRequestDTO();
		return ret;
	}
}
