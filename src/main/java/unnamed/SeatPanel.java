/*
 * Lays out and paints the player panels around the game screen, one per seat. The constructor
 * loads the fonts and the panel and bubble sprites, stores their sizes in static fields, and calls
 * layoutSeats. layoutSeats computes panel, rating and bubble positions for 2, 3 or 4 seats, with
 * seat 0 centred at the bottom. paintSeat draws one seat: the panel, a name or sit prompt, a
 * status dot, a timer bar, a speech bubble, and the level, points, rating and bid or trick row,
 * which rowY and rowHeight place. The position arrays are sized by seatCount, so layoutSeats must
 * run again whenever that count changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SeatPanel {

	public SeatPanel(GameState gamestate) {
		game = gamestate;
		nameFont = Fonts.get(1);
		highlightFont = Fonts.get(2);
		smallFont = Fonts.get(6);
		symbolFont = Fonts.get(5);
		bubbleFont = Fonts.get(0);
		panelSprite = Fonts.getSprite(31);
		bubbleSprite = Fonts.getSprite(32);
		panelWidth = panelSprite.getWidth();
		panelHeight = panelSprite.getHeight();
		bubbleHeight = bubbleSprite.getHeight();
		bubbleWidth = bubbleSprite.getWidth();
		// The bar is drawn from x+2, so panel width minus 4 leaves a 2-pixel margin on each side.
		barWidth = panelWidth - 4;
		layoutSeats();
	}

	public final void layoutSeats() {
		int fontHeight = nameFont.getHeight();
		seatPositions = new Point[game.seatCount];
		ratingPositions = new Point[game.seatCount];
		bubblePositions = new Point[game.seatCount];
		// Seat 0's bubble goes above its panel; other seats' bubbles go 1 pixel below theirs.
		seatPositions[0] = new Point(MathUtil.center(Display.getWidth(), panelWidth), Display.getHeight()
				- panelHeight);
		ratingPositions[0] = new Point(seatPositions[0].x, seatPositions[0].y + fontHeight + 2);
		bubblePositions[0] = new Point(seatPositions[0].x, seatPositions[0].y - bubbleHeight - 1);
		switch(game.seatCount) {
		case 2:
			seatPositions[1] = new Point(MathUtil.center(Display.getWidth(), panelWidth), 0);
			ratingPositions[1] = new Point(seatPositions[1].x, seatPositions[1].y + fontHeight + 2);
			break;

		case 3:
			// Side seats sit in the top corners, 1 pixel in from each screen edge.
			seatPositions[1] = new Point(1, 0);
			seatPositions[2] = new Point(Display.getWidth() - (1 + panelWidth), 0);
			ratingPositions[1] = new Point(seatPositions[1].x, seatPositions[1].y + fontHeight + 2);
			ratingPositions[2] = new Point(seatPositions[2].x, seatPositions[2].y + fontHeight + 2);
			break;

		case 4:
			seatPositions[1] = new Point(1, 0);
			ratingPositions[1] = new Point(seatPositions[1].x, seatPositions[1].y + fontHeight + 2);
			seatPositions[2] = new Point(MathUtil.center(Display.getWidth(), panelWidth), 0);
			ratingPositions[2] = new Point(seatPositions[2].x, seatPositions[2].y + fontHeight + 2);
			seatPositions[3] = new Point(Display.getWidth() - (1 + panelWidth), 0);
			ratingPositions[3] = new Point(seatPositions[3].x, seatPositions[3].y + fontHeight + 2);
			break;
		}
		for(int j = 1; j < game.seatCount; j++)
			bubblePositions[j] = new Point(seatPositions[j].x, seatPositions[j].y + panelHeight + 1);

	}

	public final void paintSeat(Graphics graphics, SeatInfo seatinfo) {
		Player localPlayer = game.table != null ? game.table.players.getLocalPlayer() : null;
		boolean isLocal = false;
		// The seat index comes from the seating order by userId and indexes all three position
		// arrays.
		int seat = game.seating.indexOf(seatinfo.userId);
		boolean isActive = false;
		Player player = null;
		if(seatinfo.player != null) {
			player = seatinfo.player;
			isLocal = localPlayer != null && localPlayer.equals(player);
			PlayerList players = game.table.players;
			isActive = players.get(players.activeIndex).equals(player);
		}
		// For seat 0 the visibility rectangle starts at x 0 with width 128 rather than at the
		// panel bounds; other seats use the panel bounds.
		Rect rect = new Rect(seat > 0 ? seatPositions[seat].x : 0, seatPositions[seat].y, seat > 0 ? panelWidth
				: 128, panelHeight);
		if(Clip.isVisible(graphics, rect)) {
			Font font = nameFont;
			// Frame 0 is the default, frame 1 marks the active player and uses the highlight font,
			// and frame 2 marks the selected seat in seating mode 1, overriding frame 1.
			panelSprite.setFrame(0);
			if(isActive) {
				panelSprite.setFrame(1);
				font = highlightFont;
				graphics.setColor(0xffff00);
			}
			if(game.seatingMode == 1 && game.selectedSeat == seat)
				panelSprite.setFrame(2);
			panelSprite.paint(graphics, seatPositions[seat].x, seatPositions[seat].y);
			if(game.seatingMode == 1
					&& seatinfo.name.length() == 0) {
				String sitText = Strings
						.get("_sit");
				font.drawString(graphics, seatPositions[seat].x
						+ MathUtil.center(panelWidth, font.getStringWidth(sitText)),
						seatPositions[seat].y
								+ MathUtil.center(panelHeight,
										font.getHeight()), 0, sitText);
			} else {
				font.drawString(graphics, seatPositions[seat].x
						+ MathUtil.center(panelWidth, font.getStringWidth(seatinfo.name)),
						seatPositions[seat].y + 1, 0, seatinfo.name);
				int status;
				// The status dot shows only for other users with a name: status 2 is yellow, 3 is
				// red, and other values draw nothing.
				if(seatinfo.userId != game.userId
						&& (status = seatinfo.status) > 0
						&& seatinfo.name.length() > 0)
					switch(status) {
					case 2:
						graphics.setColor(0xffff00);
						graphics.fillRect(seatPositions[seat].x + 1, seatPositions[seat].y + 1, 2, 2);
						break;

					case 3:
						graphics.setColor(0xff0000);
						graphics.fillRect(seatPositions[seat].x + 1, seatPositions[seat].y + 1, 2, 2);
						break;
					}
			}
			// Remaining time bar along the bottom of the panel
			if(game.isTimed()
					&& !(game.moveTime == 0L && game.reserveTime == 0L)
					&& seatinfo.name.length() != 0
					&& (!game.isInProgress() || seatinfo.player != null)) {
				graphics.setColor(0xff00);
				long timeLeft;
				long totalTime;
				// Timer type 4 measures against reserve time, others against move time. The bar is
				// proportional; e.g. barWidth 40, timeLeft 15000 and totalTime 60000 give 10
				// pixels.
				if(seatinfo.timerType == 4) {
					timeLeft = seatinfo.reserveLeft;
					totalTime = game.reserveTime;
				} else {
					timeLeft = seatinfo.timeLeft;
					totalTime = game.moveTime;
				}
				// A zero total is skipped, which avoids dividing by zero.
				if(totalTime != 0L) {
					int barLength = (int)(timeLeft * barWidth) / (int)totalTime;
					graphics.fillRect(seatPositions[seat].x + 2, seatPositions[seat].y + panelHeight - 1 - 1, barLength, 1);
					// Only seat 0 with a running clock shows the formatted time, right-aligned 2
					// pixels left of the panel.
					if(seat == 0 && (game.clock != null)) {
						String timeText = GameState.formatTime(timeLeft);
						int textWidth = nameFont.getStringWidth(timeText);
						nameFont.drawString(graphics, seatPositions[seat].x - textWidth - 2, seatPositions[seat].y + 1, 0, timeText);
					}
				}
			}
		}
		// The bubble is drawn whenever a message exists, even on an empty seat; seat 0 uses frame
		// 1.
		if(Clip.isVisible(graphics, new Rect(bubblePositions[seat].x, bubblePositions[seat].y, bubbleWidth, bubbleHeight))) {
			String bubbleText;
			if((bubbleText = seatinfo.message) != null) {
				bubbleSprite.setFrame(seat == 0 ? 1 : 0);
				bubbleSprite.paint(graphics, bubblePositions[seat].x, bubblePositions[seat].y);
				bubbleFont.drawString(graphics, bubblePositions[seat].x
						+ MathUtil.center(bubbleWidth, bubbleFont.getStringWidth(bubbleText)),
						(bubblePositions[seat].y + (seat > 0 ? 1 : 0))
								+ MathUtil.center(bubbleHeight, bubbleFont.getHeight()), 0, bubbleText);
			}
		}
		// Everything below needs a seated player.
		if(player == null)
			return;
		if(Clip.isVisible(graphics, rect)) {
			if(isLocal) {
				int markX;
				int markY;
				// The local player's ':' marker goes below the panel for other seats and to the
				// right of the panel for seat 0.
				if(seat != 0) {
					markX = seatPositions[seat].x;
					markY = seatPositions[seat].y + panelHeight + 1;
				} else {
					markX = seatPositions[seat].x + panelWidth + 1;
					markY = seatPositions[seat].y;
				}
				symbolFont.drawChar(graphics, markX, markY, ':');
			}
			// The level goes top-right in the highlight font and the points go bottom-right in the
			// small font.
			String text = (new StringBuffer()).append("").append(player.level).toString();
			graphics.setColor(0x5dccff);
			highlightFont.drawString(graphics, seatPositions[seat].x + panelWidth
					- highlightFont.getStringWidth(text) - 1,
					seatPositions[seat].y + 1, 0, text);
			text = (new StringBuffer()).append("").append(player.points).toString();
			smallFont.drawString(graphics, seatPositions[seat].x + panelWidth
					- smallFont.getStringWidth(text) - 1,
					seatPositions[seat].y + panelHeight
							- smallFont.getHeight() - 1, 0, text);
			int rating = (int)player.getRating();
			text = (new StringBuffer()).append("").append(rating).toString();
			Font ratingFont;
			// Ratings of 880 or more switch to the small font.
			if(rating >= 880)
				ratingFont = smallFont;
			else
				ratingFont = nameFont;
			ratingFont.drawString(graphics, ratingPositions[seat].x
					+ MathUtil.center(panelWidth, ratingFont.getStringWidth(text)),
					ratingPositions[seat].y, 0, text);
		}
		int rowX = ratingPositions[seat].x;
		int rowTop = rowY(seat, player);
		if(Clip.isVisible(graphics, new Rect(rowX, rowTop, panelWidth, rowHeight(seat, player))))
			switch(game.table.state) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 10:
				int bid;
				String rowText;
				if((bid = player.bid) == 0)
					rowText = Strings
							.getLabel("_pass");
				else
				if(bid > 0)
					rowText = (new StringBuffer()).append("").append(bid).toString();
				else
					rowText = "";
				nameFont.drawString(graphics, rowX
						+ MathUtil.center(panelWidth, nameFont.getStringWidth(rowText)), rowTop, 0, rowText);
				break;

			case 9:
			case 12:
				int tricks = player.tricks;
				if(game.table.players.indexOf(player) == game.table.players.declarerIndex)
					rowText = (new StringBuffer()).append(tricks).append("/").append(player.bid).toString();
				else
					rowText = (new StringBuffer()).append(tricks).append("").toString();
				nameFont.drawString(graphics, rowX
						+ MathUtil.center(panelWidth, nameFont.getStringWidth(rowText)), rowTop, 0, rowText);
				break;
			}
	}

	public final int rowY(int seat, Player player) {
		// Other seats place the row below the panel after a compact-row gap. Seat 0 places it
		// above the panel and name line; e.g. panel y 200, row height 12 and font height 10 give
		// 200-1-12-1-10 = 176.
		int y = seatPositions[seat].y + panelHeight + 1 + Metrics.compactRowHeight + 1;
		int height = Metrics.rowHeight;
		if(seat == 0) {
			if(player.isCompact())
				height = Metrics.compactRowHeight;
			y = seatPositions[seat].y - 1 - height - 1 - nameFont.getHeight();
		}
		return y;
	}

	public static int rowHeight(int seat, Player player) {
		// Matches rowY: only seat 0 with a compact player uses the compact height.
		return seat != 0 || !player.isCompact() ? Metrics.rowHeight
				: Metrics.compactRowHeight;
	}

	private GameState game;
	/**
	 * These statics are shared by all instances and are overwritten by each constructor.
	 */
	public static int panelWidth;
	public static int panelHeight;
	protected static int bubbleHeight;
	protected static int bubbleWidth;
	public Point seatPositions[];
	public Point ratingPositions[];
	public Point bubblePositions[];
	private Font bubbleFont;
	private Font highlightFont;
	private Font nameFont;
	private Font smallFont;
	private Font symbolFont;
	private static int barWidth;
	private Sprite panelSprite;
	private Sprite bubbleSprite;
}
