/*
 * Inspects the client resource pack that the mod generates, the second entry of TestHost's PACKS,
 * and the screen of a big crafting table. Each CraftingTableBlock in the block registry must have
 * an item model, block models and a blockstate, with one model per facing for chested tables.
 * Generated top textures are sampled pixel by pixel. The screen is rendered into a class_332 that
 * records its draw calls, and these are compared with the layout worked out from the handler's
 * grid size.
 */
package val_int1.bigger_craft.rrp;

import static org.junit.jupiter.api.Assertions.*;
import static val_int1.bigger_craft.TestHost.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.class_1735;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3264;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import val_int1.bigger_craft.blocks.CraftingTableBlock;
import val_int1.bigger_craft.gui.BigCraftingScreen;
import val_int1.bigger_craft.gui.handlers.BigCraftingScreenHandler;
import val_int1.bigger_craft.helpers.ImageHelper;
import val_int1.bigger_craft.init.BCTInitCommon;

class ClientTest {
    static String asset(String path) {
        // A missing file gives null bytes and so a null string, which lets tests assert that an
        // asset is absent.
        byte[] bytes = PACKS.get(1).read(class_3264.field_14188, new class_2960("bigger_craft", path));
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    static BufferedImage texture(String name) throws IOException {
        // Unlike asset, a missing texture throws, since a ByteArrayInputStream cannot wrap null.
        return ImageIO.read(new ByteArrayInputStream(PACKS.get(1).read(class_3264.field_14188, new class_2960("bigger_craft", "textures/block/" + name + ".png"))));
    }

    @Test
    void clientPackHoldsModelsAndBlockstatesForEveryBlockAndTexturesForOutlinedVariants() throws IOException {
        for (class_2248 block : class_7923.field_41175) {
            if (!(block instanceof CraftingTableBlock))
                continue;
            String id = class_7923.field_41175.getId(block).method_12832();
            assertNotNull(asset("models/item/" + id + ".json"), id);
            // Chested tables get one block model per facing, each inheriting its chested_<facing>
            // parent, and a blockstate keyed by facing; other tables use one model under the empty
            // variant key.
            if (id.startsWith("chested_")) {
                for (String facing : List.of("north", "south", "east", "west")) {
                    assertTrue(asset("models/block/" + id + "_" + facing + ".json").contains("\"parent\":\"bigger_craft:block/chested_" + facing + "\""));
                    assertTrue(asset("blockstates/" + id + ".json").contains("\"facing=" + facing + "\":{\"model\":\"bigger_craft:block/" + id + "_" + facing + "\"}"));
                }
            } else {
                assertNotNull(asset("models/block/" + id + ".json"), id);
                assertTrue(asset("blockstates/" + id + ".json").contains("\"\":{\"model\":\"bigger_craft:block/" + id + "\"}"));
            }
        }
        for (String side : List.of("top", "front", "side", "bottom"))
            assertNotNull(texture("blackstone_table_4x4_" + side));
        assertNull(asset("textures/block/table_top.png"));
        // The chested table's north model uses the game's crafting table top, not a generated top.
        assertTrue(asset("models/block/chested_table_north.json").contains("\"top\":\"minecraft:block/crafting_table_top\""));
    }

    /**
     * Accepts either of two ARGB values that a grid line may take.
     */
    static boolean dark(int argb) {
        return argb == 0xFF4B2B18 || argb == 0xFF553824;
    }

    @Test
    void generatedTopKeepsTheTopUnderTheMasksBlackOutlinesItsEdgeAndDrawsTheGridOfTheTablesSize() throws IOException {
        BufferedImage source = ImageHelper.getImage(new class_2960("minecraft:textures/block/crafting_table_top.png"));
        // The source top has an opaque pixel at (0,0) and a fully transparent one at (1,1), with
        // alpha 0x00.
        assertEquals(0xFFC8C832, source.getRGB(0, 0));
        assertEquals(0x00FFFFFF, source.getRGB(1, 1));

        BufferedImage square = texture("table_5x5_top"), wide = texture("table_wide_top");
        assertEquals(128, square.getWidth());
        assertEquals(128, wide.getHeight());
        // The source colour is kept at (20,20); at (3,3) the plain 5x5 top differs from the
        // source, while the mossy wide top keeps the source colour there.
        assertEquals(0xFFC8C832, square.getRGB(20, 20));
        assertEquals(0xFFF800F8, square.getRGB(3, 3));
        assertEquals(0xFFC8C832, texture("mossy_table_wide_top").getRGB(3, 3));
        // Grid lines: the square top has one at (25,30), while the wide top has them at y 48 and
        // 80 but not at y 30 or 84, so the line positions follow the table's size.
        assertTrue(dark(square.getRGB(25, 30)));
        assertEquals(0xFFAE693C, wide.getRGB(25, 30));
        assertTrue(dark(wide.getRGB(25, 48)));
        assertTrue(dark(wide.getRGB(25, 80)));
        assertEquals(0xFFAE693C, wide.getRGB(25, 84));
    }

    @Test
    void screenDrawsItsBackgroundAndAFrameAtEverySlotOfTheOpenGrid() {
        for (String id : List.of("bigger_craft:chested_table", "bigger_craft:table_9x9")) {
            class_1937 world = world(false, id);
            var player = player(world);
            var handler = new BigCraftingScreenHandler(1, player.method_31548(), world, POS);
            var screen = class_3929.open(BCTInitCommon.TABLE_SCREEN_HANDLER, handler, player.method_31548(), world.method_8320(POS).method_26196(world, POS).method_5476());
            assertInstanceOf(BigCraftingScreen.class, screen);
            class_332 context = new class_332();
            screen.render(context, 400, 300);
            // The background size follows the grid: a grid 9 wide and 9 high gives 9*18+122 = 284
            // by 162+112 = 274, centred at (58,13) on the 400 by 300 screen; narrow grids are held
            // to a width of 176, and short grids count as at least 26 pixels high.
            int width = Math.max(176, handler.gridWidth * 18 + 122), height = Math.max(handler.gridHeight * 18, 26) + 112;
            int x = (400 - width) / 2, y = (300 - height) / 2;
            // The first draw call must be the background fill.
            assertEquals(new class_332.Drawn("fill", 0f, x, y, x + width, y + height, 0xFFC6C6C6), context.drawn.get(0));
            for (class_1735 slot : handler.field_7761)
                assertTrue(context.drawn.stream().anyMatch(drawn -> drawn.kind().equals("texture") && drawn.x1() == x + slot.field_7873 - 1 && drawn.y1() == y + slot.field_7872 - 1 && drawn.x2() == drawn.x1() + 18));
            // The title is a translation key beginning with container.crafting.bigger_craft.
            assertTrue(context.drawn.stream().anyMatch(drawn -> drawn.kind().equals("text") && drawn.what().toString().startsWith("container.crafting.bigger_craft.")));
        }
    }
}
