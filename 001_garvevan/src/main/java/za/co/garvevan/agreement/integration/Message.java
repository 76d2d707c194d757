/*
 * Declares one string constant describing a failed sendMessage call.
 */
package za.co.garvevan.agreement.integration;

interface Message
{
  public static final String SEND_MESSAGE_FAILED = "AbstractStatelessSessionLogIPBean.sendMessage()->failed";
}
