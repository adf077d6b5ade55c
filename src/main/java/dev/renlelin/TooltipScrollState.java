/*
 * Holds the scroll offset of the tooltip on screen as static state shared by the render hooks and
 * the input handlers. Each axis has a target, which key or wheel input moves at once, and a
 * current value that eases toward it on every tick. The floored current value is what rendering
 * adds to the tooltip position. Input is accepted only within a short window after a tooltip was
 * drawn, and the offsets return to zero whenever a tooltip with different text appears.
 */
package dev.renlelin;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import dev.renlelin.mixin.ClientTextTooltipAccessor;
import dev.renlelin.mixin.KeyMappingAccessor;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.util.Mth;

public final class TooltipScrollState {
    /**
     * Displayed offsets in pixels, eased toward the targets in tick.
     */
    private static double currentX;
    private static double currentY;
    /**
     * Offsets that input moves directly; the current values follow them.
     */
    private static double targetX;
    private static double targetY;
    /**
     * Set by any accepted scroll and cleared only by resetOffsets; while it is false, the render
     * hook may still push the tooltip down to keep its top visible.
     */
    private static boolean moved;
    /**
     * Components of the last tooltip seen, kept to tell whether a newly drawn tooltip is the same
     * one.
     */
    private static List<ClientTooltipComponent> currentTooltip;
    /**
     * Wall-clock time in milliseconds up to which input is accepted.
     */
    private static long unlockUntil;

    private TooltipScrollState() {
    }

    /**
     * Runs on each tooltip draw from the render hook, so easing and held-key scrolling advance
     * once per draw.
     */
    public static void tick() {
        RenleLinConfig config = RenleLinConfig.get();
        double smoothness = config.smoothness;
        // Moves each current value by a fixed fraction of the remaining distance. With smoothness
        // 0.5, current 0 and target 10, it goes to 5, then 7.5, then 8.75. Easing runs even when
        // the mod is disabled.
        currentX += (targetX - currentX) * smoothness;
        currentY += (targetY - currentY) * smoothness;

        if (!config.enabled) {
            return;
        }

        Window window = Minecraft.getInstance().getWindow();
        int up = keyCode(RenleLinClient.moveUp);
        int down = keyCode(RenleLinClient.moveDown);
        int horizontal = keyCode(RenleLinClient.horizontal);
        int reset = keyCode(RenleLinClient.reset);
        int speed = config.keyboardScrollSpeed;

        boolean holdHorizontal = isHorizontalHeld(window, horizontal, config);
        // Held keys scroll on every call, not once per press. Up wins over down and down over
        // reset, so at most one action happens per call. While horizontal is held, up and down
        // move left and right instead.
        if (up != InputConstants.UNKNOWN.getValue() && InputConstants.isKeyDown(window, up)) {
            if (holdHorizontal) {
                scrollLeft(speed);
            } else {
                scrollUp(speed);
            }
        } else if (down != InputConstants.UNKNOWN.getValue() && InputConstants.isKeyDown(window, down)) {
            if (holdHorizontal) {
                scrollRight(speed);
            } else {
                scrollDown(speed);
            }
        } else if (reset != InputConstants.UNKNOWN.getValue() && InputConstants.isKeyDown(window, reset)) {
            reset();
        }
    }

    public static int getXOffset() {
        // Flooring rounds toward negative infinity, so a current value of -2.5 gives -3, not -2.
        return Mth.floor(currentX);
    }

    public static int getYOffset() {
        return Mth.floor(currentY);
    }

    public static boolean hasMoved() {
        return moved;
    }

    /**
     * Adds to the target and snaps the current value onto it, so the correction shows at once
     * without easing. It leaves moved unset, so the correction can apply again on later draws.
     */
    public static void setInitialYOffset(int offset) {
        targetY += offset;
        currentY = targetY;
    }

    /**
     * When horizontal is held, the vertical wheel axis moves the tooltip sideways. The horizontal
     * wheel axis always scrolls sideways, with positive values going left, no inversion, and no
     * regard for the horizontal key.
     */
    public static void onMouseScroll(double horizontal, double vertical) {
        RenleLinConfig config = RenleLinConfig.get();
        if (!config.enabled || !isUnlocked()) {
            return;
        }

        Window window = Minecraft.getInstance().getWindow();
        int horizontalKey = keyCode(RenleLinClient.horizontal);
        boolean holdHorizontal = isHorizontalHeld(window, horizontalKey, config);
        int speed = config.scrollSpeed;
        if (holdHorizontal) {
            applyHorizontal(vertical, speed, config.invertHorizontal);
        } else {
            applyVertical(vertical, speed, config.invertVertical);
        }
        if (horizontal > 0) {
            scrollLeft(speed);
        } else if (horizontal < 0) {
            scrollRight(speed);
        }
    }

