/*
 * Wraps the party component services behind static calls for agreement logic. Each method fetches
 * a manager or interface through the Caching* lookups, delegates to it, and turns the party
 * layer's checked exceptions into LogicExecutionException through ExceptionUtils, so callers
 * handle a single exception type. Agreement-based lookups first pick a role player reference out
 * of the AgreementDO and then ask the party components about that reference. A second group
 * maintains SRSType.STANLIBUACFID registrations: it finds the current one, ends it, and creates
 * its replacement in a fixed order. The class keeps no state of its own, and every call looks its
 * component up again.
 */
package za.co.garvevan.agreement.domain.spec.util.party;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidOrganisationException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyNameException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.contactpoint.ContactPointManager;
import za.co.garvevan.party.process.party.PartyInterface;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.process.partyrole.PartyRoleManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.NationalRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartySearchCriteria;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.party.CachingContactPointManager;
import za.co.garvevan.srs.util.party.CachingPartyInterface;
import za.co.garvevan.srs.util.party.CachingPartyManager;
import za.co.garvevan.srs.util.party.CachingPartyRoleManager;
import za.co.garvevan.srs.util.party.CachingRolePlayerManager;
import za.co.garvevan.srs.util.party.PartyComponentUtil;

/**
 * Holds only static methods and no fields, so it is never instantiated and nothing is shared
 * between calls except what the Caching* lookups hand back.
 */
public class PartyUtil
{

