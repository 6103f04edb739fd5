/*
 * Holds one player's identity, alias, account type, level and pending flag as public mutable
 * fields. equals and hashCode compare and combine the same six fields, so equal players always
 * hash alike. AccountType is compared and printed by its numeric value() rather than by reference.
 * toString gives a readable dump, and toJSONString gives a JSON string nested under a "Player"
 * key.
 */
package com.peltabex.mediation.player;

import com.peltabex.mediation.login.AccountType;

import org.json.JSONException;
import org.json.JSONStringer;

public class Player {
    public String fuseId;
    public String alias;
    public AccountType type;
    public String accountId;
    public int level;
    public boolean pending;

    public Player(String id, String alias, AccountType type, String accountId, int level, boolean pending) {
        this.fuseId = id;
        this.alias = alias;
        this.type = type;
        this.accountId = accountId;
        this.level = level;
        this.pending = pending;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Player player = (Player) o;

        if(!fuseId.equals(player.fuseId)) return false;
        if(!alias.equals(player.alias)) return false;
        // Comparing value() means two distinct AccountType objects with the same number make the
        // players equal, which matches how hashCode folds in type.value().
        if(type.value() != player.type.value()) return false;
        if(!accountId.equals(player.accountId)) return false;
        if(level != player.level) return false;
        if(pending != player.pending) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field; the boolean
        // contributes 1 for true and 0 for false.
        int result = fuseId.hashCode();
        result = 31 * result + alias.hashCode();
        result = 31 * result + type.value();
        result = 31 * result + accountId.hashCode();
        result = 31 * result + level;
        result = 31 * result + (pending ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Player{");
        sb.append("fuseId='").append(fuseId).append('\'');
        sb.append(", alias='").append(alias).append('\'');
        sb.append(", type=").append(type.value());
        sb.append(", accountId='").append(accountId).append('\'');
        sb.append(", level=").append(level);
        sb.append(", pending=").append(pending);
        sb.append('}');

        return sb.toString();
    }

    public String toJSONString() {
        try {
            // Produces the shape
            // {"Player":{"fuseId":...,"alias":...,"type":<int>,"accountId":...,"level":<int>,"pending":<bool>}}.
            JSONStringer js = new JSONStringer()
                    .object().key("Player")
                    .object()
                    .key("fuseId").value(fuseId)
                    .key("alias").value(alias)
                    .key("type").value(type.value())
                    .key("accountId").value(accountId)
                    .key("level").value(level)
                    .key("pending").value(pending)
                    .endObject().endObject();
            return js.toString();
        } catch (JSONException e) {
            // If the stringer throws, a fixed object with an empty "Player" string is returned so
            // callers always get a string.
            return "{ \"Player\" : \"\" }";
        }
    }


}
