/*
 * Fetches an agreement from an external system as XML. Each method builds an inquiry request
 * through the XML broker's producer, sends it with the inherited sendMessage under the given
 * command, and hands the response to the broker's consumer. getAgreement only checks the response
 * for an error, while getAndConsumeAgreement also fills the caller's agreement object. Both return
 * the raw response text.
 */
package za.co.garvevan.agreement.integration;

import java.io.FileNotFoundException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.CommunicationChainedException;

public class AgreementIntegrationProxyBean extends AbstractStatelessSessionLogIPBean implements SessionBean {

  /**
   * Kept only for getSessionContext; nothing else in this bean reads it.
   */
  private SessionContext mySessionCtx;

  public String getAgreement(ApplicationContext appContext, String command, String externalReference) throws OnlyActualNotFoundException
  {
    AgreementXmlBroker broker = AgreementXmlBroker.getInstance();
    try 
    {
      String requestXML = broker.getProducer().createGetAgreementRequest(appContext, externalReference);
      String responseXML = sendMessage(command, requestXML);
      // The consumer's error check may throw OnlyActualNotFoundException, which propagates
      // unwrapped.
      broker.getConsumer().checkForErrorInGetAgreementResponse(responseXML);
      return responseXML;
    } 
    catch (FileNotFoundException fnfe) 
    {
      // A request-building failure and a communication failure both become
      // OnlyActualNotFoundException with code -1. The original exception is kept as the cause.
      throw new OnlyActualNotFoundException ("Unable to create getAgreement request message", -1, ExceptionUtils.ERROR, fnfe);
    }    
    catch (CommunicationChainedException cce) 
    {
      throw new OnlyActualNotFoundException ("Unable to create getAgreement request message", -1, ExceptionUtils.ERROR, cce);
    }
  }

  public String getAndConsumeAgreement(ApplicationContext appContext, AgreementDO agreementObj, String command, String externalReference) throws OnlyActualNotFoundException, CardinalityViolationException, SpecificationViolationException
  {
    AgreementXmlBroker broker = AgreementXmlBroker.getInstance();
    try 
    {
      String requestXML = broker.getProducer().createGetAgreementRequest(appContext, externalReference);
      // sendMessage delegates to whichever send strategy is currently set on the shared static
      // field.
      String responseXML = sendMessage(command, requestXML);
      // Cardinality and specification violations from parsing propagate unwrapped. agreementObj is
      // filled in place rather than a new object being returned.
      broker.getConsumer().consumeGetAgreementResponse(agreementObj, responseXML);
      return responseXML;
    } 
    catch (FileNotFoundException fnfe) 
    {
      throw new OnlyActualNotFoundException ("Unable to create getAndConsumeAgreement request message", -1, ExceptionUtils.ERROR, fnfe);
    }    
    catch (CommunicationChainedException cce) 
    {
      throw new OnlyActualNotFoundException ("Unable to create getAndConsumeAgreement request message", -1, ExceptionUtils.ERROR, cce);
    }
  }


  /**
   * Returns the session context.
   *
   */
  public SessionContext getSessionContext() {
    return mySessionCtx;
  }

  /**
   * Takes the session context and assigns it to a member variable.
   *
   * @param  ctx  the session context
   */
  public void setSessionContext(SessionContext ctx) {
    // The container sets this; the lookups here do not read it.
    mySessionCtx = ctx;
  }


  /**
   * Required method that initializes the instance.
   */
  public void ejbCreate() throws CreateException {
  }

  /**
   * Called when the bean instance is activated.
   * It has an empty implementation.
   */
  public void ejbActivate() {
    // Empty.
  }

  /**
   * Called when the bean instance is passivated.
   * It has an empty implementation.
   */
  public void ejbPassivate() {
    // Empty.
  }

  /**
   * This method has an empty implementation.
   */
  public void ejbRemove() {
    // Empty.
  }
}
