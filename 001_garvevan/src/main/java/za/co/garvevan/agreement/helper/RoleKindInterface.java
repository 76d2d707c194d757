package za.co.garvevan.agreement.helper;

import java.io.Serializable;

/**
 * Role kind codes 1 to 6, shared as a number range with other kind families.
 */
public interface RoleKindInterface extends Serializable
{
  //the insured role
  final static public int _INSURED = 1;
  //the policy holder
  final static public int _POLICY_HOLDER = 2;
  //the company providing the policy unit to the holder
  final static public int _POLICY_PROVIDER = 3;
  //the entity setup up in the contribution money schedule (when paying the schedule
  //you pay the entity in this relation)
  final static public int _CONTRIBUTION_MONEY_SHEDULER = 4;
  // a relationship which allows a person to hold unit/s
  final static public int _UNIT_HOLDING = 5;
  final static public int _ACCOUNT = 6;
}
