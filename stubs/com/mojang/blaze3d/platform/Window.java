// Stand-in for Minecraft's window: the keys held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public final class Window {
    public final Set<Integer> keys = new HashSet<>();
}
