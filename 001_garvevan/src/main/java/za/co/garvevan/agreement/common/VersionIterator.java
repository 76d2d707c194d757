package za.co.garvevan.agreement.common;

import java.io.Serializable;

/**
 * Hands out consecutive integer versions.
 */
class VersionIterator implements Serializable {

  /** The current object version, starts at <code>0</code>. */
  public int version;

  /** Default constructor. */
  public VersionIterator() {}

  /**
   * Constructs generator instance that sets the seed version to a known value.
   */
  public VersionIterator(int seed) {
    version = seed;
  }

  /**
   * Returns the current object version and advances to the next one.
   *
   * @return the current object version
   */
  public int nextVersion() {
    // Post-increment returns the current value, so a seed of 5 gives 5, then 6.
    return version++;
  }

  /**
   * Sets the next version given by {@link #nextVersion()} to the seed value.
   *
   * @param seed the new version seed
   */
  public void setSeed(int seed) {
    // The next call to nextVersion returns this seed.
    version = seed;
  }

  /**
   * Returns the next version to be given out. This version may not have been assigned yet, and
   * this method should not be used as a way to generate new versions.
   *
   * @return the current seed
   */
  public int getSeed() {
    return version;
  }
}
