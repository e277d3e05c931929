/*
 * Client-side REI plugin that ties the mod's recipes and crafting screen into REI.
 * registerCategories lists workstation stacks for the builtin crafting category and for
 * BigRecipeCategory. registerDisplays turns every IBigRecipe into a BigRecipeDisplay, and
 * SmithingUpgradeRecipe into a SmithingUpgradeDisplay. The transfer handler first filters in
 * checkApplicable: only crafting or big-recipe displays on a BigCraftingScreen whose grid is large
 * enough pass. handle then relies on that filter when it casts the display and menu. It maps the
 * recipe inputs onto the grid's top-left slots and delegates to REI's simple handler, which uses
 * renderMissingInput to mark absent items.
 */
package val_int1.bigger_craft.init.rei;

import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.transfer.TransferHandler;
import me.shedaniel.rei.api.client.registry.transfer.TransferHandlerRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.entry.InputIngredient;
import me.shedaniel.rei.api.common.entry.type.VanillaEntryTypes;
import me.shedaniel.rei.api.common.transfer.info.stack.SlotAccessor;
import me.shedaniel.rei.api.common.util.CollectionUtils;
import me.shedaniel.rei.impl.ClientInternals;
import me.shedaniel.rei.plugin.common.BuiltinPlugin;
import me.shedaniel.rei.plugin.common.displays.crafting.DefaultCraftingDisplay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2631;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3956;
import net.minecraft.class_746;

import val_int1.bigger_craft.compat.rei.categories.BigRecipeCategory;
import val_int1.bigger_craft.compat.rei.displays.BigRecipeDisplay;
import val_int1.bigger_craft.compat.rei.displays.SmithingUpgradeDisplay;
import val_int1.bigger_craft.gui.BigCraftingScreen;
import val_int1.bigger_craft.gui.handlers.BigCraftingScreenHandler;
import val_int1.bigger_craft.init.BCTInitCommon;
import val_int1.bigger_craft.recipes.IBigRecipe;
import val_int1.bigger_craft.recipes.SmithingUpgradeRecipe;

