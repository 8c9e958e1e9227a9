// Stand-in for the game's client world: its tick moves time on and ticks its particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    private final class_310 field_3729;
    public final List<class_703> particles = new ArrayList<>();

    public class_638(class_310 client) {
        super(null, null, null, null, null, true, false, 0, 0);
        field_3729 = client;
    }

    public void method_8441(BooleanSupplier shouldKeepTicking) {
        time++;
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> particle.field_3845);
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_703 particle = ParticleFactoryRegistry.getInstance().create(parameters, this, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) {
            particles.add(particle);
        }
    }

    /** Full by day, lowest at midnight. */
    public float method_23783(float tickDelta) {
        // A plain cosine of the time, 1.0 at 6000 and 0.2 at 18000; the game's also dims for rain
        // and thunder.
        return (float) (0.6 + 0.4 * Math.cos((time % 24000 - 6000) / 24000.0 * 2 * Math.PI));
    }
}
