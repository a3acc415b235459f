package IxlaVio;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Test;

public class StartTest extends PluginTestBase {

	@Test
	public void enablesAsItsOwnListenerAndDisablesOnStop() throws Exception {
		// Printed during the load in startServer.
		assertTrue(output().contains("[IxlaVio] ON"));

		// A click outside any window is cancelled by the plugin's handler, so the plugin is listening.
		InventoryClickEvent outside = new InventoryClickEvent(server.getPlayer(), IxlaVio.GranatesInv, null);
		server.getPluginManager().callEvent(outside);
		assertTrue(outside.isCancelled());

		// "stop" ends run, which disables the plugin, so OFF must be the last thing printed.
		server.run(new BufferedReader(new StringReader("stop\n")));
		assertTrue(output().trim().endsWith("[IxlaVio] OFF"));
	}
}
