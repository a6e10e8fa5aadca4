package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * The game's fonts by id, and its sprites from the image resources "/<id>.png".
 */
public final class Fonts {
	private static Font fonts[];

	public static Font get(int id) {
		if(fonts == null) {
			javax.microedition.lcdui.Font plain = javax.microedition.lcdui.Font.getFont(0, 0, 8);
			javax.microedition.lcdui.Font bold = javax.microedition.lcdui.Font.getFont(0, 1, 8);
			fonts = new Font[] {new Font(plain, 0), new Font(plain, 0xffffff), new Font(bold, -1), null, null,
					new Font(bold, 0xffff00), new Font(plain, 0xc0c0c0)};
		}
		return fonts[id];
	}

	/** Sprite 31, the seat panel, has 3 frames; the others 2. */
	public static Sprite getSprite(int id) {
		try {
			return new Sprite(Image.createImage("/" + id + ".png"), id == 31 ? 3 : 2);
		} catch(IOException e) {
			throw new RuntimeException(e.toString());
		}
	}
}
