// Game stand-in (see README).
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
    public static final EntityType<Ravager> RAVAGER = new EntityType<>(Ravager::new, 1.95F, 2.2F);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F);
    public static final EntityType<DragonFireball> DRAGON_FIREBALL = new EntityType<>(null, 1.0F, 1.0F);
    public static final EntityType<LargeFireball> FIREBALL = new EntityType<>(null, 1.0F, 1.0F);

    /**
     * Throws for types built with a null factory, such as PLAYER, while the game creates the
     * entity.
     */
    public T create(Level level) { return factory.apply(this, level); }
}
