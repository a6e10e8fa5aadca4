/*
 * Builds an end-of-game results screen from a GameState: a title label whose text depends on
 * whether a match result exists and on the end reason, then a bordered grid with one row per
 * entry. The constructor picks the row source by score type: entries sorted by money result, hands
 * sorted by last score, or players in table order with rating results. It then fills the cells
 * through addCell and gives winner rows a darker colour. Building the screen deactivates the game
 * and resume reactivates it, while actions 7 and 8 are passed on as events 10001 and 10002.
 */
package unnamed;

import java.util.Vector;

public final class ResultsScreen extends Canvas {
	protected ResultsScreen(int x, int y, GameState gamestate, int mode, String reason) {
		super(x, y, "");
		game = gamestate;
		table = gamestate.table;
		this.mode = mode;
		// The game stays inactive while this screen is up; resume() switches it back on.
		gamestate.setActive(false);
		bodyFont = Fonts.get(1);
		titleFont = Font.getDefault();
		int offset = -10;
		if(mode == 2)
			offset = -12;
		// The same offset is passed to addContent at the end, so both must agree.
		ScreenLayout.setOffset(offset);
		Container container;
		(container = new GridLayout()).setPadding(0, 15, 0, 0);
		String message = "";
		// A match result takes priority over any reason; a null or "ordinary" reason names the
		// first winner; "timeout" and "giveup" name the first hand whose result is "loose"; any
		// other reason leaves the title empty.
		if(game.matchResult != null)
			message = (new StringBuffer()).append("\n_gamefinished!\n").append(((Player)table.winners.firstElement()).name).append(" _winmatch!").toString();
		else if(reason == null || reason.equals("ordinary"))
			message = (new StringBuffer()).append("\n_gamefinished!\n").append(((Player)table.winners.firstElement()).name).append(" _won!").toString();
		else if(reason.equals("timeout")) {
			message = (new StringBuffer()).append("\n_timeexp ").toString();
			for(int j = 0; j < game.hands.length; j++)
				if(game.hands[j].result.equals("loose")) {
					message = (new StringBuffer()).append(message).append(game.hands[j].name).toString();
					break;
				}

		} else if(reason.equals("giveup")) {
			// The message starts empty here, so the losing name comes first and the suffix follows
			// it.
			for(int j = 0; j < game.hands.length; j++)
				if(game.hands[j].result.equals("loose")) {
					message = (new StringBuffer()).append(message).append(game.hands[j].name).toString();
					break;
				}

			message = (new StringBuffer()).append(message).append(" _capit. _gamefinished!").toString();
		}
		TextLabel textlabel;
		(textlabel = new TextLabel(message)).setAlign(3);
		textlabel.setFont(titleFont);
		container.add(textlabel);
		String scoreType;
		// A null score type becomes empty so the equals checks below work; it then falls through
		// to the plain player list.
		if((scoreType = game.getScoreType()) == null)
			scoreType = "";
		int columnCount = 2;
		// A third column appears only in mode 2 for score types other than "ordinary" and
		// "command"; e.g. mode 2 with "rating" gives 3 columns, while mode 1 with "rating" gives
		// 2.
		if(this.mode == 2 && !scoreType.equals("ordinary") && !scoreType.equals("command"))
			columnCount = 3;
		int columnWidths[] = new int[columnCount];
		int rowHeights[] = new int[table.rowCount];
		if(columnCount == 3) {
			columnWidths[0] = -30;
			columnWidths[1] = -25;
			// Index 2 is the only column this loop sets, because columnCount is 3 here.
			for(int i = 2; i < columnCount; i++)
				columnWidths[i] = -200;

		} else {
			columnWidths[0] = -50;
			columnWidths[1] = -200;
		}
		// Rows are sized from table.rowCount, not from the number of entries filled below; each
		// row is twice the body font height.
		for(int i = 0; i < rowHeights.length; i++)
			rowHeights[i] = bodyFont.getHeight() * 2;

		Grid grid;
		(grid = new Grid(columnWidths, rowHeights)).setBordered(true);
		grid.selectedRow = 0;
		grid.setPadding(0, 15, 0, 15);
		if(columnCount == 2) {
			grid.setStretch(false);
			grid.setWidth(102);
			grid.setAlign(3);
		}
		Vector vector;
		if(scoreType.equals("jagmoney") || scoreType.equals("chips"))
			vector = buildSortedList();
		else if(scoreType.equals("command"))
			vector = sortHands();
		else
			vector = buildPlayerList();
		if(scoreType.equals("command")) {
			for(int row = 0; row < vector.size(); row++) {
				Hand hand;
				// In command mode only row 0, the highest last score after sortHands, gets the
				// darker colour.
				int color = 0x4882a4;
				if(row == 0)
					color = 0x225d7e;
				addCell(grid, (hand = (Hand)vector.elementAt(row)).name, bodyFont, 0, row, color);
				addCell(grid, (new StringBuffer()).append("").append(hand.scores[hand.scores.length - 1]).toString(), bodyFont, 1, row, color);
			}

		} else {
			for(int row = 0; row < vector.size(); row++) {
				PlayerEntry playerentry;
				Player player = (playerentry = (PlayerEntry)vector.elementAt(row)).player;
				int color = 0x4882a4;
				// When winners is null no row is highlighted.
				if(table.winners != null && isWinner(player))
					color = 0x225d7e;

				addCell(grid, player.name, bodyFont, 0, row, color);
				addCell(grid, (new StringBuffer()).append("").append((int)player.getRating()).toString(), bodyFont, 1, row, color);
				if(columnCount == 3) {
					String resultText = "";
					// For "rating", values {1500, 12} give "1500(+12)" and {1500, -8} give
					// "1500(-8)"; for "jagmoney" or "chips", {50, 3} gives "+50 (3)" plus the
					// currency; any other type leaves the cell empty.
					if(!scoreType.equals("jagmoney") && !scoreType.equals("chips")) {
						if(scoreType.equals("rating")) {
							String ratingText = (new StringBuffer()).append(String.valueOf(playerentry.values[0])).append("(").toString();
							if(playerentry.values[1] > 0)
								ratingText = (new StringBuffer()).append(ratingText).append("+").toString();
							resultText = (new StringBuffer()).append(ratingText).append(String.valueOf(playerentry.values[1])).append(")").toString();
						}
					} else {
						resultText = String.valueOf(playerentry.values[0]);
						if(playerentry.values[0] > 0)
							resultText = (new StringBuffer()).append("+").append(resultText).toString();
						if(playerentry.values[1] > 0)
							resultText = (new StringBuffer()).append(resultText).append(" (").append(playerentry.values[1]).append(")").toString();
						resultText = (new StringBuffer()).append(resultText).append(" ").append(game.currency).toString();
					}
					addCell(grid, resultText, bodyFont, 2, row, color);
				}
			}

		}
		container.add(grid);
		addContent(container, frame, 0x1402, offset, true);
		// Layout is marked done only after the content has been added, and then finishInit runs.
		needsLayout = false;
		finishInit();
	}

