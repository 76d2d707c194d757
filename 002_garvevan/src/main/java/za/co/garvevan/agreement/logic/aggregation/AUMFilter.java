package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.pattern.visitor.Filter;

/**
 * aum filter.
 *
 */
public class AUMFilter extends GenericFilter implements Filter {

    /**
     * These fields mirror the column aliases selected in the AUM query, such as policyreference
     * and fundassetvalue.
     */
    private Date policystartdate;
    private Date requesteddate;
    private Integer line_number;
    private Date pricing_date;
    private String policyreference;
    private String policyowner;
    private Integer productreference;
    private Integer fundcode;
    private BigDecimal fundunitcount;
    private BigDecimal fundunitprice;
    private BigDecimal fundassetvalue;
    /**
     * The request id is held as a BigInteger to match the bigint id column.
     */
    private BigInteger id;

    /** {@inheritDoc} */
    @Override
    public Iterator filteredIterator(Iterator iterator) {
        // Both filter methods pass input through unchanged; the query built by the scoper does all
        // the selection.
        return iterator;
    }

    /** {@inheritDoc} */
    @Override
    public List filter(List list) {
        return list;
    }

    /**
     * <p>Getter for the field <code>policystartdate</code>.</p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getPolicystartdate() {
        return policystartdate;
    }

    /**
     * <p>Setter for the field <code>policystartdate</code>.</p>
     *
     * @param policystartdate a {@link java.util.Date} object.
     */
    public void setPolicystartdate(Date policystartdate) {
        this.policystartdate = policystartdate;
    }

    /**
     * <p>Getter for the field <code>requesteddate</code>.</p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getRequesteddate() {
        return requesteddate;
    }

    /**
     * <p>Setter for the field <code>requesteddate</code>.</p>
     *
     * @param requesteddate a {@link java.util.Date} object.
     */
    public void setRequesteddate(Date requesteddate) {
        this.requesteddate = requesteddate;
    }

    /**
     * <p>Getter for the field <code>line_number</code>.</p>
     *
     * @return a {@link java.lang.Integer} object.
     */
    public Integer getLine_number() {
        return line_number;
    }

    /**
     * <p>Setter for the field <code>line_number</code>.</p>
     *
     * @param lineNumber a {@link java.lang.Integer} object.
     */
    public void setLine_number(Integer lineNumber) {
        this.line_number = lineNumber;
    }

    /**
     * <p>Getter for the field <code>pricing_date</code>.</p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getPricing_date() {
        return pricing_date;
    }

    /**
     * <p>Setter for the field <code>pricing_date</code>.</p>
     *
     * @param pricingDate a {@link java.util.Date} object.
     */
    public void setPricing_date(Date pricingDate) {
        this.pricing_date = pricingDate;
    }

    /**
     * <p>Getter for the field <code>policyreference</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getPolicyreference() {
        return policyreference;
    }

    /**
     * <p>Setter for the field <code>policyreference</code>.</p>
     *
     * @param policyreference a {@link java.lang.String} object.
     */
    public void setPolicyreference(String policyreference) {
        this.policyreference = policyreference;
    }

    /**
     * <p>Getter for the field <code>policyowner</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getPolicyowner() {
        return policyowner;
    }

    /**
     * <p>Setter for the field <code>policyowner</code>.</p>
     *
     * @param policyowner a {@link java.lang.String} object.
     */
    public void setPolicyowner(String policyowner) {
        this.policyowner = policyowner;
    }

    /**
     * <p>Getter for the field <code>productreference</code>.</p>
     *
     * @return a {@link java.lang.Integer} object.
     */
    public Integer getProductreference() {
        return productreference;
    }

    /**
     * <p>Setter for the field <code>productreference</code>.</p>
     *
     * @param productreference a {@link java.lang.Integer} object.
     */
    public void setProductreference(Integer productreference) {
        this.productreference = productreference;
    }

    /**
     * <p>Getter for the field <code>fundcode</code>.</p>
     *
     * @return a {@link java.lang.Integer} object.
     */
    public Integer getFundcode() {
        return fundcode;
    }

    /**
     * <p>Setter for the field <code>fundcode</code>.</p>
     *
     * @param fundcode a {@link java.lang.Integer} object.
     */
    public void setFundcode(Integer fundcode) {
        this.fundcode = fundcode;
    }

    /**
     * <p>Getter for the field <code>fundunitcount</code>.</p>
     *
     * @return a {@link java.math.BigDecimal} object.
     */
    public BigDecimal getFundunitcount() {
        return fundunitcount;
    }

    /**
     * <p>Setter for the field <code>fundunitcount</code>.</p>
     *
     * @param fundunitcount a {@link java.math.BigDecimal} object.
     */
    public void setFundunitcount(BigDecimal fundunitcount) {
        this.fundunitcount = fundunitcount;
    }

    /**
     * <p>Getter for the field <code>fundunitprice</code>.</p>
     *
     * @return a {@link java.math.BigDecimal} object.
     */
    public BigDecimal getFundunitprice() {
        return fundunitprice;
    }

    /**
     * <p>Setter for the field <code>fundunitprice</code>.</p>
     *
     * @param fundunitprice a {@link java.math.BigDecimal} object.
     */
    public void setFundunitprice(BigDecimal fundunitprice) {
        this.fundunitprice = fundunitprice;
    }

    /**
     * <p>Getter for the field <code>fundassetvalue</code>.</p>
     *
     * @return a {@link java.math.BigDecimal} object.
     */
    public BigDecimal getFundassetvalue() {
        return fundassetvalue;
    }

    /**
     * <p>Setter for the field <code>fundassetvalue</code>.</p>
     *
     * @param fundassetvalue a {@link java.math.BigDecimal} object.
     */
    public void setFundassetvalue(BigDecimal fundassetvalue) {
        this.fundassetvalue = fundassetvalue;
    }

    /**
     * <p>Getter for the field <code>id</code>.</p>
     *
     * @return a {@link java.math.BigInteger} object.
     */
    public BigInteger getId() {
        return id;
    }

    /**
     * <p>Setter for the field <code>id</code>.</p>
     *
     * @param id a {@link java.math.BigInteger} object.
     */
    public void setId(BigInteger id) {
        this.id = id;
    }
}
