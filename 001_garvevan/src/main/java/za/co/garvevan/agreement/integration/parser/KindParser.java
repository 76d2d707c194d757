package za.co.garvevan.agreement.integration.parser;

import java.io.InputStream;

import javax.ejb.EJBLocalObject;

public interface KindParser extends EJBLocalObject
{

    /**
     * This is the parse method that parses both the spec and actual file.
     * 
     * @param inputStream
     * @param isActualFile
     */

    public void parse(InputStream inputStream, boolean isActualFile);

}//end KindParser
