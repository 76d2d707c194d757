/*
 * Holds the command name string for the get-agreement call.
 */
package za.co.garvevan.agreement.integration;

public class CommandKey
{
  public static String GET_AGREEMENT_FROM_LPB_COMPASS="CompassGetAgreement";
}
