// Stand-in for Minecraft's InputConstants: GLFW key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_PAGEUP = 266, KEY_PAGEDOWN = 267, KEY_LSHIFT = 340;
    public static final Key UNKNOWN = new Key(-1);

    public static boolean isKeyDown(Window window, int key) {
        return window.keys.contains(key);
    }

    public enum Type {
        KEYSYM
    }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
