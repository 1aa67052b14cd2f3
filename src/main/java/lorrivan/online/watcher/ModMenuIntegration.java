/*
 * Builds the Cloth Config screen that Mod Menu opens for this mod, with a General category and a
 * Watchlist category. Each entry starts from the value WatcherConfig holds when the screen is
 * built and passes its edited value to a WatcherConfig setter through its save consumer. The
 * builder's saving runnable then calls WatcherConfig.save.
 */
package lorrivan.online.watcher;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Mod Menu integration for in-game config via /mods screen.
 *
 * Sections:
 *   1. General
 *      - Enable/Disable mod
 *      - Online name color
 *      - HUD overlay style
 *   2. Watchlist
 *      - Player tag list (input box)
 */
public class ModMenuIntegration implements ModMenuApi {

    /**
     * Mod Menu calls this. The returned lambda receives the screen to go back to, so nothing is
     * built until the config screen is actually opened.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {

            // The parent screen is passed in so that closing the config screen returns to the
            // screen it was opened from.
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("text.online_watcher.config.title"));

            // Every entry below shares this one entry builder. Initial values are read from
            // WatcherConfig at this moment, so each opening shows the config as it is then.
            ConfigEntryBuilder eb = builder.entryBuilder();

            // ----------------------------------------------------------------
            // Category 1 — General
            // ----------------------------------------------------------------
            ConfigCategory general = builder.getOrCreateCategory(
                    class_2561.method_43471("text.online_watcher.config.category.general"));

            // 1. Enable / Disable mod
            general.addEntry(eb.startBooleanToggle(
                            class_2561.method_43471("text.online_watcher.config.enable_mod"),
                            WatcherConfig.isEnabled())
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("text.online_watcher.config.enable_mod.tooltip"))
                    .setSaveConsumer(WatcherConfig::setEnabled)
                    .build());

            // 2. Online name colour
            general.addEntry(eb.startColorField(
                            class_2561.method_43471("text.online_watcher.config.name_color"),
                            WatcherConfig.getNameColor())
                    .setDefaultValue(0x55FF55)
                    .setTooltip(class_2561.method_43471("text.online_watcher.config.name_color.tooltip"))
                    .setSaveConsumer(WatcherConfig::setNameColor)
                    .build());

            // 3. HUD overlay style
            general.addEntry(eb.startEnumSelector(
                            class_2561.method_43471("text.online_watcher.config.hud_overlay"),
                            WatcherConfig.HudOverlay.class,
                            WatcherConfig.getOverlay())
                    .setDefaultValue(WatcherConfig.HudOverlay.NONE)
                    .setEnumNameProvider(e ->
                            class_2561.method_43471(
                                    "enum.lorrivan.online.watcher.WatcherConfig$HudOverlay."
                                            + e.name()))
                    .setTooltip(class_2561.method_43471("text.online_watcher.config.hud_overlay.tooltip"))
                    .setSaveConsumer(WatcherConfig::setOverlay)
                    .build());

            // ----------------------------------------------------------------
            // Category 2 — Watchlist
            // ----------------------------------------------------------------
            ConfigCategory watchlist = builder.getOrCreateCategory(
                    class_2561.method_43471("text.online_watcher.config.category.watchlist"));

            // Input hint, shown in gray italics
            class_2561 hint = class_2561.method_43471("text.online_watcher.config.input_hint")
                    .method_27695(class_124.field_1080, class_124.field_1056);
            // This is a text-only entry with no save consumer. It shows the hint and stores
            // nothing.
            watchlist.addEntry(eb.startTextDescription(hint).build());
            // The list is copied into a new ArrayList, so the list editor works on its own list
            // rather than the one returned by getWatchedPlayers. Edits reach the config only
            // through the save consumer below.
            List<String> currentList = new ArrayList<>(WatcherConfig.getWatchedPlayers());

            // The default is an empty list, so resetting this entry clears the watchlist. Case is
            // left as typed because the client tick matches names while ignoring case.
            watchlist.addEntry(eb.startStrList(
                            class_2561.method_43471("text.online_watcher.config.watched_players"),
                            currentList)
                    .setDefaultValue(new ArrayList<>())
                    .setTooltip(
                            class_2561.method_43471("text.online_watcher.config.watched_players.tooltip"),
                            class_2561.method_43471("text.online_watcher.config.watched_players.tooltip2")
                                    .method_27692(class_124.field_1080))
                    .setSaveConsumer(WatcherConfig::setWatchedPlayers)
                    .build());

            // ----------------------------------------------------------------
            // Save runnable
            // ----------------------------------------------------------------
            builder.setSavingRunnable(WatcherConfig::save);

            return builder.build();
        };
    }
}
