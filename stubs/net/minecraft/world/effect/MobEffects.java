// Game stand-in (see README).
package net.minecraft.world.effect;

public class MobEffects {
    public static final String BLINDNESS = "blindness";
    public static final String MOVEMENT_SLOWDOWN = "slowness";
}
