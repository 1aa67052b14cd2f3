// Stand-in for Minecraft's Text: a literal, or a translation key shown in the loaded language.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    /** The loaded language. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    /** The translation key, or null for a literal text. */
    public final String key;
    private final String literal;

    private class_2561(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, null);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(null, literal);
    }

    /**
     * Formatting is ignored here, unlike Minecraft, which applies it.
     */
    public class_2561 method_27695(class_124... formatting) {
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public String getString() {
        return key == null ? literal : LANGUAGE.getOrDefault(key, key);
    }
}
