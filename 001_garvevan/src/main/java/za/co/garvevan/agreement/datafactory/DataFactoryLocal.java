package za.co.garvevan.agreement.datafactory;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;

/**
 * This is the local interface for Enterprise Bean: DataFactory
 */
public interface DataFactoryLocal extends EJBLocalObject
{
	/**
	 * Cached result; may be null if the parse failed.
	 */
	AgreementVO getParsedAgreementVO();
	
	AgreementDO getParsedAgreementDO();
	
	/**
	 * Reparses on every call.
	 */
	AgreementVO getNewParsedAgreementVO();
	
	AgreementDO getNewParsedAgreementDO();
	
}
