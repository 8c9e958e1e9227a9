/*
 * Spawns the mod's snowflake particles around the local player at the head of class_638's
 * method_8441. Each call draws config.particleCount random positions in a box around the player. A
 * ModParticles.SNOWFLAKE particle with zero velocity is added at each position that passes the
 * sky, biome and weather checks. The class extends class_1937 so inherited members such as
 * field_9229 and method_8497 can be used here.
 */
package org.telravia.stuporsnowstorms.client.mixin;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2791;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_3695;
import net.minecraft.class_5269;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_6880;

import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;
import org.telravia.stuporsnowstorms.client.particle.ModParticles;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public abstract class ClientWorldMixin extends class_1937 {

    @Shadow
    public abstract void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    /**
     * Supplies the player through field_1724 and the world through field_1687 for the checks
     * below.
     */
    @Shadow @Final private class_310 field_3729;

    @Inject(method = "method_8441", at = @At("HEAD"))
    public void frozenstupor$spawnSnowflakes(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        // Returns early when field_1724 is null, so no particle is spawned on that call.
        if (field_3729.field_1724 == null) return;
        StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
        class_243 spawnPos;
        // Make a bunch of snowflake particles at random positions around the player
        for (int particleIndex = 0; particleIndex < config.particleCount; particleIndex++){
            spawnPos = field_3729.field_1724.method_19538();
            // Shifts by +40 on every axis, then subtracts random amounts scaled by 75, 60 and 75;
            // for factors from method_43057 between 0 and 1, x and z land from 35 below to 40
            // above the player and y from 20 below to 40 above.
            spawnPos = spawnPos.method_1031(40, 40, 40);
            spawnPos = spawnPos.method_1031(field_9229.method_43057() * -75, field_9229.method_43057() * -60, field_9229.method_43057() * -75);
            // The biome's method_48163 must hold in every case; its method_48162 at the position
            // must equal field_9383 unless config.snowyEverywhere waives that second test.
            boolean canSpawnHere = field_3729.field_1687.method_23753(class_2338.method_49638(spawnPos)).comp_349().method_48163() && (field_3729.field_1687.method_23753(class_2338.method_49638(spawnPos)).comp_349().method_48162(class_2338.method_49638(spawnPos)) == class_1959.class_1963.field_9383 || config.snowyEverywhere);
            // Also needs method_8311 at the block position, and method_8419 on the world unless
            // config.alwaysUseStormyEffects is set; failing positions are skipped, not retried, so
            // fewer than particleCount particles may appear.
            if (field_3729.field_1687.method_8311(class_2338.method_49638(spawnPos)) && canSpawnHere && (field_3729.field_1687.method_8419() || config.alwaysUseStormyEffects)) {
                method_8406(ModParticles.SNOWFLAKE, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Needed to satisfy class_1937's constructor; it only forwards its arguments to super.
     */
    protected ClientWorldMixin(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry, Supplier<class_3695> profiler, boolean isClient, boolean debugWorld, long biomeAccess, int maxChainedNeighborUpdates) {
        super(properties, registryRef, registryManager, dimensionEntry, profiler, isClient, debugWorld, biomeAccess, maxChainedNeighborUpdates);
    }

    /**
     * Exposes super.method_8497 under the name method_8392 with the same x and z arguments.
     */
    public class_2791 method_8392(int x, int z) {return super.method_8497(x, z);}
}
