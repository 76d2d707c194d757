// Stand-in for the SRS franchise template management bean: keeps each agreement's franchise template in memory.
package za.co.garvevan.business.template;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.dto.gui.templates.MaintainFranchiseTemplateDTO;

public class FranshiseTemplateManagement implements IFranshiseTemplateManagement {

	private static final Map<Long, MaintainFranchiseTemplateDTO> TEMPLATES = new ConcurrentHashMap<Long, MaintainFranchiseTemplateDTO>();

	/** The template replaces the one kept for its agreement. */
	public void persistFranchiseTemplateDTO(MaintainFranchiseTemplateDTO template) {
		TEMPLATES.put(Long.valueOf(template.getAgreementNumber()), template);
	}
}
