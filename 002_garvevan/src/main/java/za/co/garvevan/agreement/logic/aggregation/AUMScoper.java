/*
 * Fetches the AUM policy-info requests that a GenericFilter selects and passes each one to a
 * visitor. scope builds a SQL string from the filter's target agreement numbers and date range,
 * runs it through RequestDao, logs it when it takes over a second, and passes the rows through the
 * filter. Each remaining row is wrapped in an AUMVisitableElement and accepted by the visitor, one
 * at a time. The filter must be a GenericFilter, or the cast in scope fails.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.dto.gui.context.InfoKindType;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.persistence.agreement.AgreementEntityManager;
import za.co.garvevan.srs.util.agreement.RequestKind;

/**
 * aum scoper.
 *
 */
public class AUMScoper implements Scoper {
  private Filter filter;
  private static final Logger logger = Logger.getLogger(AUMScoper.class);
  private SimpleDateFormat formatter;

  /**
   * Constructor where the filter is supplied.
   *
   * @param filter a {@link za.co.garvevan.pattern.visitor.Filter} object.
   */
  public AUMScoper(Filter filter) {
    this.filter = filter;
  }

  /** {@inheritDoc} */
  public void scope(Visitor visitor) {
    long time = System.currentTimeMillis();
    RequestDao dao = new RequestDao();
    String query = getSQL((GenericFilter) filter);
    List<?> requests = dao.getAUMRequests(query);
    // Elapsed time is read again for the second message, so the logged duration can be slightly
    // larger than the one tested.
    if(System.currentTimeMillis() - time > 1000){
      logger.info("aum query ran for longer than 1 second = " + query);
      logger.info("query ran for = " + (System.currentTimeMillis() - time) + " millis");
    }
    // Runs after the SQL has already applied the filter's agreement and date criteria.
    requests = filter.filter(requests);

    Iterator it = requests.iterator();
    AgreementEntityManager d = null;
    while (it.hasNext()) {
      // Each row is cast to Request, so the DAO result must hold only Request objects.
      Request request = (Request) it.next();
      Visitable visitableElement = new AUMVisitableElement(request);
      visitableElement.accept(visitor);
    }
  }

  /**
   * <p>getSQL.</p>
   *
   * @param genericFilter a {@link za.co.garvevan.agreement.logic.aggregation.GenericFilter} object.
   * @return a {@link java.lang.String} object.
   */
  public String getSQL(GenericFilter genericFilter) {
	  StringBuffer sql = new StringBuffer(1000);
	  sql.append(
							  "select  req.id, aph.line_number, aph.pricing_date, aph.policy_reference as policyreference, aph.policy_start_date as policystartdate,  aph.owner_name as policyowner,  aph.product_reference as productreference,  aph.fund_code as fundcode,  aph.fund_unit_count as fundunitcount, req.requesteddate, aph.fund_unit_price as fundunitprice,  aph.fund_asset_value as fundassetvalue ");
	  		// The target agreement number's text is placed directly inside IN (...), so it must be
	  		// a valid SQL value list.
	  		sql.append("  from  agreement.request req, agreement.aph_policy_info aph where  cast(req.topagm_id as bigint) in (")
					  .append(genericFilter.getTargetAgreementNumber()).append(")");
	  		// The status id is compared with the Java hashCode of the string "StatusExecuted",
	  		// matching how that status id is stored.
	  		sql.append(" and (req.kind = ")
							  .append(RequestKind.RECORDPOLICYINFO).append(") and (req.currentstatus_id = " + "StatusExecuted".hashCode() + ") " +
							  "and (cast(req.id as bigint) = cast(aph.structuredact_id as bigint))");
	  		// BETWEEN includes both ends, so requests dated on the start or end day are included.
	  		sql.append(" and (req.requesteddate between '").append(formatDate(genericFilter.getStartDate())).append("' and '")
							  .append(formatDate(genericFilter.getEndDate())).append("') ");
		  sql.append(" and aph.info_kind_type = " + InfoKindType.AUM.getKind());
	  // Appends the DB2-style "with ur" uncommitted-read isolation clause.
	  sql = sql.append(" with ur");

    return sql.toString();
  }

  /**
   * <p>Setter for the field <code>filter</code>.</p>
   *
   * @param filter a {@link za.co.garvevan.pattern.visitor.Filter} object.
   */
  public void setFilter(Filter filter) {
    this.filter = filter;
  }

  public String formatDate(Date date){
    // The formatter is created once and reused for every later call on this scoper.
    if(formatter == null)
      formatter = new SimpleDateFormat("yyyy-MM-dd");
    return formatter.format(date);
  }
}
