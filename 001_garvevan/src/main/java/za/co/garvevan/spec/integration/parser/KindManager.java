/*
 * Looks up a Kind by spec name and int indicator, or throws KindNotFoundException.
 */
package za.co.garvevan.spec.integration.parser;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;

interface KindManager {
	public Kind getKind(String specName, int indicator) throws KindNotFoundException;
}
