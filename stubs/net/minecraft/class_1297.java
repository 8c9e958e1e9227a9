// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public double x;
    public double y = 64;
    public double z;
    public float yaw;
    public float pitch;
    public float freezing;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_19538());
    }

    /**
     * Fixed 1.62 eye height; the game's depends on entity type and pose.
     */
    public class_243 method_33571() {
        return new class_243(x, y + 1.62, z);
    }

    public double method_23318() {
        return y;
    }

    public float method_32313() {
        return freezing;
    }
}
