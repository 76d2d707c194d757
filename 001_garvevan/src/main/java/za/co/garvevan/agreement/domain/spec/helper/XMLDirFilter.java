package za.co.garvevan.agreement.domain.spec.helper;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of a folder whose names end in the given extension, e.g. "xml".
 */
public class XMLDirFilter implements FilenameFilter {

	private String suffix;

	public XMLDirFilter(String extension) {
		// The dot is added so that "xml" accepts a.xml but not axml. Matching is case-sensitive.
		suffix = "." + extension;
	}

	public boolean accept(File dir, String name) {
		return name.endsWith(suffix);
	}
}
