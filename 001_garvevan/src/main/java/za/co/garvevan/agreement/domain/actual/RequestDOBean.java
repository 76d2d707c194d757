/*
 * Persists and queries agreement requests as container-managed EJB entity instances with
 * hand-written JDBC: each persisted request is one AGREEMENT.STRUCTUREDACTUAL row plus one
 * AGREEMENT.REQUEST row, and the inherited only-actual details are written through the superclass.
 * ejbCreate/ejbPostCreate write the rows and apply the initial lifecycle status, ejbLoad reads the
 * REQUEST row back and resolves its references, ejbStore inserts or updates depending on whether
 * the row exists and on the inherited dirty flag, and ejbRemove deletes the REQUEST row. Finder
 * and ejbHome methods turn kinds, statuses, dates and properties into keys or
 * AgreementObjectReference collections, using inline SQL, RequestDAO, AgreementDAO or a spec's
 * actual persistency helper. Execution is handed to the request spec's behaviour, and a missing
 * top-level agreement id is recovered by walking request and agreement parents upward.
 */
package za.co.garvevan.agreement.domain.actual;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ActualTypeEnumeration;
import za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RequestTypeEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleEvaluationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResetStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperException;
import za.co.garvevan.agreement.common.exceptions.ActualPersistencyHelperNotFoundException;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.dao.AgreementDAO;
import za.co.garvevan.agreement.domain.actual.dao.RequestDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.RequestDAOImpl;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.spec.ActualLifecycle;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.exceptions.system.FinderChainedException;

/**
 * Adds request dates, result and target references to the only-actual state held by
 * OnlyActualDOImpl; the inherited dirty and toBePersisted flags decide what ejbStore writes, so
 * setters that call setDirty(true) are what make a change reach the database.
 */
public class RequestDOBean extends OnlyActualDOImpl implements EntityBean {
	/**
	 * Stored in the RequestDate DATE column; null is written as SQL NULL by both insert and
	 * update.
	 */
	private Date requestDate;

	/**
	 * Stored in the RequestedDate DATE column; null is written as SQL NULL.
	 */
	private Date requestedDate;

	/**
	 * Stored in the ExecutedDate DATE column; execute() fills it with the current time after the
	 * behaviour succeeds.
	 */
	private Date executedDate;

	/**
	 * The actual resulting from this request.
	 */
	private AgreementObjectReference resultActualReference;

	/**
	 * Cache of the resolved target, filled lazily by getTargetActual or directly by
	 * setTargetActual, and cleared when setTargetActual receives null.
	 */
	private OnlyActualDO targetActual;

	/**
	 * Reference to the target actual, resolved into the target actual DO on
	 * demand.
	 */
	private AgreementObjectReference targetActualReference;

	/*
	 * Fields used in the queries done against the requests.
	 */
	private static final String SQL_LOAD_REQUEST = "SELECT KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID, ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID,COMPOSITE_ID,Type_Id,ResultActual_Id,TargetActual_Id,RequestDate,RequestedDate,ExecutedDate, TopAgm_Id FROM AGREEMENT.REQUEST WHERE CAST (id as BIGINT)=? WITH UR";

	/**
	 * Lists component requests under one composite; bound with the composite id and the kind. The
	 * WITH UR clause on the read queries asks for uncommitted-read isolation.
	 */
	private static final String SQL_FIND_ALL_COMPONENT_REQUESTS_BY_COMPOSITE_ID_AND_KIND = "SELECT id, specification_id FROM AGREEMENT.REQUEST WHERE CAST (Composite_id as BIGINT)=? AND KIND=? WITH UR";

	/**
	 * Used only as an existence probe by isPersisted; any returned row means the REQUEST row is
	 * already there.
	 */
	private static final String SQL_FIND_BY_PRIMARY_KEY = "SELECT id , specification_id FROM AGREEMENT.REQUEST WHERE CAST (id as BIGINT)=? WITH UR";

	/**
	 * Bound with the target actual id; returns every request pointing at it, regardless of kind or
	 * status.
	 */
	private static final String SQL_FIND_BY_TARGET_ACTUAL_ID = "SELECT id , specification_id FROM AGREEMENT.REQUEST WHERE CAST (targetActual_Id as BIGINT)=? WITH UR";

	/**
	 * First step of the empty-request finder: reads ONLYACTUAL, not REQUEST, bound with the target
	 * id and true for isEmpty; the kind is checked afterwards against STRUCTUREDACTUAL.
	 */
	private static final String SQL_FIND_BY_TARGET_ACTUAL_ID_AND_EMPTY = "SELECT id , specification_id FROM AGREEMENT.ONLYACTUAL WHERE CAST (targetActual_Id as BIGINT)=?AND isEmpty = ? WITH UR";

	/**
	 * Second step of the empty-request finder: confirms that a candidate id has the wanted kind in
	 * STRUCTUREDACTUAL.
	 */
	private static final String SQL_FIND_BY_STRUCTURED_ACTUAL_ID_AND_KIND = "SELECT id , specification_id FROM AGREEMENT.STRUCTUREDACTUAL WHERE CAST (id as BIGINT)=?AND kind=? WITH UR";

	/**
	 * Both placeholders receive the same id, so a row comes back if that id exists either as an
	 * only actual or as an agreement role; getRequestDetails uses it only as an existence check
	 * before resolving a reference.
	 */
	private static final String SQL_FIND_SPECID_FOR_STRUCTURED_ACTUAL_ID = "SELECT specification_id FROM AGREEMENT.onlyactual WHERE id=? union all  SELECT specification_id FROM AGREEMENT.agreementrole WHERE id=?  WITH UR";

	/**
	 * Nineteen placeholders, bound in column order by ejbCreate and insertRequestDetails; adding a
	 * column means renumbering every parameter after it in both places.
	 */
	private static final String SQL_INSERT_REQUEST = "INSERT INTO AGREEMENT.REQUEST (ID, KIND, ISTEMPLATE, STRUCTACTUALTP_ID, SPECIFICATION_ID, ISEMPTY, CANBECOMPONENT, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, ORIGINATINGREQ_ID, CURRENTSTATUS_ID, COMPOSITE_ID, Type_Id, ResultActual_Id, TargetActual_Id, RequestDate,RequestedDate,ExecutedDate,TopAgm_Id) VALUES (?,?,?,?,?,?,?,?,?,?,?,? ,?,  ?, ?, ?, ?, ?,?)";

	private static final String SQL_INSERT_STRUCTREDACT = "INSERT INTO AGREEMENT.STRUCTUREDACTUAL (ID, KIND, STRUCTACTUALTP_ID, ACTUALTYPE_ID, ONLYACTUALTYPE_ID, SPECIFICATION_ID) VALUES (?,?,?,?,?,?)";

	/**
	 * Nine SET values followed by the id as the tenth parameter; kind, template flag and
	 * specification id are never updated after insert.
	 */
	private static final String SQL_UPDATE_REQUEST = "UPDATE AGREEMENT.REQUEST SET CURRENTSTATUS_ID=?,COMPOSITE_ID=?,ResultActual_Id = ? ,TargetActual_Id = ?,RequestDate = ?,RequestedDate = ?,ExecutedDate = ?, Type_Id = ? , TopAgm_Id= ?WHERE id = ?";

	private static final String SQL_DELETE_REQUEST = "DELETE FROM AGREEMENT.REQUEST WHERE CAST (id as BIGINT)=?";

	/**
	 * Bound with the kind first and the lifecycle status id second, matching the order in the
	 * WHERE clause.
	 */
	private static final String SQL_GET_REQUEST_BY_STATUS_AND_KIND = "SELECT Id, SPECIFICATION_ID, Type_id FROM AGREEMENT.REQUEST WHERE kind=? AND CURRENTSTATUS_ID=? WITH UR";

	/**
	 * Set and cleared by the container through setEntityContext/unsetEntityContext; ejbLoad,
	 * ejbStore and ejbRemove read the primary key from it, and execute obtains the local object
	 * from it.
	 */
	private EntityContext myEntityCtx;

	private static Logger logger = Logger.getLogger(RequestDOBean.class.getName());

	/**
	 * Runs the request with a fresh, empty LogicContext; callers that need to share context
	 * between executions use the two-argument overload.
	 */
	public void execute(ApplicationContext appContext) throws RuleEvaluationException, LogicExecutionException, LogicNotFoundException {
		LogicContext logicContext = new LogicContext();
		execute(appContext, logicContext);
	}

