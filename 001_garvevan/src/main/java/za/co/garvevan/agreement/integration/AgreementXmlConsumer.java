/*
 * Turns an agreement response string into parser calls. Each method wraps the XML bytes in a
 * stream and hands them to a fresh ActualParser, either to look for an error or to populate a
 * given agreement object.
 */
package za.co.garvevan.agreement.integration;

import java.io.ByteArrayInputStream;

import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.integration.parser.ActualParser;

public class AgreementXmlConsumer 
{
  private static AgreementXmlConsumer instance = null;

  /**
   * Gets a single instance of this <code>AgreementXmlConsumer</code>.
   *
   * @return  An instance of <code>AgreementXmlConsumer</code>.
   **/
  public static AgreementXmlConsumer getInstance() 
  {
    // Created lazily on the first call and reused afterwards.
    if (instance == null) 
    {
      instance = new AgreementXmlConsumer();
    }

    return instance;
  }
  
  /**
   * Check for error message on get agreement.
   *
   **/
  public void checkForErrorInGetAgreementResponse(String responseXML) throws OnlyActualNotFoundException 
  {
	// A new parser per call, so no parser state carries over between responses.
	ActualParser parser = new ActualParser();
	// getBytes encodes with the platform default charset before parsing.
	parser.parseForError(new ByteArrayInputStream(responseXML.getBytes()));
  }

  /**
   * Consume a InquiryAgreement response and populate the agreementObj.
   *
   **/
  public void consumeGetAgreementResponse(AgreementDO agreementObj, String responseXML) throws OnlyActualNotFoundException, CardinalityViolationException, SpecificationViolationException  
  {
	ActualParser parser = new ActualParser();
	// The parser writes its results into agreementObj; nothing is returned.
	parser.parseAgreement(new ByteArrayInputStream(responseXML.getBytes()), agreementObj);
  }
}
