/*
 * Declares a public class in this package with no fields or methods.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

public class ConsultantFinanceUtil {

}
