/*
 * Reads an XML product-specification document and generates Java enumeration classes that extend
 * Enumeration, one class per family of "kind" names. main must run first: it opens the static JDBC
 * connection that the calculation path needs. That path inserts any new calculation kinds into a
 * database table and numbers the constants by their stored ids. The other families gather trimmed
 * kind texts into a HashSet and number them from kindCounter, which is zeroed before each file.
 * Every generated file is written in one order: ParseBuildingBlock opens the class, then the int
 * constants, the descriptions array and the instance constants, and writeEndData closes the class.
 */
package za.co.garvevan.spec.integration.parser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class SpecParserForKinds {

  /**
   * Name lookups by exact match decide whether a kind row already exists; parseAllCalculations
   * uses the CalculationKind one before inserting.
   */
  private static String SELECT_PROPERTY_KIND =
    "SELECT id, name FROM AGREEMENT.PropertyKind " +
    "WHERE name = ? ";

  private static String SELECT_RULE_KIND =
    "SELECT id, name FROM AGREEMENT.RuleKind " +
    "WHERE name = ? ";

  private static String SELECT_ROLE_KIND =
    "SELECT id, name FROM AGREEMENT.AgreementRoleKind " +
    "WHERE name = ? ";

  private static String SELECT_CALC_KIND =
    "SELECT id, name FROM AGREEMENT.CalculationKind " +
    "WHERE name = ? ";

  private static String SELECT_COMPONENT_KIND =
    "SELECT id, name FROM AGREEMENT.ComponentKind " +
    "WHERE name = ? ";

  private static String SELECT_CONFORMANCE_TYPE =
    "SELECT id, name FROM AGREEMENT.ConformanceType " +
    "WHERE name = ? ";


  /**
   * Inserts supply only the name, so the id column must be filled by the database; calculation
   * constants later take that id as their value.
   */
  private static String INSERT_PROPERTY_KIND =
    "INSERT INTO AGREEMENT.PropertyKind" +
    " (name) VALUES (?)";

  private static String INSERT_RULE_KIND =
    "INSERT INTO AGREEMENT.RuleKind" +
    " (name) VALUES (?)";

  private static String INSERT_ROLE_KIND =
    "INSERT INTO AGREEMENT.AgreementRoleKind" +
    " (name) VALUES (?)";

  private static String INSERT_CALC_KIND =
    "INSERT INTO AGREEMENT.CalculationKind" +
    " (name) VALUES (?)";

  private static String INSERT_COMPONENT_KIND =
    "INSERT INTO AGREEMENT.ComponentKind" +
    " (name) VALUES (?)";

  private static String INSERT_CONFORMANCE_TYPE =
    "INSERT INTO AGREEMENT.ConformanceType" +
    " (name) VALUES (?)";

  /**
   * Ordering by id makes the generated calculation constants, descriptions and instances come out
   * in id order.
   */
  private static String SELECT_ALL_PROPERTY_KIND =
    "SELECT id, name FROM AGREEMENT.PropertyKind " +
    "ORDER By id";

  private static String SELECT_ALL_RULE_KIND =
    "SELECT id, name FROM AGREEMENT.RuleKind " +
    "ORDER By id";

  private static String SELECT_ALL_ROLE_KIND =
    "SELECT id, name FROM AGREEMENT.AgreementRoleKind " +
    "ORDER By id";

  private static String SELECT_ALL_CALC_KIND =
    "SELECT id, name FROM AGREEMENT.CalculationKind " +
    "ORDER By id";

  private static String SELECT_ALL_COMPONENT_KIND =
    "SELECT id, name FROM AGREEMENT.ComponentKind " +
    "ORDER By id";

  private static String SELECT_ALL_CONFORMANCE_TYPE =
    "SELECT id, name FROM AGREEMENT.ConformanceType " +
    "ORDER By id";

  /**
   * Running number for generated int constants; writeVariables pre-increments it, so it must be
   * zeroed before each file to start that file at 1.
   */
  private int kindCounter = 0;


  /**
   * Writes the package, the Enumeration import, the class header and _ALL = 0, leaving the class
   * brace open; writeEndData writes the matching close, so this must be the first write to a file.
   */
  private void ParseBuildingBlock(String className, BufferedWriter fileWriter) throws IOException{
    fileWriter.write("package za.co.garvevan.agreement.common.enums;");
    fileWriter.newLine();
    fileWriter.newLine();
    fileWriter.write("import za.co.garvevan.common.helper.Enumeration;");
    fileWriter.newLine();
    fileWriter.newLine();
    fileWriter.write("public class "+className+ " extends Enumeration {");
    fileWriter.newLine();
    fileWriter.newLine();
    fileWriter.write(" public static int _ALL = 0;");
    fileWriter.newLine();
    fileWriter.newLine();
  }



  /**
   * First entry of every generated descriptions array, sitting at index 0 to line up with _ALL =
   * 0.
   */
  private String allDescription = "All";
  private Object reset;
  private Object all;

  private static DataSource ds = null;
  /**
   * Shared by every method: main sets conn before parse runs, and parseAllCalculations overwrites
   * pstmt and rs for each statement it executes.
   */
  private static Connection conn = null;
  private static PreparedStatement pstmt = null;
  private static ResultSet rs = null;


  public static void main(String[] args) {

    SpecParserForKinds specParserForKinds = new SpecParserForKinds();

    try {

      try {
      // Loading the class by name registers the DB2 driver with DriverManager; a failure is only
      // printed, and the getConnection call below then throws SQLException if no driver accepts
      // the URL.
      Class.forName("COM.ibm.db2.jdbc.app.DB2Driver").newInstance();
      } catch (Exception e) {
        e.printStackTrace();
      }
      String url = "jdbc:db2:sample";     
      conn = DriverManager.getConnection (url, "db2admin", "<db-password>");

      // parse catches its own exceptions, so the file-not-found case is the only one from this
      // call that reaches the handlers below.
      specParserForKinds.parse(new FileInputStream("C:\\workspace\\Agreement\\LibAgreementEJB\\CVS-Products2.xml"));

    } catch (FileNotFoundException fx) {
      fx.printStackTrace();
    } catch (SQLException sql) {
        sql.printStackTrace();
    }
  }

  /**
   * Parses the whole stream and hands the tree to parseProductSpec; any failure, from XML errors
   * to database errors, is printed here and ends the run without rethrowing.
   */
  public void parse(InputStream in) {
    try {
      BufferedWriter fileWriter = null;
      SAXBuilder saxBuilder = new SAXBuilder();
      // With validation on, build throws if the document fails DTD validation, and nothing gets
      // generated.
      saxBuilder.setValidation(true);
    Document doc = saxBuilder.build(in);
    // The writer passed here is null; parseProductSpec does not write through it, as each family
    // opens its own files.
    parseProductSpec(doc, fileWriter);
    } catch (Exception e) {
        e.printStackTrace();
    }
  }

  private void parseProductSpec(Document doc, BufferedWriter fileWriter) throws Exception {
    String specName = null;
    Element root = doc.getRootElement();
    // Any other root element is rejected with a bare Exception, which parse catches and prints.
    if (!root.getName().equals("ProductSpecificationElements"))
      throw new Exception();

    // Calculations are the one family reached from here, and only when the root has an
    // allCalculations child.
    if (root.getChild("allCalculations") != null) {
      parseAllCalculations(root.getChild("allCalculations"));
      // Zeroes the counter after calculations, whose values come from database ids rather than
      // kindCounter.
      kindCounter = 0;
      resetCount(0);
    }
  }

  private Object resetCount(int ink) {
    return reset;
  }

  private Object setAll(int ina) {
    return all;
  }


  /**
   * Opens the descriptions array with "All" and a trailing comma, leaving the line open so the
   * copied per-kind description lines follow.
   */
  private void writeDescriptionsHeader(BufferedWriter fileWriter) {
    try {
            fileWriter.newLine();
            fileWriter.write("private static String[] descriptions = { ");
            fileWriter.newLine();
            fileWriter.write(whiteSpace(40)+"\""+allDescription+"\"");
            fileWriter.write(",");
        } catch (IOException ex) {
        ex.printStackTrace();
        }
    }


  /**
   * Each entry starts on a new line, is indented 40 spaces, and ends with a comma. For example,
   * "Late Fee" becomes the quoted text followed by a comma. The last entry keeps its comma too,
   * which a Java array initialiser allows before the closing brace.
   */
  private void writeDescription(String kind, BufferedWriter fileWriter) {
    try {
            fileWriter.newLine();
            fileWriter.write(whiteSpace(40)+"\""+kind+"\"");
            fileWriter.write(",");
    } catch (IOException ex) {
    ex.printStackTrace();
    }
  }



  /**
   * Writes "All" first, then every element of kindArray. All but the last get a comma, and the
   * array is closed with "};". kindArray comes from settoArray over the same set, so entries
   * follow the same iteration order writeVariables used to number them.
   */
  private void writeDescriptions(Set enumerationSet, String[] kindArray, BufferedWriter fileWriter) {
    try {
      fileWriter.newLine();
      fileWriter.write("private static String[] descriptions = { ");
      fileWriter.newLine();
      fileWriter.write(whiteSpace(40)+"\""+allDescription+"\"");
              fileWriter.write(",");
      fileWriter.newLine();
          // Stops one short so the last element can be written without a trailing comma.
          int length = kindArray.length-1;
      for (int i = 0 ; i < length ; i ++) {
              fileWriter.write(whiteSpace(40)+"\""+kindArray[i]+"\"");
        fileWriter.write(",");
              fileWriter.newLine();
      }
      // An empty set gives kindArray length 0, so this index is -1; the
      // ArrayIndexOutOfBoundsException is not an IOException and propagates to the caller's
      // handler.
      fileWriter.write(whiteSpace(40)+"\""+kindArray[kindArray.length-1]+"\"");
      fileWriter.newLine();
      fileWriter.write(whiteSpace(40)+"};");
      fileWriter.newLine();
            fileWriter.newLine();
            fileWriter.newLine();
            fileWriter.write("public static RuleKindEnumeration AVAILABLE_REQUEST_RULE = new RuleKindEnumeration (_AVAILABLE_REQUEST_RULE);");
            fileWriter.newLine();
    }   catch (IOException ex) {
        ex.printStackTrace();
    }
  }

  /**
   * Builds a run of spaces used to indent description lines, e.g. whiteSpace(40) gives 40 spaces;
   * zero or negative length gives an empty string.
   */
  private String whiteSpace(int length) {
      StringBuffer whitespaces = new StringBuffer();
      for (int i=0; i<length; i++) {
          whitespaces.append(" ");
      }
      return whitespaces.toString();
  }

  /**
   * Writes three constructors, for no argument, an int and a String, each delegating to the
   * Enumeration constructor. It then writes getDescriptions and getValue, and the final brace
   * closes the class opened by ParseBuildingBlock, so this must be the last write before closing
   * the file.
   */
  private void writeEndData(String className, BufferedWriter fileWriter) throws IOException {
    try {
            fileWriter.newLine();
            fileWriter.write("public "+className+"() {");
            fileWriter.newLine();
            fileWriter.write("super();");
            fileWriter.newLine();
            fileWriter.write (" } ");
            fileWriter.newLine();
            fileWriter.write("public "+className+"(int no) { ");
            fileWriter.newLine();
            fileWriter.write("super(no);");
            fileWriter.newLine();
            fileWriter.write (" } ");
            fileWriter.newLine();
            fileWriter.write("public "+className+"(String description) {");
            fileWriter.newLine();
            fileWriter.write("super(description);");
            fileWriter.newLine();
            fileWriter.write (" } ");
            fileWriter.newLine();
            fileWriter.write("public String[] getDescriptions() {");
            fileWriter.newLine();
            fileWriter.write("return descriptions;");
            fileWriter.newLine();
            fileWriter.write (" } ");
            fileWriter.newLine();
            fileWriter.write("public int getValue() {");
            fileWriter.newLine();
            fileWriter.write("return value;");
            fileWriter.newLine();
            fileWriter.write (" } ");
            fileWriter.newLine();
            // The class-closing brace matching the one written in ParseBuildingBlock.
            fileWriter.write (" } ");
            fileWriter.newLine();

    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  private void writeClassAll(String className, Set kindSet, BufferedWriter fileWriter) {
    try {
      fileWriter.write("public static RuleKindEnumeration AVAILABLE_REQUEST_RULE = new RuleKindEnumeration (_AVAILABLE_REQUEST_RULE);");
    } catch (IOException ex) {
    ex.printStackTrace();
    }
  }


  /**
   * Writes one instance constant. For class CalculationKindEnumeration and kind "Late Fee" it
   * emits the line "public static CalculationKindEnumeration LATE_FEE = new
   * CalculationKindEnumeration (_LATE_FEE);". That line refers to the int constant writeVariable
   * produced for the same name.
   */
  private void writeClass(String className, String kind, BufferedWriter fileWriter) {
    try {
      fileWriter.write("public static "+className+" ");
      fileWriter.write(replaceText(kind, " ", "_").toUpperCase());
      fileWriter.write(" = new "+className+" (_"+replaceText(kind, " ", "_").toUpperCase()+");");
      fileWriter.newLine();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Same pattern as writeClass, applied to each set element in iteration order.
   */
  private void writeClasses(String className, Set kindSet, BufferedWriter fileWriter) {
    try {
      Iterator i = kindSet.iterator();
      while (i.hasNext()) {
              fileWriter.write("public static "+className+" ");
        String variable = (String) i.next();
        fileWriter.write(replaceText(variable, " ", "_").toUpperCase());
        fileWriter.write(" = new "+className+" (_"+replaceText(variable, " ", "_").toUpperCase()+");");
          fileWriter.newLine();
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Collects kinds from PropertySpec, DerivedPropertySpec and ConstantPropertySpec children into
   * one set. The set collapses a kind named by several specs into a single constant. It then
   * writes PropertyKindEnumeration in the standard order.
   */
  private void parseAllAttributeSpecs(Element e) {

    BufferedWriter propertyEnumerationFileWriter = null;
    try {
      List children = e.getChildren();
      Iterator childrenIterator = children.iterator();
      String className = "PropertyKindEnumeration";
      File propertyEnumerationFile = new File("C:\\workspace\\LibAgreementEJB\\ejbModule\\za\\co\\garvevan\\agreement\\common\\enums\\PropertyKindEnumeration.java");
      Set propertyEnumerationSet = new HashSet();
      propertyEnumerationFileWriter = new BufferedWriter(new FileWriter(propertyEnumerationFile));
      ParseBuildingBlock("PropertyKindEnumeration", propertyEnumerationFileWriter);
      while (childrenIterator.hasNext()) {
        Element propertyElement = (Element) childrenIterator.next();
        // PropertySpec and ConstantPropertySpec match in any case, but DerivedPropertySpec must
        // match exactly.
        if (propertyElement.getName().equalsIgnoreCase("PropertySpec")) {
          parsePropertySpec (propertyElement, propertyEnumerationSet);
        }

        if (propertyElement.getName().equals("DerivedPropertySpec")) {
          parseDerivedPropertySpec(propertyElement, propertyEnumerationSet);
          kindCounter = 0;
          resetCount(0);
        }
        if (propertyElement.getName().equalsIgnoreCase("ConstantPropertySpec")) {
          parseConstPropertySpec (propertyElement, propertyEnumerationSet);
          kindCounter = 0;
          resetCount(0);
        }
      }
      // kindCounter is zero at this point only if it was zeroed before this method was called or a
      // derived or constant spec reset it during the loop.
      writeVariables(propertyEnumerationSet, propertyEnumerationFileWriter);
      writeDescriptions(propertyEnumerationSet, settoArray(propertyEnumerationSet), propertyEnumerationFileWriter);
      writeClasses(className, propertyEnumerationSet, propertyEnumerationFileWriter);
      writeEndData(className, propertyEnumerationFileWriter);
      propertyEnumerationFileWriter.close();
    } catch (Exception ed) {
      System.err.println("Exception in parseAllAttributeSpecs");
      ed.printStackTrace();
    } finally {
      try {
       if (propertyEnumerationFileWriter != null)
         propertyEnumerationFileWriter.close();
      } catch (IOException es) {
        es.printStackTrace();
      }
    }
  }

  /**
   * Adds the trimmed text of each direct child named "kind" in any case; a spec with several kind
   * children adds each one.
   */
  private void parseConstPropertySpec (Element e, Set propertyEnumerationSet) {
    List children = e.getChildren();
    Iterator childrenIterator = children.iterator();
    while (childrenIterator.hasNext()) {
      Element propertyElement = (Element) childrenIterator.next();
      if (propertyElement.getName().equalsIgnoreCase("kind")) {
        propertyEnumerationSet.add(propertyElement.getTextTrim());
      }
    }
  }



  /**
   * Writes one int constant with the database id as its value. For "Late Fee" with id 7 it writes
   * " public static int _LATE_FEE = 7;", and a kind named "all" in any case is written as 0
   * instead of its id.
   */
  private void writeVariable(String kindName, int value, BufferedWriter fileWriter) throws IOException {
      fileWriter.newLine();
    fileWriter.write(" public static int _");
    fileWriter.write(replaceText(kindName, " ", "_").toUpperCase());
    if (kindName.equalsIgnoreCase("ALL")) {
      fileWriter.write (" = 0;");
    } else {
      fileWriter.write (" = "+ value+";");
    }
  }

  /**
   * Constant values continue from the instance counter kindCounter using pre-increment, so the first
   * kind gets kindCounter+1. Callers zero kindCounter before each file so values run 1..n. A kind named
   * "all" in any case is pinned to 0 and does not use up a number.
   */
  private void writeVariables(Set enumerationSet, BufferedWriter fileWriter) throws IOException {
    String variableName;
      Iterator i = enumerationSet.iterator();
      while (i.hasNext()) {
        variableName = ((String) i.next());
          fileWriter.write(" public static int _");
          fileWriter.write(replaceText(variableName, " ", "_").toUpperCase());
          if (variableName.equalsIgnoreCase("ALL")) {
            fileWriter.write (" = 0;");
          } else {
          fileWriter.write (" = "+ ++kindCounter+";");
        }
          fileWriter.newLine();
        }
  }

  
  /**
   * Gathers request kinds and the behaviour kinds nested in them. It then writes two files,
   * RequestBehaviourKindEnumeration first and RequestKindEnumeration second, each numbered from 1.
   */
  private void parseAllRequestSpecs(Element e) {
    try {
      List children = e.getChildren();
      Iterator childrenIterator = children.iterator();
      String className = "RequestKindEnumeration";
      File requestEnumerationFile = new File("C:\\workspace\\LibAgreementEJB\\ejbModule\\za\\co\\garvevan\\agreement\\common\\enums\\RequestKindEnumeration.java");
      String beahaviourSpecClassName = "RequestBehaviourKindEnumeration";
      File requestBehaviourEnumerationFile = new File("C:\\workspace\\LibAgreementEJB\\ejbModule\\za\\co\\garvevan\\agreement\\common\\enums\\RequestBehaviourKindEnumeration.java");
      Set requestEnumerationSet = new HashSet();
      Set requestBehaviourEnumerationSet = new HashSet();
      while (childrenIterator.hasNext()) {
        Element requestSpecElement = (Element) childrenIterator.next();
        // Behaviour kinds are collected before the request's own kind. A request with no kind
        // child throws NullPointerException here, before either file is opened, so neither file is
        // written.
        parseRequestSpec(requestSpecElement, requestEnumerationSet, requestBehaviourEnumerationSet);
        requestEnumerationSet.add(requestSpecElement.getChild("kind").getTextTrim());
      }

      
      // Each file gets its own reset, so both the behaviour and the request constants start at 1.
      kindCounter = 0;
      resetCount(0);      
      BufferedWriter requestBehaviourEnumerationFileWriter = new BufferedWriter(new FileWriter(requestBehaviourEnumerationFile));
      ParseBuildingBlock("RequestBehaviourKindEnumeration", requestBehaviourEnumerationFileWriter);
      writeVariables(requestBehaviourEnumerationSet, requestBehaviourEnumerationFileWriter);
      writeDescriptions(requestBehaviourEnumerationSet, settoArray(requestBehaviourEnumerationSet), requestBehaviourEnumerationFileWriter);
      writeClasses(beahaviourSpecClassName, requestBehaviourEnumerationSet, requestBehaviourEnumerationFileWriter);
      writeEndData(beahaviourSpecClassName, requestBehaviourEnumerationFileWriter);      
      requestBehaviourEnumerationFileWriter.close();


      kindCounter = 0;
      resetCount(0);      
      BufferedWriter requestEnumerationFileWriter = new BufferedWriter(new FileWriter(requestEnumerationFile));
      ParseBuildingBlock("RequestKindEnumeration", requestEnumerationFileWriter);
      writeVariables(requestEnumerationSet, requestEnumerationFileWriter);
      writeDescriptions(requestEnumerationSet, settoArray(requestEnumerationSet), requestEnumerationFileWriter);
      writeClasses(className, requestEnumerationSet, requestEnumerationFileWriter);
      writeEndData(className, requestEnumerationFileWriter);
      requestEnumerationFileWriter.close();

    } catch (Exception ed) {
      System.err.println("Exception in Request");
      ed.printStackTrace();
    }
  }

  /**
   * kindCounter is zeroed after each behaviour spec, but nothing is numbered during parsing. Only the
   * reset before writing matters.
   */
  private void parseRequestSpec(Element e, Set requestEnumerationSet, Set requestBehaviourEnumerationSet) {
    List children = e.getChildren();
    Iterator childrenIterator = children.iterator();
    while (childrenIterator.hasNext()) {
      Element element = (Element) childrenIterator.next();
      if (element.getName().equals("RequestBehaviourSpec")) {
        parseRequestBehaviorSpec (element, requestBehaviourEnumerationSet);
        kindCounter = 0;
        resetCount(0);
      }
    }
  }



  /**
   * Adds each direct child named "kind" in any case; exceptions are printed and whatever was added
   * before the failure stays in the set.
   */
  public void parsePropertySpec(Element e, Set propertyEnumerationSet) {
    try {
      List children = e.getChildren();
      Iterator childrenIterator = children.iterator();
      while (childrenIterator.hasNext()) {
        Element propertyElement = (Element) childrenIterator.next();
        if (propertyElement.getName().equalsIgnoreCase("kind"))
           propertyEnumerationSet.add(propertyElement.getTextTrim());
      }
    } catch (Exception ed) {
      System.err.println("Exception in Property");
      ed.printStackTrace();
    }
  }

  /**
   * Same collection rule as parsePropertySpec, without its own exception handler, so failures
   * reach parseAllAttributeSpecs.
   */
  private void parseDerivedPropertySpec(Element e, Set propertyEnumerationSet) {
    List children = e.getChildren();
    Iterator childrenIterator = children.iterator();

    while (childrenIterator.hasNext()) {
      Element propertyElement = (Element) childrenIterator.next();

      if (propertyElement.getName().equalsIgnoreCase("kind"))
       propertyEnumerationSet.add(propertyElement.getTextTrim());

    }
  }

  /**
   * Syncs calculation kinds with the CalculationKind table, then builds
   * CalculationKindEnumeration. It writes the int constants, descriptions and instance lines to
   * three separate temporary files in a single pass over the table, then stitches them into the
   * final source between ParseBuildingBlock and writeEndData.
   */
  private void parseAllCalculations(Element e) {
    try {
      List children = e.getChildren();
      Iterator childrenIterator = children.iterator();

      String className = "CalculationKindEnumeration";
      File calculationIntFile = new File("C:\\tmp\\CalculationKindInt.txt");
      File calculationDescFile = new File("C:\\tmp\\CalculationKindDesc.txt");
      File calculationClassFile = new File("C:\\tmp\\CalculationKindClass.txt");
      File calculationEnumerationFile = new File("C:\\tmp\\CalculationKindEnumeration.java");

      // insert every calculation kind not yet present in the database
      while (childrenIterator.hasNext()) {
        Element calculationElement = (Element) childrenIterator.next();
        // Each child must have a kind child; otherwise a NullPointerException aborts the whole
        // method through the outer handler.
        String kindName = calculationElement.getChild("kind").getTextTrim();

        pstmt = conn.prepareStatement(SELECT_CALC_KIND);
        pstmt.setString(1, kindName);
          rs = pstmt.executeQuery();
          // A row with this exact name already exists, so no insert is made; duplicates within the
          // document are caught the same way after the first insert.
          if (rs.next())
            continue;
          else {
            pstmt = conn.prepareStatement(INSERT_CALC_KIND);
            pstmt.setString(1, kindName);
              pstmt.executeUpdate();
          }
      }
      // Reads every row in the table, so the output also covers kinds stored earlier that this
      // document does not mention.
      pstmt = conn.prepareStatement(SELECT_ALL_CALC_KIND);
      rs = pstmt.executeQuery();
      BufferedWriter calculationIntFileWriter = new BufferedWriter(new FileWriter(calculationIntFile));
      BufferedWriter calculationDescFileWriter = new BufferedWriter(new FileWriter(calculationDescFile));
      BufferedWriter calculationClassFileWriter = new BufferedWriter(new FileWriter(calculationClassFile));
      while (rs.next()) {
        // Values come from the id column, so a description's array index matches its constant only
        // when ids run 1, 2, 3… without gaps, since "All" occupies index 0.
        writeVariable(rs.getString("name"), rs.getInt("id"), calculationIntFileWriter);
        writeDescription(rs.getString("name"), calculationDescFileWriter);
        writeClass(className, rs.getString("name"), calculationClassFileWriter);
      }
      calculationIntFileWriter.close();
      calculationDescFileWriter.close();
      calculationClassFileWriter.close();
      // Assembly order matters: header, int constants, descriptions array, instance constants,
      // then writeEndData to close the class.
      BufferedWriter outFile = new BufferedWriter(new FileWriter(calculationEnumerationFile));
      ParseBuildingBlock("CalculationKindEnumeration", outFile);
      BufferedReader inFile = new BufferedReader(new FileReader(calculationIntFile));
      WriteFromFileToFile(inFile, outFile);
      inFile.close();

      writeDescriptionsHeader(outFile);
      inFile = new BufferedReader(new FileReader(calculationDescFile));
      WriteFromFileToFile(inFile, outFile);
      inFile.close();
      // Closes the descriptions array after the last copied entry.
      outFile.newLine();
      outFile.write(whiteSpace(40)+"};");
      outFile.newLine();

      inFile = new BufferedReader(new FileReader(calculationClassFile));
      WriteFromFileToFile(inFile, outFile);
      inFile.close();
      writeEndData(className, outFile);
      outFile.close();
    } catch (Exception ed) {
      System.err.println("Exception in Calc");
      ed.printStackTrace();
    }
  }

  /**
   * Copies inFile line by line, putting a newline before each line. Because line starts empty, the
   * output begins with one blank line. For an input holding "a" and "b", it writes newline, "",
   * newline, "a", newline, "b".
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
   * Every child must have a kind child, or the NullPointerException ends the method before the
   * file is opened; duplicate kinds collapse in the set.
   */
  private void parseAllRoleSpecs(Element e) {
    try {
      List children = e.getChildren();
      Iterator childrenIterator = children.iterator();
      String className = "RoleKindEnumeration";
      File roleEnumerationFile = new File("C:\\workspace\\LibAgreementEJB\\ejbModule\\za\\co\\garvevan\\agreement\\common\\enums\\RoleKindEnumeration.java");
      Set roleEnumerationSet = new HashSet();
      while (childrenIterator.hasNext()) {
        Element roleSpecElement = (Element) childrenIterator.next();
        roleEnumerationSet.add(roleSpecElement.getChild("kind").getTextTrim());
      }
      BufferedWriter roleEnumerationFileWriter = new BufferedWriter(new FileWriter(roleEnumerationFile));
      ParseBuildingBlock("RoleKindEnumeration", roleEnumerationFileWriter);
      writeVariables(roleEnumerationSet, roleEnumerationFileWriter);
      writeDescriptions(roleEnumerationSet, settoArray(roleEnumerationSet), roleEnumerationFileWriter);
      writeClasses(className, roleEnumerationSet, roleEnumerationFileWriter);
      writeEndData(className, roleEnumerationFileWriter);
      roleEnumerationFileWriter.close();
    } catch (Exception ed) {
        System.err.println("Exception in Role");
        ed.printStackTrace();
    }
  }



  /**
   * Copies the set into an array in iteration order. A non-String element stops the copy with a
   * printed ClassCastException, leaving the rest of the array null.
   */
  private String[] settoArray(Set kindSet) {
    String[] kindArray = null;
    try {
      kindArray = new String[kindSet.size()];
      int count = 0;
        Iterator i = kindSet.iterator();
        while (i.hasNext())
          kindArray[count++] = (String) i.next(); 
    } catch (ClassCastException ex) {
      ex.printStackTrace();
    }
    return kindArray;
  }

  /**
   * Same flow as roles, but children without a kind child are skipped, and any exception is
   * swallowed without output.
   */
  private void parseAllRuleSpecs(Element e) {
    try {

      List children = e.getChildren();
      Iterator childrenIterator = children.iterator();
      String className = "RuleKindEnumeration";
      File ruleEnumerationFile = new File("C:\\workspace\\LibAgreementEJB\\ejbModule\\za\\co\\garvevan\\agreement\\common\\enums\\RuleKindEnumeration.java");
      Set ruleEnumerationSet = new HashSet();
    
      while (childrenIterator.hasNext()) {
        Element ruleSpecElement = (Element) childrenIterator.next();
        if (ruleSpecElement.getChild("kind")!= null)
          ruleEnumerationSet.add(ruleSpecElement.getChild("kind").getTextTrim());
      }

      BufferedWriter ruleEnumerationFileWriter = new BufferedWriter(new FileWriter(ruleEnumerationFile));
      ParseBuildingBlock("RuleKindEnumeration", ruleEnumerationFileWriter);
      writeVariables(ruleEnumerationSet, ruleEnumerationFileWriter);
      writeDescriptions(ruleEnumerationSet, settoArray(ruleEnumerationSet), ruleEnumerationFileWriter);
      writeClasses(className, ruleEnumerationSet, ruleEnumerationFileWriter);
      writeEndData(className, ruleEnumerationFileWriter);
      ruleEnumerationFileWriter.close();
    } catch (Exception ed) {
    }
  }



/**
 * Adds each product's non-empty kind. When a product has a ProductComponentListSpec child, the
 * product element is also passed to parseProductComponentListSpec, and that method adds to the
 * same set.
 */
private void parseAllProducts(Element e) {
    
	try {

	  List children = e.getChildren();
	  Iterator childrenIterator = children.iterator();
      String className = "ProductKindEnumeration";
      File productEnumerationFile = new File("C:\\workspace\\LibAgreementEJB\\ejbModule\\za\\co\\garvevan\\agreement\\common\\enums\\ProductKindEnumeration.java");
      Set productEnumerationSet = new HashSet();
while (childrenIterator.hasNext()) {
        Element productElement = (Element) childrenIterator.next();
        if (productElement.getChild("kind") != null) {
		 	// Blank or whitespace-only kinds are skipped, since getTextTrim returns an empty
		 	// string for them.
		 	if (productElement.getChild("kind").getTextTrim().length() > 0) {
            	productEnumerationSet.add(productElement.getChild("kind").getTextTrim());
			}	
		}
		if (productElement.getChild("ProductComponentListSpec") != null) {
		    parseProductComponentListSpec(productElement, productEnumerationSet);
			kindCounter = 0;
			resetCount(0);

		}
	  }
		BufferedWriter productEnumerationFileWriter = new BufferedWriter(new FileWriter(productEnumerationFile));
		ParseBuildingBlock("ProductKindEnumeration", productEnumerationFileWriter);	
		writeVariables(productEnumerationSet, productEnumerationFileWriter);
		writeDescriptions(productEnumerationSet, settoArray(productEnumerationSet), productEnumerationFileWriter);
		writeClasses(className, productEnumerationSet, productEnumerationFileWriter);
		writeEndData(className, productEnumerationFileWriter);
		productEnumerationFileWriter.close();

    } catch (Exception ed) {
    }
}

	/**
	 * Adds the non-blank text of direct children named exactly "kind"; exceptions are swallowed
	 * silently.
	 */
	private void parseProductComponentListSpec(Element e, Set productComponentEnumerationSet) {
		try {
		  List children = e.getChildren();
		  Iterator childrenIterator = children.iterator();
		while (childrenIterator.hasNext()) {
          Element productComponentElement = (Element) childrenIterator.next();
          if(productComponentElement.getName().equals("kind")) {
			  if (productComponentElement.getTextTrim().length() > 0) {
      	    		productComponentEnumerationSet.add(productComponentElement.getTextTrim());
				}
			}	
	      }	
		} catch (Exception ed) {
      }
	}

  /**
   * Adds the trimmed text of direct children named exactly "kind" to the behaviour set.
   */
  private void parseRequestBehaviorSpec(Element e, Set requestBehaviourEnumerationSet) {
    try {
        List children = e.getChildren();
        Iterator childrenIterator = children.iterator();
      while (childrenIterator.hasNext()) {
        Element requestSpecElement = (Element) childrenIterator.next();
        if (requestSpecElement.getName().equals("kind"))
         requestBehaviourEnumerationSet.add(requestSpecElement.getTextTrim());
      }
    } catch (Exception ed) {
       System.err.println("Exception in Request");
      ed.printStackTrace();
    }
  }



  private String rpad(String inString, int length) {
   int padLength = length-inString.length();
   StringBuffer newString = new StringBuffer();
   newString.append(inString);
   for (int i=0; i< padLength; i++)
   { newString.append(" ");
   }
   return replaceText(inString, " ", "_");
  }

	/**
	 * Replaces every occurrence of FIND, left to right, resuming after each replacement, so
	 * REPLACE text is never searched again. For example, "late fee rule" with " " and "_" becomes
	 * "late_" plus "fee rule", then "late_fee_" plus "rule", and returns "late_fee_rule".
	 */
	public String replaceText(String SOURCE, String FIND, String REPLACE)
	{
	StringBuffer sb = new StringBuffer(SOURCE);
	String beginsrc = new String();
	String othersrc = new String(SOURCE);
	while (true){
	int found = othersrc.indexOf(FIND);
	if (found == -1)
	{ 
	othersrc = beginsrc + othersrc;
	return(othersrc);
	}
	sb = new StringBuffer(othersrc);
	sb.replace(found, found + FIND.length(), REPLACE);
	// beginsrc accumulates the finished prefix up to and including the replacement; othersrc keeps
	// only the unscanned remainder.
	beginsrc = beginsrc.concat(sb.toString().substring(0,found + REPLACE.length()));
	othersrc = sb.toString().substring(found + REPLACE.length());
	}
	} 


}
