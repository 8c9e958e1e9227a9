// Stand-in for the game's biome, with one precipitation everywhere.
package net.minecraft;

public record class_1959(class_1963 precipitation) {
    public boolean method_48163() {
        return precipitation != class_1963.field_9384;
    }

    public class_1963 method_48162(class_2338 pos) {
        return precipitation;
    }

    public enum class_1963 {
        field_9384, RAIN, field_9383
    }
}
