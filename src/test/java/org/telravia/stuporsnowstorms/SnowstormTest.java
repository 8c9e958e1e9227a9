/*
 * Drives the loaded mod through the shared test client and checks its effects: storm state,
 * snowflakes, fog, sky, lightmap, HUD overlays, camera shake, wind loops and suppressed vanilla
 * weather. Each test first calls world(time, raining, precipitation) to reset the world, config
 * and storm fields, then advances with run(n), one tick and one frame per step. Assertions read
 * the mod's static fields, the world's particle list, the values RenderSystem records,
 * CLIENT.context's drawn textures and CLIENT.sounds' playing loops, so every test depends on that
 * reset coming first.
 */
package org.telravia.stuporsnowstorms;

import static org.junit.jupiter.api.Assertions.*;
import static org.telravia.stuporsnowstorms.Game.*;
import static org.telravia.stuporsnowstorms.client.StuporsnowstormsClient.*;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.telravia.stuporsnowstorms.client.particle.ModParticles;
import org.telravia.stuporsnowstorms.client.particle.SnowflakeParticle;

class SnowstormTest {
    /**
     * The HUD brightening draws this texture; its entry in CLIENT.context.drawn tells whether and
     * how strongly it was drawn.
     */
    static final class_2960 WHITE = class_2960.method_60655("stuporsnowstorms", "textures/misc/white.png");

