package za.co.garvevan.agreement.process;

import javax.ejb.EJBObject;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Remote interface for SpecialisedSRSQueryBPOBean
 */
public interface SpecialisedSRSQueryBPO extends EJBObject {

	/**
	 *		Get the values of the specific DPE's from the Agreement Level
	 *	
	 * @return AgreementDPERelatedValuesResponseVO 
	 * @param anApplCtx ApplicationContext
	 * @param agreementDPERelatedValuesRequestVO AgreementDPERelatedValuesRequestVO  
	 */
	AgreementDPERelatedValuesResponseVO getAgreementDPERelatedPropertyValues(ApplicationContext anApplCtx, AgreementDPERelatedValuesRequestVO agreementDPERelatedValuesRequestVO)
		throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException, java.rmi.RemoteException;
}
