// Stand-in for the game's light type: field_9284 is sky light.
package net.minecraft;

public enum class_1944 {
    field_9284
}
