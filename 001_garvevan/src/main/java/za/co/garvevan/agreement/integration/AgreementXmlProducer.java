package za.co.garvevan.agreement.integration;

import java.io.FileNotFoundException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Lazily created singleton; SimpleDateFormat is not thread safe, and these formatters are shared
 * by all callers of the instance.
 */
public class AgreementXmlProducer
{
  private static AgreementXmlProducer instance = null;
  private String requestFooter = null;
  private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
  private SimpleDateFormat timestampFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

  /**
   * Gets a single instance of this <code>AgreementXmlProducer</code>.
   *
   * @return  An instance of <code>AgreementXmlProducer</code>.
   **/
  public static AgreementXmlProducer getInstance() 
  {
    if (instance == null) 
    {
      instance = new AgreementXmlProducer();
    }

    return instance;
  }

  /**
   * Create a InquiryAgreement request message.
   *
   **/
  public synchronized String createGetAgreementRequest(ApplicationContext applContext, String agreementExternalReference) throws FileNotFoundException 
  {
    String command = "";
    // The knowledge date goes out as the effective date, formatted like 2024-03-01.
    String effectiveDate = formatter.format(applContext.getKnowledgeDate());
    
    // The header is built for each request with the current timestamp and the caller's user id.
    command = createRequestHeader(applContext);
    command += "<COMMAND>" +
    		     "<InquiryAgreementRequest>" + 
    		       "<contractNumber>" + escapeXml(agreementExternalReference) + "</contractNumber>" +
    		       "<effectiveDate>"  + effectiveDate              + "</effectiveDate>" +
    		     "</InquiryAgreementRequest>" +
    		   "</COMMAND>";
    command += createRequestFooter();

    return command;
  }
  
  /**
   * Create a test InquiryAgreement request message.
   *
   **/
  public synchronized String createTestGetAgreementRequest(ApplicationContext applContext) throws FileNotFoundException 
  {
    String command = "";
    String effectiveDate = formatter.format(applContext.getKnowledgeDate());

    command = createRequestHeader(applContext);
    command += "<COMMAND>" +
        "<InquiryAgreementRequest>" + 
          "<contractNumber>0015350833</contractNumber>" +
          "<effectiveDate>"  + effectiveDate              + "</effectiveDate>" +
        "</InquiryAgreementRequest>" +
      "</COMMAND>";
    command += createRequestFooter();

    return command;
  }  

  /**
   * Create the request header.
   *
   * @return String  The header
   **/
  public synchronized String createRequestHeader(ApplicationContext applContext) throws FileNotFoundException {

    // The timestamp is taken each time the header is built, e.g. 2024-03-01T09:15:00.
    String timeStamp = timestampFormatter.format(new Date(System.currentTimeMillis()));

    // The header's user id comes from the calling context.
    String header = 
  		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
  		"<Message systemId=\"Agreement Component\" applicationId=\"IAA_AGMT\" timeStamp=\"" + timeStamp + "\" userId=\"" + escapeXml(applContext.getUserid()) + "\" moduleId=\"\" componentId=\"\" noNamespaceSchemaLocation=\"\">" +
  		"<ErrorInfo/>" +
  		"<Default><DefaultCurrency currencyCode=\"ZAR\"/><DefaultUnit measuredConcept=\"\"/></Default>" +
  		"<CrfActionGroup><ErrorInfo/></CrfActionGroup>";

    return header;
  }

  /**
   * Create the request footer.
   *
   * @return String  The footer
   **/
  public String createRequestFooter() throws FileNotFoundException {

    if (requestFooter != null) {
      return requestFooter.toString();
    }
    requestFooter = "</Message>";
    return requestFooter;
  }

  /**
   * Escapes XML special characters; null is returned unchanged.
   */
  private static String escapeXml(String value)
  {
    // A null value is returned unchanged and is written as the text "null" when concatenated.
    if (value == null)
    {
      return null;
    }
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        // Single quotes are escaped too, so the value is safe inside either attribute quote style.
        case '\'': escaped.append("&apos;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
}
