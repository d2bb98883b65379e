package unnamed;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileDialogs {
    /** Asks for a file with the extension, from the working folder; its path, or null. */
    public static String chooseFile(Component parent, String title, String extension) {
        JFileChooser chooser = new JFileChooser(".");
        chooser.setDialogTitle(title);
        chooser.setFileFilter(new FileNameExtensionFilter(extension, extension));
        return chooser.showDialog(parent, "OK") == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getPath() : null;
    }
}
