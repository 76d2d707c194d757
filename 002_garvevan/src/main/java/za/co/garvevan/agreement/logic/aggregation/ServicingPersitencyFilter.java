/*
 * Carries the date window, policy start cutoff and agreement id that ServicingPersistencyDPEScoper
 * places into its query. filter and filteredIterator hand their input back unchanged, so all
 * selection happens in that query.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.pattern.visitor.Filter;

public class ServicingPersitencyFilter implements Filter {

    Date startDate;
    Date endDate;
    Date policyStartDate;
    Long agreementId;


    /**
     * Without an explicit cutoff, the policy start date defaults to the window's start date.
     */
    public ServicingPersitencyFilter(Date startDate, Date endDate,  Long agreementId) {
          this.startDate = startDate;
          this.endDate = endDate;
        this.agreementId= agreementId;
        policyStartDate = startDate;
    }

    public ServicingPersitencyFilter(Date startDate,Date endDate, Date policyStartDate,  Long agreementId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.agreementId = agreementId;
        this.policyStartDate = policyStartDate;
    }

    /**
     * Returns the same list, so no row fetched by the scoper is dropped here.
     */
    @Override
    public List filter(List objects) {

        return objects;
    }

    public Iterator filteredIterator(Iterator iterator) {
        return iterator;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public Date getPolicyStartDate() {
        return policyStartDate;
    }
}
