/*
 * Works out the entrepreneur management fee still payable on a request. It adds up every
 * ENTREPRENEURMANAGEMENTFEEDUE amount and records that sum as the request's TOTAL_AMOUNT. It then
 * subtracts the INCENTIVEPAIDTODATE value and writes the difference under both
 * ENTREPRENEURMANAGEMENTFEEPAYABLE and AMOUNT. For example, dues of 500 and 300 with 200 paid give
 * a total of 800 and a payable of 600.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class EntrepreneurManagementFeePayableCalculation extends BasicCalculationLogic {

  /** Logger for EntrepreneurManagementFeePayableCalculation */
  private static final Logger logger = Logger
        .getLogger(EntrepreneurManagementFeePayableCalculation.class);


 /* (non-Javadoc)
  * @see za.co.garvevan.agreement.domain.spec.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
  */
  public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
  throws LogicExecutionException, SystemException {

    // The base class runs before the cast. The StructuredActualDO must be a RequestDO, or the cast
    // throws ClassCastException.
    super.execute(appContext, structuredActual);
    RequestDO incentiveRequest = (RequestDO) structuredActual;


return calculateEntrepreneurManagementFeePayable(appContext,
                                   incentiveRequest);
  }




  /**
   * @param appContext
 * @param incentiveRequest
 * @return the management fee payable
   * @throws SystemException
   */
  private CurrencyAmount calculateEntrepreneurManagementFeePayable(
      ApplicationContext appContext, 
      RequestDO incentiveRequest
      ) throws SystemException {


    // sum of the ENTREPRENEURMANAGEMENTFEEDUE amounts on the request
    List<CurrencyAmount> totalManFeeDue =
        (List<CurrencyAmount>)PropertyUtil.getListPropertyOfKind(
            appContext,
            incentiveRequest,
            PropertyKindEnumeration.ENTREPRENEURMANAGEMENTFEEDUE.getValue());

    // The sum starts at zero, so a request whose fee-due list is empty gets a TOTAL_AMOUNT of 0.
    BigDecimal totalManfeeDue = BigDecimal.ZERO;
    for(CurrencyAmount manFee : totalManFeeDue){
      BigDecimal manfeeDue = manFee.getValue();

      totalManfeeDue = BigDecimalUtil.add(totalManfeeDue,manfeeDue);
    }

    // The total is stored before paid-to-date is read, so TOTAL_AMOUNT is already set even if a
    // later step throws.
    PropertyUtil
        .setValueOfPropertyOfKind(
                  incentiveRequest,
                  PropertyKind.TOTAL_AMOUNT,
                  CurrencyAmountFactory.create(totalManfeeDue));

    BigDecimal totalPaidtoDate = PropertyUtil
                                                         .getBigDecimalPropertyOfKind(appContext,
                                                                                      incentiveRequest,
                                                                                      PropertyKindEnumeration.INCENTIVEPAIDTODATE.getValue());
    
    // This method puts no floor under the difference between total due and paid to date.
    BigDecimal amountPayable = BigDecimalUtil.subtract(
        totalManfeeDue,
        totalPaidtoDate);

    CurrencyAmount ret = CurrencyAmountFactory.create(amountPayable);

    PropertyUtil
        .setValueOfPropertyOfKind(
            incentiveRequest,
            PropertyKindEnumeration.ENTREPRENEURMANAGEMENTFEEPAYABLE
                .getValue(), ret);
    
    // The same CurrencyAmount object, ret, is passed to both setters and returned to the caller.
    PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, ret);
    return ret;

  }
  
 
}
