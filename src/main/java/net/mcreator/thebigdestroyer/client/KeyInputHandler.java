/*
 * Adds a client key (V by default) that releases a smoke cloud around the local player and, for
 * each TheBigDestroyer within 35 blocks of the player's bounding box, clears its target if the
 * player is more than 8 blocks from it. The nested class registers the key on the mod bus. The
 * outer handler polls the key after every client tick. A static tick counter, decremented on each
 * of those ticks, keeps activations at least 100 ticks apart.
 */
package net.mcreator.thebigdestroyer.client;

import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Registered on the client only; both handlers are static, so each class holding one is the subscriber.
 */
@EventBusSubscriber(Dist.CLIENT)
public class KeyInputHandler {
    /**
     * The key's name and category are translation keys, and the player can rebind the key.
     */
    public static final KeyMapping SMOKE_KEY = new KeyMapping("key.the_big_destroyer.smoke", InputConstants.KEY_V, "key.categories.gameplay");
    /**
     * Ticks left before the smoke can be used again. It is static, so one cooldown covers every
     * press.
     */
    private static int smokeCooldownTicks = 0;

    /**
     * Key mapping registration is a mod-bus event, so this nested class needs its own subscriber
     * on that bus.
     */
    @EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(SMOKE_KEY);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // The counter is decremented before any click is handled, so it reaches zero 100 ticks
        // after activation and never goes negative.
        if (smokeCooldownTicks > 0) {
            smokeCooldownTicks--;
        }

        // consumeClick returns true once per queued press. With two presses in one tick, the first
        // sets the cooldown and the second takes the cooldown branch and shows the remaining-time
        // message.
        while (SMOKE_KEY.consumeClick()) {
            Minecraft mc = Minecraft.getInstance();
            // A click in a menu or before a world is loaded is consumed and ignored.
            if (mc.player != null && mc.level != null) {
                LocalPlayer player = mc.player;
                ClientLevel level = mc.level;

                if (smokeCooldownTicks > 0) {
                    // Rounds the seconds up: 80 ticks shows 4s, 19 ticks shows 1s.
                    player.displayClientMessage(Component.literal("§cSis yeteneği bekleme süresinde! (" + ((smokeCooldownTicks + 19) / 20) + "s)"), true);
                    continue;
                }

                smokeCooldownTicks = 100; // 5 saniye bekleme

                // Ekranı dolduran kalın ve dağıtıcı duman bulutu
                for (int i = 0; i < 60; i++) {
                    // Each puff lands within 2.5 blocks of the player horizontally and up to 3.5
                    // blocks above their feet, drifting upward at 0.05.
                    level.addParticle(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE,
                            player.getX() + (level.random.nextDouble() - 0.5) * 5.0D,
                            player.getY() + level.random.nextDouble() * 3.5D,
                            player.getZ() + (level.random.nextDouble() - 0.5) * 5.0D,
                            0.0D, 0.05D, 0.0D);
                }

                // Kapsama alanındaki Boss varlığını kontrol et
                AABB searchBox = player.getBoundingBox().inflate(35.0D);
                // The search box grows the player's box by 35 blocks on every side, so a boss is
                // tested even when it is far past the 8-block escape distance.
                List<TheBigDestroyer> bosses = level.getEntitiesOfClass(TheBigDestroyer.class, searchBox);

                for (TheBigDestroyer boss : bosses) {
                    // Squared distance avoids a square root. The threshold of 64 is 8 squared.
                    double distanceSq = player.distanceToSqr(boss);
                    
                    if (distanceSq > 64.0D) { // 8 bloktan uzaksak siste kaybolursun!
                        boss.setTarget(null);
                        boss.getNavigation().stop();
                        // Each boss writes to the same action bar, so with several bosses only the
                        // message for the last one checked stays visible.
                        player.displayClientMessage(Component.literal("§aMükemmel! Siste kayboldun, boss seni kaybetti."), true);
                    } else {
                        player.displayClientMessage(Component.literal("§eÇok yakınsın! Boss seni sisin içinden bile fark etti!"), true);
                    }
                }
            }
        }
    }
}
