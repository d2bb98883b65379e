// Stand-in for the maker's utility library (ro.deversoft.utils.noarch): writes a text file.
package ro.deversoft.utils.noarch;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtils {
    public static void writeTextToFile(String fileName, String text) throws IOException {
        Files.write(Paths.get(fileName), text.getBytes(StandardCharsets.UTF_8));
    }
}
