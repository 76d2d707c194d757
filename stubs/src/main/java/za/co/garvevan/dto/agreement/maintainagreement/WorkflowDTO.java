// Stand-in for the SRS workflow reference of a GUI request.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;

public class WorkflowDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String workflowComment;
	private String workflowNumber;

	public String getWorkflowComment() {
		return workflowComment;
	}

	public String getWorkflowNumber() {
		return workflowNumber;
	}

	public void setWorkflowNumber(String workflowNumber) {
		this.workflowNumber = workflowNumber;
	}
}
