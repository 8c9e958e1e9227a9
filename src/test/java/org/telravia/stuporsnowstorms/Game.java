package org.telravia.stuporsnowstorms;

import java.lang.reflect.Field;

import me.shedaniel.autoconfig.AutoConfig;
import net.minecraft.class_1959;
import net.minecraft.class_310;
import net.minecraft.class_638;
import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;

/** The one client that the loader boots the mod in, as the start makes it. */
final class Game {
    static final class_310 CLIENT = new class_310();
    static final class_1959.class_1963 SNOW = class_1959.class_1963.field_9383;
    static final class_1959.class_1963 RAIN = class_1959.class_1963.RAIN;

    static StuporSnowstormsConfig config() {
        return AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
    }

    /** The world in this state under open sky, the config at its defaults and no storm yet. */
    static class_638 world(long time, boolean raining, class_1959.class_1963 precipitation) throws IllegalAccessException {
        StuporSnowstormsConfig defaults = new StuporSnowstormsConfig();
        for (Field field : StuporSnowstormsConfig.class.getFields()) {
            field.set(config(), field.get(defaults));
        }
        class_638 world = CLIENT.field_1687;
        world.time = time;
        world.raining = raining;
        world.biome = new class_1959(precipitation);
        world.roof = Integer.MIN_VALUE;
        world.particles.clear();
        CLIENT.field_1724.y = 64;
        CLIENT.viewDistance = 256;
        StuporsnowstormsClient.inSnowstorm = false;
        StuporsnowstormsClient.stormTransition = 0;
        return world;
    }

    /** Ticks and frames as the start runs them. */
    static void run(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            CLIENT.tick();
            CLIENT.frame(1);
        }
    }
}
