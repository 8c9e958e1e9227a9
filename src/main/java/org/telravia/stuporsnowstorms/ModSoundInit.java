/*
 * Builds four class_3414 values, one per wind sound name, and keeps each in a public static field
 * for other code to use. For each name, init forms a class_2960 from MOD_ID and that name. It
 * passes that class_2960 to class_3414.method_47908, then hands both to class_2378.method_10230
 * with class_7923.field_41172.
 */
package org.telravia.stuporsnowstorms;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSoundInit {
    /**
     * All four fields stay null until init runs, which Stuporsnowstorms.onInitialize does.
     */
    public static class_3414 weak_wind;
    public static class_3414 weak_wind_muted;
    public static class_3414 strong_wind;
    public static class_3414 strong_wind_muted;


    public static void init() {
        weak_wind = class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Stuporsnowstorms.MOD_ID, "weak_wind"),
                class_3414.method_47908(class_2960.method_60655(Stuporsnowstorms.MOD_ID, "weak_wind")));
        weak_wind_muted = class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Stuporsnowstorms.MOD_ID, "weak_wind_muted"),
                class_3414.method_47908(class_2960.method_60655(Stuporsnowstorms.MOD_ID, "weak_wind_muted")));
        strong_wind = class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Stuporsnowstorms.MOD_ID, "strong_wind"),
                class_3414.method_47908(class_2960.method_60655(Stuporsnowstorms.MOD_ID, "strong_wind")));
        strong_wind_muted = class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Stuporsnowstorms.MOD_ID, "strong_wind_muted"),
                class_3414.method_47908(class_2960.method_60655(Stuporsnowstorms.MOD_ID, "strong_wind_muted")));

    }
}
