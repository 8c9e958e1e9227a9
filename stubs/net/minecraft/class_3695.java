// Stand-in for the game's profiler.
package net.minecraft;

public interface class_3695 {
}