	/**
	 * The behaviour is given the container's local RequestDO rather than this bean, and the
	 * executed date is set through that local object only after executeBehaviour returns normally,
	 * so a failed execution leaves ExecutedDate untouched. A SpecificationViolationException is
	 * wrapped into a RuleEvaluationException; the other three exception types get a context
	 * message appended and are rethrown as the same object.
	 */
	public void execute(ApplicationContext appContext, LogicContext logicContext) throws RuleEvaluationException, LogicExecutionException, LogicNotFoundException {
		RequestDO thisRequestDO = (RequestDO) getEntityContext().getEJBLocalObject();
		RequestSpecDO requestSpec = (RequestSpecDO) getSpecification();
		try {
			requestSpec.executeBehaviour(appContext, thisRequestDO, logicContext);
			thisRequestDO.setExecutedDate(new Date(System.currentTimeMillis()));
		} catch (SpecificationViolationException sve) {
			throw new RuleEvaluationException("A failure occurred while Executing the Request", -1, ExceptionUtils.ERROR, sve);
		} catch (RuleEvaluationException ree) {
			ree.add(ree, "A failure occurred while evaluating the validity rule during the execute() operation.", -1, ExceptionUtils.ERROR);
			throw ree;
		} catch (LogicExecutionException lee) {
			lee.add(lee, "A failure occurred while executing the logic during the execute() operation.", -1, ExceptionUtils.ERROR);
			throw lee;
		} catch (LogicNotFoundException lnfe) {
			lnfe.add(lnfe, "A failure occurred locating the logic during the execute() operation.", -1, ExceptionUtils.ERROR);
			throw lnfe;
		}
	}

	/**
	 * A plain request is never a change request; the method always returns false here.
	 */
	public boolean isChangeRequest() {
		return false;
	}

	/**
	 * Evaluates every rule of the request-validity kind, keeping overridden results; when the spec
	 * defines no rule of that kind, KindNotFoundException is turned into TRUE, so a request
	 * without validity rules is valid.
	 */
	public RuleResultEnumeration isValid(ApplicationContext appContext, LogicContext logicContext) {
		try {
			return evaluateRuleOfKind(appContext, RuleKindEnumeration._REQUEST_VALIDITY_RULE, RuleEvaluationStrategyEnumeration._EVALUATE_ALL, RuleResetStrategyEnumeration._KEEP_OVERRIDDEN, logicContext);
		} catch (KindNotFoundException knfe) {
			// there was no isValid rule to evaluate... So it evaulates to true.
			return RuleResultEnumeration.TRUE;
		}
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date aRequestDate) {
		requestDate = aRequestDate;
	}

	public Date getRequestedDate() {
		return requestedDate;
	}

	public void setRequestedDate(Date aRequestedDate) {
		requestedDate = aRequestedDate;
	}

	public Date getExecutedDate() {
		return executedDate;
	}

	/**
	 * Of the three date setters only this one marks the bean dirty; setRequestDate and
	 * setRequestedDate leave the flag as it is.
	 */
	public void setExecutedDate(Date anExecutedDate) {
		executedDate = anExecutedDate;
		setDirty(true);
	}

