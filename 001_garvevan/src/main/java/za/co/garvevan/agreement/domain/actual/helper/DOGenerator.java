/*
 * Lazily obtains a SpecManager from its local home through LocalServiceLocator and caches it in
 * specManager, so every later call returns the same instance.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.SystemException;

public class DOGenerator
{
	private SpecManager specManager = null;

	
	/**
	 * Lookup failures are logged with an empty HeaderVO and the agreement context before being
	 * thrown. A SystemException is rethrown as is, while a CreateException is wrapped in a new
	 * EjbSystemException.
	 */
	protected SpecManager getSpecManager()
	{
		if (specManager == null)
		{
			try
			{
				AgreementLocalServices ejbLH = AgreementLocalServices.SPEC_MANAGER;
                // Called before the static getLocalHome lookup; its return value is discarded.
                LocalServiceLocator.singleton();
				specManager = ((SpecManagerLocalHome)LocalServiceLocator.getLocalHome(ejbLH)).create();
			
			}
			catch(SystemException e)
			{
                HeaderVO hvo = new HeaderVO("","","","","");
                e.addAndLog(e,"",0,0,hvo,AgreementContext.getAgreementContext());
                throw e;
			}
			catch (CreateException e)
			{
				EjbSystemException se = new EjbSystemException();
                HeaderVO hvo = new HeaderVO("","","","","");
                se.addAndLog(e,"",0,0,hvo,AgreementContext.getAgreementContext());
                throw se;
			}
		}

		return specManager; 
	}
}
