// Stand-in for the game's world: plain state for the time of day, rain, one biome and a roof height.
package net.minecraft;

import java.util.function.Supplier;

public class class_1937 implements class_1922 {
    public final class_5819 field_9229 = new class_5819();
    public long time;
    public boolean raining;
    public class_1959 biome = new class_1959(class_1959.class_1963.field_9383);
    /** The sky is not seen below this height. */
    public int roof = Integer.MIN_VALUE;

    public class_1937(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry, Supplier<class_3695> profiler, boolean isClient, boolean debugWorld, long biomeAccess, int maxChainedNeighborUpdates) {
    }

    public long method_8532() {
        return time;
    }

    public boolean method_8419() {
        return raining;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880<>(biome);
    }

    public boolean method_8311(class_2338 pos) {
        return pos.y() >= roof;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        return method_8311(pos) ? 15 : 0;
    }

    public class_2791 method_8497(int x, int z) {
        return new class_2791(x, z);
    }
}
