// Stand-in for Minecraft's client: each input line is followed by a frame, the mouse at 100,100.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector2i;

public final class Main {
    public static void main(String[] args) {
        Window window = Minecraft.getInstance().getWindow();
        MouseHandler mouse = new MouseHandler();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        List<ClientTooltipComponent> tooltip = null;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            switch (words[0]) {
                case "tooltip" -> tooltip = Arrays.stream(line.substring(8).split("\\|"))
                        .<ClientTooltipComponent>map(text -> new ClientTextTooltip(sink -> Arrays.stream(text.split("\\+"))
                                .allMatch(part -> FormattedCharSequence.forward(part, Style.EMPTY).accept(sink)))).toList();
                case "scroll" -> mouse.onScroll(0L, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                case "press" -> window.keys.add(Integer.parseInt(words[1]));
                case "release" -> window.keys.remove(Integer.parseInt(words[1]));
                case "bind" -> KeyMapping.ALL.get(words[1]).setKey(new InputConstants.Key(Integer.parseInt(words[2])));
            }
            if (tooltip == null) {
                System.out.println("frame: no tooltip");
                continue;
            }
            // 12 right of and above the mouse, the bottom kept 3 above the screen's edge
            graphics.tooltip(new Font(), tooltip, 100, 100, (screenWidth, screenHeight, x, y, width, height) ->
                    new Vector2i(x + 12, Math.min(y - 12, screenHeight - height - 3)), null);
            System.out.println("frame: tooltip at " + graphics.tooltipX + "," + graphics.tooltipY);
        }
    }
}
