// Stand-in for the SRS ftx system's FtxBPO (remote interface): payments, their aggregation and ftx roles.
package za.co.garvevan.ftx.domain.bpo;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.TreeMap;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.NoAnnualisationException;
import za.co.garvevan.ftx.domain.helper.VATPaymentsVO;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.ContraCalcParamVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.NetCalcParamVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.domain.vo.VatCalcParamVO;

public interface FtxBPO {

	Collection getFtxRoles(ApplicationContext context, long roleType) throws ValidationChainedException, RemoteException;

	FtxRoleVO createFinancialTransactionRole(ApplicationContext context, FtxRoleVO role) throws RemoteException;

	Collection getPayments(ApplicationContext context, PaymentFilterVO filter) throws ValidationChainedException, RemoteException;

	AggregatePaymentVO aggregatePayments(ApplicationContext context, PaymentFilterVO filter, AggregationParamVO parameters) throws ValidationChainedException, NoAnnualisationException, RemoteException;

	TreeMap aggregatePaymentsPerProduct(ApplicationContext context, PaymentFilterVO filter, AggregationParamVO parameters) throws ValidationChainedException, NoAnnualisationException, RemoteException;

	VATPaymentsVO calculateVat(ApplicationContext context, PaymentFilterVO filter, VatCalcParamVO parameters) throws RemoteException;

	PaymentVO calculateNetEarnings(ApplicationContext context, PaymentFilterVO filter, NetCalcParamVO parameters) throws RemoteException;

	PaymentVO createContraPayment(ApplicationContext context, ContraCalcParamVO parameters) throws RemoteException;
}
