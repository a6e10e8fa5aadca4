/*
 * Holds child widgets in insertion order and paints them in that order, so later ones draw over
 * earlier ones. It does not lay its children out itself.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class Container extends Widget {
	Vector children = new Vector();

	public void add(Widget widget) {
		children.addElement(widget);
	}

	public void paint(Graphics graphics) {
		for(int i = 0; i < children.size(); i++)
			((Widget)children.elementAt(i)).paint(graphics);
	}
}
