/*
 * Integer kind codes 1 to 4 for only actuals, one per insured item.
 */
package za.co.garvevan.agreement.helper;

public interface OnlyActualKindInterface
{
  final static public int _INSURED_CAR = 1;
  final static public int _INSURED_SPOUCE = 2;
  final static public int _INSURED_HOUSE = 3;
  final static public int _INSURED_GIRLFRIEND = 4;
  
}
