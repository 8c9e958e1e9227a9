// Stand-in for the game's render system: records the fog, clear colour, depth and blend state set.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.class_4534;
import com.mojang.blaze3d.platform.GlStateManager.class_4535;

import java.util.List;

import net.minecraft.class_6854;
import org.joml.Vector4f;

/**
 * Each method here only stores its arguments in public static fields for the tests to read; the
 * game's RenderSystem passes such state on to OpenGL through GlStateManager.
 */
public class RenderSystem {
    public static final Vector4f fogColor = new Vector4f();
    public static final Vector4f clearColor = new Vector4f();
    public static float fogStart;
    public static float fogEnd;
    public static class_6854 fogShape;
    public static boolean depthTest = true;
    public static boolean depthMask = true;
    public static boolean blend;
    public static List<Enum<?>> blendFunc;

    public static void setShaderFogColor(float red, float green, float blue, float alpha) {
        fogColor.set(red, green, blue, alpha);
    }

    public static void setShaderFogStart(float start) {
        fogStart = start;
    }

    public static void setShaderFogEnd(float end) {
        fogEnd = end;
    }

    public static void setShaderFogShape(class_6854 shape) {
        fogShape = shape;
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        clearColor.set(red, green, blue, alpha);
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void blendFuncSeparate(class_4535 srcColor, class_4534 dstColor, class_4535 srcAlpha, class_4534 dstAlpha) {
        blendFunc = List.of(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    public static void defaultBlendFunc() {
        blendFuncSeparate(class_4535.SRC_ALPHA, class_4534.ONE_MINUS_SRC_ALPHA, class_4535.ONE, class_4534.ZERO);
    }
}
