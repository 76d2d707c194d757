package za.co.garvevan.agreement.domain.spec.util;

/**
 * <p>Description: Constants class that is used to create Map object with string
 * as keys. This ensures that their is only one constant value, such that if it
 * needed, it could also be used with binding framework</p>
 *
 */
public class LogicContextValue {

    /**
     * SGB Bridging Finance account
     */
    public static String BRIDGING_FINANCE_ACCOUNT = "BridgingFinanceAccount";
    /**
     * Bridging Finance service render
     */
    public static String SERVICE_RENDERED = "ServiceRendered";
    /**
     * Bridging Finance paid to date.
     */
    public static String PAID_TO_DATE = "PaidToDate";
    /**
     * Bridging Finance componet 
     */
    public static String BRIDGING_FINANCE_COMPONENT = "BridgingFinanceComponent";
    /**
     * Bridging Finance payment
     */
    public static String BRIDGING_FINANCE_PAYMENT = "BridgingFinancePayment";
    /**
     * Bridging Finance KEY: Key is used to combine Bridging Finance 
     * fee and expenses into a object.
     */
    public static String TOTAL_AMOUNT = "TotalAmount";
    /**
     * Establish Allowance Earning componet
     */
    public static String EARNING_COMPONENET = "EarningComponent";
    /**
     * Establish Allowance Componet
     */
    public static String ESTABLISH_ALLOWANCE_COMPONENT = "EstablishAllowanceComponent";
    /**
     * Establish Allowance Payment
     */

    public static String ESTABLISH_ALLOWANCE_PAYMENT = "EstablishAllowancePayment";

    /**
     * Establish Allowance account
     */
    public static String ESTABLISH_ALLOWANCE_ACCOUNT = "EstablishAllowanceAccount";

    /**
     * Lapse suspense
     */
    public static String LAPSE_SUSPENSE_COMPONENT = "LapseSuspenseComponent";

    /**
     * Lapse suspense request
     */

    public static String LAPSE_SUSPENSE_REQUEST = "LapseSuspenseRequest";

    /**
     * Fyc component
     */
    public static String FYC_COMPONENT = "FYCComponent";

    /** Lapse Suspense account */
    public static String LAPSE_SUSPENSE_ACCOUNT = "LapseSuspenseAccount";

    /**
     * Agreement which about to process. 
     */
    public static String AGREEMENT = "Agreement";

    /**
     * Usually this is the PAYEE agreement's (i.e particpant's) national registration,
     * applicable but not limited to Tax Certificate's payee
     */
    public static String NATIONAL_REGISTRATION = "NationalRegistration";

    /**
     * Financila Account Detail under which Money componet requires to include.
     */
    public static String FINANCIAL_ACCOUNT_DETAIL = "FinancialAccountDetail";

    /**
     * Current Account key
     */
    public static String CURRENT_ACCOUNT = "CurrentAccount";

    /**
     * Agency Pool account key
     */
    public static String AGENCY_POOL_ACCOUNT = "AgencyPoolAccount";

    /**
     * Key to a TimeValue Scheduler Instance
     */
    public static String PAYMENT_SCHEDULER = "paymentScheduler";

    /**
     * Usually this is the agreement's income tax registation
     */
    public static String INCOME_TAX_REGISTRATION = "IncomeTaxRegistration";
    /**
     * Usually this is the agreement's Vat registation
     */
    public static String VAT_REGISTRATION = "VatRegistration";
    
    /**
     * Use to reference an EarningsPayment entity
     */
    public static String EARNINGS_PAYMENT = "EarningsPayment";

    /**
     * Use to reference contra of an EarningsPayment entity
     */
    public static String CONTRA_PAYMENT = "ContraPayment";
    
    /**
     * Use to reference VatPaymentFilter
     */
    public static String VAT_PAYMENT_FILTER = "VatPaymentFilter";

    /**
     * Use to reference NetPaymentFilter
     */   
    public static String NET_PAYMENT_FILTER = "NetPaymentFilter";
    
    /**
     * Use to reference EffectiveDatePaymentFilter
     */
    public static String PAYMENT_EFFECTIVE_DATE = "PaymentEffectiveDate";

