/*
 * Runs the console LOC.main against two files written into a temporary folder, capturing stdout
 * and turning platform line separators into \n. It checks counting of a single file with and
 * without comments, counting names read from standard input with a total, and, in a separate JVM,
 * that a bad option exits with status 2.
 */
package textui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LOCTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final InputStream stdin = System.in;
	private final PrintStream stdout = System.out;
	private String dir;

	@Before
	public void writeFiles() throws IOException {
		dir = tmp.getRoot().getPath() + File.separator;
		// A.java counts 5 lines with comments and 2 without, and B.java counts 1; the sub folder
		// serves the standard-input test.
		Files.writeString(tmp.newFile("A.java").toPath(), "// comment\nint a = 1;\n/* block\n end */\nreturn;\n}\n");
		Files.writeString(tmp.newFile("B.java").toPath(), "int b = 2;\n");
		tmp.newFolder("sub");
	}

	@After
	public void restore() {
		System.setIn(stdin);
		System.setOut(stdout);
	}

	private String run(String... args) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		LOC.main(args);
		System.setOut(stdout);
		return out.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void countsOneFile() {
		assertEquals("00005 A.java\n", run("-d", dir, "A.java"));
		// Only the first file name is counted; B.java produces no output.
		assertEquals("00002 A.java\n", run("--nocomments", "-d", dir, "A.java", "B.java"));
		String missing = run("-d", dir, "missing.java");
		// A missing file prints the exception text, on one line, instead of a count.
		assertTrue(missing, missing.startsWith("java.io.FileNotFoundException"));
		assertEquals(1, missing.split("\n").length);
	}

	@Test
	public void countsFilesNamedOnStandardInput() {
		System.setIn(new ByteArrayInputStream("A.java\nsub\nmissing.java\n B.java\n".getBytes()));
		// The output opens with an empty line; the folder and the missing name give no line, the
		// space before B.java is trimmed, and 2 + 1 gives the total 3 under the dashes.
		assertEquals("\n00002 " + dir + "A.java\n00001 " + dir + "B.java\n-----\n00003\n", run("-n", "-d", dir));
	}

	@Test
	public void badOptionPrintsUsageAndExitsWithTwo() throws Exception {
		// A child process is used because the bad option ends the JVM with status 2, which would
		// also end the test runner if it were run in the same process.
		Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "textui.LOC", "-x").start();
		String err = new String(java.getErrorStream().readAllBytes());
		assertEquals(2, java.waitFor());
		assertTrue(err, err.contains("Unknown option") && err.contains("Usage:"));
	}
}
