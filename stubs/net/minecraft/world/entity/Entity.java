// Game stand-in (see README).
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public float yRot;
    public boolean horizontalCollision;
    public int remainingFireTicks;
    public Component customName;
    public boolean customNameVisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Empty here, while the game's base tick also counts down fire.
     */
    public void tick() {}
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public void readAdditionalSaveData(CompoundTag compound) {}
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void moveTo(Vec3 pos) { position = pos; }
    public double distanceToSqr(Entity other) { return position.subtract(other.position).lengthSqr(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /**
     * Ignores pitch, so y is always 0, while the game also applies xRot.
     */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
    }

    public float getScale() { return 1.0F; }

    public AABB getBoundingBox() {
        double half = type.width() * getScale() / 2.0D;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height() * getScale(), getZ() + half);
    }

    public void refreshDimensions() {}
    /**
     * Reads the block 0.2 below, while the game sets this flag from movement collisions.
     */
    public boolean onGround() { return !level.getBlockState(BlockPos.containing(getX(), getY() - 0.2D, getZ())).isAir(); }
    public boolean isAlive() { return true; }
    /**
     * Returns true while alive, while the game's base Entity.hurt returns false.
     */
    public boolean hurt(DamageSource source, float amount) { return isAlive(); }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void setCustomName(Component name) { customName = name; }
    public Component getCustomName() { return customName; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
}
