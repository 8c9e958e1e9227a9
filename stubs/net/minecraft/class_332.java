// Stand-in for the game's draw context: records each texture drawn with its alpha, and those missing from the assets.
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.joml.Vector4f;

public class class_332 {
    private final Vector4f color = new Vector4f(1);
    public final Map<class_2960, Float> drawn = new LinkedHashMap<>();
    public final Set<class_2960> missing = new HashSet<>();

    public void method_51422(float red, float green, float blue, float alpha) {
        color.set(red, green, blue, alpha);
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.method_12832()) == null) {
            missing.add(texture);
        }
        drawn.put(texture, color.w);
    }

    /**
     * Fixed at 854 by 480 here; the game reads the scaled window size.
     */
    public int method_51421() {
        return 854;
    }

    public int method_51443() {
        return 480;
    }
}
