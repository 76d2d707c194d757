// Stand-in for the SRS rating system's IncentiveRatingUtil: the incentive rating tables (SRS.CI*VIEW in
// the project's H2 database) selected by processing date, agreement kind, incentive product kind,
// property type and, for rows kept for one agreement only, its object id.
package za.co.garvevan.srs.util.rating.calculateincentives;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;

public class IncentiveRatingUtil {

	private final CachingRatingBPOFactory ratingBPOFactory;

	public IncentiveRatingUtil(CachingRatingBPOFactory ratingBPOFactory) {
		this.ratingBPOFactory = ratingBPOFactory;
	}

	public IncentiveRatingUtil(ComponentContextI componentContext, String ratingName) {
		this(new CachingRatingBPOFactory(componentContext, ratingName));
	}

	public CachingRatingBPOFactory getRatingBPOFactory() {
		return ratingBPOFactory;
	}

	/**
	 * Rows of the view in force on the date (null: any) for the agreement kind and product kind (0 or -1:
	 * any), the property type (null or -1: any) and either no agreement or this agreement.
	 */
	static Table select(String view, Date date, AgreementObjectReference ref, int agreementKind, int productKind, Integer propertyType) {
		Long objectOid = ref == null ? null : Long.valueOf(ref.getObjectOid());
		return Table.select("SRS." + view, "SELECT * FROM SRS." + view
				+ " WHERE (CAST(? AS TIMESTAMP) IS NULL OR CAST(? AS TIMESTAMP) BETWEEN STARTDATE AND ENDDATE)"
				+ " AND (CAST(? AS INTEGER) <= 0 OR AGREEMENTKIND = ?) AND (CAST(? AS INTEGER) <= 0 OR INCENTIVEPRODUCTKIND = ?)"
				+ " AND (CAST(? AS INTEGER) IS NULL OR CAST(? AS INTEGER) = -1 OR PROPERTYTYPE = ?)"
				+ " AND (OBJECTID IS NULL OR OBJECTID = ?) ORDER BY ID",
				Arrays.asList(date, date, agreementKind, agreementKind, productKind, productKind, propertyType, propertyType, propertyType, objectOid));
	}

	/** Adds the row of the table to the other table (of the same columns). */
	private static void copyRow(Table table, int row, Table to) {
		to.addRow();
		for (int c = 0; c < table.getTableMetaData().getColumns().size(); c++) {
			to.setValue(table.getTableMetaData().getColumns().get(c).getName(), to.getRowCount() - 1, table.getValue(c, row));
		}
	}

	public CalculationDateViewTable getCalculationDate(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return getCalculationDate(appContext, processingDate, ref, agreementKind, productKind, null);
	}

	public CalculationDateViewTable getCalculationDate(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, Integer propertyType) {
		return new CalculationDateViewTable(select("CICALCULATIONDATEVIEW", processingDate, ref, agreementKind, productKind, propertyType));
	}

	public CalculationDateViewTable getCalculationDate(ApplicationContext appContext, Long versionOID) {
		return new CalculationDateViewTable(Table.select("SRS.CICALCULATIONDATEVIEW",
				"SELECT * FROM SRS.CICALCULATIONDATEVIEW WHERE VERSIONID = ? ORDER BY FIRSTDAYOF", Arrays.asList(versionOID)));
	}

	/** The periods of the twelve months up to the requested date. */
	public CalculationDateViewTable getRollingMonth(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, Date requestedDate) {
		Calendar from = Calendar.getInstance();
		from.setTime(requestedDate);
		from.add(Calendar.MONTH, -12);
		CalculationDateViewTable all = getCalculationDate(appContext, processingDate, ref, agreementKind, productKind);
		Table rolling = new Table(all.getTableMetaData());
		for (int i = 0; i < all.getRowCount(); i++) {
			Date first = all.getRow(i).getFirstDayOf();
			if (first.after(from.getTime()) && !first.after(requestedDate)) {
				copyRow(all, i, rolling);
			}
		}
		return new CalculationDateViewTable(rolling);
	}

