// Stand-in for the SRS party system's FinancialAccountDetailEJBLocal (local entity): one stored financial account detail.
package za.co.garvevan.party.process.roleplayer;

import za.co.garvevan.party.vo.FinancialAccountDetailVO;

public interface FinancialAccountDetailEJBLocal {

	FinancialAccountDetailVO getFinancialAccountDetailVO();
}
