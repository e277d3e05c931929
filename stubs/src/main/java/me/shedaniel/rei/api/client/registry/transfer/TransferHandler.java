// Stand-in for REI's TransferHandler.
package me.shedaniel.rei.api.client.registry.transfer;

import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

public interface TransferHandler {
    ApplicabilityResult checkApplicable(Context context);

    Result handle(Context context);

    /** A display to move into the open screen. */
    class Context {
        private final Display display;
        private final class_465<?> screen;

        public Context(Display display, class_465<?> screen) {
            this.display = display;
            this.screen = screen;
        }

        public Display getDisplay() { return display; }

        public class_465<?> getContainerScreen() { return screen; }

        public class_1703 getMenu() { return screen.method_17577(); }

        public class_310 getMinecraft() { return class_310.method_1551(); }
    }

    record ApplicabilityResult(boolean isApplicable, class_2561 error) {
        public static ApplicabilityResult createNotApplicable() { return new ApplicabilityResult(false, null); }

        public static ApplicabilityResult createApplicable() { return new ApplicabilityResult(true, null); }

        public static ApplicabilityResult createApplicableWithError(class_2561 error) { return new ApplicabilityResult(true, error); }
    }

    interface TransferHandlerRenderer {
        void render(class_332 graphics, int mouseX, int mouseY, float delta, List<Widget> widgets, Rectangle bounds);
    }

    record Result(boolean isSuccessful, class_2561 error, TransferHandlerRenderer renderer) {
        public static Result createSuccessful() { return new Result(true, null, null); }

        public static Result createFailed(class_2561 error, TransferHandlerRenderer renderer) { return new Result(false, error, renderer); }
    }
}
