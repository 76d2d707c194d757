// Stand-in for the SRS franchise template management contract.
package za.co.garvevan.business.template;

import za.co.garvevan.dto.gui.templates.MaintainFranchiseTemplateDTO;

public interface IFranshiseTemplateManagement {

	void persistFranchiseTemplateDTO(MaintainFranchiseTemplateDTO template);
}
