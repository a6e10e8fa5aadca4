/*
 * Wraps a device font with a fixed colour. Each drawString sets the font on the Graphics and,
 * unless the colour is -1, the colour too, and both stay set on the Graphics afterwards.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A device font with a colour; colour -1 draws in the Graphics' current colour.
 */
public final class Font {
	private javax.microedition.lcdui.Font font;
	private int color;

	public Font(javax.microedition.lcdui.Font font, int color) {
		this.font = font;
		this.color = color;
	}

	public static Font getDefault() {
		// Draws in white.
		return new Font(javax.microedition.lcdui.Font.getDefaultFont(), 0xffffff);
	}

	public int getHeight() {
		return font.getHeight();
	}

	public int getStringWidth(String s) {
		return font.stringWidth(s);
	}

	public void drawString(Graphics graphics, int x, int y, int anchor, String s) {
		graphics.setFont(font);
		if(color != -1)
			graphics.setColor(color);
		graphics.drawString(s, x, y, anchor);
	}

	public void drawChar(Graphics graphics, int x, int y, char c) {
		// Anchor 0 is taken by MIDP as TOP|LEFT, so x and y are the character's top-left corner.
		drawString(graphics, x, y, 0, String.valueOf(c));
	}
}
