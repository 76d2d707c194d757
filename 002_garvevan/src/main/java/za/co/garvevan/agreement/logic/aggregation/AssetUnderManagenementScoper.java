/*
 * Scopes an asset-under-management aggregation. It builds one SQL query from a GenericFilter, runs
 * it through RequestDao, narrows the returned requests again with the filter in memory, and passes
 * each to the visitor as an AUMVisitableElement. setFilter must be called with a GenericFilter
 * before scope, since getSQL casts the filter and reads it straight away.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.persistence.agreement.AgreementEntityManager;
import za.co.garvevan.srs.util.agreement.RequestKind;

public class AssetUnderManagenementScoper implements Scoper
{

    private Filter filter;

    private static final Logger logger = Logger.getLogger( AssetUnderManagenementScoper.class );

    public void scope( Visitor visitor )
    {

        // Timing starts before the SQL is built, so the logged duration covers both building and
        // running the query.
        long time = System.currentTimeMillis();
        RequestDao dao = new RequestDao();

        String query = getSQL( (GenericFilter) filter );
        List requests = dao.getRequests( query );
        // Only runs slower than 1000 milliseconds are logged; the second message recomputes the
        // elapsed time, so it can be slightly above the value checked here.
        if ( ( System.currentTimeMillis() - time ) > 1000 )
        {
            logger.info( "aum query ran for longer than 1 second = " + query );
            logger.info( "query ran for = " + ( System.currentTimeMillis() - time ) + " millis" );
        }
        // The in-memory filter runs after the database query, so the visitor only sees requests
        // that pass both.
        requests = filter.filter( requests );
        Iterator it = requests.iterator();
        AgreementEntityManager d = null;
        while ( it.hasNext() )
        {
            Request request = (Request) it.next();
            // Requests are visited in the order of the list the filter returns.
            Visitable visitableElement = new AUMVisitableElement( request );
            visitableElement.accept( visitor );

        }

    }

    /**
     * Builds a single query for the policy info requests selected by the filter.
     * @param f
     * @return
     */
    private String getSQL( GenericFilter f )
    {
        // This is the initial buffer capacity only; the StringBuffer grows if the query is longer.
        final int neededCapacity = 1000;
        StringBuffer sql = new StringBuffer( neededCapacity );
        // use the filter
        sql.append( "select " ).append( " req.id, " ).append( " req.requesteddate, " )
                .append( " req.executeddate, " ).append( " aph.INFO_KIND, " ).append( " aph.BATCH_ID, " )
                .append( " aph.LINE_NUMBER, " ).append( " aph.PRICING_DATE, " ).append( " aph.POLICY_REFERENCE, " )
                .append( " aph.POLICY_START_DATE, " ).append( " aph.OWNER_NAME, " )
                .append( " aph.PRODUCT_REFERENCE, " ).append( " aph.FUND_CODE, " ).append( " aph.FUND_UNIT_COUNT, " )
                .append( " aph.FUND_UNIT_PRICE, " ).append( " aph.FUND_ASSET_VALUE, " )
                .append( " aph.EXECUTED_TIMESTAMP " );
        // A non-null component kinds list selects the join form, restricted by agreement kind
        // through the product-mapped string; otherwise requests are selected by target actual id
        // from the context id list.
        if ( f.getComponentKindsList() != null )
        {
            // join on agreement to get the product...
            sql.append( " from agreement.agreement agm " );
            sql.append(
                    " join agreement.request req on cast(req.targetactual_id as bigint) = cast(agm.id as bigint) " );
            sql.append(
                    " join APH_POLICY_INFO aph on cast(aph.STRUCTUREDACT_ID as bigint) = cast(req.id as bigint) " );
            sql.append( " where cast(agm.composite_id as bigint) = req.topagm_id " );
            sql.append( " and agm.kind in (" );
            sql.append( f.getComponentListAsProductMappedString() );
            sql.append( ") " );
        }
        else
        {
            sql.append( " " + " from " + " agreement.request req, " + "agreement.APH_POLICY_INFO aph " + "where " )
                    .append( " cast(req.targetactual_id as bigint) in ("
                            + f.getComponentContextIdListString() + ")" );
        }

        // Both forms keep only record-policy-info requests whose status id equals the
        // String.hashCode of the status name, computed at run time, and tie each request to its
        // policy info row.
        sql.append( " and (req.kind = " ).append( RequestKind.RECORDPOLICYINFO ).append( ") " )
                .append( "and (req.currentstatus_id = " + "StatusExecuted".hashCode() + ") " )
                .append( "and (cast(req.id as bigint) = cast(aph.structuredact_id as bigint))" );
        // In the join form, the date window applies through a subquery on requests under the
        // target agreement number; otherwise it applies directly to the request's requested date.
        // BETWEEN includes both ends.
        if ( f.getComponentKindsList() != null )
        {
            sql.append(
                    " and cast(req.id as bigint) in " + "(select cast(r2.id as bigint) from agreement.request r2 " )
                    .append( " where r2.topagm_id = " ).append( f.getTargetAgreementNumber() )
                    .append( " and r2.requesteddate between '" ).append( formatDate( f.getStartDate() ) )
                    .append( "' and '" ).append( formatDate( f.getEndDate() ) ).append( "') " );
        }
        else
        {
            sql.append( " and (" + "req.requesteddate between " + "'" ).append( formatDate( f.getStartDate() ) )
                    .append( "' and '" ).append( formatDate( f.getEndDate() ) ).append( "') " );
        }

        // A null, empty or blank extra clause is skipped; any other value is appended after an
        // and.
        if ( f.getAdditionalWhereClause() != null && !f.getAdditionalWhereClause().trim().equals( "" ) )
        {
            sql = sql.append( " and " + f.getAdditionalWhereClause() );
        }
        // Ends the statement with DB2's uncommitted-read isolation clause.
        sql = sql.append( " with ur" ); // UR
        return sql.toString();
    }

    public void setFilter( Filter f )
    {
        filter = f;
    }

    /**
     * Created on first use by formatDate and reused by later calls on this instance.
     */
    private SimpleDateFormat formatter;

    public String formatDate( Date date )
    {
        if ( formatter == null )
            formatter = new SimpleDateFormat( "yyyy-MM-dd" );
        // Dates are written as year, month and day separated by hyphens, matching the quoted
        // literals in the query.
        return formatter.format( date );
    }

}
