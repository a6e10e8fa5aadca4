package unnamed;

public final class MathUtil {
	/** The offset that centres inner within outer. */
	public static int center(int outer, int inner) {
		return (outer - inner) / 2;
	}
}
