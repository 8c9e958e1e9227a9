// Stand-in for Fabric API's particle factory registry: the game makes particles of a type through the factory registered for it.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2394;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2394, Function<class_4002, class_707<class_2400>>> pending = new HashMap<>();
    private final Map<class_2394, class_707<class_2400>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public void register(class_2400 type, Function<class_4002, class_707<class_2400>> factory) {
        pending.put(type, factory);
    }

    /** The factory gets its sprites from the particle's description in the assets, once the type is registered. */
    public class_703 create(class_2394 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Fabric API's registry has no create method: the game's particle manager builds the
        // factories when resources load. Here a factory is built on first use, with sprites read
        // from the type's particle JSON in the assets.
        class_707<class_2400> factory = factories.computeIfAbsent(type, key -> pending.get(key).apply(sprites(key)));
        return factory.method_3090((class_2400) type, world, x, y, z, velocityX, velocityY, velocityZ);
    }

    private static class_4002 sprites(class_2394 type) {
        class_2960 id = class_7923.field_41180.entries.entrySet().stream().filter(entry -> entry.getValue() == type).findFirst().orElseThrow().getKey();
        List<class_2960> textures = JsonParser.parseReader(new InputStreamReader(ParticleFactoryRegistry.class.getResourceAsStream("/assets/" + id.namespace() + "/particles/" + id.method_12832() + ".json")))
                .getAsJsonObject().getAsJsonArray("textures").asList().stream().map(texture -> class_2960.of(texture.getAsString())).toList();
        return random -> textures.get(random.nextInt(textures.size()));
    }
}
