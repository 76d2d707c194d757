/*
 * Walks an agreement structure depth first from an actual to its roles, and from each role to its
 * role player, both taken from the model. For each actual it calls enter, walks the roles one
 * level deeper, then calls exit, so every exit follows the exits of all actuals below it. Role
 * callbacks bracket the walk of that role's player in the same way. Visitors are optional and
 * skipped when null, while every constructor requires the model.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class RecursiveAgreementRoleWalker {

    private AgreementRoleModel model;

    private ActualVisitor actualVisitor;

    private AgreementRoleVisitor agreementRoleVisitor;

    /**
     * A model-only walker fires no callbacks, though subclasses can still override the protected
     * enter and exit hooks.
     */
    public RecursiveAgreementRoleWalker(AgreementRoleModel model){

        if (model == null){
            throw new IllegalArgumentException("Null agreement role model.");
        }

        this.model = model;
    }

    public RecursiveAgreementRoleWalker(AgreementRoleModel model, ActualVisitor actualVisitor){

        if ((model == null) || (actualVisitor == null)){
            throw new IllegalArgumentException();
        }

        this.model = model;
        this.actualVisitor = actualVisitor;
    }

    public RecursiveAgreementRoleWalker(AgreementRoleModel model, AgreementRoleVisitor agreementRoleVisitor){

        if ((model == null) || (agreementRoleVisitor == null)){
            throw new IllegalArgumentException("Some of the parameters is null.");
        }

        this.model = model;
        this.agreementRoleVisitor = agreementRoleVisitor;
    }

    public RecursiveAgreementRoleWalker(AgreementRoleModel model, ActualVisitor actualVisitor, AgreementRoleVisitor agreementRoleVisitor){

        if ((model == null) || (actualVisitor == null) || (agreementRoleVisitor == null)){
            throw new IllegalArgumentException("Some of the parameters is null.");
        }

        this.model = model;
        this.actualVisitor = actualVisitor;
        this.agreementRoleVisitor = agreementRoleVisitor;
    }

    /**
     * Recursion stops at a null actual or at a null or empty roles array. No visited set is kept,
     * so the model's links must end for the walk to finish. Example: from depth 0, the start
     * actual's roles and their players are at depth 1.
     */
    public void startAt(ApplicationContext appContext, ActualDO actual, int depth){

        if (actual == null){
            return;
        }

        enterActual(appContext, actual, depth);

        startAt(appContext, this.getRoles(actual), depth + 1);

        exitActual(appContext, actual, depth);
    }

    public void startAt(ApplicationContext appContext, AgreementRoleDO[] roles, int depth){

        if (roles == null){
            return;
        }

        // Order follows the array; null elements print a message and are skipped.
        Iterator iter = new ArrayIterator(roles);

        while (iter.hasNext()){
            startAt(appContext, (AgreementRoleDO) iter.next(), depth);
        }

    }

    public void startAt(ApplicationContext appContext, AgreementRoleDO role, int depth){

        if (role == null){
            System.out.println("Agreement Role is null");
            return;
        }

        enterAgreementRole(appContext, role, depth);

        // The player stays at the role's depth; only the step from an actual to its roles adds
        // one.
        startAt(appContext, this.getRolePlayer(role), depth);

        exitAgreementRole(appContext, role, depth);
    }

    /**
     * These protected lookups and hooks let a subclass change where links come from, or what
     * happens at each step, without touching the traversal order.
     */
    protected AgreementRoleDO[] getRoles(ActualDO actual){
        return this.model.getRoles(actual);
    }

    protected ActualDO getRolePlayer(AgreementRoleDO role){
        return this.model.getRolePlayer(role);
    }

    protected void enterActual(ApplicationContext appContext, ActualDO actual, int depth){
        if (this.actualVisitor != null){
            actualVisitor.enterActual(appContext, actual, depth);
        }
    }

    protected void exitActual(ApplicationContext appContext, ActualDO actual, int depth){
        if (this.actualVisitor != null){
            actualVisitor.exitActual(appContext, actual, depth);
        }
    }

    protected void enterAgreementRole(ApplicationContext appContext, AgreementRoleDO agreementRole,
                                      int depth){
        if (this.agreementRoleVisitor != null){
            agreementRoleVisitor.enterAgreementRole(appContext, agreementRole, depth);
        }
    }

    protected void exitAgreementRole(ApplicationContext appContext, AgreementRoleDO agreementRole,
                                     int depth){
        if (this.agreementRoleVisitor != null){
            agreementRoleVisitor.exitAgreementRole(appContext, agreementRole, depth);
        }
    }
}
