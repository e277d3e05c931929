// Stand-in for REI's EntryType.
package me.shedaniel.rei.api.common.entry.type;

public final class EntryType<T> {
}
