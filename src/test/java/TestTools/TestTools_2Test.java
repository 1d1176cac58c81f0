/*
 * Exercises TestTools_2's assertion and its two log files, DebugOutput.log and TestOutput.log, in
 * the working directory. Each message carries System.nanoTime() so the test finds its own entries
 * even when the files still hold output from earlier runs. The debug log is read back with a
 * pattern that expects each message on its own line, right after a line holding a time between
 * asterisks.
 */
package TestTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class TestTools_2Test {

	@Test
	public void failedAssertionPrintsLogsAndThrows() throws IOException {
		String message = "check " + System.nanoTime();
		// A true condition must return normally; only after that is stdout captured for the
		// failing call.
		TestTools_2.assert2(true, message);
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			TestTools_2.assert2(false, message);
			fail("assert2(false, ...) must throw");
		} catch (RuntimeException e) {
			// The thrown message carries the same text that is printed and logged.
			assertTrue(e.getMessage().contains("*Assertion Failed* " + message));
		} finally {
			System.setOut(stdout);
		}
		assertEquals("*Assertion Failed* " + message, out.toString().trim());
		String log = new String(Files.readAllBytes(Paths.get("DebugOutput.log")));
		timeOf("*Assertion Failed* " + message, log);
	}

	@Test
	public void eachLogEntryHasTheTimeItWasWritten() throws Exception {
		String first = "first " + System.nanoTime(), second = "second " + System.nanoTime();
		TestTools_2.logToFile(first);
		// More than a second passes between the writes, so the two stamps differ even when the
		// time is written only to whole seconds.
		Thread.sleep(1100);
		TestTools_2.logToFile(second);
		String log = new String(Files.readAllBytes(Paths.get("DebugOutput.log")));
		assertNotEquals(timeOf(first, log), timeOf(second, log));
	}

	private static String timeOf(String message, String log) {
		// Pattern.quote keeps the message literal; group 1 is the stamp between the asterisks, and
		// a missing entry fails the test.
		Matcher entry = Pattern.compile("\n\\*([^\n]+)\\*\n" + Pattern.quote(message) + "\n").matcher(log);
		assertTrue(entry.find());
		return entry.group(1);
	}

	@Test
	public void logToTestAppendsOneLinePerMessage() throws IOException {
		String first = "first " + System.nanoTime(), second = "second " + System.nanoTime();
		TestTools_2.logToTest(first);
		TestTools_2.logToTest(second);
		List<String> lines = Files.readAllLines(Paths.get("TestOutput.log"));
		// Only the last two lines are compared, since the file keeps lines from earlier calls.
		assertEquals(List.of(first, second), lines.subList(lines.size() - 2, lines.size()));
	}
}
