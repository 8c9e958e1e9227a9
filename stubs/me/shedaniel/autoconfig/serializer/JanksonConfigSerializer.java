// Stand-in for AutoConfig's Jankson serializer: the config's fields as JSON5 with their comments, in the game folder's config/.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;
import net.fabricmc.loader.Loader;

public class JanksonConfigSerializer<T extends ConfigData> {
    private static final Jankson JANKSON = Jankson.builder().build();
    private final Path path;
    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        path = Loader.gameDir.resolve("config").resolve(definition.name() + ".json5");
        this.configClass = configClass;
    }

    /**
     * Write and read failures come out as unchecked IllegalStateException; AutoConfig's serializer
     * throws its checked SerializationException instead.
     */
    public void serialize(T config) {
        try {
            JsonObject json = new JsonObject();
            for (Field field : configClass.getFields()) {
                Comment comment = field.getAnnotation(Comment.class);
                json.put(field.getName(), JANKSON.toJson(field.get(config)), comment == null ? null : comment.value());
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, json.toJson(true, true));
        } catch (Exception failure) {
            throw new IllegalStateException("cannot write " + path, failure);
        }
    }

    /** Reads the file, or writes the defaults where there is none. */
    public T deserialize() {
        try {
            if (Files.exists(path)) {
                return JANKSON.fromJson(JANKSON.load(path.toFile()), configClass);
            }
            T config = configClass.getConstructor().newInstance();
            serialize(config);
            return config;
        } catch (Exception failure) {
            throw new IllegalStateException("cannot read " + path, failure);
        }
    }
}
