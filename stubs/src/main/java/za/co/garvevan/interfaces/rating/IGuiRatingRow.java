// Stand-in for the SRS rating system's IGuiRatingRow: the rating row a GUI request carries (the code only
// asks for an object of this type).
package za.co.garvevan.interfaces.rating;

public interface IGuiRatingRow {
}