	public ManpowerViewTable getManPower(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new ManpowerViewTable(select("CIMANPOWERVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public RateViewTable getRate(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, int propertyKind) {
		return new RateViewTable(select("CIRATEVIEW", processingDate, ref, agreementKind, productKind, propertyKind));
	}

	public ApplicableProductViewTable getApplicableProduct(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new ApplicableProductViewTable(select("CIAPPLICABLEPRODUCTVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public FMFBonusTable getFMFBonus(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new FMFBonusTable(select("CIFMFBONUSVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public ProductionOverriderTable getProductionOverrider(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, long roleId) {
		Table rows = select("CIPRODUCTIONOVERRIDERVIEW", processingDate, ref, agreementKind, productKind, null);
		Table forRole = new Table(rows.getTableMetaData());
		for (int i = 0; i < rows.getRowCount(); i++) {
			if (Long.valueOf(roleId).equals(rows.getLongValue("ROLEID", i))) {
				copyRow(rows, i, forRole);
			}
		}
		return new ProductionOverriderTable(forRole);
	}

	public BBFOverriderTable getBBFOverrider(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new BBFOverriderTable(select("CIBBFOVERRIDERVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public ConglomerateIdentificationViewTable getConglomerateIdentification(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new ConglomerateIdentificationViewTable(select("CICONGLOMERATEIDENTIFICATIONVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public MeasureViewTable getMeasure(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new MeasureViewTable(select("CIMEASUREVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	/** The component kinds whose earnings count for the measure type. */
	public List<Integer> getComponentKindsApplicable(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, int measureType) {
		MeasureViewTable measures = getMeasure(appContext, processingDate, ref, agreementKind, productKind);
		List<Integer> kinds = new ArrayList<Integer>();
		for (int i = 0; i < measures.getRowCount(); i++) {
			Integer kind = measures.getIntegerValue("COMPONENTKIND", i);
			if (Integer.valueOf(measureType).equals(measures.getIntegerValue("MEASURETYPE", i)) && kind != null && !kinds.contains(kind)) {
				kinds.add(kind);
			}
		}
		return kinds;
	}

	public PercentageViewTable getPercentage(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, int propertyKind) {
		return new PercentageViewTable(select("CIPERCENTAGEVIEW", processingDate, ref, agreementKind, productKind, propertyKind));
	}

	/**
	 * The percentages kept for this agreement through its intermediary incentive row, or null when it has none; the
	 * row belongs to the agreement (ref), which fixes its kind.
	 */
	public PercentageViewTable getIntermediaryPercentage(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind, Integer propertyType) {
		IntermediaryIncentiveRating rating = new IntermediaryIncentiveRating(ratingBPOFactory);
		Table links = rating.getTable(appContext, getIntermediaryQueryKeys(rating, appContext, processingDate, ref, productKind, propertyType));
		if (links.getRowCount() == 0) {
			return null;
		}
		PercentageViewTable table = (PercentageViewTable) new PercentageViewRating(ratingBPOFactory).getTable(appContext,
				Arrays.asList(links.getLongValue("PERCENTAGEVERSIONID", 0)));
		return table.getRowCount() == 0 ? null : table;
	}

	/** The keys of IntermediaryIncentiveRating for the agreement's rows in force on the date. */
	public List getIntermediaryQueryKeys(IntermediaryIncentiveRating rating, ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int productKind, Integer propertyType) {
		return new ArrayList<Object>(Arrays.asList(processingDate, Long.valueOf(ref.getObjectOid()), productKind, productKind, propertyType, propertyType));
	}

	public TargetViewTable getTarget(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new TargetViewTable(select("CITARGETVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public BaseFeeViewTable getBaseFee(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new BaseFeeViewTable(select("CIBASEFEEVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	public YearsOfServiceViewTable getYearsOfService(ApplicationContext appContext, Date processingDate, AgreementObjectReference ref, int agreementKind, int productKind) {
		return new YearsOfServiceViewTable(select("CIYEARSOFSERVICEVIEW", processingDate, ref, agreementKind, productKind, null));
	}

	/** The product references that count for the broker branch franchise overrider on the date. */
	public ArrayList lookupProductReference(Date date) {
		Table rows = select("CIBBFPRODUCTVIEW", date, null, 0, 0, null);
		ArrayList<Integer> refs = new ArrayList<Integer>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			refs.add(rows.getIntegerValue("PRODUCTREFERENCE", i));
		}
		return refs;
	}
}
