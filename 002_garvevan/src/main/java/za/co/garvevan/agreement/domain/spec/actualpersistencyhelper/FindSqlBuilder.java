/*
 * Builds SQL query text that finds agreement requests, in one of two shapes. The first getSql
 * filters agreement.request by date ranges and, optionally, by request kinds, by target-actual
 * kinds through an exists subquery on agreement.onlyactual, and by property criteria through an
 * exists subquery on agreement.aphdpe joined with " or ". The second requires kinds and a
 * top-level agreement reference, joins agreement.agreement for the target kinds, and joins
 * property criteria with the restriction's description. Both hand each criterion to
 * getPropertySql, which takes the column from the spec's kind and renders the value by the spec's
 * conformance type, writing every value into the text as a literal.
 */
package za.co.garvevan.agreement.domain.spec.actualpersistencyhelper;

import java.sql.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Has no fields, so every call builds its own StringBuffer and the methods can be called in any
 * order.
 */
class FindSqlBuilder {

  /**
   * Needs at least one from date, and property values that line up index by index with the specs.
   * A to date is used only when its matching from date is set. The returned text always ends with
   * " with ur".
   */
  public String getSql(
      int[] requestKinds,
      int[] targetActualKinds,
      PropertySpecDO[] propertySpecs,
      Object[] propertyValues,
      Date requestedDateFrom,
      Date requestedDateTo,
      Date requestDateFrom,
      Date requestDateTo,
      Date executedDateFrom,
      Date executedDateTo,
      RestrictionEnumeration restriction) {

    // The where clause opens with a date condition, and the kind and property clauses that follow
    // all begin with " and ". With no from date at all the text would read "where  and ...", so
    // one from date is required.
    if (requestedDateFrom == null
        && requestDateFrom == null
        && executedDateFrom == null) {
      throw new IllegalArgumentException(
          "Requested, request and executed date ranges have an empty from date.");
    }

    // Values are read as propertyValues[i] for each spec, so a shorter array would fail with an
    // index error and a longer one would have its extra values ignored. When propertySpecs is
    // null, propertyValues is never read.
    if (propertySpecs != null
        && (propertyValues == null || propertySpecs.length != propertyValues.length)) {
      throw new IllegalArgumentException("Property specs and values are not alligned.");
    }

    StringBuffer sql = new StringBuffer(
        "select id, type_id, specification_id from agreement.request as request where ");

    // Add requested date range
    if (requestedDateFrom != null) {
      // Each range becomes one parenthesised group, for example "(request.requestedDate >= 'D1'
      // and request.requestedDate <= 'D2')", or just the lower bound when the to date is null.
      sql.append("(request.requestedDate >= '");
      // A java.sql.Date's toString gives the yyyy-mm-dd form, which is quoted here as a SQL date
      // literal.
      sql.append(requestedDateFrom).append("'");
      if (requestedDateTo != null) {
        sql.append(" and request.requestedDate <= '").append(requestedDateTo).append("'");
      }
      sql.append(")");
    }

    // Add request date range
    if (requestDateFrom != null) {
      // append " and " if necessary
      if (requestedDateFrom != null) {
        // Joins this range to the requested-date group only when that group was written. Otherwise
        // this group opens the where clause.
        sql.append(" and ");
      }

      sql.append("(request.requestDate >= '");
      sql.append(requestDateFrom).append("'");
      if (requestDateTo != null) {
        sql.append(" and request.requestDate <= '").append(requestDateTo).append("'");
      }
      sql.append(")");
    }

    // Add executed date range
    if (executedDateFrom != null) {
      // append " and " if necessary
      if (requestedDateFrom != null || requestDateFrom != null) {
        // The executed range needs a joining " and " when either earlier range was written.
        sql.append(" and ");
      }

      sql.append("(request.executedDate >= '");
      sql.append(executedDateFrom).append("'");
      if (executedDateTo != null) {
        sql.append(" and request.executedDate <= '").append(executedDateTo).append("'");
      }
      sql.append(")");
    }

    // Add kinds
    if (requestKinds != null && requestKinds.length > 0) {
      // Starts with " and " without a check because a date group is always written first. For
      // kinds {3,7} this adds " and request.kind in (3,7)"; an empty array adds nothing.
      sql.append(" and request.kind in (");

      for (int i = 0; i < requestKinds.length; ++i) {
        if (i > 0) {
          sql.append(",");
        }
        sql.append(requestKinds[i]);
      }

      sql.append(")");
    }

    // Add only actual kinds
    if (targetActualKinds != null && targetActualKinds.length > 0) {
      // A correlated subquery keeps only requests whose target actual has one of the given kinds.
      // Both ids are cast to bigint so they compare as the same type.
      sql.append(" and exists (select id from agreement.onlyactual as onlyactual");
      sql.append(
          " where cast(onlyactual.id as bigint) = cast(request.targetactual_id as bigint)");

      sql.append(" and onlyactual.kind in (");

      for (int i = 0; i < targetActualKinds.length; ++i) {
        if (i > 0) {
          sql.append(",");
        }
        sql.append(targetActualKinds[i]);
      }

      // The first parenthesis closes the kind list and the second closes the exists subquery.
      sql.append("))");
    }

    // Add value criterias from APHDPE
    if (propertySpecs != null && propertySpecs.length > 0) {
      // Here criteria are joined with " or ", so a request matches when one of its aphdpe rows
      // meets any single criterion.
      sql.append(" and ");
      sql.append("exists(select structuredact_id from");
      sql.append(" agreement.aphdpe as aphdpe");
      sql.append(" where cast(aphdpe.structuredact_id as bigint) = cast(request.id as bigint) and (");

      for (int i = 0; i < propertySpecs.length; ++i) {
        if (i > 0) {
          sql.append(" or ");
        }

        // Each criterion comes out like "aphdpe.amount = 100" or "aphdpe.substatus is null".
        sql.append(getPropertySql(propertySpecs[i], propertyValues[i]));
      }

      // Closes the or-group and then the exists subquery.
      sql.append("))");
    }

    // Standard DB2 isolation clause asking for an uncommitted read.
    sql.append(" with ur");

    return sql.toString();
  }

