// Stand-in for the SRS utility FtxComponentUtil: calls the ftx BPOs for the logic and turns their checked failures
// into SystemException.
package za.co.garvevan.srs.util.ftx;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.bpo.FtxBPO;
import za.co.garvevan.ftx.domain.bpo.FtxManagerBPO;
import za.co.garvevan.ftx.domain.bpo.MoneyProvisionBPO;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.helper.VATPaymentsVO;
import za.co.garvevan.ftx.domain.vo.ContraCalcParamVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.LoanSettlementParamVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.NetCalcParamVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.domain.vo.VatCalcParamVO;

public class FtxComponentUtil {

	/** The frequency of the code (the Frequency's position: 0 unknown, 1 daily, 2 weekly, 3 monthly); UNKNOWN for none. */
	public static Frequency createFrequecy(ApplicationContext context, Integer code) {
		Frequency[] frequencies = Frequency.values();
		return code == null || code.intValue() < 0 || code.intValue() >= frequencies.length ? Frequency.UNKNOWN : frequencies[code.intValue()];
	}

	public static ParticularMoneyProvisionVO createParticularMoneyProvision(FtxManagerBPO bpo, ApplicationContext context, ParticularMoneyProvisionVO provision) {
		try {
			return bpo.createParticularMoneyProvision(context, provision);
		} catch (Exception e) {
			throw wrap(e, "createParticularMoneyProvision");
		}
	}

	public static ParticularMoneyProvisionVO createAndAccountForParticularMoneyProvision(FtxManagerBPO bpo, ApplicationContext context,
			ParticularMoneyProvisionVO provision, ObjectReference sourceAccount) {
		return createAndAccountForParticularMoneyProvision(bpo, context, provision, sourceAccount, null);
	}

	public static ParticularMoneyProvisionVO createAndAccountForParticularMoneyProvision(FtxManagerBPO bpo, ApplicationContext context,
			ParticularMoneyProvisionVO provision, ObjectReference sourceAccount, ObjectReference targetAccount) {
		try {
			return bpo.createAndAccountForParticularMoneyProvision(context, provision, sourceAccount, targetAccount);
		} catch (Exception e) {
			throw wrap(e, "createAndAccountForParticularMoneyProvision");
		}
	}

	public static ParticularMoneyProvisionVO getMoneyProvision(FtxManagerBPO bpo, ApplicationContext context, ObjectReference provisionRef) {
		try {
			return bpo.getMoneyProvision(context, provisionRef);
		} catch (Exception e) {
			throw wrap(e, "getMoneyProvision");
		}
	}

	public static PaymentVO createAndAccountForPayment(FtxManagerBPO bpo, ApplicationContext context, PaymentVO payment, long accountEntryType) {
		try {
			return bpo.createAndAccountForPayment(context, payment, accountEntryType);
		} catch (Exception e) {
			throw wrap(e, "createAndAccountForPayment");
		}
	}

	public static PaymentVO getPayment(FtxManagerBPO bpo, ApplicationContext context, ObjectReference paymentRef) {
		try {
			return bpo.getPayment(context, paymentRef);
		} catch (Exception e) {
			throw wrap(e, "getPayment");
		}
	}

	public static void updatePayment(FtxManagerBPO bpo, ApplicationContext context, ObjectReference paymentRef, String externalReference) {
		try {
			bpo.updatePayment(context, paymentRef, externalReference);
		} catch (Exception e) {
			throw wrap(e, "updatePayment");
		}
	}

	public static MoneySchedulerVO createMoneyScheduler(FtxManagerBPO bpo, ApplicationContext context, MoneySchedulerVO scheduler) {
		try {
			return bpo.createMoneyScheduler(context, scheduler);
		} catch (Exception e) {
			throw wrap(e, "createMoneyScheduler");
		}
	}

	public static void updateMoneyScheduler(FtxManagerBPO bpo, ApplicationContext context, MoneySchedulerVO scheduler) {
		try {
			bpo.updateMoneyScheduler(context, scheduler);
		} catch (Exception e) {
			throw wrap(e, "updateMoneyScheduler");
		}
	}

	public static PaymentSchedulerVO createPaymentScheduler(FtxManagerBPO bpo, ApplicationContext context, PaymentSchedulerVO scheduler) {
		try {
			return bpo.createPaymentScheduler(context, scheduler);
		} catch (Exception e) {
			throw wrap(e, "createPaymentScheduler");
		}
	}

	public static PaymentSchedulerVO getPaymentScheduler(FtxManagerBPO bpo, ApplicationContext context, ObjectReference schedulerRef) {
		try {
			return bpo.getPaymentScheduler(context, schedulerRef);
		} catch (Exception e) {
			throw wrap(e, "getPaymentScheduler");
		}
	}

	public static void updatePaymentSchedulersNextExecutionDate(FtxManagerBPO bpo, ApplicationContext context, Collection schedulers) {
		try {
			bpo.updatePaymentSchedulersNextExecutionDate(context, schedulers);
		} catch (Exception e) {
			throw wrap(e, "updatePaymentSchedulersNextExecutionDate");
		}
	}

