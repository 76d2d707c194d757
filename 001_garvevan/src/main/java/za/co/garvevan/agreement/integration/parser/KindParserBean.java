/*
 * Reads a product-specification XML document, records each new kind name it finds in the AGREEMENT
 * kind tables, and generates one Java enumeration source file per kind table. parse builds the
 * JDOM document, loads the directories and data source from the configuration factories, opens the
 * shared connection and hands the root to parseProductSpec. Each parseAll method walks one section
 * and calls CheckAndInsertKind for each name, which takes ids from the KindsEnumeration counter
 * row keyed by enumeration name. It then calls WriteEnumerationFile, which reads the whole table
 * back and assembles the source from three temporary fragment files. Every database step needs
 * conn open, so all of this runs inside a single parse call.
 */
package za.co.garvevan.agreement.integration.parser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.DataSource;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import za.co.garvevan.agreement.common.DBUtilities;
import za.co.garvevan.agreement.config.AgreementParameterFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;

public class KindParserBean implements SessionBean {
	
	/**
	 * Each lookup fetches a kind row by its exact name; a returned row means the kind already
	 * exists and no insert is done.
	 */
	private static String SELECT_PROPERTY_KIND = "SELECT id, name FROM AGREEMENT.PropertyKind WHERE name = ? WITH UR";
	private static String SELECT_RULE_KIND = "SELECT id, name FROM AGREEMENT.RuleKind WHERE name = ? WITH UR";
	private static String SELECT_ROLE_KIND = "SELECT id, name FROM AGREEMENT.AgreementRoleKind WHERE name = ? WITH UR";
	private static String SELECT_CALC_KIND = "SELECT id, name FROM AGREEMENT.CalculationKind WHERE name = ? WITH UR";
	private static String SELECT_COMPONENT_KIND = "SELECT id, name FROM AGREEMENT.ComponentKind WHERE name = ? WITH UR";
	private static String SELECT_REQUEST_KIND = "SELECT id, name FROM AGREEMENT.RequestKind WHERE name = ? WITH UR";
	private static String SELECT_REQUEST_BEHAVIOUR_KIND = "SELECT id, name FROM AGREEMENT.RequestBehaviourKind WHERE name = ? WITH UR";
	private static String SELECT_PRODUCT_KIND = "SELECT id, name FROM AGREEMENT.ProductKind WHERE name = ? WITH UR";
	
	/**
	 * The tableName key is the generated class name passed by CheckAndInsertKind (e.g.
	 * RuleKindEnumeration), not the SQL table name, so each enumeration has its own counter.
	 */
	private static String SELECT_MAXVALUE_FOR_KINDS_ENUMERATION = "SELECT  MaxValue from AGREEMENT.KindsEnumeration where tableName= ? WITH UR";
	
	/**
	 * Every insert takes the new id first and the name second, matching the setInt(1)/setString(2)
	 * order in CheckAndInsertKind.
	 */
	private static String INSERT_PROPERTY_KIND = "INSERT INTO AGREEMENT.PropertyKind (id,name) VALUES (?,?)";	
	private static String INSERT_RULE_KIND = "INSERT INTO AGREEMENT.RuleKind (id,name) VALUES (?,?)";
	private static String INSERT_ROLE_KIND = "INSERT INTO AGREEMENT.AgreementRoleKind (id,name) VALUES (?,?)";
	private static String INSERT_CALC_KIND = "INSERT  INTO AGREEMENT.CalculationKind (id,name) VALUES  (?,?)";
	private static String INSERT_COMPONENT_KIND = "INSERT INTO AGREEMENT.ComponentKind (id,name) VALUES (?,?)";
	private static String INSERT_REQUEST_KIND = "INSERT INTO AGREEMENT.RequestKind (id,name) VALUES (?,?)";
	private static String INSERT_REQUEST_BEHAVIOUR_KIND = "INSERT INTO AGREEMENT.RequestBehaviourKind (id,name) VALUES (?,?)";
	private static String INSERT_PRODUCT_KIND = "INSERT INTO AGREEMENT.ProductKind (id,name) VALUES (?,?)";

