// Stand-in for the card and code reader: reads the codes typed on standard input, one a line,
// and hands each to the port's listeners as event 701, on the Swing thread.
package ro.ixsanix.devices;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

import unnamed.ObjectNotifier;

public class CodeReader {
    public static void start(final ObjectNotifier port) {
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Thread t = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null;) {
                    final String code = line.trim();
                    SwingUtilities.invokeLater(() -> port.notifyListeners(701, code));
                }
            } catch (Exception e) {
                System.err.println("Cititorul de coduri s-a oprit: " + e);
            }
        }, "CodeReader");
        t.setDaemon(true);
        t.start();
    }
}
