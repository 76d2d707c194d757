package za.co.garvevan.agreement.domain.actual;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ActualTypeEnumeration;
import za.co.garvevan.agreement.common.enums.ExceptionCodeEnumeration;
import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;
import za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.AgreementTypeNotFoundException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.dao.AgreementDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementDAOImpl;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.AgreementTypeDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.integration.AgreementIntegrationProxy;
import za.co.garvevan.agreement.integration.AgreementIntegrationProxyLocalHome;
import za.co.garvevan.agreement.integration.CommandKey;
import za.co.garvevan.agreement.integration.parser.ActualParser;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.exceptions.businessexceptions.ObjectNotFoundException;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.CommunicationChainedException;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.exceptions.system.FinderChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * Bean implementation class for Enterprise Bean: Agreement
 */
public class AgreementDOBean extends OnlyActualDOImpl implements javax.ejb.EntityBean {

  /* Value Objects : Start */

  private java.sql.Date startDate;
  private java.sql.Date endDate;
  private String externalReference;
  private AgreementVersionDO agreementVersion;

  /* Value Objects : End */

  private static final String SQL_FIND_BY_EXTERNAL_REFERENCE =
      "SELECT id, SPECIFICATION_ID FROM AGREEMENT.Agreement WHERE externalReference =? WITH UR";

  private static final String SQL_FIND_ALL_COMPONENT_AGREEMENTS_BY_COMPOSITE_ID_AND_KIND =
      "SELECT id, SPECIFICATION_ID, TYPE_ID FROM AGREEMENT.Agreement WHERE CAST (Composite_id as BIGINT)=? AND KIND=? WITH UR";

  private static final String SQL_FIND_BY_PRIMARY_KEY =
      "SELECT SPECIFICATION_ID FROM AGREEMENT.Agreement WHERE CAST (id as BIGINT)=? WITH UR";
  private static final String SQL_LOAD_AGREEMENT =
      "SELECT KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID, ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, TYPE_ID, STARTDATE, ENDDATE, EXTERNALREFERENCE, TopAgm_Id FROM AGREEMENT.Agreement WHERE CAST (id as BIGINT)= ? WITH UR";
  private static final String SQL_LOAD_AGREEMENT_VERSION =
      "SELECT StateDate, State, VersionName, Substate  FROM AGREEMENT.AgreementVersion WHERE CAST (id as BIGINT)=? WITH UR";
  private static final String SQL_UPDATE_AGREEMENT =
      "UPDATE AGREEMENT.Agreement SET (ISEMPTY, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, STARTDATE, ENDDATE, EXTERNALREFERENCE, TYPE_ID, TopAgm_Id) = (?,? ,?,?,?,?,?,?,?) WHERE CAST (id as BIGINT)=?";
  private static final String SQL_UPDATE_AGREEMENT_VERSION =
      "UPDATE AGREEMENT.AgreementVersion SET (StateDate, State, VersionName, Substate) = (?, ?, ?, ?) WHERE CAST (id as BIGINT)=?";
  private static final String SQL_INSERT_AGREEMENT =
      "INSERT INTO AGREEMENT.Agreement (ID, KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID,  ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, TYPE_ID, STARTDATE, ENDDATE, TopAgm_Id) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_INSERT_STRUCTREDACT =
      "INSERT INTO AGREEMENT.STRUCTUREDACTUAL (ID, KIND, STRUCTACTUALTP_ID, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, SPECIFICATION_ID) VALUES (?,?,?,?,?,?)";
  private static final String SQL_INSERT_AGREEMENT_VERSION =
      "INSERT INTO AGREEMENT.AgreementVersion (Id, StateDate, State, VersionName, Substate) VALUES (?,?,?,?,?)";
  private static final String SQL_DELETE_AGREEMENT = "DELETE FROM AGREEMENT.Agreement WHERE id=?";
  private static final String SQL_DELETE_AGREEMENT_VERSION = "DELETE FROM AGREEMENT.AgreementVersion WHERE id=?";

  private javax.ejb.EntityContext myEntityCtx;

  private static Logger logger = Logger.getLogger(AgreementDOBean.class.getName());

  /**
   * Return the Agreement end date.
   * @return java.sql.Date of Agreement.
   */
  public java.sql.Date getEndDate() {
    return endDate;
  }

  /**
   * Set the date Agreement has effectively terminated.
   * @param aDate Date of the end of the Agreement
   */
  public void setEndDate(java.sql.Date aDate) {
    endDate = aDate;
    this.setDirty(true);
  }

  /**
   * Return the date Agreement came into effect or began.
   * @return java.sql.Date of start of Agreement.
   */
  public java.sql.Date getStartDate() {
    return startDate;
  }

  /**
   * Set the date Agreement became active.
   * @param aDate date that Agreement became active.
   */
  public void setStartDate(java.sql.Date aDate) {
    startDate = aDate;
    this.setDirty(true);
  }

  /**
   * Return the name of the product to which this Agreement is associated.
   * @return String name of Product this Agreement is associated.
   */
  public String getProductName() {
    return ( (ProductDO)this.getSpecification()).getProductName();
  }

  /**
   * Return the External Reference of the Agreement.
   * @return String external reference of the Agreement.
   */
  public String getExternalReference() {
    return externalReference;
  }

  /**
   * Sets an external reference for this Agreement.
   * @param anObjectReference String external reference for the Agreement.
   */
  public void setExternalReference(String anObjectReference) {
    externalReference = anObjectReference;
    this.setDirty(true);
  }

  /**
   * Get the details of the version of the agreement.
   * @return AgreementVersionDO containing details of version of agreement.
   */
  public AgreementVersionDO getAgreementVersion() {
    return agreementVersion;
  }

  /**
   * Set the version of the agreement.
   * @param anAgreementVersion AgreementVersionDO containing details of version of agreement.
   */
  public void setAgreementVersion(AgreementVersionDO anAgreementVersion) {
    this.agreementVersion = anAgreementVersion;
    this.setDirty(true);
  }

  /**
   * Get the state of the version of the agreement.
   * @return state of the version of the agreement.
   */
  public String getState() {
    if (getAgreementVersion() != null) {
      return getAgreementVersion().getState();
    }
    return null;
  }

  /**
   * Get the version number of the agreement.
   * @return the version number of the agreement.
   */
  public String getVersionNumber() {
    if (getAgreementVersion() != null) {
      return getAgreementVersion().getVersionNumber();
    }
    return null;
  }

  /**
   * Get the sub state of the version of the agreement.
   * @return the sub state of the version of the agreement.
   */
  public String getSubState() {
    if (getAgreementVersion() != null) {
      return getAgreementVersion().getSubState();
    }
    return null;
  }

  /**
   * Get the state date of the version of the agreement.
   * @return the state date of the version of the agreement.
   */
  public java.sql.Date getStateDate() {
    if (getAgreementVersion() != null) {
      return getAgreementVersion().getStateDate();
    }
    return null;
  }

  /**
   * Ejb activate.
   */
  public void ejbActivate() {
  }

  /**
   * Ejb Passivate.
   */
  public void ejbPassivate() {
  }

