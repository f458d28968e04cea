// Game stand-in (see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final List<ItemStack> inventory = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    public boolean discrete;

    public Player(Level level) { super(EntityType.PLAYER, level); }
    public List<ItemStack> getInventory() { return inventory; }
    /**
     * The actionBar flag is ignored.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }
    public boolean isDiscrete() { return discrete; }
    /**
     * Ignores the hand; both hands share one slot, unlike the game.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
}
