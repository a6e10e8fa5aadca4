/*
 * Each child gets the layout width minus its side padding and starts below the previous child's
 * height and bottom padding. A non-stretching child with align bit 1 is centred using its own
 * width. The final top becomes the layout's height.
 */
package unnamed;

/**
 * Lays its children out top to bottom, each after its padding.
 */
public class GridLayout extends Container {
	public void layout(int x, int y, int width) {
		super.layout(x, y, width);
		int top = y;
		for(int i = 0; i < children.size(); i++) {
			Widget child = (Widget)children.elementAt(i);
			int inner = this.width - child.padding[0] - child.padding[2];
			int left = x + child.padding[0];
			if(!child.stretch && (child.align & 1) != 0)
				left += MathUtil.center(inner, child.width);
			child.layout(left, top + child.padding[1], inner);
			top = child.y + child.height + child.padding[3];
		}
		height = top - y;
	}
}
