/*
 * Exercises the mod's REI client plugin, taken as the first "rei_client" entrypoint: category
 * registration with its workstations, displays built from recipe JSON, the widgets a
 * BigRecipeCategory lays out, and the transfer handler that moves items from CLIENT_PLAYER's
 * inventory into an opened big-table screen. The helpers build fresh registries, recipe managers
 * and screens on each call. CLIENT_PLAYER, its inventory and TestHost's SERVER are shared by all
 * tests.
 */
package val_int1.bigger_craft.init.rei;

import static org.junit.jupiter.api.Assertions.*;
import static val_int1.bigger_craft.TestHost.*;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.transfer.TransferHandler;
import me.shedaniel.rei.api.client.registry.transfer.TransferHandlerRegistry;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.plugin.common.BuiltinPlugin;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_465;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

import val_int1.bigger_craft.compat.rei.categories.BigRecipeCategory;
import val_int1.bigger_craft.compat.rei.displays.BigRecipeDisplay;
import val_int1.bigger_craft.compat.rei.displays.SmithingUpgradeDisplay;
import val_int1.bigger_craft.gui.handlers.BigCraftingScreenHandler;
import val_int1.bigger_craft.init.BCTInitCommon;
import val_int1.bigger_craft.recipes.IBigRecipe;

class REITest {
    /**
     * Index 0 assumes the mod's plugin is the first client entrypoint; with no entrypoint the
     * static initialiser throws and every test in the class errors.
     */
    static final REIClientPlugin PLUGIN = FabricLoader.getInstance().getEntrypoints("rei_client", REIClientPlugin.class).get(0);
    /**
     * The profile name "Tester" is what the player head workstation must carry; the random UUID
     * differs on each run and is never checked.
     */
    static final class_746 CLIENT_PLAYER = new class_746(new class_1937(SERVER, true), new GameProfile(UUID.randomUUID(), "Tester"));
    /**
     * Three rows of four characters give a 4 by 3 recipe with ten stones and two empty cells in
     * the middle row.
     */
    static final String SHAPED_4X3 = "{'type': 'bigger_craft:big_shaped', 'pattern': ['SSSS', 'S  S', 'SSSS'], 'key': {'S': {'item': 'minecraft:stone'}}, 'result': {'item': 'minecraft:furnace'}}";
    /**
     * Diamonds sit at the four corners and the nether star at the centre, so in row-major order
     * the filled cells are 0, 4, 12, 20 and 24.
     */
    static final String SHAPED_5X5 = "{'type': 'bigger_craft:big_shaped', 'pattern': ['D   D', '     ', '  S  ', '     ', 'D   D'],"
            + " 'key': {'D': {'item': 'minecraft:diamond'}, 'S': {'item': 'minecraft:nether_star'}}, 'result': {'item': 'minecraft:beacon'}}";

    /**
     * The upgrade's result is the base item carrying the "nbt" object, here an iron sword with
     * {Level:2}.
     */
    static final String UPGRADE = "{'type': 'bigger_craft:smithing_upgrade', 'template': {'item': 'minecraft:paper'}, 'base': {'item': 'minecraft:iron_sword'},"
            + " 'addition': {'item': 'minecraft:gold_ingot'}, 'nbt': {'Level': 2}}";

    static {
        // Runs once before any test and must come before registerCategories, which names the
        // crafting head after this player.
        class_310.method_1551().field_1724 = CLIENT_PLAYER;
    }

    @Test
    void categoriesGetTheTablesAsWorkstationsAndCraftingThePlayerHeadToo() {
        CategoryRegistry registry = new CategoryRegistry();
        PLUGIN.registerCategories(registry);
        assertInstanceOf(BigRecipeCategory.class, registry.categories.get(BigRecipeCategory.IDENTIFIER));
        // The big-recipe category lists exactly the tables in BCTInitCommon.STACKS, in the same
        // order.
        assertEquals(BCTInitCommon.STACKS, registry.workstations.get(BigRecipeCategory.IDENTIFIER).stream().map(stack -> stack.getValue()).toList());
        var crafting = registry.workstations.get(BuiltinPlugin.CRAFTING);
        // In the built-in crafting category the head comes first and the same tables follow it,
        // hence the sublist from index 1.
        assertEquals(BCTInitCommon.STACKS, crafting.subList(1, crafting.size()).stream().map(stack -> stack.getValue()).toList());
        class_1799 head = (class_1799) crafting.get(0).getValue();
        assertEquals("minecraft:player_head", head.method_7909().toString());
        // The head's custom name is a non-italic white translated text stored as JSON and is
        // matched as an exact string.
        assertEquals("{\"translate\":\"bigger_craft.rei_compat.inv_craft\",\"italic\":false,\"color\":\"white\"}", head.method_7969().getCompound("display").getString("Name"));
        // SkullOwner's Name equals CLIENT_PLAYER's profile name, which is why the player must be
        // installed before registration.
        assertEquals("Tester", head.method_7969().getCompound("SkullOwner").getString("Name"));
    }

