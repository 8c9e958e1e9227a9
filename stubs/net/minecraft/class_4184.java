// Stand-in for the game's camera: at the focused entity's eyes, turned by its yaw and pitch.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private final Quaternionf field_21518 = new Quaternionf();
    private float yaw;
    private float pitch;
    private class_1297 focusedEntity;
    private class_243 pos = new class_243(0, 0, 0);

    /**
     * Third person, inverse view and tickDelta are ignored here; the game interpolates position
     * and can pull back.
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.focusedEntity = focusedEntity;
        pos = focusedEntity.method_33571();
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        field_21518.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0);
    }

    public float method_19330() {
        return yaw;
    }

    public float method_19329() {
        return pitch;
    }

    public class_1297 method_19331() {
        return focusedEntity;
    }

    public class_243 method_19326() {
        return pos;
    }

    public Quaternionf rotation() {
        return field_21518;
    }
}
