/*
 * Builds the client asset pack "bigger_craft:assets" for every variant of every table in
 * BCTInitCommon.REGISTERED and appends it to the given list. Variants with an outline texture get
 * four block textures registered as lazy resources, so each image is composed only when the pack
 * asks for that path. The top face also gets a slot grid sized from the table's gridWidth and
 * gridHeight. Each variant's chestType decides whether a plain model with a single state, four
 * facing chested models, or both are emitted. ImageHelper's cache is invalidated before any lazy
 * function is registered.
 */
package val_int1.bigger_craft.rrp;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.BiFunction;

import net.devtech.arrp.api.RuntimeResourcePack;
import net.devtech.arrp.json.blockstate.JState;
import net.devtech.arrp.json.blockstate.JVariant;
import net.devtech.arrp.json.models.JModel;
import net.devtech.arrp.json.models.JTextures;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;

import org.joml.SimplexNoise;

import val_int1.bigger_craft.data.CraftingTableData;
import val_int1.bigger_craft.helpers.ImageHelper;
import val_int1.bigger_craft.helpers.NumberHelper;
import val_int1.bigger_craft.init.BCTInitCommon;

@Environment(EnvType.CLIENT)
public class BCTPackClientGenerator {

    private static final String[] DIRECTIONS = new String[] {"north", "south", "east", "west"};
    
