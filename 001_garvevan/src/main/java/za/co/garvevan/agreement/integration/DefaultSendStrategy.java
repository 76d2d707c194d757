/*
 * Sends a request synchronously through the integration messenger. The agreement component context
 * supplies the messaging configuration, a synchronous messenger is created from it, and the reply
 * text is returned. Each of the four caught checked exceptions is converted to
 * CommunicationChainedException through ExceptionUtils.
 */
package za.co.garvevan.agreement.integration;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementMessageContextFactory;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.exceptions.system.CommunicationChainedException;
import za.co.garvevan.integration.common.MessengerFactory;
import za.co.garvevan.integration.common.SynchronousMessengerLocal;

class DefaultSendStrategy implements SendStrategy
{
  /**
   * One shared instance, created on the first call to instance(); the private constructor keeps
   * other classes from making more.
   */
  private static DefaultSendStrategy instance = null;

  private DefaultSendStrategy() 
  {
  }

  static SendStrategy instance() 
  {
    if (instance == null) 
    {
      instance = new DefaultSendStrategy();
    }
    return instance;
  }

  public String sendMessage(String commandName, String message)  throws CommunicationChainedException
  {
    try
    {
      ComponentContextI context = AgreementContext.getAgreementContext();
      context.getMessageContext(AgreementMessageContextFactory.COMPASS_GET_AGREEMENT);

      SynchronousMessengerLocal messenger = MessengerFactory.createSynchronous(context);
      // Returns the reply the synchronous messenger gives back; a timeout arrives as
      // SynchronousTimeoutException.
      return messenger.sendMessage(message, AgreementMessageContextFactory.COMPASS_GET_AGREEMENT, context);
    }

    catch (CreateException ce)
    {
      throw createCommunicationChainedException(ce);
    }
    catch (ServiceNotFoundException snfe)
    {
      throw createCommunicationChainedException(snfe);
    }
    catch (SynchronousTimeoutException me)
    {
      throw createCommunicationChainedException(me);
    }
    catch (MessengerException me)
    {
      throw createCommunicationChainedException(me);
    }
  }

  private CommunicationChainedException createCommunicationChainedException(Exception e) 
  {
    // The cast relies on ExceptionUtils.add returning an instance of the class passed as its last
    // argument. The message names the bean method, with code 0 and severity ERROR.
    return (CommunicationChainedException) ExceptionUtils.getInstance().add(e, "AbstractStatelessSessionLogIPBean.sendMessage()->failed", 0, ExceptionUtils.ERROR, CommunicationChainedException.class);    
  }
}
