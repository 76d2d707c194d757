/*
 * Client-side view of an actual agreement object: its type, kind, specification and references,
 * with lookups by kind for its properties, rule results, roles, role lists, components and raised
 * requests. Lookups by kind can throw KindNotFoundException, and setting a property value can also
 * throw ConformanceTypeViolationException. It also exposes the composite that holds it, the
 * request that created it, a status string and the id of its top-level agreement.
 */
package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.common.domain.ObjectReference;

public interface OnlyActualVO	
	extends Serializable, AgreementBaseTypedVO
	{
	
	public long getTypeOid();
	
	public int getKind();

	public String getDescription();

	public void setCanBeComponent(boolean canBeComponent);

	public boolean canBeComponent();

	public ObjectReference getSpecification();
	
	public ObjectReference getObjectReference();
	
	public AgreementObjectReference getAgreementObjectReference();

	public PropertyVO getPropertyOfKind(int kind)
		throws KindNotFoundException;
	
    public PropertyVO[] getProperties();

	public Object getValueOfPropertyOfKind(int kind)
		throws KindNotFoundException;
	
	public void setValueOfPropertyOfKind(int kind, Object value)
		throws KindNotFoundException,
		ConformanceTypeViolationException;

     /**
      * Returns the rule result of the specified kind.
      *
      * @param kind the kind of the requested result
      * @return the requested result
      */
     public RuleResultVO getRuleResultOfKind(
           int kind)
       throws KindNotFoundException;

     /**
      * Return all rule results associated with this actual.
      *
      * @return the list of rule results associated with this actual
      */
     public RuleResultVO[] getRuleResults();

	public AgreementRoleVO[] getRolesOfKind(int kind)
		throws KindNotFoundException;

    /**
     * Unlike getRolesOfKind, this lookup by type oid declares no checked exception.
     */
    public AgreementRoleVO[] getRolesOfType(long typeOid);

	public AgreementRoleVO[] getRoles();
	
    public void addRole( AgreementRoleVO role )
    throws KindNotFoundException;
	
	public AgreementRoleListVO getRoleListOfKind(int kind)
		throws KindNotFoundException;
	
	public AgreementRoleListVO[] getRoleLists();
	
	public AvailableRequestVO[] getAvailableRequests();

	public OnlyActualVO[] getComponentsOfKind(int kind)
		throws KindNotFoundException;

	public ComponentListVO[] getComponentLists();

    /**
     * The composite is offered twice, as a plain ObjectReference here and as an
     * AgreementObjectReference below.
     */
    public ObjectReference getComposite();
	
	public AgreementObjectReference getCompositeAOR();
	
	public RequestVO[] getRaisedRequestsOfKind(int kind)
		throws KindNotFoundException;

	public RequestVO[] getRaisedRequests();

    public RequestVO getOriginatingRequest();
    
    /**
     * This check declares no exception, so a caller can test a kind with it before calling
     * getPropertyOfKind, which throws KindNotFoundException.
     */
    public boolean existsPropertyOfKind(int kind);
    
    /**
     * @return Returns the currentStatus.
     */
	public String getCurrentStatus();
	/**
	 * @param currentStatus The currentStatus to set.
	 */
	public void setCurrentStatus(String currentStatus);
	
	/**
	 * The id is a Long rather than a long, so it can be null when no top-level agreement id has
	 * been set.
	 */
	public Long getTopLevelAgreementId();
	public void setTopLevelAgreementId(Long topLevelAgreementId);
}
