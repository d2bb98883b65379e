// Stand-in for the devices: the fiscal, note, report and kitchen printers and the customer display.
// The program composes the text; this appends it to a plain-text file in the working folder.
package ro.ixsanix.devices;

import java.io.FileWriter;
import java.io.IOException;

public class Printer {
    public static String printFile = "print.txt";
    public static String displayFile = "display.txt";

    public static void print(String text) {
        append(printFile, text);
    }

    public static void display(String text) {
        append(displayFile, text);
    }

    private static void append(String fileName, String text) {
        try (FileWriter w = new FileWriter(fileName, true)) {
            w.write(text + "\n");
        } catch (IOException e) {
            System.err.println("Nu pot scrie in " + fileName + ": " + e);
        }
    }
}