  /**
   * Create a new Agreement from a product.
   * @param product product to create Agreement for.
   * @return primary key for new agreement.
   * @throws CreateChainedException if the creation has failed
   * @throws CreateException if the creation has failed
   */
  public StructuredActualDOKey ejbCreate(ProductDO product) throws CreateChainedException, CreateException {
    LoggerFacade loggerFacade = getLoggerFacade();
    if (loggerFacade.isDebugEnabled()) {
      loggerFacade.debug(getHeaderFactory(), "Create an agreement for the product: " + product);
    }

    // Resets every field, including the agreement's own fields, before anything is set from the
    // product, so a pooled bean instance carries no values over from an earlier identity.
    initialiseAgreement();

    this.setSpecification(product);
    this.setToBePersisted(product.isToBePersisted());
    // Structured actual type 0 is the same value written to STRUCTACTUALTP_ID in both insert
    // statements below.
    this.setStructuredActualTypeValue(0);
    this.setTypeOid(product.getTypeOid());
    // The OID must be assigned before the inserts, because both rows and the returned key use
    // getObjectOid().
    this.assignOID();

    // Sets the current agreement status to the initial status defined in the product's actual lifecycle, if one is defined.
    if (product.getActualLifecycle() != null && product.getActualLifecycle().getInitialStatus() != null) {
      this.setCurrentStatus(product.getActualLifecycle().getInitialStatus());
    }
    else {
      this.setCurrentStatus(null);
    }

    // Create a bare-bones Agreement in the Database as a StructuredActual Record.
    // The rest of the create is handled by the Post Create Method as the
    // Agreement must be created before some elements such as Components and Versions can be created.
    // An agreement is OnlyActualType 0, as the insert below stores it.
    this.setOnlyActualType(0);

    Connection conn = null;
    PreparedStatement ps = null;
    try {
      // When the product is not to be persisted, no rows are written at all, yet a key is still
      // built and returned from the in-memory OID.
      if (product.isToBePersisted()) {
        conn = getAgreementDataSource().getConnection();

        PreparedStatement structredActPs = null;
        // The StructuredActual row is inserted before the Agreement row that shares its ID; keep
        // this order if the Agreement row depends on it.
        structredActPs = conn.prepareStatement(SQL_INSERT_STRUCTREDACT);
        structredActPs.setLong(1, this.getObjectOid());
        structredActPs.setInt(2, this.getKind());
        structredActPs.setInt(3, 0);
        structredActPs.setInt(4, ActualTypeEnumeration._ONLY_ACTUAL);
        structredActPs.setInt(5, 0);
        structredActPs.setLong(6, product.getObjectOid());
        // Exactly one row must be inserted; any other count aborts the create.
        if (structredActPs.executeUpdate() != 1) throw new CreateException("Could not to insert Agreement (StructuredActual) row into Database");

        ps = conn.prepareStatement(SQL_INSERT_AGREEMENT);
        ps.setLong(1, getObjectOid());
        ps.setInt(2, getKind());
        ps.setBoolean(3, this.isTemplate());
        ps.setInt(4, 0);
        ps.setLong(5, product.getObjectOid());
        // The description is defaulted to an empty string here, although no description column is
        // bound in this insert.
        if (this.getDescription() == null) {
          this.setDescription("");
        }
        ps.setBoolean(6, this.isEmpty());
        ps.setBoolean(7, this.isCanBeComponent());
        ps.setInt(8, ActualTypeEnumeration._ONLY_ACTUAL);
        ps.setInt(9, 0);
        if ( (this.getOriginatingRequestRef() != null) && (this.getOriginatingRequestRef().isObjectOidDefined())) {
          ps.setLong(10, getOriginatingRequestRef().getObjectOid());
        }
        else {
          ps.setNull(10, Types.BIGINT);
        }
        if (getCurrentStatus() != null) {
          ps.setLong(11, getCurrentStatus().getId());
        }
        else {
          // With no current status, -1 is stored rather than NULL; getAgreementDetails reads any
          // non-null value back as the status id, so -1 round-trips as the "no status" id.
          ps.setLong(11, -1);
        }

        // A composite id of -1 means there is no parent, and it is stored as NULL.
        // getAgreementDetails maps NULL back by leaving the composite reference unset.
        if (getCompositeId() != -1) {
          ps.setLong(12, getCompositeId());
        }
        else {
          ps.setNull(12, Types.BIGINT);
        }
        ps.setLong(13, getTypeOid());

        ps.setDate(14, getStartDate());
        ps.setDate(15, getEndDate());
        // TopAgm_Id: the id of the top-level agreement
        ps.setLong(16, this.getTopLevelAgreementId());
        if (ps.executeUpdate() != 1) {
          throw new CreateException("Could not to insert AgreementDO row into Database");
        }
      }
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "Could not to create Agreement: " + this, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }

    // The bean is marked clean after the insert, so the first ejbStore does not rewrite the row it
    // has just created.
    this.setDirty(false);

    // The key pairs the agreement id with its specification id, and ejbLoad uses the specification
    // id to find the product before it reads any row.
    StructuredActualDOKey key = new StructuredActualDOKey(this.getObjectOid(), this.getSpecificationOid());
    return key;
  }

  /**
   * Finish creating the new agreement from the product.
   * @param product product to create Agreement for.
   * @throws CreateChainedException  if the creation has failed
   * @throws CreateException  if the creation has failed
   */
  public void ejbPostCreate(ProductDO product) throws javax.ejb.CreateException, CreateChainedException {
    try {
      // Only a root agreement, with no composite parent, gets an AgreementVersion. This matches
      // getAgreementDetails, which loads the version only when the composite id is -1.
      if (this.getCompositeId() == -1) {

        java.sql.Date dt = new java.sql.Date(System.currentTimeMillis());
        String state = "", versionName = "", substate = "";
        // A version is created only when a current status exists; its state is that status name,
        // and the version name and substate start as empty strings.
        if (this.getCurrentStatus() != null) { // Create the version with the current status as its state
          state = getCurrentStatus().getName();
          // The version date is the creation time, truncated to a java.sql.Date.
          createAgreementVersion(getObjectOid(), dt, state, versionName, substate, isToBePersisted());
        }
      }

      // Component details are created in memory for every agreement, but are written to the
      // database only when the product is persisted.
      super.createDetailsForOnlyActual();

      if (isToBePersisted()) {
        super.insertDetailsForOnlyActual();
      }
    }
    catch (Exception e) {
      // Any failure here, including an SQL error wrapped as EjbSystemException, is rethrown as
      // CreateChainedException.
      throw (CreateChainedException)ExceptionUtils.getInstance().add(e, "Could not create Agreement: " + this, -1, ExceptionUtils.ERROR, CreateChainedException.class);
    }

    // Setting the version above marks the bean dirty, so the flag is cleared again here to avoid a
    // redundant store straight after the create.
    setDirty(false);
  }

  /**
   * Find the Agreement using a StructuredActualDOKey.
   * @param primaryKey StructuredActualDOKey to the Agreement.
   * @throws FinderException if the ActualStructured Record cannot be found
   * @return The primary key of the Agreement.
   */
  public StructuredActualDOKey ejbFindByPrimaryKey(StructuredActualDOKey primaryKey) throws FinderException {
    // The key already holds both ids, so it is returned without a database check. A key that does
    // not exist only fails later, in ejbLoad.
    return primaryKey;
  }

  /**
   * Find all Components associated with Agreement with the Composite Id and Kind.
   * @param compositeId The Agreement Composite Id that the components are associated to.
   * @param kind The kind of components to find.
   * @throws FinderException if any SQL errors finding the components.
   * @return A collection of the components of the agreement with a certain kind.
   */
  public Collection ejbFindAllAgreementsByCompositeIdAndKind(long compositeId, int kind) throws FinderException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {

      ArrayList componentKeys = new ArrayList();
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_FIND_ALL_COMPONENT_AGREEMENTS_BY_COMPOSITE_ID_AND_KIND);
      // The CAST in the SQL compares Composite_id as BIGINT, so the parent id is bound as a long.
      ps.setLong(1, compositeId);
      ps.setInt(2, kind);
      rs = ps.executeQuery();
      // An empty result gives an empty collection, not a FinderException.
      while (rs.next()) {
        StructuredActualDOKey componentKey = new StructuredActualDOKey(rs.getLong("Id"),
            rs.getLong("Specification_id"));
        componentKeys.add(componentKey);
      }
      return componentKeys;
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "Failed to find all agreements by composite di and kind: " + this, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * Find the primary key for a StructuredActualDO using an AgreementObjectReference to the StructuredActualDO.
   * @param objectReference AgreementObjectReference to the StructuredActualDO.
   * @throws FinderException if the ActualStructured Record cannot be retrieved.
   * @return The primary key associated to the given ObjectReference.
   */
  public StructuredActualDOKey ejbFindByObjectReference(AgreementObjectReference objectReference) throws FinderException {
    long specId = -1;
    // A reference that already carries its specification id skips the database lookup.
    if (objectReference.isSpecificationOidDefined()) {
      specId = objectReference.getSpecificationOid();
    }
    else {
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
        conn = getAgreementDataSource().getConnection();
        ps = conn.prepareStatement(SQL_FIND_BY_PRIMARY_KEY);
        ps.setLong(1, objectReference.getObjectOid());
        rs = ps.executeQuery();
        // If several rows match, the last one wins; with no row, specId stays -1 and the finder
        // fails below.
        while (rs.next()) {
          specId = rs.getLong("Specification_ID");
        }
      }
      catch (SQLException sqle) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(sqle, "Failed to find specification id for agreement: " + objectReference, -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
      finally {
        JdbcUtil.getInstance().close(rs);
        JdbcUtil.getInstance().close(ps);
        JdbcUtil.getInstance().close(conn);
      }
    }

    // -1 is the sentinel for "not found", whether the reference lacked a specification and no row
    // matched.
    if (specId == -1) {
      throw new EjbFinderSystemException("Unable to find AgreementDO from ObjectReference", -1, ExceptionUtils.ERROR);
    }
    StructuredActualDOKey strActPK = new StructuredActualDOKey(objectReference.getObjectOid(), specId);
    this.setDirty(false);
    return strActPK;
  }

