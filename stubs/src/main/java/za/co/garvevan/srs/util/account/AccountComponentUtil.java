// Stand-in for the SRS utility AccountComponentUtil: calls the account BPOs for the logic and turns their checked
// failures into SystemException.
package za.co.garvevan.srs.util.account;

import java.util.Date;

import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.bpo.AccountManagerBPO;
import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class AccountComponentUtil {

	public static AccountVO getAccount(AccountManagerBPO bpo, ApplicationContext context, ObjectReference accountRef) {
		try {
			return bpo.getAccount(context, accountRef);
		} catch (Exception e) {
			throw wrap(e, "getAccount");
		}
	}

	public static CurrencyAmount aggregateAccountEntries(AccountBPO bpo, ApplicationContext context, AccountSearchCriteriaVO criteria) {
		try {
			return bpo.aggregateAccountEntries(context, criteria);
		} catch (Exception e) {
			throw wrap(e, "aggregateAccountEntries");
		}
	}

	public static BalanceVO getHistoricBalance(AccountBPO bpo, ApplicationContext context, ObjectReference accountRef, Date date) {
		try {
			return bpo.getHistoricBalance(context, accountRef, date);
		} catch (Exception e) {
			throw wrap(e, "getHistoricBalance");
		}
	}

	private static SystemException wrap(Exception e, String task) {
		return (SystemException) ExceptionUtils.getInstance().add(e, task + " failed in the account system: " + e.getMessage(), 0,
				ExceptionUtils.ERROR, SystemException.class);
	}
}
