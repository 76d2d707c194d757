/*
 * Narrows the roles returned by the parent model to recruitment links for managed agreements.
 * Managed-by and was-recruited-by roles are sorted into two lists, and any other kind is dropped
 * without error. For each managed-by role, the first recruited-by role on the same agreement, in
 * the parent's order, is returned. The managed-by roles themselves are not part of the result.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Iterator;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class RecruitmentOverriderRoleModel extends ManagerAgreementReverseRoleModel {
	public RecruitmentOverriderRoleModel( int[] roleKinds, AgreementRoleFilter roleFilter,AgreementRolePlayerFilter rolePlayerFilter) {
		super(roleKinds, roleFilter, rolePlayerFilter);
	}

    @Override
    public AgreementRoleDO[] getRolesPlayed(ActualDO actual) {
        
        AgreementRoleDO roles[] = super.getRolesPlayed(actual);
        ArrayList managedByRoleList=new ArrayList();
        ArrayList recruitedByRoleList=new ArrayList();
        ArrayList roleList= new ArrayList();
        
        AgreementRoleDO roleDo;
        AgreementRoleDO agmtRoleDo;
        
        Iterator managedByRoleItr=null;
        Iterator recruitedByRoleItr=null;
        long agreementId;
        long agmtId;
        
        for(int i=0; i<roles.length;i++) {
           // Unlike the production overrider model, other role kinds are skipped here rather than
           // rejected.
           if(roles[i].getKind()  == RoleKind.IS_MANAGED_BY) {
               managedByRoleList.add(roles[i]);
           } else {
              if(roles[i].getKind()==RoleKind.WAS_RECRUITED_BY) {
               recruitedByRoleList.add(roles[i]);
              }
           }
        }
                
        //For each managed by role, add the first recruited by role for the same agreement

        managedByRoleItr=managedByRoleList.iterator();
        while(managedByRoleItr.hasNext()){
            roleDo = (AgreementRoleDO)managedByRoleItr.next();
            agreementId = roleDo.getContext().getObjectOid();
            recruitedByRoleItr = recruitedByRoleList.iterator();
            // The break stops the search after the first match. A managed-by role with no matching
            // recruited-by role adds nothing. If two managed-by roles share an agreement, the same
            // recruited-by role is added twice.
            while(recruitedByRoleItr.hasNext()){
                agmtRoleDo = (AgreementRoleDO)recruitedByRoleItr.next();
                agmtId = agmtRoleDo.getContext().getObjectOid();
                if(agreementId ==agmtId){
                    System.out.println("Common Agreement ID " + agmtId);
                    System.out.println("Role Start Date " +agmtRoleDo.getStartDate() + " Role End date " + agmtRoleDo.getEndDate());
                    roleList.add(agmtRoleDo);
                    break;
                }
            }
        }
        // The result is typed as AgreementRoleDO[] and is empty when nothing matched.
        roles=(AgreementRoleDO[])roleList.toArray(new AgreementRoleDO[roleList.size()]);
        return roles;   
    }
}