  /**
   * Finds the top-level agreements of components of the given kinds that have one of the given request kinds available.
   *
   * @param applContext The Application Context
   * @param componentKinds - An array of Kind ids.
   * @param availableRequestKinds - An array of Request Kind ids.
   * @return Returns a collection of keys of the top-level agreements that match the product and request kind.
   * @exception FinderException from container.
   */
  public Collection ejbFindByProductKindAndAvailableRequestKind(ApplicationContext applContext, int[] componentKinds,
      int[] availableRequestKinds) throws FinderException {

    List foundAgreements = new ArrayList();

    StringBuffer sqlSelect = new StringBuffer();
    // The component kinds are ints, concatenated straight into the SQL text. An empty kinds array
    // produces "IN ()", which is not valid SQL.
    sqlSelect.append("SELECT id, specification_id FROM AGREEMENT.Agreement WHERE Kind IN (");

    for (int i = 0; i < componentKinds.length; i++) {
      sqlSelect.append(componentKinds[i]);
      if (i < componentKinds.length - 1) {
        sqlSelect.append(",");
      }
    }
    // Only rows that have a parent, that is component agreements, are candidates.
    sqlSelect.append(") AND COMPOSITE_ID IS NOT NULL WITH UR");

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(sqlSelect.toString());
      rs = ps.executeQuery();
      while (rs.next()) {
        try {
          AgreementDO candidateAgreement = getAgreementHomeFactory().getAgreementDOLocalHome().findByPrimaryKey(new StructuredActualDOKey(rs.getLong("id"), rs.getLong("Specification_id")));
          foundAgreements.add(candidateAgreement);
        }
        catch (javax.ejb.FinderException e) {
        }
      }
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "Failed to find components by kind", -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }

    // Now create collections, and lose agreements that don't have a request spec matching the given kinds to pass in.
    ArrayList reqKinds = new ArrayList();
    for (int i = 0; i < availableRequestKinds.length; i++) {
      reqKinds.add(new Integer(availableRequestKinds[i]));
    }

    Iterator iter = foundAgreements.iterator();
    while (iter.hasNext()) {
      AgreementDO agmtToTest = (AgreementDO)iter.next();
      RequestSpecDO[] availableRequests = agmtToTest.getAvailableRequestSpecs(applContext);

      boolean matchedRequest = false;
      for (int i = 0; i < availableRequests.length; i++) {
        if (reqKinds.contains(new Integer(availableRequests[i].getKind()))) {
          matchedRequest = true;
          break;
        }
      }
      if (!matchedRequest) {
        iter.remove();
      }
    }

    /*
     * Now we've got what we looked for (a collection of sub-Agreements of a certain kind with certain request spec kinds).
     * Need the only-actual object oids of their top level structured actuals....
     * We want the only actual object oid of the parent
     */
    ArrayList parentAgreements = new ArrayList();
    Iterator componentIter = foundAgreements.iterator();
    while (componentIter.hasNext()) {
      // Several components can share one top-level parent, so the returned list can hold the same
      // parent key more than once.
      AgreementDO component = (AgreementDO)componentIter.next();

      // Add the OID and SPECID of the top-level Composite Only-Actual to a new Collection....

      parentAgreements.add(new StructuredActualDOKey(component.getTopLevelCompositeOnlyActual().getObjectOid(),
                                                     component.getTopLevelCompositeOnlyActual().getSpecification().getObjectOid()));
    }

