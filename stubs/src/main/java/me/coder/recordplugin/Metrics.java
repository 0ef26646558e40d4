// Stand-in for MCStats Metrics (no registry serves it; its stats server is gone): it starts nothing.
package me.coder.recordplugin;

import java.io.IOException;
import org.bukkit.plugin.Plugin;

public class Metrics {
    public Metrics(Plugin plugin) throws IOException {
    }

    public boolean start() {
        return false;
    }
}
