/*
 * Checks the mod's config from outside the game loop: the JSON5 file holds each field and its
 * comment, a fresh JVM start reads an edited copy, the Mod Menu screen saves and applies at once
 * and refuses bad text, and data generation writes no file. Each test first calls world(...),
 * which copies a new config's values onto the live config and clears the storm state, because both
 * are static and shared by all tests.
 */
package org.telravia.stuporsnowstorms;

import static org.junit.jupiter.api.Assertions.*;
import static org.telravia.stuporsnowstorms.Game.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Loader;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;

class ConfigTest {
    static final Path FILE = Loader.gameDir.resolve("config/stuporSnowstorms.json5");

    @Test
    void configFileHoldsEveryFieldWithItsCommentAndIsReadOnTheNextStart() throws Exception {
        world(7000, true, SNOW);
        String text = Files.readString(FILE);
        for (String field : List.of("particleCount", "zuzuFog", "screenShakeIntensity", "alwaysUseStormyEffects", "snowyEverywhere", "alwaysPlaySounds", "raiseGamma", "disableGammaWhenNotSkylit")) {
            assertTrue(text.contains("\"" + field + "\":"), field);
        }
        // Jankson puts each @Comment as a // line above its field, indented by a tab, so this text
        // must match harshScreenshake's annotation exactly.
        assertTrue(text.contains("// Goes back to the first version's screenshake method, which does not interpolate properly\n\t\"harshScreenshake\": false"));

        Path gameDir = Path.of("target/test-start");
        Files.createDirectories(gameDir.resolve("config"));
        // The child reads a copy in its own folder, so FILE is left as it was; the regex sets
        // zuzuFog to true whatever the file held.
        Files.writeString(gameDir.resolve("config/stuporSnowstorms.json5"), text.replaceAll("\"zuzuFog\": \\w+", "\"zuzuFog\": true"));
        // The child needs the same -javaagent as this JVM; orElseThrow fails the test when none
        // was given.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(argument -> argument.startsWith("-javaagent:")).findFirst().orElseThrow();
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent, "-Dgame.dir=" + gameDir, "-cp", System.getProperty("java.class.path"),
                "net.minecraft.Start", "--ticks", "20", "--time", "7000", "--rain").redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        String output = new String(start.getInputStream().readAllBytes());
        assertEquals(0, start.waitFor(), output);
        // Twenty ticks at 0.25 per tick take the transition to 1.00; the fog triple is what the
        // start prints with zuzuFog on, proving the copy was read.
        assertTrue(output.contains("transition=1.00 fog=(0.99 0.92 1.00)"), output);
    }

    static ConfigScreen screen(class_437 parent) {
        return (ConfigScreen) Loader.entrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent);
    }

    @Test
    void modMenuScreenSavesToTheFileAndAppliesAtOnce() throws Exception {
        world(7000, true, SNOW);
        class_437 parent = new class_437();
        // save() puts the parent back on class_310.method_1551(), so the screen must sit on CLIENT
        // for the last check.
        CLIENT.screen = screen(parent);
        ((ConfigScreen) CLIENT.screen).set("zuzuFog", "true");
        // set only stages the edit; the live config changes on save.
        assertFalse(config().zuzuFog);
        ((ConfigScreen) CLIENT.screen).save();
        assertTrue(Files.readString(FILE).contains("\"zuzuFog\": true"));
        assertEquals(StuporsnowstormsClient.PINK_COLOR, StuporsnowstormsClient.getFogColor(CLIENT.field_1687));
        assertSame(parent, CLIENT.screen);
    }

    @Test
    void screenRefusesBadValuesAndUnknownFields() throws Exception {
        world(7000, true, SNOW);
        ConfigScreen screen = screen(null);
        // Integer.valueOf or Float.valueOf throws NumberFormatException, a kind of
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> screen.set("particleCount", "lots"));
        // Only exactly true or false pass; Boolean.valueOf alone would turn yes into false.
        assertThrows(IllegalArgumentException.class, () -> screen.set("zuzuFog", "yes"));
        assertThrows(IllegalArgumentException.class, () -> screen.set("snowiness", "1"));
        // Refused calls store no edit, so the defaults still show.
        assertTrue(screen.entries().containsAll(List.of("particleCount=512", "zuzuFog=false")));
    }

    @Test
    void dataGenerationMakesOnePackAndWritesNothing() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(Path.of("target/datagen"));
        Loader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        assertEquals(1, generator.packs.size());
        // run lists every regular file under target/datagen, so leftovers there would fail this
        // too.
        assertEquals(List.of(), generator.run());
    }
}
