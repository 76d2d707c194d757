package za.co.garvevan.agreement.helper;

import java.io.Serializable;

/**
 * Calculation kind codes from 1 to 11; these share numbers with other kind interfaces, so a code
 * only has meaning alongside its kind family.
 */
public interface CalcKindInterface extends Serializable
{
  //get next anniversary date
  final static public int _NEXT_ANNIVERSARY_DATE = 1;
  // Get the "effective date - 1" of the illustration record
  final static public int _ILLUSTRATIVE_DATE = 2;
  //Given the anniversary date and effective - get the period end date
  final static public int _DURATION_FROM_NEXT_ANNIVERSARY_TO_ILLUSTRATIVE_DATE = 3;
  //get the term to next anniversary
  final static public int _TERM_TO_NEXT_ANNIVERSARY = 4;
  //Get the projection rate from imulus (static data)
  final static public int _PROJECTION_RATE = 5;
  //The value of the "ViaMaturityDate" property in the illustration PO
  final static public int _ILLUSTRATIVE_MATURITY_VALUE = 6;
  //The value of the "InvestmentValue" property in the illustration PO
  final static public int _ILLUSTRATIVE_INVESTMENT_VALUE = 7;
  //The value of the "EffectiveDate" property in the illustration PO
  final static public int _EFFECTIVE_DATE = 8;
  /**
   * Unlike its neighbours this code has no note on where its value comes from.
   */
  final static public int _INCEPTION_DATE = 9;
  //The value of the "Duration" property in the illustration PO
  final static public int _ILLUSTRATIVE_DURATION = 10;
  //The value of the "AgeLast" property in the illustration PO
  final static public int _ILLUSTRATIVE_AGE_LAST = 11;
 
}
