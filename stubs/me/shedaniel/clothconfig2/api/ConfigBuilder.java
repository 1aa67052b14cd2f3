// Stand-in for Cloth Config's ConfigBuilder: its screen, never shown, holds each entry's value.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final ConfigScreen screen = new ConfigScreen();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        screen.title = title;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * Adds a new category on every call, even for a name already used. Cloth Config returns the
     * existing category instead.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        ConfigCategory category = new ConfigCategory(name);
        screen.categories.add(category);
        return category;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        screen.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigScreen build() {
        return screen;
    }

    public static class ConfigScreen extends class_437 {
        public class_2561 title;
        public final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable savingRunnable = () -> { };

        /** As pressing Save does: hands each entry's value to its save consumer, then runs the runnable. */
        public void save() {
            categories.forEach(category -> category.entries.forEach(ConfigEntryBuilder.Entry::save));
            savingRunnable.run();
        }
    }
}
