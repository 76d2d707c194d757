/*
 * Builds one XML document that joins together the XML files found in the subfolders of a given
 * folder. It writes the result either as a Specifications.xml file in that folder or as a string.
 * Each entry point sets up the writer, then writes a DOCTYPE whose internal subset declares one
 * external entity per file. It then writes a root element holding the entity references, grouped
 * by the folder each file came from. retrieveXMLFiles fills the shared lists and createTags reads
 * them and closes the writer, so the lists and the writer field tie the steps together and the
 * order of calls matters.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * to create a specification.xml file as input for the SPEC.
 * 
 */
public class CreateXMLFile {
	
	/**
	 * Set only by createXMLFile; stays null when output goes to a string.
	 */
	public File specificationXML = null ;
	/**
	 * Shared writer for every printTags call; assigned by createXMLWriter and closed at the end of
	 * createTags.
	 */
	public BufferedWriter xmlFile = null;

	
	public String fileName;
	/**
	 * Each list collects the file names, without extension, of one category; none is ever cleared,
	 * so reusing an instance adds to earlier results.
	 */
	public List confTypes = new ArrayList();
	public List calcs = new ArrayList();
	public List rules = new ArrayList();
	public List roles = new ArrayList();
	public List props = new ArrayList();
	public List lifeCycles = new ArrayList();
	public List requests = new ArrayList();
	public List products = new ArrayList();
	public List externalDS = new ArrayList();
	public List productTypes = new ArrayList();
	/**
	 * Replaced by the platform separator at the start of each entry point.
	 */
	private String fileSeparator = "/";
	public List categories = new ArrayList();
	public List roleTypes = new ArrayList();
	public List requestTypes = new ArrayList();

	/**
	 * Writes Specifications.xml straight away; the returned path is discarded.
	 */
	public CreateXMLFile(String path) throws java.io.IOException {
		this.createXMLRootFile(path);
	}
	
	public CreateXMLFile() {
		super();
	}

	public static void main(String[] args) throws java.io.IOException {
		new CreateXMLFile("C:\\IBM\\wsad\\PSD");
	}
	
	/**
	 * Returns the absolute path of the written file; when path is not a directory nothing is
	 * written and the initial value is returned.
	 */
	public String createXMLRootFile(String path) throws java.io.IOException {
		String specFile = "";
		this.fileSeparator = System.getProperty("file.separator");
		File PSDFolder = new File(path);
		if (PSDFolder.isDirectory()) {
			specFile = this.createXMLFile(path);
			// The DOCTYPE is left open with "[" so the entity declarations written next go into
			// its internal subset; the DTD is referenced as PSD-XML.dtd inside the given folder.
			this.printTags("<!DOCTYPE ProductSpecificationElements SYSTEM \"" + PSDFolder.getAbsolutePath() + fileSeparator + "PSD-XML.dtd\" [");
			this.retrieveXMLFiles(PSDFolder.listFiles());
			this.createTags();
		}
		return specFile;
	}
	
	/**
	 * Same steps as createXMLRootFile but into a StringWriter, returning the document text instead
	 * of a path.
	 */
	public String loadXMLRootFile(String path) throws java.io.IOException {
		this.fileSeparator = System.getProperty("file.separator");
		StringWriter writer = new StringWriter(); 
		File PSDFolder = new File(path);
		if (PSDFolder.isDirectory()) {
			this.createXMLWriter(writer);
			this.printTags("<!DOCTYPE ProductSpecificationElements SYSTEM \"" + PSDFolder.getAbsolutePath() + fileSeparator + "PSD-XML.dtd\" [");
			this.retrieveXMLFiles(PSDFolder.listFiles());
			this.createTags();
		}
		// Reading only after createTags matters: closing the BufferedWriter there flushes its
		// buffer into the StringWriter, otherwise the text could be partial.
		return writer.toString();
	}
	
