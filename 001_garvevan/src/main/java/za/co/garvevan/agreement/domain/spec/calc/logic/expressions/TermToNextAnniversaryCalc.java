package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

import java.util.Date;

import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class TermToNextAnniversaryCalc
{

  //from the agreement effective date to the agreement next anniversary.
  public static double execute(AgreementDO context) {
  double termToNextAnniversary = 0.0D;
  ApplicationContext appContext = new ApplicationContext();

    try {
      Date effectiveDate = (Date)(Date)context.getValueOfPropertyOfKind(appContext, 1);
      NextAnniversaryDateCalc nextAnnivCalc = new NextAnniversaryDateCalc();
      Date nextAnniversaryDate = nextAnnivCalc.execute(context);
      // Any failure is swallowed, and 0.0 is returned.
      termToNextAnniversary = DateUtilities.yearsFromDate1ToDate2(effectiveDate, nextAnniversaryDate);
    } catch (Exception e) {
    }
    return termToNextAnniversary;
  }
}
