package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A box that its parent lays out. Padding is the space the parent leaves around it; a widget
 * that stretches takes the width it is given, else it keeps its own.
 */
public abstract class Widget {
	public int x;
	public int y;
	public int width;
	public int height;
	int align;
	int padding[] = new int[4];
	boolean stretch = true;

	public void setAlign(int align) {
		this.align = align;
	}

	public void setPadding(int left, int top, int right, int bottom) {
		padding = new int[] {left, top, right, bottom};
	}

	public void setStretch(boolean stretch) {
		this.stretch = stretch;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/** Places the widget at x, y in the given width; subclasses set their height. */
	public void layout(int x, int y, int width) {
		this.x = x;
		this.y = y;
		if(stretch)
			this.width = width;
	}

	public abstract void paint(Graphics graphics);
}
