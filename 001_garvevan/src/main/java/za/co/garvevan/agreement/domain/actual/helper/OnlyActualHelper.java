/*
 * Resolves agreement-component references into domain objects and specifications, using the spec
 * manager for specifications, EJB local homes for persisted actuals and direct JDBC queries
 * against the AGREEMENT schema when only an object id is known. getOnlyActual picks a product or
 * request specification from the reference's specification id, or reads the OnlyActual row's type
 * and specification id, then either builds a new actual or finds the persisted AgreementDO or
 * RequestDO by a StructuredActualDOKey of object id and specification id. getObjectReference
 * rebuilds a full reference from a bare id, and getTargetSpecification supplies the specification
 * that the request spec, role spec and empty-request methods work from. Each JDBC path opens its
 * own connection from the agreement data source and closes result set, statement and connection in
 * finally blocks; the class holds no state of its own.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.FinderException;
import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.AgreementTypeEnumeration;
import za.co.garvevan.agreement.common.enums.OnlyActualTypeEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOKey;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * A class that contains actual lookup helper functions.
 */
public class OnlyActualHelper {
  /**
     * Method to find a given onlyActual by OnlyActual reference
     *
     * @param onlyActualRef the AgreementObjectReference to find
     * @return OnlyActualDO the found OnlyActualDO
     * @exception javax.ejb.FinderException
     *                if the OnlyActual could not be found
     */
    public static OnlyActualDO getOnlyActual(AgreementObjectReference onlyActualRef) throws FinderException
    {
        try
        {
            // A specification id on the reference takes priority: when it is set the OnlyActual
            // table is not queried, and the actual's kind follows from which kind of specification
            // the id resolves to.
            SpecificationDO spec = null;
            if (onlyActualRef.isSpecificationOidDefined())
            {
                try {
                    // The id is tried as a product first, and only a ProductNotFoundException from
                    // that lookup leads to the request-spec lookup.
                    spec = getSpecManager().getProductForID(onlyActualRef.getSpecificationOid());
                }
                catch (ProductNotFoundException pnfe) {
                    spec = getSpecManager().getRequestSpecForID(onlyActualRef.getSpecificationOid());
                }
                // If spec is null, or is neither a ProductDO nor a RequestSpecDO, no branch
                // returns and control falls through to the IllegalArgumentException below.
                if (spec != null) {
                    // Specifications whose isToBePersisted is false are answered with a newly
                    // created actual rather than a finder lookup, so the reference's object id is
                    // not used on this path.
                    if (!spec.isToBePersisted()) {                        //Then not persisted
                        if(spec instanceof ProductDO) {
                            return spec.createActual(
                                    AgreementLocalServices.AGREEMENT, false);
                        }
                        else if(spec instanceof RequestSpecDO) {
                            return spec.createActual(
                                    AgreementLocalServices.REQUEST, false);
                        }
                    } else { // Persisted so Lookup the OnlyActual
                        if(spec instanceof ProductDO) {
                            // The key pairs the reference's object id with its specification id,
                            // so both must match the stored actual.
                            return getAgreementHomeFactory().getAgreementDOLocalHome().findByPrimaryKey(
                                new StructuredActualDOKey(onlyActualRef.getObjectOid(),
                                                          onlyActualRef.getSpecificationOid()));
                        }
                        else if(spec instanceof RequestSpecDO) {
                            return getAgreementHomeFactory().getRequestDOLocalHome().findByPrimaryKey(
                                new StructuredActualDOKey(onlyActualRef.getObjectOid(),
                                                          onlyActualRef.getSpecificationOid()));
                        }
                    }
                }
            } else if (onlyActualRef != null && onlyActualRef.isObjectOidDefined()) {
                DataSource ds = getAgreementResourceFactory().getAgreementDataSource();
                Connection conn = null;
                PreparedStatement ps = null;
                ResultSet rs = null;
                try {
                    conn = ds.getConnection();
                    ps = conn.prepareStatement(SQL_GET_ONLYACTUAL_TYPE_FOR_ID);
                    ps.setLong(1, onlyActualRef.getObjectOid());
                    rs = ps.executeQuery();
                    if (rs.next()) {
                        // Only the AGREEMENT type value selects the agreement home; every other
                        // value, not just REQUEST, is looked up as a request. For example, object
                        // 7 with a row holding the AGREEMENT value and Specification_id 42 becomes
                        // findByPrimaryKey on key (7, 42).
                        if (rs.getInt("OnlyActualType_id") ==
                            OnlyActualTypeEnumeration.AGREEMENT.getValue()) {
                          return getAgreementHomeFactory().getAgreementDOLocalHome().findByPrimaryKey(
                        new StructuredActualDOKey(onlyActualRef.getObjectOid(),
                                                  rs.getLong("Specification_id")));
                        } else {
                            return getAgreementHomeFactory().getRequestDOLocalHome().findByPrimaryKey(
                          new StructuredActualDOKey(onlyActualRef.getObjectOid(),
                                                    rs.getLong("Specification_id")));
                    }
                  } else {
                    // An id with no OnlyActual row is reported as FinderException, the method's
                    // declared not-found signal.
                    throw new FinderException("Could not resolve or find OnlyActual with parameters id: " +
                    onlyActualRef.getObjectOid() + " , specId: " + onlyActualRef.getSpecificationOid() +
                    " and Type instance of " + onlyActualRef.getTypeOid());
                  }
                }
                catch (SQLException sq) {
                    // SQL failures are not treated as not-found: ExceptionUtils wraps them into an
                    // EjbSystemException whose message includes the reference.
                    EjbSystemException ce = (EjbSystemException)
                        ExceptionUtils.getInstance().add(sq,
                                                         "Failed to find type for only actual with id: " +
                                                         onlyActualRef, -1,
                                                         ExceptionUtils.ERROR, EjbSystemException.class);
                    throw ce;
                } finally {
                    // These closes run on every exit, including the returns above, and only after
                    // the finder call in the return has been evaluated.
                    JdbcUtil.getInstance().close(rs);
                    JdbcUtil.getInstance().close(ps);
                    JdbcUtil.getInstance().close(conn);
                }
            }
            // Reached when the reference has neither id set, or when its specification id gave no
            // spec usable by the branches above.
            throw new IllegalArgumentException(
                "invalid AgreementObjectReference - unable to resolve OnlyActual AgreementObjectReference = " +
                onlyActualRef.toString());
        }
        catch (SpecNotFoundException snfe) {
            // Specification and creation failures are mapped to FinderException with fixed
            // messages, so callers only handle the declared exception.
            throw new FinderException("Unable to find spec for OnlyActual");
        } catch (CreateChainedException cce) {
            throw new FinderException("Unable to create actual for non-persisted OnlyActual");
        }
    }

