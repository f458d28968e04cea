// Game stand-in (see README).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Fields are BlockStates here, while the game's Blocks holds Block objects.
 */
public class Blocks {
    public static final BlockState AIR = new BlockState("air", 0.0F);
    public static final BlockState STONE = new BlockState("stone", 1.5F);
    public static final BlockState BEDROCK = new BlockState("bedrock", -1.0F);
    public static final BlockState WATER = new BlockState("water", 100.0F);
    public static final BlockState LAVA = new BlockState("lava", 100.0F);
    public static final BlockState TORCH = new BlockState("torch", 0.0F);
    public static final BlockState WALL_TORCH = new BlockState("wall_torch", 0.0F);
    public static final BlockState SOUL_TORCH = new BlockState("soul_torch", 0.0F);
    public static final BlockState SOUL_WALL_TORCH = new BlockState("soul_wall_torch", 0.0F);
}
