/*
 * Applies the FICA part of a GUI maintenance request. It first creates or updates the party's FICA
 * registration from the submitted values. It then points the request's compliance officer role at
 * the chosen employee party, with today as the start date. All values come from a RequestValuesVO
 * stored in the logic context under a fixed attribute key. Only failures while setting the role
 * are wrapped here; errors from the registration step or from reading the values propagate as
 * thrown.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainFICADetailsBehaviourLogic extends BasicBehaviourLogic {

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        LogicContext logicContext = (LogicContext) getLogicContext();
        // The GUI values object is stored under this literal key. A different key yields null and
        // a NullPointerException on the next line.
        RequestValuesVO requestValuesVO = (RequestValuesVO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
        // The compliance officer oid arrives as a String and is parsed. A null or non-numeric
        // value throws NumberFormatException outside the try block. For example, "1234" becomes
        // 1234L.
        long compliancePartyOid = Long.valueOf((String) requestValuesVO.getProperty("complianceOfficerPartyOid"));
       
        // The role player reference is typed as an employee within the party component.
        AgreementObjectReference compliancePartyObjectReference = new AgreementObjectReference(ComponentEnum.PARTY.getValue(),SRSType.EMPLOYEE,compliancePartyOid);
        // The FICA registration is written before the compliance officer role is set, so a failure
        // on the role below leaves that registration already written.
        processFicaRegistration(appContext, requestValuesVO);
        try {
            // Only the first compliance officer role on the request is updated. If there are none,
            // index 0 throws and the catch wraps it.
            AgreementRoleDO[] rolesOfKind = request.getRolesOfKind(RoleKindEnumeration.COMPLIANCEOFFICER.getValue());
            AgreementRoleDO agreementRoleDO = rolesOfKind[0];
            agreementRoleDO.setRolePlayerRef(compliancePartyObjectReference);
            // The start date is the current time as a java.sql.Date, matching the import at the
            // top.
            agreementRoleDO.setStartDate(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            throw ExceptionUtils.<LogicExecutionException>getInstance().add(
            		e, 
            		"Exception while trying to add the Role of kind COMPLIANCEOFFICER to the request" + e.getMessage(), 
            		0, 
            		ExceptionUtils.ERROR, 
            		LogicExecutionException.class);
        }
    }

    /**
     * Reads the party and FICA values from the GUI request and updates the party's FICA
     * registration, or creates one when the party has none. The party type and oid must be Longs,
     * and the dates must be java.sql.Date.
     */
    private void processFicaRegistration(ApplicationContext applicationContext, RequestValuesVO requestValuesVO) throws LogicExecutionException {

        // The unboxing casts throw NullPointerException when a value is absent. The type oid is
        // used only to build the lookup reference.
        long partyTypeOid = (Long) requestValuesVO.getProperty("za.co.garvevan.intermediary.party.typeoid");
        long partyOid = (Long) requestValuesVO.getProperty("za.co.garvevan.intermediary.party.objectoid");
        Date categoryEffectiveDate = (Date) requestValuesVO.getProperty(PropertyKind.FICA_CATEGORY_EFFECTIVE_DATE);
        Date certificationEndDate = (Date) requestValuesVO.getProperty(PropertyKind.FICA_CERTIFICATION_END_DATE);

        PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(applicationContext, new ObjectReference(ComponentEnum.PARTY.getValue(), partyTypeOid,
                partyOid), SRSType.FICAREGISTRATION);

        // An existing registration takes the new category and dates and is updated; only a party
        // without one gets a new registration below.
        if (partyRegistrationVO != null) {

            // The FICA category must be an Integer and is stored as text in the external
            // reference. For example, 2 becomes "2".
            partyRegistrationVO.setExternalReference(String.valueOf((Integer) requestValuesVO.getProperty(PropertyKind.FICA_CATEGORY)));
            partyRegistrationVO.setEffectiveFrom(categoryEffectiveDate);
            partyRegistrationVO.setEffectiveTo(certificationEndDate);
            PartyUtil.updatePartyRegistration(applicationContext, partyRegistrationVO);
            return;
        }

        // A new registration is anchored by the party oid alone, with the FICA registration type.
        // The registration authority anchor is fixed at 3L.
        partyRegistrationVO = new PartyRegistrationVO();
        partyRegistrationVO.setPartyAnchor(partyOid);
        partyRegistrationVO.setTypeOid(SRSType.FICAREGISTRATION);
        partyRegistrationVO.setRegAuthorityAnchor(3L);
        partyRegistrationVO.setExternalReference(String.valueOf((Integer) requestValuesVO.getProperty(PropertyKind.FICA_CATEGORY)));
        partyRegistrationVO.setEffectiveFrom(categoryEffectiveDate);
        partyRegistrationVO.setEffectiveTo(certificationEndDate);
        // The create path sets the same category and dates as the update path above, so both paths
        // store identical values.
        PartyUtil.createPartyRegistration(applicationContext, partyRegistrationVO);
    }
}
