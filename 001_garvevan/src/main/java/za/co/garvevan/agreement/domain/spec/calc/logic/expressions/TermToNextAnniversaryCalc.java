/*
 * Returns the years between an agreement's effective date and its next anniversary. It reads the
 * effective date by property kind, gets the anniversary from NextAnniversaryDateCalc, and passes
 * both to DateUtilities.yearsFromDate1ToDate2.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

import java.util.Date;

import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

public class TermToNextAnniversaryCalc
{

  //from the agreement effective date to the agreement next anniversary.
  public static double execute(AgreementDO context)
    throws KindNotFoundException, LogicNotFoundException, LogicExecutionException {
  double termToNextAnniversary = 0.0D;
  ApplicationContext appContext = new ApplicationContext();

    try {
      Date effectiveDate = (Date)(Date)context.getValueOfPropertyOfKind(appContext, 1);
      NextAnniversaryDateCalc nextAnnivCalc = new NextAnniversaryDateCalc();
      // execute is static, so the instance plays no part, and it reads the effective date again on
      // its own.
      Date nextAnniversaryDate = nextAnnivCalc.execute(context);
      termToNextAnniversary = DateUtilities.yearsFromDate1ToDate2(effectiveDate, nextAnniversaryDate);
    } catch (KindNotFoundException knfe) {
      // The message is attached to the same exception object, which is rethrown, so callers see
      // the original failure plus this context.
      knfe.add(knfe, "Term to the next anniversary not calculated.", -1, ExceptionUtils.ERROR);
      throw knfe;
    }
    return termToNextAnniversary;
  }
}
