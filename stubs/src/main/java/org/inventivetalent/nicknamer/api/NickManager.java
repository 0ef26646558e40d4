// Stand-in for the NickNamer plug-in (no registry serves it): a nick manager that holds the nicks and skins set on it.
package org.inventivetalent.nicknamer.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NickManager {
    private final Map<UUID, String> nicks = new HashMap<>();
    private final Map<UUID, String> skins = new HashMap<>();

    public String getNick(UUID id) { return nicks.get(id); }
    public void setNick(UUID id, String nick) { nicks.put(id, nick); }
    public String getSkin(UUID id) { return skins.get(id); }
    public void setSkin(UUID id, String skin) { skins.put(id, skin); }
}
