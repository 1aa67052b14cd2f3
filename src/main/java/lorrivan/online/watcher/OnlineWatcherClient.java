/*
 * Keeps the set of watchlisted players found on the current server's player list, which
 * WatcherHudRenderer reads through getCurrentlyOnline. Initialisation loads WatcherConfig and then
 * registers the tick handler and the renderer. The handler rebuilds the set once every
 * CHECK_INTERVAL ticks and empties it when the mod is disabled or client.method_1562() is null.
 */
package lorrivan.online.watcher;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_640;

/**
 * Client-side entry point for Online Watcher.
 *
 * Every CHECK_INTERVAL ticks (1 second) we inspect the server's player list.
 * Players on the watchlist are stored in {@link #currentlyOnline} for the HUD renderer.
 */
public class OnlineWatcherClient implements ClientModInitializer {

    private static final Set<String> currentlyOnline = new LinkedHashSet<>();
    private static int tickCounter = 0;
    private static final int CHECK_INTERVAL = 20; // 1 second at 20 TPS

    @Override
    public void onInitializeClient() {
        // The config is loaded before the handlers are registered, so the first tick and the first
        // render already see the saved settings.
        WatcherConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
        HudRenderCallback.EVENT.register(new WatcherHudRenderer());
    }

    private void onClientTick(class_310 client) {
        // Hot-reloadable disable
        if (!WatcherConfig.isEnabled()) {
            currentlyOnline.clear();
            return;
        }

        if (client.method_1562() == null) {
            currentlyOnline.clear();
            return;
        }

        tickCounter++;
        // The counter advances only while the mod is enabled and method_1562() is non-null. For
        // example, counts 1 to 19 return early, and the 20th tick resets the counter to 0 and
        // scans.
        if (tickCounter < CHECK_INTERVAL) return;
        tickCounter = 0;

        List<String> watchedPlayers = WatcherConfig.getWatchedPlayers();
        Set<String> newOnline = new LinkedHashSet<>();

        Set<String> onlineNames = new HashSet<>();
        for (class_640 entry : client.method_1562().method_2880()) {
            String name = entry.method_2966().name();
            if (name != null) {
                onlineNames.add(name);
            }
        }

        // The loop walks the watchlist rather than the server list, so the set keeps watchlist
        // order and the spelling from the config. Exact duplicate entries collapse in the set.
        for (String watched : watchedPlayers) {
            for (String name : onlineNames) {
                if (name.equalsIgnoreCase(watched)) {
                    newOnline.add(watched);
                    break;
                }
            }
        }

        currentlyOnline.clear();
        currentlyOnline.addAll(newOnline);
    }

    public static Set<String> getCurrentlyOnline() {
        return currentlyOnline;
    }
}