    public static void registerPack(List<class_3262> list) {
        ImageHelper.invalidateCache();

        RuntimeResourcePack respack = RuntimeResourcePack.create(new class_2960("bigger_craft", "assets"));
        
        final class_2960 tableTopId = new class_2960("minecraft", "textures/block/crafting_table_top.png");
        final class_2960 tableFrontId = new class_2960("minecraft", "textures/block/crafting_table_front.png");
        final class_2960 tableSideId = new class_2960("minecraft", "textures/block/crafting_table_side.png");
        final class_2960 planksId = new class_2960("minecraft", "textures/block/oak_planks.png");

        for (CraftingTableData tableData : BCTInitCommon.REGISTERED)
            for (CraftingTableData.VariantData variant : tableData.variants) {
                String id = CraftingTableData.createPrefix(tableData.id, variant.prefix);
                // Key used inside resource ids: an empty prefix stays empty and "oak" becomes
                // "oak_", so the ids join cleanly with "block/", "item/" and "chested_".
                String variantKey = variant.prefix.isEmpty() ? "" : variant.prefix + "_";

                String topTexture;
                String bottomTexture;
                String frontTexture;
                String sideTexture;

                // Without an outline texture the models point straight at the vanilla crafting
                // table and oak plank textures, and no texture is generated for this variant.
                if (variant.outlineTexture == null) {
                    topTexture = "minecraft:block/crafting_table_top";
                    bottomTexture = "minecraft:block/oak_planks";
                    frontTexture = "minecraft:block/crafting_table_front";
                    sideTexture = "minecraft:block/crafting_table_side";
                } else {
                    topTexture = "bigger_craft:block/" + id + "_top";
                    bottomTexture = "bigger_craft:block/" + id + "_bottom";
                    frontTexture = "bigger_craft:block/" + id + "_front";
                    sideTexture = "bigger_craft:block/" + id + "_side";

                    final class_2960 texture = variant.outlineTexture;
                    respack.addLazyResource(class_3264.field_14188, new class_2960("bigger_craft", "textures/block/" + id + "_top.png"),
                        new BiFunction<RuntimeResourcePack, class_2960, byte[]>() {
                            public byte[] apply(RuntimeResourcePack pack, class_2960 path) {
                                BufferedImage top = ImageHelper.getImage(tableTopId);
                                // Pixels per sixteenth of the block: a 16-pixel top gives 1 and a
                                // 32-pixel top gives 2.
                                float scale = (float) top.getWidth() / 16;
                                BufferedImage grid = BCTPackClientGenerator.generateGrid(tableData.gridWidth, tableData.gridHeight, scale);
                                int gridWidth = grid.getWidth();
                                int gridHeight = grid.getHeight();

                                int actualHeight;
                                int actualWidth;
                                // The longer grid side gets the pixel length NumberHelper.lcm
                                // returns for it and 10, and the shorter side is scaled by the
                                // grid's aspect ratio, so the grid keeps its proportions.
                                if (gridWidth == gridHeight) {
                                    actualWidth = actualHeight = NumberHelper.lcm(gridWidth, 10);
                                } else if (gridWidth > gridHeight) {
                                    actualWidth = NumberHelper.lcm(gridWidth, 10);
                                    actualHeight = (int)(actualWidth * ((float)gridHeight / gridWidth));
                                } else {
                                    actualHeight = NumberHelper.lcm(gridHeight, 10);
                                    actualWidth = (int)(actualHeight * ((float)gridWidth / gridHeight));
                                }

                                // The scale is redefined as output pixels per sixteenth, so that
                                // the central area of 10 sixteenths, from 3 to 13, spans exactly
                                // the longer grid side. If that side comes out as 130 pixels, the
                                // scale is 13 and a 16-pixel top is redrawn at 208 pixels.
                                scale = Math.max(actualWidth, actualHeight) / 10f;

                                BufferedImage gridPadded = new BufferedImage((int)(top.getWidth() * scale), (int)(top.getHeight() * scale), BufferedImage.TYPE_INT_RGB);
                                Graphics2D gfx = gridPadded.createGraphics();
                                gfx.drawImage(top, 0, 0, gridPadded.getWidth(), gridPadded.getHeight(), 0, 0, top.getWidth(), top.getHeight(), null);
                                
                                gfx.setColor(new Color(174, 105, 60));
                                // Paints the central 10-by-10 area in 0xAE693C, the same colour
                                // generateGrid uses for plain cells, so any part the shorter grid
                                // side leaves uncovered matches the slots.
                                gfx.fillRect((int)(3 * scale), (int)(3 * scale), (int)(10 * scale), (int)(10 * scale));
                                
                                // The outline is combined before the grid is drawn, so the combine
                                // step works on the padded top only and the grid lands on top of
                                // its result.
                                BufferedImage outlined = ImageHelper.combineImage(gridPadded, texture, variant.outlineMask);

                                gfx = outlined.createGraphics();
                                gfx.setColor(Color.WHITE);
                                // Centres the grid on the texture midpoint at 8 sixteenths and
                                // stretches it to actualWidth by actualHeight, matching the area
                                // filled above on the longer side.
                                gfx.drawImage(grid, (int)(8 * scale) - (actualWidth / 2), (int)(8 * scale) - (actualHeight / 2), (int)(8 * scale) + (actualWidth / 2), (int)(8 * scale) + (actualHeight / 2), 0, 0, grid.getWidth(), grid.getHeight(), null);

                                return ImageHelper.toByteArray(outlined);
                            }
                    });

                    // The front, side and bottom faces need no grid, so each one simply combines
                    // its vanilla texture with the outline through the variant's mask.
                    respack.addLazyResource(class_3264.field_14188, new class_2960("bigger_craft", "textures/block/" + id + "_front.png"),
                        BCTPackClientGenerator.createLazyResFunc(tableFrontId, texture, variant.outlineMask));
                    respack.addLazyResource(class_3264.field_14188, new class_2960("bigger_craft", "textures/block/" + id + "_side.png"),
                        BCTPackClientGenerator.createLazyResFunc(tableSideId, texture, variant.outlineMask));
                    respack.addLazyResource(class_3264.field_14188, new class_2960("bigger_craft", "textures/block/" + id + "_bottom.png"),
                        BCTPackClientGenerator.createLazyResFunc(planksId, texture, variant.outlineMask));
                }
                
                // FALSE and DEFAULT get the plain block, while TRUE and DEFAULT get the chested
                // one below, so a DEFAULT variant gets both.
                if (variant.chestType != TriState.TRUE) {
                    class_2960 blockId = BCTInitCommon.fix(tableData.id, "block/" + variantKey, null);

                    // The front texture goes on north and west and the side texture on south and
                    // east; the particle reuses whatever north resolves to.
                    respack.addModel(JModel.model("minecraft:block/cube").textures(new JTextures()
                        .var("up",    topTexture   )
                        .var("down",  bottomTexture)
                        .var("north", frontTexture )
                        .var("south", sideTexture  )
                        .var("east",  sideTexture  )
                        .var("west",  frontTexture )
                        .var("particle", "#north")), 
                        blockId);
                    // The item model takes the block model as its parent, so it needs no textures
                    // of its own.
                    respack.addModel(JModel.model(blockId), BCTInitCommon.fix(tableData.id, "item/" + variantKey, null));
    
                    respack.addBlockState(JState.state(
                        JState.variant(JState.model(blockId))
                    ), BCTInitCommon.fix(tableData.id, variantKey, null));
                }

                if (variant.chestType != TriState.FALSE) {
                    for (String dir : DIRECTIONS) {
                        // One model per facing, each inheriting from
                        // bigger_craft:block/chested_<dir> and filling its top, bottom, front and
                        // side slots.
                        class_2960 blockId = BCTInitCommon.fix(tableData.id, "block/chested_" + variantKey, "_" + dir);

                        respack.addModel(JModel.model("bigger_craft:block/chested_" + dir).textures(new JTextures()
                            .var("top",    topTexture   )
                            .var("bottom", bottomTexture)
                            .var("front",  frontTexture )
                            .var("side",   sideTexture  )),
                            blockId);
                    }
                    
                    // The chested item shows the north-facing model.
                    respack.addModel(JModel.model(BCTInitCommon.fix(tableData.id, "block/chested_" + variantKey, "_north")), BCTInitCommon.fix(tableData.id, "item/chested_" + variantKey, null));

                    JVariant jvariant = JState.variant();
                    for (String dir : DIRECTIONS) {
                        // Every DIRECTIONS entry maps "facing=<dir>" to its model, so the block's
                        // facing property must use exactly these four values.
                        jvariant.put("facing=" + dir, JState.model(BCTInitCommon.fix(tableData.id, "block/chested_" + variantKey, "_" + dir)));
                    }

                    respack.addBlockState(JState.state(jvariant), BCTInitCommon.fix(tableData.id, "chested_" + variantKey, null));
                }
            }

        list.add(respack);
    }