    @Test
    void everyMixinIsMergedIntoItsTarget() {
        // Each mixin must have merged at least one method into its target; GameBrightenerMixin and
        // OverlayMixin share class_329, so each is matched by its own name.
        Map.of("BackgroundRendererMixin", class_758.class, "CameraMixin", class_4184.class, "ClientWorldMixin", class_638.class, "GameBrightenerMixin", class_329.class,
                "LightmapMixin", class_765.class, "OverlayMixin", class_329.class, "WorldRendererMixin", class_761.class).forEach((mixin, target) ->
                assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.isAnnotationPresent(MixinMerged.class)
                        && method.getAnnotation(MixinMerged.class).mixin().endsWith("." + mixin)), mixin));
    }

    @Test
    void loadingRegistersSoundsParticleConfigAndHandlers() throws Exception {
        class_638 world = world(7000, false, SNOW);
        // Checked in order: weak, weak muted, strong, strong muted.
        assertEquals(List.of(ModSoundInit.weak_wind, ModSoundInit.weak_wind_muted, ModSoundInit.strong_wind, ModSoundInit.strong_wind_muted), List.copyOf(class_7923.field_41172.entries.values()));
        assertEquals("[stuporsnowstorms:weak_wind, stuporsnowstorms:weak_wind_muted, stuporsnowstorms:strong_wind, stuporsnowstorms:strong_wind_muted]", class_7923.field_41172.entries.keySet().toString());
        assertSame(ModParticles.SNOWFLAKE, class_7923.field_41180.entries.get(class_2960.method_60655("stuporsnowstorms", "snowflake")));
        SnowflakeParticle flake = (SnowflakeParticle) ParticleFactoryRegistry.getInstance().create(ModParticles.SNOWFLAKE, world, 0, 0, 0, 0, 0, 0);
        // The sprite provider picks a random texture from the JSON, so this holds only while that
        // list names just the snowflake texture.
        assertEquals(class_2960.method_60655("stuporsnowstorms", "snowflake"), flake.sprite);
        run(1);
        assertTrue(inSnowstorm);
        // A snow biome alone starts the storm, without rain, and one tick moves the transition
        // from 0 to 0.25.
        assertEquals(0.25f, stormTransition);
    }

    @Test
    void stormFadesInAndBackOut() throws Exception {
        class_638 world = world(7000, false, SNOW);
        run(4);
        assertTrue(inSnowstorm);
        // Four ticks of 0.25 give 1.
        assertEquals(1f, stormTransition);
        world.biome = new class_1959(RAIN);
        run(1);
        assertFalse(inSnowstorm);
        // Leaving snow ends the storm and the transition walks back at 0.25 per tick: 0.75 now, 0
        // after three more.
        assertEquals(0.75f, stormTransition);
        run(3);
        assertEquals(0f, stormTransition);
    }

    @Test
    void snowyEverywhereNeedsRainOrAlwaysStormyEffects() throws Exception {
        class_638 world = world(7000, false, RAIN);
        config().snowyEverywhere = true;
        run(1);
        // In a rain biome snowyEverywhere does nothing until it rains.
        assertFalse(inSnowstorm);
        world.raining = true;
        run(1);
        assertTrue(inSnowstorm);
        world.raining = false;
        config().alwaysUseStormyEffects = true;
        run(1);
        // alwaysUseStormyEffects stands in for the rain.
        assertTrue(inSnowstorm);
    }

    @Test
    void flakesSpawnFallSlowlyByDayAndDie() throws Exception {
        class_638 world = world(7000, true, SNOW);
        run(1);
        // 512 is the default particleCount, all spawned in the first tick.
        assertEquals(512, world.particles.size());
        SnowflakeParticle flake = (SnowflakeParticle) world.particles.get(0);
        double y = flake.field_3854;
        run(1);
        assertTrue(flake.field_3854 < y);
        // By day field_3869 stays at or above -0.3, field_3852 within ±0.05, and field_3857 equals
        // field_3839.
        assertTrue(flake.field_3869 >= -0.3 && Math.abs(flake.field_3852) <= 0.05);
        assertEquals(flake.field_3857, flake.field_3839);
        run(100);
        // Within 101 more ticks the flake must have been removed.
        assertFalse(world.particles.contains(flake));
    }

    @Test
    void nightStormFlakesFallFastAndSpin() throws Exception {
        // 34000 is 10000 into the second day, so time of day is taken modulo 24000.
        class_638 world = world(24000 + 10000, true, SNOW);
        run(1);
        SnowflakeParticle flake = (SnowflakeParticle) world.particles.stream().filter(particle -> particle.field_3869 < -0.5).findFirst().orElseThrow();
        run(1);
        assertNotEquals(flake.field_3857, flake.field_3839);
        // At night every flake has field_3869 at or below -0.3, the day floor.
        assertTrue(world.particles.stream().allMatch(particle -> particle.field_3869 <= -0.3));
    }

    @Test
    void flakesNeedRainOpenSkyAndACount() throws Exception {
        class_638 world = world(7000, false, SNOW);
        run(1);
        // Without rain no flakes spawn even though a snow biome starts the storm.
        assertEquals(0, world.particles.size());
        config().alwaysUseStormyEffects = true;
        run(1);
        assertEquals(512, world.particles.size());
        world = world(7000, true, SNOW);
        // A roof above the player at 64 blocks flakes; world() sets Integer.MIN_VALUE for open
        // sky.
        world.roof = 200;
        run(1);
        assertEquals(0, world.particles.size());
        world = world(7000, true, SNOW);
        config().particleCount = 0;
        run(1);
        assertEquals(0, world.particles.size());
    }

    @Test
    void flakesNearTheCameraAreNotDrawnAndChunksAnswer() throws Exception {
        class_638 world = world(7000, false, RAIN);
        world.particles.add(ParticleFactoryRegistry.getInstance().create(ModParticles.SNOWFLAKE, world, 0, 65.62, 1, 0, 0, 0));
        world.particles.add(ParticleFactoryRegistry.getInstance().create(ModParticles.SNOWFLAKE, world, 0, 65.62, 2, 0, 0, 0));
        CLIENT.frame(1);
        // Of two flakes one and two blocks along z at the same height, exactly one quad comes out,
        // so the cut-off lies between them.
        assertEquals(1, CLIENT.vertices.quads);
        // The public method_8392 found by reflection must answer as method_8497 does.
        assertEquals(world.method_8497(3, -4), class_638.class.getMethod("method_8392", int.class, int.class).invoke(world, 3, -4));
    }

    @Test
    void fullStormFogHidesTheSky() throws Exception {
        world(7000, true, SNOW);
        run(5);
        assertEquals(FOG_COLOR, new Vector3f(RenderSystem.fogColor.x, RenderSystem.fogColor.y, RenderSystem.fogColor.z));
        assertEquals(FOG_COLOR, new Vector3f(RenderSystem.clearColor.x, RenderSystem.clearColor.y, RenderSystem.clearColor.z));
        // With view distance 256, fog runs from 1 to 128.
        assertEquals(List.of(1f, 128f, class_6854.field_36350), List.of(RenderSystem.fogStart, RenderSystem.fogEnd, RenderSystem.fogShape));
        assertFalse(CLIENT.worldRenderer.skyDrawn);
        CLIENT.viewDistance = 400;
        run(1);
        // 400 gives 100, so the end is no fixed share of the view distance.
        assertEquals(100f, RenderSystem.fogEnd);
        world(7000, true, RAIN);
        run(1);
        assertTrue(CLIENT.worldRenderer.skyDrawn);
        // Outside snow the sky is drawn and fog ends at the full 256.
        assertEquals(256f, RenderSystem.fogEnd);
    }

    @Test
    void fogColorRampsToNightAndBackAndTurnsPink() throws Exception {
        class_638 world = world(9250, false, SNOW);
        // getFogColor is called directly, without a tick; at 9250 it is exactly half FOG_COLOR.
        assertEquals(new Vector3f(FOG_COLOR).mul(0.5f), getFogColor(world));
        world.time = 24000 + 15000;
        // 15000 into the second day gives NIGHT_FOG_COLOR, and 22500 gives half FOG_COLOR again.
        assertEquals(NIGHT_FOG_COLOR, getFogColor(world));
        world.time = 22500;
        assertEquals(new Vector3f(FOG_COLOR).mul(0.5f), getFogColor(world));
        config().zuzuFog = true;
        world.time = 7000;
        assertEquals(PINK_COLOR, getFogColor(world));
    }

    @Test
    void fullStormSoftensTheLightmapAndWhitensTheHud() throws Exception {
        world(7000, false, RAIN);
        run(1);
        Vector3f clear = new Vector3f(CLIENT.lightmap.sample);
        // Without a storm the overlay is still drawn, at 0.
        assertEquals(0f, CLIENT.context.drawn.get(WHITE));
        world(7000, false, SNOW);
        run(5);
        assertTrue(CLIENT.lightmap.sample.x < clear.x && CLIENT.lightmap.sample.z > CLIENT.lightmap.sample.x);
        // A full storm draws it at 0.15 and the texture must exist in the assets.
        assertEquals(0.15f, CLIENT.context.drawn.get(WHITE), 1e-6);
        assertFalse(CLIENT.context.missing.contains(WHITE));
        // Depth test is back on and blend off after the overlay.
        assertTrue(RenderSystem.depthTest && !RenderSystem.blend);
        config().raiseGamma = false;
        run(1);
        // raiseGamma off skips the draw entirely, giving null rather than 0.
        assertNull(CLIENT.context.drawn.get(WHITE));
        config().raiseGamma = true;
        config().disableGammaWhenNotSkylit = true;
        CLIENT.field_1687.roof = 200;
        run(1);
        // With disableGammaWhenNotSkylit a roof also skips it.
        assertNull(CLIENT.context.drawn.get(WHITE));
    }

    @Test
    void freezingOverlayShowsTheDarknessInANightStorm() throws Exception {
        class_638 world = world(9500, false, SNOW);
        run(1);
        // At 9500 in a storm the freezing overlay is drawn at 0.5 within 0.01; a roof removes it.
        assertEquals(0.5f, CLIENT.context.drawn.get(class_329.FREEZING_OVERLAY), 0.01f);
        world.roof = 200;
        run(1);
        assertNull(CLIENT.context.drawn.get(class_329.FREEZING_OVERLAY));
    }

    @Test
    void cameraShakesInAStormByIntensity() throws Exception {
        world(10000, false, SNOW);
        run(1);
        assertNotEquals(new Quaternionf(0, 0, 0, 0), cameraShake);
        // Quaternionf(0,0,0,0) is the zero quaternion, unlike the identity Quaternionf(); each
        // frame makes a new cameraShake object.
        assertNotSame(previousCameraShake, cameraShake);
        assertNotEquals(new Quaternionf(), CLIENT.camera.rotation());
        config().screenShakeIntensity = 0;
        run(1);
        // Intensity 0 leaves the camera's rotation at identity.
        assertEquals(new Quaternionf(), CLIENT.camera.rotation());
        config().harshScreenshake = true;
        run(1);
        // With harshScreenshake the previous and current shake are one object, so nothing is
        // interpolated.
        assertSame(previousCameraShake, cameraShake);
    }

    @Test
    void shakeOnlyBetween9000And22000UnderOpenSky() throws Exception {
        class_638 world = world(9000, false, SNOW);
        run(1);
        // 9000 itself gives no shake, while 21998 into the second day does: the lower bound is
        // excluded.
        assertEquals(new Quaternionf(0, 0, 0, 0), cameraShake);
        world.time = 24000 + 21998;
        run(1);
        assertNotEquals(new Quaternionf(0, 0, 0, 0), cameraShake);
        world.roof = 200;
        run(1);
        assertEquals(new Quaternionf(0, 0, 0, 0), cameraShake);
    }

    /** The loudest loop of this sound, or -1 where none plays. */
    static float volume(String sound) {
        // Matches method_12832 of each loop's sound id against the bare name and takes the loudest
        // field_5442, or -1 when none matches.
        return CLIENT.sounds.playing.stream().filter(loop -> loop.method_4776().method_4767().method_12832().equals(sound)).map(loop -> loop.field_5442).max(Float::compare).orElse(-1f);
    }

    @Test
    void windCrossFadesByTimeAndMutesUnderARoof() throws Exception {
        class_638 world = world(7000, false, SNOW);
        run(10);
        assertEquals(1f, volume("weak_wind"));
        world.time = 24000 + 9000;
        // Unlike the shake, 9000 already counts for the strong wind: two ticks later weak is at
        // 0.6 and strong at 0.2.
        run(2);
        assertEquals(0.6f, volume("weak_wind"), 1e-6);
        // Eight more ticks leave strong at 1 and the weak loop gone.
        assertEquals(0.2f, volume("strong_wind"), 1e-6);
        run(8);
        assertEquals(1f, volume("strong_wind"));
        assertEquals(-1f, volume("weak_wind"));
        world.roof = 200;
        run(10);
        assertEquals(1f, volume("strong_wind_muted"));
        CLIENT.field_1724.y = 35;
        run(11);
        // Under a roof the muted loop plays; at y 35, 11 ticks bring it to 0.5.
        assertEquals(0.5f, volume("strong_wind_muted"), 1e-6);
    }

    @Test
    void windIsSilentWithoutAStormUnlessAlwaysPlayed() throws Exception {
        class_638 world = world(7000, false, SNOW);
        run(10);
        world.biome = new class_1959(RAIN);
        run(10);
        world.time = 9000;
        run(10);
        // Without a storm every loop is at 0 and no strong_wind loop exists, until
        // alwaysPlaySounds.
        assertTrue(CLIENT.sounds.playing.stream().allMatch(loop -> loop.field_5442 == 0));
        assertEquals(-1f, volume("strong_wind"));
        config().alwaysPlaySounds = true;
        run(10);
        assertEquals(1f, volume("strong_wind"));
    }

    @Test
    void gameSnowIsNoLongerDrawn() throws Exception {
        world(7000, true, SNOW);
        run(1);
        // In a snow storm no vanilla snow columns are drawn.
        assertEquals(0, CLIENT.worldRenderer.snowColumns);
        world(7000, true, RAIN);
        run(1);
        assertEquals(121, CLIENT.worldRenderer.rainColumns);
        config().snowyEverywhere = true;
        run(1);
        // With snowyEverywhere rain columns stop too.
        assertEquals(0, CLIENT.worldRenderer.rainColumns);
    }
}
