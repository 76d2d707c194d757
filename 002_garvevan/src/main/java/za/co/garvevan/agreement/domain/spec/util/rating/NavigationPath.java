package za.co.garvevan.agreement.domain.spec.util.rating;

import za.co.garvevan.agreement.domain.actual.StructuredActualDO;

/**
 * One step in moving from an agreement actual to a related value.
 */
interface NavigationPath {
    /**
         * Takes a specific path to another Agreement Actual from the Agreement Actual
         * passed in.
         *
         * @param structuredActual The actual to start navigating from.
         *
         * @return The specified target actual.
         */
    Object calculate(StructuredActualDO structuredActual);
}
