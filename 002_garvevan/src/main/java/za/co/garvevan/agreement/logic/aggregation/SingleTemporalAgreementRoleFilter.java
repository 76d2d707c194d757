/*
 * Keeps, per filter instance, the roles already accepted for each role kind and each pair of
 * agreements, and rejects a new role whose dates clash with them. accept first defers to the
 * parent's temporal check, then files the role under its kind and pair key. It admits the role
 * only if its period fits with those already admitted. Because this state persists across calls,
 * the order in which roles are offered decides which one wins, and an independent run needs a
 * fresh instance.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.interfaces.persistence.IBaseTemporable;
import za.co.garvevan.srs.util.DateRange;

/**
 * Class SingleTemporalAgreementRoleFilter
 * <p/>
 * This defines whether an agreement role should be included in the result set.
 * <p/>
 * A role must first be accepted by the temporal filter. In addition this filter ensures
 * that only one role of a particular kind between any two agreements is active at a time;
 * conflicting roles are logged and ignored.
 */
public class SingleTemporalAgreementRoleFilter extends TemporalAgreementRoleFilter {
    private static final Logger logger = Logger.getLogger(SingleTemporalAgreementRoleFilter.class);
    /**
     * Role kind, then "contextOid:playerOid", maps to the roles accepted so far for that pair.
     * Entries are created on first sight of a kind or pair even when the role is then rejected.
     */
    private HashMap<Integer, HashMap<String, List<AgreementRoleDO>>> roleMap = new HashMap<Integer, HashMap<String, List<AgreementRoleDO>>>();

    public SingleTemporalAgreementRoleFilter(Date effective) {
        super(effective);
    }

    public SingleTemporalAgreementRoleFilter(DateRange effective) {
        super(effective);
    }

    @Override
    public boolean accept(AgreementRoleDO role) {
        boolean accept = super.accept(role);

        HashMap<String, List<AgreementRoleDO>> roleKindMap = roleMap.get(role.getKind());
        if (roleKindMap == null) {
            roleKindMap = new HashMap<String, List<AgreementRoleDO>>();
            roleMap.put(role.getKind(), roleKindMap);
        }
        String mapKey = getMapKey(role);
        List<AgreementRoleDO> sameRoleAcceptedList = roleKindMap.get(mapKey);
        if (sameRoleAcceptedList == null) {
            sameRoleAcceptedList = new ArrayList<AgreementRoleDO>();
            roleKindMap.put(mapKey, sameRoleAcceptedList);
        }

        // A role the parent rejects is never added and never warned about. A parent-accepted role
        // joins an empty bucket directly; otherwise the date check decides.
        if (accept && (sameRoleAcceptedList.size() == 0 || checkRoleDatesDontConflict(sameRoleAcceptedList, role))) {
            sameRoleAcceptedList.add(role);
        } else if (accept) {
            logger.warn("More than one role found of kind " + role.getKind() + " between agreement " + role.getContext().getObjectOid() + " and agreement " + role.getRolePlayerRef().getObjectOid()
                    + ".\nIgnoring this role -- " +
                    "PLEASE INVESTIGATE AS DPE's FOR THIS INCENTIVE COULD BE EXCLUDED FROM THIS INCENTIVE");
            // The rejected role leaves the accepted list unchanged, so later roles are checked
            // only against the earlier winners.
            accept = false;
        }

        return accept;
    }

    /**
     * Wraps every accepted role plus the new one as effective-from and effective-to periods, and
     * asks TemporalityHelper whether only one is active at a time across that whole set.
     */
    private boolean checkRoleDatesDontConflict(List<AgreementRoleDO> currentAcceptedList, AgreementRoleDO newRole) {
        List<RoleCheck> rolecheck = new ArrayList<RoleCheck>(currentAcceptedList.size() + 1);
        for (AgreementRoleDO currentRole : currentAcceptedList) {
            rolecheck.add(new RoleCheck(currentRole));
        }
        rolecheck.add(new RoleCheck(newRole));
        return TemporalityHelper.getInstance().isOnlyOneActiveAtATimePeriod(rolecheck, false);
    }

    private String getMapKey(AgreementRoleDO role) {
        // The two OIDs are joined with a separator, so for example 12 and 345 and 123 and 45 give
        // different keys.
        return "" + role.getContext().getObjectOid() + ":" + role.getRolePlayerRef().getObjectOid();
    }

    /**
     * Presents a role's start and end dates as the effective-from and effective-to pair that
     * TemporalityHelper works with.
     */
    private class RoleCheck implements IBaseTemporable {
        private Date effectiveFrom;
        private Date effectiveTo;

        private RoleCheck(AgreementRoleDO role) {
            this.effectiveFrom = role.getStartDate();
            this.effectiveTo = role.getEndDate();
        }

        public Date getEffectiveFrom() {
            return effectiveFrom;
        }

        public void setEffectiveFrom(Date effectiveFrom) {
            this.effectiveFrom = effectiveFrom;
        }

        public Date getEffectiveTo() {
            return effectiveTo;
        }

        public void setEffectiveTo(Date effectiveTo) {
            this.effectiveTo = effectiveTo;
        }
    }
}
