/*
 * Client entry point that loads the configuration and registers four key mappings under one
 * mod-namespaced category. The mappings sit in public static fields that the scroll state reads on
 * every tooltip draw, and they stay null until this initializer has run.
 */
package dev.renlelin;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class RenleLinClient implements ClientModInitializer {
    public static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(RenleLin.MOD_ID, "keys"));

    public static KeyMapping moveUp;
    public static KeyMapping moveDown;
    public static KeyMapping reset;
    public static KeyMapping horizontal;

    @Override
    public void onInitializeClient() {
        // Configuration is loaded before any key mapping is created.
        RenleLinConfig.load();

        moveUp = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.renlelin.moveUp", InputConstants.Type.KEYSYM, InputConstants.KEY_PAGEUP, CATEGORY));
        moveDown = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.renlelin.moveDown", InputConstants.Type.KEYSYM, InputConstants.KEY_PAGEDOWN, CATEGORY));
        // Reset and horizontal start unbound, on the unknown key. The scroll state treats an
        // unbound code as never pressed, so these two do nothing until the player binds them.
        reset = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.renlelin.reset", InputConstants.Type.KEYSYM, InputConstants.UNKNOWN.getValue(), CATEGORY));
        horizontal = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.renlelin.horizontal", InputConstants.Type.KEYSYM, InputConstants.UNKNOWN.getValue(), CATEGORY));
    }
}
