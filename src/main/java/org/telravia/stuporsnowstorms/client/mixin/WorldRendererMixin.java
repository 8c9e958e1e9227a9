/*
 * Wraps two methods of class_761, registered at mixin priority 1500. One rewrites the
 * precipitation value read inside method_22714: field_9383, or any value when snowyEverywhere is
 * on, comes back as field_9384. The other replaces method_3257 at full storm, with stormTransition
 * at 1 or above, by a call to the fog callback alone.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_761;

import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(value = class_761.class, priority = 1500)
public abstract class WorldRendererMixin {

    @Shadow @Nullable private class_638 field_4085;

    @WrapOperation(method = "method_22714", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1959;method_48162(Lnet/minecraft/class_2338;)Lnet/minecraft/class_1959$class_1963;"))
    private class_1959.class_1963 frozenstupor$hideSnowfall(class_1959 instance, class_2338 pos, Operation<class_1959.class_1963> original) {
        // The original is called first so its result can be tested.
        class_1959.class_1963 value = original.call(instance, pos);

        StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
        // Values other than field_9383 pass through only while snowyEverywhere is off; with it on,
        // every value becomes field_9384.
        if (!value.equals(class_1959.class_1963.field_9383) && !config.snowyEverywhere) return value;

        // Snowy precipitation is handed on as the other precipitation type
        return class_1959.class_1963.field_9384;
    }

    /**
     * At full storm the sky draw is skipped, but fogCallback still runs once.
     */
    @WrapMethod(method = "method_3257")
    private void frozenstupor$skipSky(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback, Operation<Void> original) {

        if (StuporsnowstormsClient.stormTransition < 1){
            original.call(matrix4f, projectionMatrix, tickDelta, camera, thickFog, fogCallback);
            return;
        }

        // Only the callback runs; the matrices, tickDelta, camera and thickFog are ignored.
        fogCallback.run();
    }
}
