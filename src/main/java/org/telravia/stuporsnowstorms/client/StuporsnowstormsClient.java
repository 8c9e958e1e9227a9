/*
 * Client side of the snowstorm effect. Each world tick decides whether the player is in a storm,
 * and each rendered frame eases a shared 0..1 stormTransition toward that state. Each client tick
 * jitters a camera shake quaternion, and getFogColor gives a time-of-day fog color. The config
 * must be registered with AutoConfig before the tick callbacks or getFogColor run, since they
 * fetch it through getConfigHolder.
 */
package org.telravia.stuporsnowstorms.client;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;
import org.telravia.stuporsnowstorms.client.particle.ModParticles;
import org.telravia.stuporsnowstorms.client.particle.SnowflakeParticle;
import org.telravia.stuporsnowstorms.client.sound.ModSoundsClient;
import org.joml.Quaternionf;
import org.joml.Random;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class StuporsnowstormsClient implements ClientModInitializer {

	/**
	 * RGB in 0..1: getFogColor blends from FOG_COLOR, or PINK_COLOR when zuzuFog is set, toward
	 * black NIGHT_FOG_COLOR and back.
	 */
	public static final Vector3f FOG_COLOR = new Vector3f(0.31372549f, 0.34901961f, 0.48627451f);
	public static final Vector3f PINK_COLOR = new Vector3f(0.98823529f, 0.91764706f, 1);
	public static final Vector3f NIGHT_FOG_COLOR = new Vector3f(0, 0, 0);


	public static final float EXTRA_LIGHTNESS = 0.15f;

	@Override
	public void onInitializeClient() {
		ParticleFactoryRegistry.getInstance().register(ModParticles.SNOWFLAKE, SnowflakeParticle.Factory::new);
		ModSoundsClient.init();
		ModParticles.init();
		AutoConfig.register(StuporSnowstormsConfig.class, JanksonConfigSerializer::new);

		// Once per rendered frame, this ticks the client sounds and moves stormTransition toward
		// inSnowstorm by a quarter of method_60646().method_60636(). With 0.25 per frame, a full
		// fade takes 16 frames.
		WorldRenderEvents.LAST.register((context) -> {
			ModSoundsClient.tick(class_310.method_1551());
			if (inSnowstorm) {
				stormTransition += class_310.method_1551().method_60646().method_60636() / 4f;
			} else {
				stormTransition -= class_310.method_1551().method_60646().method_60636() / 4f;
			}
			stormTransition = Math.clamp(stormTransition, 0f, 1f);
		});

		ClientTickEvents.START_WORLD_TICK.register((world) -> {
			StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
			class_1959 biome = class_310.method_1551().field_1724.method_37908().method_23753(class_310.method_1551().field_1724.method_24515()).comp_349();
			// True when the biome passes method_48163 and method_48162 at the player's position
			// gives field_9383, or when snowyEverywhere is on and either world.method_8419 or
			// alwaysUseStormyEffects holds.
			inSnowstorm = (biome.method_48163() && biome.method_48162(class_310.method_1551().field_1724.method_24515()) == class_1959.class_1963.field_9383) || (config.snowyEverywhere && (world.method_8419() || config.alwaysUseStormyEffects));

		});

		ClientTickEvents.START_CLIENT_TICK.register((client) -> {
			if (client.field_1724 == null) {
				return;
			}
			StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
			// With harshScreenshake, previousCameraShake becomes the same object as cameraShake,
			// so the set calls below overwrite both and leave nothing to interpolate from.
			// Otherwise a copy keeps last tick's value.
			if (config.harshScreenshake) {
				previousCameraShake = cameraShake;
			} else {
				previousCameraShake = new Quaternionf(cameraShake.x, cameraShake.y, cameraShake.z, cameraShake.w);
			}
			// Shake only while method_8311 holds at the player's position and the method_8532
			// value, wrapped by 24000, is strictly between 9000 and 22000.
			if (client.field_1724.method_37908().method_8311(client.field_1724.method_24515()) && client.field_1724.method_37908().method_8532() % 24000L > 9000L && client.field_1724.method_37908().method_8532() % 24000L < 22000L) {

				// Each component is uniform in [-0.005, 0.005), using a fresh Random per
				// component.
				cameraShake.set(((new Random().nextFloat() - 0.5f) * 0.01f), ((new Random().nextFloat() - 0.5f) * 0.01f), ((new Random().nextFloat() - 0.5f) * 0.01f), ((new Random().nextFloat() - 0.5f) * 0.01f));
				cameraShake.set(Math.clamp(cameraShake.x, -0.05f, 0.05f), Math.clamp(cameraShake.y, -0.05f, 0.05f), Math.clamp(cameraShake.z, -0.05f, 0.05f), Math.clamp(cameraShake.w, -0.01f, 0.01f));
			} else {
				// A new zero quaternion replaces the field, so previousCameraShake still holds the
				// last shaken value.
				cameraShake = new Quaternionf(0, 0, 0, 0);
			}
		});
	}

	/* Blends between the day and night fog colors based on the time of day */
	public static Vector3f getFogColor(class_1937 world) {
		// Dusk ramp on time wrapped by 24000: darkness is 0 at 8000 and 1 at 10500, and 9250 gives
		// 0.5. A negative remainder clamps to 0.
		float darkness = ((world.method_8532() % 24000L) - 8000)/2500f;
		if (darkness >= 1f) {
			darkness = 1;
		}
		if (darkness <= 0f) {
			darkness = 0;
		}
		float fogColorR = class_3532.method_16439(darkness, FOG_COLOR.x, NIGHT_FOG_COLOR.x);
		float fogColorG = class_3532.method_16439(darkness, FOG_COLOR.y, NIGHT_FOG_COLOR.y);
		float fogColorB = class_3532.method_16439(darkness, FOG_COLOR.z, NIGHT_FOG_COLOR.z);
		StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
		if (config.zuzuFog) {
			fogColorR = class_3532.method_16439(darkness, PINK_COLOR.x, NIGHT_FOG_COLOR.x);
			fogColorG = class_3532.method_16439(darkness, PINK_COLOR.y, NIGHT_FOG_COLOR.y);
			fogColorB = class_3532.method_16439(darkness, PINK_COLOR.z, NIGHT_FOG_COLOR.z);
		}
		// From 10500 on, a dawn ramp from 21000 over 3000 goes from night back to the day or pink
		// color. For example, 22500 gives 0.5, and anything below 21000 stays pure night.
		if (darkness >= 1f) {
			darkness = ((world.method_8532() % 24000L) - 21000)/3000f;
			if (darkness >= 1f) {
				darkness = 1;
			}
			if (darkness <= 0f) {
				darkness = 0;
			}
			fogColorR = class_3532.method_16439(darkness, NIGHT_FOG_COLOR.x, FOG_COLOR.x);
			fogColorG = class_3532.method_16439(darkness, NIGHT_FOG_COLOR.y, FOG_COLOR.y);
			fogColorB = class_3532.method_16439(darkness, NIGHT_FOG_COLOR.z, FOG_COLOR.z);
			if (config.zuzuFog) {
				fogColorR = class_3532.method_16439(darkness, NIGHT_FOG_COLOR.x, PINK_COLOR.x);
				fogColorG = class_3532.method_16439(darkness, NIGHT_FOG_COLOR.y, PINK_COLOR.y);
				fogColorB = class_3532.method_16439(darkness, NIGHT_FOG_COLOR.z, PINK_COLOR.z);
			}
		}
		return new Vector3f(fogColorR, fogColorG, fogColorB);
	}

	/**
	 * Written by the world tick callback and read each frame to steer stormTransition.
	 */
	public static boolean inSnowstorm = false;

	public static float stormTransition = 0f;

	public static Quaternionf cameraShake = new Quaternionf(0, 0, 0, 0);
	public static Quaternionf previousCameraShake = new Quaternionf(0, 0, 0, 0);

	private static float easeOutQuart(float x) {
		return (float) (1 - Math.pow(1 - x, 4));


	}
}