    return parentAgreements;
  }

  /**
   * Finds agreements on external systems.
   *
   * @param appContext The Application Context
   * @param productOrTypeName The name of the product or type to find.
   * @param externalReference The external reference string to find.
   * @exception FinderException from container.
   * @throws ProductNotFoundException if product not found
   * @throws SpecificationViolationException if specification violated
   * @throws OnlyActualNotFoundException if only actual not found
   * @return The agreement matching the parameters given.
   */
  public StructuredActualDOKey ejbFindByExternalReference(ApplicationContext appContext, String productOrTypeName,
                                                          String externalReference) throws FinderException, ProductNotFoundException, SpecificationViolationException,
      OnlyActualNotFoundException {

    long objectId = -1;
    long specID = -1;

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_FIND_BY_EXTERNAL_REFERENCE);

      // The lookup is by exact external reference; if several rows match, the last row read is
      // used.
      ps.setString(1, externalReference);
      rs = ps.executeQuery();

      while (rs.next()) {
        objectId = rs.getLong("id");
        specID = rs.getLong("Specification_ID");
      }
    }
    catch (SQLException sqle) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sqle, "Failed to find agreement by external reference:" + externalReference, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }

    AgreementIntegrationProxy integrationProxy = null;
    ProductDO product = null;

    AgreementDO skeletonAgmt = null;

    ExternalDataSourceEnumeration[] externalDataSources = new ExternalDataSourceEnumeration[0];
    // Try and get direct match from the External Reference
    if (objectId != -1) {
      try {
        // Only persisted products have a local row that can be loaded as a skeleton. For other
        // products the local match is ignored, and the search continues by name.
        if ( ( (ProductDO)getSpecManager().getProductForID(specID)).isToBePersisted()) {
          skeletonAgmt = getAgreementHomeFactory().getAgreementDOLocalHome().findByPrimaryKey(new StructuredActualDOKey(objectId, specID));
          // An agreement held entirely internally needs no external call, so its key is returned
          // at once.
          if (skeletonAgmt.getPersistenceStrategy() == PersistenceStrategyEnumeration.ALL_INTERNAL) {
            return (StructuredActualDOKey)skeletonAgmt.getPrimaryKey();
          }
          if ( ( (ProductDO)skeletonAgmt.getSpecification()).getExternalDataSource() != null) {
            externalDataSources = getExternalDataSourceForProduct( (ProductDO)skeletonAgmt.getSpecification(),
                externalDataSources);
          }
          else if (skeletonAgmt.isTypeOidDefined()) {
            externalDataSources = getExternalDataSourcesForType(skeletonAgmt.getTypeOid(), externalDataSources);
          }
        }
      }
      catch (FinderException fe) {
        throw fe;
      }
      catch (Exception e) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(e, "Exception while finding agreement by external reference: " + externalReference, -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
    }

    // If Product Name is actually a Type
    if (externalDataSources.length == 0) {
      externalDataSources = getExternalDataSourcesForType(productOrTypeName, externalDataSources);
    }

    // Try also with the Name , if its required to match against
    if (externalDataSources.length == 0) {
      try {
        product = getSpecManager().getProductForProductName(productOrTypeName);

        // The product-level data source takes precedence; otherwise the type's data sources are
        // used through getExternalDataSourceForProduct.
        if (product.getExternalDataSource() != null) {
          externalDataSources = getExternalDataSourceForProduct(product, externalDataSources);
        }
        else if ( ( (AgreementTypeDO)product.getType()).getExternalDataSources() != null) {
          externalDataSources = getExternalDataSourceForProduct(product, externalDataSources);
        }
      }
      catch (ProductNotFoundException pnfe) {
        pnfe.add(pnfe, "Unable to resolve external data source for Agreement: " + externalReference + " with Product/Type Name: " + productOrTypeName + " in findByExternalReference", -1, ExceptionUtils.ERROR);
        throw pnfe;
      }
    }

    try {
      integrationProxy = ( (AgreementIntegrationProxyLocalHome) LocalServiceLocator.getLocalHome(AgreementLocalServices.
          AGREEMENT_INTEGRATION_PROXY)).create();
    }
    catch (CreateException ce) {
      throw (EjbFinderSystemException)ExceptionUtils.getInstance().add(ce, "Could not create Integration proxy for agreement by external reference: " + externalReference, -1, ExceptionUtils.ERROR, EjbFinderSystemException.class);
    }

    int foundAgreements = 0;
    ActualParser actualParser = new ActualParser();
    AgreementDO returnedAgreement = null;
    String response;
    // The loop runs once per data source, but each pass sends the same command and external
    // reference; the data source is used only in error messages.
    for (int i = 0; i < externalDataSources.length; i++) {
      try {

        String command = CommandKey.GET_AGREEMENT_FROM_LPB_COMPASS;
        response = "";
        response = integrationProxy.getAgreement(appContext, command, externalReference);

        // The first response is parsed into an agreement. A second data source that returns
        // without error raises a "multiple matches" FinderException.
        if (foundAgreements == 0) {

          // Either we have passed in a Product Name or else one is not required as we're trying the either the direct key or a type name....
          if (skeletonAgmt != null) {
            try {
              // A local skeleton agreement is filled in place from the response, so the key
              // returned is the existing one.
              actualParser.parseAgreement(new ByteArrayInputStream(response.getBytes()), skeletonAgmt);
              returnedAgreement = skeletonAgmt;
            }
            catch (OnlyActualNotFoundException e) {
              continue;
            }
            catch (CardinalityViolationException cve) {
              throw (SpecificationViolationException)ExceptionUtils.getInstance().add(cve, "Specification violation while processing response from external data source : " + externalDataSources[i].getDescription(), -1, ExceptionUtils.ERROR, SpecificationViolationException.class);
            }
            catch (SpecificationViolationException sve) {
              sve.add(sve, "Specification Violation while Processing Response From External Data Source : " + externalDataSources[i].getDescription(), -1, ExceptionUtils.ERROR);
              throw sve;
            }
          }
          else { // Having to do alot of extra work to make the Streams available for Re-Parsing
            try {
              InputStream in = new ByteArrayInputStream(response.getBytes());
              String productKind = actualParser.parseForProductKind(in);

              try {
                // An unknown kind name makes the ProductKindEnumeration constructor throw
                // IllegalArgumentException, which is reported as a specification violation.
                product = getSpecManager().getProductOfKind(new ProductKindEnumeration(productKind).getValue());
              }
              catch (IllegalArgumentException iae) {
                throw (SpecificationViolationException)ExceptionUtils.getInstance().add(iae, "Attempt to find a product for kind name " + productKind + " failed.", -1, ExceptionUtils.ERROR, SpecificationViolationException.class);
              }

              // The new actual is created with its persist flag set to false.
              returnedAgreement = (AgreementDO)product.createActual(AgreementLocalServices.AGREEMENT, false);
              in = new ByteArrayInputStream(response.getBytes());
              actualParser.parseAgreement(in, returnedAgreement);
            }
            catch (ProductNotFoundException pnfe) {
              pnfe.add(pnfe, "Product Not Found in SpecManager for Name : " + productOrTypeName + " While Processing Response From External Data Source : " + externalDataSources[i].getDescription(), ExceptionCodeEnumeration._CODE0, ExceptionUtils.ERROR);
              throw pnfe;
            }
            catch (CreateChainedException cce) {
              throw (EjbFinderSystemException)ExceptionUtils.getInstance().add(cce, "Could not find structured actual by external reference: " + externalReference, -1, ExceptionUtils.ERROR, EjbFinderSystemException.class);
            }
          }

          foundAgreements++;
        }
        else {
          throw new FinderException("Multiple Matches for External Reference, please supply a narrower constraint for Product Name or Product Type");
        }
      }
      catch (CommunicationChainedException comme) {
        throw (EjbFinderSystemException)ExceptionUtils.getInstance().add(comme, "Could not find structured actual by external reference: " + externalReference, -1, ExceptionUtils.ERROR, EjbFinderSystemException.class);
      }
    }
    // Zero matches happen either when no data source was resolved, so the loop never ran, or when
    // none returned.
    if (foundAgreements == 0) {
      throw new FinderException("No Matches found for External Reference, please supply a broader constraint for Product Name or Product Type");
    }

    // A record reported as not found is not counted as a match, so returnedAgreement is set here.
    return (StructuredActualDOKey)returnedAgreement.getPrimaryKey();
  }

  /**
   * Gets the external data sources for a product.
   * @param product the product to get data for
   * @param externalDataSources array of external data sources, returned if none are found.
   * @return array of ExternalDataSourceEnumeration being the external data sources for the product.
   */
  private ExternalDataSourceEnumeration[] getExternalDataSourceForProduct(ProductDO product, ExternalDataSourceEnumeration[] externalDataSources) {
    // A single product-level source replaces the incoming array. Otherwise all of the type's
    // sources are used, and if neither applies the incoming array is returned as it is.
    if (product.getExternalDataSource() != null) {
      externalDataSources = new ExternalDataSourceEnumeration[1];
      externalDataSources[0] = product.getExternalDataSource();
    }
    else if (product.isTypeOidDefined()) {
      // This assumes the type's data-source map is not null whenever the type OID is defined.
      Collection allDataSources = ( ( (AgreementTypeDO)product.getType()).getExternalDataSources()).values();
      externalDataSources = new ExternalDataSourceEnumeration[allDataSources.size()];
      allDataSources.toArray(externalDataSources);
    }
    return externalDataSources;
  }

  /**
   * Gets the external data sources for the type of the given typeOid (if it exists).
   * @param typeOid type to get data sources for
   * @param externalDataSources array of external data sources, returned if none are found.
   * @return array of the external data sources for the type.
   */
  private ExternalDataSourceEnumeration[] getExternalDataSourcesForType(long typeOid, ExternalDataSourceEnumeration[] externalDataSources) {
    AgreementTypeDO type = null;

    // A missing type or specification is not an error here; the incoming array is returned
    // unchanged.
    try {
      type = getSpecManager().getAgreementTypeForId(typeOid);
    }
    catch (AgreementTypeNotFoundException e) {}
    catch (SpecNotFoundException e) {}

    // An empty source map also leaves the incoming array unchanged, so callers can test for a
    // length of 0.
    if (type != null && type.getExternalDataSources().size() > 0) {
      externalDataSources = new ExternalDataSourceEnumeration[type.getExternalDataSources().size()];
      type.getExternalDataSources().values().toArray(externalDataSources);
    }

    return externalDataSources;
  }

  /**
   * Gets the external data sources for the type of the given name (if it exists).
   * @param typeName name of the type to find.
   * @param externalDataSources array of external data sources, returned if none are found.
   * @return array of the external data sources for the type.
   */
  private ExternalDataSourceEnumeration[] getExternalDataSourcesForType(String typeName, ExternalDataSourceEnumeration[] externalDataSources) {
    AgreementTypeDO type = null;

    try {
      type = getSpecManager().getAgreementTypeForName(typeName);
    }
    catch (AgreementTypeNotFoundException e) {}

    if (type != null && type.getExternalDataSources().size() > 0) {
      externalDataSources = new ExternalDataSourceEnumeration[type.getExternalDataSources().size()];
      type.getExternalDataSources().values().toArray(externalDataSources);
    }

    return externalDataSources;
  }

  /**
   * Remove an Agreement
   * @throws javax.ejb.RemoveException from the container
   */
  public void ejbRemove() throws javax.ejb.RemoveException {
    StructuredActualDOKey pk = (StructuredActualDOKey)myEntityCtx.getPrimaryKey();

    LoggerFacade loggerFacade = getLoggerFacade();
    if (loggerFacade.isDebugEnabled()) {
      loggerFacade.debug(getHeaderFactory(), "Remove an agreement: " + pk);
    }

    // Remove related Versions of this Agreement:
    if (getAgreementVersion() != null) {
      removeAgreementVersion(pk.getId());
    }

    // Components and the version are removed before the agreement row. A failure in that row's
    // delete still throws after the children are gone, since each step uses its own connection.
    removeComponentsForOnlyActual();

    Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_DELETE_AGREEMENT);

      ps.setLong(1, pk.getId());
      // Exactly one agreement row must be deleted; zero or more than one rows is treated as a
      // system error.
      if (ps.executeUpdate() != 1) throw new EjbSystemException("Unable to remove AgreementDOBean: " + pk.getId(), -1, ExceptionUtils.ERROR);
    }
    catch (Exception e) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(e, "Unable to remove agreement: " + pk, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * This method is used to load the state of this entity bean.
   */
  public void ejbLoad() {

    // State is cleared before the load, so an agreement that is not persisted, or that is held
    // only externally, keeps only reset values and no stale data.
    initialiseAgreement();
    StructuredActualDOKey primaryKey = (StructuredActualDOKey)myEntityCtx.getPrimaryKey();

    LoggerFacade loggerFacade = getLoggerFacade();
    if (loggerFacade.isDebugEnabled()) {
      loggerFacade.debug(getHeaderFactory(), "Load an agreement: " + primaryKey);
    }

    try {
      ProductDO spec = (ProductDO)getSpecManager().getProductForID(primaryKey.getSpecID());
      // Agreements held entirely externally, or not persisted, have no local row to read.
      if (spec.getPersistenceStrategy().getValue() != PersistenceStrategyEnumeration.ALL_EXTERNAL.getValue() &&
          spec.isToBePersisted()) {

        this.setStructuredActualTypeValue(0);

        getAgreementDetails(primaryKey.getId());
        // The setters used during the load mark the bean dirty, so the flag is cleared here to
        // keep ejbStore from writing back unchanged data.
        setDirty(false);
      }
    }
    catch (ObjectNotFoundException onfe) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(onfe, "Unable to load agreement: " + primaryKey, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    catch (FinderException fe) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(fe, "Unable to find agreement details: " + primaryKey, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    catch (SpecNotFoundException snfe) {
      throw (FinderChainedException)ExceptionUtils.getInstance().add(snfe, "Unable to find agreement specification for agreement: " + primaryKey, -1, ExceptionUtils.ERROR, FinderChainedException.class);
    }
  }

  /**
   * This method is used to store the state of the Entity Bean.
   * The agreement row is only updated when the bean is dirty.
   */
  public void ejbStore() {

    LoggerFacade loggerFacade = getLoggerFacade();
    if (loggerFacade.isDebugEnabled()) {
      loggerFacade.debug(getHeaderFactory(), "Update the agreement: " + this);
    }

    // Component details are updated on every store of a persisted agreement, even when the
    // agreement row itself is clean.
    if (isToBePersisted()) {

      if (isDirty() == true) {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
          conn = getAgreementDataSource().getConnection();
          ps = conn.prepareStatement(SQL_UPDATE_AGREEMENT);

          if (this.getDescription() == null) {
            this.setDescription("");
          }

          ps.setBoolean(1, this.isEmpty());
          if ( (this.getOriginatingRequestRef() != null) && (this.getOriginatingRequestRef().isObjectOidDefined())) {
            ps.setLong(2, getOriginatingRequestRef().getObjectOid());
          }
          else {
            ps.setNull(2, Types.BIGINT);
          }
          if (this.getCurrentStatus() != null) {
            ps.setLong(3, this.getCurrentStatus().getId());
          }
          else {
            // -1 is stored for "no status", the same as on insert.
            ps.setLong(3, -1);
          }
          if (this.getCompositeId() != -1) {
            ps.setLong(4, getCompositeId());
          }
          else {
            ps.setNull(4, Types.BIGINT);
          }

          ps.setDate(5, getStartDate());
          ps.setDate(6, getEndDate());
          if (this.getExternalReference() != null) {
            ps.setString(7, getExternalReference());
          }
          else {
            ps.setNull(7, Types.VARCHAR);
          }

          ps.setLong(8, getTypeOid());

          // A null top-level id is written as NULL, unlike the insert path.
          if (this.getTopLevelAgreementId() == null) {
            ps.setNull(9, Types.BIGINT);
          }
          else {
            ps.setLong(9, this.getTopLevelAgreementId());
          }

          ps.setLong(10, getObjectOid());

          int rowCount = ps.executeUpdate();
          // The update must hit exactly one row; zero rows means the agreement is gone, and more
          // than one means duplicate ids.
          if (rowCount < 1) {
            throw new EjbSystemException("Unable to update agreement: " + this.getObjectOid(), -1, ExceptionUtils.ERROR);
          }
          else if (rowCount > 1) {
            throw new EjbSystemException("Updated more than 1 row for agreement: " + this.getObjectOid(),
                                         -1, ExceptionUtils.ERROR);
          }

          // The version row is updated only if a version is held in memory, and
          // storeAgreementVersion also demands that exactly one row be updated.
          if (this.getAgreementVersion() != null) {
            storeAgreementVersion(getObjectOid());
          }
        }
        catch (SQLException sqle) {
          throw (EjbSystemException)ExceptionUtils.getInstance().add(sqle, "Unable to store agreement: " + this, -1, ExceptionUtils.ERROR, EjbSystemException.class);
        }
        finally {
          JdbcUtil.getInstance().close(ps);
          JdbcUtil.getInstance().close(conn);
        }
      }
      super.updateDetailsForOnlyActual();
    }
  }

  /**
   * Get all the details of the Agreement.
   * Using the Agreement_Id load all the details of the Agreement using a database table query.
   * @param agreement_Id The unique ID associated to the Agreement.
   * @throws FinderException if record cannot be found for the Agreement_Id
   * @throws ObjectNotFoundException if record not found
   */
  private void getAgreementDetails(long agreement_Id) throws ObjectNotFoundException, FinderException {
    Connection conn = null;

    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_LOAD_AGREEMENT);
      ps.setLong(1, agreement_Id);

      rs = ps.executeQuery();
      // A missing row raises ObjectNotFoundException, which ejbLoad wraps as a system exception.
      if (!rs.next()) throw new ObjectNotFoundException("Cannot find agreement: " + agreement_Id);
      this.setObjectOid(agreement_Id);

      this.setKind(rs.getInt("kind"));
      this.setIsTemplate(rs.getBoolean("isTemplate"));
      this.setEmpty(rs.getBoolean("isEmpty"));
      this.setCanBeComponent(rs.getBoolean("canBeComponent"));
      this.setOnlyActualType(rs.getInt("OnlyActualType_id"));
      // A NULL status leaves the -1 set in initialiseAgreement.
      if (rs.getObject("currentStatus_id") != null) {
        this.setCurrentStatusID(rs.getLong("currentStatus_id"));
      }

      if (rs.getObject("Composite_id") != null) {
        this.setCompositeRef(OnlyActualHelper.getObjectReference(rs.getLong("Composite_id")));
      }

      // Both NULL and -1 mean there is no originating request.
      if ( (rs.getObject("ORIGINATINGREQ_ID") != null) && (rs.getLong("ORIGINATINGREQ_ID") != -1)) {
        this.setOriginatingRequestRef(OnlyActualHelper.getObjectReference(rs.getLong("ORIGINATINGREQ_ID")));
      }

      this.setStartDate(rs.getDate("STARTDATE"));
      this.setEndDate(rs.getDate("ENDDATE"));

      // getLong returns 0 for a NULL column, so a missing TopAgm_Id loads as 0, not null.
      this.setTopLevelAgreementId(rs.getLong("TopAgm_Id"));

      try {
        this.setSpecification(getSpecManager().getProductForID(rs.getLong("specification_id")));
        this.setToBePersisted( ( (ProductDO)getSpecification()).isToBePersisted());
      }
      catch (SpecNotFoundException pnfe) {
        throw (EjbFinderSystemException)ExceptionUtils.getInstance().add(pnfe, "Failed to find specification for agreement : " + agreement_Id, -1, ExceptionUtils.ERROR, EjbFinderSystemException.class);
      }

      // wasNull must be checked straight after getLong on TYPE_ID, before any other column read,
      // because it reports only the last read.
      long typeOid = rs.getLong("TYPE_ID");
      if (!rs.wasNull()) {
        this.setTypeOid(typeOid);
      }

      // The reference uses the type OID set above, so TYPE_ID has to be read before this line.
      this.setAgreementObjectReference(AgreementObjectReference.getInstance(getTypeOid(), getObjectOid(),
                                                                            rs.getLong("specification_id")));
      // This assigns the field directly and skips setExternalReference, so the dirty flag is not
      // touched here.
      externalReference = rs.getString("EXTERNALREFERENCE");
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "Unable to load details for agreement: " + agreement_Id, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
    // loadDetails and the version load run after the connection is closed, so they do not hold it
    // open.
    loadDetails();
    if (this.getCompositeId() == -1) { // this is a root composite - load agreement Version details
      loadAgreementVersion(agreement_Id);
    }
  }

  /**
   * Find components of the given type.
   * @param componentListDO ComponentListDO to find components for.
   */

  private void getComponentsForList(ComponentListDO componentListDO) {
    // The list is cleared first, so an agreement that is not persisted ends up with no components,
    // and a FinderException also leaves the list empty.
    componentListDO.getComponentsList().clear();
    if (isToBePersisted()) {
      try {
        Collection components = getAgreementHomeFactory().getAgreementDOLocalHome().
            findAllAgreementsByCompositeIdAndKind(componentListDO.getCompositeRef().getObjectOid(),
            ( (ComponentListSpecDO)componentListDO.getSpecification()).getComponentSpec().getKind());

        Iterator iter = components.iterator();
        while (iter.hasNext()) {
          componentListDO.addComponent( (OnlyActualDO)iter.next());
        }
      }
      catch (javax.ejb.FinderException e) {
      }
      catch (CreateException ce) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(ce, "Unable to load components for composite: " + componentListDO.getCompositeRef(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
      catch (CardinalityViolationException cve) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(cve, "Cardinality violation for composite: " + componentListDO.getCompositeRef(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
    }
  }

  /**
   * Create an AgreementVersion for the agreement.
   * @param agreementId the unique id of the agreement
   * @param stateDate The date of the version.
   * @param state the state of the agreement.
   * @param versionName the name of the versison.
   * @param substate the substate of the agreement.
   * @param toBePersisted whether this agreement should be persisted to the DB.
   * @throws CreateChainedException if EJBError occurs
   */
  private void createAgreementVersion(long agreementId, java.sql.Date stateDate, String state, String versionName,
                                      String substate, boolean toBePersisted) throws CreateChainedException {

    Connection conn = null;
    PreparedStatement ps = null;

    try {
      // A version object is kept in memory even when nothing is persisted.
      if (toBePersisted) {
        conn = getAgreementDataSource().getConnection();
        ps = conn.prepareStatement(SQL_INSERT_AGREEMENT_VERSION);
        ps.setLong(1, agreementId);
        ps.setDate(2, stateDate);
        ps.setString(3, state);
        ps.setString(4, versionName);
        ps.setString(5, substate);

        if (ps.executeUpdate() != 1) {
          // The version row uses the agreement id as its own id, so there is at most one version
          // per agreement.
          throw new CreateChainedException("Failed to create agreement version for agreement: " + agreementId, -1, ExceptionUtils.ERROR);
        }
      }
      AgreementVersionDO versionDO = new AgreementVersionDO();
      versionDO.setObjectOid(agreementId);
      versionDO.setStateDate(stateDate);
      versionDO.setState(state);
      versionDO.setVersionNumber(versionName);
      versionDO.setSubState(substate);
      this.setAgreementVersion(versionDO);
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "Failed to insert version for agreement: " + agreementId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * Remove an Agreement Version for the agreement.
   * @param agreementId the unique id of the agreement
   * @throws RemoveException if versions cannot be removed.
   */
  private void removeAgreementVersion(long agreementId) throws RemoveException {
    Connection conn = null;
    PreparedStatement ps = null;

    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_DELETE_AGREEMENT_VERSION);
      ps.setLong(1, agreementId);
      if (ps.executeUpdate() != 1) {
        throw new EjbSystemException("Cannot remove Agreement Version : " + agreementId, -1, ExceptionUtils.ERROR);
      }
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "Failed to remove version for agreement: " + agreementId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * Load the version of the agreement.
   * @param agreementId The id of the agreement to Version.
   * @throws FinderException if version cannot be loaded
   */
  private void loadAgreementVersion(long agreementId) throws FinderException, ObjectNotFoundException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_LOAD_AGREEMENT_VERSION);
      ps.setLong(1, agreementId);

      rs = ps.executeQuery();
      // If there is no version row, the version stays as it was; initialiseAgreement has already
      // set it to null during a load.
      if (rs.next()) {
        AgreementVersionDO agreementVersion = new AgreementVersionDO();
        agreementVersion.setState(rs.getString("state"));
        agreementVersion.setSubState(rs.getString("subState"));
        agreementVersion.setStateDate(rs.getDate("stateDate"));
        agreementVersion.setVersionNumber(rs.getString("VersionName"));
        setAgreementVersion(agreementVersion);
      }
      // loading of the version should not update the dirty flag
      this.setDirty(false);
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "SQL error loading version for agreement: " + agreementId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * Stores the agreement version.
   * @param agreementId the id of the agreement to store version for
   */
  private void storeAgreementVersion(long agreementId) {

    Connection conn = null;
    PreparedStatement ps = null;

    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_UPDATE_AGREEMENT_VERSION);

      ps.setDate(1, this.getAgreementVersion().getStateDate());
      ps.setString(2, this.getAgreementVersion().getState());
      ps.setString(3, this.getAgreementVersion().getVersionNumber());
      ps.setString(4, this.getAgreementVersion().getSubState());
      ps.setLong(5, agreementId);

      if (ps.executeUpdate() != 1) {
        throw new EjbSystemException("Unable to update the agreement version:" + agreementId, -1, ExceptionUtils.ERROR);
      }
    }
    catch (SQLException sqle) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sqle, "SQL error storing version for agreement: " + agreementId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    finally {
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * Initialise the Agreement.
   */
  protected void initialiseAgreement() {
    // Call the standard entity bean initialise method.
    super.initialise();
    // These setters mark the bean dirty; callers clear the flag once they finish loading or
    // creating.
    setStartDate(null);
    setEndDate(null);
    setExternalReference(null);
    setAgreementVersion(null);
    // An empty composite reference is set so that getCompositeId() returns -1 and the agreement is
    // treated as a root.
    setCompositeRef(new AgreementObjectReference());
    this.setCurrentStatusID(-1);
    setTopLevelAgreementId(null);
  }

  /**
   * Finds the components of a given kind in the agreement.
   * @param appContext The Application Context
   * @param agreementReference The reference of the agreement whose components are to be found.
   * @param componentKind A valid agreementt Component Kind.
   * @exception OnlyActualNotFoundException Standard Exception.
   * @return The matching agreements
   */
  public AgreementObjectReference[] ejbHomeGetComponentsForAgreementAndKind(ApplicationContext appContext,
      AgreementObjectReference agreementReference, int componentKind) throws OnlyActualNotFoundException {

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      ArrayList componentKeys = new ArrayList();
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(SQL_FIND_ALL_COMPONENT_AGREEMENTS_BY_COMPOSITE_ID_AND_KIND);
      ps.setLong(1, agreementReference.getObjectOid());
      ps.setInt(2, componentKind);
      rs = ps.executeQuery();
      while (rs.next()) {
        AgreementObjectReference componentObjectRef = new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(),
            rs.getLong("TYPE_ID"), rs.getLong("Id"), rs.getLong("Specification_Id"));
        componentKeys.add(componentObjectRef);
      }
      // Only the ids read from the query are used; no bean state is loaded.
      this.setDirty(false);
      return (AgreementObjectReference[])componentKeys.toArray(new AgreementObjectReference[componentKeys.size()]);
    }
    catch (SQLException sq) {
      throw (OnlyActualNotFoundException)ExceptionUtils.getInstance().add(sq, "SQL error loading components of kind: " + componentKind + " for agreement: " + agreementReference, -1, ExceptionUtils.ERROR, OnlyActualNotFoundException.class);
    }
    finally {
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }
  }

  /**
   * Finds AgreementObjectReferences for AgreementDOs for the given ProductKinds and the set of RequestSpecKinds that need to be available in those Agreements.
   * @param appContext The context this call is being made from.
   * @param componentKinds The ProductKinds.
   * @param availableRequestKinds The RequestSpecKinds.
   * @throws ProductNotFoundException if Product exception
   * @throws EjbSystemException if Ejb exception
   * @throws SpecNotFoundException if spec exception
   * @return An array of AgreementObjectReference objects
   */
  public AgreementObjectReference[] ejbHomeGetAgreementReferencesByProductKindAndRequestKind(ApplicationContext appContext, int[] componentKinds, int[] availableRequestKinds) throws ProductNotFoundException, SpecNotFoundException, EjbSystemException {
    // Column indexes follow the SELECT order: ID=1, SPECIFICATION_ID=2, COMPOSITE_ID=3,
    // CURRENTSTATUS_ID=4.
    final int SPEC_ID_COLUMN = 2;
    final int COMPOSITE_ID_COLUMN = 3;
    final int CURRENT_STATUS_ID_COLUMN = 4;

    StringBuffer sqlSelect = new StringBuffer();
    // As in the finder above, the kinds are concatenated into the SQL text, and an empty array
    // gives invalid SQL.
    sqlSelect.append("SELECT ID, SPECIFICATION_ID, COMPOSITE_ID, CURRENTSTATUS_ID FROM AGREEMENT.Agreement WHERE Kind IN (");
    for (int i = 0; i < componentKinds.length; i++) {
      sqlSelect.append(componentKinds[i]);
      if (i < componentKinds.length - 1) {
        sqlSelect.append(",");
      }
    }
    sqlSelect.append(") AND COMPOSITE_ID IS NOT NULL WITH UR");

    // Turn the requestKinds param into a map so that we have a fast lookup.
    Map requestKinds = new HashMap();
    for (int i = 0; i < availableRequestKinds.length; i++) {
      Integer requestKind = new Integer(availableRequestKinds[i]);
      requestKinds.put(requestKind, requestKind);
    }

    PreparedStatement ps = null;
    ResultSet rs = null;
    Connection conn = null;
    List agreementsFound = new ArrayList();

    try {
      conn = getAgreementDataSource().getConnection();
      ps = conn.prepareStatement(sqlSelect.toString());
      rs = ps.executeQuery();

      while (rs.next()) {
        // The product and the status are resolved for each row, so the request specs come from the
        // specification rather than from a loaded bean.
        ProductDO product = (ProductDO) getSpecManager().getProductForID(rs.getLong(SPEC_ID_COLUMN));

        long currentStatusId = -1;
        ActualLifecycleStatus currentStatus = null;
        // A NULL status id or -1 both mean there is no status, and then every request spec of the
        // product counts as available.
        if (rs.getObject(CURRENT_STATUS_ID_COLUMN) != null && (currentStatusId = rs.getLong(CURRENT_STATUS_ID_COLUMN)) != -1) {
          currentStatus = (ActualLifecycleStatus) getSpecManager().getActualLifecycleStatusForID(currentStatusId);
        }

        Collection availableRequests = this.getAvailableRequestSpecs(product, currentStatus);
        Iterator iter = availableRequests.iterator();

        // Search the requests, for the desired request specs.
        while (iter.hasNext()) {
          RequestSpecDO requestSpec = (RequestSpecDO) iter.next();
          if (requestKinds.containsKey(new Integer(requestSpec.getKind()))) {
            // This Agreement has the desired RequestSpecKind; add its TOP-LEVEL AGREEMENT.

            agreementsFound.add(getTopLevelCompositeAgreementObjectReference(rs.getLong(COMPOSITE_ID_COLUMN)));
            break;
          }
        }
      }
    }
    catch (SQLException sq) {
      throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "SQL error loading agreement references for sql: " + sqlSelect,
                                                                 -1, ExceptionUtils.ERROR, EjbSystemException.class);
    }
    catch (ProductNotFoundException pnfe) {
      pnfe.add(pnfe, "A Product could not be found in ejbHomeGetAgreementReferencesByProductKindAndRequestKind.", -1, ExceptionUtils.ERROR);
      throw pnfe;
    }
    catch (SpecNotFoundException snfe) {
      snfe.add(snfe, "ActualLifecycle Specification could not be found in ejbHomeGetAgreementReferencesByProductKindAndRequestKind.", -1, ExceptionUtils.ERROR);
      throw snfe;
    }
    finally { // Ensure that everything is relinquished appropriately...
      JdbcUtil.getInstance().close(rs);
      JdbcUtil.getInstance().close(ps);
      JdbcUtil.getInstance().close(conn);
    }

    return (AgreementObjectReference[]) agreementsFound.toArray(new AgreementObjectReference[agreementsFound.size()]);
  }

  /**
   * Finds AgreementObjectReferences for AgreementDOs based on the parameters passed in. The method returns all matching Agreements regardless if they represent top level composites or not.
   * @param appContext The context this call is being made from.
   * @param productKindEnums The ProductKind enumeration.
   * @param statusNames The status names.
   * @param startDateFrom The period start date from which to get the Agreements for (included in query). Could be null.
   * @param startDateTo The period start date to which to get the Agreements for (not included in query). Null means the call will not restrict the search up to a particular date.
   * @throws IllegalArgumentException
   * @return An AgreementObjectReference collection.
   */
  public Collection ejbHomeGetAgreementReferencesByKindAndStatusAndDate(ApplicationContext appContext, ProductKindEnumeration[] productKindEnums, String[] statusNames, Date startDateFrom, Date startDateTo) throws SpecNotFoundException {
    if (productKindEnums == null || productKindEnums.length == 0) {
      throw new IllegalArgumentException("Null or empty list of product kinds.");
    }
    if (statusNames == null || statusNames.length == 0) {
      throw new IllegalArgumentException("Null or empty list of status names.");
    }
    int[] productKinds = new int[productKindEnums.length];
    for (int i = 0; i < productKindEnums.length; i++) {
      productKinds[i] = productKindEnums[i].getValue();
    }
    SpecManager specManager = getSpecManager();
    int[] statusIds = new int[statusNames.length];
    for (int i = 0; i < statusNames.length; i++) {
        // An unknown status name fails through the spec manager before any query is run.
        statusIds[i] = specManager.getActualLifecycleStatusForName(statusNames[i]).getId();
    }
    return getAgreementDAO().find(productKinds, statusIds, startDateFrom, startDateTo);
  }

  /**
   * Finds AgreementObjectReferences for AgreementDOs based on the parameters passed in. The method returns all matching Agreements regardless if they represent top level composites or not.
   * The statuses are looked up by the hash code of each status name.
   * @param appContext The context this call is being made from.
   * @param productKindEnums The ProductKind enumeration.
   * @param statusNames The status names.
   * @param startDateFrom The period start date from which to get the Agreements for (included in query). Could be null.
   * @param startDateTo The period start date to which to get the Agreements for (not included in query). Null means the call will not restrict the search up to a particular date.
   * @throws IllegalArgumentException
   * @return An AgreementObjectReference collection.
   */
  public Collection ejbHomeGetAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext appContext, ProductKindEnumeration[] productKindEnums, String[] statusNames, Date startDateFrom, Date startDateTo) throws SpecNotFoundException {
    if (productKindEnums == null || productKindEnums.length == 0) {
      throw new IllegalArgumentException("Null or empty list of product kinds.");
    }
    if (statusNames == null || statusNames.length == 0) {
      throw new IllegalArgumentException("Null or empty list of status names.");
    }
    int[] productKinds = new int[productKindEnums.length];
    for (int i = 0; i < productKindEnums.length; i++) {
      productKinds[i] = productKindEnums[i].getValue();
    }
    SpecManager specManager = getSpecManager();
    int[] statusIds = new int[statusNames.length];
    for (int i = 0; i < statusNames.length; i++) {
        // Each status is looked up by an id equal to the String hash code of its name, so a name
        // whose hash matches no status id fails the lookup.
        statusIds[i] = specManager.getActualLifecycleStatusForID(statusNames[i].hashCode()).getId();
    }
    return getAgreementDAO().find(productKinds, statusIds, startDateFrom, startDateTo);
  }

  /**
   * Gets agreements by property kind and set value.
   * @param appContext context of the application
   * @param productKindEnums array of kind enumerations
   * @param propertyKind kind of property to get
   * @return Collection of AgreementObjectReference
   * @throws IllegalArgumentException
   * @throws SpecNotFoundException
   */
  public Collection ejbHomeGetAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext appContext,
                                                                                  ProductKindEnumeration[] productKindEnums,
                                                                                  PropertyKindEnumeration propertyKind)
      throws SpecNotFoundException {
    if (productKindEnums == null || productKindEnums.length == 0) {
      throw new IllegalArgumentException("Null or empty list of product kinds.");
    }
    if (propertyKind == null) {
      throw new IllegalArgumentException("Null property kind.");
    }
    int[] productKinds = new int[productKindEnums.length];
    for (int i = 0; i < productKindEnums.length; i++) {
      productKinds[i] = productKindEnums[i].getValue();
    }
    return getAgreementDAO().find(productKinds,
                                  getSpecManager().getPropertySpecForKind(propertyKind.getValue()));
  }

  /**
   * Gets agreements by property kind and set value and agreement status.
   * @param appContext context of the application
   * @param productKindEnums array of kind enumerations
   * @param propertyKind kind of property to get
   * @param statusList array of agreement statuses
   * @return Collection of AgreementObjectReference
   * @throws IllegalArgumentException
   * @throws SpecNotFoundException
   */
  public Collection ejbHomeGetAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext appContext,
                                                                                           ProductKindEnumeration[] productKindEnums,
                                                                                           PropertyKindEnumeration propertyKind,
                                                                                           AgreementStatusType[] statusList)
      throws SpecNotFoundException {

    if (productKindEnums == null || productKindEnums.length == 0) {
      throw new IllegalArgumentException("Null or empty list of product kinds.");
    }
    if (propertyKind == null) {
      throw new IllegalArgumentException("Null property kind.");
    }
    int[] productKinds = new int[productKindEnums.length];
    for (int i = 0; i < productKindEnums.length; i++) {
      productKinds[i] = productKindEnums[i].getValue();
    }
    ActualLifecycleStatus[] statusArray = null;
    // A null or empty status list is passed on as null to the DAO.
    if (statusList != null && statusList.length > 0) {
      statusArray = new ActualLifecycleStatus[statusList.length];
      for (int i = 0; i < statusList.length; i++) {
        statusArray[i] = getSpecManager().getActualLifecycleStatusForID(statusList[i].getSpecId());
      }
    }
    return getAgreementDAO().find(productKinds, getSpecManager().getPropertySpecForKind(propertyKind.getValue()),
                                  statusArray);
  }

  /**
   * Finds AgreementObjectReferences for AgreementDOs for the given ProductKinds.The AgreementDOs must represent top level composites.
   * @param appContext The context this call is being made from.
   * @param productKindEnums The ProductKinds.
   * @return Collection of AgreementObjectReference
   * @throws IllegalArgumentException
   */
  public Collection ejbHomeGetCompositeAgreementReferencesByKind(ApplicationContext appContext, ProductKindEnumeration[] productKindEnums) {
    if (productKindEnums == null || productKindEnums.length == 0) {
      throw new IllegalArgumentException("Null or empty list of product kinds.");
    }
    int[] productKinds = new int[productKindEnums.length];
    for (int i = 0; i < productKindEnums.length; i++) {
      productKinds[i] = productKindEnums[i].getValue();
    }
    return getAgreementDAO().findComposite(productKinds);
  }

  /**
   * Finds AgreementObjectReferences for AgreementDOs for the given ProductKind.
   * @param appContext The context this call is being made from.
   * @param productKindEnum The ProductKind.
   * @return Collection of AgreementObjectReference
   * @throws NullPointerException
   */
  public Collection ejbHomeGetAgreementReferencesByKind(ApplicationContext appContext, ProductKindEnumeration productKindEnum) {
    if (productKindEnum == null) {
      // This method throws NullPointerException rather than IllegalArgumentException, unlike the
      // methods above.
      throw new NullPointerException("Null product kind.");
    }
    int productKind = productKindEnum.getValue();
    return getAgreementDAO().find(productKind);
  }

  /**
   * Finds single AgreementObjectReference for AgreementDO with the given ObjectOid.
   * @param appContext The context this call is being made from.
   * @param objectOid The ObjectOid.
   * @return AgreementObjectReference.
   */
  public AgreementObjectReference ejbHomeGetAgreementReferenceByObjectOid(ApplicationContext appContext, long objectOid) {
    return getAgreementDAO().find(objectOid);
  }

  /**
   * Finds an agreement's top-level Composite agreement given a provided id, by following the composite ids upwards.
   * @param agreementObjectId The composite object id.
   * @throws EjbSystemException if unable to find the top level
   * @return A top-level Composite Agreement.
   */
  private AgreementObjectReference getTopLevelCompositeAgreementObjectReference(long agreementObjectId) {
    // The loop climbs one composite link per query until it reaches a row with a NULL or -1
    // composite id. A cycle in the composite ids never ends.
    while (true) {
      final int ID_COLUMN = 1;
      final int SPEC_ID_COLUMN = 2;
      final int TYPE_ID_COLUMN = 3;
      final int COMPOSITE_ID_COLUMN = 4;

      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;

      try {
        conn = getAgreementDataSource().getConnection();
        ps = conn.prepareStatement("SELECT ID, SPECIFICATION_ID, TYPE_ID, COMPOSITE_ID FROM AGREEMENT.Agreement WHERE CAST (id as BIGINT)= ? WITH UR");
        ps.setLong(1, agreementObjectId);

        rs = ps.executeQuery();
        if (rs.next()) {
          if (rs.getObject(COMPOSITE_ID_COLUMN) == null || rs.getLong(COMPOSITE_ID_COLUMN) == -1) {
            // The type is looked up by the TYPE_ID column, read as an int.
            AgreementObjectReference reference = AgreementObjectReference.getInstance(getSpecManager().getAgreementTypeForId(rs.getInt(TYPE_ID_COLUMN)).getOid(),
                                                                                      rs.getLong(ID_COLUMN), rs.getLong(SPEC_ID_COLUMN));
            return reference;
          }
          else {
            agreementObjectId = rs.getLong(COMPOSITE_ID_COLUMN);
          }
        }
        else {
          // A broken link, where a parent id has no row, is a system error.
          throw new EjbSystemException("No agreement was found for the composite object id: " + agreementObjectId, -1, ExceptionUtils.ERROR);
        }
      }
      catch (SQLException sq) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(sq, "SQl error finding top level agreement for agreement: " + agreementObjectId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
      catch (AgreementTypeNotFoundException atnfe) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(atnfe, "Agreement type not found finding top level agreement for agreement: " + agreementObjectId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
      catch (SpecNotFoundException snfe) {
        throw (EjbSystemException)ExceptionUtils.getInstance().add(snfe, "Agreement specification not found finding top level agreement for agreement: " + agreementObjectId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
      }
      finally { // Ensure that everything is relinquished appropriately...
        JdbcUtil.getInstance().close(rs);
        JdbcUtil.getInstance().close(ps);
        JdbcUtil.getInstance().close(conn);
      }
    }
  }

  /**
   * Returns the available RequestSpecs belonging to a particular ProductSpec, given their status.
   * If status is null (i.e. no current status set for an agreement) it returns the RequestSpecs of the specification.
   * @param specification The specification.
   * @param currentStatus The status.
   * @return A RequestSpec collection.
   */
  private Collection getAvailableRequestSpecs(ProductDO specification, ActualLifecycleStatus currentStatus) {
    // With no status, the specification's own view of its request specs is returned, not a copy.
    Collection specificationRequestSpecs = specification.getRequestSpecKindMap().values();    // All RequestSpecs of specification
    if (currentStatus != null) {
      Collection availableRequestSpecs = currentStatus.getAvailableRequestSpecsAsList();      // All available RequestSpecs for status
      Collection filteredRequestSpecs = new ArrayList();
      filteredRequestSpecs.addAll(availableRequestSpecs);
      // The result keeps only the status's specs that the specification also holds, in the
      // status's order.
      filteredRequestSpecs.retainAll(specificationRequestSpecs);                              // Intersect
      return filteredRequestSpecs;
    }
    else {
      // If no status is defined, return all RequestSpecs for the specification.
      return specificationRequestSpecs;
    }
  }

  /**
   * Get the EntityContext associated to this Entity Bean.
   * @return The EntityContext associated to this Entity Bean.
   */
  public javax.ejb.EntityContext getEntityContext() {
    return myEntityCtx;
  }

  /**
   * Set the EntityContext for this Entity Bean.
   * @param ctx EntityContext associated to this Entity Bean.
   */
  public void setEntityContext(javax.ejb.EntityContext ctx) {
    myEntityCtx = ctx;
  }

  /**
   * Unset the Entity Context from this Entity Bean.
   */
  public void unsetEntityContext() {
    myEntityCtx = null;
  }

  /**
   * Create an AgreementDO Bean.
   * @return StrucuturedActualKey associated to the Agreement.
   * @throws CreateException if the Agreement cannot be created. Should never happen.
   */
  public StructuredActualDOKey ejbCreate() throws CreateException {
    // do nothing - created with java code
    return null;
  }

  /**
   * Post Create of the AgreementDO Bean.
   * @throws CreateException if the Agreement cannot be created. Should never happen.
   */
  public void ejbPostCreate() throws CreateException {
    // do nothing - created with java code
  }

  /**
   * Get this Agreement as a StructuredActualDO from this OnlyActualDO.
   * @return The StructuredActualDO for the OnlyActualDO.
   */
  public StructuredActualDO getThisAsStructuredActualDO() {
    // This returns the container's local object for this bean, not the bean instance itself.
    return ( (StructuredActualDO)this.getEntityContext().getEJBLocalObject());
  }

  /**
   * Provide a text description of this Agreement.
   * @return a String representation of this Agreement.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());
    buffer.append("[");
    buffer.append("externalReference=").append(this.getExternalReference());
    buffer.append(", startDate=").append(this.getStartDate());
    buffer.append(", endDate=").append(this.getEndDate());
    buffer.append(", agreementVersion=").append(this.getAgreementVersion());
    buffer.append("]");
    return buffer.toString();
  }

  /**
   * Gets the header factory.
   * @return factory for generating header vos
   */
  private LoggerFacade.HeaderFactory getHeaderFactory() {
    return new LoggerFacade.HeaderFactory() {
      public HeaderVO create() {
        return HeaderVOFactory.getInstance().createActualHeader(getEntityContext(), "Agreement");
      }
    };
  }

  /**
   * Gets the Java DAO for agreements.
   * @return AgreementDAO
   * @see za.co.garvevan.agreement.domain.actual.dao.AgreementDAO
   * @see za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementDAOImpl
   */
  private AgreementDAO getAgreementDAO() {
    // A new DAO is built on every call, using the agreement data source.
    return new AgreementDAOImpl(getAgreementDataSource());
  }

  private Long travers(Long id)
  {
    // A null field means no parent was found, so the id itself is the top level.
    IdField field = this.findParentAgreementId(id);
    if ( field == null )
    {
      return id;
    }

    Long parentId = null;
    if ( field.getFieldName().equals(IdFieldName.COMPOSITE_ID) )
    {
      // Care about hierarchy only
      parentId = field.getValue();
      // The climb stops at a self-reference, or when it returns to this agreement, so a cycle of
      // that kind ends instead of recursing without end.
      if (parentId != null && parentId.longValue() != this.getObjectOid() && !id.equals(parentId) )
      {
        return travers(parentId);
      }
      return id;
    }

    // A parent field other than COMPOSITE_ID is returned directly as the top-level id.
    return field.getValue();
  }

  public Long findTopLevelAgreementId()
  {
    long compositeId = getCompositeId();

    // Both -1 and 0 mean there is no parent, so this agreement is its own top level; 0 is what a
    // NULL TopAgm_Id or composite column reads as.
    if ( compositeId == -1 || compositeId == 0 )
    {
      return this.getObjectOid();
    }

    logger.info("TopAgm_ID is not populated for Agreement=" + this.getObjectOid() + " of kind=" + this.getKind());
    if ( compositeId != -1 && compositeId != 0 )
    {
      return travers(compositeId);
    }

    // This line cannot be reached, because the check above already covers every case where the
    // composite id is not -1 or 0.
    return travers(this.getObjectOid());
  }


}
