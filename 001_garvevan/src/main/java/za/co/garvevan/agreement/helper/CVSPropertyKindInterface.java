/*
 * Redeclares kind codes 20 to 27 with the same names and values as the interface it extends, so
 * these constants hide the inherited ones.
 */
package za.co.garvevan.agreement.helper;

import java.io.Serializable;

public interface CVSPropertyKindInterface extends PropertyKindInterface, Serializable
{
  final static public int _EFFECTIVE_DATE = 20;
  final static public int _GENDER = 21;
  final static public int _BIRTH_DATE = 22;
  final static public int _MODE = 23;
  final static public int _FREQUENCY = 24;
  final static public int _GUARENTEE_PERIOD = 25;
  final static public int _INTEREST_RATE = 26;
  final static public int _ANNUITY_RATE = 27;
}
