// Stand-in for the game's GL state manager: the blend factors.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum class_4535 {
        SRC_ALPHA, ONE
    }

    public enum class_4534 {
        SRC_COLOR, ZERO, ONE_MINUS_SRC_ALPHA
    }
}
