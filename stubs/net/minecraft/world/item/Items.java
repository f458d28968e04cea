// Game stand-in (see README).
package net.minecraft.world.item;

public class Items {
    public static final String BOOK = "book";
}
