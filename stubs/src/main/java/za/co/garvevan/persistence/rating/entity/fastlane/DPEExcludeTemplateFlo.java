// Stand-in for the SRS rating system's DPE excluded template row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class DPEExcludeTemplateFlo {

	private long templateId;
	private int distributionKind;

	public long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(long templateId) {
		this.templateId = templateId;
	}

	public int getDistributionKind() {
		return distributionKind;
	}

	public void setDistributionKind(int distributionKind) {
		this.distributionKind = distributionKind;
	}
}
