package net.mcreator.thebigdestroyer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Ticks a fresh server level around one boss at (0, 64, 0) and checks its rules. It cannot be hurt
 * or killed, its scale is held at 1.5, and it targets within 256 blocks. The tests also cover
 * liquid and wall escapes, torch clearing, the fire aura, the airstrike, lightning, cave minions
 * and pull, range-based attacks, disarming and melee knockback.
 */
class TheBigDestroyerTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own world and boss.
     */
    final ServerLevel world = new ServerLevel(64);
    final TheBigDestroyer boss = add(new TheBigDestroyer(EntityType.RAVAGER, world), 0, 64);

    <T extends Entity> T add(T entity, double x, double y) {
        entity.setPos(x, y, 0);
        world.addFreshEntity(entity);
        return entity;
    }

    Player player(double x, double y) {
        return add(new Player(world), x, y);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) world.tick();
    }

    <T> List<T> all(Class<T> type) {
        return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void cannotBeHurtOrKilled() {
        assertFalse(boss.hurt(new DamageSource(), Float.MAX_VALUE));
        boss.die(new DamageSource());
        assertTrue(boss.isAlive());
    }

    @Test
    void scaleIsPutBackOnEveryTickAndOnLoad() {
        boss.getAttribute(Attributes.SCALE).setBaseValue(3.0D);
        tick(1);
        // A base value of 3.0 goes back to 1.5 after one tick, and 0.5 goes back to 1.5 on load.
        assertEquals(1.5F, boss.getScale());
        boss.getAttribute(Attributes.SCALE).setBaseValue(0.5D);
        boss.readAdditionalSaveData(new CompoundTag());
        assertEquals(1.5F, boss.getScale());
    }

    @Test
    void huntsTheNearestLivingPlayerWithin256Blocks() {
        // At 300 blocks the player is out of the 256-block range. At 50 the player becomes both
        // the target and the path goal. Once that player dies, a player at 30 is taken.
        player(300, 64);
        tick(1);
        assertNull(boss.getTarget());
        Player near = player(50, 64);
        tick(1);
        assertSame(near, boss.getTarget());
        assertSame(near, boss.getNavigation().target);
        near.die(new DamageSource());
        Player next = player(30, 64);
        tick(1);
        assertSame(next, boss.getTarget());
    }

    @Test
    void waterAndLavaThrowItForwardAndUp() {
        for (BlockState liquid : List.of(Blocks.WATER, Blocks.LAVA)) {
            boss.setDeltaMovement(Vec3.ZERO);
            world.setBlockAndUpdate(boss.blockPosition(), liquid);
            tick(1);
            // yRot 0 gives the look vector (-0.0, 0, 1). Scaled by 1.5 forward with 0.8 up, that
            // yields (-0.0, 0.8, 1.5).
            assertEquals("(-0.0, 0.8, 1.5)", boss.getDeltaMovement().toString());
        }
    }

    @Test
    void aWallMakesItHopAndBreakWhatCanBeBroken() {
        BlockPos stone = new BlockPos(2, 67, 0), bedrock = new BlockPos(1, 64, 0), water = new BlockPos(0, 64, 2);
        world.setBlockAndUpdate(stone, Blocks.STONE);
        world.setBlockAndUpdate(bedrock, Blocks.BEDROCK);
        world.setBlockAndUpdate(water, Blocks.WATER);
        // The collision flag makes the boss hop at y 0.55 and break nearby blocks. The stone 2
        // across and 3 up breaks and drops an item, while bedrock, water and the stone under the
        // boss stay.
        boss.horizontalCollision = true;
        tick(1);
        assertEquals(0.55D, boss.getDeltaMovement().y);
        assertTrue(world.getBlockState(stone).isAir());
        assertEquals("stone", all(ItemEntity.class).get(0).item.item);
        assertEquals(Blocks.BEDROCK, world.getBlockState(bedrock));
        assertEquals(Blocks.WATER, world.getBlockState(water));
        assertEquals(Blocks.STONE, world.getBlockState(new BlockPos(0, 63, 0)));
    }

    @Test
    void torchesAroundAreRemovedEveryTenTicksWithoutDrops() {
        List<BlockPos> spots = List.of(new BlockPos(5, 66, 5), new BlockPos(-5, 62, -5), new BlockPos(0, 65, 3), new BlockPos(3, 64, 0));
        List<BlockState> torches = List.of(Blocks.TORCH, Blocks.WALL_TORCH, Blocks.SOUL_TORCH, Blocks.SOUL_WALL_TORCH);
        for (int i = 0; i < 4; i++) world.setBlockAndUpdate(spots.get(i), torches.get(i));
        // Torches up to 5 blocks away horizontally and 2 above or below survive 9 ticks, are gone
        // on the 10th, and drop nothing.
        tick(9);
        assertEquals(torches.get(0), world.getBlockState(spots.get(0)));
        tick(1);
        assertTrue(spots.stream().allMatch(spot -> world.getBlockState(spot).isAir()));
        assertEquals(List.of(), all(ItemEntity.class));
    }

    @Test
    void burningAuraSparesRavagers() {
        // The aura reaches 6 blocks but not 7. The inside player gets 60 fire ticks, while the
        // ravager minion and the boss get none.
        Player inside = player(6, 64), outside = player(7, 64);
        Ravager minion = add(new Ravager(EntityType.RAVAGER, world), 2, 64);
        tick(1);
        assertEquals(60, inside.remainingFireTicks);
        assertEquals(0, outside.remainingFireTicks);
        assertEquals(0, minion.remainingFireTicks);
        assertEquals(0, boss.remainingFireTicks);
    }

    @Test
    void airstrikeOnTheLastSeenPlaceAfterLosingTheTarget() {
        Player player = player(20, 64);
        // Tick 1 targets the player, and after its death the next tick launches the boss up at
        // 2.2. Twenty ticks later it dives at y -1.8 with x above 2.4 toward the last seen place.
        // It makes one radius-4 MOB explosion and no second one within 30 ticks.
        tick(1);
        player.die(new DamageSource());
        tick(1);
        assertEquals("(0.0, 2.2, 0.0)", boss.getDeltaMovement().toString());
        tick(19);
        assertEquals(List.of(), world.explosions);
        tick(1);
        assertTrue(boss.getDeltaMovement().x > 2.4D && boss.getDeltaMovement().y == -1.8D);
        Explosion blast = world.explosions.get(0);
        assertEquals(4.0F, blast.radius());
        assertEquals(Level.ExplosionInteraction.MOB, blast.interaction());
        tick(30);
        assertEquals(1, world.explosions.size());
    }

    @Test
    void lightningStrikesAPlayerMoreThanFiveBlocksAbove() {
        // Exactly 5 blocks above (69 over 64) is not enough. At 5.5 above, a bolt hits the
        // player's spot within 60 ticks and pushes the player down at -2.
        Player player = player(3, 69);
        tick(1);
        assertEquals(List.of(), all(LightningBolt.class));
        player.setPos(3, 69.5D, 0);
        tick(60);
        assertEquals(player.position(), all(LightningBolt.class).get(0).position());
        assertEquals("(0.0, -2.0, 0.0)", player.getDeltaMovement().toString());
    }

    @Test
    void caveMinionsEvery200TicksWhileFewerThanFourRavagers() {
        // A player at y 40 counts as in a cave. On tick 200 a minion spawns at scale 0.4 targeting
        // that player. With four ravagers, boss included, one more spawns after the next 200
        // ticks; with five, none does.
        Player player = player(30, 40);
        tick(199);
        assertEquals(List.of(boss), all(Ravager.class));
        tick(1);
        Ravager minion = all(Ravager.class).get(1);
        assertEquals(0.4F, minion.getScale());
        assertSame(player, minion.getTarget());
        for (int i = 0; i < 2; i++) add(new Ravager(EntityType.RAVAGER, world), 30, 40);
        tick(200);
        assertEquals(5, all(Ravager.class).size());
        tick(200);
        assertEquals(5, all(Ravager.class).size());
    }

    @Test
    void cavePullsAfter300TicksUnlessSneakingAndRestartsAtTheSurface() {
        // Nothing happens for 300 ticks. On tick 301 the player is pulled toward the boss, with x
        // below 0 and y 0.05. Sneaking blocks the pull, and one tick back at y 64 restarts the
        // 300-tick count.
        Player player = player(30, 40);
        tick(300);
        assertEquals(Vec3.ZERO, player.getDeltaMovement());
        tick(1);
        assertTrue(player.getDeltaMovement().x < 0 && player.getDeltaMovement().y == 0.05D);
        player.discrete = true;
        player.setDeltaMovement(Vec3.ZERO);
        tick(1);
        assertEquals(Vec3.ZERO, player.getDeltaMovement());
        player.discrete = false;
        player.setPos(30, 64, 0);
        tick(1);
        player.setPos(30, 40, 0);
        tick(300);
        assertEquals(Vec3.ZERO, player.getDeltaMovement());
    }

    @Test
    void attacksFollowTheRange() {
        // At distance 2, a slam on tick 40 lifts the player 1.8, adds blindness 60 and slowness 80
        // at amplifier 2, and makes a 2.5 blast that breaks nothing. At 7, a roar 20 ticks later
        // pushes everyone away, including a bystander 8 blocks off. At 12, 40 ticks bring two
        // dragon fireballs and one large fireball while the boss stands still. At 20, the boss
        // charges at (3.2, 0.6, 0).
        Player player = player(2, 64);
        tick(39);
        assertEquals(List.of(), world.explosions);
        tick(1);
        assertEquals(1.8D, player.getDeltaMovement().y);
        assertEquals(List.of(new MobEffectInstance("blindness", 60, 0), new MobEffectInstance("slowness", 80, 2)), player.effects);
        assertEquals(new Explosion(boss, 2, 64, 0, 2.5F, Level.ExplosionInteraction.NONE), world.explosions.get(0));

        Player bystander = player(-8, 64);
        player.setPos(7, 64, 0);
        tick(20);
        assertTrue(player.getDeltaMovement().x > 0 && bystander.getDeltaMovement().x < 0 && bystander.getDeltaMovement().y == 1.8D);
        assertEquals(List.of(new MobEffectInstance("slowness", 100, 2), new MobEffectInstance("blindness", 80, 0)), bystander.effects);
        assertEquals(List.of("sonic_boom"), world.particles);

        player.setPos(12, 64, 0);
        tick(40);
        assertEquals(2, all(DragonFireball.class).size());
        assertEquals(1, all(LargeFireball.class).size());
        assertEquals(Vec3.ZERO, boss.getDeltaMovement());

        player.setPos(20, 64, 0);
        tick(20);
        assertEquals("(3.2, 0.6, 0.0)", boss.getDeltaMovement().toString());
        // At y 70 the block below is air, so the boss is off the ground and its velocity stays
        // unchanged through 30 ticks.
        boss.setPos(0, 70, 0);
        tick(30);
        assertEquals("(3.2, 0.6, 0.0)", boss.getDeltaMovement().toString());
    }

    @Test
    void slamsAndRoarsSometimesDisarmButLeaveAnEmptyHandAlone() {
        // Each pass clears everything but the boss. 4800 ticks give the random disarm time to
        // happen, and exactly one sword item with pickup delay 30 shows the empty hand is left
        // alone afterwards.
        for (double distance : List.of(2.0D, 7.0D)) {
            world.entities.removeIf(e -> e != boss);
            boss.setTarget(null);
            Player player = player(distance, 64);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack("diamond_sword"));
            tick(4800);
            assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
            ItemEntity dropped = all(ItemEntity.class).get(0);
            assertEquals(List.of(dropped), all(ItemEntity.class));
            assertEquals("diamond_sword", dropped.item.item);
            assertEquals(30, dropped.pickupDelay);
        }
    }

    @Test
    void meleeKnockbackOnlyWhenTheHitLands() {
        Player player = player(3, 64);
        TheBigDestroyer other = add(new TheBigDestroyer(EntityType.RAVAGER, world), -3, 64);
        // A landed hit on a player at +3 knocks it by (4.0, 2.0, 0.0). Hurting another boss
        // returns false, so that boss gets no knockback.
        assertTrue(boss.doHurtTarget(player));
        assertEquals("(4.0, 2.0, 0.0)", player.getDeltaMovement().toString());
        assertFalse(boss.doHurtTarget(other));
        assertEquals(Vec3.ZERO, other.getDeltaMovement());
    }
}