@Environment(EnvType.CLIENT)
public class BCTREIClientPlugin implements REIClientPlugin {
    // The player head stands for crafting in the player's own inventory grid
    private static EntryStack<class_1799>[] getCraftingStacks(boolean addPlayerHead) {
        int size = BCTInitCommon.STACKS.size();
        if(addPlayerHead)
            size++;
        EntryStack<class_1799>[] workstations = new EntryStack[size];
        if(addPlayerHead){
            class_1799 head = new class_1799(class_1802.field_8575);
            class_2487 nbt = new class_2487();
            class_2487 display = new class_2487();
            // The name is a translatable key with its own style, stored under display/Name as
            // serialized JSON text.
            class_2561 name = class_2561.method_43471("bigger_craft.rei_compat.inv_craft").method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068));
            display.method_10582("Name", class_2561.class_2562.method_10867(name));
            nbt.method_10566("display", display);
            class_310 client = class_310.method_1551();
            // client.field_1724 is dereferenced here, so this path needs it to be set at the time
            // categories are registered.
            GameProfile profile = client.field_1724.method_7334();
            // SkullOwner is written only from inside this profile callback, using the completed
            // profile it receives.
            class_2631.method_11335(profile, (completedProfile) -> {
                nbt.method_10566("SkullOwner", class_2512.method_10684(new class_2487(), completedProfile));
            });
            head.method_7980(nbt);
            workstations[0] = EntryStack.of(VanillaEntryTypes.ITEM, head);
        }
        for(int i = 0; i < BCTInitCommon.STACKS.size(); i++){
            // The offset keeps slot 0 free for the head when one was added.
            workstations[i+(addPlayerHead ? 1 : 0)] = EntryStack.of(VanillaEntryTypes.ITEM, BCTInitCommon.STACKS.get(i));
        }
        return workstations;
    }

    @Override
    public void registerCategories(CategoryRegistry registry) {
        // The vanilla crafting category gets the head plus the table stacks, since both can craft
        // its recipes. The big category gets only the tables.
        registry.addWorkstations(BuiltinPlugin.CRAFTING, getCraftingStacks(true));
        registry.add(new BigRecipeCategory(), config -> {
            config.addWorkstations(getCraftingStacks(false));
        });
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // Filler registered by class, so any recipe implementing IBigRecipe gets a
        // BigRecipeDisplay, shaped or shapeless.
        registry.registerFiller(IBigRecipe.class, BigRecipeDisplay::new);
        // Smithing upgrades are matched both by class and by the recipe type
        // class_3956.field_25388.
        registry.registerRecipeFiller(SmithingUpgradeRecipe.class, class_3956.field_25388, SmithingUpgradeDisplay::new);
    }


    @Override
    public void registerTransferHandlers(TransferHandlerRegistry registry) {
        registry.register(new TransferHandler() {
            @Override
            public ApplicabilityResult checkApplicable(Context ctx) {
                CategoryIdentifier<?> id = ctx.getDisplay().getCategoryIdentifier();
                // Category identifiers are compared by reference against the two shown constants.
                if (id != BuiltinPlugin.CRAFTING && id != BigRecipeCategory.IDENTIFIER)
                    return ApplicabilityResult.createNotApplicable();
                if (ctx.getContainerScreen() instanceof BigCraftingScreen screen) {
                    // The -1 values are never used: each branch below either sets both or returns.
                    int width = -1, height = -1;
                    if (ctx.getDisplay() instanceof DefaultCraftingDisplay<?> display) {
                        width = display.getWidth();
                        height = display.getHeight();
                    } else if (ctx.getDisplay() instanceof BigRecipeDisplay display) {
                        width = display.width;
                        height = display.height;
                    } else {
                        return ApplicabilityResult.createNotApplicable();
                    }
                    BigCraftingScreenHandler handler = screen.method_17577();
                    // Rejects a recipe in either dimension: a 5x3 recipe on a 3x3 grid fails on
                    // width. The result stays applicable-with-error, so REI can show the grid size
                    // in the message instead of hiding the button.
                    if (width > handler.gridWidth || height > handler.gridHeight) {
                        return ApplicabilityResult.createApplicableWithError(class_2561.method_43469("error.rei.transfer.too_small", handler.gridWidth, handler.gridHeight));
                    }
                    return ApplicabilityResult.createApplicable();
                }
                return ApplicabilityResult.createNotApplicable();
            }

            @Override
            public Result handle(Context ctx) {
                class_310 client = ctx.getMinecraft();
                // Display inputs are re-typed as item ingredients so the simple handler can match
                // them against item slots.
                List<InputIngredient<class_1799>> input = CollectionUtils.map(ctx.getDisplay().getInputIngredients(ctx.getMenu(), client.field_1724), entry -> InputIngredient.<class_1799>withType(entry, VanillaEntryTypes.ITEM));
                // The top-left area of the display's own size becomes the transfer target, as
                // the display lays its inputs row-major over its width.
                int width = ctx.getDisplay() instanceof BigRecipeDisplay display ? display.width : ((DefaultCraftingDisplay<?>) ctx.getDisplay()).getWidth();
                int height = ctx.getDisplay() instanceof BigRecipeDisplay display ? display.height : ((DefaultCraftingDisplay<?>) ctx.getDisplay()).getHeight();
                // Slot order must follow the input order, since the handler pairs the nth
                // ingredient with the nth accessor. getTopLeft yields menu slot indices, which
                // method_7611 resolves to slots.
                List<SlotAccessor> craftingInv = ((BigCraftingScreenHandler) ctx.getMenu()).getTopLeft(width, height)
                        .mapToObj(ctx.getMenu()::method_7611).map(SlotAccessor::fromSlot).toList();
                class_746 player = client.field_1724;
                class_1661 inventory = player.method_31548();
                // Source slots are every index of the inventory's field_7547 list, in ascending
                // order.
                List<SlotAccessor> playerInv = IntStream.range(0, inventory.field_7547.size())
                        .mapToObj(i -> SlotAccessor.fromPlayerInventory(player, i)).collect(Collectors.toList());
                // REI's built-in transfer logic does the moving; this plugin only supplies the
                // slot lists and the missing-input renderer.
                return ClientInternals.getSimpleTransferHandler().handle(ctx, BCTREIClientPlugin::renderMissingInput, input, craftingInv, playerInv);
            }
        });
    }

    /**
     * Walks the widgets in order, counting only Slot widgets with notice mark 1, so the counter i
     * equals the input index used in missingIndices. For widgets [label, slot(1), slot(2),
     * slot(1)], the two mark-1 slots get indices 0 and 1.
     */
    public static void renderMissingInput(TransferHandler.Context context, List<InputIngredient<class_1799>> inputs, List<InputIngredient<class_1799>> missing, IntSet missingIndices, class_332 graphics, int mouseX, int mouseY, float delta, List<Widget> widgets, Rectangle bounds) {
        int i = 0;
        for (Widget widget : widgets) {
            if (widget instanceof Slot && ((Slot) widget).getNoticeMark() == 1) {
                if (missingIndices.contains(i++)) {
                    // The push/pop pair keeps the z shift of 50 from leaking into later drawing;
                    // the shift puts the fill above the slot contents.
                    graphics.method_51448().method_22903();
                    graphics.method_51448().method_46416(0, 0, 50);
                    Rectangle innerBounds = ((Slot) widget).getInnerBounds();
                    graphics.method_25294(innerBounds.x, innerBounds.y, innerBounds.getMaxX(), innerBounds.getMaxY(), 0x40ff0000);
                    graphics.method_51448().method_22909();
                }
            }
        }
    }

}
