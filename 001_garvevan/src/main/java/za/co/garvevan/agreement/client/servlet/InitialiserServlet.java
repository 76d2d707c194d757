/*
 * Servlet that regenerates agreement specification XML and reloads kind definitions, as selected
 * by the Initial request parameter, then replies with a page holding a back button. The value
 * create builds the XML files, and update parses the root spec file without writing Java files.
 * The value updateCreate parses it with Java file writing, and updateCreateXML does both, building
 * the XML first.
 */
package za.co.garvevan.agreement.client.servlet;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.ejb.CreateException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementParameterFactory;
import za.co.garvevan.agreement.domain.spec.helper.CreateXMLFile;
import za.co.garvevan.agreement.integration.parser.KindParser;

public class InitialiserServlet extends HttpServlet {

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        doPost(req, resp);
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        System.out.println(req.getParameter("Initial"));
        try {
            // If the Initial parameter is missing, equalsIgnoreCase throws; the exception is
            // printed and no back-button page is written. Values match case-insensitively, and an
            // unknown value only shows the button.
            String inString = req.getParameter("Initial");
            if (inString.equalsIgnoreCase("update"))
                UpdateDbase(false);
            if (inString.equalsIgnoreCase("create"))
                createXML();
            if (inString.equalsIgnoreCase("updateCreate"))
                UpdateDbase(true);
            if (inString.equalsIgnoreCase("updateCreateXML")) {
                // XML generation runs first, so the root file parsed next is built from the fresh
                // XML.
                createXML();
                UpdateDbase(true);
            }

            backButton(resp.getWriter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IO failures are logged and not rethrown, so the caller still writes the back button.
     */
    private void createXML() throws java.io.IOException {
        try {
            new CreateXMLFile(getParameterFactory().getPsdXmlDir());

        } catch (java.io.IOException ioex) {
            log("Error in creating XML exception", ioex);
        }
    }

    private void backButton(PrintWriter out) {
        out.print("<html><head><title></title></head><body>");
        out.print("<INPUT TYPE=\"button\" NAME=\"GoBack\" Value=\"<< Back\" onClick=\"window.history.back()\">");
        out.print("</body></html>");
    }

    /**
     * Builds the root spec file in the configured XML directory, then feeds it to the KindParser;
     * writeJavaFiles is passed straight to parse.
     */
    private void UpdateDbase(boolean writeJavaFiles) throws java.io.IOException, CreateException {
        try {
            String specDir = ((AgreementParameterFactory) AgreementParameterFactory.getInstance()).getPsdXmlDir();
            String specFile = new CreateXMLFile().createXMLRootFile(specDir);
            KindParser kindParser = getAgreementFactory().getKindParser();
            kindParser.parse(new FileInputStream(specFile), writeJavaFiles);
        } catch (java.io.IOException ioex) {
            log("Error in creating XML exception", ioex);
        }
    }

    private AgreementFactory getAgreementFactory() {
        return AgreementFactory.getInstance();
    }

    private AgreementParameterFactory getParameterFactory() {
        return (AgreementParameterFactory) AgreementParameterFactory.getInstance();
    }

}