	/**
	 * Get the Party Info for a given role kind
	 * @param appContext
	 * @param agreementDO
	 * @param partyRoleKind
	 * @return
	 * @throws LogicExecutionException
	 */
	public static PartyVO getParty(ApplicationContext appContext,AgreementDO agreementDO,int partyRoleKind) throws LogicExecutionException
	{
	    // Only the first role player of the given kind is used. The agreement must hold at least
	    // one, because an empty result makes the [0] index throw ArrayIndexOutOfBoundsException
	    // instead of a LogicExecutionException.
	    ObjectReference partyRole =  DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,partyRoleKind)[0];
	    // The role player reference is resolved to party data through the party role manager, so
	    // the result is the party behind that role, not the role itself.
	    PartyVO colParties =  PartyComponentUtil.getParty(PartyUtil.getPartyRoleManager(), appContext, partyRole);
	    // Whatever PartyComponentUtil returns is passed on unchanged, so a party it cannot resolve
	    // reaches the caller in whatever form that utility reports it.
	    return colParties;
	}

	/**
	 * Get the Party Info for a given role kind
	 * @param appContext
	 * @param agreementDO
	 * @param partyRoleKind
	 * @param requiredEntities
	 * @return
	 * @throws LogicExecutionException
	 */
	public static PartyVO getParty(ApplicationContext appContext,AgreementDO agreementDO,int partyRoleKind,short requiredEntities) throws LogicExecutionException
	{
	    // Picks the role player in the same way as the three-argument overload, so the same rule
	    // holds here: at least one role player of the kind must exist, and the first one is used.
	    ObjectReference partyRole =  DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,partyRoleKind)[0];
	    PartyVO colParties =  PartyComponentUtil.getParty(PartyUtil.getPartyRoleManager(), appContext, partyRole);
	    return colParties;
	}

	/**
	 * Get the Party Registration of the intermediary for a given Registration Type
	 * @param appContext
	 * @param agreementDO
	 * @param typeOID - Use SRSType constants
	 * @return
	 * @throws LogicExecutionException
	 */
	public static PartyRegistrationVO getRegistration(ApplicationContext appContext,AgreementDO agreementDO, long typeOID) throws LogicExecutionException
	{
	    // The intermediary is always the role player used here. typeOID only decides which of that
	    // party's registrations is returned.
	    ObjectReference partyRolePlayer =  DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,RoleKind.INTERMEDIARY)[0];

	    // Registrations are read through the party interface, the same component that every
	    // registration method in this class uses.
	    return PartyComponentUtil.getPartyRegistration(PartyUtil.getPartyInterface(), appContext, partyRolePlayer, typeOID);

	}

	/**
	 * Get the Financial Account Details of the intermediary
	 * @param appContext
	 * @param agreementDO
	 * @param includeAgreementSpecific
	 * @return
	 * @throws LogicExecutionException
	 */
	public static FinancialAccountDetailVO getFinancialAccountDetails(ApplicationContext appContext,AgreementDO agreementDO, boolean includeAgreementSpecific) throws LogicExecutionException
	{
	    // Same rule as the other agreement lookups: the agreement needs at least one intermediary,
	    // and the first one is taken.
	    ObjectReference partyRolePlayer =  DistributePolicyEarningUtil.getRolePlayerOfKind(agreementDO,RoleKind.INTERMEDIARY)[0];
	    // includeAgreementSpecific is passed straight through. This method adds only the choice of
	    // the intermediary as the account holder.
	    return PartyComponentUtil.getFinancialAccountDetails(PartyUtil.getPartyInterface(), appContext, partyRolePlayer, includeAgreementSpecific);
	}

	/**
	 * Get the CachingPartyRoleManager
	 * @return
	 */
	public static PartyRoleManager getPartyRoleManager()
	{
	    // Looks the manager up on every call from the SRS logic context and the PARTY_ROLE_MANAGER
	    // home key. Every role-based lookup in this class goes through this method, so changing
	    // the key here changes them all.
	    return CachingPartyRoleManager.getPartyRoleManager(
	            SRSLogicContext.getSRSLogicContext(),
	            SRSLogicHomeMetaDataFactory.PARTY_ROLE_MANAGER);
	}

	/**
	 * Get the CachingPartyInterface
	 * @return
	 */
	public static PartyInterface getPartyInterface()
	{
	    // Resolved from the PARTY_INTERFACE key on every call. All registration, directive and
	    // financial-account methods in this class reach the party layer through this lookup.
	    return CachingPartyInterface.getPartyInterface(
	            SRSLogicContext.getSRSLogicContext(),
	            SRSLogicHomeMetaDataFactory.PARTY_INTERFACE);
	}

	/**
	 * Get the CachingPartyManager
	 * @return
	 */
	public static PartyManager getPartyManager()
	{
	    // Resolved from the PARTY_MANAGER key on every call. It serves party creation, update,
	    // search, and lookup by party reference.
	    return CachingPartyManager.getPartyManager(
	            SRSLogicContext.getSRSLogicContext(),
	            SRSLogicHomeMetaDataFactory.PARTY_MANAGER);
	}

	/**
	 * Get the CachingRolePlayerManager
	 * @return
	 */
	public static RolePlayerManager getRolePlayerManager()
	{
	    // Resolved from the ROLE_PLAYER_MANAGER key on every call. It serves party role creation,
	    // update and deletion, employees, contact points, and the branch manager check.
	    return CachingRolePlayerManager.getRolePlayerManager(
	            SRSLogicContext.getSRSLogicContext(),
	            SRSLogicHomeMetaDataFactory.ROLE_PLAYER_MANAGER);
	}

    public static ContactPointManager getContactPointManager()
    {
        // Follows the same lookup pattern with the CONTACT_POINT_MANAGER key. No other method in
        // this class calls it.
        return CachingContactPointManager.getContactPointManager(
                SRSLogicContext.getSRSLogicContext(),
                SRSLogicHomeMetaDataFactory.CONTACT_POINT_MANAGER);
    }
    /**
     * Create a party.
     * @param appContext
     * @param partyVO
     * @return
     * @throws LogicExecutionException
     */
    public static PartyVO createParty (ApplicationContext appContext, PartyVO partyVO)
    	throws LogicExecutionException {
    	try {
			// Callers should use the returned party rather than the argument, since the manager
			// hands back its own instance after creation.
			PartyVO returnedParty = PartyUtil.getPartyManager().createParty (appContext, partyVO);
			return returnedParty;
    	}
		catch (RemoteException re) {
			// ExceptionUtils.add receives the cause, a message naming the failure, a code of 0,
			// ERROR as the level and the target class. Its result is cast and thrown, so the cast
			// relies on add returning an instance of LogicExecutionException. The same pattern
			// repeats in every catch block below that wraps an exception.
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Create Party" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyRegException re) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"InvalidPartyRegException while trying to Create Party" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidRolePlayerException irpe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(irpe,
					"InvalidRolePlayerException while trying to Create Party" + irpe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidOrganisationException ioe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ioe,
					"InvalidOrganisationException while trying to Create Party" + ioe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (DuplicateDataException dde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(dde,
					"DuplicateDataException while trying to Create Party" + dde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException mde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(mde,
					"MissingDataException while trying to Create Party" + mde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyException ipe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ipe,
					"InvalidPartyException while trying to Create Party" + ipe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidDataException ide) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ide,
					"InvalidDataException while trying to Create Party" + ide.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (Throwable te) {
			// Catch-all for anything not matched above, including runtime exceptions and errors.
			// It prints the stack trace to standard error and then wraps the failure like the
			// others. It has to stay the last catch, because Java rejects any catch placed after a
			// Throwable handler as unreachable.
			te.printStackTrace();
			te.getMessage();
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
					"Throwable while trying to Create Party" + te.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
    }

    /**
     * Update a Party Role.
     * @param applicationContext
     * @param partyRoleVO
     * @throws LogicExecutionException
     */
    public static void updatePartyRole (ApplicationContext applicationContext, PartyRoleVO partyRoleVO)
    	throws LogicExecutionException {
    	try {
			RolePlayerManager manager = PartyUtil.getRolePlayerManager();
			// The role VO is handed over as it is. Three checked failures are possible, and each
			// one becomes a LogicExecutionException whose message names the original type.
			manager.updatePartyRole(applicationContext, partyRoleVO);
		} catch (InvalidDataException ide) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ide,
					"InvalidDataException while trying to Update Party Role" + ide.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidRolePlayerException irpe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(irpe,
					"InvalidRolePlayerException while trying to Update Party Role" + irpe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (RemoteException re) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Update Party Role" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
    }

    /**
     * Get the Employee for a given RolePlayerRefObject
     *
     * @param applicationContext
     * @param objectReference --> The RolePlayerRefObject
     * @return EmployeeVO
     * @throws LogicExecutionException
     */
    public static EmployeeVO getEmployee(ApplicationContext applicationContext, ObjectReference objectReference)
    	throws LogicExecutionException {
    	try {
			RolePlayerManager manager = PartyUtil.getRolePlayerManager();
			// objectReference must refer to a role player, per the method's contract. The employee
			// is fetched through the role player manager, not the party manager.
			return manager.getEmployee(applicationContext, objectReference);
		} catch (RemoteException re) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Get Employee" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException mde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(mde,
					"MissingDataException while trying to Get Employee" + mde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidRolePlayerException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidRolePlayerException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Delete a Party Role.
     *
     * @param applicationContext
     * @param objectReference
     * @throws LogicExecutionException
     */
    public static void deletePartyRole (ApplicationContext applicationContext, ObjectReference objectReference)
    	throws LogicExecutionException {
    	try {
			RolePlayerManager manager = PartyUtil.getRolePlayerManager();
			// Deletion goes by reference only, so the caller needs the role's ObjectReference
			// rather than its VO.
			manager.deletePartyRole(applicationContext, objectReference);
		} catch (RemoteException re) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Delete Party Role" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException mde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(mde,
					"MissingDataException while trying to Delete Party Role" + mde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Delete Party Role " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidDataException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidDataException while trying to Delete Party Role" + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Update a Party.
     *
     * @param applicationContext
     * @param partyVO
     * @throws LogicExecutionException
     */
    public static void updateParty (ApplicationContext applicationContext, PartyVO partyVO)
    	throws LogicExecutionException {
    	try {
    		PartyManager manager = PartyUtil.getPartyManager();
    		// The whole party VO is sent for update. Ten distinct checked failures are caught, and
    		// each one maps to LogicExecutionException with its own type named in the message
    		// text.
    		manager.updateParty(applicationContext, partyVO);
		} catch (InvalidRolePlayerException irpe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(irpe,
					"InvalidRolePlayerException while trying to Update Party " + irpe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException mde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(mde,
					"MissingDataException while trying to Update Party " + mde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (RemoteException re) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Update Party " + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException ipre) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(ipre,
                    "InvalidPartyRegException while trying to Update Party" + ipre.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidDataException ide) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(ide,
                    "InvalidDataException while trying to Update Party" + ide.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyException ipe) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(ipe,
                    "InvalidPartyException while trying to Update Party" + ipe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyNameException ipne) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(ipne,
                    "InvalidPartyNameException while trying to Update Party" + ipne.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidOrganisationException ioe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ioe,
					"InvalidOrganisationException while trying to Update Party " + ioe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (DuplicateDataException dde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(dde,
					"DuplicateDataException while trying to Update Party " + dde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (ContactPrefNotFoundException dde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(dde,
					"ContactPrefNotFoundException while trying to Update Party " + dde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);

		}
    }

    /**
     * Create a Party Role.
     *
     * @param applicationContext
     * @param partyRoleVO
     * @return PartyRoleVO
     * @throws LogicExecutionException
     */
    public static PartyRoleVO createPartyRole (ApplicationContext applicationContext, PartyRoleVO partyRoleVO)
    	throws LogicExecutionException {
    	try {
			RolePlayerManager manager = PartyUtil.getRolePlayerManager();
			// Callers should keep the returned PartyRoleVO rather than the argument when they need
			// the stored role.
			return manager.createPartyRole(applicationContext, partyRoleVO);
		} catch (RemoteException re) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Create Party Role" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException mde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(mde,
					"MissingDataException while trying to Create Party Role" + mde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidDataException ide) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ide,
					"InvalidDataException while trying to Create Party Role" + ide.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidRolePlayerException irpe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(irpe,
					"InvalidRolePlayerException while trying to Create Party Role" + irpe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Get a Party for a given Agreement Object Reference and the required entities
     * @param applicationContext
     * @param agreementObjectReference
     * @param reqEntities
     * @return Party for a given Agreement Object Reference and the required entities
     * @throws LogicExecutionException
     */
    public static PartyVO getParty (ApplicationContext applicationContext, ObjectReference agreementObjectReference, short reqEntities)
    	throws LogicExecutionException {
    	try {
			PartyRoleManager manager = PartyUtil.getPartyRoleManager();
			// Unlike getPartyWithPartyOID, this method goes through the party role manager with an
			// agreement reference. reqEntities is passed through unchanged.
			return manager.getParty(applicationContext, agreementObjectReference, reqEntities);
		} catch (RemoteException re) {
			// A remote failure is printed to standard error before it is wrapped, so it shows in
			// the server log as well as in the thrown exception.
			re.printStackTrace();
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Get Party" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException mde) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(mde,
					"MissingDataException while trying to Get Party " + mde.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
	    } catch (InvalidRolePlayerException e) {
	        throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
	                "InvalidRolePlayerException." + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }

	}
    /**
     * Get a Party for a given party Object Reference and the required entities
     * @param applicationContext
     * @param agreementObjectReference
     * @param reqEntities
     * @return Party for the given Object Reference and the required entities
     * @throws LogicExecutionException
     */
    public static PartyVO getPartyWithPartyOID(ApplicationContext applicationContext, ObjectReference agreementObjectReference, short reqEntities)
	throws LogicExecutionException {
    	try {
			PartyManager manager = PartyUtil.getPartyManager();
			// This method asks the party manager with a party reference. Its result is cast to
			// PartyVO, so the manager must return a PartyVO for this reference, or a
			// ClassCastException escapes uncaught.
			return (PartyVO)manager.getParty(applicationContext, agreementObjectReference, reqEntities);
		} catch (RemoteException re) {
			re.printStackTrace();
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(re,
					"RemoteException while trying to Get Party" + re.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
	}

    /**
     * Create a party registration.
     * @param applicationContext
     * @param partyRegistrationVO
     * @return the created PartyRegistrationVO
     * @throws LogicExecutionException
     */
    public static PartyRegistrationVO createPartyRegistration(ApplicationContext applicationContext, PartyRegistrationVO partyRegistrationVO)
    	throws LogicExecutionException {
    	try {
			PartyInterface partyInterface = PartyUtil.getPartyInterface();
			// The interface's created VO is returned. processStanlibUACFId depends on this return
			// value to put the new registration into the party's list.
			return partyInterface.createPartyRegistration(applicationContext, partyRegistrationVO);
		} catch (RemoteException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"RemoteException while trying to Create Party Registration " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidOrganisationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidOrganisationException while trying to Create Party Registration " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidPartyException while trying to Create Party Registration " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyRegException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidPartyRegException while trying to Create Party Registration " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidDataException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidDataException while trying to Create Party Registration " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "MissingDataException." + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Get a party registration of a given type for a given object reference
     * @param applicationContext
     * @param objectReference
     * @param type
     * @return the last PartyRegistrationVO of the given type found, or null
     * @throws LogicExecutionException
     */
    public static PartyRegistrationVO getPartyRegistrationOfType(ApplicationContext applicationContext, ObjectReference objectReference, long type)
    	throws LogicExecutionException {
    	System.out.println("DEBUG. PartyRegistrationVO.getPartyRegistrationOfType"+type);
    	try {
			PartyInterface partyInterface = PartyUtil.getPartyInterface();

			// Every registration of the given type for the reference is fetched. The result is
			// used with size() without a null check, so an empty collection, not null, is what
			// this code handles.
			Collection partyRegistrationColl = partyInterface.getPartyRegistration(applicationContext, objectReference, type);
			System.out.println("DEBUG. PartyRegistrationVO.getPartyRegistrationOfType. Collection found. Size = "+partyRegistrationColl.size());

			PartyRegistrationVO partyRegistrationVO = null;

			// The loop overwrites the variable on each pass, so the last element in iteration
			// order is returned. For example, registrations [A, B, C] yield C.
			if(partyRegistrationColl.size() > 0)
			{
				for(Iterator iter = partyRegistrationColl.iterator(); iter.hasNext();)
				{
					partyRegistrationVO = (PartyRegistrationVO)iter.next();
				}
				return partyRegistrationVO;
			}
			if(partyRegistrationColl.size() != 0)
			{
			    System.err.println("[ ERROR ] No Of Registrations: " + partyRegistrationColl.size() + " For Type: " + type);
			    for(Iterator iter = partyRegistrationColl.iterator(); iter.hasNext();)
			    {
			        partyRegistrationVO = (PartyRegistrationVO)iter.next();
			        System.err.println("[ ERROR ] Party Anchor: " + partyRegistrationVO.getPartyAnchor());
                    System.err.println("[ ERROR ] External Ref: " + partyRegistrationVO.getExternalReference());
                    System.err.println("[ ERROR ] Effective from: " + partyRegistrationVO.getEffectiveFrom());
                    System.err.println("[ ERROR ] Effective to: " + partyRegistrationVO.getEffectiveTo());
			    }
			    return partyRegistrationVO;
			}
			// Reached when the collection is empty, so callers must handle a null result.
			return null;

		} catch (RemoteException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"RemoteException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (MissingDataException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "MissingDataException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidRolePlayerException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidRolePlayerException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Update a PartyRegistration
     * @param applicationContext
     * @param partyRegistrationVO
     * @throws LogicExecutionException
     */
    public static void updatePartyRegistration(ApplicationContext applicationContext, PartyRegistrationVO partyRegistrationVO)
    	throws LogicExecutionException {

    	try {
			PartyInterface partyInterface = PartyUtil.getPartyInterface();

			// The VO is updated as a whole. Five checked failures are each wrapped into
			// LogicExecutionException.
			partyInterface.updatePartyRegistration(applicationContext, partyRegistrationVO);

		} catch (RemoteException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"RemoteException while trying to Update Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyRegException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidPartyRegException while trying to Update Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidDataException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidDataException while trying to Update Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidOrganisationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidOrganisationException while trying to Update Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidPartyException while trying to Update Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
    }

    /**
     * Delete a PartyRegistration
     * @param applicationContext
     * @param partyRegistrationVO
     * @throws LogicExecutionException
     */
    public static void deletePartyRegistration(ApplicationContext applicationContext, PartyRegistrationVO partyRegistrationVO)
    	throws LogicExecutionException {

    	try {
			PartyInterface partyInterface = PartyUtil.getPartyInterface();

			// The whole VO is passed to the interface, not just its reference.
			partyInterface.deletePartyRegistration(applicationContext, partyRegistrationVO);

		} catch (RemoteException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"RemoteException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyRegException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidPartyRegException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidDataException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidDataException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
    }

    /**
     * Change party registration effective dates
     * @param applicationContext
     * @param partyRegistrationVO
     * @throws LogicExecutionException
     */
    public static void changePartyRegistrationEffectiveDates(ApplicationContext applicationContext, PartyRegistrationVO partyRegistrationVO)
    	throws LogicExecutionException {

    	try {
			PartyInterface partyInterface = PartyUtil.getPartyInterface();

			// Writes the effective dates held on the VO. processStanlibUACFId sets the end date on
			// the VO first and then calls this method to record that a registration has ended.
			partyInterface.changePartyRegistrationEffectiveDates(applicationContext, partyRegistrationVO);

		} catch (RemoteException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"RemoteException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidPartyRegException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidPartyRegException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (InvalidDataException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
					"InvalidDataException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
    }

    /**
     * Retrieve directive history for a party registration
     * @param applicationContext
     * @param partyRegistrationVO
     * @return the directives, or an empty array if none
     * @throws LogicExecutionException
     */
    public static DirectiveVO[] getDirectiveHistory(ApplicationContext applicationContext, PartyRegistrationVO partyRegistrationVO)
        throws LogicExecutionException {

        try {
            PartyInterface pi = getPartyInterface();
            // The history is keyed on the registration's object reference, so partyRegistrationVO
            // must be non-null.
            DirectiveVO[] result = pi.getDirectiveHistory(partyRegistrationVO.getObjectReference(), applicationContext);
            // A null from the interface is turned into an empty array, so callers can loop over
            // the result without a null check.
            if(result != null) return result;
            else return new DirectiveVO[0];
        } catch (RemoteException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "RemoteException while trying to Retrieve history of directive: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Delete a PartyRegistration Directive
     * @param applicationContext
     * @param directiveVO
     * @throws LogicExecutionException
     */
    public static void deletePartyRegistrationDirective(ApplicationContext applicationContext, DirectiveVO directiveVO) throws LogicExecutionException {

        try {
            PartyInterface partyInterface = PartyUtil.getPartyInterface();

            // Removes one directive identified by its VO. Three checked failures are each wrapped
            // into LogicExecutionException.
            partyInterface.deletePartyRegistrationDirective(applicationContext, directiveVO);

        } catch (RemoteException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "RemoteException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidDataException e) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidDataException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }


    /**
     * To compare two instances of PartyRegistrationVO
     * comparison will be done on specific fields based on partyRegistrationType
     *
     * @param partyRegistrationVO1
     * @param partyRegistrationVO2
     * @param partyRegistrationType
     * @return true if the two object matches with respect to specified partyRegistrationType
     * else false
     */
    public static boolean comparePartyRegistration(PartyRegistrationVO partyRegistrationVO1, PartyRegistrationVO partyRegistrationVO2, long partyRegistrationType){
        // Null on either side counts as unequal, even when both arguments are null.
        if(partyRegistrationVO1 == null || partyRegistrationVO2 == null){
            return false;
        }
        // IDENTITYCARD and PASSPORT registrations are cast to NationalRegistrationVO, so both
        // arguments must be national registrations for these types, or a ClassCastException
        // follows.
        if(partyRegistrationType == SRSType.IDENTITYCARD || partyRegistrationType == SRSType.PASSPORT){
            NationalRegistrationVO nationalRegistrationVO1 = (NationalRegistrationVO)partyRegistrationVO1;
            NationalRegistrationVO nationalRegistrationVO2 = (NationalRegistrationVO)partyRegistrationVO2;
            // A national match needs the same external reference ignoring case, the same party
            // anchor, the same country code ignoring case, and the same type oid. Dates are not
            // compared, so "abc" and "ABC" with equal anchor, country and type match. The first
            // argument's reference and country code must be non-null, since equalsIgnoreCase is
            // called on them.
            if(nationalRegistrationVO1.getExternalReference().equalsIgnoreCase(nationalRegistrationVO2.getExternalReference()) &&
                nationalRegistrationVO1.getPartyAnchor() == nationalRegistrationVO2.getPartyAnchor() &&
                nationalRegistrationVO1.getCountryCodeVO().getCountryCode().equalsIgnoreCase(nationalRegistrationVO2.getCountryCodeVO().getCountryCode()) &&
                nationalRegistrationVO1.getTypeOid() == nationalRegistrationVO2.getTypeOid()){
                return true;
            }
        }else if(partyRegistrationType == SRSType.FAIS_LICENSE){
            // FAIS licences are never considered equal
        }else if(partyRegistrationType == SRSType.COMPANYREGISTRATION){
            // The casts are to the declared type, so company registrations are compared as plain
            // PartyRegistrationVO and any subclass is accepted.
            PartyRegistrationVO companyRegistrationVO1 = (PartyRegistrationVO)partyRegistrationVO1;
            PartyRegistrationVO companyRegistrationVO2 = (PartyRegistrationVO)partyRegistrationVO2;
            // A company match needs the same external reference ignoring case, party anchor and
            // type oid, plus equal effective-from dates. Two records that differ only in start
            // date are therefore unequal. The second argument's reference and start date must be
            // non-null, since the calls are made on them.
            if(companyRegistrationVO2.getExternalReference().equalsIgnoreCase(companyRegistrationVO1.getExternalReference()) &&
                companyRegistrationVO2.getPartyAnchor() == companyRegistrationVO1.getPartyAnchor() &&
                companyRegistrationVO2.getTypeOid() == companyRegistrationVO1.getTypeOid() &&
                companyRegistrationVO2.getEffectiveFrom().equals(companyRegistrationVO1.getEffectiveFrom())){
                return true;
            }
        }
        // Any other type, FAIS_LICENSE included, and any failed match end here with false.
        return false;
    }

    /**
     * Reports whether a party other than objectOid already holds registration number
     * identificationNo of type identificationType. With objectOid null, any party found counts.
     * Example: the number is held only by party 5; objectOid 5 gives false, objectOid 9 gives
     * true, and null gives true.
     */
    public static boolean isPartyAlreadyExist(ApplicationContext applicationContext, String identificationNo, Long identificationType, Long objectOid){
        boolean result = false;
        // A null or empty number returns false without a search.
        if(identificationNo != null && identificationNo.length() > 0){
            PartySearchCriteria searchCriteria = new PartySearchCriteria();
            searchCriteria.setRegistrationType(identificationType);
            searchCriteria.setRegistrationNumber(identificationNo);
            Collection parties;
            try
            {
                // The search matches on registration type and number only.
                parties = PartyUtil.getPartyManager().findParty(applicationContext, searchCriteria, (short)1);
            } catch (RemoteException e)
            {
                // A remote failure becomes SystemException. The method declares no checked
                // exceptions, so SystemException must be unchecked, and callers are not forced to
                // handle it.
                throw new SystemException(e.getMessage(),0,0);
            }
            // With no party to exclude, any hit means the number is taken.
            if(objectOid == null){
                if(parties.size() > 0){
                    return true;
                }
            }else{
                // A number held only by the given party itself, such as when a party is re-saved
                // with its own number, does not count as already existing.
                if(parties.size() > 0 && !isOneOfThePartyOnList(objectOid, parties)){
                    return true;
                }
            }
        }
        // result is never changed, so false is returned for a null or empty number and whenever no
        // other party holds it.
        return result;
    }

    /**
     * Scans the collection linearly for a PartyVO whose object oid equals the given one.
     * partyToBeVerifiedOid is unboxed with longValue, so it must be non-null, and
     * isPartyAlreadyExist only calls this method when it is.
     */
    private static boolean isOneOfThePartyOnList(Long partyToBeVerifiedOid, Collection partyCollection){
        boolean result = false;
        PartyVO partyVO = null;
        for (Iterator iter = partyCollection.iterator(); iter.hasNext();){
            partyVO = (PartyVO)iter.next();
            // The first match ends the scan, so duplicates in the list do not change the result.
            if(partyVO.getObjectOid() == partyToBeVerifiedOid.longValue()){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * To check whether the business user has the BM Role
     * @param externalRef
     * @param appContext
     * @return
     * @throws Exception
     */
    public static boolean isBranchManager(String externalRef,ApplicationContext appContext) throws Exception{
        PartyRoleVO partyRoleVO;
        RolePlayerManager rolePlayerManager = getRolePlayerManager();
        // The external reference is passed as it is. Any exception from the manager propagates
        // unwrapped, which is why the method declares Exception.
        partyRoleVO = rolePlayerManager.getBranchManager(externalRef,appContext);
        // A non-null role means the user is a branch manager. A null role means the user is not.
        if(partyRoleVO != null)
            return true;
        return false;
    }

    /**
     * This method adds or updates the stanlibuacfid of a party
     * @param partyVO
     * @param stanlibUacf
     * @return
     */
    public static PartyVO processStanlibUACFId(PartyVO partyVO , Long stanlibUacf) throws LogicExecutionException{

        PartyRegistrationVO partyRegistrationVO = null;
        // This is the party's own registration collection. The create path adds to it in place, so
        // it must be modifiable.
        Collection collPartyRegVOs = partyVO.getPartyregistrations();
        // Filled only on the replace path, where it becomes the party's new registration list.
        Collection newCollPartyRegVOs = new ArrayList();
        // Only a registration with no effective-to date, or one later than now, is treated as current; see
        // getPartyRegistrationVOForStanlibUacf.
        partyRegistrationVO = getPartyRegistrationVOForStanlibUacf(partyVO.getObjectReference());
        // currDt becomes the effective-from date of a registration made on the create path.
        Date currDt = new Date();
        // The method takes no context, so a new ApplicationContext is used for every persisting
        // call below.
        ApplicationContext appContext = new ApplicationContext();
        // Four outcomes follow. With no current registration, a non-zero ID creates one and a null
        // or zero ID does nothing. With a current registration, a non-zero ID ends it and replaces
        // it, and a null or zero ID only ends it.
        if (partyRegistrationVO == null){
            //partyregistration does not exist, so create it
            if(stanlibUacf != null && stanlibUacf.longValue() != 0){
                //create party registration
                partyRegistrationVO = new PartyRegistrationVO();
                partyRegistrationVO.setTypeOid(SRSType.STANLIBUACFID);
                partyRegistrationVO.setVersion(1);
                partyRegistrationVO.setEffectiveFrom(currDt);
                partyRegistrationVO.setEndDate(null);
                // The anchor ties the registration to this party's oid. The external reference
                // holds the ID's decimal text, so 42 becomes "42", which is the string
                // getPartyDetailsifStanlibUacfExists searches by.
                partyRegistrationVO.setPartyAnchor(partyVO.getObjectReference().getObjectOid());
                partyRegistrationVO.setRegAuthorityAnchor(133614L);
                partyRegistrationVO.setExternalReference(stanlibUacf.toString());
                // The created VO returned by the interface, not the local one, is put into the
                // party's list.
                PartyRegistrationVO newPartyRegVO = (PartyRegistrationVO)createPartyRegistration(appContext,partyRegistrationVO);
                // The party's list is updated in place so the caller sees the new registration
                // without reading the party again.
                collPartyRegVOs.add(newPartyRegVO);
                partyVO.setPartyregistrations(collPartyRegVOs);
            }

        } else{
            // Saves the old end date so the replacement can take it over. Because only a
            // registration with no end date or a future one counts as current, this value is null
            // or lies in the future.
            Date currentEffectiveDate = partyRegistrationVO.getEffectiveTo();
            // The end date is set to now on the VO, and it takes effect only once the dates are
            // written below.
            partyRegistrationVO.setEffectiveTo(new Date());
            // A null or zero ID only ends the current registration. The party's registration list
            // is not touched on that path.
            if(stanlibUacf != null && stanlibUacf.longValue() != 0){
                //end the current registration and create one with the new Stanlib UACF ID
                PartyRegistrationVO newPartyRegVO = partyRegistrationVO;
                // The end date is written before the same object is edited for the replacement,
                // because the next lines overwrite its end date and reference.
                changePartyRegistrationEffectiveDates(appContext,partyRegistrationVO);
                // The replacement takes over the old end date and keeps every other field of the
                // old record, including its effective-from date.
                newPartyRegVO.setEffectiveTo(currentEffectiveDate);
                newPartyRegVO.setExternalReference(stanlibUacf.toString());
                // The created registration returned by the interface replaces the local reference,
                // and that returned one goes into the list.
                newPartyRegVO = (PartyRegistrationVO)createPartyRegistration(appContext,newPartyRegVO);
                Iterator iter= collPartyRegVOs.iterator();

                // Every STANLIBUACFID registration, current or ended, is dropped from the party's
                // list, and other types keep their order. The new one is then appended, so the
                // list holds exactly one registration of that type.
                while(iter.hasNext()){
                    PartyRegistrationVO obj = (PartyRegistrationVO)iter.next();
                    if(obj.getTypeOid() != SRSType.STANLIBUACFID)
                        newCollPartyRegVOs.add(obj);
                }
                newCollPartyRegVOs.add(newPartyRegVO);
                partyVO.setPartyregistrations(newCollPartyRegVOs);
            }else{
                //no new Stanlib UACF ID, so only end the current registration
                changePartyRegistrationEffectiveDates(appContext,partyRegistrationVO);
            }
        }
        // The same PartyVO that was passed in is returned, modified in place.
        return partyVO;
    }


    /**
     * Update language preference of all contact preferences of a party
     * @param partyVO
     * @param langPref
     * @param context
     * @throws Exception
     */
    public static PartyVO updateLanguagePref (PartyVO partyVO,  Short langPref, ApplicationContext context) throws  Exception
    {
        // All contact points for the party's reference are read through the role player manager.
        Collection contactPreferences = PartyUtil.getRolePlayerManager().getAllContactPoints (context, partyVO.getObjectReference());
        Collection createdContactPreferences = null;

        // When the manager returns null, createdContactPreferences stays null, and the party's
        // contact preferences are then set to null, replacing whatever the VO held.
        if (contactPreferences!=null)
        {
            createdContactPreferences = new ArrayList();

            Iterator contactPreferenceIterator = contactPreferences.iterator();
            while (contactPreferenceIterator.hasNext())
            {
                ContactPreferenceVO contactPreferenceVO = (ContactPreferenceVO)contactPreferenceIterator.next();
                // Each preference is tied to the party's oid and given the same langPref, so all
                // of them end up with one language.
                contactPreferenceVO.setRolePlayerAnchor(partyVO.getObjectOid());
                contactPreferenceVO.setLanguagePreference (langPref);
                createdContactPreferences.add(contactPreferenceVO);
            }
        }

        // The VO's contact preferences are replaced by the list built above. No save call is made
        // in this method, so the caller must persist the party for the change to be kept.
        partyVO.setContactPreferences(createdContactPreferences);

        return partyVO;
    }

    /**
     * To get the name of the person
     *
     * @param stanlibUacf
     * @return
     * throws Exception
     */
    public static PartyVO getPartyDetailsifStanlibUacfExists(Long stanlibUacf) throws Exception{
        long partyanchor = 0;
        String partyName = null;
        Collection partyname = null;

        // A null or zero ID skips the lookup, and the method returns null.
        if(stanlibUacf != null && stanlibUacf.longValue() != 0){
            // Searches by the ID's decimal text and the STANLIBUACFID type across all parties,
            // with a new empty ApplicationContext.
            Collection partyRegColl = getPartyInterface().getPartyRegistration(new ApplicationContext(),stanlibUacf.toString(), SRSType.STANLIBUACFID);
            if(partyRegColl != null && partyRegColl.size() != 0){
                Iterator iter = partyRegColl.iterator();
                // Only the first registration found is used, whichever party it belongs to.
                PartyRegistrationVO partyRegVO = (PartyRegistrationVO) iter.next();
                partyanchor = partyRegVO.getPartyAnchor();
                // The person's details come back as a single string keyed by the party anchor. A
                // null string gives a null result even when the registration exists.
                partyName = getPartyInterface().getPersonDetails(new ApplicationContext(),partyanchor);
                ArrayList partyNameList = new ArrayList();
                if(partyName != null){
                    partyNameList.add(partyName);
                    PartyVO partyVO = new PartyVO();
                    partyVO.setObjectOid(partyanchor);
                    // The result is a minimal PartyVO holding only the party oid and a one-entry
                    // name list. Its other fields keep whatever a new PartyVO starts with.
                    partyVO.setPartyNames(partyNameList);
                    return partyVO;
                }
            }
        }
       // Reached for a null or zero ID, no matching registration, or no person details.
       return null;
    }

    /**
     * this method returns PartyRegistrationVO of type STANLIBUACFID
     * @param objectRef
     * @return
     * @throws LogicExecutionException
     */
    public static PartyRegistrationVO getPartyRegistrationVOForStanlibUacf(ObjectReference objectRef) throws LogicExecutionException{
        PartyRegistrationVO partyRegistrationVO = null;
        Collection partyRegColl = null;
        // currDt is taken once, so every registration is compared against the same instant.
        Date currDt = new Date();
        try
        {
            // The registrations for the party's reference are fetched with a new
            // ApplicationContext, because the method takes none.
            partyRegColl = getPartyInterface().getPartyRegistration(new ApplicationContext(),objectRef, SRSType.STANLIBUACFID);
            if(partyRegColl != null && partyRegColl.size() != 0){
                Iterator iter = partyRegColl.iterator();
                while(iter.hasNext()){
                    PartyRegistrationVO partyRegVO = (PartyRegistrationVO) iter.next();
                    // Registrations with an end date at or before now are skipped. The first one
                    // with no end date or still effective after now is returned; with none, the
                    // result is null.
                    if(partyRegVO.getEffectiveTo() == null || partyRegVO.getEffectiveTo().compareTo(currDt) > 0){
                        // there should be only one partyregistration of type stanlib uacfid which will have effectivity
                        partyRegistrationVO = partyRegVO;
                        // The break keeps the first match, so if two registrations are open, the
                        // one earlier in iteration order is returned.
                        break;
                    }
                }

            }
        } catch (RemoteException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "RemoteException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (MissingDataException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "MissingDataException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidRolePlayerException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidRolePlayerException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        } catch (InvalidPartyRegException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "InvalidPartyRegException while trying to Delete Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
        // Null when the collection is null or empty, or when every registration has already ended.
        // processStanlibUACFId treats null as "create new".
        return partyRegistrationVO;
    }

    /**
     * Returns the first registration the interface gives for the party, agreement number and type.
     * A null or empty list yields null, and any further entries are ignored.
     */
    public static PartyRegistrationVO getPartyRegistrationForAgreementNumber (ApplicationContext applicationContext, long partyOID,
                                                                              long agreementNumber, long partyRegistrationType)
    	throws LogicExecutionException {
    	PartyRegistrationVO partyRegistrationVO = null;

    	try
        {
    	    ArrayList<PartyRegistrationVO> partyRegistrationVOs = getPartyInterface().getPartyRegistrationForAgreementNumber(applicationContext, partyOID, agreementNumber, partyRegistrationType);
    	    // Both null and empty are checked before get(0), so neither case throws.
    	    if (partyRegistrationVOs != null && partyRegistrationVOs.size() > 0)
    	        partyRegistrationVO = partyRegistrationVOs.get(0);
            return partyRegistrationVO;
        } catch (RemoteException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "RemoteException while trying to Get Party Registration Of Type: " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }
}
