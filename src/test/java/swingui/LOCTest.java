/*
 * Drives the AWT window that LOC.main opens without a user: button listeners are fired on the
 * event thread, and the file dialog is answered from the test thread. One test picks a temporary
 * file twice, with the comment checkbox on and then off, then cancels a pick and presses the
 * second button. After each step it checks the text area, the total label and the last line of
 * TestOutput.log. Another test checks that any argument prints usage and leaves no SwingLOC window
 * showing.
 */
package swingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LOCTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The frame's components of the given type, in the order the window adds them. */
	private static <T> List<T> all(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			// A match is added before its children are searched, so the order is depth-first; the
			// test relies on this when it takes buttons by index.
			if (child instanceof Container) all((Container) child, type, found);
		}
		return found;
	}

	private static <T> T first(Frame frame, Class<T> type) {
		// Throws IndexOutOfBoundsException when the frame has no component of the type.
		return all(frame, type, new ArrayList<>()).get(0);
	}

	/** Fires the button on the event thread and, for Choose File, answers the modal dialog. */
	private static void click(Button button, String dir, String file) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// invokeLater is used, not invokeAndWait, because a modal dialog opened by the listener
		// blocks it until the dialog closes, and the test thread must stay free to answer it.
		EventQueue.invokeLater(() -> {
			for (ActionListener l : button.getActionListeners())
				l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
			done.countDown();
		});
		if (dir != null) {
			FileDialog dialog = null;
			// Polls every 50 ms, for up to ten seconds, for a FileDialog that is showing.
			for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50))
				for (Window w : Window.getWindows())
					if (w instanceof FileDialog && w.isShowing()) dialog = (FileDialog) w;
			assertNotNull("file dialog did not open", dialog);
			dialog.setDirectory(dir);
			// Hiding the dialog ends the modal wait; a null file name is how a cancelled pick is
			// simulated.
			dialog.setFile(file);
			dialog.setVisible(false);
		}
		// Once the latch is released the listeners have returned, so the window has finished
		// updating before the assertions read it.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// The GTK file dialog closes later on its own thread; a dialog opened before that is closed with it.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("ShowDialog")) t.join(10000);
	}

	@Test
	public void windowCountsChosenFilesAndClears() throws Exception {
		File a = tmp.newFile("A.java");
		Files.writeString(a.toPath(), "// comment\nint a = 1;\n/* block\n end */\nreturn;\n}\n");
		String dir = tmp.getRoot().getPath() + File.separator;
		LOC.main(new String[0]);
		Frame frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof SwingLOC && f.isShowing()) frame = f;
		assertNotNull(frame);
		try {
			List<Button> buttons = all(frame, Button.class, new ArrayList<>());
			Button choose = buttons.get(0);
			assertEquals("Choose File", choose.getLabel());
			TextArea display = first(frame, TextArea.class);
			Label total = first(frame, Label.class);

			click(choose, dir, "A.java");
			// Five of the six lines count, comments included, since the lone brace is too short;
			// the count is padded to five digits.
			assertEquals("00005 A.java", display.getText().trim());
			assertEquals("Total: 5", total.getText());
			List<String> log = Files.readAllLines(Paths.get("TestOutput.log"));
			assertEquals("00005 A.java", log.get(log.size() - 1));

			// With the checkbox cleared, comments no longer count, so only the two code lines
			// remain and the running total grows from 5 to 7.
			first(frame, Checkbox.class).setState(false);
			click(choose, dir, "A.java");
			assertTrue(display.getText().trim().endsWith("00002 A.java"));
			assertEquals("Total: 7", total.getText());

			String before = display.getText();
			// A cancelled pick must leave both the text and the total untouched.
			click(choose, dir, null);
			assertEquals(before, display.getText());
			assertEquals("Total: 7", total.getText());

			// The second button empties the display and resets the total to zero.
			click(buttons.get(1), null, null);
			assertEquals("Total: 0", total.getText());
			assertEquals("", display.getText().trim());
		} finally {
			// Disposing keeps the window from lingering into later tests, which look for showing
			// SwingLOC frames.
			frame.dispose();
		}
	}

	@Test
	public void anyArgumentPrintsUsageWithoutAWindow() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			LOC.main(new String[] {"-h"});
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString().startsWith("Usage: java -cp LOC.jar swingui.LOC"));
		// Frames left from the other test may still exist but must not be showing.
		for (Frame f : Frame.getFrames())
			assertTrue(!(f instanceof SwingLOC) || !f.isShowing());
	}
}
