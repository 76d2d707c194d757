/*
 * Runs the actual-agreement parser once over a fixed XML file path and prints the stack trace of
 * any exception.
 */
package za.co.garvevan.agreement.integration.parser;

import java.io.FileInputStream;
import java.io.InputStream;

import za.co.garvevan.agreement.domain.actual.AgreementDO;

public class TestActualPaser {

    public static void main(String[] args)
    {
        try
        {
            AgreementDO agreement = null;
            ActualParser parser = new ActualParser();
            
            InputStream in = new FileInputStream("C:\\workspace\\LibAgreementDOC\\Model\\Integration\\CompassResponse#0015350833.xml");
            // A null agreement is passed in here, whereas ParserServlet first creates one for the
            // file's product kind and hands that to the parser.
            parser.parseAgreement(in, agreement);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
