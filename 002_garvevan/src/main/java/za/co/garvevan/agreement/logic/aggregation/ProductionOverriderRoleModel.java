/*
 * Splits the roles returned by the parent model into managed-by and shared-by groups and builds
 * one array from them in three passes. The first pass keeps shared-by roles with no managed-by
 * role on the same agreement, and the second keeps managed-by roles with no shared-by counterpart.
 * The third pass looks at shared-by roles that do have a counterpart and applies the date test
 * described on the method. Agreements are matched by the object id of each role's context.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Iterator;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class ProductionOverriderRoleModel extends ManagerAgreementReverseRoleModel {
	public ProductionOverriderRoleModel( int[] roleKinds, AgreementRoleFilter roleFilter,AgreementRolePlayerFilter rolePlayerFilter) {
		super(roleKinds, roleFilter, rolePlayerFilter);
	}

    /**
     * Combines the managed by and shared by roles played. A role without a
     * counterpart of the other kind for the same agreement is kept. Where both
     * exist for the same agreement, the shared by role is kept, and the managed
     * by role is kept as well only when it ended before the shared by role started.
     */

    public AgreementRoleDO[] getRolesPlayedAgencyShareOverlap(ActualDO actual) {
        // Any role of a kind other than managed-by or shared-by makes the loop below throw a
        // SystemException, so the parent's role kinds must be limited to these two.
        AgreementRoleDO roles[] = super.getRolesPlayed(actual);
        ArrayList managedByRoleList=new ArrayList();
        ArrayList sharedByRoleList=new ArrayList();
        ArrayList roleList= new ArrayList();
        AgreementRoleDO roleDo=null;
        AgreementRoleDO agreementRoleDo=null;
        AgreementRoleDO agmtRoleDo=null;
        AgreementRoleDO managedByRoleDO = null;
        AgreementRoleDO sharedByRoleDO= null;
        
        Iterator managedByRoleItr=null;
        Iterator sharedByRoleItr=null;
        
        long agreementId;
        long agmtId;
        boolean found = false;
        boolean overlap = false;
        for(int i=0; i<roles.length;i++) {
              
           if(roles[i].getKind()  == RoleKind.IS_MANAGED_BY && roles[i] != null) {
               roleDo = roles[i];
               managedByRoleList.add(roleDo);           
           } else if(roles[i].getKind()==RoleKind.IS_SHARED_BY && roles[i] != null) {
               sharedByRoleList.add(roles[i]);
           } else {  
               throw new SystemException("Unsupported Role", 0, 0);
           }
       }
        
       //Add shared by roles that have no managed by role for the same agreement
       sharedByRoleItr = sharedByRoleList.iterator();
      // Each nested search stops at the first match, and found is reset after each outer element
      // so that one hit does not carry over to the next role.
      found = false;
      while(sharedByRoleItr.hasNext()) {
           agreementRoleDo = (AgreementRoleDO)sharedByRoleItr.next();
           agreementId = agreementRoleDo.getContext().getObjectOid();
           managedByRoleItr = managedByRoleList.iterator();
           while(managedByRoleItr.hasNext() && !found) {
               agmtRoleDo = (AgreementRoleDO)managedByRoleItr.next();
               agmtId = agmtRoleDo.getContext().getObjectOid();
               if(agreementId == agmtId) {
                   found = true;
               }
           }
           if(!found) {
               roleList.add(agreementRoleDo);
           }
           found = false;
      }
       /*
        * Add managed by roles that have no shared by role for the same agreement
        */
      found=false;
      managedByRoleItr = managedByRoleList.iterator();
      while(managedByRoleItr.hasNext()) {
            agreementRoleDo = (AgreementRoleDO)managedByRoleItr.next();
            agreementId = agreementRoleDo.getContext().getObjectOid();
            sharedByRoleItr = sharedByRoleList.iterator();
            while(sharedByRoleItr.hasNext() && !found) {
                agmtRoleDo  = (AgreementRoleDO)sharedByRoleItr.next();
                agmtId = agmtRoleDo.getContext().getObjectOid();
                if(agreementId ==  agmtId) {
                   found = true;
                   break;
                }
            }
            if(!found){
                roleList.add(agreementRoleDo);
            }
          found = false;
      }
      // This pass handles only shared-by roles that have a managed-by role on the same agreement,
      // so a shared-by role is added here or in the first pass but not in both.
      found = false;
      sharedByRoleItr=sharedByRoleList.iterator();
      while(sharedByRoleItr.hasNext()){
          sharedByRoleDO=(AgreementRoleDO)sharedByRoleItr.next();
          agreementId = sharedByRoleDO.getContext().getObjectOid();
          managedByRoleItr = managedByRoleList.iterator();             
          // The inner search stops on the first managed-by role for the agreement, so only that
          // role takes part in the date test.
          managedByRoleDO = null;
            
          while(managedByRoleItr.hasNext() && !found){
                managedByRoleDO = (AgreementRoleDO)managedByRoleItr.next();
                agmtId = managedByRoleDO.getContext().getObjectOid();            
                if(agreementId == agmtId){
                    found = true;
                    break;
                }
          }
          overlap=false;
          if(found) {
            // An open-ended managed-by role, or a shared-by start on or before the managed-by end,
            // counts as overlap, so only the shared-by role is kept. Example: if managed-by ends
            // on day 10 and shared-by starts on day 11, after() is true, overlap stays false, and
            // both roles are added.
            if( managedByRoleDO != null && 
                managedByRoleDO.getEndDate() != null &&
                sharedByRoleDO.getStartDate().after(managedByRoleDO.getEndDate())) {
                    overlap=false;								
            } else {
                overlap = true;
            }
            if(overlap) { 
               roleList.add(sharedByRoleDO);
            } else {
               roleList.add(sharedByRoleDO);
               roleList.add(managedByRoleDO);
            }
          } 
          found = false;
      }  
       // The result lists first-pass shared-by roles, then unmatched managed-by roles, then the
       // pairs from the third pass.
       roles=(AgreementRoleDO[])roleList.toArray(new AgreementRoleDO[roleList.size()]);
       return roles;   
    }	
}
