package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * GenericFilter restricted to negative, non-increase amounts on policies started before the
 * incentive start.
 */
public class E2000RecoveriesIncentiveFilter extends GenericFilter{

	
    /**
     * A static SimpleDateFormat is shared by all instances and is not thread-safe, so it is used
     * under a lock.
     */
    private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    public E2000RecoveriesIncentiveFilter(Date incentiveStartDate){

        super();
        
        // With a null start date no extra clause is added and only the default criteria apply.
        if(incentiveStartDate != null){
            String formattedStartDate;
            synchronized(sqlDateFormat){
                formattedStartDate = sqlDateFormat.format(incentiveStartDate);
            }
            
            // this is additional to the default filter criteria for E2000 Recoveries
            // we only add on recoveries on policies which started before the recovery incentive start date
            this.setAdditionalWhereClause(
                    " aph.CONTINCRIND = 0 and aph.POLICYSTARTDATE < '" + 
                    formattedStartDate + "'" +
                    " and aph.PREMIUMFREQUENCY != 5" +
                    " and aph.amount < 0 ");
        }
    }
}