    /**
     * Each recipe gets the id test:recipe_<index> in argument order, and the callers index the
     * returned list expecting displays in that same order; nothing carries over between calls
     * because manager and registry are new each time.
     */
    static List<Display> displays(String... recipes) {
        class_1863 manager = new class_1863();
        for (int i = 0; i < recipes.length; i++)
            manager.add(recipe("test:recipe_" + i, recipes[i]));
        DisplayRegistry registry = new DisplayRegistry(manager);
        PLUGIN.registerDisplays(registry);
        return registry.displays;
    }

    /**
     * Counts only Slot widgets with the given mark: 1 comes from markInput and 2 from markOutput,
     * and any other widget is skipped.
     */
    static long slots(List<Widget> widgets, int mark) {
        return widgets.stream().filter(widget -> widget instanceof Slot slot && slot.getNoticeMark() == mark).count();
    }

    @Test
    void everyBigRecipeGetsADisplayOfItsSizeAndSmithingUpgradesASmithingDisplay() {
        // Four sticks plus one coal make a five-ingredient shapeless recipe.
        List<Display> displays = displays(SHAPED_4X3, "{'type': 'bigger_craft:big_shapeless', 'ingredients': [" + "{'item': 'minecraft:stick'}, ".repeat(4)
                + "{'item': 'minecraft:coal'}], 'result': {'item': 'minecraft:torch'}}", UPGRADE);
        assertEquals(3, displays.size());
        BigRecipeDisplay shaped = (BigRecipeDisplay) displays.get(0), shapeless = (BigRecipeDisplay) displays.get(1);
        assertEquals(List.of(4, 3, false), List.of(shaped.width, shaped.height, shaped.shapeless));
        // The five shapeless ingredients are shown on a 3 by 3 display.
        assertEquals(List.of(3, 3, true), List.of(shapeless.width, shapeless.height, shapeless.shapeless));
        SmithingUpgradeDisplay smithing = (SmithingUpgradeDisplay) displays.get(2);
        assertEquals(BuiltinPlugin.SMITHING, smithing.getCategoryIdentifier());
        // A one-entry list holding the sword shows the recipe's NBT put onto the base item.
        assertEquals("[[1 minecraft:iron_sword{\"Level\":2}]]", smithing.getOutputEntries().toString());

        BigRecipeCategory category = new BigRecipeCategory();
        // The 4 by 3 shaped display gets one input slot per cell, empty cells included, so 12
        // rather than 10, plus one output slot.
        List<Widget> widgets = category.setupDisplay(shaped, new Rectangle(0, 0, category.getDisplayWidth(shaped), category.getDisplayHeight()));
        assertEquals(12, slots(widgets, 1));
        assertEquals(1, slots(widgets, 2));
        // For the 3 by 3 shapeless display, fixed bounds yield 9 input slots and a shapeless icon
        // widget.
        widgets = category.setupDisplay(shapeless, new Rectangle(0, 0, 244, 182));
        assertEquals(9, slots(widgets, 1));
        assertTrue(widgets.stream().anyMatch(widget -> widget.kind.equals("shapeless")));
    }

    /**
     * Places the named table block in a fresh world, builds a handler for it at POS and opens its
     * screen, passing null for the last two arguments, which ClientTest fills with the player
     * inventory and a title.
     */
    static class_465<?> screen(String table) {
        class_1937 world = world(false, table);
        var handler = new BigCraftingScreenHandler(1, player(world).method_31548(), world, POS);
        return class_3929.open(BCTInitCommon.TABLE_SCREEN_HANDLER, handler, null, null);
    }

    /**
     * Registers into a new registry on every call and returns its first handler, so each call
     * yields a new handler object.
     */
    static TransferHandler transfer() {
        TransferHandlerRegistry registry = new TransferHandlerRegistry();
        PLUGIN.registerTransferHandlers(registry);
        return registry.handlers.get(0);
    }

