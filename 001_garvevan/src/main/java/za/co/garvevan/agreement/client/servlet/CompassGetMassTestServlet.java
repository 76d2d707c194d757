/*
 * Servlet that runs a fixed batch of agreement lookups and request-raising checks, then shows the
 * outcome as an HTML table. For each TestData entry it fetches the agreement by product name and
 * number. If the agreement offers request kinds, it raises an empty request of the first kind and
 * counts the agreement's EMPTY-status requests. Each entry fills one five-column result row, and a
 * failure is written into its row instead of stopping the run. The rows are rendered into one
 * table string, stored in the ReturnMessage attribute and forwarded to a JSP.
 */
package za.co.garvevan.agreement.client.servlet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ExceptionI;

public class CompassGetMassTestServlet extends HttpServlet {
    DOtoVOConverter doToVOConverter = new DOtoVOConverter();

    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        processHttpRequest(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        processHttpRequest(request, response);
    }


    /**
     * Plain holder for one test case. The constructor sets the public fields, except requestNames,
     * which only setRequestNames assigns and which stays null otherwise.
     */
    public static class TestData {
        public String agreementNumber;
        public String productName;
        public boolean expectedResult;
        public String[] requestNames;

        public TestData(String agreementNumber, String productName, boolean exptRsult) {
            this.agreementNumber = agreementNumber;
            this.productName = productName;
            this.expectedResult = exptRsult;

        }

        public void setRequestNames(String[] requestNames) {
            this.requestNames = requestNames;
        }
    }

