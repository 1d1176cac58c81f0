/*
 * Checks that FileList reads one trimmed name per line from System.in and that its main prints
 * only the first name, using in-memory streams in place of the console. The real streams are
 * captured when the test object is built and put back after each test.
 */
package Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class FileListTest {
	private final InputStream stdin = System.in;
	private final PrintStream stdout = System.out;

	@After
	public void restore() {
		System.setIn(stdin);
		System.setOut(stdout);
	}

	@Test
	public void readsTrimmedNamesKeepingBlankLines() {
		// The spaces around A.java go, but the empty middle line stays as an empty string, so
		// three input lines give three entries.
		System.setIn(new ByteArrayInputStream("  A.java \n\nsrc/B.java\n".getBytes()));
		assertArrayEquals(new String[] {"A.java", "", "src/B.java"}, FileList.readFilenames());
	}

	@Test
	public void mainPrintsTheFirstName() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		System.setIn(new ByteArrayInputStream(" first.java\nsecond.java\n".getBytes()));
		FileList.main(new String[0]);
		assertEquals("first.java", out.toString().trim());
		// Clearing the captured bytes lets the empty-input run be checked to print nothing at all,
		// not even a line break.
		out.reset();
		System.setIn(new ByteArrayInputStream(new byte[0]));
		FileList.main(new String[0]);
		assertEquals("", out.toString());
	}
}
