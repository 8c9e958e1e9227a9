// Stand-in for the game's HUD: draws the freezing overlay.
package net.minecraft;

public class class_329 {
    public static final class_2960 FREEZING_OVERLAY = class_2960.method_60655("minecraft", "textures/misc/powder_snow_outline.png");
    private final class_310 field_2035;

    public class_329(class_310 client) {
        field_2035 = client;
    }

    /**
     * Draws only the freezing overlay, unlike the game's full HUD with hotbar and chat.
     */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        method_55798(context, tickCounter);
    }

    private void method_55798(class_332 context, class_9779 tickCounter) {
        float alpha = field_2035.field_1724.method_32313();
        if (alpha > 0) {
            context.method_51422(1, 1, 1, alpha);
            context.method_25291(FREEZING_OVERLAY, 0, 0, -90, 0, 0, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());
            context.method_51422(1, 1, 1, 1);
        }
    }
}
