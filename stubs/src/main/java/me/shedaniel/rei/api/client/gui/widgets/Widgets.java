// Stand-in for REI's Widgets.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;

/**
 * Returns bare kind-and-bounds records; REI's widgets also draw themselves.
 */
public class Widgets {
    public static Widget createRecipeBase(Rectangle bounds) { return new Widget("recipe_base", bounds); }

    public static Slot createSlot(Point point) { return new Slot(point); }

    public static Widget createArrow(Point point) { return new Widget("arrow", new Rectangle(point.x, point.y, 24, 17)); }

    public static Widget createResultSlotBackground(Point point) { return new Widget("result_background", new Rectangle(point.x - 5, point.y - 5, 26, 26)); }

    public static Widget createShapelessIcon(Point point) { return new Widget("shapeless", new Rectangle(point.x - 9, point.y + 1, 8, 8)); }
}
