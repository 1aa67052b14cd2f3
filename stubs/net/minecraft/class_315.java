// Stand-in for Minecraft's GameOptions: field_1842 is hudHidden (F1).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
