// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit;

/** The stand-in names no material but air: items are known by their type id. */
public enum Material { AIR }
