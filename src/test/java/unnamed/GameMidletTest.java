/*
 * Starts the MIDlet in MicroEmulator's headless runner on a room file written from the given
 * lines. The tests check the table drawing and the results screen's soft keys. THREE is a
 * three-player room and room appends extra lines to it. pixels renders the device canvas offscreen
 * and returns its RGB values row by row.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class GameMidletTest {
	/** Starts the MIDlet in the headless emulator on a room of these lines. */
	static GameMidlet start(String... lines) throws Exception {
		File room = File.createTempFile("room", ".txt");
		room.deleteOnExit();
		try(FileWriter out = new FileWriter(room)) {
			for(String line : lines)
				out.write(line + "\n");
		}
		// The game's server loader reads the room path from this system property.
		System.setProperty("room", room.getPath());
		org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.GameMidlet"});
		// Returns the static field that startApp sets.
		return GameMidlet.midlet;
	}

	/**
	 * Player fields are name|rating|level|points|bid|tricks|compact|rating result|money result.
	 * Seat fields are user|name|status|timer type|time left|reserve left|message|player index. For
	 * example, Cid's seat has status 3 and 15000 ms left.
	 */
	static final String[] THREE = {"user=7", "seats=3", "state=9", "rows=3", "active=1", "declarer=1", "local=0", "winners=1",
			"player=Ann|1500|3|120|-1|2|0|1500,12|20,3", "player=Bob|1620|5|240|7|5|0|1620,-5|35,0",
			"player=Cid|880|1|60|0|3|0|880,0|-15,0", "seat=7|Ann|0|1|0|0||0", "seat=8|Bob|0|1|0|0||1",
			"seat=9|Cid|3|1|15000|0||2"};

	static String[] room(String... more) {
		String[] lines = new String[THREE.length + more.length];
		System.arraycopy(THREE, 0, lines, 0, THREE.length);
		System.arraycopy(more, 0, lines, THREE.length, more.length);
		return lines;
	}

	static int[] pixels(GameMidlet midlet) {
		Image image = Image.createImage(midlet.canvas.getWidth(), midlet.canvas.getHeight());
		// Calls the canvas's paint directly on an image's Graphics, so the test needs no repaint
		// cycle.
		midlet.canvas.paint(image.getGraphics());
		int rgb[] = new int[image.getWidth() * image.getHeight()];
		image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return rgb;
	}

	@Test
	public void startShowsTheTable() throws Exception {
		GameMidlet midlet = start(room());
		// Polls for at most 100 × 20 ms, two seconds, for the canvas to be shown.
		for(int i = 0; i < 100 && !midlet.canvas.isShown(); i++)
			Thread.sleep(20);
		assertTrue(midlet.canvas.isShown());
		assertNull(midlet.screen);
		Point seat = midlet.seatPanel.seatPositions[0];
		// Reads a pixel 20 rows down and 3 across inside seat 0's panel; the mask drops the alpha
		// byte that getRGB includes.
		assertEquals(0x2e4e6e, pixels(midlet)[(seat.y + 20) * Display.getWidth() + seat.x + 3] & 0xffffff);
	}

	@Test
	public void finishedRoomShowsResultsAndSoftKeysLeaveThem() throws Exception {
		GameMidlet midlet = start(room("finish=ordinary", "mode=1"));
		assertTrue(midlet.screen instanceof ResultsScreen);
		assertFalse(midlet.game.active);
		// Action 5 is expected to leave the results screen open and the game inactive.
		midlet.screen.handleAction(5, null, null);
		assertTrue(midlet.screen instanceof ResultsScreen);
		assertFalse(midlet.game.active);
		// The left soft key becomes action 7, which is expected to close the results and
		// reactivate the game at the table.
		midlet.canvas.keyPressed(-6);
		assertNull(midlet.screen);
		assertTrue(midlet.game.active);

		// A fresh start, so that the right soft key (action 8) can be seen to leave the MIDlet.
		midlet = start(room("finish=ordinary", "mode=1"));
		assertSame(midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
		midlet.canvas.keyPressed(-7);
		assertNotSame(midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
	}
}
