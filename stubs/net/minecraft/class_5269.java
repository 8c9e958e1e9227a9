// Stand-in for the game's world properties.
package net.minecraft;

public interface class_5269 {
}
