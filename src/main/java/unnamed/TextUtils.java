package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Text helpers.
 */
public class TextUtils {
    /** The name without diacritics and without the characters that a file name can't hold. */
    public static String normalize(String name) {
        String s = Normalizer.normalize(name.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return s.replaceAll("[^A-Za-z0-9 ._-]", "");
    }

    /** The text with {0}, {1}... replaced by the arguments. */
    public static String format(String text, String[] args) {
        return MessageFormat.format(text, (Object[]) args);
    }

    /** The number as it is typed back (a dot, at most two decimals). */
    public static String formatNumber(double value) {
        return formatValue(value, "0.##");
    }

    /** The number in a DecimalFormat pattern, with a dot as the decimal mark. */
    public static String formatValue(double value, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** The text for a dialog, its lines kept. */
    public static String toDisplayText(String text) {
        return "<html>" + text.replace("\n", "<br>") + "</html>";
    }

    public static void parseXml(DefaultHandler handler, String fileName) throws IOException, SAXException {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new File(fileName), handler);
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }
}