    /**
     * Builds HTML from an exception chain below the exception's class name, from the last chained
     * message back to the first, each indented two non-breaking spaces more than the one before.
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

    /**
     * Each case runs inside its own try blocks, so a failing agreement only marks its row and the
     * loop moves on to the next entry.
     */
    public void processHttpRequest(HttpServletRequest request, HttpServletResponse response) {

        // The size must match the entries filled below. An unfilled slot stays null, and reading
        // its fields throws into the outer catch.
        TestData[] inputTestData = new TestData[37];
        Object fileWrite = null;

        String outs = null;
        String[][] results = new String[inputTestData.length][];
        AgreementManagerBD agreementManager = new AgreementManagerBD();
        AgreementBD agreementBD = new AgreementBD();
        StringBuffer temp = new StringBuffer();

        // Each entry pairs an external agreement number with a product name; the last four carry
        // false as the expected result, the rest true.
        inputTestData[0] = new TestData("0010636324", "Excelsior 300 Capital Bond MC", true);
        inputTestData[1] = new TestData("0020976464", "Excelsior 300 International Capital Bond", true);
        inputTestData[2] = new TestData("0020891958", "Excelsior 300 Investment Builder", true);
        inputTestData[3] = new TestData("0010080319", "Excelsior 300 Investment Builder DS", true);
        inputTestData[4] = new TestData("0020889853", "Excelsior 200 Investment Builder", true);
        inputTestData[5] = new TestData("0015700809", "Excelsior 300 Capital Bond MC", true);
        inputTestData[6] = new TestData("0019978548", "Excelsior 300 Investment Builder SO MC", true);
        inputTestData[7] = new TestData("0010434536", "Excelsior 300 Investment Builder DS", true);
        inputTestData[8] = new TestData("0018697336", "Excelsior 300 Cap Bond Income Option MC", true);
        inputTestData[9] = new TestData("0010214932", "Excelsior 300 Single Premium RA MC", true);
        inputTestData[10] = new TestData("0017317197", "Excelsior 300 Investment Builder SO MC", true);
        inputTestData[11] = new TestData("0015476353", "Excelsior 300 Recurring Premium RA MC", true);
        inputTestData[12] = new TestData("0010161751", "Excelsior 300 Preserver Pension MC", true);
        inputTestData[13] = new TestData("0015699504", "Excelsior 300 Single Premium RA DS", true);
        inputTestData[14] = new TestData("0019254048", "Excelsior 300 Multi Access Endowment", true);
        inputTestData[15] = new TestData("0017057982", "Excelsior 300  Preserver Provident DS", true);
        inputTestData[16] = new TestData("0020924755", "Excelsior 300 Recurring Premium RA", true);
        inputTestData[17] = new TestData("0021051493", "Excelsior 200 Recurring Premium RA", true);
        inputTestData[18] = new TestData("0016948880", "Excelsior 300 Preserver Provident MC", true);
        inputTestData[19] = new TestData("0010017356", "Excelsior 300 Capital Bond DS", true);
        inputTestData[20] = new TestData("0018891044", "Excelsior 300 Preserver Pension DS", true);
        inputTestData[21] = new TestData("0016056714", "DS RA Liberty Secured RA", true);
        inputTestData[22] = new TestData("0010755459", "Excelsior 300 Investment Builder MC", true);
        inputTestData[23] = new TestData("0013380920", "Excelsior 300 Recurring Premium RA DS", true);
        inputTestData[24] = new TestData("0015350833", "Excelsior 300 Cap Bond Income Option DS", true);
        inputTestData[25] = new TestData("12486", "LI Excelsior 300 International Capital Bond", true);
        inputTestData[26] = new TestData("0015922583", "Structured Products", true);
        inputTestData[27] = new TestData("0021287731", "Excelsior 300 Preserver Provident", true);
        inputTestData[28] = new TestData("0020909002", "Excelsior 300 Single Premium RA", true);
        inputTestData[29] = new TestData("0021427259", "Excelsior 300 Preserver Pension", true);
        inputTestData[30] = new TestData("0015831142", "Liberty Global Term Product", true);
        inputTestData[31] = new TestData("0020866260", "Excelsior 300 Capital Bond", true);
        inputTestData[32] = new TestData("0020874381", "Excelsior 300 Capital Bond Income Option", true);
        inputTestData[33] = new TestData("0018556670", "Excelsior 300 Linked Life Annuity DS", false);
        inputTestData[34] = new TestData("0017116483", "Excelsior 300 Linked Life Annuity MC", false);
        inputTestData[35] = new TestData("0018830404", "Legacy Linked Life Annuity", false);
        inputTestData[36] = new TestData("0020899241", "Excelsior 300 Linked Life Annuity", false);

        for (int i = 0; i < inputTestData.length; i++) {
            try {
                // Columns are: 0 product name, 1 agreement number, 2 retrieved flag or error text,
                // 3 available request count, 4 raised request count.
                results[i] = new String[5];
                // Input values are written first so the row still identifies its case if the fetch
                // fails.
                results[i][0] = inputTestData[i].productName;
                results[i][1] = inputTestData[i].agreementNumber;
                // Columns 2 to 4 start as the text false, which stays visible for any step that
                // was not reached.
                for (int z = 2; z < results[i].length; z++)
                    results[i][z] = "false";

                try {
                    System.out.println("Starting test block " + i);
                    ApplicationContext applContext = new ApplicationContext();
                    // A fresh ApplicationContext with no user or knowledge date set is used for
                    // each case.
                    AgreementVO agreementVO = agreementManager.getAgreement(applContext, inputTestData[i].productName, inputTestData[i].agreementNumber);
                    // On success, the name and number returned with the agreement replace the
                    // input values. Appending an empty string turns the external reference into
                    // text.
                    results[i][0] = agreementVO.getProductName();
                    results[i][1] = agreementVO.getExternalReference() + "";
                    results[i][2] = "true";
                    AgreementObjectReference agreementObjRef = agreementVO.getAgreementObjectReference();

                    AvailableRequestVO[] availableRequests = agreementVO.getAvailableRequests();
                    // An agreement with no available request kinds, whether the array is null or
                    // empty, skips raising and reports zero for both counts.
                    if (availableRequests != null && availableRequests.length > 0) {
                        OnlyActualVO evaluationContext = null;
                        RequestStatusEnumeration[] statuses = new RequestStatusEnumeration[1];
                        // The filter holds only EMPTY, so the count below covers only requests in
                        // that status.
                        statuses[0] = RequestStatusEnumeration.EMPTY;

                        // Raise an empty request of the first available kind, then count the empty requests
                        int kind = availableRequests[0].getKind();
                        agreementBD.raiseEmptyRequestOfKind(applContext, kind, agreementObjRef);
                        // Reads the agreement's requests after the raise, so column 4 counts
                        // whatever EMPTY requests exist at that point.
                        RequestVO[] requests = agreementBD.getRequests(applContext, agreementVO, statuses);
                        // Taken from the agreement value fetched before the raise, not from a
                        // fresh read.
                        results[i][3] = agreementVO.getAvailableRequests().length + "";
                        results[i][4] = requests.length + "";
                    } else {
                        results[i][3] = "0";
                        results[i][4] = "0";
                    }
                } catch (Exception e) {
                    // Any failure in the inner block replaces column 2 with the exception message,
                    // even after it was set to true, so a failed raise also shows here. Columns 3
                    // and 4 keep false unless they were already written.
                    results[i][2] = e.getMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            System.out.println("Finished block " + i);
        }

        temp.append("<TABLE width='100%' border='1' cellspacing='0' cellpadding='1'>");
        temp.append("<TR class='fieldTitle'>");
        // Six headers: the running number followed by the five result columns.
        temp.append("<TD>No</TD><TD>ProductName</TD><TD>ExtID</TD><TD>Retrieved</TD><TD>AvailRequests</TD><TD>RaisedRequests</TD>");
        temp.append("</TR>");
        for (int i = 0; i < results.length; i++) {
            temp.append("<TR class='field'><TD>");
            // Rows are numbered from 1, while the array index starts at 0.
            temp.append(i + 1);
            temp.append("</TD><TD>");
            for (int j = 0; j < results[i].length; j++) {
                temp.append(results[i][j]);
                temp.append("</TD>");
                // Opens a new cell only between columns, so each row ends on a closed cell and has
                // six cells, matching the six headers.
                if (j < results[i].length - 1)
                    temp.append("<TD>");
            }
            temp.append("</TR>");
        }
        temp.append("</TABLE>");
        try {
            // The whole table goes to the JSP as one HTML string; forwarding failures are
            // swallowed.
            request.setAttribute("ReturnMessage", temp.toString());
            request.getRequestDispatcher("conversionPages/VOFromDO.jsp").forward(request, response);
        } catch (Exception ex) {
        }

    }


}
