/*
 * Tests InsertionSort by running its main method on a separate thread, finding the Swing dialog it
 * shows, typing into it and clicking a button, then reading the text area of a window titled
 * "Console". It also checks insertionSort and toString directly.
 */
package resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class InsertionSortTest {

	/**
	 * Closes every window so dialogs or Console frames left by one test are not found by the next
	 * test's search.
	 */
	@After
	public void dispose() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void mainSortsWhatIsTyped() throws Exception {
		// Expects commas, spaces or both to separate the typed numbers.
		assertEquals("before sort\n{ 3, 1, 2, -5 }\nafter sort\n{ -5, 1, 2, 3 }\n",
				answer("3, 1,2 -5", "OptionPane.okButtonText"));
	}

	@Test
	public void cancelLeavesConsoleEmpty() throws Exception {
		// Cancel still needs a showing Console window, since answer throws without one, but
		// expects it to hold no text.
		assertEquals("", answer(null, "OptionPane.cancelButtonText"));
	}

	@Test
	public void insertionSortSortsAscending() {
		int[] a = { 4, -2, 7, 4, 0, -2 };
		InsertionSort.insertionSort(a);
		assertEquals("{ -2, -2, 0, 4, 4, 7 }\n", InsertionSort.toString(a));
	}

	@Test
	public void toStringListsElements() {
		// An empty array is expected to print with two spaces between the braces.
		assertEquals("{  }\n", InsertionSort.toString(new int[0]));
		assertEquals("{ 3, 1 }\n", InsertionSort.toString(new int[] { 3, 1 }));
	}

	private static String answer(String input, String buttonKey) throws Exception {
		// main blocks while its dialog is open, so it runs off the test thread.
		Thread main = new Thread(() -> InsertionSort.main(new String[0]));
		Throwable[] thrown = new Throwable[1];
		// Records any exception from main so the test can fail on it after the join.
		main.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		main.start();
		JDialog dialog = null;
		// Polls up to 100 times at 100 ms, about ten seconds, for a showing dialog.
		for (int i = 0; dialog == null && i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
		}
		assertNotNull("no input dialog", dialog);
		Container pane = dialog.getContentPane();
		SwingUtilities.invokeAndWait(() -> {
			if (input != null)
				find(pane, JTextField.class).get(0).setText(input);
			for (JButton button : find(pane, JButton.class))
				if (button.getText().equals(UIManager.getString(buttonKey)))
					button.doClick();
		});
		main.join(10000);
		assertFalse("main did not return", main.isAlive());
		assertNull(thrown[0]);
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JFrame && ((JFrame) w).getTitle().equals("Console"))
				return find(w, JTextArea.class).get(0).getText();
		throw new AssertionError("no Console window");
	}

	/**
	 * Searches depth first, so components nested in child containers are included.
	 */
	private static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}
}
