/*
 * Replaces each "_word" through Strings.getLabel, splits the result at newlines, and draws the
 * lines one font height apart. layout sets the height to the line count times the font height.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * Text of several lines, after Strings.getLabel, one under another.
 */
public class TextLabel extends Label {
	Vector lines = new Vector();

	public TextLabel(String text) {
		super(Strings.getLabel(text));
		int start = 0;
		for(int end; (end = this.text.indexOf('\n', start)) >= 0; start = end + 1)
			lines.addElement(this.text.substring(start, end));
		// The part after the last newline is always added, so "\nGame finished!\nBob won!" gives
		// three lines, the first empty, and "a\n" gives two.
		lines.addElement(this.text.substring(start));
	}

	public void layout(int x, int y, int width) {
		super.layout(x, y, width);
		height = lines.size() * font.getHeight();
	}

	public void paint(Graphics graphics) {
		for(int i = 0; i < lines.size(); i++)
			drawLine(graphics, (String)lines.elementAt(i), y + i * font.getHeight(), font.getHeight());
	}
}
