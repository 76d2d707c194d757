/*
 * Shared int and String codes and fixed factors that the expression methods match with switch and
 * equals: rounding modes, payment timing, frequencies, genders, the age limit, the starting life
 * count and the mortality scaling factor.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.expressions;

public interface ExpressionsStatic
{
    public static final int ROUND_UP       = 0;
    public static final int ROUND_DOWN     = 1;
    public static final int NIL_ROUND      = 2;
    public static final int RECURRING_PREM = 1;
    public static final String MONTHLY     = "M";
    public static final String YEARLY      = "Y";
    public static final int ADVANCE        = 0;
    public static final int ARREAR         = 1;
    public static final double MORTALITY_ADJUSTMENT = 0.9;
    public static final double EXPENSE_FACTOR  = 0.9;
    public static final int MAX_AGE        = 115;
    public static final int NO_OF_LIVES    = 100000;
    public static final int MALE           = 0;
    public static final int FEMALE         = 1;
}
