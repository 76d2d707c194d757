package za.co.garvevan.agreement.util;

/**
 * Normalises XML text for logging: the whitespace between elements is dropped and every other
 * run of whitespace (line breaks, indentation) becomes one space, so a message logs on one line.
 */
public class XmlNormalizer {

	private static final XmlNormalizer INSTANCE = new XmlNormalizer();

	public static XmlNormalizer getInstance() {
		return INSTANCE;
	}

	public String normalizeElement(String xml) {
		if (xml == null) {
			return null;
		}
		// Order matters: gaps between tags go first, so "<a>\n  <b/>" becomes "<a><b/>" rather
		// than "<a> <b/>".
		return xml.replaceAll(">\\s+<", "><").replaceAll("\\s+", " ").trim();
	}
}
