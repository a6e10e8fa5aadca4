package unnamed;

public final class ScreenLayout {
	/** The offset that Canvas draws its title with. */
	static int offset;

	public static void setOffset(int offset) {
		ScreenLayout.offset = offset;
	}
}
