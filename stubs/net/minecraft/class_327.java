// Stand-in for Minecraft's TextRenderer: with no font, each character is 6 px wide.
package net.minecraft;

public class class_327 {
    public final int field_1773 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