    /**
     * Agreement references are resolved directly; any other ObjectReference contributes only its
     * object id, which getObjectReference expands into a full agreement reference first.
     */
    public static OnlyActualDO getOnlyActual(ObjectReference objectRef) throws FinderException {
        if (objectRef instanceof AgreementObjectReference) {
            return getOnlyActual((AgreementObjectReference)objectRef);
        } else {
            return getOnlyActual(getObjectReference(new Long(objectRef.getObjectOid()).longValue()));
        }
    }

    /**
     * Builds a reference from two queries on one connection: the OnlyActual row gives the subtype,
     * then the Agreement or Request row gives Type_id and Specification_id.
     */
    public static AgreementObjectReference getObjectReference(long onlyActual_Id) throws FinderException {
        AgreementObjectReference onlyActualRef = null;
        // -1 marks an undefined id: no query runs and null is returned. A type value other than
        // AGREEMENT or REQUEST also leaves the result null.
        if (onlyActual_Id != -1) {
            DataSource ds = getAgreementResourceFactory().getAgreementDataSource();
            Connection conn = null;
            PreparedStatement ps = null;
            ResultSet rs = null;
            try {
                conn = ds.getConnection();
                ps = conn.prepareStatement(SQL_GET_ONLYACTUAL_TYPE_FOR_ID);
                ps.setLong(1, onlyActual_Id);
                rs = ps.executeQuery();
                if (rs.next()) {
                    OnlyActualTypeEnumeration onlyActualType = new OnlyActualTypeEnumeration(rs.getInt("OnlyActualType_id"));
                    PreparedStatement innerPs = null;
                    ResultSet innerRs = null;
                    try {
                        if (onlyActualType.getValue() == OnlyActualTypeEnumeration.AGREEMENT.getValue()) {
                            innerPs = conn.prepareStatement(SQL_GET_AGREEMENT_TYPE_FOR_ID);
                            innerPs.setLong(1, onlyActual_Id);
                            innerRs = innerPs.executeQuery();
                            if (innerRs.next()) {
                                // A matching Agreement row yields a four-part reference of
                                // component, the row's Type_id, the id and the row's
                                // Specification_id.
                                onlyActualRef = new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(),
                                    innerRs.getLong("Type_id"), onlyActual_Id, innerRs.getLong("Specification_id"));
                            } else {
                                // no Agreement row: fall back on the OnlyActual row's specification
                                onlyActualRef = new AgreementObjectReference(AgreementTypeEnumeration.AGREEMENT.getValue(),
                                    onlyActual_Id, rs.getLong("Specification_id"));
                            }
                        } else if (onlyActualType.getValue() == OnlyActualTypeEnumeration.REQUEST.getValue()) {
                            // Request rows are read the same way as Agreement rows and through the
                            // same connection as the outer query.
                            innerPs = conn.prepareStatement(SQL_GET_REQUEST_TYPE_FOR_ID);
                            innerPs.setLong(1, onlyActual_Id);
                            innerRs = innerPs.executeQuery();
                            if (innerRs.next()) {
                                onlyActualRef = new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(),
                                    innerRs.getLong("Type_id"), onlyActual_Id, innerRs.getLong("Specification_id"));
                            } else {
                                // no Request row: fall back on the OnlyActual row's specification
                                onlyActualRef = new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(),
                                    RequestTypeEnumeration.REQUEST.getValue(), onlyActual_Id, rs.getLong("Specification_id"));
                            }
                        }
                    } catch (SQLException sq) {
                        // Failures in the type-specific query are wrapped with the same message as
                        // the outer handler below.
                        EjbSystemException ce = (EjbSystemException)ExceptionUtils.getInstance().add(sq,
                            "Failed to load only actual reference with id: " +
                            onlyActual_Id, -1, ExceptionUtils.ERROR, EjbSystemException.class);
                        throw ce;
                    } finally {
                        // The inner result set and statement are closed here, before the outer
                        // finally closes the connection they share.
                        JdbcUtil.getInstance().close(innerRs);
                        JdbcUtil.getInstance().close(innerPs);
                    }
                } else {
                    // An id with no OnlyActual row raises FinderException, whereas an id of -1
                    // returns null without querying.
                    throw new FinderException("Could not to find OnlyActual");
                }
            } catch (SQLException sq) {
                EjbSystemException ce = (EjbSystemException)ExceptionUtils.getInstance().add(sq,
                   "Failed to load only actual reference with id: " +
                    onlyActual_Id, -1, ExceptionUtils.ERROR, EjbSystemException.class);
                throw ce;
            } finally {
                JdbcUtil.getInstance().close(rs);
                JdbcUtil.getInstance().close(ps);
                JdbcUtil.getInstance().close(conn);
            }
        }
        return onlyActualRef;
    }


    /**
     * Resolves the target specification for the context actual, then asks it for its request spec
     * of the given kind. On failure the caught exception gets a context entry naming the kind's
     * description and the actual's object id, and that same instance is rethrown.
     */
    public static RequestSpecDO GetRequestSpecOfKind(ApplicationContext appContext, int requestKind, AgreementObjectReference contextOnlyActual)
            throws SpecNotFoundException, KindNotFoundException {
        RequestSpecDO requestSpec;
        try
        {
            SpecificationDO targetSpec;
            targetSpec = getTargetSpecification(appContext, requestKind, contextOnlyActual);
            requestSpec = targetSpec.getRequestSpecOfKind(requestKind);
        }
        catch (SpecNotFoundException snfe) {

            snfe.add(snfe, "Error in getting target Specification for kind " + new RequestKindEnumeration(requestKind).getDescription() +
                            "for OnlyActual with id " + contextOnlyActual.getObjectOid() + ": " + snfe.getMessage(), -1, ExceptionUtils.ERROR);
            throw snfe;
        }
        catch (KindNotFoundException knfe) {

            knfe.add(knfe, "Error in getting Request Specification of kind " + new RequestKindEnumeration(requestKind).getDescription() +
                            "for OnlyActual with id " + contextOnlyActual.getObjectOid() + ": " + knfe.getMessage(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
          return requestSpec;
    }

    /**
     * Unlike GetRequestSpecOfKind, exceptions from the target-spec and kind lookups pass through
     * without added context; the role spec comes from the role list spec of the given kind.
     */
    public static RoleSpecDO getRoleSpecOfKind(ApplicationContext appContext, int roleKind, AgreementObjectReference contextOnlyActual)
            throws SpecNotFoundException, KindNotFoundException {
        return getTargetSpecification(appContext, roleKind, contextOnlyActual).getRoleListSpecOfKind(roleKind).getRoleSpec();
    }

    /**
     * Creates a request from the request spec of the given kind, passing true to createActual, and
     * sets the context reference as the request's target actual.
     */
    public static RequestDO RaiseEmptyRequestOfKind(ApplicationContext appContext, int requestKind, AgreementObjectReference contextOnlyActual, boolean toBePersisted)
            throws ProductNotFoundException, CreateChainedException, KindNotFoundException, SpecificationDoesNotSupportActualsException
    {
        SpecificationDO targetSpec;
        try {
            targetSpec = getTargetSpecification(appContext, requestKind, contextOnlyActual);
        }
        catch (SpecNotFoundException snfe) {
            // A missing specification is reported as a CreateChainedException chaining the
            // SpecNotFoundException; KindNotFoundException from the kind lookup below propagates
            // unchanged.
            CreateChainedException cce = new CreateChainedException();
            cce.add(snfe, "Error in raising empty request of kind " + new RequestKindEnumeration(requestKind).getDescription() +
                          "for OnlyActual with id " + contextOnlyActual.getObjectOid(), -1, ExceptionUtils.ERROR);
            throw cce;
        }
            RequestSpecDO requestSpec = targetSpec.getRequestSpecOfKind(requestKind);
            RequestDO requestDO = (RequestDO)requestSpec.createActual(AgreementLocalServices.REQUEST, true);
            requestDO.setTargetActualObjectReference(contextOnlyActual);
            return requestDO;
    }


      /**
       * Finds the product or request specification for a context reference, using its
       * specification id when set, otherwise the specification_id of the StructuredActual row with
       * the context's object id.
       */
      public static SpecificationDO getTargetSpecification(ApplicationContext appContext, int aKind, AgreementObjectReference definitionContext)
             throws SpecNotFoundException
      {
        long specificationOid = -1;
          if( ! definitionContext.isSpecificationOidDefined() )
          {
            // With neither id there is nothing to look up, so this fails before any database
            // access.
            if (!definitionContext.isObjectOidDefined()) {
              throw new SpecNotFoundException(
                  "No valid definition context was specified for finding the target Spec ", -1, ExceptionUtils.ERROR);
            }
            DataSource ds = getAgreementResourceFactory().getAgreementDataSource();
            Connection conn = null;
            PreparedStatement ps = null;
            ResultSet rs = null;
            try {
            conn = ds.getConnection();
            ps = conn.prepareStatement(SQL_LOAD_SPEC_ID_FROM_STRUCTURED_ACTUAL);
            ps.setLong(1, new Long(definitionContext.getObjectOid()));
              rs = ps.executeQuery();
            // If several rows match, the last one read wins; if none match, specificationOid stays
            // -1 and that value goes to the spec lookups below.
            while( rs.next() )
            {
              specificationOid = rs.getLong("specification_id");
            }
            }
            catch (SQLException sqle) {
              // SQL failures here become SpecNotFoundException carrying the SQL message, rather
              // than the EjbSystemException used by the other methods.
              throw new SpecNotFoundException("An SQL exception occurred while attempting to find "
                  +
                  " the specification for the definition context:( " + definitionContext.toString() +
                  ") msg: " + sqle.getMessage(), -1, ExceptionUtils.ERROR);
            }
            finally {
              JdbcUtil.getInstance().close(rs);
              JdbcUtil.getInstance().close(ps);
              JdbcUtil.getInstance().close(conn);
            }
          }
        else
            specificationOid = definitionContext.getSpecificationOid();

        SpecificationDO targetSpec;
        try {
          // Same product-then-request order as getOnlyActual; only when both lookups fail is
          // SpecNotFoundException raised, with the oid, context and kind in its message.
          targetSpec = getSpecManager().getProductForID(specificationOid);
        }
        catch (ProductNotFoundException pnfe) {
          try {
            targetSpec = getSpecManager().getRequestSpecForID(specificationOid);
                        }
            catch (ProductNotFoundException pnfex) {
                pnfex.printStackTrace();
                throw new SpecNotFoundException("Couldn't find specification for oid:" + specificationOid + " in definitionContext:" + definitionContext + " for kind:" + aKind, -1, ExceptionUtils.ERROR);
            }
        }
        return targetSpec;
    }

    /**
     * Each call fetches the factory singleton; nothing is cached in this class.
     */
    private static AgreementResourceFactory getAgreementResourceFactory() {
        return (AgreementResourceFactory)AgreementResourceFactory.getInstance();
    }

    private static AgreementHomeFactory getAgreementHomeFactory() {
        return AgreementHomeFactory.getInstance();
    }

    private static SpecManager getSpecManager() {
        return getAgreementFactory().getSpecManager();
    }

    private static AgreementFactory getAgreementFactory() {
        return AgreementFactory.getInstance();
    }

    /**
     * The id column is cast to BIGINT so it compares with the long bound by setLong; WITH UR
     * requests DB2 uncommitted-read isolation, so these reads can see uncommitted rows.
     */
    private static final String SQL_GET_AGREEMENT_TYPE_FOR_ID =
        "SELECT Type_id, Specification_id  FROM AGREEMENT.Agreement WHERE CAST (id as BIGINT)=? " +
        "with UR";

    private static final String SQL_GET_REQUEST_TYPE_FOR_ID =
        "SELECT Type_id, Specification_id  FROM AGREEMENT.Request WHERE CAST (id as BIGINT)=? " +
        "with UR";

    /**
     * Shared by getOnlyActual and getObjectReference; its OnlyActualType_id decides whether the
     * Agreement or Request side applies.
     */
    private static final String SQL_GET_ONLYACTUAL_TYPE_FOR_ID =
        "SELECT OnlyActualType_id, Specification_id FROM AGREEMENT.OnlyActual WHERE CAST (id as BIGINT)=?" +
        " with UR";

    /**
     * Used by getTargetSpecification when the context reference carries only an object id.
     */
    private static final String SQL_LOAD_SPEC_ID_FROM_STRUCTURED_ACTUAL =
        "SELECT specification_id FROM AGREEMENT.StructuredActual where cast (id as BIGINT)=? with UR";
}
