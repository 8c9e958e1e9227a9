/*
 * Defines a sprite particle for snow whose launch speed, spin and end depend on the shared flag
 * StuporsnowstormsClient.inSnowstorm. The constructor picks fast or gentle velocities and a
 * sprite. Each tick advances the spin angles and keeps the previous tick's values, and the render
 * method blends old and new angles by tickDelta into a quaternion. Once field_3845 becomes true
 * the particle zeroes its angles and removes itself.
 */
package org.telravia.stuporsnowstorms.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class SnowflakeParticle extends class_4003 {
    public float rotationY = 0.0F;
    public float rotationZ = 0.0F;
    public float oldRotationY = 0;
    public float oldRotationZ = 0;

    class_4002 spriteProvider;

    public SnowflakeParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        // Storm mode needs inSnowstorm and the world value modulo 24000 to lie in 9000 to 22000
        // inclusive; both branches replace the velocity arguments passed to the constructor.
        if (StuporsnowstormsClient.inSnowstorm && clientWorld.method_8532() % 24000 <= 22000 && clientWorld.method_8532() % 24000 >= 9000){
            // Downward speed lands in -1.5 to -0.3 and both horizontal speeds in 0 to 1.1, so
            // storm flakes all drift the same way; for example, a draw of 0.5 gives -0.9.
            this.field_3869 = -(clientWorld.field_9229.method_43057())*1.2 - 0.3;
            this.field_3852 = (clientWorld.field_9229.method_43057())*1*1.1;
            this.field_3850 = (clientWorld.field_9229.method_43057())*1*1.1;
        }else{
            // Calm flakes fall at up to 0.3 and drift within plus or minus 0.05 on each horizontal
            // axis.
            this.field_3869 = -(clientWorld.field_9229.method_43057())*0.3;
            this.field_3852 = (clientWorld.field_9229.method_43057() - 0.5)*0.1;
            this.field_3850 = (clientWorld.field_9229.method_43057() - 0.5)*0.1;
        }

        // The sprite is chosen with the particle's own random source, and the lifetime is capped
        // at 100 ticks.
        this.method_18141(spriteProvider.method_18139(this.field_3840));
        this.method_3077(100);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Is this an alive particle?
        if (!this.field_3845) {
            // The current angles are copied before they change so that rendering can interpolate
            // from last tick's pose; without the copy the spin would jump.
            this.field_3857 = this.field_3839;
            this.oldRotationY = this.rotationY;
            this.oldRotationZ = this.rotationZ;
            // If it's snowing, have the snow particles spin.
            if (StuporsnowstormsClient.inSnowstorm)
                if (this.field_3869 < -0.5) {
                    this.field_3839 += (this.field_3840.method_43057() - 0.5F) * 0.6F;
                    this.rotationY += (this.field_3840.method_43057() - 0.5F) * 0.6F;
                    this.rotationZ += (this.field_3840.method_43057() - 0.5F) * 0.6F;
                }
        } else {
            // Otherwise set every changing field to 0.
            this.field_3839 = 0;
            this.rotationY = 0;
            this.rotationZ = 0;
            this.method_3085();
        }
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // Skip flakes too close to the camera.
        if (camera.method_19326().method_1022(new class_243(this.field_3874, this.field_3854, this.field_3871)) < 1.8) {
            return;
        }

        Quaternionf quaternionf = new Quaternionf();
        if (!this.field_3845) {
            // Rendering starts from the camera-facing orientation and then adds the interpolated
            // spin on all three axes.
            this.method_55245().setRotation(quaternionf, camera, tickDelta);
            float rotX = class_3532.method_16439(tickDelta, this.field_3857, this.field_3839);
            float rotY = class_3532.method_16439(tickDelta, this.oldRotationY, this.rotationY);
            float rotZ = class_3532.method_16439(tickDelta, this.oldRotationZ, this.rotationZ);
            quaternionf.rotateXYZ(rotX, rotY, rotZ);
        } else {
            // Once field_3845 is set, the flake is drawn with only its stored previous angles,
            // without the camera-facing base.
            quaternionf.rotateXYZ(this.field_3857, this.oldRotationY, this.oldRotationZ);
        }

        this.method_60373(vertexConsumer, camera, quaternionf, tickDelta);
    }


    @Override
    public class_3999 method_18122() {
        return class_3999.field_17830;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        @Nullable
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // This never returns null, and every particle shares this factory's sprite provider.
            return new SnowflakeParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
