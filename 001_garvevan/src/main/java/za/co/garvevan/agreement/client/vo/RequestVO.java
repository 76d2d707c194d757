/*
 * Contract for a request value object: three request dates, a validity flag, a reference to the
 * targeted actual, and a getClone that returns a RequestVO.
 */
package za.co.garvevan.agreement.client.vo;

import java.sql.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;

public interface RequestVO extends OnlyActualVO {
    public Date getRequestedDate();

    public void setRequestedDate(Date aDate);

    public Date getRequestDate();

    public void setRequestDate(Date aDate);

    public Date getExecutedDate();

    public void setExecutedDate(Date aDate);

    public boolean getIsValidRequest();

    public void setIsValidRequest(boolean isValid);

    public AgreementObjectReference getTargetActual();

    public void setTargetActual(AgreementObjectReference anActualRef);

    public RequestVO getClone();
}
