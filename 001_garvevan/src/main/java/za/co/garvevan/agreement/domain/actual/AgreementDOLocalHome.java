package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

public interface AgreementDOLocalHome extends EJBLocalHome {

  /**
   * Finds the agreement with the given key.
   * 
   * @param primaryKey
   *            key of the agreement to retrieve
   * @return AgreementDO the actual Agreement found
   * @throws FinderException
   * 
   **/
  public AgreementDO findByPrimaryKey(StructuredActualDOKey primaryKey)
      throws javax.ejb.FinderException;

  /**
   * Finds all agreements of the given component kind that belong to the
   * given composite.
   * 
   * @param compositeoid
   *            oid of the composite agreement
   * @param componentKind
   *            kind of the components to retrieve
   * @return Collection the agreements found
   * @throws FinderException
   * 
   **/
  public Collection findAllAgreementsByCompositeIdAndKind(long compositeoid,
      int componentKind) throws javax.ejb.FinderException;

  /**
   * Finds the agreement for the given object reference.
   *
   * @param objReference -
   *          reference of the agreement to retrieve
   * @return AgreementDO the agreement found
   * @throws FinderException
   **/
  public AgreementDO findByObjectReference(
      AgreementObjectReference objReference) throws FinderException;

  /**
   * Finds the agreement with the given external reference key and value.
   *
   * @param context -
   *          Application context
   * @param extkey -
   *          the external reference key
   * @param extValue -
   *          the external reference value
   * @return AgreementDO the agreement found
   * @throws FinderException
   * @throws ProductNotFoundException
   * @throws SpecificationViolationException -
   *           the product retrieved from the external data does not comply with
   *           its agreement spec
   * @throws OnlyActualNotFoundException
   *           a onlyactual that is supposed to be loaded cannot be found
   **/
  public AgreementDO findByExternalReference(ApplicationContext context,
      String extkey, String extValue) throws javax.ejb.FinderException,
      ProductNotFoundException, SpecificationViolationException,
      OnlyActualNotFoundException;

 
  /**
 * Creates a new AgreementDO for the given product.
 * @param product the product of the Agreement to create
 * @return AgreementDO the new created AgreementDO 
 * @throws CreateException
 * @throws CreateChainedException
 */
public AgreementDO create(ProductDO product) throws CreateChainedException, CreateException;

  /**
   * Custom finder method aimed at retrieving agreements based on the kind of
   * product and the kind of request available on it.
   * 
   * @throws FinderException
   */
  public Collection findByProductKindAndAvailableRequestKind(
      ApplicationContext context, int[] requiredProductKinds,
      int[] availableRequestKinds) throws FinderException;

  /**
   * Method that returns the components of a certain kind from an agreement.
   */
  public AgreementObjectReference[] getComponentsForAgreementAndKind(
      ApplicationContext context,
      AgreementObjectReference aProductAgreementReference, int componentKind)
      throws OnlyActualNotFoundException;

  /**
   * Creates a new AgreementDO.
   * 
   * @return the new AgreementDO
   * @throws CreateException
   */
  public AgreementDO create() throws CreateException;

  /**
   *
   * Method that will return all the agreements of agreement type productKind
   * and that will contain a request of request type "requestKind". An example
   * would be: return all the agreements that contain a request for a check
   * ready.
   * 
   * @param context -
   *          Application context
   * @param productKinds -
   *          The array of kinds of agreement to return.
   * @param requestKinds -
   *          The array of kinds of request that needs to be contained in the
   *          agreement for the agreement to be returned.
   * @return Array of agreement references matching the filter.
   * @throws SpecNotFoundException
   * @throws ProductNotFoundException
   */
  public AgreementObjectReference[] getAgreementReferencesByProductKindAndRequestKind(
      ApplicationContext context, int[] productKinds, int[] requestKinds)
      throws ProductNotFoundException, SpecNotFoundException; 

  /**
  *
  * Method that will return all the agreements of agreement type productKind on
  * the statusType. An example
  * would be: return all the agreements that had a statusType of ERROR.
  * 
  * @param context -
  *          Application context
  * @param productKinds -
  *          The array of kinds of agreement to return.
  * @param statusTypes -
  *          The statuses the agreements must have.
  * @param fromDate -
  *          Start of the date range.
  * @param toDate -
  *          End of the date range.
  * @return Collection of agreement references matching the filter.
  * @throws SpecNotFoundException
  */
  public Collection getAgreementReferencesByKindAndStatusAndDate(
     ApplicationContext context, ProductKindEnumeration[] productKinds,
     String[] statusTypes, Date fromDate, Date toDate) throws SpecNotFoundException;

  /**
   * 
   * Method returns the AOR of all agreement with a certain KindEnum and
   * property kind.
   * 
   * @return Collection of AgreementObjectReference objects.
   * @throws SpecNotFoundException
   */
  public Collection getAgreementReferencesByKindAndPropertyKindAndSetValue(
      ApplicationContext context, ProductKindEnumeration[] productKinds,
      PropertyKindEnumeration propertyKind) throws SpecNotFoundException;

    /**
   * 
   * Method returns the AOR of all agreement with a certain KindEnum, property
   * kind and status.
   * 
   * @return Collection of AgreementObjectReference objects.
   * @throws SpecNotFoundException
   */
  public Collection getAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(
      ApplicationContext context, ProductKindEnumeration[] productKinds,
      PropertyKindEnumeration propertyKind, AgreementStatusType[] statusTypes)
      throws SpecNotFoundException;

  /**
   * 
   * Method returns the AOR of all agreement with a certain KindEnum.
   * 
   * @return Collection of AgreementObjectReference objects.
   */
  public Collection getCompositeAgreementReferencesByKind(ApplicationContext context,ProductKindEnumeration[] productKind);
  
  /**
   * 
   * @param context
   * @param oid
   * @return AgreementObjectReference object.
   */
  public AgreementObjectReference getAgreementReferenceByObjectOid(ApplicationContext context,
		  																 long oid);
  
  /**
   *  
   * Method returns the AOR of all agreement with a certain KindEnum.
   */
  public Collection getAgreementReferencesByKind(ApplicationContext context,
		  														   ProductKindEnumeration productKind);
  
  /** Variant of getAgreementReferencesByKindAndStatusAndDate used for a maintenance fix.
   * @param context
   * @param productKinds
   * @param statusTypes
   * @param fromDate
   * @param toDate
   * @return Collection of agreement references matching the filter.
   * @throws SpecNotFoundException
   */
  public Collection getAgreementReferencesByKindAndStatusAndDateFix(
  	     ApplicationContext context, ProductKindEnumeration[] productKinds,
  	     String[] statusTypes, Date fromDate, Date toDate) throws SpecNotFoundException;
}
