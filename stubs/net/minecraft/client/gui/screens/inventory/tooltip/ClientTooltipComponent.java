// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;

public interface ClientTooltipComponent {
    int getHeight(Font font);
}
