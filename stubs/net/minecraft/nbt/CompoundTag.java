// Game stand-in (see README).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Stores only booleans, while the game's tag holds every tag type.
     */
    private final Map<String, Boolean> values = new HashMap<>();

    public boolean getBoolean(String key) { return values.getOrDefault(key, false); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
}
