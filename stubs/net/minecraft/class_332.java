// Stand-in for Minecraft's DrawContext: nothing is rendered; it records what it is asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d %08x", x1, y1, x2, y2, color));
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text %s %d,%d %08x%s", text.getString(), x, y, color, shadow ? " shadow" : ""));
        return x + renderer.method_1727(text.getString());
    }
}
