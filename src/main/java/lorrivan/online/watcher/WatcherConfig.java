/*
 * Keeps the watcher settings (on/off switch, watched player names, name color and HUD overlay
 * mode) in static fields and persists them as pretty-printed JSON. Every setter that changes a
 * value calls save() at once, so the file is rewritten in full after each change. load() is meant
 * to run before the getters are relied on; until then the field initializers apply. ConfigData is
 * the on-disk shape that load() and save() translate to and from.
 */
package lorrivan.online.watcher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class WatcherConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final Path CONFIG_DIR = Paths.get("config");
    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final Path CONFIG_FILE = CONFIG_DIR.resolve("online-watcher.json");

    public enum HudOverlay { NONE, BACKGROUND, SHADOW }

    private static boolean enabled = true;
    private static List<String> watchedPlayers = new ArrayList<>();
    private static int nameColor = 0x55FF55; 
    private static HudOverlay overlay = HudOverlay.NONE;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean val) {
        enabled = val;
        save();
    }

    /**
     * Returns the live list, so callers who edit it directly skip save().
     */
    public static List<String> getWatchedPlayers() {
        return watchedPlayers;
    }

    public static void addPlayer(String name) {
        // Duplicates are skipped by exact, case-sensitive equals, and nothing is written when the
        // name is already present.
        if (!watchedPlayers.contains(name)) {
            watchedPlayers.add(name);
            save();
        }
    }

    public static void removePlayer(String name) {
        if (watchedPlayers.remove(name)) {
            save();
        }
    }

    public static void setWatchedPlayers(List<String> players) {
        // Copies the argument so later edits to the caller's list do not leak in.
        watchedPlayers = new ArrayList<>(players);
        save();
    }

    public static int getNameColor() {
        return nameColor;
    }

    public static void setNameColor(int color) {
        nameColor = color;
        save();
    }

    public static HudOverlay getOverlay() {
        return overlay;
    }

    public static void setOverlay(HudOverlay mode) {
        overlay = mode;
        save();
    }

    public static void load() {
        // On first run, writes the current defaults so a file exists to edit.
        if (!Files.exists(CONFIG_FILE)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // Gson yields null for an empty file, leaving every value as it was.
            if (data != null) {
                enabled = data.enabled;
                // A key written as null keeps the current value instead of clearing it.
                if (data.watchedPlayers != null) {
                    watchedPlayers = new ArrayList<>(data.watchedPlayers);
                }
                if (data.nameColor != null) {
                    nameColor = data.nameColor;
                }
                if (data.hudOverlay != null) {
                    try {
                        overlay = HudOverlay.valueOf(data.hudOverlay);
                    } catch (IllegalArgumentException e) {
                        // An unrecognized mode name such as "FOO" falls back to SHADOW.
                        overlay = HudOverlay.SHADOW;
                    }
                }
            }
        } catch (Exception e) {
            OnlineWatcher.LOGGER.error("Failed to load config", e);
        }
    }

    public static void save() {
        try {
            if (!Files.exists(CONFIG_DIR)) {
                Files.createDirectories(CONFIG_DIR);
            }
            ConfigData data = new ConfigData();
            data.enabled = enabled;
            // The live list is serialized directly; no copy is needed since writing happens before
            // this method returns.
            data.watchedPlayers = watchedPlayers;
            data.nameColor = nameColor;
            data.hudOverlay = overlay.name();
            
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                GSON.toJson(data, writer);
            }
        } catch (Exception e) {
            OnlineWatcher.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * nameColor is boxed so load() can detect a null value in the JSON.
     */
    private static class ConfigData {
        public boolean enabled = true;
        public List<String> watchedPlayers = new ArrayList<>();
        public Integer nameColor = 0x55FF55;
        public String hudOverlay = "NONE";
    }
}
