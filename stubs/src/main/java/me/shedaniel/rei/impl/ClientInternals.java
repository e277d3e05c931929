// Stand-in for REI's ClientInternals: its simple transfer handler.
package me.shedaniel.rei.impl;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.registry.transfer.TransferHandler;
import me.shedaniel.rei.api.common.entry.InputIngredient;
import me.shedaniel.rei.api.common.transfer.info.stack.SlotAccessor;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ClientInternals {
    public static SimpleTransferHandler getSimpleTransferHandler() { return new SimpleTransferHandler(); }

    public static class SimpleTransferHandler {
        /**
         * Moves one matching item from the inventory slots into grid slot i for each input i; when an
         * input can't be found, moves nothing and hands the missing ones to the renderer.
         */
        public TransferHandler.Result handle(TransferHandler.Context ctx, MissingInputRenderer renderer, List<InputIngredient<class_1799>> inputs, List<SlotAccessor> grid, List<SlotAccessor> inventory) {
            int[] used = new int[inventory.size()];
            int[] source = new int[inputs.size()];
            List<InputIngredient<class_1799>> missing = new ArrayList<>();
            IntSet missingIndices = new IntOpenHashSet();
            for (int i = 0; i < inputs.size(); i++) {
                List<class_1799> wanted = inputs.get(i).get();
                source[i] = -1;
                for (int s = 0; s < inventory.size() && source[i] < 0 && !wanted.isEmpty(); s++) {
                    class_1799 stack = inventory.get(s).getItemStack();
                    if (stack.method_7947() > used[s] && wanted.stream().anyMatch(want -> want.method_7909() == stack.method_7909()))
                        used[source[i] = s]++;
                }
                if (source[i] < 0 && !wanted.isEmpty()) {
                    missing.add(inputs.get(i));
                    missingIndices.add(i);
                }
            }
            if (!missing.isEmpty())
                return TransferHandler.Result.createFailed(class_2561.method_43471("error.rei.not.enough.materials"),
                        (graphics, mouseX, mouseY, delta, widgets, bounds) -> renderer.renderMissingInput(ctx, inputs, missing, missingIndices, graphics, mouseX, mouseY, delta, widgets, bounds));
            // Items move here on the client at once, one per input, with nothing sent to the
            // server; REI hands the move to the server.
            for (int i = 0; i < inputs.size(); i++)
                if (source[i] >= 0) {
                    class_1799 stack = inventory.get(source[i]).getItemStack();
                    class_1799 one = stack.method_7972();
                    one.setCount(1);
                    stack.method_7933(-1);
                    inventory.get(source[i]).setItemStack(stack.method_7960() ? class_1799.field_8037 : stack);
                    grid.get(i).setItemStack(one);
                }
            return TransferHandler.Result.createSuccessful();
        }
    }

    @FunctionalInterface
    public interface MissingInputRenderer {
        void renderMissingInput(TransferHandler.Context context, List<InputIngredient<class_1799>> inputs, List<InputIngredient<class_1799>> missing, IntSet missingIndices, class_332 graphics, int mouseX, int mouseY, float delta, List<Widget> widgets, Rectangle bounds);
    }
}
