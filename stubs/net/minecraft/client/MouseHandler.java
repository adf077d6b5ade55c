// Stand-in for Minecraft's MouseHandler: the game's own use of the wheel is left out.
package net.minecraft.client;

public class MouseHandler {
    public void onScroll(long window, double horizontal, double vertical) {
    }
}
