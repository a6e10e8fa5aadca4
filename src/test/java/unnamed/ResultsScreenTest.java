/*
 * Adds finish lines so that the game opens on ResultsScreen, then reads its content: child 0 is
 * the title TextLabel and child 1 the results Grid, whose cells and colours are looked up
 * row-major. The tests cover the chips, rating and command score types and the timeout and give-up
 * titles.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameMidletTest.room;
import static unnamed.GameMidletTest.start;

import org.junit.Test;

public class ResultsScreenTest {
	static Container content(String... more) throws Exception {
		GameMidlet midlet = start(room(more));
		return (Container)midlet.screen.content;
	}

	static String title(Container content) {
		return ((TextLabel)content.children.elementAt(0)).text;
	}

	static String cell(Container content, int column, int row) {
		Grid grid = (Grid)content.children.elementAt(1);
		// The cast also holds for TextLabel cells, since TextLabel extends Label.
		return ((Label)grid.cells[row * grid.columnWidths.length + column]).text;
	}

	static int color(Container content, int column, int row) {
		Grid grid = (Grid)content.children.elementAt(1);
		// Throws NullPointerException for a cell that has no colour set.
		return grid.colors[row * grid.columnWidths.length + column].intValue();
	}

	@Test
	public void chipsGameNamesTheWinnerAndSortsByAmount() throws Exception {
		// THREE gives money results Ann 20,3, Bob 35,0 and Cid -15,0. The test expects them
		// ordered by amount, with the second value in brackets only when it is non-zero, as in
		// "+20 (3) $".
		Container content = content("scoreType=chips", "currency=$", "finish=ordinary", "mode=2");
		assertEquals("\nGame finished!\nBob won!", title(content));
		assertEquals("Bob", cell(content, 0, 0));
		assertEquals("+35 $", cell(content, 2, 0));
		assertEquals("Ann", cell(content, 0, 1));
		assertEquals("+20 (3) $", cell(content, 2, 1));
		assertEquals("-15 $", cell(content, 2, 2));
		assertEquals(0x225d7e, color(content, 2, 0));
		assertEquals(0x4882a4, color(content, 2, 1));
	}

	@Test
	public void ratingGameShowsSignedChanges() throws Exception {
		// The rating results 1500,12 and 1620,-5 are expected as the rating followed by the signed
		// change.
		Container content = content("scoreType=rating", "finish=ordinary", "mode=2");
		assertEquals("1500(+12)", cell(content, 2, 0));
		assertEquals("1620(-5)", cell(content, 2, 1));
	}

	@Test
	public void commandGameSortsHandsByLastScore() throws Exception {
		// The last scores are A 5, B 9 and C 7, so the expected order by last score, highest
		// first, is B, C, A.
		Container content = content("scoreType=command", "finish=ordinary", "mode=2", "hand=A|won|1,5",
				"hand=B|loose|8,9", "hand=C|loose|3,7");
		assertEquals("B", cell(content, 0, 0));
		assertEquals("9", cell(content, 1, 0));
		assertEquals("C", cell(content, 0, 1));
		assertEquals("A", cell(content, 0, 2));
		assertEquals(0x225d7e, color(content, 0, 0));
	}

	@Test
	public void timeoutAndGiveupTitlesNameTheLosingHand() throws Exception {
		// With no scoreType or mode lines, the loader leaves scoreType null and mode 0.
		assertEquals("\nTime is up: B", title(content("hand=A|won|5", "hand=B|loose|2", "finish=timeout")));
		assertEquals("B gave up. Game finished!", title(content("hand=A|won|5", "hand=B|loose|2", "finish=giveup")));
	}
}
