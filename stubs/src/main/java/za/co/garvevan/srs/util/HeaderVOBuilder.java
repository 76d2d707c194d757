// Stand-in for the SRS utility HeaderVOBuilder: builds the log header of a distribute policy earnings (DPE) or
// calculate incentives (CI) logic from the component context, the caller's application context and the logic class.
package za.co.garvevan.srs.util;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;

public class HeaderVOBuilder {

	public static HeaderVO createDPEHeader(ComponentContextI context, ApplicationContext appContext, Class logicClass) {
		return createHeader("DPE", context, appContext, logicClass);
	}

	public static HeaderVO createCIHeader(ComponentContextI context, ApplicationContext appContext, Class logicClass) {
		return createHeader("CI", context, appContext, logicClass);
	}

	private static HeaderVO createHeader(String module, ComponentContextI context, ApplicationContext appContext, Class logicClass) {
		return new HeaderVO(appContext == null ? null : appContext.getUserid(), module, logicClass.getName(),
				appContext == null ? null : appContext.getInitiatingApplication(), context.getProperty(ComponentContext.COMPONENT_NAME));
	}
}
