package val_int1.bigger_craft.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import val_int1.bigger_craft.gui.handlers.BigCraftingScreenHandler;

/**
 * The background follows the handler's layout: a plain panel, a frame behind every slot the
 * handler placed, and the arrow before the result slot, all cut from vanilla's crafting table
 * texture.
 */
@Environment(EnvType.CLIENT)
public class BigCraftingScreen extends class_465<BigCraftingScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/gui/container/crafting_table.png");

    public BigCraftingScreen(BigCraftingScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = handler.backgroundWidth;
        this.field_2779 = handler.backgroundHeight;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
        for (class_1735 slot : handler.field_7761) {
            context.method_25302(TEXTURE, field_2776 + slot.field_7873 - 1, field_2800 + slot.field_7872 - 1, 7, 83, 18, 18);
        }
        // The result slot gets the large frame and, 35 pixels to its left, the arrow.
        class_1735 result = handler.method_7611(0);
        context.method_25302(TEXTURE, field_2776 + result.field_7873 - 5, field_2800 + result.field_7872 - 5, 119, 30, 26, 26);
        context.method_25302(TEXTURE, field_2776 + result.field_7873 - 35, field_2800 + result.field_7872, 90, 35, 22, 15);
    }
}
