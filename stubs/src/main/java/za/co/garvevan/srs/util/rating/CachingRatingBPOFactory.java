// Stand-in for the SRS rating system's CachingRatingBPOFactory: the handle each rating
// is made with. The tables live in the project's H2 database (schema SRS); every query reads them afresh.
package za.co.garvevan.srs.util.rating;

import za.co.garvevan.common.context.ComponentContextI;

public class CachingRatingBPOFactory {

	public CachingRatingBPOFactory(ComponentContextI componentContext, String ratingName) {
	}
}
