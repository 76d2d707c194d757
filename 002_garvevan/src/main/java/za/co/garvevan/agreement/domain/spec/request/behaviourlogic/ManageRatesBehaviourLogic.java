/*
 * Sets an intermediary incentive percentage for one month and for one position within a quarter of
 * an agreement. The month text from the request is parsed to a date, which selects the monthly and
 * quarterly calculation date rows and the agreement's current month and quarter percentage tables.
 * When either table is absent it is built, given a fresh version id, and linked to the agreement
 * through a new intermediary incentive row. A new quarter table starts from the first three
 * quarterly production bonus template percentages. The request's factor then overwrites the month
 * row and the chosen quarter row, and both tables are saved.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.rating.sql.ConnectionManager;
import za.co.garvevan.rating.vo.helper.TableMetaDataHelper;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.IntermediaryIncentiveRating;
import za.co.garvevan.srs.util.rating.calculateincentives.IntermediaryIncentiveTable;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewRating;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

public class ManageRatesBehaviourLogic extends BasicBehaviourLogic{
	/**
	 * Static helpers shared by every instance: the rating utility is built once from the agreement
	 * component context and the rating metadata name.
	 */
	private static String RATING_NAME_META_DATA = AgreementHomeMetaDataFactory.RATING_BPO;
	private static ComponentContextI componentContext = AgreementContext.getAgreementContext();
	private static IncentiveRatingUtil incentiveRatingUtil = new IncentiveRatingUtil(componentContext,RATING_NAME_META_DATA);
	private static ApplicationContext appContext = new ApplicationContext();
	/**
	 * The last version id and incentive row id handed out, so that runs whose rows are not yet
	 * written never get the same value.
	 */
	private static long lastVersionId, lastUniqId;
	/**
	 * Parses the month input; the pattern needs an abbreviated month name, a two-digit day and a
	 * four-digit year, read in the default locale.
	 */
	protected SimpleDateFormat yearFormatter = new SimpleDateFormat("MMM dd yyyy");
	
	public void execute(ApplicationContext appContext, RequestDO request,LogicContext logicContext)throws LogicExecutionException {
		AgreementDO agreement = null;
		// A missing target actual is printed and rethrown as a LogicExecutionException, so callers
		// see a single exception type.
		try {
			agreement = (AgreementDO)request.getTargetActual();
		}catch(OnlyActualNotFoundException onf) { 
			onf.printStackTrace(); throw new LogicExecutionException("There was an error retreiving the agreement to be changed",0,0); 
		}
		RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		// all the properties we need to get
		String month = (String)requestValuesVO.getProperty("manage.rates.month.index");
		String factor = (String)requestValuesVO.getProperty("manage.rates.factor");
		// This is parsed before any try block, so non-numeric input surfaces as a
		// NumberFormatException rather than a LogicExecutionException. The value later picks a row
		// of the quarter table sorted by SEQUENCE, so a newly built quarter table accepts 0, 1 or
		// 2.
		int quarterIdx = Integer.parseInt((String)requestValuesVO.getProperty("manage.rate.month.index.in.quarter"));
		System.out.println("MONT IS "+month);
		System.out.println("FACTOR IS "+factor);
		System.out.println("SEQUENCE FOR QUARTER IS "+quarterIdx);
		Date now;
		// A parse failure is printed and rethrown carrying the parser's message.
		try {
			now = getDateFor(month);
		}catch(java.text.ParseException e) { 
			e.printStackTrace(); throw new LogicExecutionException(e.getMessage(),0,0); 
		}
		System.out.println("NOW IS " +now);
		System.out.println("AGREEMENT IS "+agreement.getAgreementObjectReference());
		// The first and last day of this row become the date range of a new month incentive row.
		CalculationDateViewRow monthDates = getMonthlyDates(now, agreement.getAgreementObjectReference(), agreement.getKind());
		// This returns null when the quarterly calculation dates are missing, and the request is
		// then rejected.
		CalculationDateViewRow quarterDates = getDatesForQuarter(now,agreement);
		if(quarterDates == null) throw new LogicExecutionException("There are no quarterly calculation dates for the agreement",0,0);
		System.out.println("MONTH START "+monthDates.getFirstDayOf());
		System.out.println("MONT END "+monthDates.getLastDayOf());
		System.out.println("QUARTER START "+quarterDates.getFirstDayOf());
		System.out.println("QUARTER END " +quarterDates.getLastDayOf());
		try {
			// These are template percentages for the quarterly production bonus product with
			// property type 9. They are sorted by SEQUENCE so that rows 0 to 2 are copied in
			// sequence order when a quarter table is built, which needs at least three template
			// rows.
			PercentageViewTable percs = incentiveRatingUtil.getPercentage(new ApplicationContext(),now,agreement.getAgreementObjectReference(), agreement.getKind(), ProductKindEnumeration.QUARTERLYPRODUCTIONBONUSPRODUCT.getValue(),9);
			percs.sortByColumnAscending("SEQUENCE");
			// The agreement's own month percentage table, for product kind -1 and property type 5;
			// null means none exists yet.
			PercentageViewTable monthTable = incentiveRatingUtil.getIntermediaryPercentage(new ApplicationContext(),now,agreement.getAgreementObjectReference(),agreement.getKind(), -1,new Integer(5));
			if(monthTable == null) {
				// The new table reuses the template's SEQUENCE, PERCENTAGE and VERSIONID column
				// definitions, so it has the layout of the percentage view.
				List cols = new ArrayList();
				cols.add(percs.getColumn("SEQUENCE"));
				cols.add(percs.getColumn("PERCENTAGE"));
				cols.add(percs.getColumn("VERSIONID"));
				monthTable = new PercentageViewTable(TableMetaDataHelper.createTableMetaData("SRS.CIPERCENTAGEVIEW",true,cols).createTable());
				// The next version id is above the current maximum and above every id already
				// handed out, so concurrent runs get different values.
				long max = getNextSequence();
				System.err.println("ADD MONTH TABLE IDX = "+max);
				// A month table holds a single row with sequence 0; its percentage is filled in
				// from the factor after this block.
				monthTable.addRow();
				monthTable.getRow(0).setSequence(new Integer(0));
				monthTable.getRow(0).setPercentageVersionOID(new Long(max));				
				// The incentive table is read with the same query keys as the month lookup. One
				// row is then appended tying the agreement's component, type and object ids and
				// the month's start and end to the new version id, with property type 5.
				IntermediaryIncentiveRating intRating = new IntermediaryIncentiveRating(incentiveRatingUtil.getRatingBPOFactory());
				List queryKeys = incentiveRatingUtil.getIntermediaryQueryKeys(intRating, new ApplicationContext(),now,agreement.getAgreementObjectReference(),-1,new Integer(5));
				IntermediaryIncentiveTable intIncen = (IntermediaryIncentiveTable) new IntermediaryIncentiveRating(incentiveRatingUtil.getRatingBPOFactory()).getTable(new ApplicationContext(),queryKeys);
				System.out.println("int incen is "+intIncen);
				intIncen.addRow();
				intIncen.setValue("UNIQID",0,new Long(getNextUniqId()));
				intIncen.setValue("STARTDATE",0,new Timestamp(monthDates.getFirstDayOf().getTime()));
				intIncen.setValue("ENDDATE",0,new Timestamp(monthDates.getLastDayOf().getTime()));
				intIncen.setValue("COMPONENTID",0,new Long(agreement.getAgreementObjectReference().getComponentOid()));
				intIncen.setValue("TYPEID",0,new Long(agreement.getAgreementObjectReference().getTypeOid()));
				intIncen.setValue("OBJECTID",0,new Long(agreement.getAgreementObjectReference().getObjectOid()));
				intIncen.setValue("PERCENTAGEVERSIONID",0,new Long(max));
				intIncen.setValue("PROPERTYTYPE",0,new Integer(5));
				intRating.setTable(new ApplicationContext(),intIncen);
			}
			// Row 0 is overwritten whether the table was found or built. A factor that is not a
			// decimal number makes new BigDecimal throw, and the catch below wraps that failure.
			monthTable.getRow(0).setPercentage(new BigDecimal(factor));
			new PercentageViewRating(incentiveRatingUtil.getRatingBPOFactory()).setTable(new ApplicationContext(),monthTable);
			// Same lookup as the month table, but for the quarterly production bonus product and
			// property type 9.
			PercentageViewTable quarterTable = incentiveRatingUtil.getIntermediaryPercentage(new ApplicationContext(),now,agreement.getAgreementObjectReference(),agreement.getKind(), ProductKindEnumeration.QUARTERLYPRODUCTIONBONUSPRODUCT.getValue(),new Integer(9));
			if(quarterTable == null) {
				List cols = new ArrayList();
				cols.add(percs.getColumn("SEQUENCE"));
				cols.add(percs.getColumn("PERCENTAGE"));
				cols.add(percs.getColumn("VERSIONID"));
				quarterTable = new PercentageViewTable(TableMetaDataHelper.createTableMetaData("SRS.CIPERCENTAGEVIEW",true,cols).createTable());
				// This is above the value used for a new month table, so a month and a quarter
				// table created in the same run get different version ids. For example, with a
				// maximum of 41, the month gets 42 and the quarter gets 43.
				long max = getNextSequence();
				// The three rows copy percentage and sequence from the first three sorted template
				// rows, and all of them share the new version id.
				quarterTable.addRow();
				quarterTable.addRow();
				quarterTable.addRow();
				quarterTable.getRow(0).setPercentage(percs.getRow(0).getPercentage());
				quarterTable.getRow(0).setSequence(percs.getRow(0).getSequence());
				quarterTable.getRow(0).setPercentageVersionOID(new Long(max));
				quarterTable.getRow(1).setPercentage(percs.getRow(1).getPercentage());
				quarterTable.getRow(1).setSequence(percs.getRow(1).getSequence());
				quarterTable.getRow(1).setPercentageVersionOID(new Long(max));
				quarterTable.getRow(2).setPercentage(percs.getRow(2).getPercentage());
				quarterTable.getRow(2).setSequence(percs.getRow(2).getSequence());
				quarterTable.getRow(2).setPercentageVersionOID(new Long(max));
				System.out.println("MAX IS "+max);
				System.out.println("VERSION OID IS "+quarterTable.getRow(0).getPercentageVersionOID());
				IntermediaryIncentiveRating intRating = new IntermediaryIncentiveRating(incentiveRatingUtil.getRatingBPOFactory());
				// Unlike the month case, these query keys pass null for the property type, while
				// the new row sets PROPERTYTYPE 9 and the incentive product kind explicitly.
				List queryKeys = incentiveRatingUtil.getIntermediaryQueryKeys(intRating, new ApplicationContext(),now,agreement.getAgreementObjectReference(), ProductKindEnumeration.QUARTERLYPRODUCTIONBONUSPRODUCT.getValue(),null);
				IntermediaryIncentiveTable intIncen = (IntermediaryIncentiveTable) new IntermediaryIncentiveRating(incentiveRatingUtil.getRatingBPOFactory()).getTable(new ApplicationContext(),queryKeys);
				intIncen.addRow();
				intIncen.setValue("UNIQID",0,new Long(getNextUniqId()));
				intIncen.setValue("STARTDATE",0,new Timestamp(quarterDates.getFirstDayOf().getTime()));
				intIncen.setValue("ENDDATE",0,new Timestamp(quarterDates.getLastDayOf().getTime()));
				intIncen.setValue("INCENTIVEPRODUCTKIND",0,new Integer(ProductKindEnumeration.QUARTERLYPRODUCTIONBONUSPRODUCT.getValue()));
				intIncen.setValue("COMPONENTID",0,new Long(agreement.getAgreementObjectReference().getComponentOid()));
				intIncen.setValue("TYPEID",0,new Long(agreement.getAgreementObjectReference().getTypeOid()));
				intIncen.setValue("OBJECTID",0,new Long(agreement.getAgreementObjectReference().getObjectOid()));
				intIncen.setValue("PERCENTAGEVERSIONID",0,new Long(max));
				intIncen.setValue("PROPERTYTYPE",0,new Integer(9));
				System.out.println("We have "+intIncen.getRowCount()+" rows ");
				intRating.setTable(new ApplicationContext(),intIncen);
			}
			// Sorting first makes quarterIdx a position in sequence order. For example, with
			// sequences 3, 7 and 9, an index of 1 changes the row with sequence 7, and an index
			// past the last row throws, which the catch wraps.
			quarterTable.sortByColumnAscending("SEQUENCE");
			quarterTable.getRow(quarterIdx).setPercentage(new BigDecimal(factor));
			new PercentageViewRating(incentiveRatingUtil.getRatingBPOFactory()).setTable(new ApplicationContext(),quarterTable);
			System.out.println("HAVE QUARTER TABLE "+quarterTable);
		}catch(Exception se){
			se.printStackTrace();
			throw new LogicExecutionException(se.getMessage(),0,0);
		}
	}
	/**
	 * Returns one more than the larger of max(versionid) and the last value returned. An empty
	 * table gives a null maximum, read as 0, so the first result is 1. Only the connection is
	 * closed.
	 */
	public long getNextSequence() throws SQLException{
		ConnectionManager cm = ConnectionManager.getInstance();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = cm.getConnection();
			ps = conn.prepareStatement("select max(versionid) as value from SRS.CIPERCENTAGEVIEW WITH UR");
			rs = ps.executeQuery();
			// next is not checked because an aggregate query without grouping returns exactly one
			// row. WITH UR reads uncommitted data, so rows that other transactions have not yet
			// committed also count toward the maximum.
			rs.next();
			// The merge with the last value and the increment happen under the class lock, so two
			// callers in this JVM never get the same id even when both read the same maximum. For
			// example, a maximum of 41 read twice gives 42 and then 43.
			synchronized(ManageRatesBehaviourLogic.class) {
				lastVersionId = Math.max(lastVersionId, rs.getLong(1))+1;
				return lastVersionId;
			}
		}finally {
			if(conn != null) conn.close();
		}
	}
	
	/**
	 * Same scheme for incentive row ids. On an empty table the first result is 1.
	 */
	public long getNextUniqId() throws SQLException{
		ConnectionManager cm = ConnectionManager.getInstance();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = cm.getConnection();
			ps = conn.prepareStatement("select max(uniqid) as value from SRS.CIINTERMEDIARYINCENTIVE WITH UR");
			rs = ps.executeQuery();
			rs.next();
			// Same lock and merge as getNextSequence, but with its own counter, so row ids and
			// version ids advance independently.
			synchronized(ManageRatesBehaviourLogic.class) {
				lastUniqId = Math.max(lastUniqId, rs.getLong(1))+1;
				return lastUniqId;
			}
		}finally {
			if(conn != null) conn.close();
		}
	}
	/**
	 * Passes the actual straight to the inherited behaviour; none of the rates logic runs on this
	 * path.
	 */
	public void execute (ApplicationContext appContext,	OnlyActualDO onlyActualDO) throws LogicExecutionException
	{
		super.execute(appContext,onlyActualDO);
	}	
	
	/**
	 * Runs the rates logic with the logic context held by this instance.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request)throws LogicExecutionException
	{
		execute(appContext, request, (LogicContext) getLogicContext());
	}
	
	/**
	 * Throws ParseException when the text does not match the pattern; execute turns that into a
	 * LogicExecutionException.
	 */
	protected Date getDateFor(String month) throws ParseException {
		return yearFormatter.parse(month);
	}
	/**
	 * Monthly calculation dates come from product kind -1 and property type 10, and the row is
	 * looked up by the parsed date.
	 */
	protected CalculationDateViewRow getMonthlyDates(Date now, AgreementObjectReference ref, int agreementKind) {
		CalculationDateViewTable tbl = incentiveRatingUtil.getCalculationDate(new ApplicationContext(), now, ref, agreementKind, -1, new Integer(10));
		return tbl.getDateRow(now);
	}
	
	/**
	 * When there is no calculation date table for the quarterly product this returns null, which
	 * execute rejects.
	 */
	protected CalculationDateViewRow getDatesForQuarter(Date now,AgreementDO agreement) {
		CalculationDateViewTable tbl = incentiveRatingUtil.getCalculationDate(new ApplicationContext(), now, agreement.getAgreementObjectReference(), agreement.getKind(), ProductKindEnumeration.QUARTERLYPRODUCTIONBONUSPRODUCT.getValue());
		if(tbl != null) return tbl.getDateRow(now);
		else return null; 
	}
}
