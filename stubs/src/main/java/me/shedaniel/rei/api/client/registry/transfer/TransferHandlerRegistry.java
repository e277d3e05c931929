// Stand-in for REI's TransferHandlerRegistry.
package me.shedaniel.rei.api.client.registry.transfer;

import java.util.ArrayList;
import java.util.List;

public class TransferHandlerRegistry {
    public final List<TransferHandler> handlers = new ArrayList<>();

    /**
     * Keeps registration order; REI sorts handlers by priority.
     */
    public void register(TransferHandler handler) { handlers.add(handler); }
}
