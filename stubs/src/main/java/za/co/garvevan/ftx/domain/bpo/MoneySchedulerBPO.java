// Stand-in for the SRS ftx system's MoneySchedulerBPO (remote interface): payment schedules, execution and balances of money schedulers.
package za.co.garvevan.ftx.domain.bpo;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.ftx.domain.vo.LoanSettlementParamVO;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;

public interface MoneySchedulerBPO {

	PaymentSchedulerVO addPaymentSchedule(ApplicationContext context, ObjectReference schedulerRef, PaymentScheduleVO schedule) throws RemoteException;

	void deletePaymentSchedule(ApplicationContext context, ObjectReference scheduleRef) throws RemoteException;

	void executeMoneyProvision(ApplicationContext context, ObjectReference provisionRef) throws RemoteException;

	CurrencyAmount getBalanceAtDate(ApplicationContext context, ObjectReference schedulerRef, Date date, Map interestRateHistory) throws RemoteException;

	PaymentVO settleBalanceAtDate(ApplicationContext context, LoanSettlementParamVO parameters) throws RemoteException;
}
