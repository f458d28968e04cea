// Game stand-in (see README).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;

public record NearestAttackableTargetGoal<T>(Mob mob, Class<T> targetType, boolean mustSee) {}
