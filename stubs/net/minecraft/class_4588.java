// Stand-in for the game's vertex consumer: counts the quads drawn into it.
package net.minecraft;

public class class_4588 {
    public int quads;
}