	/**
	 * Stores the id just inserted as the new high-water mark for an enumeration, so the next new
	 * kind gets one more.
	 */
	private static String UPDATE_KINDS_ENUMERATION = "UPDATE AGREEMENT.KindsEnumeration set maxvalue = ? where tableName= ?";
	
	/**
	 * Ordered by id so the generated constants, descriptions and instances all appear in ascending
	 * id order.
	 */
	private static String SELECT_ALL_PROPERTY_KIND = "SELECT id, name FROM AGREEMENT.PropertyKind ORDER By id WITH UR";
	private static String SELECT_ALL_RULE_KIND = "SELECT id, name FROM AGREEMENT.RuleKind ORDER By id WITH UR";
	private static String SELECT_ALL_ROLE_KIND = "SELECT id, name FROM AGREEMENT.AgreementRoleKind ORDER By id WITH UR";
	private static String SELECT_ALL_CALC_KIND = "SELECT id, name FROM AGREEMENT.CalculationKind ORDER By id WITH UR";
	private static String SELECT_ALL_COMPONENT_KIND = "SELECT id, name FROM AGREEMENT.ComponentKind ORDER By id WITH UR";
	private static String SELECT_ALL_REQUEST_KIND = "SELECT id, name FROM AGREEMENT.RequestKind ORDER By id WITH UR";
	private static String SELECT_ALL_REQUEST_BEHAVIOUR_KIND = "SELECT id, name FROM AGREEMENT.RequestBehaviourKind ORDER By id WITH UR";
	private static String SELECT_ALL_PRODUCT_KIND = "SELECT id, name FROM AGREEMENT.ProductKind ORDER By id WITH UR";
	
	/**
	 * When false, WriteEnumerationFile runs no query and writes no file.
	 */
	private boolean createJavaPath = true;
	/**
	 * Static, like conn, pstmt and rs below, so it is shared by every instance of the bean in the
	 * same class loader; parse reassigns it on each call.
	 */
	private static DataSource ds = null;
	/**
	 * Opened at the start of each parse and closed when that parse ends.
	 */
	private static Connection conn = null;
	private static PreparedStatement pstmt = null;
	private static ResultSet rs = null;
	/**
	 * Set from the parameter factory by parse; WriteEnumerationFile builds its temporary and
	 * output paths from it, so it is empty until parse has run.
	 */
	String tempDir = "";
	String targetDir = "";

	/**
	 * Held only for getSessionContext; nothing else here reads it.
	 */
	private SessionContext mySessionCtx;
	
	
	/**
	 * Creates BuildingBlock Header.
	 * @param className
	 * @param fileWriter
	 * @throws IOException
	 */
	private void ParseBuildingBlock(String className, BufferedWriter fileWriter)
		throws IOException {
		fileWriter.write(
			"package za.co.garvevan.agreement.common.enums;");
		fileWriter.newLine();
		fileWriter.newLine();
		// The generated end data calls this superclass's no-argument, int and String constructors
		// and reads its value field.
		fileWriter.write("import za.co.garvevan.common.helper.Enumeration;");
		fileWriter.newLine();
		fileWriter.newLine();
		fileWriter.write(
			"public class " 
				+ className 
				+ " extends Enumeration {");
	}

