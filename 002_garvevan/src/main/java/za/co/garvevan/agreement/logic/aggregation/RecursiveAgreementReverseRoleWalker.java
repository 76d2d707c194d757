/*
 * Walks an agreement structure depth first in the reverse direction: from an actual to the roles
 * it plays, and from each role to the actual it belongs to, as the model reports them. Each actual
 * gets an enter callback, then all its roles are walked one level deeper, then an exit callback.
 * Exits therefore come after everything beneath an actual, in post-order. Either visitor may be
 * absent, in which case its callbacks are skipped; the model is required by every constructor.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class RecursiveAgreementReverseRoleWalker {

    /**
     * Supplies every link; the walker holds no graph of its own.
     */
    private AgreementReverseRoleModel model;

    private ActualVisitor actualVisitor;

    private AgreementRoleVisitor agreementRoleVisitor;

    /**
     * With only a model, both visitors stay null and a walk fires no callbacks unless a subclass
     * overrides the protected hooks.
     */
    public RecursiveAgreementReverseRoleWalker(AgreementReverseRoleModel model){

        if (model == null){
            throw new IllegalArgumentException("Null agreement role model.");
        }

        this.model = model;
    }

    public RecursiveAgreementReverseRoleWalker(AgreementReverseRoleModel model, ActualVisitor actualVisitor){

        if ((model == null) || (actualVisitor == null)){
            throw new IllegalArgumentException();
        }

        this.model = model;
        this.actualVisitor = actualVisitor;
    }

    public RecursiveAgreementReverseRoleWalker(AgreementReverseRoleModel model, AgreementRoleVisitor agreementRoleVisitor){

        if ((model == null) || (agreementRoleVisitor == null)){
            throw new IllegalArgumentException("Some of the parameters is null.");
        }

        this.model = model;
        this.agreementRoleVisitor = agreementRoleVisitor;
    }

    public RecursiveAgreementReverseRoleWalker(AgreementReverseRoleModel model, ActualVisitor actualVisitor, AgreementRoleVisitor agreementRoleVisitor){

        if ((model == null) || (actualVisitor == null) || (agreementRoleVisitor == null)){
            throw new IllegalArgumentException("Some of the parameters is null.");
        }

        this.model = model;
        this.actualVisitor = actualVisitor;
        this.agreementRoleVisitor = agreementRoleVisitor;
    }

    /**
     * Depth example: starting at 0, the actual is at 0, and its roles and the actuals they lead to
     * are at 1. Their roles are at 2. No visited set is kept, so the walk ends only where the
     * model returns null or empty arrays.
     */
    public void startAt(ApplicationContext appContext, ActualDO actual, int depth){

        if (actual == null){
            return;
        }

        enterActual(appContext, actual, depth);

        startAt(appContext, this.getRolesPlayed(actual), depth + 1);

        exitActual(appContext, actual, depth);
    }

    public void startAt(ApplicationContext appContext, AgreementRoleDO[] roles, int depth){

        if (roles == null){
            return;
        }

        // Roles are visited in array order; a null entry is reported on standard output and
        // skipped without stopping the loop.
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

        // The role's actual keeps the role's depth, since only the step from an actual to its
        // roles adds one.
        startAt(appContext, this.getActual(role), depth);

        exitAgreementRole(appContext, role, depth);
    }

    /**
     * Reverse direction: the roles this actual plays, whereas the forward walker asks for the
     * roles an actual holds.
     */
    protected AgreementRoleDO[] getRolesPlayed(ActualDO roleplayer){
        return this.model.getRolesPlayed(roleplayer);
    }

    protected ActualDO getActual(AgreementRoleDO role){
        return this.model.getActual(role);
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
