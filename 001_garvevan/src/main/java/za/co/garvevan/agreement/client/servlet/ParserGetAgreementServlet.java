/*
 * Servlet that builds an agreement from a stored response document rather than a remote lookup. It
 * creates an empty AgreementDO for one fixed product through the local home, lets ActualParser
 * fill it from a file, and converts the result to an AgreementVO. Both objects go on the request
 * before it is forwarded to a JSP. A failure becomes a Message attribute and the forward happens
 * either way; timing lines are printed around creation and conversion.
 */
package za.co.garvevan.agreement.client.servlet;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Date;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.domain.spec.AgreementTypeDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.integration.parser.ActualParser;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ApplicationException;
import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ExceptionI;

public class ParserGetAgreementServlet extends HttpServlet {
    DOtoVOConverter doToVOConverter = new DOtoVOConverter();

    public void doGet(HttpServletRequest request,
                      HttpServletResponse response) {
        processHttpRequest(request, response);
    }

    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) {
        processHttpRequest(request, response);
    }


    /**
     * Formats an exception chain as HTML, last chained message first. With messages a, b, c the
     * output is the class name, then c, then b after two non-breaking spaces, then a after four.
     */
    private String getErrorDetail(ExceptionI ei) {
        StringBuffer wholeMessage = new StringBuffer();
        wholeMessage.append(ei.getClass() + "<br><br>");
        ChainDetailI chainDetail = ei.getChainDetail();
        int count = 0;
        for (int i = chainDetail.getChainedMessage().size() - 1; i > -1; i--) {
            for (int c = 0; c < count; c++)
                wholeMessage.append("&nbsp;&nbsp;");
            wholeMessage.append((String) chainDetail.getChainedMessage().get(i) + "<br>");
            count++;
        }
        return wholeMessage.toString();
    }

    public void processHttpRequest(HttpServletRequest request,
                                   HttpServletResponse response) {
        try {
            ApplicationContext applContext;

            applContext = new ApplicationContext();

            Date effDate = DateUtilities.getDateFromString("20030301");
            applContext.setKnowledgeDate(new Timestamp(effDate.getTime()));
            applContext.setUserid("USER0001");

            AgreementLocalServices agmtService = AgreementLocalServices.AGREEMENT;
            // The local home comes from the service locator and is cast to AgreementDOLocalHome,
            // which the create call below relies on.
            AgreementDOLocalHome agmtLH = (AgreementDOLocalHome) LocalServiceLocator.getLocalHome(AgreementLocalServices.AGREEMENT);
            // The product is looked up by the description text of its enumeration constant, so the
            // spec manager must hold a product under exactly that name.
            String productName = ProductKindEnumeration.EXCELSIOR_300_CAP_BOND_INCOME_OPTION_DS.getDescription();
            int kind = ProductKindEnumeration._EXCELSIOR_300_CAP_BOND_INCOME_OPTION_DS;
            ProductDO productDO = LocalServiceLocator.getSpecManager().getProductForProductName(productName);
            boolean isTemplate = false;
            boolean canBeComponent = true;
            AgreementTypeDO agmtType = null;
            boolean toBePersisted = true;

            // Create an empty agreementDO for the product
            System.out.println("Start Create Empty Agreement : " + System.currentTimeMillis());
            // Creates the empty agreement for that product, which the parser below fills.
            AgreementDO agreement = agmtLH.create(productDO);
            System.out.println("End Create Empty Agreement : " + System.currentTimeMillis());

            ActualParser parser = new ActualParser();
            // Reads from a fixed file on local disk. If the file is absent, the FileInputStream
            // constructor throws and the Message attribute gets the error text.
            InputStream in = new FileInputStream("C:\\workspace\\Integration\\CompassResponse#0015350833.xml");
            // The parser returns the filled agreement, which replaces the reference held so far.
            agreement = parser.parseAgreement(in, agreement);
            System.out.println("Start Convert Do to VO : " + System.currentTimeMillis());
            // Conversion uses a new, empty ApplicationContext, and its result is cast to
            // AgreementVO.
            AgreementVO agreementVO = (AgreementVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO(new ApplicationContext(), agreement, true, true);
            System.out.println("End Convert Do to VO : " + System.currentTimeMillis());
            // The value object and the domain object both go to the JSP, under separate attribute
            // names.
            request.setAttribute("OnlyActualVO", (Object) agreementVO);
            request.setAttribute("OnlyActualDO", (Object) agreement);

        } catch (Exception se) {
            // Application exceptions are shown with their full chain through getErrorDetail, which
            // needs them to implement ExceptionI. Any other exception gives just its message,
            // which may be null.
            if (se instanceof ApplicationException) {
                request.setAttribute("Message",
                        getErrorDetail((ExceptionI) se).toString());
            } else {
                request.setAttribute("Message", se.getMessage());
            }
        }

        try {
            // Forwarding runs after success and failure alike; its own exceptions are swallowed.
            request.getRequestDispatcher("conversionPages/VOFromDO.jsp").forward(request, response);
        } catch (Exception ex) {
        }

    }


}
