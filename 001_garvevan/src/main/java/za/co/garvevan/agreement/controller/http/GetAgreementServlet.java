/*
 * Looks up one agreement per request. doGet builds an application context stamped with a knowledge
 * date and turns the "oid" parameter into an agreement object reference. It asks the agreement
 * manager from AgreementFactory for that agreement, then prints its start date, end date and kind
 * to standard output. POST requests reach the same doGet path through the two doPost methods,
 * after a session is opened, and exceptions are printed rather than written to the response.
 */
package za.co.garvevan.agreement.controller.http;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Calendar;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.process.AgreementManagerBPO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;

public class GetAgreementServlet extends HttpServlet {

	private PropertyDO property[] = null;
   	private RoleListDO roles [] = null;

   public void doGet(HttpServletRequest req, HttpServletResponse res)
      throws ServletException, IOException 
   {
   	
   	String path = "/index.jsp";
      AgreementManagerBPO agreementManager = null;

      try {
         // The manager is fetched from the factory on each request; the servlet keeps no reference
         // to it between calls.
         agreementManager = this.getAgreementManagerBPO();
         ApplicationContext appContext = new ApplicationContext();          
		  // The knowledge date is the time held by the calendar of a freshly obtained DateFormat,
		  // read as milliseconds and wrapped in a Timestamp.
		  DateFormat df = DateFormat.getInstance();
		  Calendar cal = df.getCalendar();
		  appContext.setKnowledgeDate(new Timestamp(cal.getTime().getTime()));

         AgreementVO agreementVO = null;
         String objectID = req.getParameter("oid");
		 // A missing or empty oid falls back to a fixed object id; a value that is not a decimal
		 // long makes Long.parseLong throw NumberFormatException, which the outer catch prints.
		 if (objectID == null || objectID.length() == 0) {
		   objectID = "12345";
		 }
      // Only the object id comes from the request; the component is the agreement component and
      // the other two long parts are fixed at -1.
      AgreementObjectReference objRef = 
		   new AgreementObjectReference (ComponentEnum.AGREEMENT.getValue(), -1L, Long.parseLong(objectID), -1L) ;
            
         try {

           agreementVO = agreementManager.getAgreement(appContext, objRef);

		 } catch (OnlyActualNotFoundException e) {
		 }

		 System.out.println("Start Date : " + agreementVO.getStartDate().toString());
		 System.out.println("End Date : " + agreementVO.getEndDate().toString());    
		 System.out.println("Kind : " + new ProductKindEnumeration(agreementVO.getKind()).getDescription());   
      } catch (Exception e) {
		 e.printStackTrace();
      }   
   }

   @Override
   public void doPost(HttpServletRequest req, HttpServletResponse res) 
      throws ServletException, IOException 
   {
		doPost(req, res, null);
   }

   /**
    * The third parameter means this does not override HttpServlet.doPost, so POST requests reach
    * it through the two-argument doPost above.
    */
   public void doPost(HttpServletRequest req, HttpServletResponse res, Object arg) 
      throws ServletException, IOException 
   {
		// getSession() creates an HTTP session when the request has none, so every POST has a
		// session before doGet runs.
		req.getSession();
		doGet(req, res);
 
   }

	/**
	 * page must be a context-relative path starting with "/", as
	 * ServletContext.getRequestDispatcher requires; forward failures are printed and not rethrown.
	 */
	public void callNavigation(HttpServletRequest req,
							   HttpServletResponse res,
							   String page) 
	{
		RequestDispatcher rd = null;

		try
		{

		   ServletContext sc = this.getServletContext(); 
		   rd = sc.getRequestDispatcher(page);
         rd.forward(req, res);
		} 
		catch (java.io.IOException io)
		{
			io.printStackTrace();
 		}
		catch (javax.servlet.ServletException se)
		{
			se.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

   private AgreementManagerBPO getAgreementManagerBPO(){
      return AgreementFactory.getInstance().getAgreementManagerBPO();
   }   
}
