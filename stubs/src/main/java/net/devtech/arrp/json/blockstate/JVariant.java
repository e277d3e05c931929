// Stand-in for ARRP's JVariant: block models by property values.
package net.devtech.arrp.json.blockstate;

import java.util.LinkedHashMap;

public class JVariant extends LinkedHashMap<String, JBlockModel> {
}
