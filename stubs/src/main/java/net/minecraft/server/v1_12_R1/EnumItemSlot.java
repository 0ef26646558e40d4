// Stand-in for the server internals (no registry serves them) that RecordPlugin reaches by reflection.
package net.minecraft.server.v1_12_R1;

public enum EnumItemSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
