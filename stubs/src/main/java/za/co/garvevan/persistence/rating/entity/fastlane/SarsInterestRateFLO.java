// Stand-in for the SRS rating system's SARS interest rate row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class SarsInterestRateFLO extends InterestRateFLO {
}
