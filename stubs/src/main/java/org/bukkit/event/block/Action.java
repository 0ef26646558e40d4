// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.event.block;

public enum Action { LEFT_CLICK_AIR }
