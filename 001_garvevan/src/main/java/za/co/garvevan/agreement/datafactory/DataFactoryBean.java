/*
 * Builds a parsed agreement as test data. It asks AgreementManagerBD for an empty agreement of a
 * fixed product, looks up that agreement's entity by its object and specification ids, and fills
 * it by parsing an XML file at a fixed path. The filled DO is then converted to an AgreementVO. A
 * single build sets both cached fields together: the getParsed getters build only while their
 * field is null, and the getNewParsed getters rebuild on every call and replace both values.
 */
package za.co.garvevan.agreement.datafactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Date;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOKey;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.integration.parser.ActualParser;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Bean implementation class for Enterprise Bean: DataFactory
 */
public class DataFactoryBean implements SessionBean
{
	private javax.ejb.SessionContext mySessionCtx;
	private AgreementDO agreementDO = null;
	private AgreementVO agreementVO = null;
	
	public AgreementVO getParsedAgreementVO()
	{
		// Because buildDOandVO also sets agreementDO, a first call here lets a later
		// getParsedAgreementDO return the same build without parsing again.
		if ( agreementVO == null ) {
			buildDOandVO();
		}
		return agreementVO;
	}

	public AgreementDO getParsedAgreementDO()
	{
		if ( agreementDO == null ) {
			buildDOandVO();
		}
		return agreementDO;
	}

	/**
	 * Rebuilding replaces the cached pair, so earlier callers keep the old objects while later
	 * getParsed calls return the new ones.
	 */
	public AgreementVO getNewParsedAgreementVO()
	{
		buildDOandVO();
		return agreementVO;
	}

	public AgreementDO getNewParsedAgreementDO()
	{
		buildDOandVO();
		return agreementDO;
	}
	
	private void buildDOandVO()
	{
		try {
			
			String prodName = "Excelsior 200 Investment Builder";	
			String path = "C:\\IBM\\WSAD\\PSD\\UnitTestXML\\XMLMASTE.xml";
				 
			InputStream in = new FileInputStream(path);

		   	AgreementDO skeletonDo = null;

     		AgreementManagerBD agreementManager = new AgreementManagerBD();
			AgreementVO emptyAgreementVO = agreementManager.createEmptyAgreement(getContext(),prodName);

			//Get empty agreementdo using remote BD + agreement objectOid
			skeletonDo = ((AgreementDOLocalHome)LocalServiceLocator.getLocalHome(AgreementLocalServices.AGREEMENT))
					.findByPrimaryKey(new StructuredActualDOKey(emptyAgreementVO.getAgreementObjectReference().getObjectOid(), 
																emptyAgreementVO.getAgreementObjectReference().getSpecificationOid()));
                                                                                                                                
                                                                        
			// The parser reads the stream into the skeleton entity found above and returns the
			// filled DO, which is stored before being converted to the VO.
			ActualParser actualParser = new ActualParser();
			agreementDO = actualParser.parseAgreement(in, skeletonDo);
			DOtoVOConverter converter = new DOtoVOConverter();
			agreementVO = (AgreementVO) converter.createOnlyActualVOFromOnlyActualDO(new ApplicationContext(), agreementDO, true, false);
		}
		catch ( Exception e ) {
			// A failure is only printed: a field assigned before the failure keeps its new value,
			// and the other keeps its previous one, which is null on a first build.
			e.printStackTrace();
		}
		
	}

	/**
	 * The context used to create the empty agreement carries a knowledge date parsed from a fixed
	 * string by DateUtilities and a fixed user id.
	 */
	private ApplicationContext getContext() {
		ApplicationContext applContext = new ApplicationContext();		 
		Date effDate = DateUtilities.getSqlDateFromString("20030301");
		applContext.setKnowledgeDate(new Timestamp(effDate.getTime()));
		applContext.setUserid("TESTUSER01");
		return applContext;
	}

	/**
	 * getSessionContext
	 */
	public SessionContext getSessionContext()
	{
		return mySessionCtx;
	}
	/**
	 * setSessionContext
	 */
	public void setSessionContext(SessionContext ctx)
	{
		mySessionCtx = ctx;
	}
	/**
	 * ejbCreate
	 */
	public void ejbCreate() throws CreateException
	{
	}
	/**
	 * ejbActivate
	 */
	public void ejbActivate()
	{
	}
	/**
	 * ejbPassivate
	 */
	public void ejbPassivate()
	{
	}
	/**
	 * ejbRemove
	 */
	public void ejbRemove()
	{
	}
	
}
