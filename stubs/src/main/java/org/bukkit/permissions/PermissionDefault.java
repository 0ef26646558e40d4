// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.permissions;

public enum PermissionDefault {
    TRUE, FALSE, OP, NOT_OP;

    /** Whether a sender with or without operator rights has a permission of this default. */
    public boolean getValue(boolean op) {
        return this == TRUE || (this == OP && op) || (this == NOT_OP && !op);
    }
}
