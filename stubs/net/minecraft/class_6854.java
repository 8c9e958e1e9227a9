// Stand-in for the game's fog shape: field_36350 is a sphere.
package net.minecraft;

public enum class_6854 {
    field_36350, CYLINDER
}
