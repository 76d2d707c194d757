// Stand-in for the SRS utility TypeValue: the kind of money a distribute policy earnings request moves (the same
// Integer objects as the engine's own TypeValue).
package za.co.garvevan.srs.util.agreement;

public interface TypeValue {

	public final static Integer RECOVERY = za.co.garvevan.agreement.domain.spec.util.TypeValue.RECOVERY;

	public final static Integer EARNING = za.co.garvevan.agreement.domain.spec.util.TypeValue.EARNING;
}
