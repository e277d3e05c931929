/*
 * Client-side setup that attaches the crafting table screen to the shared screen handler and adds
 * the client resource pack generator.
 */
package val_int1.bigger_craft.init;

import net.devtech.arrp.api.RRPCallback;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

import val_int1.bigger_craft.gui.BigCraftingScreen;
import val_int1.bigger_craft.rrp.BCTPackClientGenerator;

@Environment(EnvType.CLIENT)
public class BCTInitClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Pairs BCTInitCommon.TABLE_SCREEN_HANDLER with BigCraftingScreen's constructor, so that
        // handler opens this screen.
        class_3929.method_17542(BCTInitCommon.TABLE_SCREEN_HANDLER, BigCraftingScreen::new);
        // The generated pack is inserted between mod resources and user packs.
        RRPCallback.BETWEEN_MODS_AND_USER.register(BCTPackClientGenerator::registerPack);
    }
}
