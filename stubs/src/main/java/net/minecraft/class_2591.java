// Stand-in for Minecraft's BlockEntityType (class_2591) and its Builder.
package net.minecraft;

import java.util.List;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
    public final List<class_2248> blocks;

    private class_2591(List<class_2248> blocks) {
        this.blocks = blocks;
    }

    public static class class_2592<T extends class_2586> {
        private final List<class_2248> blocks;

        private class_2592(List<class_2248> blocks) {
            this.blocks = blocks;
        }

        /**
         * The factory is dropped in this stub; Minecraft keeps it to create block entities.
         */
        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, ? extends T> factory, class_2248... blocks) {
            return new class_2592<>(List.of(blocks));
        }

        public class_2591<T> method_11034(Object type) { return new class_2591<>(blocks); }
    }
}
