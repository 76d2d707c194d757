// Stand-in for the party GUI's MaintainBankingDetailWrapperDTO: carries the banking details of a GUI request.
package za.co.garvevan.dto.party.bankingdetail;

import java.io.Serializable;

public class MaintainBankingDetailWrapperDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object requestDTO;

	public Object getRequestDTO() { return requestDTO; }
}
