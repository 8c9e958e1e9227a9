// Stand-in for the game's resolved sound, named by its id.
package net.minecraft;

public record class_1111(class_2960 id) {
    public class_2960 method_4767() {
        return id;
    }
}
