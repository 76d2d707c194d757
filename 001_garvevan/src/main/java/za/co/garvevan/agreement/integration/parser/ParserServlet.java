package za.co.garvevan.agreement.integration.parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementParameterFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.CalculationDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.spec.integration.parser.SpecParser;

/**
 * This class is used as the client tester for the Parser functionality, it can parse two 
 * XML Message Types and they are the Actuals XML message and the Spec XML message
 * 
 */
 
 
public class ParserServlet extends HttpServlet
{
    private PropertyDO property[]= null;
    private RoleListDO roles[] = null;
    private CalculationDO calculation[] = null;
    
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws javax.servlet.ServletException,
            java.io.IOException
    {
        String path = "/index.jsp";
        callNavigation(req,res,path);        
    }
    /**
     * This method is used to parse an actual or a spec XML message, depending on the selected option
     */
    public synchronized void doPost(HttpServletRequest req, HttpServletResponse res) throws javax.servlet.ServletException,
            java.io.IOException
    {
        req.getSession();
        
        String actPath = req.getParameter("actual_file");
        
        String spcPath = req.getParameter("spec_file");
        
        String parsSelect = req.getParameter("radio");
        
        String path = "";
        String[] arrKind = null;
        //This method will parse an Actual XML agreement msg
        if(parsSelect.equals("1"))
        {
            
            AgreementDO agreement = getActualParser(actPath);

            req.setAttribute(ParserAttributes.ACTUAL_AGREEMENT, agreement);
            req.setAttribute(ParserAttributes.PROPERTY, property);
            req.setAttribute(ParserAttributes.ROLES, roles);
            //gets an array of Kinds Agreement Map
            arrKind = getKinds();
            req.setAttribute(ParserAttributes.KINDS, arrKind);
            
            if(agreement.getStartDate() != null)
            {
                String startDate = getdatetime("dd MMM yyyy", agreement.getStartDate());
                req.setAttribute(ParserAttributes.START_DATE, startDate);
            }
            if(agreement.getEndDate() != null)
            {
                String endDate = getdatetime("dd MMM yyyy", agreement.getEndDate());
                req.setAttribute(ParserAttributes.END_DATE, endDate);
            }
            
            path = "/parserPage/actual.jsp";
        }
        
        if(parsSelect.equals("2"))
        {
            ProductDO productDO = getSpecParser(spcPath);
            req.setAttribute("Calculation", property);
            req.setAttribute("product", property);
            req.setAttribute("allRoleSpecs", roles);
            System.out.print("Calculation " + productDO);
            
            arrKind = getKind();
            req.setAttribute("kind", arrKind);
            req.setAttribute("description", productDO.getDescription());
            path = "/parserPage/spec.jsp";
        }
        callNavigation(req,res,path);
    }
    
    /**
     * This method will return a formated date and time
     */
    public String getdatetime(String format, Date date)
    {
        Date curDate = date;
        SimpleDateFormat dateformat = new SimpleDateFormat(format);
        String datetime = dateformat.format(curDate);
        return datetime;
    }
    
    /**
     * This method will get all the different Kinds read in from a text file, one per line
     */
    public String[] getKinds() throws IOException
    {
        String kinds[] = null;
        java.util.ArrayList kindList = new java.util.ArrayList();
        boolean out = false;
        try{
             BufferedReader in = new BufferedReader(new FileReader("c:\\kindConst.txt"));
             while(!out)
             {    
                  try{
                      kindList.add(in.readLine().trim());
                  }
                  catch(NullPointerException n)
                  {
                      kinds = new String[kindList.size()];
                      kinds = (String[])kindList.toArray(kinds);
                      out = true;
                      in.close();
                  }
             }   
        }
        catch(IOException IOE)
        {
            IOE.printStackTrace();
        }
        return kinds;
    }
    
