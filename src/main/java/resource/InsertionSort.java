/*
 * Reads integers from an input dialog, sorts them in place with insertion sort, and shows the
 * array before and after sorting in a text-area window. openConsole must run first because
 * printArray and println append to the shared static console it creates. Closing the window or
 * pressing Close ends the program.
 */
package resource;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InsertionSort {

	private static JFrame window;
	private static JTextArea console;

	public static void main(String[] args) {

		openConsole();

		String input = JOptionPane.showInputDialog(
				"Enter a list of integer separated by space or comma (,)",
				null);
		if (input == null) {
			return;
		}

		// Comma and space are both delimiters and adjacent ones merge, so "3, 1" gives two tokens;
		// a token that is not an integer makes parseInt throw.
		StringTokenizer token = new StringTokenizer(input, ", ");

		int[] a = new int[token.countTokens()];
		for (int i = 0; i < a.length; i++) {
			a[i] = Integer.parseInt(token.nextToken());
		}
		println("before sort");
		printArray(a);
		insertionSort(a);
		println("after sort");
		printArray(a);
	}

	public static void insertionSort(int[] a) {
		// Keeps a[0..numSorted-1] sorted; for {3,1,2}, 1 shifts 3 right giving {1,3,2}, then 2
		// shifts 3 giving {1,2,3}. Strict < keeps equal values in their original order.
		for (int numSorted = 1; numSorted < a.length; numSorted++) {
			int temp = a[numSorted];
			int index = numSorted;
			// shift larger sorted elements right to make room for temp
			while (index > 0 && temp < a[index - 1]) {
				a[index] = a[index - 1];
				index--;
			}
			a[index] = temp;
		}
	}

	public static void printArray(int[] a) {
		console.append(toString(a));
	}	

	public static String toString(int[] a) {
		String result = "{ ";
		for (int i = 0; i < a.length-1; i++)
			result += a[i] + ", ";
		// Guards the empty array, which prints as "{  }".
		if (a.length > 0)
			result += a[a.length-1];
		result += " }\n";
		return result;
	}
	private static void openConsole() {
		window = new JFrame("Console");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setLayout(new BorderLayout());

		console = new JTextArea(20, 40);
		console.setEditable(false);
		window.add(console, BorderLayout.CENTER);

		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		JPanel control = new JPanel();
		control.add(close);
		window.add(control, BorderLayout.SOUTH);
		window.pack();
		window.setVisible(true);
	}

	private static void print(String string) {
		console.append(string);
	}

	private static void println(String string) {
		console.append(string + "\n");
	}
}
