package za.co.garvevan.agreement.integration;

/**
 * Lazily created singleton; the unsynchronized check can create more than one instance under
 * concurrent first calls.
 */
public class AgreementXmlBroker 
{
  private static AgreementXmlBroker instance = null;

  /**
   * Gets a single instance of this <code>AgreementXmlBroker</code>.
   *
   * @return  An instance of <code>AgreementXmlBroker</code>.
   **/
  public static AgreementXmlBroker getInstance() 
  {

    if (instance == null) 
    {
      instance = new AgreementXmlBroker();
    }

    return instance;
  }

  /**
   * Gets an instance of the message producer.
   *
   * @return  An instance of <code>AgreementXmlProducer</code>.
   **/
  public AgreementXmlProducer getProducer() 
  {
    return AgreementXmlProducer.getInstance();
  }

  /**
   * Gets an instance of the message consumer.
   *
   * @return  An instance of <code>AgreementXmlConsumer</code>.
   **/
  public AgreementXmlConsumer getConsumer() 
  {
    return AgreementXmlConsumer.getInstance();
  }
}
