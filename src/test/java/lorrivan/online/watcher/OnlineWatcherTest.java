/*
 * Loads the mod with System.err captured, then checks the load message and that the first Mod Menu
 * entrypoint is the mod's integration class.
 */
package lorrivan.online.watcher;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import example.Host;
import org.junit.jupiter.api.Test;

/**
 * Job 1: Fabric Loader loads the mod from fabric.mod.json.
 */
class OnlineWatcherTest {

    @Test
    void loadingCallsEachEntrypointAndLogsTheModLoaded() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        Host.load();
        // Restored before asserting, so assertion output reaches the real stream.
        System.setErr(err);
        assertTrue(log.toString().contains("Online Watcher loaded!"));
        assertInstanceOf(ModMenuIntegration.class, Host.MOD_MENU.get(0));
    }
}
