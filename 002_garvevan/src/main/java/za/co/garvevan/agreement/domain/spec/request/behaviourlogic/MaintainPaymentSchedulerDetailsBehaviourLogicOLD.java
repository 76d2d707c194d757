/*
 * Copies the payment scheduler values held by string keys in the request's RequestValuesVO into a
 * new PaymentSchedulerDTO, then hands that DTO with the request to
 * MaintainPaymentSchedulerDetailsBehaviourLogic. All of the work after the copy is left to that
 * behaviour.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.PaymentSchedulerDTO;
import za.co.garvevan.dto.agreement.properties.DaysOfTheWeekDTO;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;
import za.co.garvevan.interfaces.agreements.UserActionType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * Maintains the payment scheduler details for requests that have not been converted: the details
 * are taken from the RequestValuesVO in the LogicContext and applied as a converted request applies
 * its PaymentSchedulerDTO.
 */
public class MaintainPaymentSchedulerDetailsBehaviourLogicOLD extends BasicAgreementMgmtBehaviour
{

	@Override
	@SuppressWarnings("unchecked")
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
	{
		LogicContext logicContext = (LogicContext) getLogicContext();
		// The RequestValuesVO must be present under this key, because the code below calls
		// getProperty on it with no null check.
		RequestValuesVO values = (RequestValuesVO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");

		PaymentSchedulerDTO details = new PaymentSchedulerDTO();
		// The action is held by name: ADD, UPDATE or DELETE.
		details.setActionTypeForCalScheduler(UserActionType.valueOf((String) values.getProperty("attributekey.paymentscheduler.action")));
		details.setComments((String) values.getProperty("attributekey.paymentscheduler.comments"));
		details.setEffDateCustom((Date) values.getProperty("attributekey.paymentscheduler.effectivedate"));
		// Boolean.TRUE.equals treats a missing or non-Boolean value as false instead of failing.
		details.setPayDaily(Boolean.TRUE.equals(values.getProperty("attributekey.paymentscheduler.paydaily")));
		details.setDoNotPay(Boolean.TRUE.equals(values.getProperty("attributekey.paymentscheduler.donotpay")));
		// Both dates and the requester are cast directly, so each value must be a java.util.Date
		// or a String, or null.
		details.setRequestedBy((String) values.getProperty("attributekey.paymentscheduler.requestedby"));
		details.setEffDateSuspend((Date) values.getProperty("attributekey.paymentscheduler.suspenddate"));
		// The weekly pay day arrives as an Integer id; when it is absent, setPayWeekly is never
		// called.
		Integer payDay = (Integer) values.getProperty("attributekey.paymentscheduler.payweekly");
		if (payDay != null) {
			DaysOfTheWeekDTO payWeekly = new DaysOfTheWeekDTO();
			// Only the id is set on the days-of-the-week DTO.
			payWeekly.setId(payDay.intValue());
			details.setPayWeekly(payWeekly);
		}
		// The pre-issue status is also optional, and when present it is passed on as an enum DTO
		// built from just its id.
		Integer preIssueStatus = (Integer) values.getProperty("attributekey.paymentscheduler.preissuestatus");
		if (preIssueStatus != null) {
			details.setPreIssueStatus(new DatabaseEnumDTO(preIssueStatus.intValue(), null));
		}
		// The unchecked cast assumes the stored list holds only dates.
		List<Date> paymentDates = (List<Date>) values.getProperty("attributekey.paymentscheduler.paymentdates");
		// A missing list becomes an empty one, so the receiving behaviour always gets a list
		// rather than null.
		details.setAllPaymentScheduleColl(paymentDates == null ? new ArrayList<Date>() : paymentDates);

		// A new instance of the behaviour for converted requests does the maintenance with the
		// same context and request.
		new MaintainPaymentSchedulerDetailsBehaviourLogic().executeBehaviour(appContext, request, details);
	}
}
