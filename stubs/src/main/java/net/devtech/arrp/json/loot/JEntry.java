// Stand-in for ARRP's JEntry.
package net.devtech.arrp.json.loot;

public class JEntry {
    private String type, name;

    public JEntry type(String type) {
        this.type = type;
        return this;
    }

    public JEntry name(String name) {
        this.name = name;
        return this;
    }
}