    /**
     * This method forwards the request to the given path to display content to the User
     */
    public void callNavigation
    (
     HttpServletRequest req, 
     HttpServletResponse res, 
     String path
    )   
    {
        try
        {
            ServletContext sc = getServletContext();
	        RequestDispatcher rd = sc.getRequestDispatcher(path);
	        rd.forward(req,res);
        }
        catch(IOException io)
        {
            io.printStackTrace();
        }
        catch(ServletException se)
        {
            se.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * This method parses an Actual agreement XML msg. It is given the path of a file in the spec temp folder.
     * @param path  the path of the actual XML file
     * @return the parsed agreement, or null if the file could not be parsed
     */
    public AgreementDO getActualParser(String path)
    {
        InputStream is = null;
        ActualParser ac = null;
        AgreementDO agreement = null;
        try
        {
            if(path != null && !path.equals(""))
            {   
                is = new FileInputStream(fileInFolder(path));
                ac = new ActualParser();
                za.co.garvevan.agreement.integration.parser.ActualParser parser = new za.co.garvevan.agreement.integration.parser.ActualParser();
                // The parser fills an agreement in place: start from an empty agreement of the product kind the file names.
                try (InputStream kindIn = new FileInputStream(fileInFolder(path))) {
                    agreement = (AgreementDO) LocalServiceLocator.getSpecManager().getProductOfKind(new ProductKindEnumeration(parser.parseForProductKind(kindIn)).getValue())
                            .createActual(AgreementLocalServices.AGREEMENT, false);
                }
                 
                agreement = parser.parseAgreement(is, agreement);
                
     
                
                //gets all the Properties from agreement and puts them into a PropertyDO array
                Object agrObject[] = (Object[])agreement.getProperties(); 
                property = new PropertyDO[agrObject.length];
                int i = 0;
                while(i < agrObject.length)
                {
                    property[i] = (PropertyDO)agrObject[i];
                    i++;
                }
                
                
                //gets all the RoleLists from agreement and puts them into a RoleListDO array
                Object roleObject[] = (Object[])agreement.getRoleLists();
                roles = new RoleListDO[roleObject.length];
                int x = 0;
                while(x < roleObject.length)
                {
                    roles[x] = (RoleListDO)roleObject[x];
                    x++;
                }
                
            }
            
            return agreement;
        }
        catch(java.io.FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
        }
        catch(CardinalityViolationException cve)
        {
            cve.printStackTrace();
        }
        catch(OnlyActualNotFoundException oanf)
        {
            oanf.printStackTrace();
        }
        catch (SpecificationViolationException sve)
        {
            sve.printStackTrace();
        }
        catch (ProductNotFoundException | CreateChainedException | IOException createFailure)
        {
            createFailure.printStackTrace();
        }
        return null;
    }
    
    /**
     * This method parses a Spec message. It is given the path of a file in the spec temp folder.
     * @param path  the path of the spec XML file
     * @return an empty product if no path is given or the file is not found, otherwise null
     */
    public ProductDO getSpecParser(String path)
    {
        InputStream is = null;
        SpecParser sp = null;
        ProductDO product = new ProductDO(); 
        CalculationDO calc = new CalculationDO();
        RoleListSpecDO roleList = new RoleListSpecDO();      
        try
        {
            if(path != null && !path.equals(""))
            {
                is = new FileInputStream(fileInFolder(path));
                sp = new SpecParser();
                product = null;
            }
            return product;
        }
        catch(java.io.FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
        }
        return product;
    }
    
    /**
     * The file of the given path, which must lie in the spec temp folder of the settings.
     * @param path  the path of the XML file, absolute or relative to the working directory
     * @throws FileNotFoundException when the path leads outside that folder
     */
    private File fileInFolder(String path) throws FileNotFoundException
    {
        Path folder = Paths.get(((AgreementParameterFactory) AgreementParameterFactory.getInstance()).getSpecTmpDir()).toAbsolutePath().normalize();
        Path file = Paths.get(path).toAbsolutePath().normalize();
        if (!file.startsWith(folder))
        {
            throw new FileNotFoundException(path + " is not in the folder " + folder);
        }
        return file.toFile();
    }
    
     /**
     * This method will get all the different Kinds read in from a text file, one per line
     */
    public String[] getKind() throws IOException
    {
        String kind[] = null;
        java.util.ArrayList kindList = new java.util.ArrayList();
        boolean out = false;
        try{

             BufferedReader in = new BufferedReader(new FileReader("c:\\kindConstSpec.txt"));
             while(!out)
             {    
                  try{
                      kindList.add(in.readLine().trim());
                  }
                  catch(NullPointerException n)
                  {
                      kind = new String[kindList.size()];
                      kind = (String[])kindList.toArray(kind);
                      out = true;
                      in.close();
                  }
             }   
        }
        catch(IOException IOE)
        {
            IOE.printStackTrace();
        }
        return kind;
    }
}
