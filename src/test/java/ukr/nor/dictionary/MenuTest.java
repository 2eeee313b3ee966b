/*
 * Runs Menu.main end to end by swapping the standard streams for in-memory ones and comparing the
 * printed lines. Each test checks one lookup rule: row order, deduplication, exact matching,
 * intact combining marks, and the handling of unknown and empty lines.
 */
package ukr.nor.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;

class MenuTest {
    /** Starts the program with the given UTF-8 input and returns the lines it printed. */
    private static List<String> run(String input) throws IOException {
        // The real streams are kept so that the finally block can restore them even when main
        // throws, which leaves later tests and the runner's output untouched.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            // Menu wraps this stream in its own UTF-8 PrintStream, so the captured bytes are UTF-8
            // whatever this wrapper's default charset is.
            System.setOut(new PrintStream(printed, true));
            Menu.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        // lines() splits on any line terminator and drops it, so the platform's line separator
        // does not change the resulting list.
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void everyRowOfAHeadwordIsPrintedInTheOrderLoaded() throws IOException {
        assertEquals(List.of("породження (porodžennâ)", "сине (sine)"),
                run("barn\n"));
        List<String> yte = run("yte\n");
        assertEquals(13, yte.size());
        assertEquals("врожай (vrožaj)", yte.get(0));
        assertEquals("урожай (urožaj)", yte.get(12));
    }

    @Test
    void anExactRepeatIsKeptOnceAcrossFilesAndStarts() throws IOException {
        assertEquals(List.of("вино (vino)"), run("vin\n"));
        // The second run registers again into the same static map, and the repeat still prints
        // once because loadrecords skips identical rows.
        assertEquals(List.of("вино (vino)"), run("vin\n"));
    }

    @Test
    void headwordsMatchOnlyAsWrittenWhole() throws IOException {
        assertEquals(List.of("вада (vada)", "недолік (nedolík)", "хиба (hiba)"),
                run("vise-\n"));
        assertEquals(List.of("пісня (písnâ)"), run("vise\n"));
        assertEquals(List.of("зривати (zrivati)", "вашингтон (vašington)"),
                run("få rift i\nwashington, dc\n"));
        // A change of case, or a leading or trailing space, makes a different key.
        assertEquals(List.of("No translation for \"Vin\"", "No translation for \" vin\"",
                "No translation for \"vin \""), run("Vin\n vin\nvin \n"));
    }

    @Test
    void combiningMarksReachTheOutputIntact() throws IOException {
        // The U+0308 combining mark must survive UTF-8 decoding and encoding as its own code
        // point.
        assertEquals(List.of("бухта (buhta)", "секція (sekcíâ)", "труїти (truí\u0308ti)"),
                run("vik\n"));
    }

    @Test
    void unknownHeadwordGivesOneLineAndEmptyLineNone() throws IOException {
        // The empty line between the two headwords adds no line to the output.
        assertEquals(List.of("No translation for \"xyzzy\"", "вино (vino)"),
                run("xyzzy\n\nvin\n"));
    }
}
