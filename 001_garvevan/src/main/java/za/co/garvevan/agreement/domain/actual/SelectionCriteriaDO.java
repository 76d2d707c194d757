/*
 * Carries no state; its only member is a no-argument constructor.
 */
package za.co.garvevan.agreement.domain.actual;

public class SelectionCriteriaDO {

  public SelectionCriteriaDO() {

    super();
  }

}
