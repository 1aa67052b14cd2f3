package lorrivan.online.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import example.Host;
import lorrivan.online.watcher.WatcherConfig.HudOverlay;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Entry;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Job 5: the config screen that Mod Menu opens.
 */
@SuppressWarnings("unchecked")
class ModMenuIntegrationTest {

    /**
     * Registers the entrypoints and fills the language map before either test opens the screen.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        Host.load();
    }

    @Test
    void savingHandsEachEntryToTheSettingsAndWritesTheFile() throws Exception {
        Path file = Path.of("config", "online-watcher.json");
        ConfigScreen screen = Host.open(Host.MOD_MENU.get(0));
        // Entries are chosen by position, so reordering the screen breaks this test. In the first
        // category, 0, 1 and 2 are the toggle, color and overlay, and index 1 of the second
        // category is the player list, as the asserted JSON shows.
        List<Entry<?>> general = screen.categories.get(0).entries;
        ((Entry<Boolean>) general.get(0)).value = false;
        ((Entry<Integer>) general.get(1)).value = 0x123456;
        ((Entry<HudOverlay>) general.get(2)).value = HudOverlay.BACKGROUND;
        ((Entry<List<String>>) screen.categories.get(1).entries.get(1)).value = List.of("Alice", "Bob");
        // Files.delete throws if the file is missing. Deleting it first means the assertion can
        // only pass if save() writes the file again.
        Files.delete(file);
        screen.save();
        // 0x123456 is written as the plain int 1193046. Reparsing makes whitespace irrelevant, but
        // key order still matters.
        assertEquals("{\"enabled\":false,\"watchedPlayers\":[\"Alice\",\"Bob\"],\"nameColor\":1193046,"
                + "\"hudOverlay\":\"BACKGROUND\"}", JsonParser.parseString(Files.readString(file)).toString());
    }

    @Test
    void theLanguageFileHoldsEveryKeyTheScreenUsesAndNoOther() {
        ConfigScreen screen = Host.open(Host.MOD_MENU.get(0));
        Entry<HudOverlay> overlay = (Entry<HudOverlay>) screen.categories.get(0).entries.get(2);
        // Set.of throws on a null key and TreeSet rejects null, so the title, every label and
        // every tooltip line must be translation texts, not literals.
        Set<String> keys = new TreeSet<>(Set.of(screen.title.key));
        for (HudOverlay style : HudOverlay.values()) {
            keys.add(overlay.nameProvider.apply(style).key);
        }
        for (ConfigCategory category : screen.categories) {
            keys.add(category.name.key);
            for (Entry<?> entry : category.entries) {
                keys.add(entry.label.key);
                Stream.of(entry.tooltip).forEach(line -> keys.add(line.key));
            }
        }
        // Equality fails both for a key the screen uses that has no translation and for a
        // translated key the screen never uses.
        assertEquals(new TreeSet<>(class_2561.LANGUAGE.keySet()), keys);
    }
}
