// Stand-in for the game (see README).
package net.minecraft.world.damagesource;

public class DamageSource {
}
