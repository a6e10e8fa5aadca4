/*
 * Tests whether a rect overlaps the Graphics clip, with right and bottom edges exclusive, so a
 * rect that only touches the clip counts as hidden.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Clip {
	/** Whether the rect meets the Graphics' clip. */
	public static boolean isVisible(Graphics graphics, Rect rect) {
		return rect.x < graphics.getClipX() + graphics.getClipWidth() && graphics.getClipX() < rect.x + rect.width
				&& rect.y < graphics.getClipY() + graphics.getClipHeight() && graphics.getClipY() < rect.y + rect.height;
	}
}
