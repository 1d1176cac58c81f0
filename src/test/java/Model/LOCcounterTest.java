/*
 * Feeds text through LOCcounter's reader overload to check its two settings: how many non-space
 * characters a line needs to count, and whether comment lines count.
 */
package Model;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class LOCcounterTest {

	private static int count(LOCcounter counter, String text) throws IOException {
		return counter.getLinesInFile(new BufferedReader(new StringReader(text)));
	}

	@Test
	public void countsLinesWithEnoughNonSpaceCharacters() throws IOException {
		LOCcounter counter = new LOCcounter();
		// With the default size only "x = 1;" (four non-space characters) counts, while "};", the
		// spaced "a b c" and the blank line fall short.
		assertEquals(1, count(counter, "x = 1;\n};\n  a b c  \n\n"));
		counter.setMinLineSize(2);
		// At size 2 "};" also counts; even at size 0 the lone "}" is still not counted.
		assertEquals(2, count(counter, "x = 1;\n};\n}\n"));
		counter.setMinLineSize(0);
		assertEquals(2, count(counter, "x = 1;\n};\n}\n"));
	}

	@Test
	public void dropsCommentsOnlyWhenTheyAreNotCounted() throws IOException {
		String text = "// a comment\n-- sql comment\n/* block\n * inside the block\n end */\nint x = 1;\n";
		LOCcounter counter = new LOCcounter();
		// By default all six lines count, including the "--" line and the three lines of the block
		// comment.
		assertEquals(6, count(counter, text));
		counter.setCommentState(false);
		assertEquals(1, count(counter, text));
	}

	@Test
	public void missingFileCountsZero() {
		// A path that does not exist gives zero, not an exception.
		assertEquals(0, new LOCcounter().getLinesInFile("no/such/file.java"));
	}
}
