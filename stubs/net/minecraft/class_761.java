// Stand-in for the game's world renderer: records whether the sky was drawn and the precipitation columns drawn.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    private class_638 field_4085;
    public boolean skyDrawn;
    public int snowColumns;
    public int rainColumns;

    public class_761(class_638 world) {
        field_4085 = world;
    }

    public void method_3257(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) {
        fogCallback.run();
        skyDrawn = true;
    }

    /** Draws the precipitation of each column within 5 blocks of the camera while it rains. */
    public void method_22714(class_4184 camera) {
        snowColumns = 0;
        rainColumns = 0;
        if (!field_4085.method_8419()) {
            return;
        }
        class_2338 center = class_2338.method_49638(camera.method_19326());
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                class_2338 pos = new class_2338(center.x() + x, center.y(), center.z() + z);
                class_1959.class_1963 precipitation = field_4085.method_23753(pos).comp_349().method_48162(pos);
                if (precipitation == class_1959.class_1963.field_9383) {
                    snowColumns++;
                } else if (precipitation == class_1959.class_1963.RAIN) {
                    rainColumns++;
                }
            }
        }
    }
}
