/*
 * Applies a numbered list of hierarchy edits, taken from request values, to the roles of
 * agreements. Entries are read at index 0, 1, 2 and so on, and reading stops at the first index
 * with no operation property. For each entry, a direction value picks which agreement is the
 * context whose roles change and which reference becomes the role player. Operation 1 adds a role
 * and operation 3 end-dates one, through the private helpers. For has-home roles, the matching
 * ISHOMETO party role is also created or ended through the role-player manager. Dates are cut to
 * whole days, so start dates compare with equals.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainAgreementHierarchyBehaviourLogicOLD extends BasicAgreementMgmtBehaviour {

    //~ Static fields/initializers =====================================================================

    public static final Logger logger = Logger.getLogger(MaintainAgreementHierarchyBehaviourLogicOLD.class);
    //~ Instance methods ===============================================================================

    @Override
    protected void execute(
            ApplicationContext appContext,
            final RequestDO request) throws LogicExecutionException {

        // The request values come from a logic-context attribute. The cast assumes that attribute
        // holds a RequestValuesVO.
        RequestValuesVO requestValuesVO =
                (RequestValuesVO) ((LogicContext) getLogicContext()).getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
        System.out.println("\n[ DEBUG ]: ---- MaintainAgreementHierarchyBehaviourLogic.execute ----");

        // Entries must be numbered without gaps, because the loop ends at the first missing key.
        // For example, if operation_0 and operation_1 exist but operation_2 does not, exactly two
        // entries run even if operation_3 is present.
        short count = 0;
        while (requestValuesVO.getProperty("maintain.operation_" + count) != null) {
            // Each property is cast straight to its boxed type, so a value stored as another type
            // throws ClassCastException.
            short operation = ((Short) requestValuesVO.getProperty("maintain.operation_" + count)).shortValue();
            int roleKind = ((Integer) requestValuesVO.getProperty("attributekey.agreement.rolekind_" + count)).intValue();
            System.out.println("[ DEBUG ]: Operation(add=1,delete=3): " + operation);
            System.out.println("[ DEBUG ]: RoleKind: " + roleKind);
            // This is the object oid of the other agreement in the relation; the direction decides
            // which side it plays.
            long agreementNo = ((Long) requestValuesVO.getProperty("za.co.garvevan.intermediary.agreement.objectoid_" + count)).longValue();

            AgreementDO context = null;
            AgreementObjectReference rolePlayer = null;
            // The direction key has no index suffix, so one direction applies to every entry in
            // the loop.
            short direction = ((Short) requestValuesVO.getProperty("maintain.hierarchy.direction")).shortValue();
            // Parent direction: the request's target agreement is the context. The other agreement
            // is resolved through AgreementUtil so the role player carries its full reference, not
            // just the oid.
            if (direction == 1) {
                context = (AgreementDO) OnlyActualUtil.getTargetActual(request);
                // For the has-home kind, the role player is not looked up as an agreement. Its
                // component, type and oid are built from three indexed properties instead.
                if (roleKind != RoleKindEnumeration._HASHOME) {
                    rolePlayer = AgreementObjectReference.getInstance();
                    rolePlayer.setObjectOid(agreementNo);
                    rolePlayer = AgreementUtil.getAgreementDOByObjectReference(rolePlayer).getAgreementObjectReference();
                } else {
                    long compID = ((Long) requestValuesVO.getProperty("attributekey.agreement.role.componentoid_" + count)).longValue();
                    long type = ((Long) requestValuesVO.getProperty("attributekey.agreement.role.rolePlayerType_" + count)).longValue();
                    long oid = ((Long) requestValuesVO.getProperty("attributekey.agreement.role.rolePlayeroid_" + count)).longValue();
                    rolePlayer = new AgreementObjectReference(compID, type, oid);
                }
            } else if (direction == 2) {
                // Child direction swaps the sides: the agreement named by the entry is the context
                // and the request's target is the role player.
                AgreementObjectReference agreementObjectReference = AgreementObjectReference.getInstance();
                agreementObjectReference.setObjectOid(agreementNo);
                context = AgreementUtil.getAgreementDOByObjectReference(agreementObjectReference);
                rolePlayer = request.getTargetActualObjectReference();

            }
            System.out.println("[ DEBUG ]: Direction(parent=1,child=2): " + direction);
            System.out.println("[ DEBUG ]: Context: " + context.getAgreementObjectReference());
            System.out.println("[ DEBUG ]: Roleplayer: " + rolePlayer);
            // Operation 3 ends a role. Both dates go through toDate, so they can match stored
            // start dates by equals.
            if (operation == 3) {
                Date startDate = toDate((java.util.Date) requestValuesVO.getProperty("attributekey.agreement.rolestartdate_" + count));
                Date endDate = toDate((java.util.Date) requestValuesVO.getProperty("attributekey.agreement.roleenddate_" + count));
                if (direction == 1) {
                    // This matches on role-player oid and start date, sets the end date, and
                    // returns the role so its end date can also end the party role.
                    AgreementRoleDO deleteRole = deleteRole(context, roleKind, rolePlayer, startDate, endDate);
                    //  need to end date the actual party role
                    if (roleKind == RoleKindEnumeration._HASHOME) {
                        // The party role to end is the role player's ISHOMETO role whose context
                        // id is this agreement's oid.
                        PartyRoleVO currentIsHomeToRole = null;
                        if (rolePlayer != null) {
                            RolePlayerManager rolePlayerManager =
                                    PartyUtil.getRolePlayerManager();
                            ObjectReference ref = new ObjectReference();
                            ref.setComponentOid(rolePlayer.getComponentOid());
                            ref.setObjectOid(rolePlayer.getObjectOid());
                            ref.setTypeOid(rolePlayer.getTypeOid());
                            // The type filter holds only ISHOMETO, so the manager is asked for
                            // that one role type.
                            ArrayList<Long> tps = new ArrayList<Long>(1);
                            tps.add(new Long(SRSType.ISHOMETO));
                            Collection<PartyRoleVO> roles;
                            try {
                                roles = rolePlayerManager.getPartyRole(appContext, ref, tps);
                            } catch (RemoteException e) {
                                throw new LogicExecutionException("A system exception occured when retrieving the current ishometo role msg:" + e.getMessage(), 0, 0, e);
                            }
                            if (roles.size() > 0) {
                                // The first role with the right context id is taken. A later one
                                // replaces it only if it starts later and its replacement time is
                                // the max date. For example, with two such versions starting in
                                // January and March and both having the max replacement time, the
                                // March one is kept.
                                for (Iterator<PartyRoleVO> it = roles.iterator(); it.hasNext();) {
                                    PartyRoleVO currentRole = (PartyRoleVO) it.next();
                                    // look for the correct version
                                    if (currentRole.getContextId() == context.getObjectOid()
                                            && ((currentIsHomeToRole == null)
                                                    || ((currentRole.getEffectiveFrom().after(currentIsHomeToRole.getEffectiveFrom()))
                                                    && (TemporalityHelper.getInstance().isMaxDate(currentRole.getReplacementTime()))))) {
                                        currentIsHomeToRole = currentRole;
                                    }
                                }
                            }
                            // The party role is ended on the same day as the agreement role.
                            currentIsHomeToRole.setEffectiveTo(deleteRole.getEndDate());
                            // A copy of the application context is used, so the delete takes
                            // effect at the end date without changing the caller's appContext.
                            ApplicationContext deleteContext =
                                    ApplicationContextCopier.getInstance().copy(appContext);
                            deleteContext.setEffectiveDate(deleteRole.getEndDate());

                            logger.info(
                                    "Delete party role: " + currentIsHomeToRole.getObjectReference()
                                    + " for roleplayer: " + currentIsHomeToRole.getRolePlayerAnchor()
                                    + " role of type " + currentIsHomeToRole.getTypeOid()
                                    + " with context: " + currentIsHomeToRole.getContextId()
                                    + " (start=" + currentIsHomeToRole.getEffectiveFrom()
                                    + ", end=" + currentIsHomeToRole.getEffectiveTo() + ")");
                            try {
                                PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext,
                                        currentIsHomeToRole.getObjectReference());
                            } catch (Exception e) {
                                throw new LogicExecutionException("A system exception occured when deleting the current ishometo role msg:" + e.getMessage(), 0, 0, e);
                            }
                        } else {
                            // Here the agreement role has already been end-dated, but the party
                            // role stays untouched and the case is only logged.
                            logger.error("IsHomeTo roleplayer was null so role could not be removed");
                        }

                    }
                } else if (direction == 2) {
                    // Child direction matches on start date and an open end date only, not on the
                    // role player.
                    deleteRole(context, roleKind, startDate, endDate);
                }
            } else if (operation == 1) {
                // Adding reads only a start date; the new role is left without an end date.
                Date startDate = toDate((java.util.Date) requestValuesVO.getProperty("attributekey.agreement.rolestartdate_" + count));
                if (roleKind == RoleKindEnumeration._HASHOME) {
                    AgreementRoleDO[] roles;
                    // The flag stays true unless a placeholder role is found and filled.
                    boolean addRole = true;
                    try {
                        roles = context.getRolesOfKind(roleKind);
                        // reuse an empty placeholder role instead of adding a new one
                        for (AgreementRoleDO role : roles) {
                            // A placeholder has no start date and either no role player or an oid
                            // below 1. The loop does not break, so every placeholder gets the same
                            // start date and role player.
                            if (role.getStartDate() == null && (role.getRolePlayerRef() == null || role.getRolePlayerRef().getObjectOid() < 1)
                                    ) {
                                addRole = false;
                                role.setStartDate(startDate);
                                role.setRolePlayerRef(rolePlayer);
                            }
                        }

                    } catch (KindNotFoundException e) {
                    }
                    // A new role is added when the kind had no roles yet (the empty catch leaves
                    // the flag true) or when no placeholder was found.
                    if (addRole) {
                        addRole(context, roleKind, rolePlayer, startDate);
                    }
                } else {
                    addRole(context, roleKind, rolePlayer, startDate);
                }
                // Every has-home add also creates a version-1 ISHOMETO party role. Both its
                // anchors are the role player's oid, and its context is the context agreement.
                if (roleKind == RoleKindEnumeration._HASHOME) {
                    PartyRoleVO newPartyRole = new PartyRoleVO();
                    newPartyRole.setVersion(1);
                    newPartyRole.setEffectiveFrom(startDate);
                    newPartyRole.setRolePlayerAnchor(rolePlayer.getObjectOid());
                    newPartyRole.setRootPartyAnchor(rolePlayer.getObjectOid());
                    newPartyRole.setTypeOid(SRSType.ISHOMETO);
                    newPartyRole.setContextId(context.getObjectOid());
                    newPartyRole.setContextType(context.getTypeOid());
                    newPartyRole.setComponentId(context.getComponentOid());
                    try {
                        // The returned object replaces the local one, so the log below shows the
                        // reference the manager assigned.
                        newPartyRole = PartyUtil.getRolePlayerManager().createPartyRole(appContext, newPartyRole);
                    } catch (Exception e) {
                        throw new LogicExecutionException(
                                "A system exception occured when creating the new ishometo role msg:" + e.getMessage(), 0, 0, e);
                    }
                    logger.info(
                            "Created role: " + newPartyRole.getObjectReference()
                            + " for roleplayer: " + newPartyRole.getRolePlayerAnchor()
                            + " role of type " + newPartyRole.getTypeOid()
                            + " with context: " + newPartyRole.getContextId()
                            + "(" + newPartyRole.getContextType() + ") start="
                            + newPartyRole.getEffectiveFrom());
                }
            }
            // count + 1 is an int, so it is cast back to short.
            count = (short) (count + 1);
        }
    }

    /**
     * Ends the first role of this kind whose role-player oid and start date match, and returns it.
     * It throws LogicExecutionException when the kind is absent or nothing matches.
     */
    private AgreementRoleDO deleteRole(AgreementDO context, int kind, AgreementObjectReference rolePlayer, Date startDate, Date endDate) throws LogicExecutionException {

        System.out.println("[ DEBUG ] Remove role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                + " with rolePlayer: " + rolePlayer
                + " starting: " + startDate
                + " and ending: " + endDate);
        AgreementRoleDO[] roles;
        try {
            roles = context.getRolesOfKind(kind);
        } catch (KindNotFoundException knfe) {
            // ExceptionUtils.add wraps the KindNotFoundException. The cast relies on add returning
            // an instance of the class passed in.
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe, "Role of kind: " + kind + " not found for agreement: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
        for (int i = 0; i < roles.length; i++) {
            System.out.println("[ DEBUG ]: Look at role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                    + " with rolePlayer: " + roles[i].getRolePlayerRef()
                    + " starting: " + roles[i].getStartDate()
                    + " and ending: " + roles[i].getEndDate());
            System.out.println("[ DEBUG ]: roleplayer?" + (roles[i].getRolePlayerRef().getObjectOid() == rolePlayer.getObjectOid()));
            System.out.println("[ DEBUG ]: startDate?" + (roles[i].getStartDate().equals(startDate)));
            // Only object oids are compared, not component or type. Dates use equals, so both
            // sides must be day-truncated.
            if (roles[i].getRolePlayerRef().getObjectOid() == rolePlayer.getObjectOid()
                    && roles[i].getStartDate().equals(startDate)) {
                roles[i].setEndDate(endDate);
                System.out.println("[ DEBUG ]: End role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                        + " with rolePlayer: " + roles[i].getRolePlayerRef()
                        + " starting: " + roles[i].getStartDate()
                        + " and ending: " + roles[i].getEndDate());
                // Returns on the first match, so later roles with the same player and start date
                // keep their end dates.
                return roles[i];
            }
        }
        // The same exception is thrown when the kind has roles but none match.
        throw new LogicExecutionException("Couldn't remove role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                + " with rolePlayer: " + rolePlayer
                + " starting: " + startDate
                + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
    }

    /**
     * Ends the first role of this kind that has the given start date and no end date yet. The role
     * player plays no part in the match.
     */
    private void deleteRole(AgreementDO context, int kind, Date startDate, Date endDate) throws LogicExecutionException {

        System.out.println("[ DEBUG ] Remove role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                + " with starting: " + startDate
                + " and ending: " + endDate);
        AgreementRoleDO[] roles;
        try {
            roles = context.getRolesOfKind(kind);
        } catch (KindNotFoundException knfe) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe, "Role of kind: " + kind + " not found for agreement: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
        for (int i = 0; i < roles.length; i++) {
            System.out.println("[ DEBUG ]: Look at role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                    + " with rolePlayer: " + roles[i].getRolePlayerRef()
                    + " starting: " + roles[i].getStartDate()
                    + " and ending: " + roles[i].getEndDate());
            System.out.println("[ DEBUG ]: startDate?" + (roles[i].getStartDate().equals(startDate)));
            System.out.println("[ DEBUG ]: endDate?" + (roles[i].getEndDate() == null));
            if (roles[i].getStartDate().equals(startDate)
                    && roles[i].getEndDate() == null) {
                roles[i].setEndDate(endDate);
                System.out.println("[ DEBUG ]: End role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                        + " with rolePlayer: " + roles[i].getRolePlayerRef()
                        + " starting: " + roles[i].getStartDate()
                        + " and ending: " + roles[i].getEndDate());
                // Only one open role is ended, even if several share the start date.
                return;
            }
        }
        // Also reached when every matching role already has an end date.
        throw new LogicExecutionException("Couldn't remove child role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid()
                + " starting: " + startDate
                + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
    }

    /**
     * AgreementUtil.addRoleOfKind creates the role on the context and returns it, and the start
     * date is then set on that role. The later re-fetch only prints the roles, but it still throws
     * if the kind is not found.
     */
    private void addRole(AgreementDO context, int kind, AgreementObjectReference rolePlayer, Date startDate) throws LogicExecutionException {

        System.out.println("\n[ DEBUG ]: Add role: " + kind + " for: " + context.getAgreementObjectReference().getObjectOid() + " to point to: " + rolePlayer.getObjectOid() + " from: " + startDate);

        AgreementRoleDO newAgmtRoleDO = AgreementUtil.addRoleOfKind(context,
                kind,
                rolePlayer);
        newAgmtRoleDO.setStartDate(startDate);

        AgreementRoleDO[] roles;
        try {
            roles = context.getRolesOfKind(kind);
        } catch (KindNotFoundException knfe) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe, "Role of kind: " + kind + " not found for agreement: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
        for (int i = 0; i < roles.length; i++) {
            System.out.println("[ DEBUG ]: AFTER INSERT role: " + roles[i]);
        }

    }

    /** Strips the time part from the given date. */
    private Date toDate(java.util.Date date) {
        // The java.sql.Date string form holds only year, month and day in the default time zone,
        // and valueOf parses it back at midnight. For example, an afternoon timestamp becomes
        // midnight of the same local day.
        return java.sql.Date.valueOf(new java.sql.Date(date.getTime()).toString());
    }
}
