package lorrivan.online.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import example.Host;
import lorrivan.online.watcher.WatcherConfig.HudOverlay;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Jobs 3 and 4: the client watches the server's player list, and the HUD shows who is online.
 */
class OnlineWatcherClientTest {
    /**
     * The same instance the mod reads, so setting networkHandler or the HUD flag here simulates
     * joining, leaving or pressing F1.
     */
    private static final class_310 CLIENT = class_310.method_1551();

    @BeforeAll
    static void loadMod() throws Exception {
        Host.load();
    }

    /** Starts each test just after a check that found the watched "Sync" online, drawn as plain text. */
    @BeforeEach
    void startOfAnInterval() {
        WatcherConfig.setEnabled(true);
        WatcherConfig.setOverlay(HudOverlay.NONE);
        WatcherConfig.setWatchedPlayers(List.of("Sync"));
        CLIENT.field_1690.field_1842 = false;
        // Disconnecting and ticking once empties the online list, so the loop below can tell when
        // a fresh check has found "Sync".
        CLIENT.networkHandler = null;
        Host.tick(1);
        Host.join("Sync");
        // Stops at most 20 ticks later, right after a check, whatever phase the mod's counter was
        // in.
        for (int tick = 0; tick < 20 && online().isEmpty(); tick++) {
            Host.tick(1);
        }
    }

    private static List<String> online() {
        // List.copyOf gives an ordered snapshot, so the assertions also check order.
        return List.copyOf(OnlineWatcherClient.getCurrentlyOnline());
    }

    private static void watchOnline(String... names) {
        WatcherConfig.setWatchedPlayers(List.of(names));
        Host.join(names);
        Host.tick(20);
    }

    @Test
    void everyTwentyTicksTheWatchedNamesInThePlayerListAreOnline() {
        WatcherConfig.setWatchedPlayers(List.of("Carol", "alice", "Bob"));
        Host.join("ALICE", "Dave", "carol");
        Host.tick(19);
        assertEquals(List.of("Sync"), online());
        Host.tick(1);
        // Matching ignores case but keeps the configured spelling and order. "carol" and "ALICE"
        // yield "Carol" and "alice", Bob is not in the list, and Dave is not watched.
        assertEquals(List.of("Carol", "alice"), online());
    }

    @Test
    void disablingTheModOrLeavingTheServerClearsThemAtOnce() {
        WatcherConfig.setEnabled(false);
        // One tick is enough: clearing does not wait for the next twenty-tick check.
        Host.tick(1);
        assertEquals(List.of(), online());
        WatcherConfig.setEnabled(true);
        Host.tick(20);
        CLIENT.networkHandler = null;
        Host.tick(1);
        assertEquals(List.of(), online());
    }

    @Test
    void theHudShowsThemOpaqueRightAlignedUpFromTheBottomRightInEachStyle() {
        WatcherConfig.setNameColor(0x40123456);
        watchOnline("Al", "Bobby");
        // At 6 px per character on a 427x240 screen, "Bobby" (30 px) starts at 427-30-4=393 and
        // "Al" (12 px) at 411. The last name sits lowest at y 225, and each earlier name is 11 px
        // higher. The 0x40 alpha becomes ff.
        assertEquals(List.of("text Al 411,214 ff123456", "text Bobby 393,225 ff123456"), Host.frame());
        WatcherConfig.setOverlay(HudOverlay.BACKGROUND);
        // Each box extends 2 px around its text, for example 391..425 by 223..236 for "Bobby". All
        // boxes are drawn before any text.
        assertEquals(List.of("fill 409,212 425,225 88000000", "fill 391,223 425,236 88000000",
                "text Al 411,214 ff123456", "text Bobby 393,225 ff123456"), Host.frame());
        WatcherConfig.setOverlay(HudOverlay.SHADOW);
        assertEquals(List.of("text Al 411,214 ff123456 shadow", "text Bobby 393,225 ff123456 shadow"), Host.frame());
    }

    @Test
    void nothingIsDrawnWithTheHudHiddenTheModDisabledNoServerOrNobodyOnline() {
        CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), Host.frame());
        CLIENT.field_1690.field_1842 = false;
        WatcherConfig.setEnabled(false);
        assertEquals(List.of(), Host.frame());
        WatcherConfig.setEnabled(true);
        CLIENT.networkHandler = null;
        assertEquals(List.of(), Host.frame());
        // Watching no names leaves the list empty after the next check.
        watchOnline();
        assertEquals(List.of(), Host.frame());
    }
}
