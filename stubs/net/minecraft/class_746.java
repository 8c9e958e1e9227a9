// Stand-in for the game's client player.
package net.minecraft;

public class class_746 extends class_1297 {
    public class_746(class_1937 world) {
        super(world);
    }
}