	/**
	 * Turns off validation and external entity resolution, parses the stream, then runs the whole
	 * kind update and generation. Any failure is printed, not thrown, so callers get no signal of
	 * it.
	 */
	public void parse(InputStream in, boolean createPath) {
		try {
			setCreateJavaPath(createPath);
			SAXBuilder saxBuilder = new SAXBuilder();
			saxBuilder.setValidation(false);
			// Do not resolve external entities
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = saxBuilder.build(in);
			tempDir = getParameterFactory().getSpecTmpDir();
			targetDir = getParameterFactory().getSpecTargetDir();
			ds = getResourceFactory().getAgreementDataSource();
			// Opens a connection only when none is held; the finally block below nulls it after
			// every parse, so a fresh one is normally opened here.
			if (conn == null){
				conn = ds.getConnection();
			}
			parseProductSpec(doc);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// Reset so the null test above opens a new connection on the next parse.
				conn = null;
			}
		} 
	}

	private void parseProductSpec(Document doc) throws Exception {	
		
		// Sections are optional and handled in this fixed order; a root with any other name
		// throws, which parse catches and prints.
		Element root = doc.getRootElement();
		if (!root.getName().equals("ProductSpecificationElements"))
			
			throw new Exception();
		
		if (root.getChild("allCalculations") != null)
			parseAllCalculations(root.getChild("allCalculations"));
	

	// Now fill the property kind dimension
		
		if (root.getChild("allAttributeSpecs") != null)
			parseAllAttributeSpecs(root.getChild("allAttributeSpecs"));
	
			
		if (root.getChild("allRuleSpecs") != null)
			parseAllRuleSpecs(root.getChild("allRuleSpecs"));
		
		if (root.getChild("allRoleSpecs") != null)
			parseAllRoleSpecs(root.getChild("allRoleSpecs"));

		if (root.getChild("allRequestSpecs") != null)
			parseAllRequestSpecs(root.getChild("allRequestSpecs"));
	
		// Written only after parseAllRequestSpecs, the one method that inserts request behaviour
		// kinds, because this call reads the whole table.
		WriteEnumerationFile(SELECT_ALL_REQUEST_BEHAVIOUR_KIND, "RequestBehaviourKindEnumeration", "id");
		
		if (root.getChild("allProducts") != null)
			parseAllProducts(root.getChild("allProducts"));
		
		// Component kinds come from both request and product specs, so their enumeration is
		// written last, after both have inserted theirs.
		WriteEnumerationFile(SELECT_ALL_COMPONENT_KIND, "ComponentKindEnumeration", "id");
	
	}
	/**
	 * Creates descriptions header for enumeration class.
	 * @param fileWriter
	 * @param className
	 */
	private void writeDescriptionsHeader(BufferedWriter fileWriter, String className) {
		try {
			fileWriter.newLine();
			fileWriter.newLine();
			fileWriter.write(
				"private static int[] allValues = new int[0];");
			fileWriter.newLine();
			fileWriter.write(
				"private static " 
					+ className 
					+ "[] allKindEnums = new " 
					+ className 
					+ "[0];");
			fileWriter.newLine();
			fileWriter.newLine();
			fileWriter.write(
				"private static String[] descriptions = { ");
		} catch (IOException 
			ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Write description to descriptions array main file.
	 * @param kind
	 * @param fileWriter
	 */
	private void writeDescription(String kind, BufferedWriter fileWriter) {
		try {
			fileWriter.newLine();
			// Each entry is indented 40 spaces and followed by a comma, the last one included;
			// Java array initializers accept a trailing comma, and WriteEnumerationFile closes the
			// array with "};".
			fileWriter.write(whiteSpace(40) + "\"" + kind + "\"");
			fileWriter.write(",");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns a string of spaces of certain length.  This is used for formatting of the
	 * generated enumerations' files.
	 * @param length
	 * @return
	 */
	private String whiteSpace(int length) {
		// A length of zero or less returns an empty string.
		StringBuffer whitespaces = new StringBuffer();
		for (int i = 0 ; i < length ; i++) {
			whitespaces.append( " " );
		}
		return whitespaces.toString();
	}
	
	/*
	 * add constructors and methods at end of final enumeration file.
	 */
	private void writeEndData(String className, BufferedWriter fileWriter) throws IOException {
			
		try {

			fileWriter.newLine();
			fileWriter.newLine();
			fileWriter.write(
				"public " + className + "() {");
				fileWriter.newLine();
			fileWriter.write("super();");
				fileWriter.newLine();
			fileWriter.write(" } ");
				fileWriter.newLine();
										
			fileWriter.write(
				"public " 
					+ className 
					+ "(int no) { ");
				fileWriter.newLine();
			fileWriter.write("super(no);");
				fileWriter.newLine();
			fileWriter.write(" } ");
				fileWriter.newLine();
										
			fileWriter.write(
				"public " 
					+ className 
					+ "(String description) {");
				fileWriter.newLine();
			fileWriter.write("super(description);");
				fileWriter.newLine();
			fileWriter.write(" } ");
				fileWriter.newLine();
			fileWriter.write("public String[] getDescriptions() {");
				fileWriter.newLine();
			fileWriter.write("return descriptions;");
				fileWriter.newLine();
			fileWriter.write(" } ");
				fileWriter.newLine();

			fileWriter.write("public int getValue() {");
				fileWriter.newLine();
			fileWriter.write("return value;");
				fileWriter.newLine();
			fileWriter.write(" } ");
				fileWriter.newLine();
										
			fileWriter.write("public static int[] getAllValues() {");
				fileWriter.newLine();
			fileWriter.write("if (allValues.length > 0) {");
				fileWriter.newLine();		
			fileWriter.write("return allValues;");
				fileWriter.newLine();		
			fileWriter.write("}else {");
				fileWriter.newLine();		
			fileWriter.write(
				"allValues = new int[descriptions.length];");
					fileWriter.newLine();		
			fileWriter.write(
				"for (int i = 0; i < descriptions.length; i++) {");
					fileWriter.newLine();		
			fileWriter.write(
				"allValues[i] = new " 
					+ className 
					+ "(descriptions[i]).getValue();");
					fileWriter.newLine();		
			fileWriter.write("}");
				fileWriter.newLine();		
			fileWriter.write("return allValues;");
				fileWriter.newLine();		
			// "}" closes the generated else block and " } " closes the method, both on one line.
			fileWriter.write("}");
			fileWriter.write(" } ");
				fileWriter.newLine();		
			fileWriter.newLine();		
			fileWriter.write(
				"public static "
					+className 
					+"[]"
					+ " getAllKindEnums() {");
					fileWriter.newLine();		
			fileWriter.write("if (allKindEnums.length > 0) {");
				fileWriter.newLine();		
			fileWriter.write("return allKindEnums;");
				fileWriter.newLine();		
			fileWriter.write("}else {");
				fileWriter.newLine();		
			fileWriter.write(
					"allKindEnums = new " 
					+ className 
					+ "[descriptions.length];");
					fileWriter.newLine();		
			fileWriter.write("for (int i = 0; i < descriptions.length; i++) {");
					fileWriter.newLine();		
							fileWriter.write(
								"allKindEnums[i] = new " 
									+ className 
									+ "(descriptions[i]);");
									fileWriter.newLine();		
			fileWriter.write("}");
				fileWriter.newLine();		
			fileWriter.write("return allKindEnums;");
				fileWriter.newLine();		
			fileWriter.write("}");
				fileWriter.newLine();		
			fileWriter.write(" } ");
				fileWriter.newLine();
										
			// Closes the generated class body opened by ParseBuildingBlock.
			fileWriter.write(" } ");
				fileWriter.newLine();		
				
						
		} catch (IOException 
			ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Write class to class kinds main file.
	 * @param className
	 * @param kind
	 * @param fileWriter
	 */
	private void writeClass(String className, String kind, BufferedWriter fileWriter) {
		try {
			fileWriter.write(
				"public static " + className + " ");
			fileWriter.write(replaceText(kind, " ", "_").toUpperCase());
			fileWriter.write(
					" = new " 
					+ className 
					+ " (_" 
					+ replaceText(kind, " ", "_").toUpperCase()
					+ ");");
					fileWriter.newLine();	
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Creates Property Kind enumeration from ProductSpecificationElements XML.
	 *
	 * @param e
	 */
	private void parseAllAttributeSpecs(Element e) {
		
		try {
			String className = "PropertyKindEnumeration";			
			List children = e.getChildren();// get all AttributeKind elements.

			for (
				Iterator childrenIterator = children.iterator();
				childrenIterator.hasNext();
				) {				
					Element element =
						(Element) childrenIterator.next();
					String kindName = element.getChild("kind").getTextTrim();					
					CheckAndInsertKind(kindName, SELECT_PROPERTY_KIND, INSERT_PROPERTY_KIND, className);
			}
			
			// Runs after the loop so the generated file holds the kinds just inserted along with
			// all earlier ones.
			WriteEnumerationFile(SELECT_ALL_PROPERTY_KIND, className, "id");
			
		} catch (Exception ed) {
			System.err.println("Exception in Property");
			ed.printStackTrace();
		}
	}
	
	/**
	 * Create the variable definition for a class, e.g. _PRLAEL29 for PRLAEL29
	 * @param kindName
	 * @param value
	 * @param fileWriter
	 * @throws IOException
	 */
	private void writeVariable(String kindName, int value, BufferedWriter fileWriter) throws IOException {
			fileWriter.newLine();	
			fileWriter.write(" public static int _");	
			fileWriter.write(replaceText(kindName,  " ", "_").toUpperCase()); 
			if ( kindName.equalsIgnoreCase("ALL") ) { 
				fileWriter.write(" = 0;"); 
			} else { 
				fileWriter.write(" = " + value + ";"); 
			}  
	}
	
	/**
	 * Creates Request Kind enumeration from ProductSpecificationElements XML,
	 * also registering the request behaviour and component kinds found.
	 *
	 * @param e
	 */
	private void parseAllRequestSpecs(Element e) {
		try {
			String className = "RequestKindEnumeration";
			List reqBehaviours = null;
			List components = null;
			List children = e.getChildren();
			
			for (
				Iterator childrenIterator = children.iterator();
				childrenIterator.hasNext();
				) {
				Element element = 
					(Element) childrenIterator.next();
				String kindName = element.getChild("kind").getTextTrim();	
									
				CheckAndInsertKind(kindName, SELECT_REQUEST_KIND, INSERT_REQUEST_KIND, className);				
				
				// get request behaviours data.
				reqBehaviours =
					element.getChildren("RequestBehaviourSpec");
				
				for (
					Iterator reqBehaviourIterator = reqBehaviours.iterator();
					reqBehaviourIterator.hasNext();
					) {
						Element subelement =
							(Element) reqBehaviourIterator.next();
						
						// Trimming first means a kind of only whitespace is skipped like a missing
						// one.
						if (
							subelement.getChild("kind") != null
								 && subelement
									.getChild("kind")
									.getTextTrim()
									.length()
									> 0)
							{
								String requestKind = subelement.getChild("kind").getTextTrim();								
								CheckAndInsertKind(requestKind, SELECT_REQUEST_BEHAVIOUR_KIND, INSERT_REQUEST_BEHAVIOUR_KIND, "RequestBehaviourKindEnumeration");
							}
					}
				
				// Now check if the record has components to parse													
				components =
					element.getChildren("RequestComponentListSpec");
				
				for (
					Iterator componentIterator = components.iterator();
					componentIterator.hasNext();
					) {
							Element subelement =
								(Element) componentIterator.next();
							
							if (
								subelement.getChild("kind") != null
									&& subelement
										.getChild("kind")
										.getTextTrim()
										.length()
										> 0)
								{
									String requestKind =
										subelement.getChild("kind").getTextTrim();	
									CheckAndInsertKind(requestKind, SELECT_COMPONENT_KIND, INSERT_COMPONENT_KIND, "ComponentKindEnumeration");
										
								}
					}
				
			}	
			
			WriteEnumerationFile(SELECT_ALL_REQUEST_KIND, className, "id");
			
			
		} catch (Exception ed) {
			System.err.println("Exception in Request");
			ed.printStackTrace();
		}
	}

	/**
	 * Creates Calculation Kind enumeration from ProductSpecificationElements
	 * XML.
	 *
	 * @param e
	 */
	private void parseAllCalculations(Element e) {

		
		// Declared outside the loop so the catch can report the last kind reached.
		String kind = null;
		
		try {
			String className = "CalculationKindEnumeration";
			List children = e.getChildren();

			for (
				Iterator childrenIterator = children.iterator();
				childrenIterator.hasNext();
				) {
							Element calculationElement =
								(Element) childrenIterator.next();							
							String kindName =
								calculationElement.getChild("kind").getTextTrim();
							kind = kindName;							
							CheckAndInsertKind(kindName, SELECT_CALC_KIND, INSERT_CALC_KIND, className);								
			}
			
			WriteEnumerationFile(SELECT_ALL_CALC_KIND, className, "id");
			
		} catch (Exception ed) {
			System.err.println("Exception in Calc for kind " + kind);
			ed.printStackTrace();
		}
	}
	
	/**
	 * Generates an Enumeration class' source file for a specified class.
	 * 
	 * @param SelectAllStmt	The SELECT command.
	 * @param className The name of the Enumeration's java file.
	 * @param idColumnName The name of the id column.
	 */
	private void WriteEnumerationFile(String SelectAllStmt, String className, String idColumnName) throws SQLException, IOException, FileNotFoundException {
	
		// Paths are joined with "/", which Java resolves on Windows and Unix alike.
		String classIntFile = tempDir + "/" + className + "Int.txt";
		String classDescFile = tempDir + "/" + className + "Desc.txt";
		String classClassFile = tempDir + "/" + className + "Class.txt";
		String classEnumFile = null;
		
		if(isCreateJavaPath())
			classEnumFile = tempDir + "/" + className + ".java";
		else
			classEnumFile = targetDir + "/" + className + ".java";
			
		BufferedWriter calculationIntFileWriter = null;
		BufferedWriter calculationDescFileWriter = null;
		BufferedWriter calculationClassFileWriter = null;
		// All querying and writing happen only when createJavaPath is true.
		if(isCreateJavaPath())
		{
			calculationIntFileWriter = new BufferedWriter(new FileWriter(classIntFile));
			calculationDescFileWriter = new BufferedWriter(new FileWriter(classDescFile));
			calculationClassFileWriter = new BufferedWriter(new FileWriter(classClassFile));

 
			// This uses the shared static pstmt and rs, which are released once the rows are read.
			pstmt = conn.prepareStatement(SelectAllStmt);

			rs = pstmt.executeQuery();
		
			while (rs.next()) {
			  // Each row feeds all three fragments, so a kind's constant, description and instance
			  // keep the same id order across sections.
			  writeVariable(rs.getString("name"), rs.getInt(idColumnName), calculationIntFileWriter);		
			  writeDescription(rs.getString("name"), calculationDescFileWriter);
			  writeClass(className,rs.getString("name"), calculationClassFileWriter);
		
		    }		

		    // The fragment writers are closed before they are reopened for reading, which flushes
		    // their buffers so the reads see every line.
		    DBUtilities.releaseStatement(rs, pstmt);
		    calculationIntFileWriter.close();
		    calculationDescFileWriter.close();
		    calculationClassFileWriter.close();

			// FileWriter truncates any existing file of the same name.
			BufferedWriter outFile = new BufferedWriter(new FileWriter(classEnumFile));
			ParseBuildingBlock(className, outFile);		

		    BufferedReader inFile = new BufferedReader(new FileReader(classIntFile));
			WriteFromFileToFile(inFile, outFile);
			inFile.close();

			writeDescriptionsHeader(outFile, className);
			inFile = new BufferedReader(new FileReader(classDescFile));
			WriteFromFileToFile(inFile, outFile);

			// Closes the descriptions array opened by writeDescriptionsHeader.
			outFile.write(whiteSpace(40) + "};");
			
			inFile.close();
			inFile = new BufferedReader(new FileReader(classClassFile));
			WriteFromFileToFile(inFile, outFile);
			
			inFile.close();
			
		    writeEndData(className, outFile);
			
			outFile.close();
	    }
	}
	/**
	 * Inserts Kind if it does not exist in the Kind dimension.
	 * 
	 * @param kindName	The name of the kind which is to be inserted.
	 * @param selectStmt	The SELECT statement for the Kind dimension table.
	 * @param insertStmt	The INSERT statement for the Kind dimension table.
	 * @param className	The enumeration name used as key in KindsEnumeration.
	 */
	private void CheckAndInsertKind(String kindName, String selectStmt, String insertStmt, String className) throws SQLException {
		
		PreparedStatement selMaxValPstmt = null ;
		PreparedStatement selKindsPstmt = null ;
		PreparedStatement updKindsPstmt = null ;
		PreparedStatement insKindPstmt = null ;
		
		ResultSet maxValRS = null ;
		ResultSet selKindsRS = null ;
		
		 try {
		 		 		 
			// All four statements are prepared before the lookup, whether or not an insert
			// follows.
			selMaxValPstmt = conn.prepareStatement(SELECT_MAXVALUE_FOR_KINDS_ENUMERATION);
			selKindsPstmt = conn.prepareStatement(selectStmt);
			updKindsPstmt = conn.prepareStatement(UPDATE_KINDS_ENUMERATION);
			insKindPstmt = conn.prepareStatement(insertStmt);
			
			selKindsPstmt.setString(1,kindName);
			selKindsRS = selKindsPstmt.executeQuery();
			
			if (!selKindsRS.next()) {
				selMaxValPstmt.clearParameters();
				selMaxValPstmt.setString(1, className);
				maxValRS = selMaxValPstmt.executeQuery();

				int id = 0;
				
				if(maxValRS.next()) // Get the first (and only) value					
				{
					// Because counters are keyed by enumeration name, two kind tables can hold the
					// same id.
					id = maxValRS.getInt(1) + 1; // Increment the (created) id by one

					insKindPstmt.setInt(1, id);
					insKindPstmt.setString(2, kindName);
					
					try {
						// Ignored when the insert statement has no third parameter
						insKindPstmt.setInt(3, 0);
					} catch (Exception e) {
					}	
					
					// The counter is advanced only when exactly one row was inserted; a failed
					// counter update throws into the catch below, which prints it.
					if (insKindPstmt.executeUpdate() == 1) {
						updKindsPstmt.setInt(1, id);
						updKindsPstmt.setString(2, className);
						if (updKindsPstmt.executeUpdate() != 1)
							throw new Exception(); // Something went wrong - cannot update maxvalue to new id
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			   DBUtilities.releaseStatement(maxValRS, selMaxValPstmt);
			   DBUtilities.releaseStatement(selKindsRS, selKindsPstmt);
			   DBUtilities.releaseStatement(updKindsPstmt);
			   DBUtilities.releaseStatement(insKindPstmt);
		}	
		
	}

	/**
	 * Copy contents of a text file to another.
	 * @param inFile
	 * @param outFile
	 * @throws IOException
	 */
	private void WriteFromFileToFile(BufferedReader inFile, BufferedWriter outFile) throws IOException {
		String line = "";

		do {
			outFile.newLine();
			outFile.write(line);
			line = inFile.readLine();
		} while (line != null); 
	}

	
	/**
	 * Creates Role Kind enumeration from ProductSpecificationElements XML.
	 *
	 * @param e
	 */
	private void parseAllRoleSpecs(Element e) {
		
		try {
			String className = "RoleKindEnumeration";			
			List children = e.getChildren(); // all roles.
			for (
				Iterator childrenIterator = children.iterator();
				childrenIterator.hasNext();
				) {
					Element element = (Element) childrenIterator.next();
					String kindName = element.getChild("kind").getTextTrim();						
					CheckAndInsertKind(kindName, SELECT_ROLE_KIND, INSERT_ROLE_KIND, className);	
			}
			
			WriteEnumerationFile(SELECT_ALL_ROLE_KIND, className, "id");

		} catch (Exception ed) {
			System.err.println("Exception in Role");
			ed.printStackTrace();
		}
	}
	
	/**
	 * Creates a consolidated Rule Kind enumeration from ProductSpecificationElements
	 * XML.
	 * 
	 * @param e
	 */	
	private void parseAllRuleSpecs(Element e) {
		
		try {
			String className = "RuleKindEnumeration";			
			List children = e.getChildren();// get all rule spec elements.
			for (
				Iterator childrenIterator = children.iterator();
				childrenIterator.hasNext();
				) {
					Element element = 
						(Element) childrenIterator.next();							
					String kindName = element.getChild("kind").getTextTrim();

					CheckAndInsertKind(kindName, SELECT_RULE_KIND, INSERT_RULE_KIND, className);												
			}
			
			WriteEnumerationFile(SELECT_ALL_RULE_KIND, className, "id");
				 
				 
		} catch (Exception ed) {
			System.err.println("Exception in Rule");
			ed.printStackTrace();
		}
	}
	/**
	 * Creates Product Kind enumeration from ProductSpecificationElements XML,
	 * also registering the component kinds found.
	 *
	 * @param e
	 */
	private void parseAllProducts(Element e) {
		
		try {
			String className = "ProductKindEnumeration";
			List subChildren = null;		
			List children = e.getChildren();

			for (
				Iterator childrenIterator = children.iterator();
				childrenIterator.hasNext();
				) {
					Element element =
						(Element) childrenIterator.next();
					
					// Get the product kind.
					String kindName = element.getChild("kind").getTextTrim();
					CheckAndInsertKind(kindName, SELECT_PRODUCT_KIND, INSERT_PRODUCT_KIND, className);			
	
					// Check if the record has components to parse
					subChildren =
						element.getChildren("ProductComponentListSpec");
					
					for (
						Iterator subChildrenIterator = subChildren.iterator();
						subChildrenIterator.hasNext();
						) {
						Element subelement = (Element) subChildrenIterator.next();						
						
						if (subelement.getAttribute("id") != null) {
							String requestKind = subelement.getChild("kind").getTextTrim();	
							
							CheckAndInsertKind(requestKind, SELECT_COMPONENT_KIND, INSERT_COMPONENT_KIND, "ComponentKindEnumeration");
						}
					}					
			}
			
			WriteEnumerationFile(SELECT_ALL_PRODUCT_KIND, className, "id");
			
		} catch (Exception ed) {
			System.err.println("Exception in Product");
			ed.printStackTrace();
		}
	}


	/**
	 * Replaces a string within another string.
	 * @param SOURCE	Original string.
	 * @param FIND		String match to be replaced.
	 * @param REPLACE	String replacement.
	 * @return
	 */
	public String replaceText(String SOURCE, String FIND, String REPLACE) {

		StringBuffer sb = new StringBuffer(SOURCE);
		String beginsrc = new String();
		int found;
		String othersrc = new String(SOURCE);

		while (true) {
			found = othersrc.indexOf(FIND);
			if (found == -1) {
				othersrc = beginsrc + othersrc;
				return othersrc;
			} else {
				sb = new StringBuffer(othersrc);
				sb.replace(found, found + FIND.length(), REPLACE);
				beginsrc =
					beginsrc.concat(
						sb.toString().substring(0, found	+ REPLACE.length()));
				othersrc =
					sb.toString().substring(found + REPLACE.length());
			}
		}

	}

	/**
	 * @return The SessionContext.
	 */
	public SessionContext getSessionContext()
	{
		return mySessionCtx;
	}
	
	/**
	 * @param ctx The SessionContext.
	 */
	public void setSessionContext(SessionContext ctx)
	{
		mySessionCtx = ctx;
	}
	
	public void ejbCreate() throws CreateException
	{}
	
	public void ejbActivate() {}

	public void ejbPassivate()
	{}

	public void ejbRemove()
	{}

	public boolean isCreateJavaPath() {
		return createJavaPath;
	}

	/**
	 * parse calls this with its createPath argument before anything else, so a value set earlier
	 * does not survive a parse call.
	 */
	public void setCreateJavaPath(boolean createJavaPath) {
		this.createJavaPath = createJavaPath;
	}
	
	
	/**
	 * @return agreement parameter factory.
	 */
	private AgreementParameterFactory getParameterFactory() {
		return (AgreementParameterFactory) AgreementParameterFactory.getInstance();
	}
	
	/**
	 * @return agreement resource factory.
	 */
	private AgreementResourceFactory getResourceFactory() {
		return (AgreementResourceFactory) AgreementResourceFactory.getInstance();
	}
	
} // End of KindParserBean class.
