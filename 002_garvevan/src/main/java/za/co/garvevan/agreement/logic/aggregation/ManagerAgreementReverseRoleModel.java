/*
 * Maps between roles and actuals for a fixed set of role kinds: getRolesPlayed gathers, kind by
 * kind, every role a role player plays, and getActual turns a role into its context agreement.
 * Each direction first passes its input through an optional filter, and a null filter accepts
 * everything. The role creation time is only stored and returned.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;

/**
 * Reverse role model that finds the roles of the configured role kinds played by a role player.
 */
public class ManagerAgreementReverseRoleModel implements AgreementReverseRoleModel
{

    private Timestamp			roleCreationTime;
    /**
     * Shared empty array returned when the role player is rejected, so callers get an empty result
     * rather than null.
     */
    private static final AgreementRoleDO[] NO_ROLES = new AgreementRoleDO[0];
    private AgreementRoleFilter roleFilter;
    private AgreementRolePlayerFilter rolePlayerFilter;
    /**
     * Must not be null, since getRolesPlayed loops over it; its order sets the order of the
     * returned roles.
     */
    private int[] roleKinds;

    /**
     * Constructor for ReverseRoleModel.
     * @param roleKinds
     * @param roleFilter
     * @param rolePlayerFilter
     */
    ManagerAgreementReverseRoleModel(
        int[] roleKinds,
        AgreementRoleFilter roleFilter,
        AgreementRolePlayerFilter rolePlayerFilter
    )
    {

        this.roleKinds = roleKinds;
        this.roleFilter = roleFilter;
        this.rolePlayerFilter = rolePlayerFilter;

    }

    @Override
    public ActualDO getActual(
        AgreementRoleDO role
    )
    {

        if (!acceptRole(role))
        {
            // A rejected role yields null rather than an actual, so callers must check for null.
            return null;
        }

        return resolveActual(role);

    }

    private boolean acceptRole(
        AgreementRoleDO role
    )
    {

        // With no role filter every role is accepted.
        return roleFilter != null ? roleFilter.accept(role) : true;

    }

    private ActualDO resolveActual(
        AgreementRoleDO role
    )
    {
        return AgreementRoleResolver.getContextAgreement(role);
    }

    @Override
    public AgreementRoleDO[] getRolesPlayed(
        ActualDO roleplayer
    )
    {

        if (!acceptRolePlayer(roleplayer))
        {
            return NO_ROLES;
        }

        List roles = new ArrayList();
        for (int i = 0; i < roleKinds.length; i++)
        {
            int roleKind = roleKinds[i];
            System.out.println(" Role Kind in ManagerAgreementReverseRoleModel " + roleKind);
            System.out.println("roleplayer.getAgreementObjectReference() " + roleplayer.getAgreementObjectReference());
            try
            {
                // Roles for each kind are appended after those of earlier kinds; when the lookup
                // for one kind throws, its stack trace is printed and the loop moves on, so the
                // other kinds still contribute.
                roles.addAll(Arrays.asList(AgreementRoleDOImpl.getRolesPlayedForRoleKind(roleKind, roleplayer.getAgreementObjectReference(), null, null, false)));
            }
            catch (SpecNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (BuildingBlockCreateException e)
            {
                e.printStackTrace();
            }
        }

        System.out.println("Roles found in  ManagerAgreementReverseRoleModel " + roles.size());

        return (AgreementRoleDO[]) roles.toArray(new AgreementRoleDO[roles.size()]);

    }

    private boolean acceptRolePlayer(
        ActualDO roleplayer
    )
    {

        // With no role player filter every role player is accepted.
        return rolePlayerFilter != null ? rolePlayerFilter.accept(roleplayer) : true;

    }

    public Timestamp getRoleCreationTime()
    {
        return roleCreationTime;
    }

    /**
     * Stores the timestamp; it is otherwise not used by this model.
     */
    @Override
    public void setRoleCreationTime(
        Timestamp timestamp
    )
    {
        roleCreationTime = timestamp;
    }

}
