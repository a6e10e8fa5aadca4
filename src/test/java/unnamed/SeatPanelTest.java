/*
 * Works on the three-player room. It reruns layoutSeats for two to four seats, reads the timer bar
 * and status dot from rendered pixels, and checks that the bid and trick rows stay inside their
 * panels.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameMidletTest.pixels;
import static unnamed.GameMidletTest.room;
import static unnamed.GameMidletTest.start;

import org.junit.Test;

public class SeatPanelTest {
	@Test
	public void layoutSeatsPutsSeatZeroAtTheBottomAndTheOthersAlongTheTop() throws Exception {
		SeatPanel panel = start(room()).seatPanel;
		int width = Display.getWidth();
		// centre is the x that centres a panel; right leaves one pixel free on the right,
		// mirroring the left seat's x of 1.
		int centre = (width - SeatPanel.panelWidth) / 2;
		int right = width - 1 - SeatPanel.panelWidth;
		// Indexed [count - 2][seat]; for example, with 3 seats, seat 0 is centred, seat 1 is at x
		// 1 and seat 2 is at the right.
		int expectedX[][] = {{centre, centre}, {centre, 1, right}, {centre, 1, centre, right}};
		for(int count = 2; count <= 4; count++) {
			// Changes the seat count of the already started game and lays the seats out again,
			// with no restart.
			GameMidlet.midlet.game.seatCount = count;
			panel.layoutSeats();
			// Seat 0 sits on the bottom edge with its bubble just above it; the other seats sit at
			// y 0 with their bubbles one pixel below the panel.
			assertEquals(Display.getHeight() - SeatPanel.panelHeight, panel.seatPositions[0].y);
			assertEquals(panel.seatPositions[0].y - SeatPanel.bubbleHeight - 1, panel.bubblePositions[0].y);
			for(int seat = 0; seat < count; seat++)
				assertEquals(expectedX[count - 2][seat], panel.seatPositions[seat].x);
			for(int seat = 1; seat < count; seat++) {
				assertEquals(0, panel.seatPositions[seat].y);
				assertEquals(SeatPanel.panelHeight + 1, panel.bubblePositions[seat].y);
			}
		}
	}

	@Test
	public void paintSeatDrawsTimerBarAndStatusDot() throws Exception {
		GameMidlet midlet = start(room("timed=1", "moveTime=60000"));
		Point seat = midlet.seatPanel.seatPositions[2];
		int rgb[] = pixels(midlet);
		int width = Display.getWidth();
		int bar = 0;
		for(int x = seat.x; x < seat.x + SeatPanel.panelWidth; x++)
			if((rgb[(seat.y + SeatPanel.panelHeight - 2) * width + x] & 0xffffff) == 0x00ff00)
				bar++;
		// Cid's seat has 15000 of 60000 ms, a quarter, so the green bar spans (panelWidth - 4) / 4
		// with integer division; a panel width of 84 would give 20 pixels.
		assertEquals(15000 * (SeatPanel.panelWidth - 4) / 60000, bar);
		// The status-3 seat is expected to show a red dot just inside its top-left corner.
		assertEquals(0xff0000, rgb[(seat.y + 1) * width + seat.x + 1] & 0xffffff);
	}

	@Test
	public void bidAndTrickRowsLieWithinTheirPanels() throws Exception {
		GameMidlet midlet = start(room());
		SeatPanel panel = midlet.seatPanel;
		int width = Display.getWidth();
		// The row is assumed to stay at the same y in both states checked below.
		int top = panel.rowY(1, midlet.game.table.players.get(1));
		// Steps by 5, so only states 4 and 9 are drawn.
		for(int state = 4; state <= 9; state += 5) {
			midlet.game.table.state = state;
			int rgb[] = pixels(midlet);
			int drawn = 0;
			for(int y = top; y < top + Metrics.rowHeight; y++)
				for(int x = 0; x < width; x++)
					if((rgb[y * width + x] & 0xffffff) != 0x0b4a23) {
						// Seat 1 is on the left and seat 2 on the right, so seat 2's x splits the
						// pixels between them.
						int seat = x < panel.seatPositions[2].x ? 1 : 2;
						assertTrue(x >= panel.seatPositions[seat].x && x < panel.seatPositions[seat].x + SeatPanel.panelWidth);
						drawn++;
					}
			assertTrue(drawn > 0);
		}
	}
}
