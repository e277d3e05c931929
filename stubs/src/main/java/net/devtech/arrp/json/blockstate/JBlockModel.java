// Stand-in for ARRP's JBlockModel.
package net.devtech.arrp.json.blockstate;

public record JBlockModel(String model) {
}
