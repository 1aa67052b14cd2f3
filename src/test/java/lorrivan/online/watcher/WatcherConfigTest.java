/*
 * Tests how the settings are read from and written to config/online-watcher.json. All methods
 * share that file and the static settings. The ordering runs the default-writing test first, which
 * creates the file that the unordered tests then overwrite or delete.
 */
package lorrivan.online.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonParser;
import example.Host;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Job 2: the settings kept in config/online-watcher.json.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WatcherConfigTest {
    private static final Path FILE = Path.of("config", "online-watcher.json");

    @Test
    @Order(1)
    void loadingTheModWritesTheDefaultsWhenTheFileIsMissing() throws Exception {
        // deleteIfExists does not throw when no file exists yet, as on a first run.
        Files.deleteIfExists(FILE);
        Host.load();
        // 5635925 is 0x55FF55, the default color also checked in the next test.
        assertEquals("{\"enabled\":true,\"watchedPlayers\":[],\"nameColor\":5635925,\"hudOverlay\":\"NONE\"}",
                JsonParser.parseString(Files.readString(FILE)).toString());
    }

    @Test
    void absentFieldsTakeTheirDefaultsAndAnUnknownOverlayIsShadow() throws Exception {
        // Non-default values are set first, so the assertions prove load() resets absent fields
        // rather than keeping the current ones.
        WatcherConfig.setEnabled(false);
        WatcherConfig.setNameColor(0x123456);
        Files.writeString(FILE, "{\"watchedPlayers\": [\"Alice\"], \"hudOverlay\": \"NEON\"}");
        WatcherConfig.load();
        assertTrue(WatcherConfig.isEnabled());
        assertEquals(0x55FF55, WatcherConfig.getNameColor());
        assertEquals(List.of("Alice"), WatcherConfig.getWatchedPlayers());
        // An unknown overlay name falls back to SHADOW, not to the default NONE.
        assertEquals(WatcherConfig.HudOverlay.SHADOW, WatcherConfig.getOverlay());
    }

    @Test
    void anUnreadableFileKeepsTheCurrentValues() throws Exception {
        WatcherConfig.setNameColor(0x123456);
        Files.writeString(FILE, "{ not json");
        WatcherConfig.load();
        // The 0x123456 set before the bad file survives, so a parse failure changes nothing.
        assertEquals(0x123456, WatcherConfig.getNameColor());
    }

    @Test
    void addPlayerSkipsANameAlreadyThereAndASetterWritesTheFile() throws Exception {
        WatcherConfig.setWatchedPlayers(List.of("Alice"));
        // The delete lets the later read prove that setOverlay rewrote the file. addPlayer with a
        // name already present must not add a second "Alice".
        Files.delete(FILE);
        WatcherConfig.addPlayer("Alice");
        assertEquals(List.of("Alice"), WatcherConfig.getWatchedPlayers());
        WatcherConfig.setOverlay(WatcherConfig.HudOverlay.BACKGROUND);
        assertTrue(Files.readString(FILE).contains("\"BACKGROUND\""));
    }
}
