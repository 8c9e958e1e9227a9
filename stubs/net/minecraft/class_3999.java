// Stand-in for the game's particle sheet.
package net.minecraft;

public class class_3999 {
    public static final class_3999 field_17830 = new class_3999();
}
