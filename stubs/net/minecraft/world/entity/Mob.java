// Game stand-in (see README).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;
    public boolean persistenceRequired;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.isClientSide) registerGoals();
    }

    protected void registerGoals() {}

    @Override
    public void aiStep() { if (target != null && !target.isAlive()) target = null; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public PathNavigation getNavigation() { return navigation; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    /**
     * Always deals 1.0 through a bare DamageSource, while the game uses the attack damage
     * attribute and applies knockback.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(new DamageSource(), 1.0F); }
}