    // Scrolling is only accepted shortly after a tooltip was rendered
    public static void unlock() {
        unlockUntil = System.currentTimeMillis() + 100L;
    }

    /**
     * A tooltip judged different clears all offsets before it is stored, so scrolling starts over
     * for each new tooltip, while an unchanged one keeps its position across frames.
     */
    public static void setTooltip(List<ClientTooltipComponent> components) {
        if (!sameTooltip(currentTooltip, components)) {
            resetOffsets();
            currentTooltip = components;
        }
    }

    /**
     * Dropping the stored tooltip makes the next setTooltip treat whatever is drawn as new.
     */
    public static void reset() {
        resetOffsets();
        currentTooltip = null;
    }

    private static void applyVertical(double vertical, int speed, boolean invert) {
        if (vertical == 0.0) {
            return;
        }
        // Without inversion, a positive wheel value scrolls up and so lowers targetY.
        boolean up = invert ? vertical < 0.0 : vertical > 0.0;
        if (up) {
            scrollUp(speed);
        } else {
            scrollDown(speed);
        }
    }

    private static void applyHorizontal(double vertical, int speed, boolean invert) {
        if (vertical == 0.0) {
            return;
        }
        boolean left = invert ? vertical < 0.0 : vertical > 0.0;
        if (left) {
            scrollLeft(speed);
        } else {
            scrollRight(speed);
        }
    }

    /**
     * Every scroll direction re-checks the unlock window, so key input from tick is gated in the
     * same way as wheel input.
     */
    private static void scrollUp(int amount) {
        if (!isUnlocked()) {
            return;
        }
        targetY -= amount;
        moved = true;
    }

    private static void scrollDown(int amount) {
        if (!isUnlocked()) {
            return;
        }
        targetY += amount;
        moved = true;
    }

    private static void scrollLeft(int amount) {
        if (!isUnlocked()) {
            return;
        }
        targetX -= amount;
        moved = true;
    }

    private static void scrollRight(int amount) {
        if (!isUnlocked()) {
            return;
        }
        targetX += amount;
        moved = true;
    }

    private static void resetOffsets() {
        currentX = 0.0;
        currentY = 0.0;
        targetX = 0.0;
        targetY = 0.0;
        moved = false;
    }

    private static boolean isUnlocked() {
        // The comparison is inclusive, so input arriving exactly at the deadline still counts.
        return System.currentTimeMillis() <= unlockUntil;
    }

    private static boolean isHorizontalHeld(Window window, int horizontalKey, RenleLinConfig config) {
        if (horizontalKey != InputConstants.UNKNOWN.getValue() && InputConstants.isKeyDown(window, horizontalKey)) {
            return true;
        }
        // Only the left shift key counts for the shift option.
        return config.useShiftForHorizontal && InputConstants.isKeyDown(window, InputConstants.KEY_LSHIFT);
    }

    /**
     * Reads the currently bound key through the accessor, so a player's rebinding takes effect. A
     * mapping that is still null, before client initialization, counts as unbound.
     */
    private static int keyCode(KeyMapping mapping) {
        if (mapping == null) {
            return InputConstants.UNKNOWN.getValue();
        }
        return ((KeyMappingAccessor) mapping).renlelin$getKey().getValue();
    }

    /**
     * Two lists match only when both are non-null, equal in size and alike at each index. Text
     * lines must have the same plain text, with style ignored. Any two non-text components at the
     * same index match whatever their content, so tooltips that differ only in non-text parts
     * count as the same.
     */
    private static boolean sameTooltip(List<ClientTooltipComponent> a, List<ClientTooltipComponent> b) {
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            ClientTooltipComponent left = a.get(i);
            ClientTooltipComponent right = b.get(i);
            boolean leftText = left instanceof ClientTextTooltip;
            boolean rightText = right instanceof ClientTextTooltip;
            if (leftText != rightText) {
                return false;
            }
            if (leftText) {
                String textA = FormattedTextReader.read(((ClientTextTooltipAccessor) left).renlelin$getText());
                String textB = FormattedTextReader.read(((ClientTextTooltipAccessor) right).renlelin$getText());
                if (!textA.equals(textB)) {
                    return false;
                }
            }
        }
        return true;
    }
}
