/*
 * Checks the login handler. On a server level, the first login gives exactly one book and spawns
 * one named, persistent boss on the surface. Repeating that login adds neither. A later player
 * causes no second boss and does not get the DestroyerSpawned flag. A login on a client level
 * spawns nothing and gives nothing.
 */
package net.mcreator.thebigdestroyer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Example;
import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class PlayerJoinHandlerTest {
    /**
     * Loaded once and shared by every test in the class.
     */
    static Example.Buses buses;

    @BeforeAll
    static void load() throws Exception {
        buses = Example.load();
    }

    /**
     * Places the player at (x, 64, -20) and adds it to the level before the login event is posted.
     */
    static Player join(Level level, double x) {
        Player player = new Player(level);
        player.setPos(x, 64, -20);
        level.addFreshEntity(player);
        buses.gameBus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    static List<TheBigDestroyer> bosses(ServerLevel world) {
        return world.getEntities(EntityType.RAVAGER, e -> true).stream().map(TheBigDestroyer.class::cast).toList();
    }

    @Test
    void firstLoginGivesTheBookOnceAndSpawnsTheBossAtTheSurface() {
        ServerLevel world = new ServerLevel(64);
        // The player at (100, 64, -20) gives a spot 35 blocks further along x and z. The boss
        // stands on this stone at y 65, centred at +0.5, which gives (135.5, 65.0, 15.5).
        world.setBlockAndUpdate(new BlockPos(135, 64, 15), Blocks.STONE);
        Player player = join(world, 100);
        // A second login by the same player must not add a second book or boss.
        buses.gameBus().post(new PlayerEvent.PlayerLoggedInEvent(player));

        assertEquals("[book]", player.getInventory().toString());
        assertEquals(1, bosses(world).size());
        TheBigDestroyer boss = bosses(world).get(0);
        assertEquals("(135.5, 65.0, 15.5)", boss.position().toString());
        assertEquals("§c§lThe Big Destroyer", boss.getCustomName().getString());
        assertTrue(boss.persistenceRequired);
    }

    @Test
    void noSecondBossAndTheFlagIsSetOnlyBySpawningOne() {
        ServerLevel world = new ServerLevel(64);
        Player first = join(world, 0);
        Player second = join(world, 10);
        assertEquals(1, bosses(world).size());
        // Only the first player, whose login spawned the boss, has DestroyerSpawned set.
        assertTrue(first.getPersistentData().getBoolean("DestroyerSpawned"));
        assertFalse(second.getPersistentData().getBoolean("DestroyerSpawned"));

        // The client level ends up holding only the joined player, with an empty inventory.
        ClientLevel client = new ClientLevel(64);
        Player onClient = join(client, 0);
        assertEquals(List.of(onClient), client.entities);
        assertTrue(onClient.getInventory().isEmpty());
    }
}
