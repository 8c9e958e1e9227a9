// Stand-in for the game's sound manager: resolves each event through its mod's sounds.json and keeps what plays.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_1144 {
    public final Set<class_1101> playing = new LinkedHashSet<>();

    public void method_4873(class_1113 sound) {
        class_1101 instance = (class_1101) sound;
        class_2960 event = instance.event.id();
        // Takes the first listed sound and plays nothing; the game picks by weight.
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/" + event.namespace() + "/sounds.json"))).getAsJsonObject();
        instance.field_5444 = new class_1111(class_2960.of(sounds.getAsJsonObject(event.method_12832()).getAsJsonArray("sounds").get(0).getAsString()));
        playing.add(instance);
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }
}
