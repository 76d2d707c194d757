// Stand-in for the SRS incentive GUI's IncentiveRequestMarshaller: reads the values of an incentive maintenance
// request from the request's property map (keys below), converting text to the types the behaviour logic needs.
package za.co.garvevan.incentive;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;

public class IncentiveRequestMarshaller {

	public static final String TYPE = "incentive.type";
	public static final String PRODUCT_KIND = "incentive.productkind";
	public static final String LEVEL_COMPONENT_LIST_KIND = "incentive.levelcomponentlistkind";
	public static final String COMPONENT_LIST_KIND = "incentive.componentlistkind";
	public static final String START_DATE = "incentive.startdate";
	public static final String END_DATE = "incentive.enddate";
	public static final String ADVANCE_END_DATE = "incentive.advanceenddate";
	public static final String DISABILITY_INDICATOR = "incentive.disabilityindicator";
	public static final String RETIRED_INDICATOR = "incentive.retiredindicator";
	public static final String MANPOWER = "incentive.manpower";
	public static final String YEAR = "incentive.year";
	public static final String QUALIFIED = "incentive.qualified";
	public static final String DO_NOT_PAY_INDICATOR = "incentive.donotpayindicator";
	public static final String GUARANTEED_MINIMUM_EARNING = "incentive.guaranteedminimumearning";
	public static final String VARIABLE_PERCENTAGE = "incentive.variablepercentage";
	public static final String PBS_VALIDATION_AMOUNT = "incentive.pbsvalidationamount";
	public static final String PAY_CASE_COUNT_BONUS = "incentive.paycasecountbonus";

	private final Map<?, ?> propertyMap;

	public IncentiveRequestMarshaller(Map<?, ?> propertyMap) {
		this.propertyMap = propertyMap;
	}

	private String text(String key) {
		Object v = propertyMap.get(key);
		return v == null ? null : v.toString();
	}

	private int number(String key) {
		Object v = propertyMap.get(key);
		return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
	}

	public String getType() {
		return text(TYPE);
	}

	public int getProductKind() {
		return number(PRODUCT_KIND);
	}

	public int getLevelComponentListKind() {
		return number(LEVEL_COMPONENT_LIST_KIND);
	}

	public int getComponentListKind() {
		return number(COMPONENT_LIST_KIND);
	}

	public Date getStartDate() {
		return (Date) propertyMap.get(START_DATE);
	}

	public Date getEndDate() {
		return (Date) propertyMap.get(END_DATE);
	}

	public Date getAdvanceEndDate() {
		return (Date) propertyMap.get(ADVANCE_END_DATE);
	}

	public String getDisabilityIndicator() {
		return text(DISABILITY_INDICATOR);
	}

	public String getRetiredIndicator() {
		return text(RETIRED_INDICATOR);
	}

	public String getManpower() {
		return text(MANPOWER);
	}

	public ArrayList getYear() {
		return (ArrayList) propertyMap.get(YEAR);
	}

	public ArrayList getQualified() {
		return (ArrayList) propertyMap.get(QUALIFIED);
	}

	public String getDoNotPayIndicator() {
		return text(DO_NOT_PAY_INDICATOR);
	}

	public String getGuaranteedMinimumEarning() {
		return text(GUARANTEED_MINIMUM_EARNING);
	}

	public Percentage getVariablepercentage() {
		return (Percentage) propertyMap.get(VARIABLE_PERCENTAGE);
	}

	public CurrencyAmount getPBSValidationAmount() {
		return (CurrencyAmount) propertyMap.get(PBS_VALIDATION_AMOUNT);
	}

	public Boolean getPayCaseCountBonus() {
		Object v = propertyMap.get(PAY_CASE_COUNT_BONUS);
		return v == null || v instanceof Boolean ? (Boolean) v : Boolean.valueOf(v.toString());
	}
}