    private static BufferedImage generateGrid(int gridWidth, int gridHeight, float scale) {
        // The scale must be at least 1/3 so that slotSize is at least 1; a slotSize of 0 makes the
        // modulo below throw ArithmeticException.
        int slotSize = (int)(3 * scale);
        // The extra pixel closes the last row and column of lines. A 3-by-3 grid at scale 1 has a
        // slotSize of 3 and comes out 10 by 10, with lines at 0, 3, 6 and 9.
        BufferedImage grid = new BufferedImage(gridWidth * slotSize + 1, gridHeight * slotSize + 1, BufferedImage.TYPE_INT_RGB);

        for (int x = 0; x < grid.getWidth(); x++) {
            for (int y = 0; y < grid.getHeight(); y++) {
                boolean outline = x % slotSize == 0 || y % slotSize == 0;
                // The noise is shifted from the range -1..1 into 0..1, and pixels below 0.29 use
                // the darker shade of their colour.
                boolean darkened = (SimplexNoise.noise(x, y) + 1) / 2 < 0.29;

                int color;
                if (outline)
                    color = darkened ? 0x4B2B18 : 0x553824;
                else
                    color = darkened ? 0x9E5932 : 0xAE693C;
                grid.setRGB(x, y, color);
            }
        }

        return grid;
    }

    private static BiFunction<RuntimeResourcePack, class_2960, byte[]> createLazyResFunc(final class_2960 texture1, final class_2960 texture2, final class_2960 maskTexture) {
        return new BiFunction<RuntimeResourcePack, class_2960, byte[]>() {
            // The pack and path arguments are ignored; the three textures captured at registration
            // are combined each time the resource is requested.
            public byte[] apply(RuntimeResourcePack pack, class_2960 path) {
                return ImageHelper.toByteArray(ImageHelper.combineImage(texture1, texture2, maskTexture));
            }
        };
    }
}
