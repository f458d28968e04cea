// Game stand-in (see README).
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air");
    public final String item;

    public ItemStack(String item) { this.item = item; }
    /**
     * Only EMPTY itself counts as empty.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public ItemStack copy() { return new ItemStack(item); }

    @Override
    public String toString() { return item; }
}
