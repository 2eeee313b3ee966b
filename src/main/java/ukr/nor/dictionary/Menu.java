/*
 * Builds a static map from each Norwegian headword to an ordered list of translations, then
 * answers headwords typed on standard input from that map. loadrecords is the only code here that
 * writes the map, and main is the only code that reads it. The map is never cleared, so a second
 * call to main in the same JVM registers into the map that is already filled.
 */
package ukr.nor.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the Norwegian-Ukrainian records and starts the dictionary. At start every record is
 * loaded; then each line read from standard input is looked up as a Norwegian headword and its
 * translations are printed, in Cyrillic and in Latin letters. Input and output are UTF-8 whatever
 * the machine's locale.
 */
public class Menu {
    /** Translations by headword, each list in the order its rows were loaded. */
    private static final Map<String, List<Translation>> RECORDS = new HashMap<>();

    /**
     * Equality comes from the record's two components, so the contains check in loadrecords treats
     * two rows as the same only when both spellings match.
     */
    private record Translation(String cyrillic, String latin) {
    }

    /**
     * Keeps one record. A headword may have many rows, all kept in the order called; a row that
     * repeats all three strings of a record already held is kept once.
     */
    public static void loadrecords(String norwegian, String cyrillic, String latin) {
        // The first row of a headword creates its list, and later rows for that headword are
        // appended to the same list.
        List<Translation> translations = RECORDS.computeIfAbsent(norwegian,
                key -> new ArrayList<>());
        Translation translation = new Translation(cyrillic, latin);
        if (!translations.contains(translation)) {
            translations.add(translation);
        }
    }

    /**
     * Loads every record, then reads headwords from standard input a line at a time until its end.
     * A headword is matched exactly as typed, with no trimming and no case folding. An empty line
     * prints nothing.
     */
    public static void main(String[] args) throws IOException {
        // Registration finishes before the first line is read, so no lookup ever sees a partly
        // filled map.
        OtherRecords.register();
        OtherRecords20.register();
        BufferedReader in = new BufferedReader(
                new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Autoflush makes each answer appear as soon as its line has been handled.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String headword;
        while ((headword = in.readLine()) != null) {
            if (headword.isEmpty()) {
                continue;
            }
            List<Translation> translations = RECORDS.get(headword);
            if (translations == null) {
                // The quotes make stray spaces visible, as in " vin".
                out.println("No translation for \"" + headword + "\"");
                continue;
            }
            for (Translation translation : translations) {
                out.println(translation.cyrillic() + " (" + translation.latin() + ")");
            }
        }
    }
}
