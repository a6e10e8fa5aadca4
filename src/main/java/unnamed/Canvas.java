/*
 * Base for the game's screens. A subclass passes its title, builds a widget tree, and calls
 * addContent to store and lay it out in a content rect. finishInit then makes GameMidlet show the
 * screen. paint redoes the layout when needsLayout is set, fills the frame with the background
 * colour, and draws the centred title and then the content. GameMidlet calls resume on a screen as
 * event 10001 closes it, and calls onTick on each clock tick.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game, drawn on the program's device canvas.
 */
public abstract class Canvas {
	protected Rect frame;
	protected Font bodyFont;
	protected boolean needsLayout = true;
	String title;
	Widget content;
	private Rect contentFrame;
	private int background;
	private int offset;
	private boolean center;

	protected Canvas(int x, int y, String title) {
		this.title = title;
		// The frame runs from (x, y) to the display's right and bottom edges; for example, x 0 on
		// a 240-pixel display gives width 240.
		frame = new Rect(x, y, Display.getWidth() - x, Display.getHeight() - y);
	}

	/** Lays the content out in the frame's width, moved down by offset, centred vertically if asked. */
	protected void addContent(Widget content, Rect frame, int background, int offset, boolean center) {
		this.content = content;
		contentFrame = frame;
		this.background = background;
		this.offset = offset;
		this.center = center;
		layout();
	}

	/**
	 * Needs addContent to have run first, since it reads contentFrame and padding.
	 */
	private void layout() {
		int padding[] = content.padding;
		int top = contentFrame.y + offset + padding[1];
		content.layout(contentFrame.x + padding[0], top, contentFrame.width - padding[0] - padding[2]);
		// The first pass only finds the content's height; the second moves it down by
		// center(contentFrame.height, padding top + height + padding bottom). For example, height
		// 300 with padding 4 and 4 and content 100 gives 96; content taller than the frame gives a
		// negative shift, which moves it up.
		if(center)
			content.layout(content.x, top + MathUtil.center(contentFrame.height, padding[1] + content.height + padding[3]), content.width);
		needsLayout = false;
	}

	/** This screen becomes the one the program shows. */
	protected void finishInit() {
		GameMidlet.midlet.show(this);
	}

	protected void fireEvent(int event) {
		GameMidlet.midlet.onEvent(event);
	}

	public void handleAction(int action, Widget source, Widget target) {
	}

	protected void resume() {
	}

	protected void onTick(int ms) {
	}

	public void paint(Graphics graphics) {
		if(needsLayout && content != null)
			layout();
		graphics.setColor(background);
		graphics.fillRect(frame.x, frame.y, frame.width, frame.height);
		// title must be non-null, and bodyFont must be set by the subclass whenever the title is
		// non-empty.
		if(title.length() > 0)
			bodyFont.drawString(graphics, frame.x + MathUtil.center(frame.width, bodyFont.getStringWidth(title)), frame.y + ScreenLayout.offset, 0, title);
		if(content != null)
			content.paint(graphics);
	}
}
