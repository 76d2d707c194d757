/*
 * Integer codes 1 to 4 for rule kinds, such as the age limits on the insured.
 */
package za.co.garvevan.agreement.helper;

import java.io.Serializable;

public interface RuleKindInterface extends Serializable
{
  final static public int _INSURED_MUST_BE_YOUNGER_THAN_60 = 1;
  final static public int _INSURED_MUST_BE_OLDER_THAN_18 = 2;
  final static public int _INSURED_MAY_NOT_BE_INSOLVENT = 3;
  final static public int _MUST_OWN_PROPERTY = 4;
}
