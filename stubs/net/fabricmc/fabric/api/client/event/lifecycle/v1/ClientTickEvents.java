// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Only the start events exist here; Fabric API also has END_CLIENT_TICK and END_WORLD_TICK.
 */
public class ClientTickEvents {
    public static final Event<StartTick> START_CLIENT_TICK = new Event<>();
    public static final Event<StartWorldTick> START_WORLD_TICK = new Event<>();

    public interface StartTick {
        void onStartTick(class_310 client);
    }

    public interface StartWorldTick {
        void onStartTick(class_638 world);
    }
}
