/*
 * Handles a maintain distribution details request. It reads the new distribution template from the
 * GUI request object and writes the template's id and effective date as the TEMPLATE property on
 * the target agreement, then stamps the request's executed date. When the GUI object cannot be
 * read, the helper checks whether the request predates conversion of its kind. If it does, the
 * failure is replaced with a message telling the user to raise a new request.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import javax.naming.NamingException;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainDistributionTemplateDTO;
import za.co.garvevan.dto.agreement.properties.DistributionTemplateDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.srs.util.DateUtil;

/**
 * Service maintain distribution details requests.
 */
public class MaintainDistributionDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic
{
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
		throws LogicExecutionException
	{
		System.out.println("MaintainDistributionDetailsBehaviourLogic - execute = " + request);
		try
		{
			// get new template values from request dto
			LogicContext logicContext = (LogicContext)getLogicContext();
			// The template must carry an effective-from date, because getTime is called on it
			// below.
			DistributionTemplateDTO template = getDistributionTemplateDTOFromRequest(request, logicContext);
			Date effFromDate = template.getEffectiveFrom();
			Integer templateId = template.getId();

			// update Property on Agreement
			AgreementDO agreementDO = null;
			// The target must be an agreement because the property is set through AgreementDO; any
			// other actual ends the request.
			if ( !(OnlyActualUtil.getTargetActual(request) instanceof AgreementDO) )
			{
				throw new LogicExecutionException("Target Actual not an instance of Agreement",
						0,
						ExceptionUtils.ERROR);
			}
			agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(request);

			// The util Date is converted to java.sql.Date for the property value, with the
			// template id passed last and null as the third argument.
			agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.TEMPLATE.getValue(),
				new java.sql.Date(effFromDate.getTime()), null, templateId);

			// get current date onto logical date
			request.setExecutedDate( DateUtil.getCurrentTimeSql() );
		}
		catch(LogicExecutionException e)
		{
			// Rethrown as is, so the not-an-agreement error and the helper's errors keep their
			// message and cause instead of being wrapped again.
			throw e;
		}
		catch(KindNotFoundException e)
		{
			throw new LogicExecutionException(e.getMessage(),
				0,
				ExceptionUtils.ERROR);
		}
		catch(ConformanceTypeViolationException e)
		{
			throw new LogicExecutionException(e.getMessage(),
				0,
				ExceptionUtils.ERROR);
		}
	}

	private DistributionTemplateDTO getDistributionTemplateDTOFromRequest(RequestDO request, LogicContext logicContext)
		throws LogicExecutionException
	{
		DistributionTemplateDTO ret = null;
		try
		{
			// A failure to read the GUI request object arrives as a LogicExecutionException and is
			// handled below.
			MaintainDistributionTemplateDTO maintainDistributionTemplateDTO = getGuiRequestObject(logicContext, MaintainDistributionTemplateDTO.class);
			ret = (DistributionTemplateDTO)maintainDistributionTemplateDTO.getRequestDTO();
			return ret;
		}
		catch(LogicExecutionException ex)
		{
			boolean oldRequest = false;
			try
			{
				// A request counts as old when its kind had not yet been converted as of its
				// request date.
				oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
				if( oldRequest )
				{
					// The NamingException handler below does not catch this throw, so it leaves
					// the method with the original failure attached as its cause.
					throw new LogicExecutionException("Old maintain distribution template requests are no longer supported in SRS, please raise a new maintain distribution details request", 0, 0, ex);
				}
			}
			catch (NamingException e)
			{
				throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
			}
			// For a request whose kind was already converted, the original failure is rethrown
			// unchanged.
			throw ex;
		}
	}
}
