// Game stand-in (see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Ravager extends Mob {
    public Ravager(EntityType<? extends Ravager> type, Level level) { super(type, level); }
    /**
     * Empty here; the game's sets Ravager stats.
     */
    public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder(); }
}
