/*
 * Runs a caller-supplied, parameterless SQL query and maps each row to an
 * EarningDeductionAggregationVO holding the row's amount and type.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import za.co.garvevan.srs.util.jdbc.SqlQuery;

class EarningsDeductionsInScope extends SqlQuery {
    public EarningsDeductionsInScope(String sql) {
        super(DataSourceUtil.getDataSource(),sql);
        compile();
    }
    protected Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException {
        BigDecimal amount = resultSet.getBigDecimal("amount");
        EarningDeductionAggregationVO vo = new EarningDeductionAggregationVO();
        // A null amount yields a VO with neither amount nor type set, so the type column is read
        // only for rows that have an amount.
        if (amount == null) {
            return vo;
        }
        vo.setAmount(resultSet.getBigDecimal("amount"));
        vo.setType(resultSet.getLong("type"));
        return vo;
    }

}
