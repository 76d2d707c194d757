/*
 * Calculates the recruitment overrider incentive for a request. It first runs the
 * incentive-paid-to-date calculation, passing this incentive's money provision element type
 * through a logic context. It then aggregates over agreements reached through managed-by and
 * recruited-by roles that fall within the calculation date range, using a recruitment overrider
 * visitor. Finally the overrider calculation runs and the request's AMOUNT is recorded, with one
 * type used for element, account entry and payment.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.agreement.logic.aggregation.AgreementReverseRoleModel;
import za.co.garvevan.agreement.logic.aggregation.AgreementRoleFilter;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.RecruitmentOverriderRoleModel;
import za.co.garvevan.agreement.logic.aggregation.RecruitmentOverriderVisitor;
import za.co.garvevan.agreement.logic.aggregation.TemporalAgreementRoleFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateRecruitmentOverriderBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
	@Override
	protected void execute( ApplicationContext appContext,
							RequestDO incentiveRequest )
		throws LogicExecutionException, SystemException
	{
		long mPEType = SRSType.RECRUITMENTOVERRIDERINCENTIVE;
		
		LogicContext logicContext = new LogicContext() ;
		ArrayList mpeTypes = new ArrayList();
		mpeTypes.add(new Long(mPEType));
		// The paid-to-date calculation receives its type list through this named attribute rather
		// than through an argument; the list holds one boxed Long for this incentive.
		logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);
		
		// Call the CalculateIncentivePaidToDate rules.
		OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext,  
					CalculationKind.INCENTIVE_PAID_TO_DATE,  null, logicContext);

		
		// Both role kinds are traversed, so agreements linked either by management or by
		// recruitment take part in the aggregate.
		int [] roleKinds = new int [] { RoleKind.IS_MANAGED_BY, RoleKind.WAS_RECRUITED_BY };

		IntermediaryAgreementVisitor visitor = new RecruitmentOverriderVisitor(appContext, incentiveRequest);

        // The range is derived from the request's target actual, which is cast to AgreementDO, so
        // the target must be an agreement. The temporal filter then limits the roles to this
        // range.
        DateRange calculationDateRange = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest, (AgreementDO)RequestUtil.getTargetActual(incentiveRequest), null);
		AgreementRoleFilter roleFilter = new TemporalAgreementRoleFilter(calculationDateRange);

		AgreementReverseRoleModel model = new RecruitmentOverriderRoleModel( roleKinds,
																			 roleFilter,
																			 CalculateManagerAggregateUtil.ROLE_PLAYER_FILTER);
		// Walks the reverse role model with the visitor for this request; this step sits between
		// the paid-to-date calculation and the overrider calculation.
		CalculateManagerAggregateUtil.calculate(appContext, incentiveRequest, visitor, model);

		OnlyActualUtil.performCalculationOfKind
			( incentiveRequest,
			  appContext,
			  CalculationKind.RECRUITEMENT_OVERRIDER,
			  null );

        // AMOUNT is read only after the overrider calculation and is recorded with mPEType in all
        // three type positions.
        CalculateIncentivesUtil.recordResults
            ( appContext,
              incentiveRequest,
              PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, PropertyKind.AMOUNT),
              mPEType, mPEType, mPEType );
	}

}
