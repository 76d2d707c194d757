/*
 * Base for the aggregation visitors: the generic visit casts each Visitable to VisitableElement
 * and hands it to the subclass's typed visit, and report is an empty hook.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;

public abstract class AggregationVisitor implements Visitor
{

    private AgreementDO workingAgreement;

    public void visit( Visitable element )
    {
        // Because of the cast, overload resolution picks the abstract typed visit; a Visitable
        // that is not a VisitableElement throws ClassCastException.
        visit( ( VisitableElement ) element );
    }

    public abstract void visit( VisitableElement element );

    public void report()
    {

    }

    public AgreementDO getWorkingAgreement()
    {
        return workingAgreement;
    }

    public void setWorkingAgreement( AgreementDO workingAgreement )
    {
        this.workingAgreement = workingAgreement;
    }

}
