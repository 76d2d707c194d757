/*
 * Declares the state for one aggregation run: the request it targets, a visitor and a scoper named
 * by class-name strings, a filter, an incentive measure type, lists of contribution increase
 * actions and applicable entries, and a result map.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;

public class Aggregator
{

    private RequestDO cIRequest;

    private Visitor visitor;

    private Scoper scoper;

    private List contributionIncreaseIndicatorList;

    private Integer incentiveMeasureType;

    private Filter filter;

    private List applicableList;

    private Map result;

    /**
     * This constructor takes an Integer incentive measure type as its last argument.
     */
    public Aggregator( Request request, Integer productKind, String visitorClass, String scoperClass, List contributionIncreaseActionList, Integer incentiveMeasureType )
    {
    }

    /**
     * This constructor takes a List of applicable entries as its last argument instead of a
     * measure type.
     */
    public Aggregator( Request request, Integer productKind, String visitorClass, String scoperClass, List contributionIncreaseActionList, List applicableList )
    {
    }

    public BigDecimal getResult( Integer index )
    {
        return null;
    }

    public void execute()
    {

    }

    public void storeResult( Integer index, Integer propertyKind )
    {

    }

    public void setup( Request request, Integer productKind, String visitorClass, String scoperClass, List contributionIncreaseActionList )
    {
        
    }

}