    /**
     * Use to reference PaymentAggregate
     */
    public static String PAYMENT_AGGREGATE_AMOUNT_MONTHLY = "AggregatedMonthlyPaymentAmount";
    /**
     * All these values share one context map, so each string must stay unique across the class or
     * two keys would overwrite each other's entry. Lookups are case-sensitive and match the exact
     * string, not the field name.
     */
    public static String PAYMENT_AGGREGATE_AMOUNT_ANNUAL = "AggregatedAnnualPaymentAmount";
    public static String COMMISSION_PAYMENT_AGGREGATE_AMOUNT_MONTHLY = "AggregatedMonthlyCommissionPaymentAmount";
    public static String COMMISSION_PAYMENT_AGGREGATE_AMOUNT_ANNUAL = "AggregatedAnnualCommissionPaymentAmount";

    /**
     * DPE Type key
     */
    public static String DPE_TYPE = "DpeType";

    /**
     * AssociatedRoleMap key
     */
    public static String ASSOCIATED_ROLE_MAP = "AssociatedRoleMap";

    /**
     * OriginalDpe key
     */
    public static String ORIGINAL_DPE = "OriginalDpe";

    /**
     * Aggregates per Company key
     * contains a map with key=employerPayrollNumber (MPE), and the
     * value = EarningsComponet
     */
    public static String AGGREGATES_PER_COMPANY = "AggregatesPerCompany";

    /**
     * Use to reference FringeBenefitAggregate
     */
    public static String FRINGE_BENEFIT_AGGREGATE_AMOUNT_MONTHLY = "AggregatedMonthlyFringeBenefitAmount";
    /**
     * The provident employer, member and contra values below all contain "Monthly", even though
     * their field names do not. Callers must use the field rather than build the string from the
     * name.
     */
    public static String FRINGE_BENEFIT_AGGREGATE_AMOUNT_ANNUAL = "AggregatedAnnualFringeBenefitAmount";
    public static String FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_EMPLOYEER = "AggregatedMonthlyFringeBenefitProvidentEmployeerAmount";
    public static String FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_MEMBER = "AggregatedMonthlyFringeBenefitProvidentMemberAmount";
    public static String FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_CONTRA = "AggregatedMonthlyFringeBenefitProvidentContraAmount";

    /**
     * These two are used on the SARS Certificate
     */
    public static String AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE = "AggregateMonthlyEarningsForTaxPeriodToDate";
    /**
     * The value reads "...ForTaxPeriodToDate", not "PaidToDate", so it does not follow the field
     * name.
     */
    public static String AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE = "AggregateAnnualEarningsForTaxPeriodToDate";
    
    public static String PRIOR_YEAR_EXCLUDE_TDAY = "PriorYearExcludeTDay";

    /**
     * The final keys are compile-time constants that get copied into the classes that use them, so
     * changing one of these values only takes effect once those callers are recompiled.
     */
    public static final String
        AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRADUE = "AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRADUE";
    public static final String
        AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT = "AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT";
    public static final String
        AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID = "AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID";
    public static final String
        AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE = "AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE";
    public static final String
        AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE = "AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE";
    public static final String
        AGGREGATE_TE_PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE = "AGGREGATE_TE_PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE";
    
    /**
     * Effective date of logic processing.
     */
    public static String EFFECTIVE_DATE = "EffectiveDate";

    /**
     * Use to reference taxBasis
     */
    public static String TAX_BASIS = "TaxBasis";

    /**
     * Use to refrence tax-paid-to-date
     */
    public static String PAYE_PAID_TO_DATE = "PAYEPaidToDate";

    /**
     *Use to reference tax-paid-to-date per MPE
     */

    public static String PAYE_PAID_TO_DATE_PER_COMPANY = "PAYEPaidToDatePerCompany";

    /**
     * If there is intermediary of type Unknow involved that this key used to
     * to contain the IntermediaryPartyVO.
     */
    public static String INTERMEDIARY_PARTY_VO = "IntermediaryPartyVO";

