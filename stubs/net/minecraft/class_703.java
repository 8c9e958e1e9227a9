// Stand-in for the game's particle: it moves by its velocity and dies at its age limit.
package net.minecraft;

/**
 * Moves the particle by its raw velocity each tick, with no gravity, drag or collision, unlike the
 * game's particle.
 */
public abstract class class_703 {
    public double field_3874;
    public double field_3854;
    public double field_3871;
    public double field_3852;
    public double field_3869;
    public double field_3850;
    public final class_5819 field_3840 = new class_5819();
    public boolean field_3845;
    public float field_3839;
    public float field_3857;
    public int age;
    public int maxAge = 60;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
        field_3852 = velocityX;
        field_3869 = velocityY;
        field_3850 = velocityZ;
    }

    public void method_3070() {
        if (age++ >= maxAge) {
            method_3085();
            return;
        }
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
    }

    public void method_3085() {
        field_3845 = true;
    }

    public void method_3077(int maxAge) {
        this.maxAge = maxAge;
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();
}
