/*
 * Holds the client options that AutoConfig registers and serializes under the name
 * stuporSnowstorms. StuporsnowstormsClient reads the current instance through
 * AutoConfig.getConfigHolder on every tick callback and every fog color query.
 */
package org.telravia.stuporsnowstorms.client.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Config(name = "stuporSnowstorms")
@Environment(EnvType.CLIENT)
public class StuporSnowstormsConfig implements ConfigData {

    public int particleCount = 512;
    /**
     * When true, getFogColor uses PINK_COLOR in place of FOG_COLOR in both the dusk and dawn
     * ramps.
     */
    public boolean zuzuFog = false;
    public float screenShakeIntensity = 0.5f;

    @Comment("Constantly applies the stormy effects.")
    public boolean alwaysUseStormyEffects = false;
    @Comment("Applies the snow effects in all biomes.")
    public boolean snowyEverywhere = false;
    @Comment("Always play ambient sounds when in a snow biome.")
    public boolean alwaysPlaySounds = false;
    @Comment("Adds a white screen when in a snow biome, simulating Console Edition's raised gamma.")
    public boolean raiseGamma = true;
    @Comment("might look a little weird")
    public boolean disableGammaWhenNotSkylit = false;
    /**
     * Makes previousCameraShake share the cameraShake object, so both hold the same value after
     * each tick.
     */
    @Comment("Goes back to the first version's screenshake method, which does not interpolate properly")
    public boolean harshScreenshake = false;
}
