/* Stand-in of the Bukkit server API: what a plug-in's plugin.yml says. */
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;

/**
 * A missing name, version or main reads "null"; Bukkit rejects it.
 */
public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

    public String getName() { return String.valueOf(yml.get("name")); }

    public String getVersion() { return String.valueOf(yml.get("version")); }

    public String getMain() { return String.valueOf(yml.get("main")); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Collections.emptyMap());
    }
}
