package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image of frames stacked top to bottom, drawn one frame at a time.
 */
public final class Sprite {
	private Image image;
	private int frameHeight;
	private int frame;

	public Sprite(Image image, int frames) {
		this.image = image;
		frameHeight = image.getHeight() / frames;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return frameHeight;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void paint(Graphics graphics, int x, int y) {
		graphics.drawRegion(image, 0, frame * frameHeight, image.getWidth(), frameHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