    /**
     * Age of the agreement's owner last birthday
     */
    public static String AGE_LAST_BIRTHDAY = "AgeLastBirthday";

    public static String CORPORATE_REGISTRATION = "CorporateRegistration";

    public static String TAX_DIRECTIVE = "TaxDirective";

    public static String TAX_DIRECTIVE_RULE_RESULT = "TaxDirective_RuleResult";
    
    public static String TAX_DIRECTIVE_FULL_YEAR = "TaxDirective_FullYear";

    public static String TAX_YEAR_LIBERTY = "TaxYearLiberty";

    public static String TAX_YEAR_SARS = "TaxYearSARS";

    public static String TAX_PERIOD_START_DATE = "TaxPeriodStartDate";

    public static String TAX_MAX_MONTHS = "TaxMaxMonths";
    
    public static String TAX_YEAR = "TaxYear";
    
    public static String TAX_TAXBASIS_DISABLE_UPDATE = "TaxBasisDisableUpdate";
    
    public static String TAX_PAYE_SWITCHOVER_TO_LIBERTY_DATE = "TaxPAYESwitchOverToLibertyDate";
    
    public static String TAXYEAR_IS_PAYE_SWITCHOVER_TO_LIBERTY = "TaxYearIsPAYESwitchOverToLiberty";
    
    public static String TAXPERIOD_IN_PAYE_SWITCHOVER_TO_LIBERTY = "TaxPeriodInPAYESwitchOverToLiberty";
    
    public static String TAX_CREDIT_RATES_FLO = "TaxCreditRatesFLO";

    /**
     * Annualised equivalent of months earnings (3xearnings + 9xearnings)/12
     */
    public static String ANNUALISED_MONTHLY_EARNINGS = "AnnualisedMonthlyEarnings";
    /**
     * Per-company variant of the annualised monthly figure. Using the formula above, monthly
     * earnings of 1000 give (3000 + 9000) / 12 = 1000.
     */
    public static String ANNUALISED_MONTHLY_EARNINGS_PER_COMPANY = "AnnualisedMonthlyEarningsPerCompany";

    /**
     * Annualised equivalent of int(18*EACT3M + 6*EVER3M)/12
     */
    public static String ANNUALISED_EARNINGS = "AnnualisedEarnings";
    /**
     * Per-company variant of the annualised figure. Using the formula above, 100 and 50 give
     * (18*100 + 6*50) / 12 = 2100 / 12 = 175.
     */
    public static String ANNUALISED_EARNINGS_PER_COMPANY = "AnnualisedEarningsPerCompany";

    /**
     * Earnings multiplied by company PAYE percentage.
     */
    public static String ANNUAL_EQUIVALENT_PAYE = "AnnualEquivalentPAYE";

    /**
     * Minimum PAYE to be paid for tax period to date.
     */
    public static String MIN_PAYE_FOR_TAX_PERIOD_TO_DATE = "MinPAYEforTaxPeriod";
    
    /**
     * The minimum annual and monthly earnings limits are kept under separate keys, so a caller
     * reads the one that matches its period.
     */
    public static String LIMITDIRECTIVE_MIN_ANNUAL_EARNINGS = "LimitDirectiveMinAnnualEarnings";
    public static String LIMITDIRECTIVE_MIN_MONTHLY_EARNINGS = "LimitDirectiveMinMonthlyEarnings";

    /**
     * PAYE to be paid for tax period to date.
     */
    public static String PAYE_FOR_TAX_PERIOD_TO_DATE = "PAYEforTaxPeriod";

    /**
     * PAYE to be paid for tax period to date On each company.
     */
    public static String PAYE_FOR_TAX_PERIOD_TO_DATE_PER_COMPANY =
        "PAYEforTaxPeriodPerCompany";

    /**
     * Non standard tax percentage.
     */
    public static String NON_STD_TAX_PERCENTAGE = "NonStandardTaxPercentage";

    /**
     * High frequency
     */
    public static String PAYE_DUE = "PAYEDue";

    /**
     * OutFlowPayment made
     */
    public static String PAYE_PAYMENT = "PAYEPayment";

