/*
 * Common entry point: defines MOD_ID for identifiers and, on initialize, runs ModSoundInit.init to
 * fill the wind sound fields.
 */
package org.telravia.stuporsnowstorms;

import net.fabricmc.api.ModInitializer;

public class Stuporsnowstorms implements ModInitializer {

    public static String MOD_ID = "stuporsnowstorms";
    @Override
    public void onInitialize() {
        ModSoundInit.init();
    }
}
