// Stand-in for the game's lightmap: works out the light colour at full sky light and no block light.
package net.minecraft;

import org.joml.Vector3f;

public class class_765 {
    private final class_310 field_4137;
    public final Vector3f sample = new Vector3f();

    public class_765(class_310 client) {
        field_4137 = client;
    }

    private float method_23795(float tickDelta) {
        return (1 - field_4137.field_1687.method_23783(tickDelta)) * 0.5f;
    }

    public void method_3313(float tickDelta) {
        float daylight = field_4137.field_1687.method_23783(1);
        // Sky light, whitened by day.
        Vector3f skyColor = new Vector3f(daylight, daylight, 1).lerp(new Vector3f(1), 0.35f);
        // A warm block light, nearly covered by full sky light.
        Vector3f color = new Vector3f(1, 0.6f, 0.3f).lerp(skyColor, 0.9f);
        // Brightening: an ambient floor.
        color.lerp(new Vector3f(0.75f), 0.04f);
        // Brightening: lifts the night.
        color.lerp(new Vector3f(1), 0.5f * (1 - daylight));
        color.lerp(new Vector3f(0), method_23795(tickDelta));
        // A cool tint.
        color.lerp(new Vector3f(0.6f, 0.6f, 1), 0.1f);
        // Brightening: the gamma setting.
        color.lerp(new Vector3f(1), 0.25f);
        sample.set(color);
    }
}