  /**
   * Scopes the search to one top-level agreement. Unlike the other overload, it throws when either
   * kind array is empty or when the reference has no object oid, and it reads restriction when two
   * or more property specs are given.
   */
  public String getSql(
      int[] requestKinds,
      int[] targetActualKinds,
      PropertySpecDO[] propertySpecs,
      Object[] propertyValues,
      Date requestedDateFrom,
      Date requestedDateTo,
      Date requestDateFrom,
      Date requestDateTo,
      Date executedDateFrom,
      Date executedDateTo,
      RestrictionEnumeration restriction,
      AgreementObjectReference agreementReference) {

    if (requestKinds == null || requestKinds.length == 0) {
      throw new IllegalArgumentException("No request kinds.");
    }

    if (targetActualKinds == null || targetActualKinds.length == 0) {
      throw new IllegalArgumentException("No target actual kinds.");
    }

    if (agreementReference == null || !agreementReference.isObjectOidDefined()) {
      throw new IllegalArgumentException("No top level agreement reference.");
    }

    if (requestedDateFrom == null
        && requestDateFrom == null
        && executedDateFrom == null) {
      throw new IllegalArgumentException(
          "Requested, request and executed date ranges have an empty from date.");
    }

    if (propertySpecs != null
        && (propertyValues == null || propertySpecs.length != propertyValues.length)) {
      throw new IllegalArgumentException("Property specs and values are not alligned.");
    }

    StringBuffer sql = new StringBuffer(
        "select request.id, request.type_id, request.specification_id  from agreement.request request ");
    sql.append(
        " join agreement.agreement comp on cast(comp.id as bigint)=cast(request.targetactual_id as bigint)");
    // Opening the where clause with the agreement id lets every later clause start with " and "
    // without the joining checks the other overload needs. The oid is concatenated unquoted.
    sql.append(" where request.topagm_id=" + agreementReference.getObjectOid());

    // Add target actual kinds
    sql.append(" and comp.kind in (");
    // For target kinds {2,5} this writes " and comp.kind in (2,5)", filtering on the joined
    // agreement's kind instead of a subquery.
    for (int i = 0; i < targetActualKinds.length; i++) {
      if (i > 0) {
        sql.append(",");
      }
      sql.append(targetActualKinds[i]);
    }
    sql.append(")");

    // Add request kinds
    sql.append(" and request.kind in (");

    for (int i = 0; i < requestKinds.length; ++i) {
      if (i > 0) {
        sql.append(",");
      }
      sql.append(requestKinds[i]);
    }
    sql.append(")");

    // Add requested date range
    if (requestedDateFrom != null) {
      // Each present range adds its own " and (...)" group, and a to date is again used only with
      // its from date.
      sql.append(" and (request.requestedDate >= '");
      sql.append(requestedDateFrom).append("'");
      if (requestedDateTo != null) {
        sql.append(" and request.requestedDate <= '").append(requestedDateTo).append("'");
      }
      sql.append(")");
    }

    // Add request date range
    if (requestDateFrom != null) {
      sql.append(" and (request.requestDate >= '");
      sql.append(requestDateFrom).append("'");
      if (requestDateTo != null) {
        sql.append(" and request.requestDate <= '").append(requestDateTo).append("'");
      }
      sql.append(")");
    }

    // Add executed date range
    if (executedDateFrom != null) {
      sql.append(" and (request.executedDate >= '");
      sql.append(executedDateFrom).append("'");
      if (executedDateTo != null) {
        sql.append(" and request.executedDate <= '").append(executedDateTo).append("'");
      }
      sql.append(")");
    }

    // Add value criterias from APHDPE
    if (propertySpecs != null && propertySpecs.length > 0) {
      // The same aphdpe exists subquery as in the first overload, with a different joining word
      // between criteria.
      sql.append(" and exists(select structuredact_id from");
      sql.append(" agreement.aphdpe as aphdpe");
      sql.append(
          " where cast(aphdpe.structuredact_id as bigint) = cast(request.id as bigint) and (");

      for (int i = 0; i < propertySpecs.length; ++i) {
        if (i > 0) {
          // The restriction's description text is placed between criteria as the joining word.
          // With a single spec this line never runs, so restriction is only dereferenced for two
          // or more specs.
          sql.append(" ").append(restriction.getDescription()).append(" ");
        }

        sql.append(getPropertySql(propertySpecs[i], propertyValues[i]));
      }

      // Closes the criteria group and the subquery. The " with ur" clause is added only on this
      // branch, so without property criteria the text has no isolation clause.
      sql.append(")) with ur");
    }

    return sql.toString();
  }


