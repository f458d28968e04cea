// Game stand-in (see README).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public record BlockState(String name, float destroySpeed) {
    /**
     * Compares states, unlike the game's block check.
     */
    public boolean is(BlockState block) { return equals(block); }
    public boolean isAir() { return equals(Blocks.AIR); }
    public float getDestroySpeed(Level level, BlockPos pos) { return destroySpeed; }
}
