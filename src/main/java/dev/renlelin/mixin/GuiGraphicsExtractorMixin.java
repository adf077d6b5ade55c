/*
 * Hooks the tooltip drawing method at two points to make tooltips scrollable. Just before the
 * tooltip is positioned, it opens the input window, advances the scroll state and registers the
 * components. Just before the matrix push, it shifts the already computed position by the current
 * scroll offset.
 */
package dev.renlelin.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;

import dev.renlelin.RenleLinConfig;
import dev.renlelin.TooltipScrollState;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GuiGraphicsExtractor.class, priority = 1100)
public abstract class GuiGraphicsExtractorMixin {
    @Inject(method = "tooltip", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/tooltip/ClientTooltipPositioner;positionTooltip(IIIIII)Lorg/joml/Vector2ic;"))
    private void renlelin$beforePosition(Font font, List<ClientTooltipComponent> components, int x, int y, ClientTooltipPositioner positioner, @Nullable Identifier style, CallbackInfo ci) {
        // Unlock comes first so that key scrolling inside tick passes the unlock check. setTooltip
        // comes last, so if the tooltip changed, it clears any scrolling that tick has just
        // applied.
        TooltipScrollState.unlock();
        TooltipScrollState.tick();
        TooltipScrollState.setTooltip(components);
    }

    /**
     * Writing through the int-local references at ordinals 6 and 7 changes the position the
     * tooltip is drawn at.
     */
    @Inject(method = "tooltip", at = @At(value = "INVOKE", target = "Lorg/joml/Matrix3x2fStack;pushMatrix()Lorg/joml/Matrix3x2fStack;"))
    private void renlelin$applyOffset(Font font, List<ClientTooltipComponent> components, int x, int y, ClientTooltipPositioner positioner, @Nullable Identifier style, CallbackInfo ci, @Local(ordinal = 6) LocalIntRef effectiveX, @Local(ordinal = 7) LocalIntRef effectiveY) {
        if (!RenleLinConfig.get().enabled) {
            return;
        }
        effectiveX.set(effectiveX.get() + TooltipScrollState.getXOffset());
        effectiveY.set(effectiveY.get() + TooltipScrollState.getYOffset());

        // Keep the top of an unscrolled tooltip on screen
        if (RenleLinConfig.get().startOnTop && !TooltipScrollState.hasMoved() && effectiveY.get() < 4) {
            // For example, a tooltip placed at -20 with no offset is set to 4 and its offset
            // becomes 24. On the next frame -20 + 24 gives 4, so the clamp no longer fires.
            int originalY = effectiveY.get();
            effectiveY.set(4);
            TooltipScrollState.setInitialYOffset(4 - originalY);
        }
    }
}