	/**
	 * Looks only one level down: each direct subfolder is scanned for XML files, and deeper
	 * folders are not visited.
	 */
	private void retrieveXMLFiles(File[] folders) throws java.io.IOException {
		File[] xmlFiles = null;
		String file = null;
		for(int i = 0; i < folders.length; i++) {
			if (folders[i].isDirectory()) {
				//find all xml files
				xmlFiles = folders[i].listFiles(new XMLDirFilter("xml"));
				for(int j = 0; j < xmlFiles.length; j++) {
					// Drops the last four characters, so "Rule1.xml" becomes "Rule1", which serves
					// as both entity name and list entry.
					file = xmlFiles[j].getName().substring(0, xmlFiles[j].getName().length() - 4);
					// Matching is on the whole path, so a marker in any ancestor folder name also
					// counts and a file can land in several lists; "RoleTypes" does not contain
					// "Roles", so those two stay apart.
					if (folders[i].getPath().indexOf("ConformanceTypes") != -1) {
						confTypes.add(file);
					}
					if (folders[i].getPath().indexOf("Categories") != -1) {
						categories.add(file);
					}
					if (folders[i].getPath().indexOf("ProductTypes") != -1) {
						productTypes.add(file);
					}
					if (folders[i].getPath().indexOf("RequestTypes") != -1) {
						requestTypes.add(file);
					}
					if (folders[i].getPath().indexOf("RoleTypes") != -1) {
						roleTypes.add(file);
					}
					if (folders[i].getPath().indexOf("Lifecycles") != -1) {
						lifeCycles.add(file);
					}
					if (folders[i].getPath().indexOf("Calculations") != -1) {
						calcs.add(file);
					}
					if (folders[i].getPath().indexOf("Attributes") != -1) {
						props.add(file);
					}
					if (folders[i].getPath().indexOf("Rules") != -1) {
						rules.add(file);
					}
					if (folders[i].getPath().indexOf("Roles") != -1) {
						roles.add(file);
					}
					if (folders[i].getPath().indexOf("ExternalDataSources") != -1) {
						externalDS.add(file);
					}
					if (folders[i].getPath().indexOf("Requests") != -1) {
						requests.add(file);
					}
					if (folders[i].getPath().indexOf("Products") != -1) {
						products.add(file);
					}
					// Every file gets an entity declaration, even one that matched no category, in
					// which case it is declared but never referenced.
					this.printTags("<!ENTITY " + file + " SYSTEM  \"" + xmlFiles[j].getAbsolutePath() + "\">");
				}
			}
		}
	}
	
	/**
	 * Closes the internal subset and writes the sections in this fixed order; each reference
	 * &name; expands to the matching file's content when the document is parsed.
	 */
	private void createTags() throws java.io.IOException {
		this.printTags("]>");
		this.printTags("<ProductSpecificationElements>");
		
		this.printTags("<allAvailableConformanceTypes>");
		this.printTags(confTypes);
		this.printTags("</allAvailableConformanceTypes>");
	
		this.printTags("<allCategories>");
		this.printTags(categories);
		this.printTags("</allCategories>");
		
		this.printTags("<allProductTypes>");
		this.printTags(productTypes);
		this.printTags("</allProductTypes>");
		
		this.printTags("<allRequestTypes>");
		this.printTags(requestTypes);
		this.printTags("</allRequestTypes>");

		this.printTags("<allRoleTypes>");
		this.printTags(roleTypes);
		this.printTags("</allRoleTypes>");
		
		this.printTags("<allCalculations>");
		this.printTags(calcs);
		this.printTags("</allCalculations>");

		this.printTags("<allAttributeSpecs>");
		this.printTags(props);
		this.printTags("</allAttributeSpecs>");

		this.printTags("<allRuleSpecs>");
		this.printTags(rules);
		this.printTags("</allRuleSpecs>");

		this.printTags("<allRoleSpecs>");
		this.printTags(roles);
		this.printTags("</allRoleSpecs>");


		this.printTags("<allActualLifeCycles>");
		this.printTags(lifeCycles);
		this.printTags("</allActualLifeCycles>");

		this.printTags("<allRequestSpecs>");
		this.printTags(requests);
		this.printTags("</allRequestSpecs>");
		
		this.printTags("<allExternalDataSources>");
		this.printTags(externalDS);
		this.printTags("</allExternalDataSources>");

		this.printTags("<allProducts>");
		this.printTags(products);
		this.printTags("</allProducts>");
		
		this.printTags("</ProductSpecificationElements>");
		// After this close, any further printTags call on this instance throws an IOException.
		xmlFile.close();
	}
	
	/**
	 * Casts each element to String; a non-String entry raises ClassCastException.
	 */
	private void printTags(List files) throws java.io.IOException {
		for(Iterator iter = files.iterator(); iter.hasNext(); ) {
			String element = (String)iter.next();
			this.printTags("&" + element + ";");
		}
	}
	
	/**
	 * Writes the line break before the tag, so the declaration stays on the first line and every
	 * later tag starts a new line; requires createXMLWriter to have run first.
	 */
	public void printTags(String tag) throws java.io.IOException {
		xmlFile.newLine();
		xmlFile.write(tag);
	}
	
	/**
	 * Any earlier Specifications.xml in the folder is deleted and replaced.
	 */
	private String createXMLFile(String path) throws java.io.IOException {
		specificationXML = new File(path  + fileSeparator + "Specifications.xml");
		if (specificationXML.exists()) {
			specificationXML.delete();
		}
		specificationXML = new File(path  + fileSeparator + "Specifications.xml");
		this.createXMLWriter(new FileWriter(specificationXML));
		return specificationXML.getAbsolutePath();
	}
	
	private void createXMLWriter(Writer writer) throws java.io.IOException {
		xmlFile = new BufferedWriter(writer);
		// Written before any printTags call, so the XML declaration opens the document.
		xmlFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	}


}
