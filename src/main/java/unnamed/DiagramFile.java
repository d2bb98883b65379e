/*
 * Reads and writes a plan's figures as flat XML, one table element per Fig holding its type, name
 * and bounds. getFigures first refreshes the local file from the stored document content when the
 * documents table has any, then parses the file and turns each element into a Fig through the
 * FigureFactory. saveFigures writes the editor's figures back in the same format.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Blob;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ro.deversoft.utils.noarch.FileUtils;
import ro.deversoft.utils.noarch.Logger;
import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * The project's own loader and saver of a plan's figures: an XML file of
 * {@code <table type= name= x= y= width= height=/>} elements.
 */
public class DiagramFile {
    /** The figures of the plan file, first written from its document's stored content: the plan saved last. */
    public static Vector<Fig> getFigures(String fileName, FigureFactory provider) {
        Vector<Fig> figs = new Vector<Fig>();
        try {
            // Only rows with non-null content count; when there are none, the file already on disk
            // is read as it is.
            Vector<Object[]> stored = RestLogic.getInstance().query("SELECT content FROM documents WHERE file_name = ? AND content IS NOT NULL", fileName);
            if (!stored.isEmpty()) {
                // REPLACE_EXISTING lets the stored content overwrite a local file of the same
                // name.
                Files.copy(((Blob) stored.get(0)[0]).getBinaryStream(), Paths.get(fileName), StandardCopyOption.REPLACE_EXISTING);
            }
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName))
                .getElementsByTagName("table");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                // For example, x="10" y="20" width="100" height="100" gives a Fig with bounds (10,
                // 20, 100, 100); a missing attribute yields "", and parseInt then throws.
                figs.add(provider.makeFig(e.getAttribute("type"), e.getAttribute("name"), Integer.parseInt(e.getAttribute("x")),
                    Integer.parseInt(e.getAttribute("y")), Integer.parseInt(e.getAttribute("width")),
                    Integer.parseInt(e.getAttribute("height"))));
            }
        } catch (Exception e) {
            // Any failure is logged, and the figures built so far are returned, possibly none.
            Logger.logException(null, e);
        }
        return figs;
    }

    public static boolean saveFigures(String fileName, Editor editor) {
        String xml = "<graph>\n";
        for (Fig f : editor.figs) {
            // & is replaced first so the entities added next are not escaped twice; "A&B" is
            // written as "A&amp;B".
            String name = f.name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
            xml += "<table type=\"" + f.type + "\" name=\"" + name + "\" x=\"" + f.bounds.x + "\" y=\"" + f.bounds.y
                + "\" width=\"" + f.bounds.width + "\" height=\"" + f.bounds.height + "\"/>\n";
        }
        try {
            FileUtils.writeTextToFile(fileName, xml + "</graph>");
            return true;
        } catch (IOException e) {
            Logger.logException(null, e);
            return false;
        }
    }
}
