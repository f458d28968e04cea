/*
 * Marks the mod's entry class under the mod id the_big_destroyer.
 */
package net.mcreator.thebigdestroyer;

import net.neoforged.fml.common.Mod;

@Mod(TheBigDestroyerMod.MODID)
public class TheBigDestroyerMod {
    public static final String MODID = "the_big_destroyer";
}
