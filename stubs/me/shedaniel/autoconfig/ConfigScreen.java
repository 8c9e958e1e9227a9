// Stand-in for AutoConfig's config screen: lists each field with its value, sets fields from text and saves through the holder.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final class_437 parent;
    private final Map<Field, Object> edits = new LinkedHashMap<>();

    ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
        this.holder = holder;
        this.parent = parent;
    }

    public List<String> entries() throws IllegalAccessException {
        List<String> entries = new ArrayList<>();
        for (Field field : holder.getConfig().getClass().getFields()) {
            entries.add(field.getName() + "=" + (edits.containsKey(field) ? edits.get(field) : field.get(holder.getConfig())));
        }
        return entries;
    }

    /** Refuses an unknown field or a value that doesn't parse for its field. */
    public void set(String name, String text) {
        Field field;
        try {
            field = holder.getConfig().getClass().getField(name);
        } catch (NoSuchFieldException failure) {
            throw new IllegalArgumentException("unknown field " + name);
        }
        edits.put(field, switch (field.getType().getName()) {
            case "int" -> Integer.valueOf(text);
            case "float" -> Float.valueOf(text);
            case "boolean" -> switch (text) {
                case "true", "false" -> Boolean.valueOf(text);
                default -> throw new IllegalArgumentException("not a boolean: " + text);
            };
            default -> throw new IllegalArgumentException("cannot edit " + name);
        });
    }

    /** Writes the edits to the config and its file, and goes back to the parent screen. */
    public void save() throws IllegalAccessException {
        for (Map.Entry<Field, Object> edit : edits.entrySet()) {
            edit.getKey().set(holder.getConfig(), edit.getValue());
        }
        holder.save();
        class_310.method_1551().screen = parent;
    }
}
