// Stand-in for the SRS party system's ContactPointManager bean; 002 calls no method on it.
package za.co.garvevan.party.process.contactpoint;

public class ContactPointManagerBean implements ContactPointManager {
}
