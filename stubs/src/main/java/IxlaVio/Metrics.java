// Stand-in for the Metrics usage-statistics client: the statistics service is an outside analytics
// service, so this one sends nothing and only says so.
package IxlaVio;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		plugin.getLogger().info("Metrics stand-in: no statistics are sent for " + plugin.getName());
		return true;
	}
}
