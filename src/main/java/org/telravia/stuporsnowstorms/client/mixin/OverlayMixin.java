/*
 * Overrides the value that class_329's method_55798 gets from class_746's method_32313, during a
 * snowstorm at a position where method_8311 holds, from time 8000 of each day on. The replacement
 * is a time-of-day ramp clamped to 0..0.8, the same one LightmapMixin computes. In every other
 * case the original value is returned.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_3532;
import net.minecraft.class_746;

import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class OverlayMixin {

    @Shadow @Final private class_310 field_2035;

    @WrapOperation(method = "method_55798", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_32313()F"))
    private float frozenstupor$freezingOverlay(class_746 instance, Operation<Float> original) {
        // Falls back to the original unless inSnowstorm is set, method_8311 holds at the player's
        // block position, and time of day modulo 24000 is at least 8000.
        if (!StuporsnowstormsClient.inSnowstorm) return original.call(instance);
        if (!instance.method_37908().method_8311(instance.method_24515())) return original.call(instance);
        if (instance.method_37908().method_8532() % 24000 < 8000f) return original.call(instance);

        // Time is read from field_1687 of the class_310 instance rather than from the player's
        // method_37908 world used above.
        float darkness = (field_2035.field_1687.method_8532() % 24000 - 8000f) / 3000f;

        float finaldarkness = class_3532.method_16439(darkness, 1, 0);

        if (darkness >= 1){
            darkness = (field_2035.field_1687.method_8532() % 24000 - 21000f) / 3000f;
            finaldarkness = class_3532.method_16439(darkness, 0, 1f);
        }

        if (finaldarkness >= 0.8){
            finaldarkness = 0.8f;
        }

        if (finaldarkness <= 0){
            finaldarkness = 0;
        }

        // Time 9500 gives a ramp of 0.5, and from 11000 the ramp restarts so 21000 gives 0 and
        // 23999 almost 1, before the 0..0.8 clamp.
        return finaldarkness;
    }
}
