/*
 * Checks three recipe types parsed from JSON through TestHost.recipe: big shaped, big shapeless
 * and smithing upgrade. Each type is matched against grids from TestHost.grid, which are given by
 * width, height and item ids in row order, with "" for an empty cell. Each recipe is then written
 * to a buffer by its serializer and read back, to show that its fields survive the round trip.
 * Invalid JSON is checked by the exception's type and message.
 */
package val_int1.bigger_craft.recipes;

import static org.junit.jupiter.api.Assertions.*;
import static val_int1.bigger_craft.TestHost.*;

import com.google.gson.JsonSyntaxException;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

class RecipesTest {
    /**
     * The pattern DS/DD/D gives a shape 2 wide and 3 high; %s lets a test append extra fields
     * after the result, and an empty string gives the plain recipe.
     */
    static final String SHAPED = "{'type': 'bigger_craft:big_shaped', 'group': 'g', 'pattern': ['DS', 'DD', 'D '], 'key': {'D': {'item': 'minecraft:diamond'}, 'S': {'item': 'minecraft:stick'}},"
            + " 'result': {'item': 'minecraft:diamond_block', 'count': 2}%s}";

    static BigShapedRecipe shaped(String extra) { return recipe("test:shaped", SHAPED.formatted(extra)); }

    @Test
    void bigShapedRecipeReadsMatchesAnywhereAndTravelsThroughABuffer() {
        BigShapedRecipe recipe = shaped(", 'no_mirror': true, 'show_notification': false");
        assertEquals(2, recipe.width);
        assertEquals(3, recipe.height);
        // The shape sits at columns 3 and 4 of rows 1 to 3, so a match does not need the shape in
        // the top-left corner.
        var grid = grid(5, 5, "", "", "", "", "",
                              "", "", "", "minecraft:diamond", "minecraft:stick",
                              "", "", "", "minecraft:diamond", "minecraft:diamond",
                              "", "", "", "minecraft:diamond", "");
        assertTrue(recipe.method_8115(grid, null));
        assertEquals("2 minecraft:diamond_block", recipe.method_8116(grid, null).toString());

        class_2540 buf = new class_2540();
        BigShapedRecipe.Serializer.INSTANCE.method_8124(buf, recipe);
        // Reading back with the same id from the buffer written by method_8124 must rebuild every
        // field, including the two flags set above.
        BigShapedRecipe read = BigShapedRecipe.Serializer.INSTANCE.method_8122(recipe.id, buf);
        assertEquals("g", read.group);
        assertEquals(2, read.width);
        assertEquals(3, read.height);
        assertTrue(read.noMirror);
        assertFalse(read.showNotification);
        assertTrue(read.method_8115(grid, null));
        assertEquals("2 minecraft:diamond_block", read.output.toString());
    }

    @Test
    void shapedMatchesMirroredUnlessNoMirrorAndNeverWhenLargerThanTheGrid() {
        // The shape flipped left to right: DS becomes SD and "D " becomes " D". It matches by
        // default and fails once no_mirror is set.
        var mirrored = grid(3, 3, "minecraft:stick", "minecraft:diamond", "",
                                  "minecraft:diamond", "minecraft:diamond", "",
                                  "", "minecraft:diamond", "");
        assertTrue(shaped("").method_8115(mirrored, null));
        assertFalse(shaped(", 'no_mirror': true").method_8115(mirrored, null));
        // The shape in its own corner plus one stray stick at row 0, column 2; an item outside the
        // shape spoils the match.
        var extra = grid(3, 3, "minecraft:diamond", "minecraft:stick", "minecraft:stick",
                               "minecraft:diamond", "minecraft:diamond", "",
                               "minecraft:diamond", "", "");
        assertFalse(shaped("").method_8115(extra, null));
        // A grid one column wide cannot hold a pattern two columns wide, so the match is refused.
        assertFalse(shaped("").method_8115(grid(1, 3, "minecraft:diamond", "minecraft:diamond", "minecraft:diamond"), null));
    }

    @Test
    void shapedRefusesAnEmptyPatternAndUnevenRows() {
        String empty = "{'type': 'bigger_craft:big_shaped', 'pattern': [], 'key': {}, 'result': {'item': 'minecraft:stone'}}";
        // An empty pattern and rows of different lengths are both rejected while parsing, with
        // JsonSyntaxException.
        assertEquals("Invalid pattern: empty pattern not allowed", assertThrows(JsonSyntaxException.class, () -> recipe("test:e", empty)).getMessage());
        String uneven = "{'type': 'bigger_craft:big_shaped', 'pattern': ['DD', 'D'], 'key': {'D': {'item': 'minecraft:diamond'}}, 'result': {'item': 'minecraft:stone'}}";
        assertEquals("Invalid pattern: each row must be the same width", assertThrows(JsonSyntaxException.class, () -> recipe("test:u", uneven)).getMessage());
    }

    /**
     * The third ingredient is a list of alternatives, so either kind of plank fills it; the output
     * is 8 torches.
     */
    static final String SHAPELESS = "{'type': 'bigger_craft:big_shapeless', 'group': 'torches', 'ingredients': [{'item': 'minecraft:stick'}, {'item': 'minecraft:coal'},"
            + " [{'item': 'minecraft:oak_planks'}, {'item': 'minecraft:birch_planks'}]], 'result': {'item': 'minecraft:torch', 'count': 8}}";

