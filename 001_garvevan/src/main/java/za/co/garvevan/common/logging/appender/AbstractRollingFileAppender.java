package za.co.garvevan.common.logging.appender;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;

/**
 * Rolling file appender of a component: without a configured layout each line starts with the
 * component's name.
 */
public abstract class AbstractRollingFileAppender extends RollingFileAppender {

	public abstract ComponentContextI getComponentContext();

	/** The configuration need not name a layout: activateOptions gives the component's one. */
	public boolean requiresLayout() {
		return false;
	}

	public void activateOptions() {
		if (getLayout() == null) {
			// Same as the console pattern plus the thread name [%t], since one file collects lines
			// from many threads.
			setLayout(new PatternLayout("%d %-5p " + getComponentContext().getProperty(ComponentContext.COMPONENT_NAME)
					+ " [%t] %c - %m%n"));
		}
		// Called last, so the parent activates with the layout set above already in place.
		super.activateOptions();
	}
}
