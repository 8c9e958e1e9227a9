/*
 * Adds a shake to a camera quaternion after class_4184's method_19321 finishes, while
 * StuporsnowstormsClient.inSnowstorm is set. The shake comes from the shared previousCameraShake
 * and cameraShake quaternions, which this mixin only reads. Each component of both is scaled by
 * the configured screenShakeIntensity and the two are blended by method_16439 with tickDelta. The
 * blended components are added to field_21518.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;
import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow
    protected abstract void method_19325(float p0, float p1);

    @Shadow
    public abstract float method_19330();

    @Shadow
    public abstract float method_19329();

    @Shadow
    public abstract class_1297 method_19331();

    /**
     * Changed in place by the injection below; being final it cannot be reassigned, only mutated.
     */
    @Shadow
    @Final
    private Quaternionf field_21518;

    /**
     * Injected at TAIL so the shake goes on top of whatever the original just stored in
     * field_21518 instead of being overwritten by it.
     */
    @Inject(method = "method_19321", at = @At("TAIL"))
    void applyScreenShake(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        // The config is fetched on every call, so a changed intensity applies from the next call
        // on.
        StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
        if (StuporsnowstormsClient.inSnowstorm) {
            // Quaternionf.add sums component by component into field_21518, so x, y, z and w each
            // grow by their own blended value; this is not a rotation product, and an intensity of
            // 0 adds nothing.
            field_21518.add(new Quaternionf(
                    class_3532.method_16439(tickDelta, StuporsnowstormsClient.previousCameraShake.x * config.screenShakeIntensity,
                            StuporsnowstormsClient.cameraShake.x * config.screenShakeIntensity),
                    class_3532.method_16439(tickDelta, StuporsnowstormsClient.previousCameraShake.y * config.screenShakeIntensity,
                            StuporsnowstormsClient.cameraShake.y * config.screenShakeIntensity),
                    class_3532.method_16439(tickDelta, StuporsnowstormsClient.previousCameraShake.z * config.screenShakeIntensity,
                            StuporsnowstormsClient.cameraShake.z * config.screenShakeIntensity),
                    class_3532.method_16439(tickDelta, StuporsnowstormsClient.previousCameraShake.w * config.screenShakeIntensity,
                            StuporsnowstormsClient.cameraShake.w * config.screenShakeIntensity)));
        }
    }

}