	/**
	 * Resolves the target lazily: the first call looks the reference up through OnlyActualHelper
	 * and caches the DO, later calls return the cached one. A null reference raises
	 * OnlyActualNotFoundException, and a lookup failure is rethrown as EjbFinderSystemException.
	 */
	public OnlyActualDO getTargetActual() throws OnlyActualNotFoundException {
		if (targetActual == null) {
			if (targetActualReference == null) {
				throw new OnlyActualNotFoundException("No targetActual reference found to resolve into targetActualDO", -1, ExceptionUtils.ERROR);
			}
			try {
				targetActual = OnlyActualHelper.getOnlyActual(targetActualReference);
			} catch (FinderException fe) {
				throw new EjbFinderSystemException("Failed to find the target OnlyActual", -1, ExceptionUtils.ERROR, fe);
			}
		}
		return targetActual;
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/**
	 * 
	 * @ejb.create-method view-type="local"
	 */
	public StructuredActualDOKey ejbCreate(RequestSpecDO requestSpec, boolean overrideSpecToBePersistedWithFalse) throws CreateException, CreateChainedException {
		// Resets all state first, because the container may reuse a bean instance that held
		// another request; the OID must be assigned before any row is written, since both inserts
		// use getObjectOid.
		initialiseRequest();
		setSpecification(requestSpec);
		// Lets the caller suppress persistence for this create even when the spec persists;
		// ejbPostCreate restores the spec's own flag afterwards.
		if (overrideSpecToBePersistedWithFalse) {
			setToBePersisted(false);
		}
		setStructuredActualTypeValue(0);
		assignOID();
		// When the spec carries no description, the description text of the request kind's
		// RequestKindEnumeration is used instead.
		if (requestSpec.getDescription() == null || requestSpec.getDescription().equals("")) {
			setDescription(new RequestKindEnumeration(getKind()).getDescription());
		}
		setTypeOid(requestSpec.getTypeOid());
		setOnlyActualType(RequestTypeEnumeration._REQUEST);
		Connection conn = null;
		PreparedStatement structredActPs = null;
		PreparedStatement ps = null;
		try {
			// With persistence off no SQL runs at all, yet a key is still returned so the
			// container can register the entity.
			if (isToBePersisted()) {
				conn = getAgreementDataSource().getConnection();
				// The STRUCTUREDACTUAL row is written before the REQUEST row on the same
				// connection; the fixed type values bound here are the same ones
				// insertRequestDetails writes, and the two must stay in step.
				structredActPs = conn.prepareStatement(SQL_INSERT_STRUCTREDACT);
				structredActPs.setLong(1, getObjectOid());
				structredActPs.setInt(2, getKind());
				structredActPs.setInt(3, 0);
				structredActPs.setInt(4, ActualTypeEnumeration._ONLY_ACTUAL);
				structredActPs.setInt(5, 1);
				structredActPs.setLong(6, getSpecificationOid());
				// Any row count other than one aborts creation with a CreateException.
				if (structredActPs.executeUpdate() != 1) {
					throw new CreateException("Could not to insert Request (StructuredActual) row into Database");
				}

				ps = conn.prepareStatement(SQL_INSERT_REQUEST);
				ps.setLong(1, getObjectOid());
				ps.setInt(2, getKind());
				ps.setBoolean(3, isTemplate());
				ps.setInt(4, 0);
				ps.setLong(5, getSpecificationOid());
				if (getDescription() == null) {
					setDescription("");
				}
				ps.setBoolean(6, isEmpty());
				ps.setBoolean(7, isCanBeComponent());
				ps.setInt(8, ActualTypeEnumeration._ONLY_ACTUAL);
				ps.setInt(9, 1);

				// Unlike insertRequestDetails, this resolves the originating request itself to
				// read its OID, which can raise the FinderException handled below.
				if (getOriginatingRequestRef() != null && getOriginatingRequestRef().isObjectOidDefined()) {
					ps.setLong(10, getOriginatingRequest().getObjectOid());
				} else {
					ps.setNull(10, java.sql.Types.BIGINT);
				}

				// At this point the status is normally still the null left by initialiseRequest,
				// so -1 is written; ejbPostCreate then applies the lifecycle's initial status and
				// marks the bean dirty so ejbStore rewrites the column.
				if (getCurrentStatus() != null) {
					ps.setLong(11, getCurrentStatus().getId());
				} else {
					ps.setLong(11, -1);
				}

				// A composite id of -1 means no composite and is stored as SQL NULL.
				if (getCompositeId() != -1) {
					ps.setLong(12, getCompositeId());
				} else {
					ps.setNull(12, java.sql.Types.BIGINT);
				}
				ps.setLong(13, getTypeOid());
				// Result and target actuals, the three dates and the top-level agreement id are
				// always inserted as NULL here; they reach the row only through a later
				// updateRequestDetails.
				ps.setNull(14, java.sql.Types.BIGINT);
				ps.setNull(15, java.sql.Types.BIGINT);

				ps.setNull(16, java.sql.Types.DATE);
				ps.setNull(17, java.sql.Types.DATE);

				ps.setNull(18, java.sql.Types.DATE);
				ps.setNull(19, java.sql.Types.BIGINT);

				if (ps.executeUpdate() != 1) {
					throw new CreateException("Could not to insert Request row into Database");
				}
			}
		} catch (SQLException sqle) {
			// SQL failures are chained into an EjbSystemException with the request kind in the
			// message, and the finally block closes statements and connection whatever happened.
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to create request of kind: " + requestSpec.getKind(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} catch (FinderException fe) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(fe, "Failed get originating request for request of kind: " + requestSpec.getKind(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(structredActPs);
			JdbcUtil.getInstance().close(conn);
		}
		// The rows just written match the bean, so the dirty flag is cleared; the key pairs the
		// new OID with the specification OID, which ejbLoad later uses to pick the spec.
		setDirty(false);
		return new StructuredActualDOKey(getObjectOid(), getSpecificationOid());
	}

	/**
	 * @ejb.create-method view-type="local"
	 */
	public void ejbPostCreate(RequestSpecDO requestSpec, boolean overrideSpecToBePersistedWithFalse) throws CreateException, CreateChainedException {
		// Order matters: insertedNow captures the flag possibly overridden in ejbCreate, and only
		// afterwards is toBePersisted reset to the spec's value. Example: with the override true,
		// no details are inserted and dirty ends false; ejbStore then finds no REQUEST row and,
		// since the bean is clean, inserts nothing until a setter marks it dirty. Any failure,
		// including runtime ones, is wrapped in CreateChainedException.
		try {
			super.createDetailsForOnlyActual();
			// Without a lifecycle or an initial status the request starts with no status.
			if (requestSpec.getActualLifecycle() != null && requestSpec.getActualLifecycle().getInitialStatus() != null) {
				setCurrentStatus(requestSpec.getActualLifecycle().getInitialStatus());
			} else {
				setCurrentStatus(null);
			}
			boolean insertedNow = isToBePersisted();
			if (insertedNow) {
				super.insertDetailsForOnlyActual();
			}
			setToBePersisted(requestSpec.isToBePersisted());
			// A status set above is not yet in the inserted row, so the next store must write it.
			setDirty(insertedNow && getCurrentStatus() != null);
		} catch (Exception e) {
			throw new CreateChainedException("Could not create RequestDO: " + e.getMessage(), -1, ExceptionUtils.ERROR, e);
		}
	}

	/**
	 * Returns the key unchanged without touching the database; a key with no row only fails later,
	 * when ejbLoad reads it.
	 */
	public StructuredActualDOKey ejbFindByPrimaryKey(StructuredActualDOKey primaryKey) throws FinderException {
		return primaryKey;
	}

	/**
	 * A reference lacking a specification OID is completed by looking the request up by OID,
	 * because the key needs both values; when that lookup returns null an ObjectNotFoundException
	 * is raised.
	 */
	public StructuredActualDOKey ejbFindByObjectReference(AgreementObjectReference objectReference) throws FinderException {
		if (!objectReference.isSpecificationOidDefined()) {
			AgreementObjectReference requestReference = getRequestDAO().find(objectReference.getObjectOid());
			if (requestReference == null) {
				throw new ObjectNotFoundException("Request not found for reference: " + objectReference);
			}
			objectReference = requestReference;
		}
		return new StructuredActualDOKey(objectReference.getObjectOid(), objectReference.getSpecificationOid());
	}

	/**
	 * Returns one key per matching REQUEST row, in database order; no match gives an empty list
	 * rather than an exception.
	 */
	public Collection ejbFindAllRequestsByCompositeIdAndKind(long compositeId, int kind) throws FinderException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ArrayList componentKeys = new ArrayList();
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_FIND_ALL_COMPONENT_REQUESTS_BY_COMPOSITE_ID_AND_KIND);
			ps.setLong(1, compositeId);
			ps.setInt(2, kind);
			rs = ps.executeQuery();
			while (rs.next()) {
				StructuredActualDOKey componentKey = new StructuredActualDOKey(rs.getLong("Id"), rs.getLong("Specification_Id"));
				componentKeys.add(componentKey);
			}
			return componentKeys;
		} catch (SQLException sqle) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to find all requests by composite: " + compositeId + " and kind: " + kind, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Finds an empty request with the given kind and target actual id. A
	 * FinderException is thrown if none is found.
	 * 
	 * @throws FinderException
	 */
	public StructuredActualDOKey ejbFindByTargetActualIdAndEmptyForKind(long targetActualId, int kind) throws FinderException {
		// Two-step search: every empty only actual pointing at the target is fetched, and for each
		// one STRUCTUREDACTUAL is queried for the wanted kind; the first candidate that matches is
		// returned. When none matches, the FinderException thrown below is not an SQLException, so
		// it leaves the method unchanged.
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement innerPs = null;
		ResultSet innerRs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			// query the request if empty
			ps = conn.prepareStatement(SQL_FIND_BY_TARGET_ACTUAL_ID_AND_EMPTY);
			ps.setLong(1, targetActualId);
			ps.setBoolean(2, true);// empty?
			rs = ps.executeQuery();
			while (rs.next()) {
				// check whether the request is of the set kind
				innerPs = conn.prepareStatement(SQL_FIND_BY_STRUCTURED_ACTUAL_ID_AND_KIND);
				innerPs.setLong(1, rs.getLong("id"));
				innerPs.setInt(2, kind);
				innerRs = innerPs.executeQuery();
				if (innerRs.next()) {
					return new StructuredActualDOKey(innerRs.getLong("id"), innerRs.getLong("Specification_id"));
				}
			}
			throw new FinderException("Could not find empty RequestDO for kind by TargerActualID");
		} catch (SQLException sqle) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to find all empty request of kind " + kind + " for target actual: " + targetActualId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(innerRs);
			JdbcUtil.getInstance().close(innerPs);
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Collects keys for every request targeting the given actual; an empty list means there are
	 * none.
	 */
	public Collection ejbFindByTargetActualId(long targetActualId) throws FinderException {
		List targetActualKeys = new ArrayList();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_FIND_BY_TARGET_ACTUAL_ID);
			ps.setLong(1, targetActualId);
			rs = ps.executeQuery();
			while (rs.next()) {
				StructuredActualDOKey primaryKey = new StructuredActualDOKey(rs.getLong("id"), rs.getLong("Specification_id"));
				targetActualKeys.add(primaryKey);
			}
			return targetActualKeys;
		} catch (SQLException sqle) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to find requests for target actual: " + targetActualId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Searching for a list of requests with matching target actual, kinds and
	 * statuses.
	 * 
	 * @throws FinderException
	 *             If one of the given request statuses could not be resolved.
	 */
	public Collection ejbFindByTargetActualIdAndKindsAndStatuses(long targetActualId, RequestKindEnumeration kindEnums[], RequestStatusEnumeration statusEnums[]) throws FinderException {

		// Status enums are resolved to lifecycle status ids by their description; one unknown name
		// aborts the whole find with EjbFinderSystemException.
		List targetActualKeys = new ArrayList();

		int[] statuses = new int[statusEnums.length];
		int[] kinds = new int[kindEnums.length];

		try {
			for (int i = 0; i < statuses.length; i++) {
				statuses[i] = getSpecManager().getActualLifecycleStatusForName(statusEnums[i].getDescription()).getId();
			}
		} catch (SpecNotFoundException snfe) {
			throw new EjbFinderSystemException("An status is invalid and could not be resolved in the ejbFind by status. Context id = " + targetActualId, -1, ExceptionUtils.ERROR, snfe);
		}

		// RequestKindEnumeration.ALL anywhere in the array drops the kind filter entirely: kinds
		// becomes empty and any ids filled so far are discarded.
		for (int i = 0; i < kinds.length; i++) {
			if (kindEnums[i] == RequestKindEnumeration.ALL) {
				kinds = new int[] {};
				break;
			}
			kinds[i] = kindEnums[i].getValue();
		}

		// Kind and status ids are appended as literals because their count varies; only the target
		// id is a bound parameter. Example: kinds {3,5} and statuses {7} give "... AND kind IN
		// (3,5) AND currentStatus_id = 7 WITH UR"; an empty array adds no clause, so it does not
		// restrict.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT id, specification_id FROM AGREEMENT.REQUEST WHERE CAST (targetActual_Id as BIGINT)=? ");
		// One value uses "=", several use IN, and the closing parenthesis is only added when the
		// IN list was opened.
		if (kinds.length == 1) {
			sql.append(" AND kind = ");
			sql.append(kinds[0]);
		} else {
			for (int i = 0; i < kinds.length; i++) {
				if (i == 0) {
					sql.append(" AND kind IN (");
				} else {
					sql.append(",");
				}
				sql.append(kinds[i]);
			}
			if (kinds.length > 0) {
				sql.append(")");
			}
		}

		// Same rule as for kinds; statuses can only be empty when the caller passed an empty
		// status array.
		if (statuses.length == 1) {
			sql.append(" AND currentStatus_id = ");
			sql.append(statuses[0]);
		} else {
			for (int i = 0; i < statuses.length; i++) {
				if (i == 0) {
					sql.append(" AND currentStatus_id IN (");
				} else {
					sql.append(",");
				}
				sql.append(statuses[i]);
			}
			if (statuses.length > 0) {
				sql.append(")");
			}
		}

		sql.append(" WITH UR ");

		if (logger.isDebugEnabled()) {
			logger.debug("SQL - " + sql.toString());
		}

		String SQLStatement = sql.toString();
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQLStatement);
			ps.setLong(1, targetActualId);
			rs = ps.executeQuery();

			while (rs.next()) {
				StructuredActualDOKey primaryKey = new StructuredActualDOKey(rs.getLong("id"), rs.getLong("specification_id"));
				targetActualKeys.add(primaryKey);
			}
			return targetActualKeys;
		} catch (SQLException sqle) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to find requests by kinds and statuses for target actual: " + targetActualId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * This method returns a collection of request ObjectReferences for a given
	 * requestStatus and kind. The requestStatus and kind enums are strongly
	 * typed to ensure eror correction before runtime.
	 * 
	 * @throws SpecificationViolationException
	 */
	public Collection ejbHomeGetRequestReferencesForStatusAndKind(ApplicationContext appContext, RequestStatusEnumeration status, RequestKindEnumeration kind) throws SpecificationViolationException {
		// Returns references carrying type id, OID and specification id, unlike the finders, which
		// return keys; an unknown status name is raised as a FinderChainedException before any SQL
		// runs.
		ArrayList requestObjectRefs = new ArrayList();

		// pick up the status here
		long statusId = 0;
		try {
			statusId = getSpecManager().getActualLifecycleStatusForName(status.getDescription()).getId();
		} catch (SpecNotFoundException snfe) {
			throw (FinderChainedException) ExceptionUtils.getInstance().add(snfe, "Unable to locate LifecycleStatus with Name: " + status.getDescription(), -1, ExceptionUtils.ERROR, FinderChainedException.class);
		}
		int kindId = kind.getValue();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_GET_REQUEST_BY_STATUS_AND_KIND);
			ps.setInt(1, kindId);
			ps.setLong(2, statusId);
			rs = ps.executeQuery();
			while (rs.next()) {
				AgreementObjectReference requestObjectRef = AgreementObjectReference.getInstance(rs.getLong("Type_id"), rs.getLong("id"), rs.getLong("Specification_Id"));
				requestObjectRefs.add(requestObjectRef);
			}
		} catch (SQLException sqle) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to find requests by kind: " + kind + " and status: " + statusId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
		return requestObjectRefs;
	}

	/**
	 * Returns request references that match the criteria.
	 * 
	 * @throws SpecNotFoundException
	 *             If either a request kind or lifecycle conatins an invalid
	 *             value.
	 */
	public Collection ejbHomeGetReferencesForKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext appContext, RequestKindEnumeration requestKindEnums[], int targetActualKinds[], String statuses[], Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom, Date requestDateTo, Long limitResult) throws SpecNotFoundException {

		// validate
		if (requestKindEnums == null || requestKindEnums.length == 0) {
			throw new IllegalArgumentException("Null or empty list of request kind enums.");
		}
		if (statuses == null || statuses.length == 0) {
			throw new IllegalArgumentException("Null or empty list of request statuses.");
		}
		if (requestedDateFrom == null && requestDateFrom == null) {
			throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
		}

		int[] requestKinds = new int[requestKindEnums.length];
		Set requestLifecycleNames = new HashSet();
		Set requestLifecycleStatuses = new HashSet();

		// calculate the resulting arrays to be passed to the DAO
		for (int i = 0; i < requestKindEnums.length; i++) {
			requestKinds[i] = requestKindEnums[i].getValue();
			// getRequestSpecForKind raises SpecNotFoundException for a kind without a spec, which
			// this method passes on to its caller.
			ActualLifecycle requestLifecycle = getSpecManager().getRequestSpecForKind(requestKinds[i]).getActualLifecycle();
			if (!requestLifecycleNames.contains(requestLifecycle.getName())) {
				Map lifecycleStatuses = toNamedMap(requestLifecycle.getAllActualLifeCycleStatuses());
				for (int j = 0; j < statuses.length; j++) {
					if (lifecycleStatuses.containsKey(statuses[j])) {
						requestLifecycleStatuses.add(lifecycleStatuses.get(statuses[j]));
					}
				}
				requestLifecycleNames.add(requestLifecycle.getName());
			}
		}

		// The ids come from a HashSet, so their order in the array is unspecified and duplicates
		// across lifecycles have collapsed to one.
		int[] statusIds = new int[requestLifecycleStatuses.size()];
		int i = 0;
		for (Iterator iter = requestLifecycleStatuses.iterator(); iter.hasNext(); i++) {
			Integer statusId = (Integer) iter.next();
			statusIds[i] = statusId.intValue();
		}
		// If none of the names exists in any involved lifecycle the search is refused rather than
		// run without a status filter.
		if (statusIds.length == 0) {
			throw new IllegalArgumentException("No request statuses could be resolved in context of the given request kinds.");
		}

		// at this point, it should be ok to call the DAO
		return getRequestDAO().find(requestKinds, targetActualKinds, statusIds, requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, limitResult);
	}

	/**
	 * Same validation and status resolution as the previous method, but the DAO call additionally
	 * restricts results to the given role player party and role kind.
	 */
	public Collection ejbHomeGetReferencesForKindsAndTargetActualKindsAndStatusesAndDatesAndPartyRoleWithUR(ApplicationContext appContext, RequestKindEnumeration requestKindEnums[], int targetActualKinds[], String statuses[], Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom, Date requestDateTo, Long rolePlayerPartyOid, RoleKindEnumeration rolePlayerKind, Long limitResult) throws SpecNotFoundException {

		// validate
		if (requestKindEnums == null || requestKindEnums.length == 0) {
			throw new IllegalArgumentException("Null or empty list of request kind enums.");
		}
		if (statuses == null || statuses.length == 0) {
			throw new IllegalArgumentException("Null or empty list of request statuses.");
		}
		if (requestedDateFrom == null && requestDateFrom == null) {
			throw new IllegalArgumentException("Both requested and request date ranges have an empty from date.");
		}

		int[] requestKinds = new int[requestKindEnums.length];
		Set requestLifecycleNames = new HashSet();
		Set requestLifecycleStatuses = new HashSet();

		// calculate the resulting arrays to be passed to the DAO
		for (int i = 0; i < requestKindEnums.length; i++) {
			requestKinds[i] = requestKindEnums[i].getValue();
			ActualLifecycle requestLifecycle = getSpecManager().getRequestSpecForKind(requestKinds[i]).getActualLifecycle();
			if (!requestLifecycleNames.contains(requestLifecycle.getName())) {
				Map lifecycleStatuses = toNamedMap(requestLifecycle.getAllActualLifeCycleStatuses());
				for (int j = 0; j < statuses.length; j++) {
					if (lifecycleStatuses.containsKey(statuses[j])) {
						requestLifecycleStatuses.add(lifecycleStatuses.get(statuses[j]));
					}
				}
				requestLifecycleNames.add(requestLifecycle.getName());
			}
		}

		int[] statusIds = new int[requestLifecycleStatuses.size()];
		int i = 0;
		for (Iterator iter = requestLifecycleStatuses.iterator(); iter.hasNext(); i++) {
			Integer statusId = (Integer) iter.next();
			statusIds[i] = statusId.intValue();
		}
		if (statusIds.length == 0) {
			throw new IllegalArgumentException("No request statuses could be resolved in context of the given request kinds.");
		}
		// at this point, it should be ok to call the DAO
		return getRequestDAO().findWithRolePlayerUR(requestKinds, targetActualKinds, statusIds, requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, rolePlayerPartyOid, rolePlayerKind, limitResult);
	}

	/**
	 * Maps each status name to its id as an Integer; if two statuses share a name the later one
	 * overwrites the earlier.
	 */
	private Map toNamedMap(ActualLifecycleStatus[] statuses) {
		Map namedStatuses = new HashMap(statuses.length);
		for (int i = 0; i < statuses.length; i++) {
			namedStatuses.put(statuses[i].getName(), new Integer(statuses[i].getId()));
		}
		return namedStatuses;
	}

	/**
	 * Requires at least one of the three from-dates; property kinds need a values array of equal
	 * length and, when non-empty, a restriction. Missing request kinds mean all request specs are
	 * searched, and requestKinds then stays null for the DAO.
	 */
	public Collection ejbHomeGetReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext appContext, RequestKindEnumeration requestKindEnums[], int targetActualKinds[], PropertyKindEnumeration propertyKindEnums[], Object propertyValues[], Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom, Date requestDateTo, Date executedDateFrom, Date executedDateTo, RestrictionEnumeration restriction) throws SpecNotFoundException {

		if (requestedDateFrom == null && requestDateFrom == null && executedDateFrom == null) {
			throw new IllegalArgumentException("Neither requestedDateFrom, nor requestDateFrom or executedDateFrom have been set. At least one of them must be set.");
		}
		if (propertyKindEnums != null && (propertyValues == null || propertyKindEnums.length != propertyValues.length)) {
			throw new IllegalArgumentException("Property kinds and values are not alligned (size mismatch). Property kinds and values must have the same size.");
		}
		if (restriction == null && propertyKindEnums != null && propertyKindEnums.length != 0) {
			throw new IllegalArgumentException("Null restriction.");
		}

		SpecManager specManager = getSpecManager();

		// and now the prop specs...
		int[] requestKinds = null;
		RequestSpecDO[] requestSpecs = null;

		if (requestKindEnums != null && requestKindEnums.length > 0) {
			requestSpecs = new RequestSpecDO[requestKindEnums.length];
			requestKinds = new int[requestKindEnums.length];

			// get request specs by kind
			for (int i = 0; i < requestKindEnums.length; i++) {
				int requestKind = requestKindEnums[i].getValue();
				requestKinds[i] = requestKind;
				requestSpecs[i] = specManager.getRequestSpecForKind(requestKind);
			}
		}
		// default to all request specs
		if (requestSpecs == null) {
			requestSpecs = specManager.getAllRequestSpecs();
		}

		// Results from the helper searches and the DAO are merged into a HashSet, so a reference
		// found by both appears once and no order is kept.
		Set result = new HashSet();

		// When property kinds are given but no spec has any of them, both lists stay empty and no
		// query runs, so the result is empty rather than unfiltered.
		if (propertyKindEnums != null && propertyKindEnums.length > 0) {
			// calculate the arrays to be passed to the DAO
			KindMap propertySpecsFound = new KindMap();
			List propertySpecs = new ArrayList();
			List propertySpecValues = new ArrayList();
			for (int i = 0; i < requestSpecs.length; i++) {
				RequestSpecDO requestSpec = requestSpecs[i];
				List helperPropertySpecs = null;
				List helperPropertySpecValues = null;
				// Values are taken by the same index as their kinds, which the length check at the
				// start guarantees.
				for (int j = 0; j < propertyKindEnums.length; j++) {
					int kind = propertyKindEnums[j].getValue();
					// Does the requestspec have a property of this kind?
					if (requestSpec.hasPropertySpecOfKind(kind)) {
						PropertySpecDO propertySpec = null;
						try {
							propertySpec = requestSpec.getPropertySpecOfKind(kind);
						} catch (KindNotFoundException knfe) {
							// this should never occur
							throw new SpecNotFoundException("Property spec not found for kind: " + kind, -1, ExceptionUtils.ERROR, knfe);
						}
						// is there a PH for this spec?
						if (requestSpec.propertyOfKindHasAPH(kind)) {
							// postpone these, they are searched through the APH
							if (helperPropertySpecs == null) {
								helperPropertySpecs = new ArrayList();
								helperPropertySpecValues = new ArrayList();
							}
							helperPropertySpecs.add(propertySpec);
							helperPropertySpecValues.add(propertyValues[j]);
						} else {
							// KindMap keeps only the first spec's PropertySpecDO for each kind, so
							// a kind shared by several specs is sent to the DAO once.
							if (!propertySpecsFound.exists(kind)) {
								propertySpecs.add(propertySpec);
								propertySpecValues.add(propertyValues[j]);
								propertySpecsFound.put(kind, propertySpec);
							}
						}
					}
				}
				// Each spec with helper properties opens its own connection, passes it to the
				// helper and closes it in the finally block before the next spec is handled.
				if (helperPropertySpecs != null && !helperPropertySpecs.isEmpty()) {
					// connect to the datastore
					Connection con = null;
					try {
						con = getAgreementDataSource().getConnection();
						result.addAll(requestSpecs[i].getActualPersistencyHelper().findRequestReferencesByProperties(requestKinds, targetActualKinds, (PropertySpecDO[]) helperPropertySpecs.toArray(new PropertySpecDO[helperPropertySpecs.size()]), (Object[]) helperPropertySpecValues.toArray(new Object[helperPropertySpecValues.size()]), requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, restriction, con));
					} catch (ActualPersistencyHelperNotFoundException aphnfe) {
						throw (EjbSystemException) ExceptionUtils.getInstance().add(aphnfe, "Actual persistency helper was not found for request spec: " + requestSpecs[i] + ": " + aphnfe.getMessage(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
					} catch (ActualPersistencyHelperException aphe) {
						throw (EjbSystemException) ExceptionUtils.getInstance().add(aphe, "Exception occurred while attempting to update persistencyHelperProperties for request spec: " + requestSpecs[i] + ": " + aphe.getMessage(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
					} catch (SQLException sqle) {
						throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Error creating a data store connection for request spec: " + requestSpecs[i] + ": " + sqle.getMessage(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
					} finally {
						JdbcUtil.getInstance().close(con);
						con = null;
					}
				}
			}

			// use DAO for the property specs not handled by an APH
			if (!propertySpecs.isEmpty()) {
				// at this point, it should be ok to call the DAO
				result.addAll(getRequestDAO().find(requestKinds, targetActualKinds, (PropertySpecDO[]) propertySpecs.toArray(new PropertySpecDO[propertySpecs.size()]), (Object[]) propertySpecValues.toArray(new Object[propertySpecValues.size()]), requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, restriction));
			}
		} else {
			// at this point, it should be ok to call the DAO
			result.addAll(getRequestDAO().find(requestKinds, targetActualKinds, new PropertySpecDO[0], new Object[0], requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, restriction));
		}

		return result;
	}

	/**
	 * Returns matching request references, filtered by their top level
	 * onlyactuals when onlyactual references are given.
	 * 
	 * @throws SpecNotFoundException
	 *             If either a request kind or lifecycle conatins an invalid
	 *             value.
	 */
	public Collection ejbHomeGetReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext appContext, RequestKindEnumeration requestKindEnums[], int targetActualKinds[], PropertyKindEnumeration propertyKindEnums[], Object propertyValues[], Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom, Date requestDateTo, Date executedDateFrom, Date executedDateTo, AgreementObjectReference[] onlyActualReferences, RestrictionEnumeration restriction) throws SpecNotFoundException {

		// Without onlyActualReferences the unfiltered result is returned as is. Otherwise each
		// request's top-level only actual is looked up, and a request is kept only if its
		// top-level reference is among the given ones; the two arrays are index-aligned, so
		// position i of one belongs to position i of the other.
		Collection requestReferences = ejbHomeGetReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(appContext, requestKindEnums, targetActualKinds, propertyKindEnums, propertyValues, requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, restriction);
		if (onlyActualReferences != null && onlyActualReferences.length > 0) {
			AgreementObjectReference bottomRequestReferences[] = (AgreementObjectReference[]) requestReferences.toArray(new AgreementObjectReference[requestReferences.size()]);
			AgreementObjectReference topLevelOnlyActualReferences[] = this.ejbHomeGetTopLevelOnlyActualReferences(appContext, bottomRequestReferences);
			Set onlyActualReferenceFilter = new HashSet();
			// Membership is tested with a HashSet, so it depends on AgreementObjectReference's
			// equals and hashCode.
			CollectionUtils.addAll(onlyActualReferenceFilter, onlyActualReferences);
			Collection filteredRequestReferences = new ArrayList();
			for (int i = 0; i < topLevelOnlyActualReferences.length; i++) {
				if (onlyActualReferenceFilter.contains(topLevelOnlyActualReferences[i])) {
					filteredRequestReferences.add(bottomRequestReferences[i]);
				}
			}
			requestReferences = filteredRequestReferences;
		}

		return requestReferences;
	}

	/**
	 * Makes one DAO lookup per reference; the result array is index-aligned with the input, and
	 * its entries are whatever the DAO returns.
	 */
	public AgreementObjectReference[] ejbHomeGetTopLevelOnlyActualReferences(ApplicationContext appContext, AgreementObjectReference[] requestReferences) {
		AgreementObjectReference onlyActualReferences[] = new AgreementObjectReference[requestReferences.length];
		for (int i = 0; i < requestReferences.length; i++) {
			onlyActualReferences[i] = getRequestDAO().findTopLevelOnlyActual(requestReferences[i]);
		}
		return onlyActualReferences;
	}

	/**
	 * Identical to the method above except that it uses the DAO's WithUR lookup.
	 */
	public AgreementObjectReference[] ejbHomeGetTopLevelOnlyActualReferencesUR(ApplicationContext appContext, AgreementObjectReference[] requestReferences) {
		AgreementObjectReference onlyActualReferences[] = new AgreementObjectReference[requestReferences.length];
		for (int i = 0; i < requestReferences.length; i++) {
			onlyActualReferences[i] = getRequestDAO().findTopLevelOnlyActualWithUR(requestReferences[i]);
		}
		return onlyActualReferences;
	}

	/**
	 * Works for a single request kind within one top-level agreement, whose reference must carry
	 * an OID; property and date rules are the same as in the multi-kind search.
	 */
	public Collection ejbHomeGetReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext appContext, RequestKindEnumeration requestKindEnum, ProductKindEnumeration targetActualKind, PropertyKindEnumeration propertyKindEnums[], Object propertyValues[], Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom, Date requestDateTo, Date executedDateFrom, Date executedDateTo, AgreementObjectReference agreementReference, RestrictionEnumeration restriction) throws SpecNotFoundException {

		// validate input
		if (agreementReference == null || !agreementReference.isObjectOidDefined()) {
			throw new IllegalArgumentException("Mandatory top level agreement is undefined.");
		}

		if (requestKindEnum == null) {
			throw new IllegalArgumentException("Mandatory request kind are undefined.");
		}

		if (requestedDateFrom == null && requestDateFrom == null && executedDateFrom == null) {
			throw new IllegalArgumentException("Neither requestedDateFrom, nor requestDateFrom or executedDateFrom have been set. At least one of them must be set.");
		}
		if (propertyKindEnums != null && (propertyValues == null || propertyKindEnums.length != propertyValues.length)) {
			throw new IllegalArgumentException("Property kinds and values are not alligned (size mismatch). Property kinds and values must have the same size.");
		}
		if (restriction == null && propertyKindEnums != null && propertyKindEnums.length != 0) {
			throw new IllegalArgumentException("Null restriction.");
		}

		SpecManager specManager = getSpecManager();

		int requestKind = requestKindEnum.getValue();
		RequestSpecDO requestSpec = specManager.getRequestSpecForKind(requestKind);

		int[] targetActualKinds;

		// without a target actual kind, the relevant target actual kinds are
		// taken from the spec of the top level agreement
		if (targetActualKind == null) {
			if (!agreementReference.isSpecificationOidDefined()) {
				agreementReference = getAgreementDAO().find(agreementReference.getObjectOid());
				if (agreementReference == null) {
					throw new SpecNotFoundException("No specification oid defined in agreement reference: " + agreementReference, -1, ExceptionUtils.ERROR);
				}
			}
			SpecificationDO agreementSpec = specManager.getSpecificationForID(agreementReference.getSpecificationOid());
			SpecificationDO components[] = agreementSpec.getAllComponentsWithRequestKind(requestKind);
			targetActualKinds = new int[components.length];
			for (int i = 0; i < components.length; i++) {
				targetActualKinds[i] = components[i].getKind();
			}
		} else {
			targetActualKinds = new int[] { targetActualKind.getValue() };
		}

		Set result = new HashSet();

		// Same split as in the multi-kind search, but with a single spec, so all helper properties
		// go to one helper call, and the agreement reference is passed to both helper and DAO.
		if (propertyKindEnums != null && propertyKindEnums.length > 0) {
			KindMap propertySpecsFound = new KindMap();
			// calculate the arrays to be passed to the DAO
			List propertySpecs = new ArrayList();
			List propertySpecValues = new ArrayList();
			List helperPropertySpecs = null;
			List helperPropertySpecValues = null;
			for (int j = 0; j < propertyKindEnums.length; j++) {
				int kind = propertyKindEnums[j].getValue();
				// Does the requestspec have a property of this kind?
				if (requestSpec.hasPropertySpecOfKind(kind)) {
					PropertySpecDO propertySpec = null;
					try {
						propertySpec = requestSpec.getPropertySpecOfKind(kind);
					} catch (KindNotFoundException knfe) {
						throw new SpecNotFoundException("Property spec not found for kind: " + kind, -1, ExceptionUtils.ERROR, knfe);
					}
					// is there a PH for this spec?
					if (requestSpec.propertyOfKindHasAPH(kind)) {
						// postpone these, they are searched through the APH
						if (helperPropertySpecs == null) {
							helperPropertySpecs = new ArrayList();
							helperPropertySpecValues = new ArrayList();
						}
						helperPropertySpecs.add(propertySpec);
						helperPropertySpecValues.add(propertyValues[j]);
					} else {
						if (!propertySpecsFound.exists(kind)) {
							propertySpecs.add(propertySpec);
							propertySpecValues.add(propertyValues[j]);
							propertySpecsFound.put(kind, propertySpec);
						}
					}
				}
			}
			if (helperPropertySpecs != null && !helperPropertySpecs.isEmpty()) {
				// Connect to the datastore
				Connection con = null;
				try {
					con = getAgreementDataSource().getConnection();
					result.addAll(requestSpec.getActualPersistencyHelper().findRequestReferencesByProperties(new int[] { requestKind }, targetActualKinds, (PropertySpecDO[]) helperPropertySpecs.toArray(new PropertySpecDO[helperPropertySpecs.size()]), (Object[]) helperPropertySpecValues.toArray(new Object[helperPropertySpecValues.size()]), requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, agreementReference, restriction, con));
				} catch (ActualPersistencyHelperNotFoundException aphnfe) {
					throw (EjbSystemException) ExceptionUtils.getInstance().add(aphnfe, "Actual persistency helper was not found for request spec: " + requestSpec + ": " + aphnfe.getMessage(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
				} catch (ActualPersistencyHelperException aphe) {
					throw (EjbSystemException) ExceptionUtils.getInstance().add(aphe, "Exception occurred while attempting to update persistencyHelperProperties for request spec: " + requestSpec + ": " + aphe.getMessage(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
				} catch (SQLException sqle) {
					throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Error creating a data store connection for request spec: " + requestSpec + ": " + sqle.getMessage(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
				} finally {
					JdbcUtil.getInstance().close(con);
					con = null;
				}
			}

			// DAO will be activated if not all property specs are handled by
			// APHs...
			if (!propertySpecs.isEmpty()) {
				result.addAll(getRequestDAO().find(new int[] { requestKind }, targetActualKinds, (PropertySpecDO[]) propertySpecs.toArray(new PropertySpecDO[propertySpecs.size()]), (Object[]) propertySpecValues.toArray(new Object[propertySpecValues.size()]), requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, agreementReference, restriction));
			}
		} else {
			// at this point, it should be ok to call the DAO
			result.addAll(getRequestDAO().find(new int[] { requestKind }, targetActualKinds, new PropertySpecDO[0], new Object[0], requestedDateFrom, requestedDateTo, requestDateFrom, requestDateTo, executedDateFrom, executedDateTo, agreementReference, restriction));
		}

		return result;
	}

	/**
	 * load with all components and sub components
	 */
	public void ejbLoad() {
		// Resets the instance before loading, because the container may reuse it for another key.
		// The REQUEST row is read only when the spec's persistence strategy is not ALL_EXTERNAL
		// and the spec persists; otherwise the bean keeps its initialised defaults. Setters called
		// while loading mark the bean dirty, hence the setDirty(false) afterwards. A missing row
		// or spec surfaces as FinderChainedException.
		initialiseRequest();
		StructuredActualDOKey key = (StructuredActualDOKey) myEntityCtx.getPrimaryKey();
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled()) {
			loggerFacade.debug(getHeaderFactory(), "Load the request: " + key);
		}
		try {
			// set the spec
			RequestSpecDO spec = getSpecManager().getRequestSpecForID(key.getSpecID());
			if (spec.getPersistenceStrategy().getValue() != PersistenceStrategyEnumeration.ALL_EXTERNAL.getValue()) {
				if (spec.isToBePersisted()) {
					setStructuredActualTypeValue(0);
					getRequestDetails(key);
					setDirty(false);
				}
			}
		} catch (OnlyActualNotFoundException oanfe) {
			// reported as a finder failure for requests
			throw (FinderChainedException) ExceptionUtils.getInstance().add(oanfe, "Unable to locate request for: " + key, -1, ExceptionUtils.ERROR, FinderChainedException.class);
		} catch (SpecNotFoundException snfe) {
			throw (FinderChainedException) ExceptionUtils.getInstance().add(snfe, "Unable to locate the request spec for: " + key + " (Is this realy a request reference? We only check the oid after the spec was resolved.)", -1, ExceptionUtils.ERROR, FinderChainedException.class);
		}
	}

	/**
	 * Removal deletes only when a REQUEST row exists, so a request that was never persisted is
	 * removed without any SQL delete.
	 */
	public void ejbRemove() throws RemoveException {
		StructuredActualDOKey key = (StructuredActualDOKey) myEntityCtx.getPrimaryKey();
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled()) {
			loggerFacade.debug(getHeaderFactory(), "Remove the request: " + key + " [toBePersisted=" + isToBePersisted() + ", dirty=" + isDirty() + "]");
		}
		try {
			if (isPersisted()) {
				deleteRequestDetails(key);
			}

		} catch (OnlyActualNotFoundException oanfe) {
			throw new RemoveException("Unable to find the request with id: " + key);
		}
	}

	/**
	 * store the object and all its details.
	 */
	public void ejbStore() {
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled()) {
			loggerFacade.debug(getHeaderFactory(), "Store the request: " + myEntityCtx.getPrimaryKey() + " [toBePersisted=" + isToBePersisted() + ", dirty=" + isDirty() + "]");
		}
		if (isToBePersisted()) {
			StructuredActualDOKey key = (StructuredActualDOKey) myEntityCtx.getPrimaryKey();
			storeRequestDetails(key);
		}
	}

	/**
	 * Deletes only the REQUEST row for the key's id; a row count other than one throws
	 * EJBException.
	 */
	private void deleteRequestDetails(StructuredActualDOKey key) throws EjbSystemException, OnlyActualNotFoundException {
		Connection conn = null;
		PreparedStatement ps = null;
		// delete the record for request table
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_DELETE_REQUEST);
			ps.setLong(1, key.getId());
			if (ps.executeUpdate() != 1) {
				throw new EJBException("Cannot remove Request: " + key.getId());
			}
		} catch (SQLException sq) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed to delete request with id:" + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Probes by the bean's current OID rather than the key; returns true when the REQUEST row
	 * exists, and converts SQL failures to EjbSystemException.
	 */
	private boolean isPersisted() {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_FIND_BY_PRIMARY_KEY);
			ps.setLong(1, getObjectOid());
			rs = ps.executeQuery();
			return rs.next();
		} catch (SQLException sq) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed to query the request with id:" + getObjectOid(), -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Decides by row existence and the dirty flag: existing and dirty is updated, existing always
	 * gets its only-actual details updated, new and dirty is inserted together with its details,
	 * new and clean writes nothing. Example: a request created with persistence overridden off has
	 * no row, so its first store inserts it only if a setter has marked it dirty.
	 */
	private void storeRequestDetails(StructuredActualDOKey key) throws EjbSystemException {
		boolean isNew = !isPersisted();
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled()) {
			loggerFacade.debug(getHeaderFactory(), "Store the request: " + getObjectOid() + " [new=" + isNew + ", dirty=" + isDirty() + "]");
		}
		if (!isNew && isDirty()) {
			updateRequestDetails(key);
		}

		if (!isNew) {
			super.updateDetailsForOnlyActual();
		}

		if (isNew && isDirty()) {
			// create a new Request
			insertRequestDetails(key);
			try {
				super.insertDetailsForOnlyActual();
			} catch (BuildingBlockCreateException bbce) {
				throw (EjbSystemException) ExceptionUtils.getInstance().add(bbce, "Failed to insert request hierarchy with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
			} catch (CreateChainedException cce) {
				throw (EjbSystemException) ExceptionUtils.getInstance().add(cce, "Failed to insert request hierarchy with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
			}
		}
	}

	/**
	 * Writes the mutable columns only; unlike the inserts, a null status is stored as SQL NULL
	 * rather than -1, and a composite id of -1 becomes NULL.
	 */
	private void updateRequestDetails(StructuredActualDOKey key) throws EjbSystemException {
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled()) {
			loggerFacade.debug(getHeaderFactory(), "Update the request: " + key);
		}
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_UPDATE_REQUEST);

			if (getCurrentStatus() == null) {
				ps.setNull(1, java.sql.Types.BIGINT);
			} else {
				ps.setLong(1, getCurrentStatus().getId());
			}
			if (getCompositeId() != -1) {
				ps.setLong(2, getCompositeId());
			} else {
				ps.setNull(2, java.sql.Types.BIGINT);
			}

			// A reference whose OID is undefined counts as absent and is stored as NULL.
			if (getResultActualReference() != null && getResultActualReference().isObjectOidDefined()) {
				ps.setLong(3, new Long(getResultActualReference().getObjectOid()));
			} else {
				ps.setNull(3, java.sql.Types.BIGINT);
			}

			if (getTargetActualObjectReference() != null && getTargetActualObjectReference().isObjectOidDefined()) {
				ps.setLong(4, new Long(getTargetActualObjectReference().getObjectOid()));
			} else {
				ps.setNull(4, java.sql.Types.BIGINT);
			}

			if (getRequestDate() == null) {
				ps.setNull(5, java.sql.Types.DATE);
			} else {
				ps.setDate(5, getRequestDate());
			}

			if (getRequestedDate() == null) {
				ps.setNull(6, java.sql.Types.DATE);
			} else {
				ps.setDate(6, getRequestedDate());
			}

			if (getExecutedDate() == null) {
				ps.setNull(7, java.sql.Types.DATE);
			} else {
				ps.setDate(7, getExecutedDate());
			}

			ps.setLong(8, getTypeOid());
			// A null top-level agreement id is written as NULL.
			if (getTopLevelAgreementId() == null) {
				ps.setNull(9, java.sql.Types.BIGINT);
			} else {
				ps.setLong(9, getTopLevelAgreementId());
			}
			ps.setLong(10, getObjectOid());
			// Exactly one row must change; otherwise EJBException is thrown, for example when the
			// row vanished since isPersisted was checked.
			if (ps.executeUpdate() != 1) {
				throw new EJBException("Could not to udpdate request with id: " + key);
			}
		} catch (SQLException sq) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed to update request with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Writes the same two rows as ejbCreate, but from the bean's current state: result and target
	 * references, dates and top-level agreement id are included, and the originating request OID
	 * is read from its reference without resolving it. Failed inserts throw EJBException rather
	 * than CreateException.
	 */
	private void insertRequestDetails(StructuredActualDOKey key) throws EjbSystemException {
		LoggerFacade loggerFacade = getLoggerFacade();
		if (loggerFacade.isDebugEnabled()) {
			loggerFacade.debug(getHeaderFactory(), "Insert the request: " + key);
		}
		Connection conn = null;
		PreparedStatement ps = null;
		PreparedStatement structredActPs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			structredActPs = conn.prepareStatement(SQL_INSERT_STRUCTREDACT);
			structredActPs.setLong(1, getObjectOid());
			structredActPs.setInt(2, getKind());
			structredActPs.setInt(3, 0);
			structredActPs.setInt(4, ActualTypeEnumeration._ONLY_ACTUAL);
			structredActPs.setInt(5, 1);
			structredActPs.setLong(6, getSpecificationOid());
			if (structredActPs.executeUpdate() != 1) {
				throw new EJBException("Could not to insert Request (StructuredActual) row into Database");
			}

			ps = conn.prepareStatement(SQL_INSERT_REQUEST);
			ps.setLong(1, getObjectOid());
			ps.setInt(2, getKind());
			ps.setBoolean(3, isTemplate());
			ps.setInt(4, 0);
			ps.setLong(5, getSpecificationOid());
			if (getDescription() == null) {
				setDescription("");
			}
			ps.setBoolean(6, isEmpty());
			ps.setBoolean(7, isCanBeComponent());
			ps.setInt(8, ActualTypeEnumeration._ONLY_ACTUAL);
			ps.setInt(9, 1);

			if (getOriginatingRequestRef() != null && getOriginatingRequestRef().isObjectOidDefined()) {
				ps.setLong(10, getOriginatingRequestRef().getObjectOid());
			} else {
				ps.setNull(10, java.sql.Types.BIGINT);
			}

			// A null status is stored as -1 on insert, matching ejbCreate.
			if (getCurrentStatus() != null) {
				ps.setLong(11, getCurrentStatus().getId());
			} else {
				ps.setLong(11, -1);
			}
			if (getCompositeId() != -1) {
				ps.setLong(12, getCompositeId());
			} else {
				ps.setNull(12, java.sql.Types.BIGINT);
			}

			ps.setLong(13, getTypeOid());
			// add the target and result actual
			if (getResultActualReference() != null && getResultActualReference().isObjectOidDefined()) {
				ps.setLong(14, new Long(getResultActualReference().getObjectOid()));
			} else {
				ps.setNull(14, java.sql.Types.BIGINT);
			}
			if (getTargetActualObjectReference() != null && getTargetActualObjectReference().isObjectOidDefined()) {
				ps.setLong(15, new Long(getTargetActualObjectReference().getObjectOid()));
			} else {
				ps.setNull(15, java.sql.Types.BIGINT);
			}

			if (getRequestDate() == null) {
				ps.setNull(16, java.sql.Types.DATE);
			} else {
				ps.setDate(16, getRequestDate());
			}

			if (getRequestedDate() == null) {
				ps.setNull(17, java.sql.Types.DATE);
			} else {
				ps.setDate(17, getRequestedDate());
			}

			if (getExecutedDate() == null) {
				ps.setNull(18, java.sql.Types.DATE);
			} else {
				ps.setDate(18, getExecutedDate());
			}

			if (getTopLevelAgreementId() == null) {
				ps.setNull(19, java.sql.Types.BIGINT);
			} else {
				ps.setLong(19, getTopLevelAgreementId());
			}

			if (ps.executeUpdate() != 1) {
				throw new EJBException("Could not to insert request with id: " + key);
			}
		} catch (SQLException sq) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed to insert request with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(structredActPs);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * Reads the REQUEST row for the key; no row raises OnlyActualNotFoundException. A composite is
	 * referenced only when its column is not NULL, and an originating request only when its column
	 * is neither NULL nor -1.
	 */
	private void getRequestDetails(StructuredActualDOKey key) throws EjbSystemException, OnlyActualNotFoundException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_LOAD_REQUEST);
			ps.setLong(1, key.getId());
			rs = ps.executeQuery();
			if (!rs.next()) {
				throw new OnlyActualNotFoundException("Unable to read Request #" + key.getId() + " From Database", -1, ExceptionUtils.ERROR);
			}
			setObjectOid(key.getId());
			setKind(rs.getInt("kind"));
			setIsTemplate(rs.getBoolean("isTemplate"));
			setEmpty(rs.getBoolean("isEmpty"));
			setCanBeComponent(rs.getBoolean("canBeComponent"));
			setOnlyActualType(rs.getInt("OnlyActualType_id"));
			setCurrentStatusID(rs.getLong("currentStatus_id"));

			if (rs.getObject("Composite_id") != null) {
				setCompositeRef(OnlyActualHelper.getObjectReference(rs.getLong("Composite_id")));
			}

			// the originating request can be null
			if (rs.getObject("ORIGINATINGREQ_ID") != null && rs.getLong("ORIGINATINGREQ_ID") != -1) {
				try {
					setOriginatingRequestRef(OnlyActualHelper.getObjectReference(rs.getLong("ORIGINATINGREQ_ID")));
				} catch (FinderException fe) {
					throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().add(fe, "Failed to load originating request for request with id: " + key, -1, ExceptionUtils.ERROR, OnlyActualNotFoundException.class);
				}
			}

			// set agreementObjectReference and request dates
			setAgreementObjectReference(AgreementObjectReference.getInstance(rs.getLong("Type_id"), getObjectOid(), rs.getLong("specification_id")));

			setRequestDate(rs.getDate("RequestDate"));
			setRequestedDate(rs.getDate("RequestedDate"));
			setExecutedDate(rs.getDate("ExecutedDate"));

			// getLong returns 0 for a NULL TopAgm_Id, and setTopLevelAgreementId stores 0 as null,
			// so a missing id is looked up again.
			setTopLevelAgreementId(rs.getLong("TopAgm_Id"));

			// The spec is looked up again from the loaded specification OID, and its toBePersisted
			// flag is copied, so later stores follow the spec.
			try {
				setSpecification(getSpecManager().getRequestSpecForID(getSpecificationOid()));
				setToBePersisted(getSpecification().isToBePersisted());
			} catch (SpecNotFoundException snfe) {
				throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().add(snfe, "Failed to find specification for request with id: " + key, -1, ExceptionUtils.ERROR, OnlyActualNotFoundException.class);
			}
			// Sets the resultActual Object Reference (if entry in database not
			// null)
			if (rs.getObject("ResultActual_id") != null) {
				PreparedStatement innerPs = null;
				ResultSet innerRs = null;
				try {
					innerPs = conn.prepareStatement(SQL_FIND_SPECID_FOR_STRUCTURED_ACTUAL_ID);
					long lng = rs.getLong("ResultActual_id");
					innerPs.setLong(1, lng);
					innerPs.setLong(2, lng);
					innerRs = innerPs.executeQuery();
					if (innerRs.next()) {
						// Will do the Find if i get a valid specification id.
						// Ensures i do not look for a onlyactual if it
						// does not exist
						try {
							// Gets the resultActual ObjectReference
							this.resultActualReference = OnlyActualHelper.getObjectReference(rs.getLong("ResultActual_id"));
						} catch (FinderException e) {
							throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().add(e, "Failed to load result actual for request with id: " + key, -1, ExceptionUtils.ERROR, OnlyActualNotFoundException.class);
						}
					}
				} catch (SQLException sq) {
					throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed to spec id of result actual for request: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
				} finally {
					JdbcUtil.getInstance().close(innerRs);
					JdbcUtil.getInstance().close(innerPs);
				}

			}

			// Sets the TargetActual ObjectReference (if entry in database not
			// null)
			if (rs.getObject("TargetActual_id") != null) {
				PreparedStatement innerPs = null;
				ResultSet innerRs = null;
				try {
					innerPs = conn.prepareStatement(SQL_FIND_SPECID_FOR_STRUCTURED_ACTUAL_ID);
					long lng = rs.getLong("TargetActual_id");
					innerPs.setLong(1, lng);
					innerPs.setLong(2, lng);
					innerRs = innerPs.executeQuery();
					if (innerRs.next()) {
						// Will do the Find if i get a valid specification id.
						// Ensures i do not look for a onlyactual if it
						// does not exist
						try {
							// Gets the targetActual ObjectReference
							this.setTargetActualObjectReference(OnlyActualHelper.getObjectReference(rs.getLong("TargetActual_id")));
						} catch (FinderException e) {
							throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().add(e, "Failed find target actual for request with id: " + key, -1, ExceptionUtils.ERROR, OnlyActualNotFoundException.class);
						}
					}
				} catch (SQLException sq) {
					throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed find spec id of target actual for request with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
				} finally {
					JdbcUtil.getInstance().close(innerRs);
					JdbcUtil.getInstance().close(innerPs);
				}
			}
		} catch (FinderException fe) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(fe, "Failed to load composite id for request with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} catch (SQLException sq) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Failed to load request with id: " + key, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}

		// The inherited only-actual details are loaded after the connection above has been closed,
		// so they do not hold it open.
		try {
			super.loadDetails();
		} catch (FinderException fe) {
			throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().add(fe, "Failed to load request hierarchy with id: " + key, -1, ExceptionUtils.ERROR, OnlyActualNotFoundException.class);
		}
	}

	public AgreementObjectReference getTargetActualObjectReference() {
		return targetActualReference;
	}

	/**
	 * Replacing the reference does not clear a cached targetActual; only setTargetActual keeps the
	 * two consistent.
	 */
	public void setTargetActualObjectReference(AgreementObjectReference aTargetActualObjectReference) {
		targetActualReference = aTargetActualObjectReference;
		setDirty(true);
	}

	/**
	 * Null clears the cache, installs an empty reference and clears the top-level agreement id; a
	 * non-null DO is cached together with its own reference. Either way the bean becomes dirty.
	 */
	public void setTargetActual(OnlyActualDO aTargetActual) {
		if (aTargetActual == null) {
			targetActual = null;
			this.targetActualReference = new AgreementObjectReference();
			this.setTopLevelAgreementId(null);
		} else {
			targetActual = aTargetActual;
			this.targetActualReference = aTargetActual.getAgreementObjectReference();
		}
		setDirty(true);
	}

	/**
	 * Brings every request field back to empty: null dates and status, empty references and no
	 * top-level agreement id. Several of these setters mark the bean dirty, so callers reset the
	 * flag after they have finished loading or inserting.
	 */
	protected void initialiseRequest() {
		super.initialise();
		setRequestDate(null);
		setRequestedDate(null);
		setExecutedDate(null);
		this.resultActualReference = new AgreementObjectReference();
		setTargetActual(null);
		this.setTargetActualObjectReference(new AgreementObjectReference());
		setCompositeRef(new AgreementObjectReference());
		setCurrentStatus(null);
		this.setTopLevelAgreementId(null);
	}

	@Override
	public EntityContext getEntityContext() {
		return myEntityCtx;
	}

	@Override
	public void setEntityContext(EntityContext ctx) {
		myEntityCtx = ctx;
	}

	@Override
	public void unsetEntityContext() {
		this.myEntityCtx = null;
	}

	/**
	 * @ejb.create-method view-type="local"
	 */
	public StructuredActualDOKey ejbCreate() throws CreateException {
		return null;
	}

	/**
	 * @ejb.create-method view-type="local"
	 */
	public void ejbPostCreate() throws CreateException {
	}

	public AgreementObjectReference getResultActualReference() {
		return resultActualReference;
	}

	@Override
	public StructuredActualDO getThisAsStructuredActualDO() {
		return (StructuredActualDO) getEntityContext().getEJBLocalObject();
	}

	/**
	 * Hands out a factory rather than a header, so a header for this entity context is built only
	 * when create is called.
	 */
	private LoggerFacade.HeaderFactory getHeaderFactory() {
		return new LoggerFacade.HeaderFactory() {
			@Override
			public HeaderVO create() {
				return HeaderVOFactory.getInstance().createActualHeader(RequestDOBean.this.getEntityContext(), "Request");
			}
		};
	}

	/**
	 * A new DAO is built on the agreement data source at every call; none is cached in the bean.
	 */
	private RequestDAO getRequestDAO() {
		return new RequestDAOImpl(getAgreementDataSource());
	}

	private AgreementDAO getAgreementDAO() {
		return new AgreementDAOImpl(getAgreementDataSource());
	}

	/**
	 * Returns null when the id is not a request, the row's TopAgm_Id when it is set, and otherwise
	 * TargetActual_Id. wasNull is needed because getLong gives 0 for NULL; a NULL target also
	 * comes back as 0, which travers treats as having no parent.
	 */
	private Long findParentRequestId(Long id) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getAgreementDataSource().getConnection();
			ps = conn.prepareStatement(SQL_FIND_PARENT_REQUEST);
			ps.setLong(1, id);
			rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			Long topAgmId = rs.getLong("TopAgm_Id");
			if (!rs.wasNull()) {
				return topAgmId;
			}
			return rs.getLong("TargetActual_Id");

		} catch (SQLException sq) {
			throw (EjbSystemException) ExceptionUtils.getInstance().add(sq, "Unable to load parent request for request: " + id, -1, ExceptionUtils.ERROR, EjbSystemException.class);
		} finally {
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}
	}

	/**
	 * The cast aliases keep the column labels id and TargetActual_Id, which findParentRequestId
	 * reads by name.
	 */
	private static final String SQL_FIND_PARENT_REQUEST = "SELECT cast(id as bigint) id, cast(TargetActual_Id as bigint) TargetActual_Id, TopAgm_id FROM AGREEMENT.REQUEST WHERE cast(id as bigint)=? WITH UR";

	/**
	 * Traverses the onlyactual hierarchy up and returns the top id. First
	 * traverses all requests to the end, then all onlyactuals.
	 */
	private Long travers(Long id, boolean requestSearch) {
		boolean flag = requestSearch;
		Long parentId = null;
		if (requestSearch) {
			parentId = findParentRequestId(id);
		}
		if (parentId == null) {
			flag = false;
			IdField field = findParentAgreementId(id);
			if (field == null) {
				return id;
			}
			if (field.getFieldName().equals(IdFieldName.TOPAGM_ID) || field.getFieldName().equals(IdFieldName.ID)) {
				return field.getValue();
			} else if (field.getFieldName().equals(IdFieldName.COMPOSITE_ID)) {
				parentId = field.getValue();
			}
		}

		if (parentId != null && parentId.longValue() != 0L && !id.equals(parentId)) {
			return travers(parentId, flag);
		} else {
			return id;
		}
	}

	/**
	 * Gets the missing top level agreement id.
	 * 
	 * @return the top agreement id or NULL, if this request is not part of an
	 *         agreement.
	 */
	@Override
	public Long findTopLevelAgreementId() {
		logger.info("TopAgm_ID is not populated for RequestId=" + this.getObjectOid() + " of kind=" + getKind());
		if (getTargetActualObjectReference() != null && getTargetActualObjectReference().getObjectOid() != -1) {
			Long id = null;
			if (targetActual != null) {
				if (targetActual.getTopLevelAgreementId() != null) {
					return targetActual.getTopLevelAgreementId();
				}
			}
			if (this.targetActualReference != null && targetActualReference.getObjectOid() != -1) {
				id = targetActualReference.getObjectOid();
			}
			if (id == null) {
				id = this.getObjectOid();
			}

			id = travers(id, true);

			if (id.longValue() == this.getObjectOid()) {
				// root
				return null;
			} else {
				return id;
			}
		} else {
			logger.info("TargetActualObjectReference not defined for RequestId=" + this.getObjectOid() + " of kind=" + getKind());
			return null;
		}
	}
}
