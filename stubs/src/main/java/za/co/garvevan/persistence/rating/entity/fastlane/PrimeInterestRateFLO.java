// Stand-in for the SRS rating system's prime interest rate row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class PrimeInterestRateFLO extends InterestRateFLO {
}
