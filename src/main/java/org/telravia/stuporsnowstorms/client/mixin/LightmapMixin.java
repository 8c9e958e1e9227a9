/*
 * Alters four Vector3f.lerp calls inside class_765's method_3313, ordinals 0, 2, 3 and 6, by
 * StuporsnowstormsClient.stormTransition. For the first call, a new start vector and a grey target
 * are built from the time of day and the world's method_23783 value. The other three have their t
 * argument passed through method_16439 with stormTransition and 0. Every wrapper still calls the
 * original lerp, and any other lerp ordinal is left alone.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_765;

import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightmapMixin {

    @Shadow
    protected abstract float method_23795(float factor);

    @Shadow @Final private class_310 field_4137;

    /**
     * Ordinals count the Vector3f.lerp calls in method_3313 from 0, so any change to that method's
     * code can move which call each wrapper hits.
     */
    @WrapOperation(method = "method_3313", at = @At(value = "INVOKE", target = "Lorg/joml/Vector3f;lerp(Lorg/joml/Vector3fc;F)Lorg/joml/Vector3f;", ordinal = 0))
    private Vector3f frozenstupor$softenLightmap(Vector3f instance, Vector3fc other, float t, Operation<Vector3f> original) {
        // Time of day modulo 24000 gives 0 at 8000 and 1 at 11000; from 11000 on, the ramp
        // restarts so 21000 gives 0.
        float darkness = (field_4137.field_1687.method_8532() % 24000 - 8000f) / 3000f;

        float finaldarkness = class_3532.method_16439(darkness, 1, 0);

        if (darkness >= 1){
            darkness = (field_4137.field_1687.method_8532() % 24000 - 21000f) / 3000f;
            finaldarkness = class_3532.method_16439(darkness, 0, 1f);
        }

        // Clamped into 0..0.8, a tighter top than the 1 passed to method_16439.
        if (finaldarkness >= 0.8){
            finaldarkness = 0.8f;
        }

        if (finaldarkness <= 0){
            finaldarkness = 0;
        }

        // method_23783 is called with 1 and scaled by the clamped value, so skyBright is 0
        // whenever finaldarkness clamps to 0.
        float skyBright = field_4137.field_1687.method_23783(1) * finaldarkness;


        // finaldarkness is reassigned only after skyBright has used its clamped value, so these
        // two lines must stay in this order.
        finaldarkness = class_3532.method_16439(StuporsnowstormsClient.stormTransition, 1, finaldarkness);


        // Red and green use 0.8 * skyBright and blue the full skyBright, e.g. skyBright 0.5 yields
        // 0.4, 0.4 and 0.5 for method_16439 to mix with the instance's own components by
        // stormTransition.
        Vector3f correctionVector = new Vector3f(
                class_3532.method_16439(StuporsnowstormsClient.stormTransition, instance.x, 0.8f * skyBright),
                class_3532.method_16439(StuporsnowstormsClient.stormTransition, instance.y, 0.8f * skyBright),
                class_3532.method_16439(StuporsnowstormsClient.stormTransition, instance.z, skyBright)
                );

        // JOML lerp writes into correctionVector, so instance is left unmodified; the passed other
        // is dropped in favour of a grey vector at finaldarkness.
        return original.call(correctionVector, new Vector3f(finaldarkness, finaldarkness, finaldarkness), t);
    }

    /**
     * Ordinals 2, 3 and 6 share one body: t goes through method_16439 with stormTransition and 0,
     * while instance and other pass through unchanged.
     */
    @WrapOperation(method = "method_3313", at = @At(value = "INVOKE", target = "Lorg/joml/Vector3f;lerp(Lorg/joml/Vector3fc;F)Lorg/joml/Vector3f;", ordinal = 2))
    private Vector3f frozenstupor$trueDarkness2(Vector3f instance, Vector3fc other, float t, Operation<Vector3f> original) {
        return original.call(instance, other, class_3532.method_16439(StuporsnowstormsClient.stormTransition, t, 0));
    }

    @WrapOperation(method = "method_3313", at = @At(value = "INVOKE", target = "Lorg/joml/Vector3f;lerp(Lorg/joml/Vector3fc;F)Lorg/joml/Vector3f;", ordinal = 3))
    private Vector3f frozenstupor$trueDarkness3(Vector3f instance, Vector3fc other, float t, Operation<Vector3f> original) {
        return original.call(instance, other, class_3532.method_16439(StuporsnowstormsClient.stormTransition, t, 0));
    }

    @WrapOperation(method = "method_3313", at = @At(value = "INVOKE", target = "Lorg/joml/Vector3f;lerp(Lorg/joml/Vector3fc;F)Lorg/joml/Vector3f;", ordinal = 6))
    private Vector3f frozenstupor$trueDarkness6(Vector3f instance, Vector3fc other, float t, Operation<Vector3f> original) {
        return original.call(instance, other, class_3532.method_16439(StuporsnowstormsClient.stormTransition, t, 0));
    }

}
