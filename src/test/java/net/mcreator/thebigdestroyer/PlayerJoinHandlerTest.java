package net.mcreator.thebigdestroyer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Example;
import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class PlayerJoinHandlerTest {
    static Example.Buses buses;

    @BeforeAll
    static void load() throws Exception {
        buses = Example.load();
    }

    static Player join(Player player, double x, double y, double z) {
        player.setPos(x, y, z);
        player.level().addFreshEntity(player);
        buses.gameBus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    @Test
    void firstLoginGivesTheBookOnceAndSpawnsTheBossAtTheSurface() {
        ServerLevel world = new ServerLevel(64);
        world.setBlockAndUpdate(new BlockPos(135, 64, 15), Blocks.STONE);
        Player player = join(new Player(world), 100, 70, -20);
        buses.gameBus().post(new PlayerEvent.PlayerLoggedInEvent(player));

        assertEquals("[book]", player.getInventory().toString());
        List<TheBigDestroyer> bosses = world.getEntities(EntityType.RAVAGER, e -> true).stream().map(TheBigDestroyer.class::cast).toList();
        assertEquals(1, bosses.size());
        assertEquals("(135.5, 65.0, 15.5)", bosses.get(0).position().toString());
        assertEquals("§c§lThe Big Destroyer", bosses.get(0).getCustomName().getString());
        assertTrue(bosses.get(0).persistenceRequired);
    }
}
