package za.co.garvevan.agreement.process;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.helper.SpecificationDOtoVOConverter;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/**
 * The SpecificationManagerBPO is the stateless session bean implementation used
 * to manage Specifications.
 */
public class SpecificationManagerBPOBean implements SessionBean, SpecificationManagerAbstractInterface
{

	/**
	 * One converter instance is shared by every bean instance and every call, so it must hold no
	 * per-call state.
	 */
	private static final SpecificationDOtoVOConverter specificationDOtoVOConverter =
		new SpecificationDOtoVOConverter();

	private SessionContext sessionContext;


	/**
	 * getProductForProductName.
	 * @param appContext ApplicationContext
	 * @param productName String
	 * @param recursive boolean
	 * @param returnRequestSpecs boolean
	 * @throws ProductNotFoundException if unable to fnd product
	 * @return SpecificationVO
	 */
	@Override
	public SpecificationVO getProductForProductName(ApplicationContext appContext,
													String productName, boolean recursive,
													boolean returnRequestSpecs)
		throws ProductNotFoundException
	{
		try
		{

			return specificationDOtoVOConverter.createSpecificationVOFromSpecificationDO(appContext,
				getSpecManager().getProductForProductName(productName), recursive, returnRequestSpecs);
		}
		catch (ProductNotFoundException pnfe)
		{
			// The exception is logged here before it is rethrown, so callers should not log it
			// again.
			pnfe.addAndLog(pnfe, "The Product was not found while trying to get by Name =  " +
						   productName,
						   -1, ExceptionUtils.ERROR, getHeader(appContext),
						   getAgreementContext());
			throw pnfe;
		}
	}


	/**
	 * getProductForId.
	 * @param appContext ApplicationContext
	 * @param id long
	 * @param recursive boolean
	 * @param returnRequestSpecs boolean
	 * @throws ProductNotFoundException if unable to fnd product
	 * @throws EjbSystemException if an EJB exception happens
	 * @return SpecificationVO
	 */
	@Override
	public SpecificationVO getProductForId(ApplicationContext appContext, long id, boolean recursive,
										   boolean returnRequestSpecs) throws
		ProductNotFoundException, EjbSystemException, SystemException
	{

		try
		{

			return specificationDOtoVOConverter.createSpecificationVOFromSpecificationDO(appContext,
				getSpecManager().getProductForID(id), recursive, returnRequestSpecs);
		}
		catch (ProductNotFoundException pnfe)
		{
			pnfe.addAndLog(pnfe, "The Product was not found while trying to get it by Id =  " + id,
						   -1, ExceptionUtils.ERROR, getHeader(appContext),
						   getAgreementContext());
			throw pnfe;
		}
		catch (EJBException ejbe)
		{
			// A raw EJBException is wrapped in a new EjbSystemException, so callers only ever see
			// the declared checked type, with the original kept as the cause passed to addAndLog.
			EjbSystemException ese = new EjbSystemException();
			ese.addAndLog(ejbe, "An EJB exception occurred while trying to get Product For Id =  " + id,
						  -1, ExceptionUtils.ERROR, getHeader(appContext),
						  getAgreementContext());
			throw ese;
		}
		catch (SystemException se)
		{
			// The same exception is logged and rethrown as is, so callers get the original
			// instance with this context added.
			se.addAndLog(se,
						 "A system exception occurred while trying to get Product For Id =  " + id,
						 -1, ExceptionUtils.ERROR, getHeader(appContext),
						 getAgreementContext());
			throw se;
		}
	}


	/**
	 * getActualLifecycleForName.
	 * @param appContext ApplicationContext
	 * @param actualLifecycleName String
	 * @return ActualLifecycleVO
	 * @throws SpecNotFoundException if the Specification was not found
	 */
	@Override
	public ActualLifecycleVO getActualLifecycleForName(ApplicationContext appContext,
		String actualLifecycleName) throws SpecNotFoundException
	{
		// No exception is caught or logged here, so a SpecNotFoundException goes to the caller as
		// the spec manager throws it.
		return specificationDOtoVOConverter.createActualLifecycleVOfromActualLifecycle(appContext,
			getSpecManager().getActualLifecycleForName(actualLifecycleName));
	}


	/**
	 * getPropertySpecForKind.
	 * @param appContext ApplicationContext
	 * @param propertySpecKind int
	 * @throws SpecNotFoundException iff the SpecDO related to the propertySpecKind is
	 *                               not found.
	 * @return PropertySpecVO
	 */
	@Override
	public PropertySpecVO getPropertySpecForKind(ApplicationContext appContext,
												 int propertySpecKind) throws SpecNotFoundException
	{
		try
		{
			return specificationDOtoVOConverter.createPropertySpecVOfromDO(appContext,
				getSpecManager().getPropertySpecForKind(propertySpecKind));
		}
		catch (ConformanceTypeViolationException ctve)
		{
			// A conformance violation is not declared by this method, so it is rethrown as a
			// SystemException built and logged by ExceptionUtils; the cast relies on addAndLog
			// returning an instance of the class passed in.
			throw (SystemException)ExceptionUtils.getInstance().addAndLog(ctve,
				"Unable to convert property spec of kind: " + propertySpecKind, -1, ExceptionUtils.ERROR,
				SystemException.class, getHeader(appContext), getAgreementContext());
		}
	}


