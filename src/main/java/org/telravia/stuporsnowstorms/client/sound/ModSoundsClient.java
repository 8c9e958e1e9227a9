/*
 * Drives a looping wind ambience on the client by cross-fading between two AmbienceLoop instances
 * held in static fields. Each tick, tick picks a sound name from the world time window and from
 * whether the player's eye block passes method_8311. It eases a volume multiplier toward its new
 * target, and when the name changes it fades the active loop out while a new loop fades in. The
 * loops read the shared fadeTime and windSoundMultiplier to set their own volume. init must run
 * before tick, which uses both loops without null checks.
 */
package org.telravia.stuporsnowstorms.client.sound;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.telravia.stuporsnowstorms.ModSoundInit;
import org.telravia.stuporsnowstorms.client.StuporsnowstormsClient;
import org.telravia.stuporsnowstorms.client.config.StuporSnowstormsConfig;

@Environment(EnvType.CLIENT)
public class ModSoundsClient {
    /**
     * This timer grows while sound plays and is reset to 0 on every sound switch; both loops
     * derive their fade progress from it.
     */
    public static float fadeTime = 0;
    /**
     * This counts ticks since the multiplier target last changed, and the blend completes after
     * 10.
     */
    public static float multiplierFadeTime = 0;
    public static float windSoundMultiplier = 1;
    public static float lastWindSoundMultiplier = 1;
    public static float fadeStartWindSoundMultiplier = 1;
    public static AmbienceLoop loop1;
    public static AmbienceLoop loop2;
    /**
     * This is the name chosen last tick; it is compared with the new choice to detect a switch and
     * with fading loops to replace stale ones.
     */
    public static String oldLoopSFX = "";

    public static int loopInUse = 0; // 0 = loop1, 1 = loop2

    public static void init(){
        loop1 = new AmbienceLoop(ModSoundInit.weak_wind);
        loop2 = new AmbienceLoop(ModSoundInit.weak_wind);
    }

    public static void tick(class_310 client){
        StuporSnowstormsConfig config = AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig();
        boolean shouldPlay = client.field_1724 != null && client.field_1687 != null;
        if (shouldPlay && StuporsnowstormsClient.stormTransition <= 0.0f && !config.alwaysPlaySounds){
            shouldPlay = false;
        }

        // The early return keeps both loops silent and freezes both timers when there is no player
        // or world, or when there is no storm and alwaysPlaySounds is off.
        if (!shouldPlay){
            loop1.setVolume(0.0f);
            loop2.setVolume(0.0f);
            return;
        }

        fadeTime += client.method_60646().method_60636() * 2;

        String newLoopSFX;
        // The strong wind uses the same 9000 to 22000 window of the value modulo 24000 as the
        // snowflake storm mode.
        if (client.field_1687.method_8532() % 24000 <= 22000 && client.field_1687.method_8532() % 24000 >= 9000){
            newLoopSFX = "strong_wind";
        }else{
            newLoopSFX = "weak_wind";
        }
        multiplierFadeTime += 1;
        if (!client.field_1687.method_8311(class_2338.method_49638(client.field_1724.method_33571()))){
            newLoopSFX = newLoopSFX + "_muted";
            // When the check fails, the muted variant plays and the target follows the player's
            // method_23318 value v as (v - 30) / 10 clamped to 0..1, so v 35 gives 0.5 and v 40 or
            // above gives 1.
            windSoundMultiplier = (float) Math.clamp(class_3532.method_16436((client.field_1724.method_23318() - 30.0) / 10.0, 0.0, 1.0), 0.0, 1.0);
        }else{
            windSoundMultiplier = 1;
        }
        // A new target restarts the blend from the previous target, not from the eased value.
        if (lastWindSoundMultiplier != windSoundMultiplier){
            fadeStartWindSoundMultiplier = lastWindSoundMultiplier;
            lastWindSoundMultiplier = windSoundMultiplier;
            multiplierFadeTime = 0;
        }
        // The blend runs over 10 ticks; for example, going from 0 to 1 gives 0.5 after five ticks.
        // The eased value lasts only this tick, since the next tick recomputes the raw target
        // before comparing.
        windSoundMultiplier = class_3532.method_16439(Math.min(multiplierFadeTime / 10.0f, 1.0f), fadeStartWindSoundMultiplier, windSoundMultiplier);
        // Once fadeTime passes 10, a fading loop whose sound path differs from oldLoopSFX is
        // stopped and replaced by a silent loop of that sound that is still marked to fade out.
        if (fadeTime > 10.0f && loop1.fadeOut && loop1.method_4776() != null && !loop1.method_4776().method_4767().method_12832().equalsIgnoreCase(oldLoopSFX)){
            class_310.method_1551().method_1483().method_4870(loop1);
            loop1 = new AmbienceLoop(fromString(oldLoopSFX));
            loop1.fadeOut = true;
            loop1.setVolume(0.0f);
        }
        if (fadeTime > 10.0f && loop2.fadeOut && loop2.method_4776() != null && !loop2.method_4776().method_4767().method_12832().equalsIgnoreCase(oldLoopSFX)){
            class_310.method_1551().method_1483().method_4870(loop2);
            loop2 = new AmbienceLoop(fromString(oldLoopSFX));
            loop2.fadeOut = true;
            loop2.setVolume(0.0f);
        }
        // On a switch, fadeTime restarts, the active loop is marked to fade out, the idle loop is
        // stopped, and a new fading-in loop takes the idle slot; for example, with loopInUse 0 the
        // new loop becomes loop2 and loopInUse becomes 1.
        if (!newLoopSFX.equals(oldLoopSFX)){
            fadeTime = 0.0f;
            AmbienceLoop pre = loopInUse == 0 ? loop1 : loop2;
            AmbienceLoop old = loopInUse == 0 ? loop2 : loop1;
            pre.fadeOut = true;
            pre.fadeIn = false;
            class_310.method_1551().method_1483().method_4870(old);
            AmbienceLoop post = new AmbienceLoop(fromString(newLoopSFX));
            post.fadeIn = true;
            post.fadeOut = false;
            post.setVolume(0.0f);
            pre.setVolume(0.0f);
            if (loopInUse == 0){
                loop2 = post;
                loopInUse = 1;
            }else{
                loop1 = post;
                loopInUse = 0;
            }

            oldLoopSFX = newLoopSFX;
        }

        // Each loop updates its volume every tick, and one that is not playing is started again at
        // volume 0 and gets its real volume from later updates.
        loop1.method_16896();
        if (!class_310.method_1551().method_1483().method_4877(loop1)){
            class_310.method_1551().method_1483().method_4873(loop1);
            loop1.setVolume(0.0f);
        }

        loop2.method_16896();
        if (!class_310.method_1551().method_1483().method_4877(loop2)){
            class_310.method_1551().method_1483().method_4873(loop2);
            loop2.setVolume(0.0f);
        }
    }

