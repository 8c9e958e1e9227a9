// Stand-in for the game client: holds a world, a player and the renderers, and runs the game loop.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.Loader;
import org.joml.Matrix4f;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 screen;
    public int viewDistance = 256;
    public final class_9779 timer = new class_9779();
    public final class_1144 sounds = new class_1144();
    public final class_4184 camera = new class_4184();
    public final class_765 lightmap = new class_765(this);
    public final class_329 hud = new class_329(this);
    public final class_761 worldRenderer;
    /** What the last frame drew. */
    public class_4588 vertices;
    public class_332 context;

    /** Makes the client with a world and a player in it, then runs the mods' main and client entry points. */
    public class_310() {
        instance = this;
        field_1687 = new class_638(this);
        field_1724 = new class_746(field_1687);
        worldRenderer = new class_761(field_1687);
        Loader.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        Loader.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_9779 method_60646() {
        return timer;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    public void tick() {
        // Only the start events fire here; Fabric also fires END_WORLD_TICK and END_CLIENT_TICK
        // each tick.
        ClientTickEvents.START_CLIENT_TICK.fire(listener -> listener.onStartTick(this));
        ClientTickEvents.START_WORLD_TICK.fire(listener -> listener.onStartTick(field_1687));
        field_1687.method_8441(() -> true);
    }

    /** One frame, a tick long. */
    public void frame(float tickDelta) {
        camera.method_19321(field_1687, field_1724, false, false, tickDelta);
        lightmap.method_3313(tickDelta);
        class_758.method_3210(camera, tickDelta, field_1687, viewDistance, 0);
        worldRenderer.skyDrawn = false;
        worldRenderer.method_3257(new Matrix4f(), new Matrix4f(), tickDelta, camera, false, () -> class_758.method_3211(camera, class_758.class_4596.SKY, viewDistance, false, tickDelta));
        class_758.method_3211(camera, class_758.class_4596.TERRAIN, viewDistance, false, tickDelta);
        class_758.method_3212();
        vertices = new class_4588();
        for (class_703 particle : field_1687.particles) {
            particle.method_3074(vertices, camera, tickDelta);
        }
        worldRenderer.method_22714(camera);
        WorldRenderEvents.LAST.fire(listener -> listener.onLast(camera));
        context = new class_332();
        hud.method_1753(context, timer);
    }
}
