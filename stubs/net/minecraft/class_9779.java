// Stand-in for the game's frame timer.
package net.minecraft;

public class class_9779 {
    public float lastFrameTicks = 1;

    public float method_60636() {
        return lastFrameTicks;
    }
}
