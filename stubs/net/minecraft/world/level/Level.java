// Game stand-in (see README).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    public final Random random = new Random();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final int floor;

    public Level(boolean isClientSide, int floor) {
        this.isClientSide = isClientSide;
        this.floor = floor;
    }

    public boolean isClientSide() { return isClientSide; }
    public void tick() { List.copyOf(entities).forEach(Entity::tick); }

    public BlockState getBlockState(BlockPos pos) {
        // Unset positions are stone below floor and air at or above it, unlike the game's
        // generated terrain.
        return blocks.getOrDefault(pos, pos.getY() < floor ? Blocks.STONE : Blocks.AIR);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock, null); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // Drops one item named after the block rather than loot-table drops as in the game.
        if (dropBlock) addFreshEntity(new ItemEntity(this, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, new ItemStack(state.name())));
        return setBlockAndUpdate(pos, Blocks.AIR);
    }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        // Ignores the type and scans down from 320, unlike the game's stored heightmaps.
        int y = 320;
        while (y > -64 && getBlockState(new BlockPos(pos.getX(), y - 1, pos.getZ())).isAir()) y--;
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    public boolean canSeeSky(BlockPos pos) {
        return pos.getY() >= getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).getY();
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && predicate.test(e)).toList();
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        return getEntitiesOfClass(Player.class, entity.getBoundingBox().inflate(distance), p -> entity.distanceToSqr(p) < distance * distance)
                .stream().min(Comparator.comparingDouble(entity::distanceToSqr)).orElse(null);
    }

    /**
     * Only records the explosion; unlike the game, nothing is damaged or destroyed.
     */
    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public void addParticle(String type, double x, double y, double z, double dx, double dy, double dz) { particles.add(type); }

    public enum ExplosionInteraction {
        NONE, MOB
    }
}
