/*
 * Writes calculation audit rows to tables in the AGREEMENT schema, with one public method for each
 * kind of log. Each method boxes its primitive arguments into an Object array and creates a new
 * SqlUpdate subclass for that table. It then calls update on it, once, or once per list element.
 * The array positions must line up with the parameters that the logger declares. A SQLException
 * from any insert goes to ExceptionUtils together with a message that lists the inputs, and the
 * result is thrown as the unchecked SystemException. The class has no fields, so nothing carries
 * over between calls.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/**
 * Stateless: every method builds its own logger, so one instance can serve any number of calls, in
 * any order.
 */
public class LoggerDao {


	
	/**
	 * This method will log a FMF object in the agreement.aphfmf table.
	 */
	public void logFMF(
			long reportingSAID	 ,
			long objectId        ,
			long componentId     ,
			long type_id         ,
			long dpeOID          ,
			String policyRef       ,
			int productRef        ,
			BigDecimal peAmount        ,
			BigDecimal mfp             ,
			BigDecimal mfEarned 	   ,
			boolean lifeIndicator    ,
			String lifeAssured       ,
			int distributionKind    , 
			int bonusIndicator , 
			BigDecimal distributionFactor, 
			Date policyStartDate,
			BigDecimal dpeAmount,
			int commissionTerm,
			BigDecimal commissionPercentage)
	    {
	    try {
			 
			// Values are positional, so the order of this array decides the column, not the order
			// of the arguments. For example, dpeOID is the fifth argument but goes second here.
			// Positions 11 and 14 are always sent as null. lifeIndicator is sent as a Short of 1
			// or 0.
			new FMFLogger().update(new Object[]{
			 new Long(reportingSAID)       ,
			 new Long(dpeOID)	 ,
			 new Long(objectId)            ,
			 new Long(componentId)         ,
			 new Long(type_id)			   ,
			 policyRef				   ,
			 lifeAssured				 ,
			 new Integer(productRef)	   ,
			 new Integer(distributionKind) 	,
			 getBigDecimalValue(peAmount)			   ,
	         null	,
	         getBigDecimalValue(mfp)		   ,
	         getBigDecimalValue(mfEarned)		   ,
			 null					   ,
			 convertBooleanToShort(lifeIndicator)  	,
			 new Integer(bonusIndicator)   , 
			 getBigDecimalValue(distributionFactor),
			 policyStartDate,
			 getBigDecimalValue(dpeAmount),
			 new Integer(commissionTerm),
			 getBigDecimalValue(commissionPercentage)
			});
			
			} catch (SQLException sqle) {
			// The cast to SystemException matches the class passed as the last argument. The
			// thrown exception is unchecked, so callers of logFMF declare nothing.
			throw (SystemException) ExceptionUtils.getInstance().add( sqle,
						"Failed to insert FMF Log Message in AGREEMENT.APHFMF with reportingSAID: "
						+ reportingSAID +
						",externalRef:"+objectId+ 
						",dpeOID:"+dpeOID +
						",policyRef:"+policyRef +
						",productRef:"+productRef +
						",peAmount:"+peAmount +
						",mfp:"+mfp +
						",mfEarned:"+mfEarned+
						"lifeIndicator:"+lifeIndicator+
						"lifeAssured:"+lifeAssured+
						"distributionKind:"+distributionKind +
						"bonusIndicator:"+bonusIndicator
						
							, 0, ExceptionUtils.ERROR,
						SystemException.class);
		}
	}
	
	
	/**
	 * Sends nine values in the column order of the ProdOverriderLogger insert: five ids, the role
	 * start date, then net, eligible and percentage-eligible PCR. A null amount is bound as null.
	 */
	public void logProdOverrider(long requestID,long intermediaryID, long componentOid,long specificationOid, long typeOid, Date roleStartDate, BigDecimal netPCR, BigDecimal eligiblePCR,BigDecimal pEligiblePCR) {
		try {
			new ProdOverriderLogger().update(new Object[]{
					   new Long(requestID),
					   new Long(intermediaryID),
					   new Long(componentOid),
					   new Long(specificationOid),
					   new Long(typeOid),
					   roleStartDate,
					   getBigDecimalValue(netPCR),
					   getBigDecimalValue(eligiblePCR),
	                   getBigDecimalValue(pEligiblePCR)
				});
		} catch (SQLException sqle) {
			throw (SystemException) ExceptionUtils.getInstance().add(sqle,
					" Failed to insert Prod Overrider Log Message in AGREEMENT.APHProdOverrider with requestID: "
							+ requestID + ",intermediaryID: "+intermediaryID + ",componentOid: "+componentOid + ",specificationOid: "+specificationOid + ",typeOid: "+typeOid + ",netPCR: "+netPCR + ",eligiblePCR: "+eligiblePCR + ",Percentage EligiblePCR: "+pEligiblePCR,
							0, ExceptionUtils.ERROR, SystemException.class);
		}
	
	}

