// Stand-in for AutoConfig's config holder: the config read through its serializer, and its save.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final JanksonConfigSerializer<T> serializer;
    private final T config;

    ConfigHolder(JanksonConfigSerializer<T> serializer) {
        this.serializer = serializer;
        config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        serializer.serialize(config);
    }
}
