// Stand-in for Minecraft's KeyMapping: a key binding, kept by name.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();
    private InputConstants.Key key;

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        this.key = new InputConstants.Key(code);
        ALL.put(name, this);
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
