// Stand-in for Minecraft's Formatting: GRAY and ITALIC.
package net.minecraft;

/**
 * Only two constants; Minecraft's Formatting has every colour and style.
 */
public enum class_124 {
    field_1080, field_1056
}
