// Stand-in for the game's fog and background renderer: a sky-blue clear colour and fog by daylight.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    private static float red;
    private static float green;
    private static float blue;

    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        float daylight = world.method_23783(tickDelta);
        red = 0.5f * daylight;
        green = 0.7f * daylight;
        blue = daylight;
        RenderSystem.clearColor(red, green, blue, 0);
    }

    /**
     * Ignores thickFog and the camera's submersion, which the game uses for shorter fog; terrain
     * fog here starts at three quarters of view distance.
     */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        RenderSystem.setShaderFogStart(fogType == class_4596.SKY ? 0 : viewDistance * 0.75f);
        RenderSystem.setShaderFogEnd(viewDistance);
        RenderSystem.setShaderFogShape(class_6854.CYLINDER);
    }

    public static void method_3212() {
        RenderSystem.setShaderFogColor(red, green, blue, 1);
    }

    public enum class_4596 {
        SKY, TERRAIN
    }
}
