// Stand-in for Minecraft's GuiGraphicsExtractor, 320x240: keeps where the tooltip went.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2ic;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public int tooltipX;
    public int tooltipY;

    public void tooltip(Font font, List<ClientTooltipComponent> components, int x, int y, ClientTooltipPositioner positioner, Identifier style) {
        int width = 0;
        int height = 0;
        for (ClientTooltipComponent component : components) {
            height += component.getHeight(font);
        }
        int screenWidth = 320;
        int screenHeight = 240;
        Vector2ic position = positioner.positionTooltip(screenWidth, screenHeight, x, y, width, height);
        int drawnX = position.x();
        int drawnY = position.y();
        pose.pushMatrix();
        tooltipX = drawnX;
        tooltipY = drawnY;
    }
}
