/*
 * Serves both GET and POST by having the agreement factory's spec manager reload its
 * specifications, formatting the returned text as an HTML table and forwarding to a JSP that reads
 * the request attribute "Message". When the reload throws, that attribute instead holds the
 * exception class followed by its chained messages as indented HTML lines.
 */
package za.co.garvevan.agreement.client.servlet;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.actual.helper.VOtoDOConverter;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ExceptionI;

public class SpecManagerServlet extends HttpServlet {

	VOtoDOConverter voToDOConverter;

	public void doGet(HttpServletRequest request, HttpServletResponse response) {
		processHttpRequest(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) {
		processHttpRequest(request, response);
	}

	private String getErrorDetail(ExceptionI exception) {

		StringBuffer wholeMessage = new StringBuffer();
		wholeMessage.append(exception.getClass() + "<br><br>");

		ChainDetailI chainDetail = exception.getChainDetail();

		// build whole message, indenting each chained message one step further
		int count = 0;
		// Walks the chained messages from the last entry back to the first; for messages [A, B, C]
		// the lines come out as C, then B after two non-breaking spaces, then A after four.
		for (int i = chainDetail.getChainedMessage().size() - 1; i > -1; i--) {
			for (int c = 0; c < count; c++) {
				wholeMessage.append("&nbsp;&nbsp;");
			}
			wholeMessage.append((String) chainDetail.getChainedMessage().get(i)
					+ "<br>");
			count++;
		}

		return wholeMessage.toString();
	}

	public void processHttpRequest(HttpServletRequest request,
			HttpServletResponse response) {

		try {
			String specIds = getSpecManager().reLoadSpecs();
			// Reformat the output to an HTML-like format
			request.setAttribute("Message", htmlFormat(specIds));

		} catch (Exception se) {
			request.setAttribute("Message", getErrorDetail((ExceptionI) se));
		}

		try {
			// Forward messages to a jsp
			RequestDispatcher dispatcher = request
					.getRequestDispatcher("conversionPages/VOFromDO.jsp");
			dispatcher.forward(request, response);
		} catch (Exception e) {
		}
	}

	/**
	 * Writes a Type/Kind/UId/SpecId header row, then maps each input character: '*' opens a row
	 * and its first cell, '|' ends a cell and opens a nowrap one, '#' ends the cell and the row,
	 * and anything else is copied as is. For example, "*a|b#x" gives one row with the cells a and
	 * b.
	 */
	public String htmlFormat(String inputString) {

		StringBuffer formattedString = new StringBuffer();

		formattedString.append("<TABLE border='1'>");
		formattedString.append("<TR>");
		formattedString.append("<TD class='field'>" + "<b>Type</b>"
				+ "</TD>");
		formattedString.append("<TD class='field'>" + "<b>Kind</b>"
				+ "<//TD>");
		formattedString.append("<TD class='field'>" + "<b>UId</b>"
				+ "</TD>");
		formattedString.append("<TD class='field'>" + "<b>SpecId</b>"
				+ "</TD>");
		formattedString.append("</TR>");

		int start = 0;

		// start always trails i by one, so each pass reads the single character at i - 1, covering
		// indexes 0 to length - 2; an empty or one-character input leaves only the header row.
		for (int i = 1; i < inputString.length(); i++) {
			if (inputString.substring(start, i).equals("*")) {
				formattedString.append("<TR><TD class='field'>");
			} else if (inputString.substring(start, i).equals("|")) {
				formattedString.append("</TD><TD class='field' nowrap>");
			} else if (inputString.substring(start, i).equals("#")) {
				formattedString.append("</TD></TR>");
			} else {
				formattedString.append(inputString.substring(start, i));
			}
			start++;
		}

		formattedString.append("</TABLE>");

		return formattedString.toString();
	}

	private SpecManager getSpecManager() {
		return AgreementFactory.getInstance().getSpecManager();
	}
}
