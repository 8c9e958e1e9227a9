// Stand-in for the game's launcher: runs the client in a world, or the mod menu's config screen, or data generation.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Loader;
import org.joml.Vector4f;
import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;

/**
 * Parses its own flags, then does one of three things: it edits the config through the Mod Menu
 * entry point, runs data generation, or sets the world's time, rain, biome precipitation and roof
 * and runs a fixed number of ticks (200 unless --ticks is given), each followed by one frame with
 * a delta of 1, printing the status every 20 ticks. The game instead runs until it is closed and
 * ticks by elapsed time.
 */
public class Start {
    private static final String USAGE = "usage: Start [--ticks N] [--time N] [--rain] [--biome snowy|warm] [--roof Y] | --modmenu [field=value...] | --datagen";

    public static void main(String[] args) throws Exception {
        int ticks = 200;
        long time = 0;
        boolean rain = false;
        class_1959.class_1963 precipitation = class_1959.class_1963.field_9383;
        int roof = Integer.MIN_VALUE;
        List<String> edits = null;
        boolean datagen = false;
        try {
            for (int i = 0; i < args.length; i++) {
                switch (args[i]) {
                    case "--ticks" -> ticks = Integer.parseInt(args[++i]);
                    case "--time" -> time = Long.parseLong(args[++i]);
                    case "--rain" -> rain = true;
                    case "--biome" -> precipitation = switch (args[++i]) {
                        case "snowy" -> class_1959.class_1963.field_9383;
                        case "warm" -> class_1959.class_1963.RAIN;
                        default -> throw new IllegalArgumentException(args[i]);
                    };
                    case "--roof" -> roof = Integer.parseInt(args[++i]);
                    case "--modmenu" -> {
                        edits = List.of(args).subList(i + 1, args.length);
                        i = args.length;
                    }
                    case "--datagen" -> datagen = true;
                    default -> throw new IllegalArgumentException(args[i]);
                }
            }
        } catch (RuntimeException failure) {
            System.err.println(USAGE);
            System.exit(2);
        }
        class_310 client = new class_310();
        if (edits != null) {
            System.exit(modMenu(client, edits));
        }
        if (datagen) {
            FabricDataGenerator generator = new FabricDataGenerator(Loader.gameDir.resolve("generated"));
            Loader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            List<Path> written = generator.run();
            System.out.println("packs made: " + generator.packs.size() + ", files written: " + written.size() + " " + written);
            return;
        }
        client.field_1687.time = time;
        client.field_1687.raining = rain;
        client.field_1687.biome = new class_1959(precipitation);
        client.field_1687.roof = roof;
        for (int tick = 1; tick <= ticks; tick++) {
            client.tick();
            client.frame(1);
            if (tick % 20 == 0) {
                System.out.println(status(client));
            }
        }
    }

    /** Opens the config screen through Mod Menu's entry point, sets the field=value pairs and saves. */
    static int modMenu(class_310 client, List<String> edits) throws IllegalAccessException {
        ModMenuApi modMenu = Loader.entrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigScreen screen = (ConfigScreen) modMenu.getModConfigScreenFactory().create(client.screen);
        client.screen = screen;
        screen.entries().forEach(System.out::println);
        try {
            for (String edit : edits) {
                String[] pair = edit.split("=", 2);
                screen.set(pair[0], pair.length > 1 ? pair[1] : "");
            }
        } catch (IllegalArgumentException failure) {
            System.err.println("refused: " + failure.getMessage() + "; nothing saved");
            return 1;
        }
        screen.save();
        System.out.println("saved:");
        screen.entries().forEach(System.out::println);
        return 0;
    }

    static String status(class_310 client) {
        StringBuilder sounds = new StringBuilder();
        client.sounds.playing.forEach(sound -> sounds.append(String.format(Locale.ROOT, " %s=%.2f", sound.method_4776().method_4767().method_12832(), sound.field_5442)));
        return String.format(Locale.ROOT, "time=%d storm=%b transition=%.2f fog=%s fogEnd=%.0f clear=%s sky=%b snow=%d rain=%d flakes=%d drawn=%d light=(%.2f %.2f %.2f) white=%.3f freeze=%.3f camera=(%.4f %.4f %.4f %.4f) sounds:%s",
                client.field_1687.time, StuporsnowstormsClient.inSnowstorm, StuporsnowstormsClient.stormTransition,
                rgb(RenderSystem.fogColor), RenderSystem.fogEnd, rgb(RenderSystem.clearColor), client.worldRenderer.skyDrawn, client.worldRenderer.snowColumns, client.worldRenderer.rainColumns,
                client.field_1687.particles.size(), client.vertices.quads, client.lightmap.sample.x, client.lightmap.sample.y, client.lightmap.sample.z,
                client.context.drawn.getOrDefault(class_2960.method_60655("stuporsnowstorms", "textures/misc/white.png"), 0f),
                client.context.drawn.getOrDefault(class_329.FREEZING_OVERLAY, 0f),
                client.camera.rotation().x, client.camera.rotation().y, client.camera.rotation().z, client.camera.rotation().w, sounds);
    }

    private static String rgb(Vector4f color) {
        return String.format(Locale.ROOT, "(%.2f %.2f %.2f)", color.x, color.y, color.z);
    }
}
