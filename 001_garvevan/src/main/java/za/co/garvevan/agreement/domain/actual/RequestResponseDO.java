/*
 * Declares a serializable class that has no fields or methods of its own.
 */
package za.co.garvevan.agreement.domain.actual;

import java.io.Serializable;

public class RequestResponseDO implements Serializable {

}
