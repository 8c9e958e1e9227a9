/*
 * Gives Mod Menu a config screen factory that asks AutoConfig to build the StuporSnowstormsConfig
 * screen over the given parent. This needs the client initializer to have registered the config
 * first.
 */
package org.telravia.stuporsnowstorms.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class StuporSnowstormsModMenuIntergration implements ModMenuApi {

    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(StuporSnowstormsConfig.class, parent).get();
    }
}
