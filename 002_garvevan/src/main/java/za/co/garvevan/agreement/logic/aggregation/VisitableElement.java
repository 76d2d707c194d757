package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;

/**
 * Visitable wrapper of one aggregated row: it copies the amount and commission term of the row at
 * construction. Subclasses copy the other fields they need.
 */
public class VisitableElement implements Visitable
{

	protected BigDecimal amount;

	protected Integer commissionTerm;

	public VisitableElement(Request request)
	{
		// Values are read once; later changes to the request are not seen. A null request throws
		// NullPointerException.
		this.amount = request.getAmount();
		this.commissionTerm = request.getCommissionTerm();
	}

	public void accept(Visitor visitor)
	{
		visitor.visit(this);
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Integer getCommissionTerm()
	{
		return commissionTerm;
	}
}
