/*
 * Runs a caller-supplied SQL query with no declared parameters and turns each row into a Request
 * that carries only the row's amount.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.jdbc.SqlQuery;

class AgreegateDPEAmount extends SqlQuery {
    public AgreegateDPEAmount(String sql) {
        super(DataSourceUtil.getDataSource(),sql);
        compile();
    }
    protected Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException {
        Request request = new Request();
        // A null amount column becomes BigDecimalUtil.ZERO_AMOUNT, so callers never get a null
        // amount; the query must return a column named amount.
        if (resultSet.getBigDecimal("amount") != null) {
            request.setAmount(resultSet.getBigDecimal("amount"));
        }
        else {
            request.setAmount(BigDecimalUtil.ZERO_AMOUNT);
        }
        return request;
    }

}
