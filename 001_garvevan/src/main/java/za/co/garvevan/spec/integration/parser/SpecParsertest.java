/*
 * Parses a fixed local XML file with SpecParser, passing it a new SpecManagerBean, and prints any
 * exception's stack trace.
 */
package za.co.garvevan.spec.integration.parser;

import java.io.FileInputStream;
import java.io.InputStream;

import za.co.garvevan.agreement.domain.spec.helper.SpecManagerBean;

public class SpecParsertest {

	public static void main(String[] args) {
		try {
			SpecManagerBean manager = new SpecManagerBean();
			SpecParser parser = new SpecParser();

			InputStream in = new FileInputStream("c:\\workspace\\LibAgreementEJB\\PSD\\Specifications.xml");
			
			// Any failure here, including a missing file at the path above, is caught below and
			// printed, and main then returns normally.
			parser.parse(in, manager);
 		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
