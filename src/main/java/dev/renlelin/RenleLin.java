/*
 * Common entry point that does no setup of its own; it only exposes the mod id, used for
 * namespacing, and a shared logger.
 */
package dev.renlelin;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RenleLin implements ModInitializer {
    public static final String MOD_ID = "renlelin";
    public static final Logger LOGGER = LoggerFactory.getLogger("Scrollable Tooltips");

    @Override
    public void onInitialize() {
    }
}
