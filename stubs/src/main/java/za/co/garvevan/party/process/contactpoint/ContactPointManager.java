// Stand-in for the SRS party system's ContactPointManager (remote interface); 002 only obtains it.
package za.co.garvevan.party.process.contactpoint;

public interface ContactPointManager {
}
