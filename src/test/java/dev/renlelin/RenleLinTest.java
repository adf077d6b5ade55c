package dev.renlelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class RenleLinTest {
    private static final String SETTINGS = "{\"smoothness\": 1, \"scrollSpeed\": 7, \"keyboardScrollSpeed\": 3}";
    private static final String TALL = "tooltip " + "a|".repeat(30);
    private static Path config;

    // Runs the game in a new folder under target; a null line holds the input back.
    // Scrolls follow a second frame: the first, loading classes, outlasts 100 ms
    private static String play(String settings, String... lines) throws Exception {
        config = Files.createDirectories(Files.createTempDirectory(Path.of("target"), "run").resolve("config"));
        if (settings != null) {
            Files.writeString(config.resolve("renlelin.json"), settings);
        }
        Process game = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.Knot")
                .directory(config.getParent().toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        PrintWriter in = new PrintWriter(game.getOutputStream(), true);
        BufferedReader out = game.inputReader();
        String drawn = "";
        for (String line : lines) {
            if (line == null) {
                Thread.sleep(150);
            } else {
                in.println(line);
                String frame = out.readLine();
                drawn += frame.substring(frame.lastIndexOf(' '));
            }
        }
        game.destroy();
        return drawn.trim();
    }

    @Test
    void loadedKeysMoveAndReset() throws Exception {
        assertEquals("112,88 112,88 112,91 112,94 112,94 112,88 112,88 112,88 112,85", play(SETTINGS, "tooltip A|B", "press 267", "",
                "release 267", "bind key.renlelin.reset 82", "press 82", "bind key.renlelin.horizontal 72", "press 266", ""));
    }

    @Test
    void settingsDefaultsAreWrittenWhenAbsentAndKeptWhenUnreadable() throws Exception {
        play(null, "tooltip A");
        assertTrue(Files.readString(config.resolve("renlelin.json")).contains("\"scrollSpeed\":10"));
        assertEquals("112,88 112,88 112,93", play("{", "tooltip A", "", "scroll 0 -1"));
        assertEquals("112,88 112,88 112,93", play("", "tooltip A", "", "scroll 0 -1"));
    }

    @Test
    void mouseWheelMovesTheTooltip() throws Exception {
        assertEquals("112,88 112,88 112,95 112,88 112,88 119,88 119,88 112,88", play(SETTINGS,
                "tooltip A|B", "", "scroll 0 -1", "scroll 0 1", "press 340", "scroll 0 -1", "release 340", "scroll 1 0"));
    }

    @Test
    void wheelIsIgnoredWhenLockedOrDisabledAndFlipsWhenInverted() throws Exception {
        assertEquals("112,88 112,88", play(SETTINGS, "tooltip A", null, "scroll 0 -1"));
        assertEquals("112,88 112,88 112,88", play("{\"enabled\": false}", "tooltip A", "", "scroll 0 -1"));
        assertEquals("112,88 112,88 112,78", play("{\"smoothness\": 1, \"invertVertical\": true}", "tooltip A", "", "scroll 0 -1"));
    }

    @Test
    void drawingKeepsATallTooltipsTopOnScreenWithStartOnTop() throws Exception {
        assertEquals("112,4", play(SETTINGS, TALL));
        assertEquals("112,-63", play("{\"startOnTop\": false}", TALL));
    }

    @Test
    void newTooltipStartsUnscrolledWhileTheSameTextKeepsItsScroll() throws Exception {
        assertEquals("112,88 112,88 112,95 112,95 112,88", play(SETTINGS, "tooltip A|B+C", "", "scroll 0 -1", "tooltip A|B+C", "tooltip A|B+D"));
    }
}
