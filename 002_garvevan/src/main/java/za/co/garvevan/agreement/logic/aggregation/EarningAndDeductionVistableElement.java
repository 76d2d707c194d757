/*
 * Wraps an earning or deduction request for visiting. It copies the amount and requested date, and
 * reads the type from the aggregation value object. The annualisation frequency starts as monthly
 * until the scoper sets it from its map.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.EarningDeductionAggregationVO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.pattern.visitor.Visitor;

/**
 * This is a visitable element representation for the earnings and deductions.
 */
public class EarningAndDeductionVistableElement extends VisitableElement {

    private Date requestedDate;

    private long type;

    private String taxAnnualisationFreq;

    public EarningAndDeductionVistableElement(Request request) {
        super(request);
        setAmount(request.getAmount());
        setRequestedDate(request.getRequestedDate());
        // The constructor requires an EarningDeductionAggregationVO; any other Request subtype
        // fails this cast.
        EarningDeductionAggregationVO edavo = (EarningDeductionAggregationVO) request;
        setType(edavo.getType());
        taxAnnualisationFreq = "M";
    }

    /**
     * @see VisitableElement#accept(Visitor)
     */
    @Override
    public void accept(final Visitor visitor) {
        // Double dispatch: the visitor's overload for this element type receives the element.
        visitor.visit(this);
    }

    @Override
    public BigDecimal getAmount() {
        // Returns the inherited amount field that the constructor filled from the request.
        return amount;
    }

    public void setAmount(final BigDecimal aAmount) {
        this.amount = aAmount;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date date) {
        requestedDate = date;
    }

    public String getTaxAnnualisationFreq() {
        return taxAnnualisationFreq;
    }

    public long getType() {
        return type;
    }

    public void setTaxAnnualisationFreq(String taxFreq) {
        this.taxAnnualisationFreq = taxFreq;
    }

    public void setType(long value) {
        this.type = value;
    }

}
