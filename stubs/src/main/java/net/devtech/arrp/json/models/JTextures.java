// Stand-in for ARRP's JTextures: texture variables by name.
package net.devtech.arrp.json.models;

import java.util.LinkedHashMap;

public class JTextures extends LinkedHashMap<String, String> {
    public JTextures var(String name, String value) {
        put(name, value);
        return this;
    }
}
