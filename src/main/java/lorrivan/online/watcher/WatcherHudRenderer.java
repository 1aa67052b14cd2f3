package lorrivan.online.watcher;

import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Renders the online player list as a HUD overlay in the bottom-right corner.
 *
 * Text colour and background style are driven by {@link WatcherConfig}:
 *   - color     : RGB int, alpha forced to 0xFF
 *   - overlay   : BACKGROUND → draw a semi-transparent dark rectangle
 *                 SHADOW     → draw text with drop shadow
 *                 NONE       → plain text, no extras
 */
public class WatcherHudRenderer implements HudRenderCallback {

    // Layout constants
    private static final int LINE_HEIGHT    = 11;
    private static final int MARGIN_RIGHT   = 4;
    private static final int MARGIN_BOTTOM  = 4;

    // Background: semi-transparent black
    private static final int BG_COLOR   = 0x88000000;
    private static final int BG_PADDING = 2;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        if (client.method_1562() == null) return;
        if (client.field_1690.field_1842) return;
        if (!WatcherConfig.isEnabled()) return;

        Set<String> onlinePlayers = OnlineWatcherClient.getCurrentlyOnline();
        if (onlinePlayers.isEmpty()) return;

        class_327 textRenderer = client.field_1772;
        int screenWidth  = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // A stored colour of 0x55FF55 is drawn as 0xFF55FF55. Any alpha bits in the stored value
        // are overwritten by the OR.
        WatcherConfig.HudOverlay overlay = WatcherConfig.getOverlay();
        // Force opaque (alpha channel = 0xFF).
        int color = WatcherConfig.getNameColor() | 0xFF000000;

        boolean useShadow = (overlay == WatcherConfig.HudOverlay.SHADOW);

        boolean needBackground = (overlay == WatcherConfig.HudOverlay.BACKGROUND);
        // All rectangles are drawn in their own pass before any text, so no padded rectangle
        // covers a neighbouring line's text.
        if (needBackground) {
            // Must compute y exactly like the text pass below, or rectangles drift from their
            // text. Example: three names on a 240-high screen start at 240 - 33 - 4 = 203, giving
            // lines at 203, 214 and 225.
            int y = screenHeight - onlinePlayers.size() * LINE_HEIGHT - MARGIN_BOTTOM;
            for (String name : onlinePlayers) {
                int x = screenWidth - textRenderer.method_1727(name) - MARGIN_RIGHT;
                drawContext.method_25294(
                        x - BG_PADDING,
                        y - BG_PADDING,
                        x + textRenderer.method_1727(name) + BG_PADDING,
                        y + textRenderer.field_1773 + BG_PADDING,
                        BG_COLOR
                );
                y += LINE_HEIGHT;
            }
        }

        int y = screenHeight - onlinePlayers.size() * LINE_HEIGHT - MARGIN_BOTTOM;
        for (String name : onlinePlayers) {
            // Right-aligned: each line ends MARGIN_RIGHT pixels from the right edge, whatever its
            // width.
            int x = screenWidth - textRenderer.method_1727(name) - MARGIN_RIGHT;
            drawContext.method_51439(
                    textRenderer,
                    class_2561.method_43470(name),
                    x, y,
                    color,
                    useShadow
            );
            y += LINE_HEIGHT;
        }
    }
}
