package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.text.SimpleDateFormat;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;

/**
 * Stateless logic that calculates Service Rendered month count up to Period End Date for Intermediary Commission
 * Agreement.
 * <ol>
 * <li>The count starts at one and is incremented for every calculation date on or after the agreement start date and
 * before the calculation period end date</li>
 * </ol>
 *
 * @see RequestDO
 */
public class ServiceRenderedCalculationLogic extends RequestCalculationLogic {
	/**
	 * SimpleDateFormat is not thread-safe, and this static instance is shared across all
	 * executions. It is used only for log output.
	 */
	static private SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");

	/**
	 * The entry point called by logic bus with the appropriate execution context var.
	 * 
	 * @param appContext
	 *            the current application context
	 * @param context
	 *            execution or state context for this stateless logic
	 */
	@Override
	protected Object doExecute(ApplicationContext appContext, RequestDO context) throws LogicExecutionException {
		// The count starts at one for the starting month, so an agreement with no qualifying
		// calculation dates still reports one month.
		System.out.println("Calculating service rendered");
		Date end = PropertyUtil.getDatePropertyOfKind(appContext, context, PropertyKind.CALCULATION_PERIOD_END_DATE);

		AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(context);

		Date start = agreement.getStartDate();

		System.out.println("StartDate: " + format.format(start) + " EndDate: " + format.format(end));

		// Calculation dates are looked up from the agreement start date. The value in column 5 of
		// each row is read as the rating date.
		CalculationDateViewTable dates = RatingUtil.getCalculationDateViewTable(appContext, start, new Long(6));

		int monthCounter = 1;

		for (int i = 0; i < dates.getRowCount(); i++) {

			System.out.print("Rating Date found: " + dates.getValue(5, i));
			Date date = (Date) dates.getValue(5, i);

			// Start is inclusive and end is exclusive: a calculation date equal to the period end
			// date is not counted.
			if (date.getTime() >= start.getTime() && date.getTime() < end.getTime()) {
				monthCounter++;
				System.out.println(" -> ");
			} else {
				System.out.println(" -X ");
			}
		}

		System.out.println("MonthCounter = " + monthCounter);
		// set the value of MONTHS_SERVICE_RENDERED property in the calcRequest
		PropertyUtil.setIntegerPropertyOfKind(context, PropertyKind.MONTHS_SERVICE_RENDERED, monthCounter);
		System.out.println("service rendered = " + monthCounter + " months");
		// The same count is both stored on the request and returned.
		return new Integer(monthCounter);
	}
}
