/*
 * Computes commission, advisory-fee and production-credit (PCR) amounts for a policy-information
 * request and raises a DPE request for each rate that applies. execute reads its inputs from the
 * target request, maps the request's product to a rating product and, for PCR calculations,
 * resolves the fund code and its category. It then loads rates for that product, the info kind and
 * the agreement's segment through getCommissionForPolicyInfoRateForINN8. Rates are sorted so
 * agreement-factor rates come first, then each rate is matched on commission kind, transaction
 * type, commission type code and fund category. The rate, base rate, kind and description of each
 * applied rate, the last amount and a code are written back onto the request.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.dto.dpenum.INN8TransactionType;
import za.co.garvevan.dto.rating.SegmentDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.ComponentKindType;
import za.co.garvevan.interfaces.agreements.PolicyInfoKindType;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.FundCodes;
import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Extends the non-INN8 premium logic and relies on inherited helpers (getTargetActual,
 * getAQCSegment, getProductCode, getFundCode, getRateFromPremiumFrequency,
 * getComponentKindForProduct, raiseDPERequest) for lookups and for raising the DPE requests.
 */
public class CalculateCommissionForPolicyInfoINN8PremiumBehaviourLogic extends
  CalculateCommissionForPolicyInfoPremiumBehaviourLogic
{
  /**
   * Keyed on the runtime class, so an instance of a subclass logs under the subclass name.
   */
  private Logger logger = Logger
    .getLogger(this.getClass());

  private static CurrencyAmount ZERO_CURRENCY = CurrencyAmountUtil
    .create(BigDecimal.ZERO);
  /**
   * Used only when formatting rates into description strings, for example 0.0125 printed as
   * 0.01250; it never changes a computed amount.
   */
  private static int DEFAULT_ROUND_SCALE = 5;
  
  /**
   * Calculates commission values so it can raise the DPE-Comm. The product
   * version id of the rates used is stored on the request.<br>
   * 
   * @param appContext
   *          The application context holding the agreement.
   * @param request
   *          The actual on which logic must be executed.
   * @param logicContext
   *          A logic context containing the different logic categories and the
   *          name of the logic mapped.
   * 
   * @throws LogicExecutionException
   *           Due to an exception being thrown, or the logic not having enough
   *           information to execute. <br>
   * @throws SystemException
   *           When the target actual is not a PolicyInfo request or required
   *           data cannot be found.
   */
  @Override
  public void execute(ApplicationContext appContext, OnlyActualDO request,
    LogicContext logicContext) throws LogicExecutionException,
    SystemException
  {
    long start;
    // Start time for the total duration logged at the end of execute.
    start = System.nanoTime();
    
    // The incoming actual must be a RequestDO, or this cast throws; results are written to it
    // rather than to the target request.
    RequestDO requestDO = (RequestDO) request;
    
    // The target request supplies all calculation inputs, while requestDO receives the results.
    OnlyActualDO onlyDO = this.getTargetActual(requestDO);
    
    // The agreement must already be stored on the application context under the AGREEMENT key,
    // because its oid is logged straight away.
    AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) appContext
      .getCustomProperty(LogicContextValue.AGREEMENT)).getOnlyActualDO();
    
    logger.info("Calculating INN8 PCR/commission for PolicyInfo request: "
      + request.getObjectOid() + "  and agreement "
      + agreementDO.getObjectOid());
    
    // The null check is kept explicit, although instanceof alone would already reject null.
    if (onlyDO == null || !(onlyDO instanceof RequestDO))
    {
      // The builder returns a generic result, so it is cast through Object before being thrown as
      // the named exception type.
      throw (SystemException) (Object) ExceptionUtils
        .getInstance()
        .add(
          null,
          "Commission calculation requires a PolicyInfo Request as actual",
          0, ExceptionUtils.ERROR,
          SystemException.class);
    }
    
    RequestDO policyInfoRequestDO = (RequestDO) onlyDO;
    
    String policyReference = null;
    String lifeAssured = null;
    Date policyStartDate = null;
    
    CurrencyAmount policyInfoAmount = null;
    Date movementEffectiveDate = null;
    // Starts at 0 but is overwritten by the request's FUNDCODE property, which may be null; on the
    // PCR path it can be replaced again by the DFM model id.
    Integer fundCodeId = 0;
    Integer transCode = 0;
    BigDecimal conversionRate = null;
    INN8TransactionType transactionType = null;
    
    Integer productReference;
    Integer commissionTypeCode = 0;
    // Decides which validations run, whether fund-code lookup happens, and whether TRANSCODE or
    // COMMISSIONTYPECODE is written back at the end.
    boolean isINN8PcrCalculation = false;
    Integer dfmModelCodeId = null;
    boolean isDfmPcr = false;
    // get the policy ref from the policy info request
    long infoKindType;
    int premiumFrequency;
    int policyInfoProduct;
    Integer fundCodeCategory = null;
    // Stays null unless this is a PCR calculation, where it becomes true only for a positive fund
    // category.
    Boolean isCategoryPCR = null;
    try
    {
      
      // The info kind property must hold a Long, which is unboxed into a primitive here.
      infoKindType = (Long) (onlyDO).getPropertyOfKind(
        PropertyKind.INFO_KIND_TYPE).getValue();
      
      // Only the INN8 PCR premium info kind counts as a PCR calculation; any other kind takes the
      // commission-type-code path.
      isINN8PcrCalculation = (infoKindType == PolicyInfoKindType.PolicyInformationINN8PCRPremium
        .getType());
      
      policyReference = (String) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.POLICY_REFERENCE).getValue();
      lifeAssured = (String) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.LIFE_ASSURED_NAME).getValue();
      policyStartDate = (Date) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.POLICY_START_DATE).getValue();
      // Premium frequency and product reference are unboxed into ints, so these properties must be
      // present with non-null values.
      premiumFrequency = (Integer) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.PREMIUM_FREQUENCY).getValue();
      policyInfoProduct = (Integer) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.PRODUCT_REFERENCE).getValue();
      
      policyInfoAmount = (CurrencyAmount) policyInfoRequestDO
        .getPropertyOfKind(PropertyKind.AMOUNT).getValue();
      movementEffectiveDate = (Date) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.MOVEMENT_EFFECTIVE_DATE).getValue();
      
      fundCodeId = (Integer) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.FUNDCODE).getValue();
      
      commissionTypeCode = (Integer) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.COMMISSIONTYPECODE).getValue();
      
      dfmModelCodeId = (Integer) policyInfoRequestDO.getPropertyOfKind(
        PropertyKind.DFMMODEL).getValue();

      transCode = (Integer) policyInfoRequestDO.getPropertyOfKind(
          PropertyKind.TRANSCODE).getValue();
      // PCR calculations require both a trans code and a fund code; these checks run before the
      // fund-code lookup that depends on them.
      if (isINN8PcrCalculation && transCode == null)
      {
        throw (LogicExecutionException) (Object) ExceptionUtils
        .getInstance()
        .add(
          null,
          "INN8 PCR Premium Calculations require values for Trans Code",
          4, ExceptionUtils.ERROR,
          LogicExecutionException.class); 
      }
      if(isINN8PcrCalculation && fundCodeId == null)
      {
        throw (LogicExecutionException) (Object) ExceptionUtils
        .getInstance()
        .add(
          null,
          "INN8 PCR Premium Calculations require values for Fund Code",
          4, ExceptionUtils.ERROR,
          LogicExecutionException.class); 
      }

      // Non-PCR calculations instead require the commission type code that selects the OAF or IAF
      // rate.
      if (!isINN8PcrCalculation && commissionTypeCode == null)
      {
        throw (LogicExecutionException) (Object) ExceptionUtils
        .getInstance()
        .add(
          null,
          "INN8 PCR Premium Calculations require values for Commission Type Code",
          4, ExceptionUtils.ERROR,
          LogicExecutionException.class); 
      }
      
      // The transaction type derived here later filters API rates by trans code and excludes PCR
      // rates on disinvestments.
      transactionType = INN8TransactionType
          .getForType(transCode);
      
      conversionRate = (BigDecimal) policyInfoRequestDO.getPropertyOfKind(
          PropertyKind.CONVERSIONRATE).getValue();

      // A conversion rate is required for every request kind, not just PCR calculations.
      if (conversionRate == null)
      {
        throw (LogicExecutionException) (Object) ExceptionUtils
        .getInstance()
        .add(
          null,
          "INN8 PCR Premium Calculations require values for Conversion Rate",
          4, ExceptionUtils.ERROR,
          LogicExecutionException.class); 
      }
    }
    // Should never happen, indicates that data does not match expected spec
    catch (KindNotFoundException e)
    {
      // Any missing property kind becomes a SystemException without the original exception
      // attached as cause.
      throw (SystemException) (Object) ExceptionUtils
        .getInstance()
        .add(null,
          "Unable to retrieve a required property from the policyInfo request",
          0, ExceptionUtils.ERROR,
          SystemException.class);
    }
    
    // get the segment
    SegmentDTO segmentDto = this.getAQCSegment(agreementDO.getObjectOid());
    
    //Liberty product reference = Product code id
    //First establish the product code used to instantiate the policy info.
    ProductCodes policyInfoProductCode = getProductCode(policyInfoProduct);
    // Logs the mapped product id, or null when no mapping exists.
    logger.info("Searching for policy info product "+policyInfoProduct+"  found "+(policyInfoProductCode == null ? null : policyInfoProductCode.getLibertyProduct()));
    
    // A product code with no mapped product is treated like a missing one.
    if(policyInfoProductCode == null || policyInfoProductCode.getLibertyProduct() == null)
    {
      throw (SystemException) (Object) ExceptionUtils
        .getInstance()
        .add(null,
          "Unable to retrieve the mapped liberty product for a policy info request",
          0, ExceptionUtils.ERROR,
          SystemException.class);
    }
    
    // The mapped product id, not the request's own product code, drives the rate lookup and is
    // passed to each DPE.
    productReference = policyInfoProductCode.getLibertyProduct();
    
    String trCode = null;
    if(isINN8PcrCalculation)
    { 
      // A positive DFM model id replaces the fund code; for example, dfmModelCodeId 57 makes
      // fundCodeId 57 and switches PCR rates to the DFM branch below.
      if (dfmModelCodeId != null && dfmModelCodeId > 0)
      {
        fundCodeId = dfmModelCodeId;
        isDfmPcr = true;
      }
      
      //Then establish the fund code of the request
      FundCodes fundCode = getFundCode(fundCodeId);
      logger.info("Searching for policy info product "+fundCodeId+"  found "+(fundCode == null ? null : fundCode.getFundCode()));
      // Every PCR calculation needs a resolved fund code, because its category selects the
      // category and DFM rates.
      if(fundCode == null)
      {
        throw (SystemException) (Object) ExceptionUtils
          .getInstance()
          .add(null,
            "Unable to retrieve the mapped Fund Code for a policy info request",
            0, ExceptionUtils.ERROR,
            SystemException.class);
      }  
      
      fundCodeCategory = fundCode.getCategory();
      // A category of null or 0 gives false, which later skips every category and DFM PCR rate.
      isCategoryPCR = (Objects.nonNull(fundCodeCategory) && fundCodeCategory > 0);
    }
    
    // The segment DTO and its segment name id must be non-null, because both are dereferenced for
    // this log line and for the rate query.
    logger.info("Calc Comm : "
      + request.getObjectOid() + "  policyRef=" + policyReference
      + "  lifeAssured=" + lifeAssured + "  policyStartDate="
      + policyStartDate + "  premiumFrequency=" + premiumFrequency
      + "  Transaction Type=" + transactionType+ "  productReference="+productReference+ "   fundCodeReference="+fundCodeId + "   policyInfoAmount="+policyInfoAmount + "   fundCodeCategory="+fundCodeCategory + "   isCategoryPCR="+isCategoryPCR + "   commissionTypeCode="+commissionTypeCode + "   dfmModel="+dfmModelCodeId + "   isDfmPcr="+isDfmPcr+ "   segment="+segmentDto.getSegmentNameId().getSegmentName());
    
    try
    {
      
      long startRates;
      startRates = System.nanoTime();
        
      
      List<CommissionForPolicyInfoRateFLO> commissionRateList = new ArrayList<CommissionForPolicyInfoRateFLO>();
        // Rates are fetched by mapped product, info kind narrowed to int, and segment name.
        commissionRateList = this
          .getCommissionForPolicyInfoRateForINN8(productReference,
            (int) infoKindType, segmentDto.getSegmentNameId().getSegmentName());  

      long elapsedTimeRates = System.nanoTime() - startRates;
      // Integer division by one billion truncates to whole seconds, so a 0.8 second lookup logs 0.
      logger.info("Time to get COMMISSIONFORPOLICYINFORATE (sec): "+(elapsedTimeRates/1000000000));
      
      if (logger.isDebugEnabled())
      {
        logger.debug("INN8 PolicyInfo Comm, found "
          + commissionRateList.size()
          + "  rates for the variables " + "  productReference ="
          + productReference
          + " premiumType=" + infoKindType);
      }
      
      // An empty result, including the DataNotFoundException case turned into an empty list, stops
      // the calculation with a LogicExecutionException that names the premium type and product
      // code.
      if (commissionRateList.isEmpty())
      {
        throw (LogicExecutionException) (Object) ExceptionUtils
          .getInstance()
          .add(
            null,
            "No rates defined for the given INN8 PCR PolicyInfo variables, premiumType="
              + infoKindType
              + ", policyInfoProductCode=" + policyInfoProduct,
            5,
            ExceptionUtils.ERROR,
            LogicExecutionException.class);
      }
      
      // Copies the rates into a new ArrayList, so the sort below reorders a local list instead of
      // the one returned by the entity manager.
      commissionRateList = new ArrayList<CommissionForPolicyInfoRateFLO>(
        commissionRateList.isEmpty() ? Collections.EMPTY_LIST
          : commissionRateList);
        
      if (!commissionRateList.isEmpty())
      {
        // Get the aqp version id from the namesake property of the
        // first commission rate
        
        // safe to use the first commission rate as all the rates are
        // for the same version.
        long applicableProductVersionId = commissionRateList
          .get(0)
          .getVersionId();
        // The version id of the first rate is recorded as the product version used for the whole
        // calculation.
        requestDO.setValueOfPropertyOfKind(
          PropertyKind.APPLICABLE_PRODUCTS_VERSIONID_USED,
          applicableProductVersionId);
      }
      
      // Agreement factor rates are moved ahead so every category factor rate finds them set.
      Collections.sort(commissionRateList, new Comparator<CommissionForPolicyInfoRateFLO>()
      {
        @Override
        public int compare(CommissionForPolicyInfoRateFLO a, CommissionForPolicyInfoRateFLO b)
        {
          // Arguments are swapped so that agreement-factor rates sort first: if a is one and b is
          // not, compare(false, true) returns -1 and a goes ahead; the sort is stable, so other
          // rates keep their order.
          return Boolean.compare(isAgreementFactorRate(b), isAgreementFactorRate(a));
        }
      });
      
      // Calculate commissions for all relevant rates
      List<BigDecimal> rateUsedList = new ArrayList<BigDecimal>();
      // These four lists grow together, one entry per applied rate, so index i in each describes
      // the same rate.
      List<BigDecimal> baseRateUsedList = new ArrayList<BigDecimal>();
      List<Integer> commKindList = new ArrayList<Integer>();
      List<String> descriptionList = new ArrayList<String>();
      
      // The premium rate derived from the frequency multiplies the base rate in every branch
      // except the DFM one.
      PremiumRateDTO premiumRate = this
        .getRateFromPremiumFrequency(premiumFrequency);
      // amount is overwritten by each applied rate, so after the loop it holds only the last
      // rate's amount, which is what gets written back to the request.
      CurrencyAmount amount = null;
      // Both factors live outside the loop, so a category rate can combine with an agreement
      // factor set by an earlier iteration.
      BigDecimal agreementFactor = null;
      BigDecimal categoryFactor = null;
      for (CommissionForPolicyInfoRateFLO commissionFlo : commissionRateList)
      {
        // By default the rate used is the base rate itself, which the DFM branch keeps unchanged.
        BigDecimal baseRate = commissionFlo.getAqcRate();
        BigDecimal rateUsed = baseRate;
        String description = "Only rate used";
        
        // Annualised premium income rates apply only when their trans code equals the request's
        // transaction type.
        if (commissionFlo.getCommKind() == ProductKindType.ANNUALISEDPREMIUMINCOME
          .getKind())
        {
          //Only calculate API for the transaction type of the request
          if(transactionType.getType() != commissionFlo.getTransCode())
          {
            continue;
          }
          // For example, premium rate 12 and base rate 1 give rateUsed 12, and an amount of 1000
          // then gives an API of 12000.
          rateUsed = premiumRate.rate.multiply(baseRate);
          
          if(transactionType == INN8TransactionType.ACQUISION_OF_ASSET)
              description = "API equal to Investment Amount";
          else
              description = "API equal to Negative of Investment Amount";
         
          // The premium-rate multiplier is added to the description only when premiumFrequency is
          // below 4.
          if (premiumFrequency < 4) {
                  description = description + " * " + premiumRate.rate;
          }
                  amount = CurrencyAmountUtil.create(policyInfoAmount.getValue()
              .multiply(rateUsed));
            
        }
      
        else if (commissionFlo.getCommKind() == ProductKindType.PRODUCTIONCREDITS.getKind() && Objects.isNull(commissionFlo.getFundCodeCategory()))
        {
          //Platform PCR not paid out from Disinvestments
          if(transactionType == INN8TransactionType.DISINVESTMENT_OF_ASSET)
          {
            continue;
          }
          
          // Platform PCR rates carry no fund category and apply to any fund, but are skipped for
          // disinvestments.
          rateUsed = premiumRate.rate.multiply(baseRate);
          description = "Platform PCR is equal to Investment Amount * base rate ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
          amount = CurrencyAmountUtil.create(policyInfoAmount.getValue()
            .multiply(rateUsed));
          // trCode is declared outside the loop and is set only in the PCR branches, so API, OAF
          // and IAF DPEs receive whatever an earlier rate left there, or null.
          trCode = commissionFlo.getTrCode() != null ? String
              .valueOf(commissionFlo.getTrCode()) : null;
        }

        else if (commissionFlo.getCommKind() == ProductKindType.PRODUCTIONCREDITS
          .getKind() && Objects.nonNull(commissionFlo.getFundCodeCategory())
          && !isDfmPcr )
        {
          //Category PCR not paid out from Disinvestments
          if(transactionType == INN8TransactionType.DISINVESTMENT_OF_ASSET ||
              !isCategoryPCR
              || (fundCodeCategory.intValue() != commissionFlo.getFundCodeCategory().intValue()))
          {
            // Category rates are skipped for disinvestments, for funds without a positive
            // category, and where the rate's category differs from the fund's.
            continue;
          }
          
          //Now calculate the PCR
          
          //Agreement Factor
          if(Objects.isNull(commissionFlo.getTrCode()))
          {
            // A category rate without a trans-reference code supplies the agreement factor, and
            // one with a code supplies the category factor; both are scaled by the premium rate.
            agreementFactor = premiumRate.rate.multiply(baseRate);
          }
          //Category factor
          else
          {
            categoryFactor = premiumRate.rate.multiply(baseRate);
          }
          
          //Both factors are needed before the PCR can be raised
          if(Objects.isNull(agreementFactor) || Objects.isNull(categoryFactor))
          {
            // Nothing is raised until both factors are known; the earlier sort ensures the
            // agreement factor is already set when a category-factor rate arrives.
            continue;
          }
          // The rate recorded for reporting is this rate's own scaled base rate, while the amount
          // uses the product of both factors.
          rateUsed = premiumRate.rate.multiply(baseRate);
          if(Objects.nonNull(agreementFactor) && Objects.nonNull(categoryFactor))
          {
            description = "Category PCR is equal to Investment Amount * Agreement Factor ("+agreementFactor.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+") * Category Factor ("+categoryFactor.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
            // For example, an amount of 10000, agreement factor 0.5 and category factor 0.02 give
            // a PCR of 100.
            amount = CurrencyAmountUtil.create(policyInfoAmount.getValue()
              .multiply(agreementFactor).multiply(categoryFactor));
            trCode = commissionFlo.getTrCode() != null ? String
              .valueOf(commissionFlo.getTrCode()) : null;
          }
          
        }
        
        else if (commissionFlo.getCommKind() == ProductKindType.PRODUCTIONCREDITS
            .getKind() && Objects.nonNull(commissionFlo.getTrCode())
            && isDfmPcr)
        {
          // This branch is reached only when a DFM model replaced the fund code and the rate has a
          // trans-reference code.
          logger.info("Calculating DFP PCR------------------------isCategoryPCR:"+isCategoryPCR);
            
          //DFM PCR only uses the matching category rate with trCode 1111
          if(!isCategoryPCR
                || ( Objects.nonNull(fundCodeCategory) && fundCodeCategory.intValue() != commissionFlo
                    .getFundCodeCategory().intValue()) || (commissionFlo.getTrCode() != 1111))
          {
            // Only a rate whose trCode is 1111 and whose category matches the fund's is applied;
            // all others are skipped.
            continue;
          }
            
          description = "DFM PCR is equal to Investment Amount * ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
          // rateUsed still equals the base rate here, so an amount of 10000 with base rate 0.003
          // gives 30, with no premium-rate multiplier.
          amount = CurrencyAmountUtil.create(policyInfoAmount.getValue()
                .multiply(rateUsed));
          trCode = commissionFlo.getTrCode() != null ? String
                .valueOf(commissionFlo.getTrCode()) : null;
        }
        
        else if (commissionFlo.getCommKind() == ProductKindType.ONGOINGADVISORYFEEPRODUCT.getKind())
        {
          // OAF rates apply only when the commission type code is 18, and IAF rates only when it
          // is 1.
          if(commissionTypeCode != 18)
          {
            continue;
          }
          rateUsed = premiumRate.rate.multiply(baseRate);
          description = "OAF is equal to Commision Amount * base rate ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
          amount = CurrencyAmountUtil.create(policyInfoAmount.getValue()
            .multiply(rateUsed));
        }
        
        else if (commissionFlo.getCommKind() == ProductKindType.INITIALADVISORYFEEPRODUCT.getKind())
        {
          if(commissionTypeCode != 1)
          {
            continue;
          }
          rateUsed = premiumRate.rate.multiply(baseRate);
          description = "IAF is equal to Commision Amount * base rate ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
          amount = CurrencyAmountUtil.create(policyInfoAmount.getValue()
            .multiply(rateUsed));
        }
        else
        {
          // Rates of any other commission kind are ignored and leave no entry in the result lists.
          continue;
        }
        
        // Recording happens only after a branch has accepted the rate, so skipped rates leave no
        // entries.
        rateUsedList.add(rateUsed);
        commKindList.add(commissionFlo.getCommKind());
        baseRateUsedList.add(baseRate);
        descriptionList.add(description);
        ProductKindType productKindType = ProductKindType
          .getProductKindType(commissionFlo.getCommKind());
        // The product kind of the rate selects which kind of agreement component the DPE is raised
        // against.
        ComponentKindType componentKindType = this
          .getComponentKindForProduct(productKindType);
        
        if (logger.isDebugEnabled())
        {
          logger.debug("component  type = " + componentKindType);
        }
        OnlyActualDO[] componentDOs = null;
        try
        {
          // Only the first component of that kind is used for the DPE.
          componentDOs = agreementDO.getComponentsOfKind(componentKindType
            .getKind());
        }
        catch (KindNotFoundException e)
        {
          // A component kind that the agreement's spec does not allow aborts the calculation as a
          // LogicExecutionException.
          throw (LogicExecutionException) (Object) ExceptionUtils
            .getInstance()
            .add(null,
              "Unable to load DPE as component Kind "
                + componentKindType
                + " is not valid for agreement kind "
                + agreementDO.getKind(),
              4,
              ExceptionUtils.ERROR,
              LogicExecutionException.class);
        }
        if (logger.isDebugEnabled())
        {
          logger
            .debug("component found, size = " + (componentDOs == null ? -1
              : componentDOs.length));
        }
        
        logger.info("found agreement component "
          + componentDOs[0].getObjectOid());
        
        logger.info("Raise INN8 policyInfo comm DPE for agreement "
          + agreementDO.getObjectOid() + "  productKind="
          + productKindType + "  commKind=" + commissionFlo
            .getCommKind() + "  productRef=" + productReference
          + "  rateUsed=" + rateUsed + "  baseUsed=" + baseRate
          + "  amount=" + amount + "  productKind=" + productKindType);

        long startdpe;
        startdpe = System.nanoTime();
        
        // One DPE request is raised per applied rate, carrying that rate's amount and the current
        // trCode.
        this.raiseDPERequest(requestDO, policyInfoRequestDO,
          appContext, logicContext, productKindType,
          componentDOs[0], policyReference, lifeAssured,
          policyStartDate, movementEffectiveDate,
          premiumFrequency, productReference, amount, trCode);
    
        long elapsedTimedpe = System.nanoTime() - startdpe;
        // Reported in whole seconds, truncated like the other timings.
        logger.info("Time to raise DPEs in INN8 process (sec): "+(elapsedTimedpe/1000000000));
      }
      
      if (logger.isDebugEnabled())
      {
        logger.debug("Calc Comm : "
          + request.getObjectOid() + "  rateUsedList="
          + rateUsedList + "  commKindList=" + commKindList
          + "  descriptionList=" + descriptionList);
      }
      
      // Results are written to requestDO, the incoming request, not to the policy-info target
      // request.
      PropertyUtil.setListPropertyOfKind(requestDO,
        PropertyKind.RATE_USED_LIST, rateUsedList);
      PropertyUtil.setListPropertyOfKind(requestDO,
        PropertyKind.BASERATE_USED_LIST, baseRateUsedList);
      PropertyUtil.setListPropertyOfKind(requestDO,
        PropertyKind.COMM_KIND_LIST, commKindList);
      PropertyUtil.setListPropertyOfKind(requestDO,
        PropertyKind.DESCRIPTION_LIST, descriptionList);
      //Set the amount and the trans code or commission type code on the request
      PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO,
          PropertyKind.AMOUNT, amount);
      // PCR calculations write back the trans code, and commission calculations write back the
      // commission type code, matching what each path validated.
      if(isINN8PcrCalculation)
      { 
        PropertyUtil.setIntegerPropertyOfKind(requestDO,
            PropertyKind.TRANSCODE, transCode);
      }
      else
      {
        PropertyUtil.setIntegerPropertyOfKind(requestDO,
            PropertyKind.COMMISSIONTYPECODE, commissionTypeCode);
      }
    }
    catch (KindNotFoundException e)
    {
      // Property, conformance and spec failures while recording results are all rethrown as
      // SystemException with the original cause attached.
      throw (SystemException) (Object) ExceptionUtils.getInstance().add(e, "Kind not found",
        0, ExceptionUtils.ERROR,
        SystemException.class);
    }
    catch (ConformanceTypeViolationException e)
    {
      throw (SystemException) (Object) ExceptionUtils.getInstance().add(e, "Conformance violation",
        0, ExceptionUtils.ERROR,
        SystemException.class);
    }
    catch (SpecNotFoundException e)
    {
      throw (SystemException) (Object) ExceptionUtils.getInstance().add(e, "Spec not found",
        0, ExceptionUtils.ERROR,
        SystemException.class);
    }
  
    long elapsedTime = System.nanoTime() - start;
    // Total duration of execute, truncated to whole seconds.
    logger.info("Time to run INN8 PCR/Commission Behaviour Logic (sec): "+(elapsedTime/1000000000));
  }
  
  
  /**
   * An agreement-factor rate is a production-credit rate with a fund category but no
   * trans-reference code; these rates are sorted first and set agreementFactor in the loop.
   */
  private static boolean isAgreementFactorRate(CommissionForPolicyInfoRateFLO flo)
  {
    return flo.getCommKind() == ProductKindType.PRODUCTIONCREDITS.getKind()
      && Objects.nonNull(flo.getFundCodeCategory()) && Objects.isNull(flo.getTrCode());
  }
  
  /*
   * Call the rating entity manager getCommissionForPolicyInfoRate
   */

  @SuppressWarnings("unchecked")
  protected List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRateForINN8(
    Integer productRef, Integer premiumType, String segment)
  {
    // Looks up the rating entity manager on every call, then queries rates by product, premium
    // type and segment.
    List<CommissionForPolicyInfoRateFLO> commissionList;
    try
    {
      IRatingEntityManager ratingEntityManager = (IRatingEntityManager) ServiceLocator
        .lookupService(IRatingEntityManager.class);
      commissionList = ratingEntityManager
        .getCommissionForPolicyInfoRate(productRef,
          premiumType, segment);
    }
    catch (NamingException e)
    {
      // A failed service lookup is rethrown as an unchecked CommunicationException.
      throw new CommunicationException(
        "EJBException thrown while trying to get Policy Info product codes",
        e);
    }
    // Having no commission is a valid scenario
    catch (DataNotFoundException e)
    {
      // No matching data gives an empty list rather than an exception, and execute then reports it
      // as missing rates.
      commissionList = new ArrayList<CommissionForPolicyInfoRateFLO>();
    }
    return commissionList;
  }
  
}
