/*
 * Turns a SubRip file into a list of Cue objects in file order, and finds the cue for a time.
 * parse reads UTF-8 line by line: a timing line opens a new cue, a blank line closes it, and any
 * other line adds text while a cue is open. Lines outside a cue, such as block numbers, are
 * ignored. textAt returns the first cue that contains the time.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.subtitle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a SubRip (.srt) file: blocks of a number, a "00:00:01,000 --> 00:00:02,500" line and text
 * lines, separated by blank lines. Tags such as &lt;i&gt; are dropped.
 */
public class SrtParser {

    /**
     * Hours may have any number of digits, and either a comma or a dot may come before the
     * milliseconds.
     */
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    public static class Cue {
        public long start, end;
        public String text = "";
    }

    public static List<Cue> parse(File file) throws IOException {
        List<Cue> cues = new ArrayList<>();
        Cue cue = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Removes a byte-order mark; trimming makes whitespace-only lines blank, so they
                // close a cue.
                line = line.replace("\uFEFF", "").trim();
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    cue = new Cue();
                    cue.start = millis(m, 1);
                    cue.end = millis(m, 5);
                    cues.add(cue);
                } else if (line.isEmpty()) {
                    cue = null;
                } else if (cue != null) {
                    line = line.replaceAll("<[^>]*>", "");
                    // Text lines are joined with newlines. A line left empty after tags are
                    // stripped is still added.
                    cue.text = cue.text.isEmpty() ? line : cue.text + "\n" + line;
                }
            }
        }
        return cues;
    }

    /**
     * The text shown at position ms, or "" between cues.
     */
    public static String textAt(List<Cue> cues, long ms) {
        if (cues != null) {
            for (Cue cue : cues) {
                // The end is exclusive, so at a cue's end time a cue starting then is shown.
                if (ms >= cue.start && ms < cue.end) {
                    return cue.text;
                }
            }
        }
        return "";
    }

    private static long millis(Matcher m, int g) {
        // 00:01:02,500 gives ((0*60+1)*60+2)*1000+500 = 62500 ms. The last group is added as
        // written, so ",5" counts 5 ms, not 500.
        return ((Long.parseLong(m.group(g)) * 60 + Long.parseLong(m.group(g + 1))) * 60
                + Long.parseLong(m.group(g + 2))) * 1000 + Long.parseLong(m.group(g + 3));
    }
}
