// Stand-in for the NickNamer plug-in (no registry serves it): a nick manager that holds the nicks and skins set on it.
package org.inventivetalent.nicknamer.api;

public final class NickNamerAPI {
    private static final NickManager MANAGER = new NickManager();

    public static NickManager getNickManager() { return MANAGER; }
}
