/*
 * Static helpers that classify an agreement role by its specification's conformance class and
 * fetch the agreement or request it refers to. The public getters check the class first. They then
 * resolve an object reference through a local home found by LocalServiceLocator, turning a
 * FinderException into a SystemException that names the reference. The private constructor keeps
 * the class from being instantiated.
 */
package za.co.garvevan.agreement.logic.aggregation;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class AgreementRoleResolver
{
    private AgreementRoleResolver()
    {
    }

    public static final boolean isRequest( AgreementRoleDO agreementRole )
    {
        // A case-sensitive match on the literal conformance class; any other value, including
        // null, gives false.
        return "Request".equals( agreementRole.getSpecification().getConformanceClass() );
    }

    public static final boolean isAgreement( AgreementRoleDO agreementRole )
    {
        if ( "Agreement".equals( agreementRole.getSpecification().getConformanceClass() ) )
            return true;
        // This is printed for every non-agreement role, including one rejected by
        // getRolePlayerAgreement.
        System.out.println( "not an agreement" );
        return false;
    }

    public static final AgreementDO getRolePlayerAgreement( AgreementRoleDO agreementRole ) throws SystemException
    {
        if ( !AgreementRoleResolver.isAgreement( agreementRole ) )
            throw new SystemException( "Role player is not an agreement.", 0, ExceptionUtils.ERROR );
        // Looks up the role player, unlike getContextAgreement, which looks up the role's context.
        return getAgreement( agreementRole.getRolePlayerRef() );
    }

    /**
     * Looks up the context agreement, the agreement the role belongs to, whatever plays the role.
     */
    public static final AgreementDO getContextAgreement( AgreementRoleDO agreementRole ) throws SystemException
    {
        return getAgreement( agreementRole.getContext() );
    }

    public static RequestDO getRequest( AgreementRoleDO agreementRole )
    {
        // SystemException must be unchecked, since this method throws it without declaring it.
        if ( !AgreementRoleResolver.isRequest( agreementRole ) )
            throw new SystemException( "Role player is not a request.", 0, ExceptionUtils.ERROR );
        // Overload resolution sends the reference to the private lookup below.
        return getRequest( agreementRole.getRolePlayerRef() );
    }

    private static AgreementDO getAgreement( AgreementObjectReference ref ) throws SystemException
    {
        AgreementDO localAgreementDO = null;
        try
        {

            // The singleton call comes first and its result is discarded; the local home is then
            // fetched through the static getLocalHome.
            LocalServiceLocator.singleton();
            AgreementDOLocalHome localHome = ( AgreementDOLocalHome ) LocalServiceLocator
                    .getLocalHome( AgreementLocalServices.AGREEMENT );
            localAgreementDO = localHome.findByObjectReference( ref );

        }
        catch ( FinderException fe )
        {
            // The finder failure is wrapped with the reference in its message and rethrown as a
            // SystemException; runtime exceptions pass through unwrapped.
            throw ( SystemException ) ExceptionUtils.getInstance().add( fe, "Agreement Object Reference: " + ref, 0,
                    ExceptionUtils.ERROR, SystemException.class );
        }
        return localAgreementDO;
    }

    private static RequestDO getRequest( AgreementObjectReference ref ) throws SystemException
    {
        RequestDO localRequestDO = null;
        try
        {

            LocalServiceLocator.singleton();
            RequestDOLocalHome localHome = ( RequestDOLocalHome ) LocalServiceLocator
                    .getLocalHome( AgreementLocalServices.REQUEST );
            localRequestDO = localHome.findByObjectReference( ref );

        }
        catch ( FinderException fe )
        {
            throw ( SystemException ) ExceptionUtils.getInstance().add( fe, "Request Object Reference: " + ref, 0,
                    ExceptionUtils.ERROR, SystemException.class );
        }
        return localRequestDO;
    }

}
