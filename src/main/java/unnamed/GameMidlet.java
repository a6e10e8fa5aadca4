package unnamed;

import java.util.TimerTask;
import java.util.Timer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The start: fills the game from the server and shows the table, or the current screen, on one
 * full-screen device canvas.
 */
public final class GameMidlet extends MIDlet {
	static GameMidlet midlet;
	GameState game;
	SeatPanel seatPanel;
	DeviceCanvas canvas;
	Canvas screen;

	protected void startApp() {
		if(game != null)
			return;
		midlet = this;
		game = new GameState();
		GameServer server = new GameServer();
		server.load(game);
		canvas = new DeviceCanvas();
		canvas.setFullScreenMode(true);
		seatPanel = new SeatPanel(game);
		javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
		if(game.isTimed()) {
			game.clock = new Timer();
			game.clock.schedule(new Clock(), 1000, 1000);
		}
		if(server.finishReason != null)
			new ResultsScreen(0, 0, game, server.finishMode, server.finishReason);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if(game.clock != null)
			game.clock.cancel();
	}

	void show(Canvas screen) {
		this.screen = screen;
		canvas.repaint();
	}

	/** 10001 closes the current screen and shows the table; 10002 leaves. */
	void onEvent(int event) {
		if(event == 10001) {
			Canvas closed = screen;
			show(null);
			closed.resume();
		} else if(event == 10002) {
			destroyApp(true);
			notifyDestroyed();
		}
	}

	final class DeviceCanvas extends javax.microedition.lcdui.Canvas {
		protected void paint(Graphics graphics) {
			if(screen != null) {
				screen.paint(graphics);
				return;
			}
			graphics.setColor(0x0b4a23);
			graphics.fillRect(0, 0, getWidth(), getHeight());
			for(int i = 0; i < game.seating.size(); i++)
				seatPanel.paintSeat(graphics, (SeatInfo)game.seating.elementAt(i));
		}

		/** The soft keys reach the current screen as actions 7 and 8; at the table the right one leaves. */
		protected void keyPressed(int keyCode) {
			int action = keyCode == -6 ? 7 : keyCode == -7 ? 8 : 0;
			if(screen != null)
				screen.handleAction(action, null, null);
			else if(action == 8)
				onEvent(10002);
		}
	}

	/** Once a second, while the game is active, takes the elapsed time off the active player's seat. */
	final class Clock extends TimerTask {
		private long last = System.currentTimeMillis();

		public void run() {
			long now = System.currentTimeMillis();
			long elapsed = now - last;
			last = now;
			if(game.active && game.table != null) {
				Player active = game.table.players.get(game.table.players.activeIndex);
				for(int i = 0; i < game.seating.size(); i++) {
					SeatInfo seat = (SeatInfo)game.seating.elementAt(i);
					if(seat.player == active && seat.timerType == 4)
						seat.reserveLeft = Math.max(0, seat.reserveLeft - elapsed);
					else if(seat.player == active)
						seat.timeLeft = Math.max(0, seat.timeLeft - elapsed);
				}
			}
			if(screen != null)
				screen.onTick((int)elapsed);
			canvas.repaint();
		}
	}
}