  /**
   * Prefixes the column with the subquery alias so it refers to the aphdpe row and not the outer
   * request.
   */
  private String getPropertySql(PropertySpecDO propertySpec, Object propertyValue) {
    StringBuffer sql = new StringBuffer();

    // Get and add the table qualifier
    sql.append("aphdpe.").append(getPropertyValueSql(propertySpec, propertyValue));

    return sql.toString();
  }

  /**
   * Writes the column name first, then one comparison: "is null" for a null value, "in (...)" for
   * a List, or "= value" otherwise, with the value format chosen by the spec's conformance type.
   * The column lookup runs before the null check, so an unsupported kind throws even when the
   * value is null.
   */
  private String getPropertyValueSql(PropertySpecDO propertySpec, Object propertyValue) {
    StringBuffer sql = new StringBuffer();
    String stringValue;
    Number numberValue;
    Percentage percentage;
    Date dateValue;
    CurrencyAmount currencyAmount;
    Amount amount;
    List stringValues;
    List numberValues;
    List percentageValues;
    List dateValues;
    List amountValues;
    List booleanValues;
    Boolean booleanValue;

    sql.append(getPropertyValueColumnName(propertySpec));

    // Handle nulls
    if (propertyValue == null) {
      sql.append(" is null");
      return sql.toString();
    }

    // Each case casts to the type it expects, so a value of another class fails with
    // ClassCastException. List elements are cast one at a time as they are iterated.
    switch (propertySpec.getConformanceTypeEnumeration().getValue()) {
      case 5:
        if (propertyValue instanceof List) {
          percentageValues = (List) propertyValue;

          sql.append(" in (");

          // The holder is null before the first element, so a comma goes in only between elements.
          // Two percentages give " in (a,b)".
          percentage = null;
          for (Iterator iter = percentageValues.iterator(); iter.hasNext(); ) {
            if (percentage != null) {
              sql.append(",");
            }
            percentage = (Percentage) iter.next();
            // Percentage values are written unquoted, as numbers.
            sql.append(percentage.getValue());
          }

          sql.append(")");
        } else {
          percentage = (Percentage) propertyValue;
          sql.append(" = ").append(percentage.getValue());
        }
        break;

      case 0:
        if (propertyValue instanceof List) {
          stringValues = (List) propertyValue;

          sql.append(" in (");

          stringValue = null;
          for (Iterator iter = stringValues.iterator(); iter.hasNext(); ) {
            if (stringValue != null) {
              sql.append(",");
            }
            stringValue = (String) iter.next();
            // Strings are quoted and escaped, so O'Brien is written as 'O''Brien'.
            sql.append("'").append(escapeSqlLiteral(stringValue)).append("'");
          }
          sql.append(")");
        } else {
          stringValue = (String) propertyValue;
          sql.append(" = '").append(escapeSqlLiteral(stringValue)).append("'");
        }
        break;

      // These four type values share one branch: any Number, written unquoted through its
      // toString.
      case 1:
      case 3:
      case 4:
      case 11:
        if (propertyValue instanceof List) {
          numberValues = (List) propertyValue;

          sql.append(" in (");

          numberValue = null;
          for (Iterator iter = numberValues.iterator(); iter.hasNext(); ) {
            if (numberValue != null) {
              sql.append(",");
            }
            numberValue = (Number) iter.next();
            sql.append(numberValue);
          }
          sql.append(")");
        } else {
          numberValue = (Number) propertyValue;
          sql.append(" = ").append(numberValue);
        }
        break;

      case 6:
      case 7:
        if (propertyValue instanceof List) {
          dateValues = (List) propertyValue;

          sql.append(" in (");

          dateValue = null;
          for (Iterator iter = dateValues.iterator(); iter.hasNext(); ) {
            if (dateValue != null) {
              sql.append(",");
            }
            dateValue = (Date) iter.next();
            // Dates are quoted in the same yyyy-mm-dd form used for the request date ranges.
            sql.append("'").append(dateValue).append("'");
          }
          sql.append(")");
        } else {
          dateValue = (Date) propertyValue;
          sql.append(" = '").append(dateValue).append("'");
        }
        break;

      case 8:
        if (propertyValue instanceof List) {
          amountValues = (List) propertyValue;

          sql.append(" in (");

          currencyAmount = null;
          for (Iterator iter = amountValues.iterator(); iter.hasNext(); ) {
            if (currencyAmount != null) {
              sql.append(",");
            }
            currencyAmount = (CurrencyAmount) iter.next();
            sql.append(currencyAmount.getValue());
          }
          // The in-list compares amounts only. The currency condition uses the last CurrencyAmount
          // read, so the whole list is matched against one currency. For values 100 and 200 it
          // writes "amount in (100,200) and amountcurrcode = " followed by that currency's oid.
          sql
              .append(") and ")
              .append(getPropertyValueQualifierColumnName(propertySpec))
              .append(" = ")
              .append(currencyAmount.getCurrencyCode().getOid());
        } else {
          // A single currency amount matches on both its value and its currency code oid. The
          // qualifier lookup throws for kinds that have no currency column.
          currencyAmount = (CurrencyAmount) propertyValue;
          sql.append(" = ").append(currencyAmount.getValue());
          sql
              .append(" and ")
              .append(getPropertyValueQualifierColumnName(propertySpec))
              .append(" = ")
              .append(currencyAmount.getCurrencyCode().getOid());
        }
        break;

      case 9:
        if (propertyValue instanceof List) {
          amountValues = (List) propertyValue;

          sql.append(" in (");

          amount = null;
          for (Iterator iter = amountValues.iterator(); iter.hasNext(); ) {
            if (amount != null) {
              sql.append(",");
            }
            amount = (Amount) iter.next();
            sql.append(amount.getValue());
          }

          // As with currency amounts, but the qualifier holds the unit of measure oid of the last
          // Amount in the list.
          sql
              .append(") and ")
              .append(getPropertyValueQualifierColumnName(propertySpec))
              .append(" = ")
              .append(amount.getUnitOfMeasure().getOid());
        } else {
          amount = (Amount) propertyValue;
          sql.append(" = ").append(amount.getValue());
          sql
              .append(" and ")
              .append(getPropertyValueQualifierColumnName(propertySpec))
              .append(" = ")
              .append(amount.getUnitOfMeasure().getOid());
        }
        break;

      case 2:
        if (propertyValue instanceof List) {
          booleanValues = (List) propertyValue;

          sql.append(" in (");

          booleanValue = null;
          for (Iterator iter = booleanValues.iterator(); iter.hasNext(); ) {
            if (booleanValue != null) {
              sql.append(",");
            }
            booleanValue = (Boolean) iter.next();
            // Booleans are written as 1 or 0 and not as SQL boolean literals, so the column is
            // compared as a number.
            sql.append(booleanValue.booleanValue() ? "1" : "0");
          }
          sql.append(")");
        } else {
          booleanValue = (Boolean) propertyValue;
          sql.append(" = ").append(booleanValue.booleanValue() ? "1" : "0");
        }
        break;

      default:
        // Any other conformance type value is rejected before the statement is finished.
        throw new IllegalArgumentException(
            "Unsupported property conformance type: "
                + propertySpec.getConformanceTypeEnumeration().getValue());
    }

    return sql.toString();
  }

