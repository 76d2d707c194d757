/*
 * Applies edited party details from a request to the intermediary party on the agreement that the
 * request targets, then keeps that party's employee role and user profile in step. The execute
 * method reads every new value from a RequestValuesVO held in the logic context. It loads the
 * party through PartyUtil, overwrites person or organisation fields and the default name according
 * to the party's type, and saves it. It then reads, updates, deletes or creates the employee role
 * for the intermediary's role player from the employee number, job title and start date. Finally
 * it passes the party and its previous UACF id to a profile-management bean looked up through
 * JNDI.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.sql.Timestamp;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.userprofiles.IProfileManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.security.InvalidUserIdException;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.party.vo.namevalue.EthnicityVO;
import za.co.garvevan.party.vo.namevalue.GenderVO;
import za.co.garvevan.party.vo.namevalue.JobTitleVO;
import za.co.garvevan.party.vo.namevalue.LegalFormVO;
import za.co.garvevan.party.vo.namevalue.MaritalStatusVO;
import za.co.garvevan.party.vo.namevalue.PrefixTitleVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * Request behaviour with no fields of its own, so all state lives in the locals of execute and in
 * the application context it changes.
 */
public class MaintainPartyDetailsBehaviourLogic extends BasicBehaviourLogic
{

    /**
     * The stages run in a fixed order (agreement, party, employee role, profile), and each uses
     * results from the one before. The new employee role is anchored to the party's object oid,
     * and the profile update needs the old UACF id captured while the person was edited.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
    {

        LogicContext logicContext = (LogicContext) getLogicContext();

        // All edited values come from this map under attributekey.party.* keys. Coded person and
        // organisation values are held as strings and parsed to Short below, while the employee
        // number, job title, start date and extra UACF id are cast directly to their types.
        RequestValuesVO requestValuesVO = (RequestValuesVO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");

        // Get The Agreement
        AgreementDO agreement = null;
        // Stays empty for organisations, because only the person branch reads the stored UACF id
        // before overwriting it; the value is later handed to the profile update.
        String oldUACFID = "";
        try
        {
            // Only an agreement target is accepted; any other target type is turned into a
            // LogicExecutionException built through ExceptionUtils.
            if (request.getTargetActual() instanceof AgreementDO)
            {
                agreement = (AgreementDO) request.getTargetActual();
            }
            else
            {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(),
                        "AgreementNotFoundException while trying to Get Agreement Target Actual From Request ", 0, ExceptionUtils.ERROR,
                        LogicExecutionException.class);

            }
        }
        catch (OnlyActualNotFoundException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "AgreementNotFoundException while trying to Get Agreement Target Actual From Request " + e.getMessage(), 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }

        // Intermediary party
        AgreementRoleDO intermediaryRoleDO = getRoleOfKind(agreement, RoleKindEnumeration.INTERMEDIARY.getValue());
        // getRoleOfKind in this class demands exactly one intermediary role, so an agreement with
        // none or several never reaches this line.
        AgreementObjectReference intermediaryRoleRolePlayerRef = intermediaryRoleDO.getRolePlayerRef();
        // The role's AgreementObjectReference is copied field by field into a plain
        // ObjectReference, the type PartyUtil.getParty takes.
        ObjectReference intermediaryPartyObjectReference = new ObjectReference();
        intermediaryPartyObjectReference.setComponentOid(intermediaryRoleRolePlayerRef.getComponentOid());
        intermediaryPartyObjectReference.setTypeOid(intermediaryRoleRolePlayerRef.getTypeOid());
        intermediaryPartyObjectReference.setObjectOid(intermediaryRoleRolePlayerRef.getObjectOid());
        PartyVO intermediaryPartyVO = PartyUtil.getParty(appContext, intermediaryPartyObjectReference, (short) 9);

        // A missing party aborts before any change is made.
        if (intermediaryPartyVO == null)
        {

            throw (LogicExecutionException) ExceptionUtils.getInstance().add(new Exception(), "Intermediary Party Not Found ", 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }

        // Branches on the type oid. A party whose type is neither person nor organisation skips
        // both branches and is saved unchanged.
        if (intermediaryPartyVO.getTypeOid() == SRSType.PERSON)
        {
            PersonVO personVO = null;
            Long stanlibUacf = null;
            Short langPref = null;

            // The instanceof check guards the cast. If the type oid says person but the object is
            // not a PersonVO, the person attributes are skipped while the name and preferences
            // below still apply.
            if (intermediaryPartyVO instanceof PersonVO)
            {
                personVO = (PersonVO) intermediaryPartyVO;

                // Set values

                // Gender
                Short shortValue = null;
                // Coded values arrive as strings and go through new Short(String), so "2" becomes
                // 2, while a null or non-numeric string throws NumberFormatException and stops the
                // request.
                shortValue = (Short) new Short((String) requestValuesVO.getProperty("attributekey.party.gender"));
                personVO.setGenderVO(new GenderVO(shortValue));

                // Marital Status
                shortValue = (Short) new Short((String) requestValuesVO.getProperty("attributekey.party.maritalstatus"));
                personVO.setMaritalStatusVO(new MaritalStatusVO(shortValue));

                // UACF
                String newUACFID = (String) requestValuesVO.getProperty("attributekey.party.uacfid");
                // The previous external reference is captured before the overwrite so the profile
                // update at the end can be given the old UACF id.
                oldUACFID = personVO.getExternalReference();
                personVO.setExternalReference(newUACFID);

                // Ethnicity
                shortValue = (Short) new Short((String) requestValuesVO.getProperty("attributekey.party.race"));
                personVO.setEthnicityVO(new EthnicityVO(shortValue));

                intermediaryPartyVO = personVO;
            }

            PersonNameVO personNameVO = null;
            
            // Only a default name that is a PersonNameVO is edited; any other name kind is left as
            // it is.
            PartyNameVO partyNameVO = intermediaryPartyVO.getDefaultPartyNameVO();
            if(partyNameVO instanceof PersonNameVO)
            {
            	personNameVO = (PersonNameVO)partyNameVO;
            	
            	Short shortValue = null;
            	
                // Title
                shortValue = (Short) new Short((String) requestValuesVO.getProperty("attributekey.party.prefixtitle"));
                personNameVO.setPrefixTitleVO(new PrefixTitleVO(shortValue));
                
                // Name
                personNameVO.setFirstName((String) requestValuesVO.getProperty("attributekey.party.firstname"));
                personNameVO.setMiddleNames((String) requestValuesVO.getProperty("attributekey.party.middlename"));
                personNameVO.setLastName((String) requestValuesVO.getProperty("attributekey.party.lastname"));
                personNameVO.setKnownAsName((String) requestValuesVO.getProperty("attributekey.party.knownasname"));      	
            }
          
            
            // Cast straight to Long, unlike the main UACF id, which is read as a String; a value
            // of another type would throw ClassCastException here.
            stanlibUacf = (Long) requestValuesVO.getProperty("attributekey.party.stanlibuacfid");
            
            // The preference is used only when it is held as a Short. A missing value or one of
            // another type leaves langPref null, so no language update is attempted.
            Object langPrefObj =requestValuesVO.getProperty("attributekey.party.languagepref");
            if(langPrefObj instanceof Short)
            {
            	langPref =(Short)langPrefObj;
            }


            try
            {
                // Update the language preference when one was supplied
                if (langPref != null)
                {
                    // The returned VO replaces intermediaryPartyVO, so the save and the profile
                    // update below work on the updated object.
                    intermediaryPartyVO = PartyUtil.updateLanguagePref(intermediaryPartyVO, langPref, appContext);
                }

                // Delegate updating the StanlibUACFId extref
                intermediaryPartyVO = PartyUtil.processStanlibUACFId(intermediaryPartyVO, stanlibUacf);
                // The type oid is set to person again on the VO returned from the UACF processing.
                intermediaryPartyVO.setTypeOid(SRSType.PERSON);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (intermediaryPartyVO.getTypeOid() == SRSType.ORGANISATION)
        {
            OrganisationVO organisationVO = null;

            // As in the person branch, the cast is guarded, and a mismatched object keeps its
            // legal form while its name may still change.
            if (intermediaryPartyVO instanceof OrganisationVO)
            {
                organisationVO = (OrganisationVO) intermediaryPartyVO;

                // Set values

                // Organization Type                
                Object oSuffix = requestValuesVO.getProperty("attributekey.party.suffix");
                // A missing suffix clears the legal form rather than keeping the old one; a
                // present suffix is parsed like the person codes, so "3" becomes 3.
                if (oSuffix != null)
                {
                    Short suffix = new Short((String) oSuffix);
                    organisationVO.setLegalFormVO(new LegalFormVO(suffix));
                }
                else
                {
                    organisationVO.setLegalFormVO(null);
                }

                intermediaryPartyVO = organisationVO;

            }

            UnstructuredNameVO unstructuredNameVO = null;
            
            PartyNameVO partyNameVO = intermediaryPartyVO.getDefaultPartyNameVO();
            // Only an unstructured default name takes the business name; other name kinds are not
            // changed.
            if(partyNameVO instanceof UnstructuredNameVO)
            {
            	unstructuredNameVO = (UnstructuredNameVO)partyNameVO;
                unstructuredNameVO.setFullName((String) requestValuesVO.getProperty("attributekey.party.businessname"));
            }
        }

        // The save runs for every party type, including those neither branch edits.
        PartyUtil.updateParty(appContext, intermediaryPartyVO);

        //  Update Party roles
        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreement, RoleKindEnumeration.INTERMEDIARY.getValue());
        // Index 0 is read below, so at least one intermediary role must exist; when none is found
        // one is added and the list is read again.
        if (agreementRoleDOs.length == 0)
        {
            AgreementUtil.addRoleOfKind(agreement, RoleKindEnumeration.INTERMEDIARY.getValue(), null); // Add role
            agreementRoleDOs = AgreementUtil.getRoleOfKind(agreement, RoleKindEnumeration.INTERMEDIARY.getValue());
        }
        AgreementRoleDO agreementRoleDO = agreementRoleDOs[0];
        // The employee role is looked up by the role player of the first intermediary role.
        ObjectReference employeeRef = new ObjectReference();
        employeeRef.setComponentOid(agreementRoleDO.getRolePlayerRef().getComponentOid());
        employeeRef.setTypeOid(agreementRoleDO.getRolePlayerRef().getTypeOid());
        employeeRef.setObjectOid(agreementRoleDO.getRolePlayerRef().getObjectOid());

        EmployeeVO employeeVO = null;

        // Values from UI
        Long libertyEmployeeNumber = (Long) requestValuesVO.getProperty("attributekey.party.employeenumber");
        Short jobtitle = (Short) requestValuesVO.getProperty("attributekey.party.jobtitle");
        Date jobtitleStartDate = (Date) requestValuesVO.getProperty("attributekey.party.jobtitlestartdate");

        // Knowledge and effective dates on the shared context are set to the current time before
        // the employee lookup and the role changes that take appContext.
        appContext.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));
        appContext.setEffectiveDate(new java.sql.Date(System.currentTimeMillis()));

        // A LogicExecutionException from the lookup leaves employeeVO null, so the create branch
        // below runs instead of an update.
        try
        {
            employeeVO = PartyUtil.getEmployee(appContext, employeeRef);
        }
        catch (LogicExecutionException e)
        {
            System.err.println("[ DEBUG ] This is an expected error, just printing to see what type of exception");
            e.printStackTrace();
        }

        if (employeeVO != null)
        {
            // With both number and title null the role is deleted, even if a start date was sent.
            if (jobtitle == null && libertyEmployeeNumber == null)
            {
                // No employee values left, so the role is removed
                PartyUtil.deletePartyRole(appContext, employeeVO.getObjectReference());
            }
            else
            {
                //We update the party role

                if (jobtitleStartDate == null)
                {
                    // A missing start date defaults to today.
                    jobtitleStartDate = new java.sql.Date(System.currentTimeMillis());
                }

                // Each absent value is cleared on the role rather than left at its old value, so
                // the role ends up holding only what the request sent.
                if (libertyEmployeeNumber != null)
                {
                    employeeVO.setExternalReference(libertyEmployeeNumber.toString());
                }
                else
                {
                    // We don't have a Liberty employee number so we decouple it from the role
                    employeeVO.setExternalReference(null);
                }

                if (jobtitle != null)
                {
                    employeeVO.setJobTitleVO(new JobTitleVO(jobtitle));
                }
                else
                {
                    // We don't have a jobtitle so we decouple it from the role
                    employeeVO.setJobTitleVO(null);
                }

                // The start date, supplied or defaulted, becomes the role's effective-from date.
                employeeVO.setEffectiveFrom(jobtitleStartDate);

                PartyUtil.updatePartyRole(appContext, employeeVO);
            }
        }
        else
        {
            // No Role Exist, if we have values that warrant a Role we create one
            employeeVO = new EmployeeVO();

            // A role is created when any one of the three values is present. A start date alone is
            // enough and gives a role with neither number nor title.
            if (jobtitle != null || jobtitleStartDate != null || libertyEmployeeNumber != null)
            {
                // Some of the values are present, so set up the VO

                if (libertyEmployeeNumber != null)
                {
                    employeeVO.setExternalReference(libertyEmployeeNumber.toString());
                }

                if (jobtitle != null)
                {
                    employeeVO.setJobTitleVO(new JobTitleVO(jobtitle));
                }

                if (jobtitleStartDate == null)
                {
                    jobtitleStartDate = new java.sql.Date(System.currentTimeMillis());
                }

                employeeVO.setEffectiveFrom(jobtitleStartDate);

                // Every new role gets these fixed context id and context type values.
                employeeVO.setContextId(5L);
                employeeVO.setContextType(1631L);

                // Anchor the new role to the intermediary party
                System.out.println("[ DEBUG ] New Party Object Ref: " + intermediaryPartyVO.getObjectOid());

                // The role is anchored to the object oid of the party saved above, which ties the
                // new employee role to the intermediary.
                employeeVO.setRolePlayerAnchor(intermediaryPartyVO.getObjectOid());

                // Constant for Party
                employeeVO.setComponentOid(ComponentEnum.PARTY.getValue());
                // Both the component oid and the component id take the party component value.
                employeeVO.setComponentId(ComponentEnum.PARTY.getValue());

                // Type is set for employee
                employeeVO.setTypeOid(SRSType.EMPLOYEE);

                // The dates are refreshed to the current time just before the create call.
                appContext.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));
                appContext.setEffectiveDate(new java.sql.Date(System.currentTimeMillis()));

                PartyUtil.createPartyRole(appContext, employeeVO);
            }
        }

        try
        {
            // The profile bean is found under a local EJB JNDI name each time this method runs.
            InitialContext ctx = new InitialContext();
            IProfileManagement profManagement = (IProfileManagement) ctx
                    .lookup("ejblocal:za.co.garvevan.business.userprofiles.IProfileManagement");
            // Receives the updated party, the UACF id captured before the edit (empty for
            // organisations) and an empty string.
            profManagement.updatePartyProfile(intermediaryPartyVO, oldUACFID, "");

        }
        catch (NamingException e)
        {
            e.printStackTrace();
            // Naming and communication failures both end in the same generic system message, while
            // invalid-user-id and data-not-found failures pass their own user error message on.
            throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
        }
        catch (CommunicationException e)
        {
            e.printStackTrace();
            throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
        }
        catch (InvalidUserIdException e)
        {
            throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
        }
        catch (DataNotFoundException e)
        {
            throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
        }

    }

    /**
     * Returns the agreement's only role of the given kind; zero roles or more than one raise a
     * LogicExecutionException whose message names the kind.
     */
    private AgreementRoleDO getRoleOfKind(AgreementDO agreementDO, int kind) throws LogicExecutionException
    {
        AgreementRoleDO agreementRoleDOs[] = AgreementUtil.getRoleOfKind(agreementDO, kind);
        if (agreementRoleDOs.length == 1)
        {
            return agreementRoleDOs[0];
        }
        else
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(new LogicExecutionException(),
                    "Invalid Number of Roles Of Kind " + kind + "Found on Agreement ", 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

}
