/*
 * A Ravager that cannot be hurt or killed, keeps a 1.5 scale, and runs its boss behaviour on the
 * server side of aiStep each tick. Four tick counters and the last position of its player target
 * carry state between ticks. attackTimer spaces the melee and ranged attacks, caveStayTimer drives
 * minion summons and pulling while the player is underground, and performanceTimer spaces the
 * torch sweep. airStrikeTicks steps a leap-and-dive toward lastKnownTargetPos once no target
 * remains. Every private helper is called only from aiStep.
 */
package net.mcreator.thebigdestroyer.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TheBigDestroyer extends Ravager {
    /**
     * Counts only ticks that have a player target. Each attack fires when this value is a multiple
     * of its own period.
     */
    private int attackTimer = 0;
    /**
     * Counts consecutive ticks with the player target underground. Above-ground ticks reset it,
     * and ticks without a player target leave it unchanged.
     */
    private int caveStayTimer = 0;
    /**
     * Counts every server aiStep, so it can throttle the torch sweep to one tick in ten.
     */
    private int performanceTimer = 0;
    /**
     * Step of the airstrike. It is reset to 0 on every tick that has a player target and after the
     * landing explosion.
     */
    private int airStrikeTicks = 0;
    /**
     * Last position of a player target. Non-null is what lets an airstrike start once the target
     * is gone.
     */
    private Vec3 lastKnownTargetPos = null;

    public TheBigDestroyer(EntityType<? extends Ravager> entityType, Level level) {
        super(entityType, level);
        this.setPersistenceRequired(); // Despawn yok (Kalıcı)
        this.setCustomName(Component.literal("§c§lThe Big Destroyer"));
        this.setCustomNameVisible(true);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Priority 2 runs after floating. The true flag keeps chasing the target even when it is
        // out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.3D, true));
        // The false flag means a player is chosen as target without needing line of sight.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Ravager's attribute set, and each add replaces that attribute's default
        // with the boss value.
        return Ravager.createAttributes()
                .add(Attributes.MAX_HEALTH, 1000.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.48D)
                .add(Attributes.ATTACK_DAMAGE, 50.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 256.0D)
                .add(Attributes.SCALE, 1.5D); // 1.5 kat boyut
    }

    @Override
    public void tick() {
        super.tick();
        // Whenever the base scale differs from 1.5, it is restored and the dimensions are
        // refreshed so the hitbox matches the new size.
        if (!this.level().isClientSide) {
            AttributeInstance scaleAttr = this.getAttribute(Attributes.SCALE);
            if (scaleAttr != null && scaleAttr.getBaseValue() != 1.5D) {
                scaleAttr.setBaseValue(1.5D);
                this.refreshDimensions();
            }
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        AttributeInstance scaleAttr = this.getAttribute(Attributes.SCALE);
        if (scaleAttr != null) {
            // Runs after the parent has loaded saved attributes, so a different stored scale is
            // overwritten on load.
            scaleAttr.setBaseValue(1.5D);
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.level().isClientSide) return;

        performanceTimer++;
        LivingEntity target = this.getTarget();

        // Hedef kaybedilmişse en yakın oyuncuyu bul
        if (target == null || !target.isAlive()) {
            // If no living player is within 256 blocks, target keeps its previous value, which may
            // be null.
            Player nearest = this.level().getNearestPlayer(this, 256.0D);
            if (nearest != null && nearest.isAlive()) {
                this.setTarget(nearest);
                target = nearest;
            }
        }

        // 1. Su ve Lav İçinde Fırlatma
        BlockPos currentPos = this.blockPosition();
        BlockState blockAtFeet = this.level().getBlockState(currentPos);
        // Only the plain water and lava blocks match. While in one, each tick sets the velocity to
        // 0.8 upward and 1.5 times the horizontal look direction.
        if (blockAtFeet.is(Blocks.WATER) || blockAtFeet.is(Blocks.LAVA)) {
            this.setDeltaMovement(this.getLookAngle().x * 1.5D, 0.8D, this.getLookAngle().z * 1.5D);
        }

        // 2. Zıplamalı Blok Kırıcı
        if (this.horizontalCollision) {
            // The hop clears a one-block step, and the block breaking opens a path when the hop is
            // not enough.
            this.setDeltaMovement(this.getDeltaMovement().x, 0.55D, this.getDeltaMovement().z);
            this.breakBlocksAround();
        }

        // 3. Yakıcı Hale
        AABB auraBox = this.getBoundingBox().inflate(5.0D);
        List<LivingEntity> nearbyEntities = this.level().getEntitiesOfClass(LivingEntity.class, auraBox);
        for (LivingEntity entity : nearbyEntities) {
            // Ravager instances are skipped, so summoned minions and other bosses are not set on
            // fire. Resetting the fire timer to 60 every tick keeps things in range burning until
            // 3 seconds after they leave.
            if (entity != this && !(entity instanceof Ravager)) {
                entity.setRemainingFireTicks(60);
            }
        }

        // Meşaleleri söndürme (Performanslı kontrol: Her 10 tick'te bir)
        if (performanceTimer % 10 == 0) {
            // The sweep reads 11 by 5 by 11, or 605 block states, so it runs only on every tenth
            // tick.
            this.extinguishTorchesAround();
        }

        // 4. Havadan Saldırı (Airstrike)
        if (target == null && lastKnownTargetPos != null) {
            airStrikeTicks++;
            // Tick 1 launches the boss straight up. Ticks 2 to 14 leave the velocity alone. Ticks
            // 15 to 35 set a dive toward the saved position each tick.
            if (airStrikeTicks == 1) {
                // Havaya uç
                this.setDeltaMovement(0, 2.2D, 0);
            } else if (airStrikeTicks >= 15 && airStrikeTicks <= 35) {
                // Hedefin son görüldüğü yere uç
                Vec3 flyDir = lastKnownTargetPos.subtract(this.position()).normalize().scale(2.5D);
                // Horizontal speed is a unit vector scaled to 2.5, and the vertical speed is fixed
                // at -1.8 whatever the height difference.
                this.setDeltaMovement(flyDir.x, -1.8D, flyDir.z);
            }
            
            // Yere çakılınca devasa patlama yap
            if (this.onGround() && airStrikeTicks > 20) {
                // The explosion waits until after tick 20, so touching the ground during launch
                // does not set it off. A boss still airborne after tick 35 keeps counting and
                // explodes on its first landing.
                this.level().explode(this, this.getX(), this.getY(), this.getZ(), 4.0F, Level.ExplosionInteraction.MOB);
                airStrikeTicks = 0;
                lastKnownTargetPos = null;
            }
        }

        // --- HEDEF ÜZERİNDE YETENEKLER ---
        if (target instanceof Player player) {
            // Updated on every tick with a player target, so an airstrike aims at where that
            // player was last seen and starts again from its launch.
            lastKnownTargetPos = player.position();
            airStrikeTicks = 0;

            // 5. Şimşek Dalgası (Lightning Wave): Oyuncu 5 bloktan daha yükseğe çıkınca şimşek fırlatır!
            if (player.getY() > this.getY() + 5.0D && attackTimer % 60 == 0) {
                LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(this.level());
                if (bolt != null) {
                    bolt.moveTo(player.position());
                    this.level().addFreshEntity(bolt);
                    player.setDeltaMovement(0, -2.0D, 0); // Oyuncuyu aşağı yere çakar
                }
            }

            // 6. Mağara Mekaniği: oyuncu yer altında kaldıkça devreye girer
            boolean isUnderground = player.getY() < 50.0D && !this.level().canSeeSky(player.blockPosition());
            if (isUnderground) {
                caveStayTimer++;
                
                // A. Minyon Ravager Çağırır
                if (caveStayTimer % 200 == 0) { // Her 10 saniyede bir minyon çağırır
                    // This fires at 200, 400 and so on consecutive underground ticks.
                    this.spawnMiniRavagerMinion(player);
                }

                // B. Uzun süre yer altında kalan oyuncuyu boss'a doğru çeker
                if (caveStayTimer > 300) { // 15 saniyeden uzun yer altında kalınca
                    // A unit vector from the player toward the boss, scaled to 0.35 and added to
                    // the player's velocity each tick from tick 301, together with a small 0.05
                    // lift.
                    Vec3 pullVector = this.position().subtract(player.position()).normalize().scale(0.35D);
                    if (!player.isDiscrete()) { // Eğer oyuncu Shift'e (Sneak) basmıyorsa
                        player.setDeltaMovement(player.getDeltaMovement().add(pullVector.x, 0.05D, pullVector.z));
                    }
                }
            } else {
                caveStayTimer = 0; // Yer üstüne çıkınca sayaç sıfırlanır.
            }

            // The thresholds below are squared distances: 16 is 4 blocks, 100 is 10 blocks, and
            // 256 is 16 blocks.
            double distanceSq = this.distanceToSqr(target);
            attackTimer++;

            // Hedefe doğru ilerle
            this.getNavigation().moveTo(target, 1.4D);

            // Yakın mesafe ezme saldırısı (2 saniyede bir)
            if (distanceSq <= 16.0D && attackTimer % 40 == 0) {
                Vec3 slamDir = this.getLookAngle().scale(2.0D);
                target.setDeltaMovement(slamDir.x, 1.8D, slamDir.z);
                target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 2));
                
                // Patlama efekti
                this.level().explode(this, target.getX(), target.getY(), target.getZ(), 2.5F, Level.ExplosionInteraction.NONE);
                
                // Ana eldeki eşyayı düşürtme (%30 şans)
                if (this.random.nextFloat() < 0.3F) {
                    this.disarmPlayer(player);
                }
            } 
            // Sonic kükreme (Orta Mesafe, 3 saniyede bir)
            else if (distanceSq > 16.0D && distanceSq <= 100.0D && attackTimer % 60 == 0) {
                this.performGravitySonicRoar();
                
                // Silah düşürme şansı (%20 şans)
                if (this.random.nextFloat() < 0.2F) {
                    this.disarmPlayer(player);
                }
            }
            // Üçlü Lazer Atışları (Uzak Mesafe)
            else if (distanceSq > 100.0D && attackTimer % 50 == 0) {
                this.shootTripleColorLasers(target);
            }

            // Uzaktaki hedefe doğru atılma (Leap & Attack)
            if (distanceSq > 256.0D && this.onGround() && attackTimer % 30 == 0) {
                Vec3 rushDir = target.position().subtract(this.position()).normalize().scale(3.2D);
                this.setDeltaMovement(rushDir.x, 0.6D, rushDir.z);
                this.breakBlocksAround();
            }
        }
    }

    // --- SİLAH DÜŞÜRME METODU ---
    private void disarmPlayer(Player player) {
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!held.isEmpty()) {
            // The copy is taken before the hand is cleared, so the dropped entity holds the full
            // stack. An empty hand does nothing.
            ItemStack copyStack = held.copy();
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            
            // Oyuncunun ayakları dibine yerdeki bir eşya olarak düşür
            ItemEntity itemEntity = new ItemEntity(this.level(), player.getX(), player.getY() + 0.5D, player.getZ(), copyStack);
            // 30 ticks, 1.5 seconds, before the item can be picked up.
            itemEntity.setPickUpDelay(30);
            
            // Boss'un baktığı yönün tersine hafifçe fırlatır
            Vec3 throwDir = this.getLookAngle().scale(-1.2D);
            itemEntity.setDeltaMovement(throwDir.x, 0.4D, throwDir.z);
            this.level().addFreshEntity(itemEntity);
        }
    } 

    private void extinguishTorchesAround() {
        BlockPos currentPos = this.blockPosition();
        for (int x = -5; x <= 5; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -5; z <= 5; z++) {
                    BlockPos targetPos = currentPos.offset(x, y, z);
                    BlockState state = this.level().getBlockState(targetPos);
                    if (state.is(Blocks.TORCH) || state.is(Blocks.WALL_TORCH) || state.is(Blocks.SOUL_TORCH) || state.is(Blocks.SOUL_WALL_TORCH)) {
                        // false means no item is dropped, so the torch is simply removed.
                        this.level().destroyBlock(targetPos, false);
                    }
                }
            }
        }
    }

    private void spawnMiniRavagerMinion(Player player) {
        // Oyuncunun yakınındaki Ravager sayısını kontrol et (en fazla 4)
        AABB minionBox = player.getBoundingBox().inflate(30.0D);
        // Every other Ravager counts, including earlier minions and other bosses, within 30 blocks
        // of the player's box. New minions stop at 4.
        List<Ravager> nearbyMinions = this.level().getEntitiesOfClass(Ravager.class, minionBox, e -> e != this);
        if (nearbyMinions.size() < 4) {
            Ravager mini = EntityType.RAVAGER.create(this.level());
            if (mini != null) {
                // Placed within 3 blocks of the player on each horizontal axis, at the player's
                // feet height.
                mini.setPos(player.getX() + (this.random.nextDouble() - 0.5D) * 6.0D, player.getY(), player.getZ() + (this.random.nextDouble() - 0.5D) * 6.0D);
                // Mini Ravager (Daha küçük boyut)
                AttributeInstance scaleAttr = mini.getAttribute(Attributes.SCALE);
                if (scaleAttr != null) {
                    scaleAttr.setBaseValue(0.4D); 
                }
                mini.setTarget(player);
                this.level().addFreshEntity(mini);
            }
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Extra knockback is applied only when the parent attack succeeded. The velocity is
        // replaced rather than added: 4 away from the boss horizontally and 2.0 upward.
        boolean success = super.doHurtTarget(target);
        if (success && target instanceof LivingEntity livingTarget) {
            Vec3 knockback = livingTarget.position().subtract(this.position()).normalize().scale(4.0D);
            livingTarget.setDeltaMovement(knockback.x, 2.0D, knockback.z);
        }
        return success;
    }

    // Dokunulmazlık & Ölümsüzlük Mekaniği
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Returning false for every source means no damage and no hurt reaction.
        return false; // Hiçbir hasar almaz, % 0 hasar gider!
    }

    @Override
    public void die(DamageSource cause) {
        // Asla ölmez!
    }

    private void shootTripleColorLasers(LivingEntity target) {
        // Aim runs straight from boss to target. Its y part is used only in the projectiles'
        // direction, not in the spawn point.
        Vec3 lookVec = target.position().subtract(this.position()).normalize();
        double spawnX = this.getX() + lookVec.x * 2.8D;
        double spawnY = this.getY() + 1.8D;
        // The spawn point is 2.8 blocks ahead horizontally and 1.8 above the feet, which places it
        // outside the enlarged hitbox.
        double spawnZ = this.getZ() + lookVec.z * 2.8D;

        // 1. Merkeze Kırmızı Ölüm Lazeri (Agresif DragonFireball)
        DragonFireball redLaser = new DragonFireball(this.level(), this, lookVec);
        redLaser.setPos(spawnX, spawnY, spawnZ);
        this.level().addFreshEntity(redLaser);

        // 2. Hemen Yanına Sarı Şok Lazeri (Patlamalı LargeFireball)
        LargeFireball yellowLaser = new LargeFireball(this.level(), this, lookVec, 3);
        // Side offsets are along world X, not across the aim. The last argument is the explosion
        // power.
        yellowLaser.setPos(spawnX + 0.3D, spawnY + 0.2D, spawnZ);
        this.level().addFreshEntity(yellowLaser);

        // 3. Diğer Yanına Mavi Zehir Lazeri (DragonFireball)
        DragonFireball blueLaser = new DragonFireball(this.level(), this, lookVec);
        blueLaser.setPos(spawnX - 0.3D, spawnY + 0.2D, spawnZ);
        this.level().addFreshEntity(blueLaser);
    }

    private void performGravitySonicRoar() {
        // Ekranı titreten Warden Sonic Boom efekti (sunucudan istemcilere gönderilir)
        if (this.level() instanceof ServerLevel serverLevel) {
            // Particles sent through ServerLevel are broadcast to clients. Other levels skip the
            // effect but still apply the push.
            serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, this.getX(), this.getY() + 1.5D, this.getZ(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        AABB roarArea = this.getBoundingBox().inflate(10.0D);
        List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, roarArea);

        for (LivingEntity entity : entities) {
            // Unlike the aura, this also hits Ravagers, including minions.
            if (entity != this) {
                // Boss'tan uzağa güçlü bir itme
                Vec3 pushDir = this.position().subtract(entity.position()).normalize().scale(-2.2D);
                entity.setDeltaMovement(pushDir.x, 1.8D, pushDir.z);
                entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 2)); // Yavaşlatma
                entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, 0)); // Körlük
            }
        }
    }

    private void breakBlocksAround() {
        BlockPos currentPos = this.blockPosition();
        for (int x = -2; x <= 2; x++) {
            // Layers 0 to 3 cover the feet up to three blocks above, so nothing below the boss is
            // dug out.
            for (int y = 0; y <= 3; y++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos targetPos = currentPos.offset(x, y, z);
                    BlockState state = this.level().getBlockState(targetPos);
                    // Hava, su, lav değilse ve kırılabilirse kır
                    if (!state.isAir() && !state.is(Blocks.WATER) && !state.is(Blocks.LAVA) && state.getDestroySpeed(this.level(), targetPos) >= 0) {
                        // true drops the block's items, with the boss recorded as the breaker.
                        this.level().destroyBlock(targetPos, true, this);
                    }
                }
            }
        }
    }
}
