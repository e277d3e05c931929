// Stand-in for ARRP's RRPCallback.
package net.devtech.arrp.api;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3262;

@FunctionalInterface
public interface RRPCallback {
    Event<RRPCallback> BETWEEN_MODS_AND_USER = new Event<>(listeners -> resources -> listeners.forEach(listener -> listener.insert(resources)));

    void insert(List<class_3262> resources);
}
