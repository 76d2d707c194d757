/*
 * Servlet that loads one fixed agreement through AgreementManagerBD and forwards to a JSP to show
 * it. GET and POST both run processHttpRequest. That method builds an ApplicationContext with a
 * fixed user and knowledge date, fetches the agreement by product name and external number, and
 * stores it as a request attribute. It then forwards whether or not the fetch succeeded.
 */
package za.co.garvevan.agreement.client.servlet;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ExceptionI;

public class CompassGetAgreementServlet extends HttpServlet {
    DOtoVOConverter doToVOConverter = new DOtoVOConverter();

    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        processHttpRequest(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        processHttpRequest(request, response);
    }

    /**
     * Renders an exception's chained messages as HTML below its class name, walking the chain from
     * the last message back to the first. For messages a, b, c it yields c unindented, then b
     * after two non-breaking spaces, then a after four.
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

    public void processHttpRequest(HttpServletRequest request, HttpServletResponse response) {
        String productKind = null;
        AgreementVO agreementVO = null;
        try {
            ApplicationContext applContext = new ApplicationContext();
            applContext.setUserid("USER0001");
            String prodName = "Financial Services Agreement";
            AgreementManagerBD agreementManager = new AgreementManagerBD();

            // The knowledge date is set on the context before that context is passed to
            // getAgreement.
            applContext.setKnowledgeDate(new Timestamp(DateUtilities.getDateFromString("20030501").getTime()));
            agreementVO = agreementManager.getAgreement(applContext, prodName, "0017317197");
            productKind = (new ProductKindEnumeration(agreementVO.getKind())).getDescription();
            // The attribute is set only when the fetch succeeds; after any caught failure the JSP
            // receives the request without it.
            request.setAttribute("OnlyActualVO", agreementVO);
        }

        catch (OnlyActualNotFoundException onfe) {
            // Each of the four checked failures is only printed to standard output. Runtime
            // exceptions are not caught here and escape before the forward.
            System.out.println(onfe.getChainDetail().getLastExceptionDescription());
        } catch (ProductNotFoundException pnfe) {
            System.out.println(pnfe.getMessage());
        } catch (SpecificationViolationException sve) {
            System.out.println(sve.getMessage());
        } catch (RemoteException re) {
            System.out.println(re.getMessage());
        }

        try {
            // Runs after every caught failure as well as after success, so the same page is shown
            // in both cases; any exception from forwarding is swallowed.
            request.getRequestDispatcher("conversionPages/VOFromDO.jsp").forward(request, response);
        } catch (Exception ex) {
        }

    }


}
