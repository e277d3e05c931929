// Stand-in for ARRP's JPool.
package net.devtech.arrp.json.loot;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JPool {
    private int rolls;
    @SerializedName("bonus_rolls")
    private int bonusRolls;
    private final List<JEntry> entries = new ArrayList<>();
    private final List<JCondition> conditions = new ArrayList<>();

    public JPool rolls(int rolls) {
        this.rolls = rolls;
        return this;
    }

    public JPool bonus(int bonusRolls) {
        this.bonusRolls = bonusRolls;
        return this;
    }

    public JPool entry(JEntry entry) {
        entries.add(entry);
        return this;
    }

    public JPool condition(JCondition condition) {
        conditions.add(condition);
        return this;
    }
}