    @Test
    void transferFillsTheGridInTheRecipesShapeOnlyWhereItFits() {
        IBigRecipe recipe = recipe("test:beacon", SHAPED_5X5);
        SERVER.method_3772().add(recipe);
        Display display = new BigRecipeDisplay(recipe);
        // The chested table is too small for the 5 by 5 recipe: the result stays applicable but
        // carries a too_small error whose arguments give the table's 3 by 3 grid.
        var small = transfer().checkApplicable(new TransferHandler.Context(display, screen("bigger_craft:chested_table")));
        assertTrue(small.isApplicable());
        assertEquals("error.rei.transfer.too_small[3, 3]", small.error().toString());
        // A smithing display is not applicable to a big table at all.
        assertFalse(transfer().checkApplicable(new TransferHandler.Context(displays(UPGRADE).get(0), screen("bigger_craft:table_5x5"))).isApplicable());

        var context = new TransferHandler.Context(display, screen("bigger_craft:table_5x5"));
        // On the 5 by 5 table the check returns a plain applicable result with no error.
        assertEquals(TransferHandler.ApplicabilityResult.createApplicable(), transfer().checkApplicable(context));
        CLIENT_PLAYER.method_31548().method_5448();
        // Five diamonds in slot 3 and one star in slot 20 cover the four diamonds and one star the
        // recipe needs.
        CLIENT_PLAYER.method_31548().method_5447(3, stack("minecraft:diamond", 5));
        CLIENT_PLAYER.method_31548().method_5447(20, stack("minecraft:nether_star", 1));
        assertTrue(transfer().handle(context).isSuccessful());
        // Arrays.asList over a 25-element array gives a fixed-size list that set can fill and that
        // the lambda below can read.
        var grid = Arrays.asList(new String[25]);
        for (int i = 0; i < 25; i++)
            grid.set(i, context.getMenu().method_7611(i + 1).method_7677().toString());
        // Only the five cells of the recipe's shape are filled, so the transfer keeps each item's
        // position in the pattern instead of packing items together.
        assertEquals(List.of(0, 4, 12, 20, 24), IntStream.range(0, 25).filter(i -> !grid.get(i).equals("empty")).boxed().toList());
        assertEquals("1 minecraft:beacon", context.getMenu().method_7611(0).method_7677().toString());
        // Four of the five diamonds were moved, leaving 1 in slot 3.
        assertEquals("1 minecraft:diamond", CLIENT_PLAYER.method_31548().method_5438(3).toString());
    }


    @Test
    void transferWithAnIngredientMissingMovesNothingAndTintsThatInput() {
        BigRecipeDisplay display = new BigRecipeDisplay(recipe("test:beacon", SHAPED_5X5));
        var context = new TransferHandler.Context(display, screen("bigger_craft:table_9x9"));
        CLIENT_PLAYER.method_31548().method_5448();
        // Only diamonds are stocked; the nether star is missing.
        CLIENT_PLAYER.method_31548().method_5447(3, stack("minecraft:diamond", 5));
        TransferHandler.Result result = transfer().handle(context);
        assertFalse(result.isSuccessful());
        // A failed transfer moves nothing: the diamonds stay in the inventory and the grid stays
        // empty.
        assertEquals("5 minecraft:diamond", CLIENT_PLAYER.method_31548().method_5438(3).toString());
        assertTrue(context.getMenu().method_7611(1).method_7677().method_7960());

        Rectangle bounds = new Rectangle(0, 0, 244, 182);
        List<Widget> widgets = new BigRecipeCategory().setupDisplay(display, bounds);
        class_332 graphics = new class_332();
        // The result's renderer draws over the display's widgets to mark what is missing.
        result.renderer().render(graphics, 0, 0, 0, widgets, bounds);
        // The 13th input slot, index 12, is the centre cell, which holds the nether star.
        Rectangle star = ((Slot) widgets.stream().filter(widget -> widget instanceof Slot slot && slot.getNoticeMark() == 1).skip(12).findFirst().get()).getInnerBounds();
        // Exactly one draw call is expected: a translucent red fill at z 50 over the star slot's
        // 16 by 16 inner area, with no tint over the diamonds that are present.
        assertEquals(List.of(new class_332.Drawn("fill", 50f, star.x, star.y, star.getMaxX(), star.getMaxY(), 0x40ff0000)), graphics.drawn);
    }
}
