// Game stand-in (see README).
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain strings here, while the game's particle types are registered objects.
     */
    public static final String CAMPFIRE_SIGNAL_SMOKE = "campfire_signal_smoke";
    public static final String SONIC_BOOM = "sonic_boom";
}
