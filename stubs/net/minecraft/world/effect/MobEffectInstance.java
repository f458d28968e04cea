// Game stand-in (see README).
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration, int amplifier) {}
