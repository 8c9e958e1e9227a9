/*
 * Replaces three static methods of class_758 with storm versions once
 * StuporsnowstormsClient.stormTransition reaches 1, and calls each original unchanged below that.
 * The storm versions take the shader fog colour and the clear colour from
 * StuporsnowstormsClient.getFogColor for the current world, and set fog start, end and shape
 * directly, so none of the original logic runs during a full storm.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.class_758;

import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class BackgroundRendererMixin {

	@WrapMethod(method = "method_3212")
    private static void frozenstupor$fog(Operation<Void> original) {
        // Any value below 1 runs the original unchanged; the override applies only at 1 or above.
        if (StuporsnowstormsClient.stormTransition < 1){
            original.call();
            return;
        }
        // When field_1687 is null, nothing is set and the original is not called either.
        if (class_310.method_1551().field_1687 != null) {
            Vector3f color = StuporsnowstormsClient.getFogColor(class_310.method_1551().field_1687);
            RenderSystem.setShaderFogColor(color.x(), color.y(), color.z(), 1.0F);
        }
    }

    @WrapMethod(method = "method_3211")
    private static void frozenstupor$fog(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta, Operation<Void> original) {
        if (StuporsnowstormsClient.stormTransition < 1){
            original.call(camera, fogType, viewDistance, thickFog, tickDelta);
            return;
        }
        // Simple fog shader manipulation
        RenderSystem.setShaderFogStart(1f);
        // Distances above 300 are cut to 200 before computing the end as 256 * (viewDistance /
        // 512): 512 becomes 200 and ends fog at 100, 300 stays and ends it at 150, and 256 ends it
        // at 128.
        if (viewDistance > 300){
            viewDistance = 200;
        }
        RenderSystem.setShaderFogEnd(256f * (viewDistance / 512f));
        RenderSystem.setShaderFogShape(class_6854.field_36350);
    }
    /**
     * Instead of the original, clears the frame to the same fog colour of the given world that the
     * fog wrapper uses.
     */
    @WrapMethod(method = "method_3210")
    private static void frozenstupor$changeSkyColor(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness, Operation<Void> original) {
        if (StuporsnowstormsClient.stormTransition < 1){
            original.call(camera, tickDelta, world, viewDistance, skyDarkness);
            return;
        }
        Vector3f color = StuporsnowstormsClient.getFogColor(world);

        RenderSystem.clearColor(color.x(), color.y(), color.z(), 1.0F);
    }
}
