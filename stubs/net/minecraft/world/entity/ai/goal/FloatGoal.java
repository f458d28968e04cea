// Game stand-in (see README).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public record FloatGoal(Mob mob) {}
