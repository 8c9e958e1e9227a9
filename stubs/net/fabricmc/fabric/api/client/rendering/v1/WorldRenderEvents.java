// Stand-in for Fabric API's world render events.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_4184;

public class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>();

    public interface Last {
        void onLast(class_4184 camera);
    }
}
