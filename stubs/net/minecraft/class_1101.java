// Stand-in for the game's moving sound instance: its event, its volume and the sound it resolved to.
package net.minecraft;

public abstract class class_1101 implements class_1113 {
    public final class_3414 event;
    public boolean field_5446;
    public int field_5451;
    public float field_5442;
    public boolean field_18936;
    public class_1111 field_5444;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        event = sound;
    }

    public class_1111 method_4776() {
        return field_5444;
    }

    public abstract void method_16896();
}