	/**
	 * getAllRequestSpecs.
	 * @param appContext ApplicationContext
	 * @param recurseComponentSpecs boolean
	 * @param recurseSubRequestSpecs boolean
	 * @return RequestSpecVO[]
	 */
	@Override
	public RequestSpecVO[] getAllRequestSpecs(ApplicationContext appContext,
											  boolean recurseComponentSpecs,
											  boolean recurseSubRequestSpecs)
	{
		// Nothing is caught here; any runtime failure in the lookup or conversion reaches the
		// container unlogged by this bean.
		return specificationDOtoVOConverter.createRequestSpecVOsFromRequestSpecDOs(appContext,
			getSpecManager().getAllRequestSpecs(), recurseComponentSpecs, recurseSubRequestSpecs);
	}


	/**
	 * getSpecificationForObjectReference.
	 * @param appContext ApplicationContext
	 * @param objectReferenceVO AgreementObjectReference
	 * @param recursive boolean
	 * @param returnRequestSpecs boolean
	 * @throws SpecNotFoundException if the Specification was not found
	 * @throws EjbSystemException if an EJB exception happens
	 * @return SpecificationVO
	 */
	@Override
	public SpecificationVO getSpecificationForObjectReference(ApplicationContext appContext,
		AgreementObjectReference objectReferenceVO, boolean recursive, boolean returnRequestSpecs) throws
		SpecNotFoundException, EjbSystemException, SystemException
	{
		try
		{
			// The -1 is passed straight through to OnlyActualHelper; the spec is resolved from the
			// object reference, not looked up by id.
			return specificationDOtoVOConverter.createSpecificationVOFromSpecificationDO(appContext,
				OnlyActualHelper.getTargetSpecification(appContext, -1, objectReferenceVO),
				recursive,
				returnRequestSpecs);
		}
		catch (SpecNotFoundException pnfe)
		{
			// The message calls toString on the reference, so a null objectReferenceVO would throw
			// a NullPointerException here and hide the original SpecNotFoundException.
			pnfe.addAndLog(pnfe,
						   "The Spec was not found while trying to get Specification For ObjRef =  " +
						   objectReferenceVO.toString(), -1,
						   ExceptionUtils.ERROR, getHeader(appContext), getAgreementContext());
			throw pnfe;
		}
		catch (EJBException ejbe)
		{
			EjbSystemException ese = new EjbSystemException();
			ese.addAndLog(ejbe,
						  "An EJB exception occurred while trying to get Specification For ObjRef =  " +
						  objectReferenceVO.toString(), -1,
						  ExceptionUtils.ERROR, getHeader(appContext), getAgreementContext());
			throw ese;
		}
		catch (SystemException se)
		{
			se.addAndLog(se,
						 "A system exception occurred while trying to get Specification For ObjRef =  " +
						 objectReferenceVO.toString(), -1,
						 ExceptionUtils.ERROR, getHeader(appContext), getAgreementContext());
			throw se;
		}

	}


	/**
	 * Returns a process header, to be used as a Header in an ExceptionHandler.
	 * @param appContext ApplicationContext
	 * @return a HeaderVO for the passed in context
	 */
	private HeaderVO getHeader(ApplicationContext appContext)
	{
		// Every error logged by this bean uses the process name "SpecificationManager" in its
		// header, whatever method raised it.
		return HeaderVOFactory.getInstance().createProcessHeader(appContext, "SpecificationManager");
	}

	/**
	 * ejbActivate.
	 */
	public void ejbActivate()
	{
	}

	/**
	 * ejbPassivate.
	 */
	public void ejbPassivate()
	{
	}

	/**
	 * ejbRemove.
	 */
	public void ejbRemove()
	{
	}

	/**
	 * setSessionContext.
	 * @param sessionContext SessionContext
	 */
	public void setSessionContext(SessionContext sessionContext)
	{
		// The context is stored but not read by any method of this bean.
		this.sessionContext = sessionContext;
	}

	/**
	 * ejbCreate.
	 */
	public void ejbCreate()
	{
	}


	/**
	 * Helper method to get the agreement component context.
	 * @return ComponentContextI
	 */
	private ComponentContextI getAgreementContext()
	{
		return AgreementContext.getAgreementContext();
	}


	/**
	 * helper method to return the SpecManager
	 * @return SpecManager from the configured Agreement Factory
	 */
	private SpecManager getSpecManager()
	{
		// The spec manager is fetched from the factory on every call rather than cached, so
		// whatever the factory holds at call time is used.
		return getAgreementFactory().getSpecManager();
	}

	/**
	 * Returns the Configured Agreement Factory
	 * @return AgreementFactory
	 */
	protected AgreementFactory getAgreementFactory()
	{
		// This is protected so a subclass can supply a different factory; getSpecManager goes
		// through it and picks up the override.
		return AgreementFactory.getInstance();
	}

}
