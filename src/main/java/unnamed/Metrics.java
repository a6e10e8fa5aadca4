package unnamed;

/**
 * The heights of a seat's bid or trick row.
 */
public final class Metrics {
	public static int rowHeight = 14;
	public static int compactRowHeight = 12;
}
