/*
 * Derives a manpower band letter from how many calendar years have passed since the party's tenure
 * or contracted start date, and writes it to the request's _MANPOWER property. The agreement comes
 * from the logic context, and its object reference oid finds the party. The party oid then finds
 * the start date through a party entity manager that is looked up once and cached in a field. When
 * no start date exists, or it lies in a later year, a message is printed and nothing is written.
 * Property errors are printed and swallowed, and every path returns null.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Calendar;
import java.util.Date;

import javax.naming.NamingException;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.party.IPartyEntityManager;

public class TimeRelatedManpowerValueCalculationLogic extends
		BasicCalculationLogic {

	/**
	 * Filled lazily by getPartyEntityManager and reused by later calls on the same instance.
	 */
	IPartyEntityManager partyEntityManager;

	/**
	 * execute the calculation
	 * 
	 * @param appContext
	 *            the application context
	 * @param requestDO
	 *            the current request
	 * @param logicContext
	 *            the logic context
	 * @return always null
	 * @throws LogicExecutionException
	 */

	public Object execute(ApplicationContext appContext,
			RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {

		try {
			AgreementDO agreement = (AgreementDO) ((OnlyActualDOSerialized) logicContext
					.getAttribute(LogicContextValue.AGREEMENT))
					.getOnlyActualDO();
			
			Date currentDate = Calendar.getInstance().getTime();

			partyEntityManager = getPartyEntityManager();
			long oid = partyEntityManager.findPartyUsingAgreementNo(agreement.getAgreementObjectReference().getObjectOid()).getOid();
			
			// A null result means neither a tenure start nor a contracted date exists, as the
			// message below states, and the property is then left unset.
			java.sql.Date tenureOrContractedStartDate = partyEntityManager.getTenureOrContractedDateUsingRoleplayerAnchor(oid);
			if(tenureOrContractedStartDate==null){
				System.out.println("LIMRA Tenure(Manpower) not calculated for agreement id - "+agreement.getObjectOid()+" and Party oid - "+oid+" Reason - Neither Tenure Start date nor Contracted date can be found.");
				return null;				
			}
			
			// Only the calendar years are compared: a start in December of one year against a
			// current date in January of the next gives 1.
			int diffYears = differenceInYears(currentDate, tenureOrContractedStartDate);
			if(diffYears<0){
				System.out.println("LIMRA Tenure value cannot be calculated when the difference in years is less than 0. Calculation failed for agreement id - "+agreement.getObjectOid()+" and Party oid - "+oid+" Reason - Tenure Start Date / Contracted Date is greater than the current date.");
				return null;				
			}
			
			// Map the years of tenure to a manpower band
			String manpowerVal = null;
			// Bands: 0 years gives A, 1 gives B, 2 gives C, 3 gives D, and 4 or more gives E.
			switch (diffYears) {
			case 0:
				manpowerVal = "A";
				break;
			case 1:
				manpowerVal = "B";
				break;
			case 2:
				manpowerVal = "C";
				break;
			case 3:
				manpowerVal = "D";
				break;
			default:
				manpowerVal = "E";
			}

			requestDO.setValueOfPropertyOfKind(
					PropertyKindEnumeration._MANPOWER, manpowerVal);

		} catch (KindNotFoundException e) {
			// Failures setting the property are printed rather than rethrown, so the caller still
			// receives a normal null return.
			e.printStackTrace();
		} catch (ConformanceTypeViolationException e) {
			e.printStackTrace();
		}
		
		return null;

	}
	
	/**
	 * Subtracts only the YEAR fields of the two dates, ignoring month and day, so the result is
	 * negative when secondDate falls in a later year.
	 */
	private int differenceInYears(Date firstDate, Date secondDate) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(firstDate);
		System.out.println("LIMRA Tenure(Manpower) calculation - First Date - "+firstDate);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(secondDate);
		System.out.println("LIMRA Tenure(Manpower) calculation - Second Date - "+secondDate);
		int yearDiff = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
		System.out.println("LIMRA Tenure(Manpower) calculation value - "+yearDiff);
		return yearDiff;
	}

	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual)
			throws LogicExecutionException {
		return null;
	}

	/**
	 * Casts the structured actual to RequestDO, so any other subtype throws ClassCastException.
	 */
	public Object execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}

	/**
	 * Looks up the service only while the field is null. If the lookup throws NamingException, the
	 * stack trace is printed and the field is returned as it stands, which is null if no earlier
	 * lookup succeeded.
	 */
	private IPartyEntityManager getPartyEntityManager() {
		try {
			if (partyEntityManager == null) {
				partyEntityManager = (IPartyEntityManager) ServiceLocator
						.lookupService(IPartyEntityManager.class);
			}
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return partyEntityManager;
	}

}
