/*
 * Declares no members of its own; subclasses get all behaviour from OnlyActualCalculationLogic.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

public abstract class AggregatePrimaryMeasureCalculationLogic
  extends OnlyActualCalculationLogic
{
}
