// Stand-in for the SRS rating system's CachingRatingBPOFactory: names the component whose rating
// tables are read. The tables live in the project's H2 database (schema SRS); every query reads them afresh.
package za.co.garvevan.srs.util.rating;

import za.co.garvevan.common.context.ComponentContextI;

public class CachingRatingBPOFactory {

	private final ComponentContextI componentContext;
	private final String ratingName;

	public CachingRatingBPOFactory(ComponentContextI componentContext, String ratingName) {
		this.componentContext = componentContext;
		this.ratingName = ratingName;
	}

	public ComponentContextI getComponentContext() {
		return componentContext;
	}

	public String getRatingName() {
		return ratingName;
	}
}
