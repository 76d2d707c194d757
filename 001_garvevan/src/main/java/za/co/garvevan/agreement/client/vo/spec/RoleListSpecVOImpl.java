/*
 * Pairs one RoleSpecVO with the minimum and maximum inherited from MultiplicityListSpecVOImpl,
 * which are -1 until set. The role spec is stored without checks.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class RoleListSpecVOImpl extends MultiplicityListSpecVOImpl implements RoleListSpecVO {

    private RoleSpecVO roleSpec;

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.RoleListSpecVO#getRoleSpec()
     */
    public RoleSpecVO getRoleSpec() {
        return roleSpec;
    }

    /**
     * @param roleSpec The roleSpec to set.
     */
    public void setRoleSpec(RoleSpecVO roleSpec) {
        this.roleSpec = roleSpec;
    }
}
