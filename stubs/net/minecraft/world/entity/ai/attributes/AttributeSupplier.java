// Game stand-in (see README).
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public static class Builder {
        /**
         * Ignores both arguments, while the game's builder stores the default value.
         */
        public Builder add(String attribute, double value) { return this; }
    }
}