    @Test
    void bigShapelessRecipeReadsMatchesInAnyOrderAndTravelsThroughABuffer() {
        BigShapelessRecipe recipe = recipe("test:shapeless", SHAPELESS);
        // Birch planks, stick and coal sit at cells 1, 7 and 12 of a 4 by 4 grid, with the other
        // listed cells empty; their positions do not matter.
        var grid = grid(4, 4, "", "minecraft:birch_planks", "", "", "", "", "", "minecraft:stick", "", "", "", "", "minecraft:coal");
        assertTrue(recipe.method_8115(grid, null));
        assertEquals("8 minecraft:torch", recipe.method_8116(grid, null).toString());

        class_2540 buf = new class_2540();
        BigShapelessRecipe.Serializer.INSTANCE.method_8124(buf, recipe);
        BigShapelessRecipe read = BigShapelessRecipe.Serializer.INSTANCE.method_8122(recipe.id, buf);
        assertEquals("torches", read.group);
        assertEquals(3, read.input.size());
        assertTrue(read.method_8115(grid, null));
        assertEquals("8 minecraft:torch", read.output.toString());
    }

    @Test
    void shapelessRefusesAnExtraOrAMissingStack() {
        BigShapelessRecipe recipe = recipe("test:shapeless", SHAPELESS);
        // Four stacks against three ingredients: the extra stick fails the match even though every
        // ingredient is present.
        assertFalse(recipe.method_8115(grid(2, 2, "minecraft:stick", "minecraft:coal", "minecraft:oak_planks", "minecraft:stick"), null));
        // Nothing fills the planks ingredient.
        assertFalse(recipe.method_8115(grid(2, 2, "minecraft:stick", "minecraft:coal"), null));
    }

    @Test
    void shapelessMovesAStackToAnotherIngredientToMakeRoomForTheNext() {
        // Ingredient 0 accepts stick or coal; ingredient 1 accepts only coal.
        BigShapelessRecipe recipe = recipe("test:either", "{'type': 'bigger_craft:big_shapeless', 'ingredients': [[{'item': 'minecraft:stick'}, {'item': 'minecraft:coal'}],"
                + " {'item': 'minecraft:coal'}], 'result': {'item': 'minecraft:torch'}}");
        // Traced in grid order, coal first fits ingredient 0, and then the stick can only go to
        // ingredient 0, so the match succeeds only if coal is moved over to ingredient 1.
        assertTrue(recipe.method_8115(grid(2, 1, "minecraft:coal", "minecraft:stick"), null));
    }

    static final String UPGRADE = "{'type': 'bigger_craft:smithing_upgrade', 'template': {'item': 'minecraft:paper'}, 'base': {'item': 'minecraft:iron_sword'},"
            + " 'addition': {'item': 'minecraft:gold_ingot'}, 'nbt': {'display': {'Name': 'Gilded'}, 'Level': 2}}";

    @Test
    void smithingUpgradeReadsMatchesGivesTheBaseWithItsNbtAndTravelsThroughABuffer() {
        SmithingUpgradeRecipe recipe = recipe("test:upgrade", UPGRADE);
        // Inputs are read by position as template, base, addition; the swapped grid below fails
        // although it holds the same items.
        var inputs = grid(3, 1, "minecraft:paper", "minecraft:iron_sword", "minecraft:gold_ingot");
        assertTrue(recipe.method_8115(inputs, null));
        assertFalse(recipe.method_8115(grid(3, 1, "minecraft:iron_sword", "minecraft:paper", "minecraft:gold_ingot"), null));
        class_1799 result = recipe.method_8116(inputs, null);
        // The result is the base item with the recipe's whole nbt object attached, count 1.
        assertEquals("1 minecraft:iron_sword{\"display\":{\"Name\":\"Gilded\"},\"Level\":2}", result.toString());
        assertFalse(inputs.method_5438(1).method_7985());

        class_2540 buf = new class_2540();
        SmithingUpgradeRecipe.Serializer.INSTANCE.method_8124(buf, recipe);
        SmithingUpgradeRecipe read = SmithingUpgradeRecipe.Serializer.INSTANCE.method_8122(recipe.id, buf);
        assertTrue(read.method_8115(inputs, null));
        // The compound read from the buffer equals the parsed one.
        assertEquals(recipe.nbt, read.nbt);
        // A JSON list mixing a number and a string cannot become one NBT list, which holds a
        // single element type, so parsing throws.
        assertThrows(JsonSyntaxException.class, () -> recipe("test:mixed", UPGRADE.replace("'Level': 2", "'Level': [2, 'two']")));
    }

    @Test
    void mergeNbtCopiesOntoABareStackAndMergesIntoATaggedOne() {
        SmithingUpgradeRecipe recipe = recipe("test:upgrade", UPGRADE);
        class_1799 bare = stack("minecraft:iron_sword", 1);
        // The bare stack ends up with an equal compound that is a different object, so later edits
        // to the stack's tag cannot reach the recipe's nbt.
        SmithingUpgradeRecipe.mergeNbt(bare, recipe.nbt);
        assertEquals(recipe.nbt, bare.method_7969());
        assertNotSame(recipe.nbt, bare.method_7969());

        class_1799 tagged = stack("minecraft:iron_sword", 1);
        class_2487 own = new class_2487();
        class_2487 display = new class_2487();
        display.method_10582("Lore", "old");
        own.method_10566("display", display);
        own.method_10569("Level", 1);
        tagged.method_7980(own);
        SmithingUpgradeRecipe.mergeNbt(tagged, recipe.nbt);
        // Nested compounds merge key by key: the stack's Lore survives beside the added Name,
        // while the scalar Level is overwritten, 1 becoming 2.
        assertEquals("{\"display\":{\"Lore\":\"old\",\"Name\":\"Gilded\"},\"Level\":2}", tagged.method_7969().toString());
    }
}
