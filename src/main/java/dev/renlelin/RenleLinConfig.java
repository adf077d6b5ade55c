package dev.renlelin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

public final class RenleLinConfig {
    private static final Gson GSON = new Gson();
    private static RenleLinConfig instance = new RenleLinConfig();

    public boolean enabled = true;
    // GUI pixels per wheel notch, and per frame a key is held
    public int scrollSpeed = 10;
    public int keyboardScrollSpeed = 5;
    // Share of the distance left moved each frame
    public double smoothness = 0.5;
    public boolean invertVertical;
    public boolean invertHorizontal;
    public boolean useShiftForHorizontal = true;
    public boolean startOnTop = true;

    public static RenleLinConfig get() {
        return instance;
    }

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(RenleLin.MOD_ID + ".json");
        try {
            if (Files.exists(file)) {
                instance = Objects.requireNonNullElse(GSON.fromJson(Files.readString(file), RenleLinConfig.class), instance);
            } else {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(instance));
            }
        } catch (IOException | JsonParseException e) {
            RenleLin.LOGGER.warn("Could not read {}: {}", file, e.toString());
        }
    }
}
