// Stand-in for the party GUI's BankingDetailsDTO: a party's bank account as captured on a GUI request.
package za.co.garvevan.dto.party.bankingdetail;

import java.io.Serializable;
import za.co.garvevan.dto.party.bankingdetail.type.AccountHolderRelType;
import za.co.garvevan.dto.party.bankingdetail.type.ActionType;

public class BankingDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long bratLinkNo;
	private boolean agreementSpecific;
	private long selectedAgreementNumber;
	private String accountHolderSurname;
	private AccountHolderRelType accHolderRel;
	private String errorMsgFromMQSI;
	private ActionType actionType;

	public Long getBratLinkNo() { return bratLinkNo; }
	public void setBratLinkNo(Long bratLinkNo) { this.bratLinkNo = bratLinkNo; }
	public boolean isAgreementSpecific() { return agreementSpecific; }
	public void setAgreementSpecific(boolean agreementSpecific) { this.agreementSpecific = agreementSpecific; }
	public long getSelectedAgreementNumber() { return selectedAgreementNumber; }
	public String getAccountHolderSurname() { return accountHolderSurname; }
	public AccountHolderRelType getAccHolderRel() { return accHolderRel; }
	public String getErrorMsgFromMQSI() { return errorMsgFromMQSI; }
	public void setErrorMsgFromMQSI(String errorMsgFromMQSI) { this.errorMsgFromMQSI = errorMsgFromMQSI; }
	public ActionType getActionType() { return actionType; }
	public void setActionType(ActionType actionType) { this.actionType = actionType; }
}