	/**
	 * Maps true to 1 and false to 0. This is the form in which logFMF sends the life indicator.
	 */
	public Short convertBooleanToShort (boolean source) {
		if (source == true) return new Short("1");
		return new Short("0");
	}
	
	/**
	 * Returns its argument unchanged, with null staying null. Every BigDecimal passes through this
	 * method before it goes into a parameter array.
	 */
	public static BigDecimal getBigDecimalValue(BigDecimal value){
		if(value==null){
			return null;
		}else{
			return value;
		}
	}

	/**
	 * Sends twelve values to RecruitmentOverriderLogger. Tenure is boxed as an Integer, and both
	 * dates pass through unchanged, so a null terminationDate is sent as null.
	 */
	public void logRecruitmentOverrider(long requestID, long intermediaryID,long componentOid, long specificationOid, long typeOid, Date roleStartDate, BigDecimal percentageMet, int tenure, BigDecimal aggregatedNormalPCR, BigDecimal ratePerMille, BigDecimal recOverriderEarned, Date terminationDate ) {
		try {
			new RecruitmentOverriderLogger().update(new Object[]{
					   new Long(requestID),
					   new Long(intermediaryID),
					   new Long(componentOid),
					   new Long(specificationOid),
					   new Long(typeOid),
					   roleStartDate,
					   getBigDecimalValue(percentageMet),
					   new Integer(tenure),
					   getBigDecimalValue(aggregatedNormalPCR),
	                   getBigDecimalValue(ratePerMille),
	                   getBigDecimalValue(recOverriderEarned),
	                   terminationDate
				});
		} catch (SQLException sqle) {
			throw (SystemException) ExceptionUtils.getInstance().add(sqle,
					" Failed to insert Recruitment Overrider Log Message in AGREEMENT.APHRecruitmentOverrider with requestID: "+ requestID + ",intermediaryID: "+intermediaryID + ",componentOid: "+componentOid +
							",specificationOid: "+specificationOid + ",typeOid: "+typeOid + ",roleStartDate: "+roleStartDate +
							",percentageMet: "+percentageMet + ",tenure: "+tenure + ",aggregatedNormalPCR: "+aggregatedNormalPCR +
							",ratePerMilli: "+ratePerMille + ",recOverriderEarned: "+recOverriderEarned + ",terminationDate: "+terminationDate,
							0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Sends seven values to BBFOverriderLogger: the five ids, the net PCR and the group number,
	 * boxed as an Integer.
	 */
	public void logBBFOverrider(long requestID, long intermediaryID,long componentOid, long specificationOid, long typeOid, BigDecimal netPCR, int bbfGroup) {
		try {
			new BBFOverriderLogger().update(new Object[]{
					   new Long(requestID),
					   new Long(intermediaryID),
					   new Long(componentOid),
					   new Long(specificationOid),
					   new Long(typeOid),
					   getBigDecimalValue(netPCR),
	                   new Integer(bbfGroup)
				});
		} catch (SQLException sqle) {
			throw (SystemException) ExceptionUtils.getInstance().add(sqle,
					" Failed to insert BBF Overrider Log Message in AGREEMENT.APHBBFOverrider with requestID: "+ requestID + ",intermediaryID: "+intermediaryID + ",componentOid: "+componentOid +
							",specificationOid: "+specificationOid + ",typeOid: "+typeOid + ",netPCR: "+netPCR + ",bbfGroup: "+bbfGroup ,
							0, ExceptionUtils.ERROR, SystemException.class);
		}
	}
	
    /**
     * Inserts one row for each list element, pairing incentiveRequestId with that element.
     * Elements must be Long, or the cast throws ClassCastException. An empty list inserts nothing.
     * This method does not remove rows written before a failing element.
     */
    public void logRequestedMonthsRequestIds(long incentiveRequestId, List requestIdList) {
        // Holds the id currently being inserted, so the error message names the element whose
        // insert failed.
        long dpeRequestId = 0;
        String REQUESTEMONTHS_REQUESTIDS_SQL = "insert into AGREEMENT.APHREQUESTEDMONTHSREQUESTS("+ "INCETIVEREQUESTID, DPEREQUESTID)"
                                                        + " values("
                                                        + " ?,"
                                                        + "?"
                                                        + ")";
        try{
            for(int i=0; i < requestIdList.size(); i++) {
                dpeRequestId = ((Long) requestIdList.get(i)).longValue();
                // Builds and compiles a new logger for each element, using the parameter set of
                // two BIGINT values selected by LOG_REQUESTEMONTHS_REQUESTIDS.
                new PersistencyBPBLogger(PersistencyBPBLogger.LOG_REQUESTEMONTHS_REQUESTIDS,REQUESTEMONTHS_REQUESTIDS_SQL).update(new Object[]{
                             new Long(incentiveRequestId),
                             new Long(dpeRequestId)
                    });
            }
        } catch (SQLException sqle) {
            throw (SystemException) ExceptionUtils.getInstance().add(sqle,
                            " Failed to insert Persistency Based Production Bonus Log Message in AGREEMENT.APHREQUESTEDMONTHSREQUESTS with requestID: "
                                            + dpeRequestId + ",incentiveRequestId: "+incentiveRequestId,
                                            0, ExceptionUtils.ERROR, SystemException.class);
        }
    }
    
    /**
     * Writes one policy-count history row: the request id, the requested date, the month, the
     * month-and-year label, gross, then the 23 monthly amounts mth1 to mth23.
     */
    public void logPersistencyBPB(long requestId, Date requestedDate,int month, String monthAndYear, BigDecimal gross, BigDecimal mth1, BigDecimal mth2, BigDecimal mth3, BigDecimal mth4, BigDecimal mth5, BigDecimal mth6, BigDecimal mth7, BigDecimal mth8, BigDecimal mth9, BigDecimal mth10, BigDecimal mth11, BigDecimal mth12, BigDecimal mth13, BigDecimal mth14, BigDecimal mth15, BigDecimal mth16, BigDecimal mth17, BigDecimal mth18, BigDecimal mth19, BigDecimal mth20, BigDecimal mth21, BigDecimal mth22, BigDecimal mth23) {
        // Has 28 columns and 28 placeholders. They match the 28 parameters that
        // PersistencyBPBLogger declares for LOG_POLICYCOUNT_HISTORY: BIGINT, DATE, BIGINT,
        // VARCHAR, then 24 DECIMAL values for gross and the months.
        String POLICYCOUNT_HISTORY_SQL = "insert into AGREEMENT.APHPOLICYCOUNTHISTORY("+ " INCETIVEREQUESTID, REQUESTEDDATE, MONTH, MONTHANDYEAR, GROSS, MTH1, MTH2, MTH3, MTH4, MTH5, MTH6, MTH7, MTH8, MTH9, MTH10, MTH11, MTH12, MTH13, MTH14, MTH15, MTH16, MTH17, MTH18, MTH19, MTH20, MTH21, MTH22, MTH23"
                + " ) values("
                + " ?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + "?"
                + ")";
        try {
        	// month is boxed as an Integer but bound to a parameter declared BIGINT. The array
        	// order must stay identical to the column list above.
        	new PersistencyBPBLogger(PersistencyBPBLogger.LOG_POLICYCOUNT_HISTORY,POLICYCOUNT_HISTORY_SQL).update(new Object[]{
        	          		   new Long(requestId),
                    requestedDate,
                    new Integer(month),
                    monthAndYear,
                    getBigDecimalValue(gross),
                    getBigDecimalValue(mth1),
                    getBigDecimalValue(mth2),
                    getBigDecimalValue(mth3),
                    getBigDecimalValue(mth4),
                    getBigDecimalValue(mth5),
                    getBigDecimalValue(mth6),
                    getBigDecimalValue(mth7),
                    getBigDecimalValue(mth8),
                    getBigDecimalValue(mth9),
                    getBigDecimalValue(mth10),
                    getBigDecimalValue(mth11),
                    getBigDecimalValue(mth12),
                    getBigDecimalValue(mth13),
                    getBigDecimalValue(mth14),
                    getBigDecimalValue(mth15),
                    getBigDecimalValue(mth16),
                    getBigDecimalValue(mth17),
                    getBigDecimalValue(mth18),
                    getBigDecimalValue(mth19),
                    getBigDecimalValue(mth20),
                    getBigDecimalValue(mth21),
                    getBigDecimalValue(mth22),
                    getBigDecimalValue(mth23)
            });
        } catch (SQLException sqle) {
            // The message names requestId, month, monthAndYear and gross, then appends the monthly
            // values one after another.
            throw (SystemException) ExceptionUtils.getInstance().add(sqle,"Failed to insert PersistencyBPB Log Message in AGREEMENT.APHPersistencyBonus with requestId: "+requestId+",month:"+month+",monthAndYear:"+monthAndYear+",gross:"+gross+",mth1"+mth1+",mth2"+mth2+ ""+mth3+ ""+mth4+ ""+mth5+ ""+mth6+ ""+mth7+ ""+mth8+ ""+mth9+ ""+mth10+ ""+mth11+ ""+mth12+ ""+mth13+ ""+mth14+ ""+mth15+ ""+mth16+ ""+mth17+ ""+mth18+ ""+mth19+ ""+mth20+ ""+mth21+ ""+mth22
                    + ""+mth23, 0, ExceptionUtils.ERROR,SystemException.class);
        }
}
}
