// Stand-in for the game's sound category: field_15256 is ambient.
package net.minecraft;

public enum class_3419 {
    field_15256
}
