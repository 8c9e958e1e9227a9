/*
 * Holds a single simple particle type and, when init is called, registers it in the registry
 * class_7923.field_41180 under the mod id with the path snowflake.
 */
package org.telravia.stuporsnowstorms.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.telravia.stuporsnowstorms.Stuporsnowstorms;

@Environment(value= EnvType.CLIENT)
public class ModParticles {
    public static final class_2400 SNOWFLAKE = FabricParticleTypes.simple(true);

    public static void init(){
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655(Stuporsnowstorms.MOD_ID,"snowflake"),SNOWFLAKE);
    }
}