	public static FtxRoleVO createFinancialTransactionRole(FtxBPO bpo, ApplicationContext context, FtxRoleVO role) {
		try {
			return bpo.createFinancialTransactionRole(context, role);
		} catch (Exception e) {
			throw wrap(e, "createFinancialTransactionRole");
		}
	}

	public static VATPaymentsVO calculateVat(FtxBPO bpo, ApplicationContext context, PaymentFilterVO filter, VatCalcParamVO parameters) {
		try {
			return bpo.calculateVat(context, filter, parameters);
		} catch (Exception e) {
			throw wrap(e, "calculateVat");
		}
	}

	public static PaymentVO calculateNetEarnings(FtxBPO bpo, ApplicationContext context, PaymentFilterVO filter, NetCalcParamVO parameters) {
		try {
			return bpo.calculateNetEarnings(context, filter, parameters);
		} catch (Exception e) {
			throw wrap(e, "calculateNetEarnings");
		}
	}

	public static PaymentVO createContraPayment(FtxBPO bpo, ApplicationContext context, ContraCalcParamVO parameters) {
		try {
			return bpo.createContraPayment(context, parameters);
		} catch (Exception e) {
			throw wrap(e, "createContraPayment");
		}
	}

	public static long createMoneyProvisionRole(MoneyProvisionBPO bpo, ApplicationContext context, MoneyProvisionRoleVO role) {
		try {
			return bpo.createMoneyProvisionRole(context, role);
		} catch (Exception e) {
			throw wrap(e, "createMoneyProvisionRole");
		}
	}

	public static MoneyProvisionElementVO createContraMPE(MoneyProvisionBPO bpo, ApplicationContext context, ObjectReference elementRef) {
		try {
			return bpo.createContraMPE(context, elementRef);
		} catch (Exception e) {
			throw wrap(e, "createContraMPE");
		}
	}

	public static void updateSeriesOfCashFlows(MoneyProvisionBPO bpo, ApplicationContext context, ParticularMoneyProvisionVO provision) {
		try {
			bpo.updateSeriesOfCashFlows(context, provision);
		} catch (Exception e) {
			throw wrap(e, "updateSeriesOfCashFlows");
		}
	}

	public static void updateMoneyProvisionElementDates(MoneyProvisionBPO bpo, ApplicationContext context, ParticularMoneyProvisionVO provision) {
		try {
			bpo.updateMoneyProvisionElementDates(context, provision);
		} catch (Exception e) {
			throw wrap(e, "updateMoneyProvisionElementDates");
		}
	}

	public static Collection getMoneyProvisionElements(MoneyProvisionBPO bpo, ApplicationContext context, ParticularMoneyProvisionVO provision) {
		try {
			return bpo.getMoneyProvisionElements(context, provision);
		} catch (Exception e) {
			throw wrap(e, "getMoneyProvisionElements");
		}
	}

	public static PaymentSchedulerVO addPaymentScheduler(MoneySchedulerBPO bpo, ApplicationContext context, ObjectReference schedulerRef, PaymentScheduleVO schedule) {
		try {
			return bpo.addPaymentSchedule(context, schedulerRef, schedule);
		} catch (Exception e) {
			throw wrap(e, "addPaymentSchedule");
		}
	}

	public static void addPaymentSchedules(MoneySchedulerBPO bpo, ApplicationContext context, Collection schedules, ObjectReference schedulerRef) {
		for (Iterator it = schedules.iterator(); it.hasNext();) {
			addPaymentScheduler(bpo, context, schedulerRef, (PaymentScheduleVO) it.next());
		}
	}

	public static void deletePaymentSchedule(MoneySchedulerBPO bpo, ApplicationContext context, ObjectReference scheduleRef) {
		try {
			bpo.deletePaymentSchedule(context, scheduleRef);
		} catch (Exception e) {
			throw wrap(e, "deletePaymentSchedule");
		}
	}

	public static void executeMoneyProvision(MoneySchedulerBPO bpo, ApplicationContext context, ObjectReference provisionRef) {
		try {
			bpo.executeMoneyProvision(context, provisionRef);
		} catch (Exception e) {
			throw wrap(e, "executeMoneyProvision");
		}
	}

	public static CurrencyAmount getBalanceAtDate(MoneySchedulerBPO bpo, ApplicationContext context, ObjectReference schedulerRef, Date date, Map interestRateHistory) {
		try {
			return bpo.getBalanceAtDate(context, schedulerRef, date, interestRateHistory);
		} catch (Exception e) {
			throw wrap(e, "getBalanceAtDate");
		}
	}

	public static PaymentVO settleBalanceAtDate(MoneySchedulerBPO bpo, ApplicationContext context, LoanSettlementParamVO parameters) {
		try {
			return bpo.settleBalanceAtDate(context, parameters);
		} catch (Exception e) {
			throw wrap(e, "settleBalanceAtDate");
		}
	}

	private static SystemException wrap(Exception e, String task) {
		if (e instanceof SystemException) {
			return (SystemException) e;
		}
		return (SystemException) ExceptionUtils.getInstance().add(e, task + " failed in the ftx system: " + e.getMessage(), 0,
				ExceptionUtils.ERROR, SystemException.class);
	}
}