  /** Doubles single quotes so the value can sit inside a quoted SQL literal. */
  private static String escapeSqlLiteral(String value) {
    // A null value comes back as null, and StringBuffer.append then writes the text null between
    // the quotes.
    if (value == null) {
      return null;
    }
    // Doubling each single quote keeps it inside the quoted literal, so the value cannot end the
    // literal early.
    return value.replace("'", "''");
  }

  /**
   * Maps the spec's kind to an aphdpe column by checking the kinds in turn and returning the first
   * match. Names come back exactly as written here, in mixed case where shown.
   */
  private String getPropertyValueColumnName(PropertySpecDO propertySpec) {
    int kind = propertySpec.getKind();

    if (kind == PropertyKindEnumeration.PRODUCTREFERENCE.getValue()) {
      return "productReference";
    }

    if (kind == PropertyKindEnumeration.PREMIUMFREQUENCY.getValue()) {
      return "premiumfrequency";
    }

    if (kind == PropertyKindEnumeration.POLICYREFERENCE.getValue()) {
      return "policyreference";
    }

    if (kind == PropertyKindEnumeration.POLICYSTARTDATE.getValue()) {
      return "policystartdate";
    }

    if (kind == PropertyKindEnumeration.CONTRIBUTIONINCREASEINDICATOR.getValue()) {
      return "contincrind";
    }

    if (kind == PropertyKindEnumeration.AMOUNT.getValue()) {
      return "amount";
    }
    // Start policy-breakdown
    if (kind == PropertyKindEnumeration.MOVEMENTCODE.getValue()) {
      return "movementcode";
    }
    if (kind == PropertyKindEnumeration.ENTRYREFERENCE.getValue()) {
      return "entryref";
    }
    if (kind == PropertyKindEnumeration.SECONDARYENTRYREFERENCE.getValue()) {
      return "secentryref";
    }
    // End policy-breakdown
    // Start surplus-distribution
    if (kind == PropertyKindEnumeration.SUBSTATUS.getValue()) {
      return "substatus";
    }
    if (kind == PropertyKindEnumeration.NUMBEROFMONTHS.getValue()) {
      return "numberofmonths";
    }
    if (kind == PropertyKindEnumeration.SURPLUSORSHORTFALLAMOUNT.getValue()) {
      return "ssfamount";
    }
    if (kind == PropertyKindEnumeration.ALLOCATEDAMOUNT.getValue()) {
      return "allocamount";
    }
    // End surplus-distribution
    // Start translators
    if (kind == PropertyKindEnumeration.DPETYPE.getValue()) {
      return "dpetype";
    }
    // End translators
    // Start premium-reversal
    if (kind == PropertyKindEnumeration.COMMISSIONBALANCEINDICATOR.getValue()) {
      return "cionbalanceind";
    }
    if (kind == PropertyKindEnumeration.GROWTHPENSIONINDICATOR.getValue()) {
      return "growthpensionind";
    }
    if (kind == PropertyKindEnumeration.DISTRIBUTIONFACTOR.getValue()) {
      return "distributionfactor";
    }
    if (kind == PropertyKindEnumeration.DISTRIBUTIONKIND.getValue()) {
      return "distributionkind";
    }
    if (kind == PropertyKindEnumeration.DPELIFEASSUREDNAME.getValue()) {
      return "lifeassured";
    }
    if (kind == PropertyKindEnumeration.BENEFITTYPE.getValue()) {
      return "benefitType";
    }
    if (kind == PropertyKindEnumeration.DESCRIPTION.getValue()) {
      return "description";
    }
    if (kind == PropertyKindEnumeration.COMMISSIONDISCOUNTFACTOR.getValue()) {
      return "commissionDiscountFactor";
    }


    // End premium-reversal
    // Start policy-fund-change
    if (kind == PropertyKindEnumeration.GUARDBANKFUNDCODE.getValue()) {
      return "guardBankFundCode";
    }

    if (kind == PropertyKindEnumeration.COMPASSTRANSACTIONCODE.getValue()) {
      return "compassTransactionCode";
    }
    if (kind == PropertyKindEnumeration.COMPASSMOVEMENTTRANSACTIONCODE.getValue()) {
      return "compassMovementTransactionCode";
    }
    if (kind == PropertyKindEnumeration.POLICYINFORCEINDICATOR.getValue()) {
      return "policyinforceind";
    }
    if (kind == PropertyKindEnumeration.GLCOMPANYCODE.getValue()) {
      return "glcompcode";
    }
    // End policy-fund-change
    // Start acts
    if (kind == PropertyKindEnumeration.COMMISSIONFREQUENCY.getValue()) {
      return "commissionfrequency";
    }
    // End acts
    // Start generic
    if (kind == PropertyKindEnumeration.SOURCESYSTEMREFERENCE.getValue()) {
      return "sourcesysref";
    }
    if (kind == PropertyKindEnumeration.BUSINESSUNIT.getValue()) {
      return "busunit";
    }
    // End generic
    // Start movements
    if (kind == PropertyKindEnumeration.ORIGINALAMOUNT.getValue()) {
      return "originalAmount";
    }
    if (kind == PropertyKindEnumeration.MOVEMENTEFFECTIVEDATE.getValue()) {
      return "movementeffdate";
    }
    // End movements
    // Start commission
    if (kind == PropertyKindEnumeration.COMMISSIONTERM.getValue()) {
      return "commissionterm";
    }

    if (kind == PropertyKindEnumeration.MAXIMUMCOMMISSIONTERM.getValue()) {
      return "maximumcommissionterm";
    }
    if (kind == PropertyKindEnumeration.ADVISORQUALITYCODE.getValue()) {
      return "aqcCode";
    }
    if (kind == PropertyKindEnumeration.AQCINDEX.getValue()) {
      return "aqcIndex";
    }

    if (kind == PropertyKindEnumeration.UPLOADDATE.getValue()) {
      return "uploadDate";
    }

    // End commission

    if (kind == PropertyKindEnumeration.ENHANCEMENTFACTOR.getValue()) {
      return "enhancementFactor";
    }
    if (kind == PropertyKindEnumeration.UPFRONTCOMMISSIONPERCENTAGE.getValue()) {
      return "upfrontcommissionpercentage";
    }
    if (kind == PropertyKindEnumeration.TEMPLATEDISTRIBUTIONFACTOR.getValue()) {
      return "templatedistributionfactor";
    }
    if (kind == PropertyKindEnumeration.COMMISSIONKIND.getValue()) {
      return "commissionKind";
    }

    if (kind == PropertyKindEnumeration.EXECUTEDTIMESTAMP.getValue()) {
      return "executedTimestamp";
    }
    // Start Standard
    if (kind == PropertyKindEnumeration.BATCHID.getValue()) {
      return "batchId";
    }
    if (kind == PropertyKindEnumeration.LINENUMBER.getValue()) {
      return "lineNumber";
    }
    // End Standard

    if (kind == PropertyKindEnumeration.GUARANTEESELECTED.getValue()) {
      return "guaranteeSelected";
    }
    if (kind == PropertyKindEnumeration.INVESTMENTSOURCE.getValue()) {
      return "investmentSource";
    }
    if (kind == PropertyKindEnumeration.BENEFITGROUP.getValue()) {
      return "benefitgroup";
    }

    // An unmatched kind raises DataAccessException with code -1 and not IllegalArgumentException,
    // unlike the checks in getSql.
    throw new DataAccessException(
        "Unsupported property kind: " + propertySpec.getKind(), -1, ExceptionUtils.ERROR);
  }

  /**
   * Gives the companion column that stores a unit or currency oid, used only by the
   * currency-amount and amount branches. Just four kinds have one, so an amount-typed spec of any
   * other kind throws.
   */
  private String getPropertyValueQualifierColumnName(PropertySpecDO propertySpec) {
    int kind = propertySpec.getKind();

    if (kind == PropertyKindEnumeration.AMOUNT.getValue()) {
      return "amountcurrcode";
    }

    if (kind == PropertyKindEnumeration.SURPLUSORSHORTFALLAMOUNT.getValue()) {
      return "ssfamcurrcode";
    }

    if (kind == PropertyKindEnumeration.ALLOCATEDAMOUNT.getValue()) {
      return "allocamcurrcode";
    }
    if (kind == PropertyKindEnumeration.ORIGINALAMOUNT.getValue()) {
      return "originalAmountCurrCode";
    }

    // The same failure as for an unknown value column, raised here when a kind has no qualifier
    // column.
    throw new DataAccessException(
        "Unsupported property kind: " + propertySpec.getKind(), -1, ExceptionUtils.ERROR);
  }
}
