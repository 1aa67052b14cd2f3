// Stand-in for Cloth Config's ConfigEntryBuilder: each entry is its own builder, with no reset button.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {

    public Entry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new Entry<>(label, value);
    }

    public Entry<Integer> startColorField(class_2561 label, int value) {
        return new Entry<>(label, value);
    }

    /**
     * Ignores type, which Cloth Config uses to list the selectable constants.
     */
    public <E extends Enum<E>> Entry<E> startEnumSelector(class_2561 label, Class<E> type, E value) {
        return new Entry<>(label, value);
    }

    public Entry<Void> startTextDescription(class_2561 text) {
        return new Entry<>(text, null);
    }

    public Entry<List<String>> startStrList(class_2561 label, List<String> value) {
        return new Entry<>(label, value);
    }

    public static class Entry<T> {
        public final class_2561 label;
        public T value;
        public class_2561[] tooltip = {};
        public Function<T, class_2561> nameProvider = value -> class_2561.method_43470(String.valueOf(value));
        private Consumer<T> saveConsumer = value -> { };

        Entry(class_2561 label, T value) {
            this.label = label;
            this.value = value;
        }

        /**
         * Ignores the default, which Cloth Config keeps for the entry's reset button.
         */
        public Entry<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Entry<T> setTooltip(class_2561... tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Entry<T> setEnumNameProvider(Function<T, class_2561> nameProvider) {
            this.nameProvider = nameProvider;
            return this;
        }

        public Entry<T> build() {
            return this;
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
