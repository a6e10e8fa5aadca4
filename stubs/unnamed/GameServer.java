package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's server, which can't be had here. It reads the room from a text file
 * (system property "room", by default stubs/room.txt; its lines are in the README) and fills the
 * GameState with what the server would send, and keeps the finish reason and mode it sent.
 */
public final class GameServer {
	public String finishReason;
	public int finishMode;
	private final Map<String, List<String[]>> lines = new HashMap<>();

	public void load(GameState game) {
		try(BufferedReader in = new BufferedReader(new FileReader(System.getProperty("room", "stubs/room.txt")))) {
			for(String line; (line = in.readLine()) != null;) {
				int eq = line.indexOf('=');
				if(eq > 0 && !line.startsWith("#"))
					lines.computeIfAbsent(line.substring(0, eq), k -> new ArrayList<>()).add(line.substring(eq + 1).split("\\|", -1));
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		game.userId = number("user");
		game.seatCount = number("seats");
		game.seatingMode = number("seatingMode");
		game.selectedSeat = number("selectedSeat");
		game.timed = number("timed") == 1;
		game.moveTime = number("moveTime");
		game.reserveTime = number("reserveTime");
		game.scoreType = text("scoreType");
		game.currency = text("currency");
		game.matchResult = text("match");
		finishReason = text("finish");
		finishMode = number("mode");
		Table table = new Table();
		table.state = number("state");
		table.rowCount = number("rows");
		table.players.activeIndex = number("active");
		if(text("declarer") != null)
			table.players.declarerIndex = number("declarer");
		if(text("local") != null)
			table.players.localIndex = number("local");
		for(String[] p : all("player")) {
			Player player = new Player();
			player.name = p[0];
			player.rating = Double.parseDouble(p[1]);
			player.level = Integer.parseInt(p[2]);
			player.points = Integer.parseInt(p[3]);
			player.bid = Integer.parseInt(p[4]);
			player.tricks = Integer.parseInt(p[5]);
			player.compact = p[6].equals("1");
			if(!p[7].isEmpty())
				game.ratingResults.put(player, numbers(p[7]));
			if(!p[8].isEmpty())
				game.moneyResults.put(player, numbers(p[8]));
			table.players.addElement(player);
		}
		for(int winner : numbers(text("winners")))
			table.winners.addElement(table.players.get(winner));
		if(!table.players.isEmpty())
			game.table = table;
		for(String[] s : all("seat")) {
			SeatInfo seat = new SeatInfo();
			seat.userId = Integer.parseInt(s[0]);
			seat.name = s[1];
			seat.status = Integer.parseInt(s[2]);
			seat.timerType = Integer.parseInt(s[3]);
			seat.timeLeft = Long.parseLong(s[4]);
			seat.reserveLeft = Long.parseLong(s[5]);
			seat.message = s[6].isEmpty() ? null : s[6];
			seat.player = s[7].isEmpty() ? null : table.players.get(Integer.parseInt(s[7]));
			game.seating.addElement(seat);
		}
		List<String[]> hands = all("hand");
		game.hands = new Hand[hands.size()];
		for(int i = 0; i < game.hands.length; i++) {
			game.hands[i] = new Hand();
			game.hands[i].name = hands.get(i)[0];
			game.hands[i].result = hands.get(i)[1];
			game.hands[i].scores = numbers(hands.get(i)[2]);
		}
	}

	private List<String[]> all(String key) {
		return lines.getOrDefault(key, new ArrayList<>());
	}

	/** The key's value, or null when the room has no such line. */
	private String text(String key) {
		return lines.containsKey(key) ? lines.get(key).get(0)[0] : null;
	}

	private int number(String key) {
		return text(key) == null ? 0 : Integer.parseInt(text(key));
	}

	private static int[] numbers(String list) {
		if(list == null || list.isEmpty())
			return new int[0];
		String[] parts = list.split(",");
		int[] values = new int[parts.length];
		for(int i = 0; i < parts.length; i++)
			values[i] = Integer.parseInt(parts[i].trim());
		return values;
	}
}
