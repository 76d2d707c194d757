/*
 * Gives session beans a sendMessage that forwards to a swappable send strategy, which starts as
 * the default strategy.
 */
package za.co.garvevan.agreement.integration;

import javax.ejb.SessionBean;

import za.co.garvevan.ejb.AbstractStatelessSessionLogBean;
import za.co.garvevan.exceptions.system.CommunicationChainedException;

public abstract class AbstractStatelessSessionLogIPBean extends AbstractStatelessSessionLogBean implements SessionBean
{
  /**
   * Static, so switching the strategy on any bean instance switches it for every instance of every
   * subclass in this class loader.
   */
  private static SendStrategy sendStrategy = DefaultSendStrategy.instance();

  public void setDefaultSendStrategy()
  {
    sendStrategy = DefaultSendStrategy.instance();
  }

  public void setTestSendStrategy()
  {
    sendStrategy = TestSendStrategy.instance();
  }

  protected String sendMessage(String commandName, String message)  throws CommunicationChainedException
  {
    return sendStrategy.sendMessage(commandName, message);  
  }
}