    /**
     * Repetitive Context
     */
    public static String TAX_REBATE = "TaxRebate";
    public static String TAX_THRESHOLD = "TaxThreshold";
    public static String CUMULATIVE_MONTHS = "CumulativeMonths";
    public static String BASE_TAX_AMOUNT = "BaseTaxAmount";
    public static String TAX_PERCENTAGE = "TaxPercentage";
    public static String TAX_LOWER_BOUND = "TaxLowerBound";

    public static String TAX_EXEMPTION_CERTIFICATE = "TaxExemptionCertificate";

    /**
     *LAFE Employee Loan Context
     */
    public static String REPAYMENT_AMOUNT = "RepaymentAmount";
    /**
     * These loan values are generic ("StartDate", "EndDate"), so any other entry with the same
     * string in the same map would replace them.
     */
    public static String LOAN_START_DATE = "StartDate";
    public static String LOAN_END_DATE = "EndDate";
    public static String LOAN_AMOUNT = "LoanAmount";
    public static String LOAN_INTEREST_RATE = "LoanInterestRate";
    public static String SARS_INTEREST_RATE = "SARSInterestRate";

    public static String COMPONENT_PART = "ComponentPart";

    public static String INTEREST_RATE_DETERMINATION = "InterestRateDetermination";
    public static String REPAYMENT_AMOUNT_DETERMINATION = "RepaymentAmountDetermination";
    public static String MODAL_FREQUENCY = "ModalFrequency";
    public static String PRIME_RATE_DIFFRENTIAL = "PrimeRateDifferential";
    public static String FIXED_REPAYMENT = "FixedRepayment";

    /**
     * The outstanding loan balance is held under its own key, separate from LOAN_AMOUNT.
     */
    public static String LOAN_BALANCE_AMOUNT = "LoanBalanceAmount";

    public static String INTEREST_BEARING_ACCOUNT = "InterestBearingAccount";

    public static String FIXED_INTEREST_RATE = "FixedInterestRate";

    /**
     * Earning Context
     */
    public static String EARNING_TYPE = "EarningType";
    /**
     * "Amount" and "Description" are bare names, so they can clash with any other use of the same
     * string in the same map.
     */
    public static String AMOUNT = "Amount";
    public static String DESCRIPTION = "Description";

    /**
     * MoneyScheduler Context
     */
    public static String MONEY_SCHEDULER = "MoneyScheduler";
    public static String MONEY_SCHEDULER_TYPE = "MoneySchedulerType";

    /**
     * Retiral Rebate aggregation calculation
     */
    public static String AGGREGATED_RETIREMENT_FUND_EARNINGS = "AggregateRetirementFundEarnings";
    
    public static String AVERAGE_RETIREMENT_FUND_EARNINGS = "AverageRetirementFundEarnings";
    
    public static String MANUAL_SETTLEMENT_REQUESTED = "ManualSettlementRequested";
    /**
     * The value carries an "ObjectRef" suffix that the field name lacks.
     */
    public static String MANUAL_SETTLEMENT_REQUESTOR = "ManualSettlementRequestorObjectRef";
    public static String ORIGINAL_MPE = "OriginalMPE";
    public static String ORIGINAL_MP = "OriginalMP";
    public static String LENGTHOFSERVICE = "LengthOfService";
    public static String MANUAL_SETTLEMENT_AUTHORISE = "ManualSettlementAuthorise";
    
    public static String CONSULTANT_FINANCE_COMPONENT = "ConsultantFinanceComponent";
    public static String CONSULTANT_FINANCE_ACCOUNT = "ConsultantFinanceAccount";
    
    public static String MONTHLYINTEREST_ON_DB_BALANCES = "MonthlyInterestOnDbBalances";
    public static String INTO_POOL_RATE_OVERRIDE = "IntoPoolRateOverride";
    public static String STOP_AGENCY_POOL = "StopAgencyPool";
    
    /**
     * This value contains a dot, unlike the other keys, and must be matched exactly.
     */
    public static String GUIREQUEST_AUTHORISOR_OBJECTREF = "GuiRequest.Authorisor";

    public static String INCLUDE_STATUS_REASON = "IncludeStatusReason";
}