	/**
	 * Other action codes are ignored.
	 */
	public final void handleAction(int i, Widget source, Widget target) {
		switch(i) {
		case 7:
			fireEvent(10001);
			return;

		case 8:
			fireEvent(10002);
			return;
		}
	}

	protected final void resume() {
		game.setActive(true);
	}

	protected final void onTick(int i) {
	}

	/**
	 * One entry per player in table order, carrying the values from getRatingResult.
	 */
	private Vector buildPlayerList() {
		Vector vector = new Vector();
		int count = table.players.size();
		for(int k = 0; k < count; k++) {
			Player player = table.players.get(k);
			vector.addElement(new PlayerEntry(player, game.getRatingResult(player)));
		}

		return vector;
	}

	// Entries ordered by their first value, highest first.
	private Vector buildSortedList() {
		// Each pass moves the entry with the largest values[0] to the output, and the last
		// leftover is appended after the loop. The strict < keeps the earlier entry on ties, so
		// values 5, 9, 5 come out as 9, first 5, second 5.
		int count = table.players.size();
		Vector vector = new Vector();
		Vector vector1 = new Vector();
		for(int j = 0; j < count; j++) {
			Player player = table.players.get(j);
			vector.addElement(new PlayerEntry(player, game.getMoneyResult(player)));
		}

		while(vector.size() > 1) {
			PlayerEntry playerentry = (PlayerEntry)vector.elementAt(0);
			for(int i = 1; i < vector.size(); i++) {
				PlayerEntry playerentry1;
				if(playerentry.values[0] < (playerentry1 = (PlayerEntry)vector.elementAt(i)).values[0])
					playerentry = playerentry1;
			}

			vector.removeElement(playerentry);
			vector1.addElement(playerentry);
		}

		vector1.addElement(vector.elementAt(0));
		return vector1;
	}

	// Hands ordered by their last score, highest first.
	private Vector sortHands() {
		// Insertion sort: each hand is scanned from the back and placed right after the first hand
		// with a strictly greater last score, or at the front if there is none. With last scores
		// 10, 20, 10 this gives [10], then [20,10], then [20, third hand, first hand].
		Vector vector = new Vector();
		vector.addElement(game.hands[0]);
		for(int j = 1; j < game.hands.length; j++) {
			int i = vector.size() - 1;
			for(; i >= 0; i--) {
				Hand hand;
				Hand hand2 = game.hands[j];
				if((hand = (Hand)vector.elementAt(i)).scores[hand.scores.length - 1] > hand2.scores[hand2.scores.length - 1]) {
					vector.insertElementAt(hand2, i + 1);
					break;
				}
			}

			if(i == -1)
				vector.insertElementAt(game.hands[j], 0);
		}

		return vector;
	}

	/**
	 * Membership is tested with equals against each winner.
	 */
	private boolean isWinner(Player player) {
		for(int i = 0; i < table.winners.size(); i++)
			if(player.equals(table.winners.elementAt(i)))
				return true;

		return false;
	}

	/**
	 * Each cell is a Label in the given font with align code 3, placed at (column, row) and
	 * coloured.
	 */
	private static void addCell(Grid grid, String text, Font font, int column, int row, int color) {
		Label label;
		(label = new Label(text)).setAlign(3);
		label.setFont(font);
		grid.setCell(label, column, row);
		grid.setCellColor(column, row, color);
	}

	private GameState game;
	private int mode;
	private Table table;
	private Font titleFont;
}
