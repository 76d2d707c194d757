// Stand-in for the SRS rating system's SegmentDTO: the AQC segment of an agreement; plain data.
package za.co.garvevan.dto.rating;

import java.io.Serializable;

public class SegmentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private SegmentNameId segmentNameId;

	public SegmentNameId getSegmentNameId() {
		return segmentNameId;
	}

	public void setSegmentNameId(SegmentNameId segmentNameId) {
		this.segmentNameId = segmentNameId;
	}

	/** The name of the segment. */
	public static class SegmentNameId implements Serializable {

		private static final long serialVersionUID = 1L;

		private String segmentName;

		public SegmentNameId(String segmentName) {
			this.segmentName = segmentName;
		}

		public String getSegmentName() {
			return segmentName;
		}
	}
}
