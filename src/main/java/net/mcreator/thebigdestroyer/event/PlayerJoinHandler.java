/*
 * On each server-side login, gives the player a book once and, if their level holds no
 * TheBigDestroyer, spawns one nearby. Boolean flags in the player's persistent data make each
 * action happen at most once per player.
 */
package net.mcreator.thebigdestroyer.event;

import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class PlayerJoinHandler {

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		Player player = event.getEntity();

		// The pattern binding supplies serverLevel, which the entity search, heightmap lookup and
		// spawn below all need.
		if (player.level().isClientSide() || !(player.level() instanceof ServerLevel serverLevel))
			return;

		// Стартовый набор (Книга)
		CompoundTag playerData = player.getPersistentData();
		// A missing key reads as false, so a player's first login gets the book.
		if (!playerData.getBoolean("ReceivedDestroyerBook")) {
			ItemStack book = new ItemStack(Items.BOOK);
			player.getInventory().add(book);
			playerData.putBoolean("ReceivedDestroyerBook", true);
		}

		// Генерация Разрушителя, если его ещё нет в мире
		boolean alreadyExistsInWorld = !serverLevel.getEntities(EntityType.RAVAGER, e -> e instanceof TheBigDestroyer).isEmpty();
		if (!playerData.getBoolean("DestroyerSpawned") && !alreadyExistsInWorld) {
			BlockPos playerPos = player.blockPosition();
			// Ищем точку со смещением 35 блоков по X и Z от игрока
			BlockPos safeSpawnPos = serverLevel.getHeightmapPos(
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					playerPos.offset(35, 0, 35)
			);

			// It is built with the ravager type, which is why the search above filters ravagers by
			// class.
			TheBigDestroyer destroyer = new TheBigDestroyer(EntityType.RAVAGER, serverLevel);
			// Аккуратно ставим на землю, а не в воздух
			destroyer.setPos(safeSpawnPos.getX() + 0.5, safeSpawnPos.getY(), safeSpawnPos.getZ() + 0.5);
			destroyer.setPersistenceRequired();
			serverLevel.addFreshEntity(destroyer);
			playerData.putBoolean("DestroyerSpawned", true);
		}
	}
}
