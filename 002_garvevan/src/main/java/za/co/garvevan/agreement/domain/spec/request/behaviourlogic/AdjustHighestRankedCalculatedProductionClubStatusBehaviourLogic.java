/*
 * Copies the production club status id from the request onto the target agreement as its
 * calculated production club status, effective from the request's requested date. The current
 * calculated value at that date is read first. When it already equals the new id nothing is
 * written; otherwise the value is set with a null end date. Failures reading or writing the
 * agreement property are logged and rethrown as SystemException. The two-argument execute
 * delegates with a null logic context, which the three-argument form does not read.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;

public class AdjustHighestRankedCalculatedProductionClubStatusBehaviourLogic extends BasicBehaviourLogic
{
	private static final Logger logger = Logger.getLogger(AdjustHighestRankedCalculatedProductionClubStatusBehaviourLogic.class);

	public AdjustHighestRankedCalculatedProductionClubStatusBehaviourLogic()
	{
		
	}

	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
	{
		// The request's target actual is cast straight to an agreement, so a target of any other
		// type fails with ClassCastException.
		AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);

		Integer newProdClubStatusID = PropertyUtil.getIntegerPropertyOfKind(appContext, request,
				PropertyKindEnumeration.PRODUCTIONCLUBSTATUSID.getValue());

		TemporalPropertyValue val;
		try
		{
			val = agreementDO.getTemporalPropertyValueOfKind(appContext,
					PropertyKindEnumeration.CALCULATEDPRODUCTIONCLUBSTATUS.getValue(), request.getRequestedDate()); 
		}
		catch (Exception e1)
		{
			String error = "Error occured trying to get property of kind CALCULATEDPRODUCTIONCLUBSTATUS from agreement "
				+agreementDO.getObjectOid();
			logger.error(error);
			throw new SystemException(error, 0, 0);
			
		}

		// Example: a stored value of 5 and a new id of 5 only logs. A stored 5 with a new id of 7,
		// or no stored value at the date, writes the new id.
		if (val != null && val.getValue()!=null && ((Integer) val.getValue()).intValue()==newProdClubStatusID.intValue())
		{
			logger.info("No changes to current production club status on agreement "
					+ agreementDO.getObjectOid());
		}
		else
		{
			logger.info("Setting new calc prod status on agreement "
					+ agreementDO.getObjectOid() + " to id " + newProdClubStatusID);

			try
			{
				// Casting null to java.sql.Date picks the setter overload that takes that type for
				// the end date.
				agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.CALCULATEDPRODUCTIONCLUBSTATUS.getValue(),
						request.getRequestedDate(), (Date) null, newProdClubStatusID);
			}
			catch (Exception e)
			{
				String error = "An error occured in Setting the CALCULATEDPRODUCTIONCLUBSTATUS property msg: "+e.getMessage();
				logger.error(error, e);

				throw new SystemException(error, 0, 0, e);
			}

		}
	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
	{
		this.execute(appContext,request,null);
	}

}
