/*
 * Hands Mod Menu a factory that builds the EchoLib config screen on the client, passing along the
 * parent screen to return to.
 */
package com.example.hords;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> HordsEchoLibConfigScreen.create(parent);
    }
}
