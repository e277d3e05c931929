// Stand-in for ARRP's JCondition.
package net.devtech.arrp.json.loot;

public record JCondition(String condition) {
}
