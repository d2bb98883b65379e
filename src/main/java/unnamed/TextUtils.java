package unnamed;

import java.text.Normalizer;

/**
 * Text helpers.
 */
public class TextUtils {
    /** The name without diacritics and without the characters that a file name can't hold. */
    public static String normalize(String name) {
        String s = Normalizer.normalize(name.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return s.replaceAll("[^A-Za-z0-9 ._-]", "");
    }
}
