package unnamed;

/**
 * One seat: who sits there, their status, clock and speech bubble. An empty seat's name is "".
 */
public final class SeatInfo {
	public int userId;
	public Player player;
	public String name = "";
	public int status;
	public int timerType;
	public long timeLeft;
	public long reserveLeft;
	public String message;
}
