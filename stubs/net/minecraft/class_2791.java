// Stand-in for the game's chunk, named by its x and z.
package net.minecraft;

public record class_2791(int x, int z) {
}
