/*
 * Draws a white full-screen texture after class_329's method_1753, with an alpha that follows the
 * time of day and StuporsnowstormsClient.stormTransition and stays within
 * 0..StuporsnowstormsClient.EXTRA_LIGHTNESS. Drawing is skipped when there is no world or when
 * config.raiseGamma is off. It is also skipped when disableGammaWhenNotSkylit is set and the
 * field_9284 light level at the player is 13 or less. Depth, blend and shader colour state are
 * changed for the draw and restored afterwards.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1944;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

import org.telravia.stuporsnowstorms.Stuporsnowstorms;
import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class GameBrightenerMixin {

    @Shadow @Final private class_310 field_2035;

    @Inject(method = "method_1753", at = @At("TAIL"))
    public void frozenstupor$renderBrighten(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (field_2035.field_1687 == null) return;
        // Checked before raiseGamma; a level of 13 or lower at the player's block position returns
        // with no drawing, while 14 and 15 go on.
        if (AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig().disableGammaWhenNotSkylit && field_2035.field_1687.method_8314(class_1944.field_9284, field_2035.field_1724.method_24515()) <= 13){
            return;
        }
        if (!AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig().raiseGamma) return;
        // Make rendering on top work
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        // Arguments follow blendFuncSeparate order (source RGB, destination RGB, source alpha,
        // destination alpha): source alpha scales the white, source colour scales what is already
        // drawn, and alpha comes only from the source.
        RenderSystem.blendFuncSeparate(
                GlStateManager.class_4535.SRC_ALPHA,
                GlStateManager.class_4534.SRC_COLOR,
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ZERO
        );

        // Time of day modulo 24000 becomes a ramp: 8000 gives 0, 9500 gives 0.5 and 11000 gives 1,
        // while earlier times give negative values.
        float darkness = (field_2035.field_1687.method_8532() % 24000 - 8000f) / 3000f;

        float finaldarkness = class_3532.method_16439(darkness, StuporsnowstormsClient.EXTRA_LIGHTNESS, 0);

        // From 11000 on, the ramp restarts at 21000: 21000 gives 0 and 23999 gives almost 1, while
        // 11000 to 21000 give negatives, e.g. 11000 gives about -3.33.
        if (darkness >= 1){
            darkness = (field_2035.field_1687.method_8532() % 24000 - 21000f) / 3000f;
            finaldarkness = class_3532.method_16439(darkness, 0, StuporsnowstormsClient.EXTRA_LIGHTNESS);
        }

        // Together with the next check, clamps the result into 0..EXTRA_LIGHTNESS whatever ramp
        // value was fed to method_16439.
        if (finaldarkness >= StuporsnowstormsClient.EXTRA_LIGHTNESS){
            finaldarkness = StuporsnowstormsClient.EXTRA_LIGHTNESS;
        }

        if (finaldarkness <= 0){
            finaldarkness = 0;
        }

        // Applied after the clamp, so stormTransition is the last factor on the alpha.
        finaldarkness = class_3532.method_16439(StuporsnowstormsClient.stormTransition, 0, finaldarkness);

        // White shader colour with finaldarkness as alpha for the texture draw that follows.
        context.method_51422(1.0f, 1.0f, 1.0f, finaldarkness);
        // Passes method_51421 and method_51443 as both the drawn size and the texture size.
        context.method_25291(class_2960.method_60655(Stuporsnowstorms.MOD_ID, "textures/misc/white.png"), 0, 0, -90, 0f, 0f, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());

        // Restores depth, shader colour and blend state so later HUD drawing does not inherit the
        // overlay settings.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();

        context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }
}
