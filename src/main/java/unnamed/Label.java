/*
 * Draws one line in its font. layout sets the height to the font height, and drawLine centres the
 * line horizontally within width for align bit 1 and vertically within the given line height for
 * bit 2. setFont must be called before layout or paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A line of text in its box, placed by its align.
 */
public class Label extends Widget {
	String text;
	Font font;

	public Label(String text) {
		this.text = text;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void layout(int x, int y, int width) {
		super.layout(x, y, width);
		// Grid may later raise this to the row height.
		height = font.getHeight();
	}

	public void paint(Graphics graphics) {
		drawLine(graphics, text, y, height);
	}

	void drawLine(Graphics graphics, String line, int top, int lineHeight) {
		int left = x;
		if((align & 1) != 0)
			left += MathUtil.center(width, font.getStringWidth(line));
		if((align & 2) != 0)
			top += MathUtil.center(lineHeight, font.getHeight());
		font.drawString(graphics, left, top, 0, line);
	}
}
