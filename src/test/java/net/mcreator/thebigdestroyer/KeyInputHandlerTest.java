/*
 * Checks the smoke key. The mod bus must register exactly one mapping, bound to key code 86. A
 * press is consumed on a client tick and spreads 60 smoke particles. It clears the target and path
 * of a boss 20 blocks away, while bosses at 5 and 60 keep theirs, and it sends two action-bar
 * texts. Further presses over the next 99 ticks only report the cooldown, and a press works again
 * 100 ticks after the first use.
 */
package net.mcreator.thebigdestroyer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.Example;
import net.mcreator.thebigdestroyer.client.KeyInputHandler;
import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

class KeyInputHandlerTest {
    /**
     * These are the expected action-bar texts, compared verbatim including the leading § colour
     * code.
     */
    static final String ESCAPED = "§aMükemmel! Siste kayboldun, boss seni kaybetti.";
    static final String TOO_CLOSE = "§eÇok yakınsın! Boss seni sisin içinden bile fark etti!";

    @Test
    void smokeKeyIsRegisteredOnTheModBus() throws Exception {
        List<?> mappings = Example.load().modBus().post(new RegisterKeyMappingsEvent()).mappings;
        assertEquals(List.of(KeyInputHandler.SMOKE_KEY), mappings);
        assertEquals("key.the_big_destroyer.smoke", KeyInputHandler.SMOKE_KEY.name);
        assertEquals(86, KeyInputHandler.SMOKE_KEY.key);
    }

    @Test
    void smokeLosesFarBossesThenCoolsDownFor100Ticks() throws Exception {
        IEventBus gameBus = Example.load().gameBus();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(64);
        mc.player = new LocalPlayer(mc.level);
        TheBigDestroyer far = boss(mc.player, 20), near = boss(mc.player, 5), outside = boss(mc.player, 60);

        KeyInputHandler.SMOKE_KEY.click();
        gameBus.post(new ClientTickEvent.Post());
        assertEquals(60, mc.level.particles.size());
        assertNull(far.getTarget());
        assertNull(far.getNavigation().target);
        assertSame(mc.player, near.getTarget());
        assertSame(mc.player, outside.getTarget());
        assertEquals(List.of(ESCAPED, TOO_CLOSE), mc.player.messages);

        for (int tick = 1; tick <= 100; tick++) {
            // Presses on ticks 1 and 99 fall in the cooldown, with 99 and 1 ticks left, shown as
            // 5s and 1s. On tick 100 the key works again, so the particle count doubles to 120.
            if (tick == 1 || tick >= 99) KeyInputHandler.SMOKE_KEY.click();
            gameBus.post(new ClientTickEvent.Post());
        }
        assertEquals(120, mc.level.particles.size());
        assertEquals(List.of("§cSis yeteneği bekleme süresinde! (5s)", "§cSis yeteneği bekleme süresinde! (1s)", ESCAPED, TOO_CLOSE),
                mc.player.messages.subList(2, 6));
    }

    /**
     * Puts a boss x blocks along the x axis from the player, who stays at the origin. The boss
     * targets the player and paths to it, so the test can check that both are cleared.
     */
    static TheBigDestroyer boss(LocalPlayer player, double x) {
        TheBigDestroyer boss = new TheBigDestroyer(EntityType.RAVAGER, player.level());
        boss.setPos(x, 0, 0);
        boss.setTarget(player);
        boss.getNavigation().moveTo(player, 1.0D);
        player.level().addFreshEntity(boss);
        return boss;
    }
}
