// Stand-in for the game's billboard particle: a sprite drawn as a quad facing the camera.
package net.minecraft;

import org.joml.Quaternionf;

public abstract class class_4003 extends class_703 {
    public class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_18141(class_2960 sprite) {
        this.sprite = sprite;
    }

    public Rotator method_55245() {
        return (rotation, camera, tickDelta) -> rotation.set(camera.rotation());
    }

    /**
     * Counts one quad and writes no vertices; the game emits four.
     */
    protected void method_60373(class_4588 vertexConsumer, class_4184 camera, Quaternionf rotation, float tickDelta) {
        vertexConsumer.quads++;
    }

    public interface Rotator {
        void setRotation(Quaternionf rotation, class_4184 camera, float tickDelta);
    }
}
