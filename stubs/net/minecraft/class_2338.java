// Stand-in for the game's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static class_2338 method_49638(class_243 vector) {
        return new class_2338((int) Math.floor(vector.field_1352), (int) Math.floor(vector.field_1351), (int) Math.floor(vector.field_1350));
    }
}
