// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.event;

public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
