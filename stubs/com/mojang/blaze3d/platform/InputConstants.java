// Game stand-in (see README).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_V = 86;
}
