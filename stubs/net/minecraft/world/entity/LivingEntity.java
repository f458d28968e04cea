// Game stand-in (see README).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<String, AttributeInstance> attributes = new HashMap<>(Map.of(Attributes.SCALE, new AttributeInstance(1.0D)));
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private boolean dead;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public void tick() { aiStep(); }
    public void aiStep() {}
    public AttributeInstance getAttribute(String attribute) { return attributes.get(attribute); }

    @Override
    public float getScale() { return (float) getAttribute(Attributes.SCALE).getBaseValue(); }
    public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }

    @Override
    public boolean isAlive() { return !dead; }
    /**
     * Only sets the flag that isAlive reads, while the game also drops loot and removes the
     * entity.
     */
    public void die(DamageSource cause) { dead = true; }
}
