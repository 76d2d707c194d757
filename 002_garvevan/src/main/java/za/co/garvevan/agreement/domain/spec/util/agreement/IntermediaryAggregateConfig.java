/*
 * Gathers once, at construction, the data an incentive request needs and keeps it in final fields
 * for getters to return: the request's target agreement, base fees, applicable products, measures
 * and an optional reporting SA id. The target is read first because its kind decides whether base
 * fees are loaded. No field changes after the constructor.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.BaseFeeViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.MeasureViewTable;

public class IntermediaryAggregateConfig
{
	private final ApplicationContext appContext;
	private final RequestDO incentiveRequest;
	private final AgreementDO incentiveComponent;
	private final BaseFeeViewTable baseFees;
	private final ApplicableProductViewTable applicableProducts;
	private final MeasureViewTable measures;
	private final Long ReportingSAId;
	
	public IntermediaryAggregateConfig(ApplicationContext appContext,
																			RequestDO incentiveRequest)
	{
		this.appContext = appContext;
		this.incentiveRequest = incentiveRequest;
		// The target actual is cast to AgreementDO, so a request whose target is some other actual
		// type fails here with a ClassCastException.
		this.incentiveComponent = (AgreementDO)RequestUtil.getTargetActual(incentiveRequest);

		// Base fees are loaded only when the component's kind equals FRANCHISE_MANAGEMENT_FEE; for
		// every other kind getBaseFees returns null.
		if(incentiveComponent.getKind() == ProductKind.FRANCHISE_MANAGEMENT_FEE)
		{
			baseFees = IncentiveAgreementRatingUtil.getBaseFee(appContext, incentiveRequest);
		}
		else
		{
			baseFees = null;
		}

		applicableProducts = IncentiveAgreementRatingUtil.getApplicableProduct(appContext, incentiveRequest);
		
		measures = IncentiveAgreementRatingUtil.getMeasure(appContext, incentiveRequest);
		
		// The availability check comes first so the long value is read only when the property
		// exists; without it ReportingSAId is null rather than a number.
		if(PropertyUtil.isPropertyOfKindAvailable(appContext, incentiveRequest, PropertyKind.REPORTING_SA_ID))
		{
			ReportingSAId = PropertyUtil.getLongValuePropertyOfKind(appContext,
								incentiveRequest, PropertyKind.REPORTING_SA_ID);
		}
		else
		{
			ReportingSAId = null;
		}
	}
	
	public ApplicationContext getAppContext()
	{
		return appContext;
	}

	public ApplicableProductViewTable getApplicableProducts()
	{
		return applicableProducts;
	}

	public BaseFeeViewTable getBaseFees()
	{
		return baseFees;
	}

	public AgreementDO getIncentiveComponent()
	{
		return incentiveComponent;
	}

	public RequestDO getIncentiveRequest()
	{
		return incentiveRequest;
	}

	public MeasureViewTable getMeasures()
	{
		return measures;
	}

	public Long getReportingSAId()
	{
		return ReportingSAId;
	}
  
}
