package unnamed;

/**
 * The size of the program's screen: the start's full-screen device canvas.
 */
public final class Display {
	public static int getWidth() {
		return GameMidlet.midlet.canvas.getWidth();
	}

	public static int getHeight() {
		return GameMidlet.midlet.canvas.getHeight();
	}
}
