package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.FinderException;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Local-view wrapper for AgreementDOBean. Every method follows the same pattern: take an
 * EJSDeployedSupport, call preInvoke, delegate to the bean, then run postInvoke and hand the
 * support object back in nested finally blocks.
 */
public class EJSLocalBMPAgreementDO_a55e87f4
        extends EJSLocalWrapper
        implements AgreementDO {

    @Override
    public OnlyActualDO[] getComponentsOfKind(int kind)
            throws KindNotFoundException
    {
        // The support object is taken before the try, so the outer finally can always return it.
        // Acquiring it inside the try would leave it unreturned if preInvoke failed.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        OnlyActualDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            // Arguments are packed only when the container asks for them for JACC checks;
            // otherwise preInvoke receives null. The int kind is boxed because the array holds
            // Objects.
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            // The method id 85 must be the same here and in postInvoke below. Changing one without
            // the other pairs the call with the wrong method's settings.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	85,	ejbd,	aobj	);
                _result	=	bean.getComponentsOfKind(kind);
            // Returning inside the try still runs the finally, so postInvoke completes before the
            // caller gets the value.
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                // Only the declared checked exception is recorded as checked and rethrown
                // unchanged. Everything else goes through setUncheckedLocalException.
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                // If setUncheckedLocalException returns without throwing, control falls to the
                // last return. _result is then null, or whatever the bean call had already set.
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                // postInvoke gets its own try so that a failure there cannot stop the support
                // object from being returned in the inner finally.
                try	{
                        container.postInvoke(this,	85,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        // This runs on every path, whether the call succeeded, threw a checked
                        // exception or failed in postInvoke. Each support object taken must be put
                        // back exactly once.
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        // This line is reached only when an unchecked failure was recorded and not thrown.
        return	_result;
    }

    @Override
    public PropertyDO getPropertyOfKind(int kind)
            throws KindNotFoundException
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        PropertyDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            // The id 86 pairs with the postInvoke call in this method only.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	86,	ejbd,	aobj	);
                _result	=	bean.getPropertyOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	86,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public PropertyDO[] getProperties()
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        PropertyDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        // A no-argument method passes an empty array rather than null when JACC
                        // wants arguments, so the container still sees that arguments were
                        // requested.
                        aobj	=	new	Object	[	0	];
            }
            // The id 87 pairs with the postInvoke call below.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	87,	ejbd,	aobj	);
                _result	=	bean.getProperties();
            return	_result;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	87,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO getOriginatingRequest()
            throws FinderException
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	0	];
            }
            // The id 88 pairs with the postInvoke call below. FinderException is the only
            // exception passed through as checked.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	88,	ejbd,	aobj	);
                _result	=	bean.getOriginatingRequest();
            return	_result;
        }	catch	(	FinderException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	88,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO raiseEmptyRequestOfKind(ApplicationContext context, int kind, boolean flag)
            throws SpecificationViolationException, SpecificationDoesNotSupportActualsException, KindNotFoundException, CreateChainedException
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        // The array order must follow the parameter order context, kind, flag. The
                        // primitives are boxed.
                        aobj	=	new	Object	[	3	];
                        aobj[0]	=	context;
                        aobj[1]	=	new	Integer( kind );
                        aobj[2]	=	new	Boolean( flag );
            }
            // The id 89 pairs with the postInvoke call below.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	89,	ejbd,	aobj	);
                _result	=	bean.raiseEmptyRequestOfKind(context, kind, flag);
            return	_result;
        }	catch	(	SpecificationViolationException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	SpecificationDoesNotSupportActualsException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	CreateChainedException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	89,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO[] getRaisedRequestsOfKind(int kind)
            throws KindNotFoundException
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            // The id 90 pairs with the postInvoke call below.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	90,	ejbd,	aobj	);
                _result	=	bean.getRaisedRequestsOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	90,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO[] getRequests(RequestKindEnumeration[] kinds, RequestStatusEnumeration[] statuses)
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        // The arrays themselves go into the argument list, not copies, so the
                        // security check and the bean see the same references.
                        aobj	=	new	Object	[	2	];
                        aobj[0]	=	kinds;
                        aobj[1]	=	statuses;
            }
            // The id 91 pairs with the postInvoke call below.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	91,	ejbd,	aobj	);
                _result	=	bean.getRequests(kinds, statuses);
            return	_result;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	91,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RoleListDO getRoleListOfKind(int kind)
            throws KindNotFoundException
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RoleListDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            // The id 92 pairs with the postInvoke call below.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	92,	ejbd,	aobj	);
                _result	=	bean.getRoleListOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	92,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RoleListDO[] getRoleLists()
    {
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RoleListDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	0	];
            }
            // The id 93 pairs with the postInvoke call below.
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	93,	ejbd,	aobj	);
                _result	=	bean.getRoleLists();
            return	_result;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	93,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

}
