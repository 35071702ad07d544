/*
 * Launches Main in a temporary game directory with one quick-play option and checks the printed
 * book pages, and also tests DiaryStorage directly; history files are written before each launch
 * at the paths the mod reads.
 */
package me.jaltador.aidiary;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AIDiaryTest {
    @TempDir
    Path dir;

    private String play(String... options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        // Only the first flag-value pair is passed, beside the game directory.
        Main.main(new String[] {"--gameDir", dir.toString(), options[0], options[1]});
        System.setOut(console);
        return out.toString();
    }

    @Test
    void singleplayerOpensDiaryByCommandAndBook() {
        Path history = dir.resolve("saves/World/aidiary/history.json");
        DiaryStorage.saveEntry(history, new DiaryEntry(2, "Found iron."));
        DiaryStorage.saveEntry(history, new DiaryEntry(1, "a".repeat(300)));
        String out = play("--quickPlaySingleplayer", "World");
        // The pattern must match twice, once for the command and once for the book: day 1's 300
        // characters span two pages, day 2 comes after it though saved first, and the screen opens
        // on the last page.
        assertTrue(out.matches("(?s)(Book open at page 3 of 3\n[^B]*Day 1 \\(1/2\\)[^B]*Day 2 ---[^B]*){2}"));
        assertFalse(out.contains("The game uses"));
    }

    @Test
    void serverKeepsItsOwnHistory() {
        String[] server = {"--quickPlayMultiplayer", "play.example.net:25565"};
        // With no history the command still shows a notice, and the main hand holds Air, so item
        // use passes on both sides.
        assertTrue(play(server).matches("(?s).*No diary recorded yet.*The game uses Air\n"));
        // This is the folder expected for server Minecraft Server at play.example.net:25565, where
        // the space and colon become underscores.
        DiaryStorage.saveEntry(dir.resolve("aidiary/servers/Minecraft_Server_play.example.net_25565/history.json"), new DiaryEntry(5, "Met a trader."));
        assertTrue(play(server).contains("Met a trader."));
    }

    @Test
    void storageReplacesSameDayKeepsOrderAndLoadsBrokenFileEmpty() throws Exception {
        Path history = dir.resolve("history.json");
        DiaryStorage.saveEntry(history, new DiaryEntry(2, "first"));
        DiaryStorage.saveEntry(history, new DiaryEntry(1, "earlier"));
        DiaryStorage.saveEntry(history, new DiaryEntry(2, "again"));
        assertEquals(List.of("1 earlier", "2 again"), DiaryStorage.loadEntries(history).stream().map(entry -> entry.getDay() + " " + entry.getText()).toList());
        Files.writeString(history, "{broken");
        assertTrue(DiaryStorage.loadEntries(history).isEmpty());
        DiaryStorage.saveEntry(history, new DiaryEntry(3, "later"));
        // Saving over an unreadable file leaves it unchanged.
        assertEquals("{broken", Files.readString(history));
    }
}
