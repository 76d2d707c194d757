// Stand-in for the SRS rating system's electronic commission statement row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class ElectronicCommStatementEntity {

}