    static float easeInOutQuart(float x) {
        return x < 0.5 ? 8 * x * x * x * x : (float) (1 - Math.pow(-2 * x + 2, 4) / 2);
    }

    /**
     * Unknown names fall back to weak_wind.
     */
    public static class_3414 fromString(String name){
        return switch (name) {
            case "weak_wind" -> ModSoundInit.weak_wind;
            case "weak_wind_muted" -> ModSoundInit.weak_wind_muted;
            case "strong_wind" -> ModSoundInit.strong_wind;
            case "strong_wind_muted" -> ModSoundInit.strong_wind_muted;
            default -> ModSoundInit.weak_wind;
        };
    }

    @Environment(net.fabricmc.api.EnvType.CLIENT)
    public static class AmbienceLoop extends class_1101 {
        boolean fadeIn = false;
        boolean fadeOut = false;
        /**
         * Loops start silent, and their volume changes only through setVolume and the update
         * method.
         */
        protected AmbienceLoop(class_3414 sound) {
            super(sound, class_3419.field_15256, class_1113.method_43221());
            this.field_5446 = false;
            this.field_5451 = 0;
            this.field_5442 = 0;
            this.field_18936 = true;
        }

        public void setVolume(float volume){
            this.field_5442 = volume;
        }
        @Override
        public void method_16896() {
            if (this.field_5444 == null) {return;}
            // Fade-in reaches full volume at fadeTime 10 and fade-out reaches silence at 5; if
            // both flags were set, fade-out would win because it runs second. For example,
            // fadeTime 2.5 gives 0.25 in or 0.5 out, times windSoundMultiplier.
            if (this.fadeIn){
                float fade = fadeTime / 10;
                fade = Math.clamp(fade, 0, 1);
                this.field_5442 = class_3532.method_16439(fade, 0.0f, 1.0f) * windSoundMultiplier;
            }
            if (this.fadeOut){
                float fade = fadeTime / 5;
                fade = Math.clamp(fade, 0, 1);
                this.field_5442 = class_3532.method_16439(fade, 1.0f, 0.0f) * windSoundMultiplier;
            }
            // The result is scaled by stormTransition, so 0.5 halves the volume and 0 silences it,
            // unless alwaysPlaySounds is set.
            this.field_5442 = class_3532.method_16439(AutoConfig.getConfigHolder(StuporSnowstormsConfig.class).getConfig().alwaysPlaySounds ? 1.0f : StuporsnowstormsClient.stormTransition, 0.0f, this.field_5442);
        }
    }
}
