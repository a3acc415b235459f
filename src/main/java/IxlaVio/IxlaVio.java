/*
 * Runs a Bukkit plugin that hands out named "granate" items from a shared menu and turns each one
 * into a thrown burst of random loot. onEnable builds the nine stacks that are given out, and the
 * constructor fills the 18-slot menu with icons that carry the same names and lore. onCommand
 * opens the menu, and onInventoryClick gives the player the stack whose display name matches the
 * clicked icon. onPlayerArmSwing matches a held stack by that same exact display name, throws a
 * one-item copy, and 60 ticks later replaces it with 30 items drawn from that kind's weighted
 * list. The colour-coded names are the only link between these four places, so a name changed in
 * one must change in all of them.
 */
package IxlaVio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public final class IxlaVio extends JavaPlugin implements Listener{

	/**
	 * The stacks handed out by onInventoryClick, one field per granate kind. Each is created in
	 * onEnable with amount 1 and a coloured display name. onPlayerArmSwing later recognises a held
	 * copy only by that name.
	 */
	ItemStack ColorGranate;
	ItemStack DropGranate;
	ItemStack ToolGranate;
	ItemStack MaterialGranate;
	ItemStack FoodGranate;
	ItemStack WeaponGranate;
	ItemStack CrapGranate;
	ItemStack DecoGranate;
	ItemStack redGranate;
	
	@Override
	public void onEnable(){
		// Logs a fixed marker line so the server log shows when the plugin enabled.
		getLogger().info("ON");

		// Registers this instance so that onPlayerArmSwing and onInventoryClick start receiving
		// events.
		getServer().getPluginManager().registerEvents(this, this);

		
		// An IOException while constructing or starting Metrics is only printed to standard
		// output. Enabling continues, so the granate stacks below are built either way.
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
			System.out.println("Error Submitting stats!");
		}
		
		
		// An ink sack with data value 1, the same material and data as its menu icon. The lore is
		// display text only: the real odds come from the list built in the matching
		// onPlayerArmSwing branch, and the "30 Items" line matches that loop's count of 30.
		ColorGranate = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta imColor = ColorGranate.getItemMeta();
		List<String> lorecolor = new ArrayList<String>();
		lorecolor.add(ChatColor.GOLD + "30 Items");
		lorecolor.add("100% Dyes");
		// Each letter gets its own colour code. The resulting string must equal, character for
		// character, the one compared in onPlayerArmSwing and onInventoryClick, or the item can
		// neither be thrown nor handed out.
		imColor.setDisplayName(ChatColor.AQUA + "C" + ChatColor.RED + "o" + ChatColor.GOLD + "l" + ChatColor.DARK_PURPLE + "o"
				+ ChatColor.DARK_GREEN + "r" + ChatColor.GRAY + " Granate");
		imColor.setLore(lorecolor);
		ColorGranate.setItemMeta(imColor);

		// A rotten-flesh stack named "MobDrop Granate". Its seven lore percentages describe the
		// seven-entry list that the matching throw draws from.
		DropGranate = new ItemStack(Material.ROTTEN_FLESH, 1);
		ItemMeta imDrop = DropGranate.getItemMeta();
		List<String> loreDrop = new ArrayList<String>();
		loreDrop.add(ChatColor.GOLD + "30 Items");
		loreDrop.add("14% Rotten Flesh");
		loreDrop.add("14% String");
		loreDrop.add("14% Spidereye");
		loreDrop.add("14% Bone");
		loreDrop.add("14% Gunpowder");
		loreDrop.add("14% Arrow");
		loreDrop.add("14% Enderperl");
		imDrop.setDisplayName(ChatColor.DARK_GREEN + "MobDrop" + ChatColor.GRAY + " Granate");
		imDrop.setLore(loreDrop);
		DropGranate.setItemMeta(imDrop);

		// The given stack is a stick, while its menu icon is a diamond pickaxe. Matching uses only
		// the display name, so the click still hands out this stick-based stack.
		ToolGranate = new ItemStack(Material.STICK, 1);
		ItemMeta imTool = ToolGranate.getItemMeta();
		List<String> loretool = new ArrayList<String>();
		loretool.add(ChatColor.GOLD + "30 Items");
		loretool.add("10% Dia-Tools");
		loretool.add("20% Iron-Tools");
		loretool.add("30% Stone-Tools");
		loretool.add("40% Wooden-Tools");
		imTool.setDisplayName(ChatColor.DARK_GREEN + "Tool" + ChatColor.GRAY + " Granate");
		imTool.setLore(loretool);
		ToolGranate.setItemMeta(imTool);

		// A diamond stack named "Material Granate". The lore lines are shown to players only and
		// are not read by any code here.
		MaterialGranate = new ItemStack(Material.DIAMOND, 1);
		ItemMeta imMaterial = MaterialGranate.getItemMeta();
		List<String> loreMaterial = new ArrayList<String>();
		loreMaterial.add(ChatColor.GOLD + "30 Items");
		loreMaterial.add("7% Diamond");
		loreMaterial.add("14% Iron");
		loreMaterial.add("21% Gold");
		loreMaterial.add("28% Lapes");
		loreMaterial.add("35% Coal");
		imMaterial.setDisplayName(ChatColor.DARK_GREEN + "Material" + ChatColor.GRAY + " Granate");
		imMaterial.setLore(loreMaterial);
		MaterialGranate.setItemMeta(imMaterial);

		// An apple stack named "Food Granate". Its fourteen lore lines mirror the fourteen entries
		// of the matching drop list.
		FoodGranate = new ItemStack(Material.APPLE, 1);
		ItemMeta imFood = FoodGranate.getItemMeta();
		List<String> loreFood = new ArrayList<String>();
		loreFood.add(ChatColor.GOLD + "30 Items");
		loreFood.add("7% Apple");
		loreFood.add("7% Melon");
		loreFood.add("7% Bread");
		loreFood.add("7% Carrot");
		loreFood.add("7% Potato");
		loreFood.add("7% Fish");
		loreFood.add("7% Chicken");
		loreFood.add("7% Beef");
		loreFood.add("7% Pumkinpie");
		loreFood.add("7% Mushroomsoup");
		loreFood.add("7% Cookie");
		loreFood.add("7% Cake");
		loreFood.add("7% Golden Apple");
		loreFood.add("7% Golden Carrot");
		imFood.setDisplayName(ChatColor.DARK_GREEN + "Food" + ChatColor.GRAY + " Granate");
		imFood.setLore(loreFood);
		FoodGranate.setItemMeta(imFood);

		// The given stack is an arrow, while its menu icon is an iron sword. As with the tool
		// kind, the shared display name is what links the two.
		WeaponGranate = new ItemStack(Material.ARROW, 1);
		ItemMeta imWeapon = WeaponGranate.getItemMeta();
		List<String> loreWeapon = new ArrayList<String>();
		loreWeapon.add(ChatColor.GOLD + "30 Items");
		loreWeapon.add("33% Arrow");
		loreWeapon.add("16% Bow");
		loreWeapon.add("22% Wood-Sword");
		loreWeapon.add("16% Stone-Sword");
		loreWeapon.add("16% Iron-Sword");
		loreWeapon.add("5% Diamond-Sword");
		imWeapon.setDisplayName(ChatColor.DARK_GREEN + "Weapon" + ChatColor.GRAY + " Granate");
		imWeapon.setLore(loreWeapon);
		WeaponGranate.setItemMeta(imWeapon);

		// A dirt stack named "Crap Granate". Its four equal lore shares mirror the four-entry drop
		// list.
		CrapGranate = new ItemStack(Material.DIRT, 1);
		ItemMeta imCrap = CrapGranate.getItemMeta();
		List<String> loreCrap = new ArrayList<String>();
		loreCrap.add(ChatColor.GOLD + "30 Items");
		loreCrap.add("25% Cobblestone");
		loreCrap.add("25% Stone");
		loreCrap.add("25% Dirt");
		loreCrap.add("25% Wood");
		imCrap.setDisplayName(ChatColor.DARK_GREEN + "Crap" + ChatColor.GRAY + " Granate");
		imCrap.setLore(loreCrap);
		CrapGranate.setItemMeta(imCrap);

		// A bookshelf stack named "Deco Granate". Its twelve lore lines match the twelve-entry
		// drop list, each at 1/12.
		DecoGranate = new ItemStack(Material.BOOKSHELF, 1);
		ItemMeta imDeco = DecoGranate.getItemMeta();
		List<String> loreDeco = new ArrayList<String>();
		loreDeco.add(ChatColor.GOLD + "30 Items");
		loreDeco.add("8,3% Flowerpot");
		loreDeco.add("8,3% Bed");
		loreDeco.add("8,3% Itemframe");
		loreDeco.add("8,3% Painting");
		loreDeco.add("8,3% Bookshelf");
		loreDeco.add("8,3% Brewingstand");
		loreDeco.add("8,3% Jack'o Latern");
		loreDeco.add("8,3% Chest");
		loreDeco.add("8,3% Glowstone");
		loreDeco.add("8,3% Sign");
		loreDeco.add("8,3% Furnace");
		loreDeco.add("8,3% Jukebox");
		imDeco.setDisplayName(ChatColor.DARK_GREEN + "Deco" + ChatColor.GRAY + " Granate");
		imDeco.setLore(loreDeco);
		DecoGranate.setItemMeta(imDeco);

		// A redstone stack named "Redstone Granate". This is the last given stack, and it is
		// filled into the redGranate field read by onInventoryClick.
		redGranate = new ItemStack(Material.REDSTONE, 1);
		ItemMeta imred = redGranate.getItemMeta();
		List<String> lorered = new ArrayList<String>();
		lorered.add(ChatColor.GOLD + "30 Items");
		lorered.add("16,6% Redstone");
		lorered.add("16,6% Dispenser");
		lorered.add("16,6% Dropper");
		lorered.add("16,6% Hopper");
		lorered.add("16,6% Repeater");
		lorered.add("16,6% Piston");
		imred.setDisplayName(ChatColor.DARK_GREEN + "Redstone" + ChatColor.GRAY + " Granate");
		imred.setLore(lorered);
		redGranate.setItemMeta(imred);

	}

	@Override
	public void onDisable(){
		// Logs a fixed marker line on disable. No state is cleared, and the static menu stays as
		// it was filled.
		getLogger().info("OFF");
	}
	
	// Build Inventory- Display items!
	public IxlaVio() {
		// Runs when the plugin object is constructed, ahead of onEnable. GranatesInv is static, so
		// Java initialises it when the class loads, before any constructor body runs, and it is
		// ready to fill here. This sign icon goes into every slot of the second row.
		ItemStack MoreIcon = new ItemStack(Material.SIGN, 1);
		ItemMeta Moreimicon = MoreIcon.getItemMeta();
		Moreimicon.setDisplayName(ChatColor.GOLD + "Want more Granates?");
		List<String> Moreiconlore = new ArrayList<String>();
		Moreiconlore.add("Write a comment to the Bukkit Page which Granates you want!");
		Moreiconlore.add("Than i will maybe add it.");
		Moreiconlore.add(ChatColor.RED + "You should regularly update this plugin for the newest Granates!");
		Moreimicon.setLore(Moreiconlore);
		MoreIcon.setItemMeta(Moreimicon);

		// The icons are separate stacks from the fields built in onEnable, but they carry
		// identical names and lore. A click on an icon can therefore be mapped to its given stack
		// by comparing display names.
		ItemStack ColorGranateIcon = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta colorimicon = ColorGranateIcon.getItemMeta();
		colorimicon.setDisplayName(ChatColor.AQUA + "C" + ChatColor.RED + "o" + ChatColor.GOLD + "l" + ChatColor.DARK_PURPLE + "o"
				+ ChatColor.DARK_GREEN + "r" + ChatColor.GRAY + " Granate");
		List<String> coloriconlore = new ArrayList<String>();
		coloriconlore.add(ChatColor.GOLD + "30 Items");
		coloriconlore.add("100% Dyes");
		colorimicon.setLore(coloriconlore);
		ColorGranateIcon.setItemMeta(colorimicon);

		ItemStack DropGranateIcon = new ItemStack(Material.ROTTEN_FLESH, 1);
		ItemMeta dropimicon = DropGranateIcon.getItemMeta();
		dropimicon.setDisplayName(ChatColor.DARK_GREEN + "MobDrop" + ChatColor.GRAY + " Granate");
		List<String> dropiconlore = new ArrayList<String>();
		dropiconlore.add(ChatColor.GOLD + "30 Items");
		dropiconlore.add("14% Rotten Flesh");
		dropiconlore.add("14% String");
		dropiconlore.add("14% Spidereye");
		dropiconlore.add("14% Bone");
		dropiconlore.add("14% Gunpowder");
		dropiconlore.add("14% Arrow");
		dropiconlore.add("14% Enderperl");
		dropimicon.setLore(dropiconlore);
		DropGranateIcon.setItemMeta(dropimicon);

		// A diamond pickaxe is used as the icon for the stick-based tool granate. Only the name
		// and lore have to agree with the given stack.
		ItemStack ToolGranateIcon = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		ItemMeta Toolimicon = ToolGranateIcon.getItemMeta();
		Toolimicon.setDisplayName(ChatColor.DARK_GREEN + "Tool" + ChatColor.GRAY + " Granate");
		List<String> Tooliconlore = new ArrayList<String>();
		Tooliconlore.add(ChatColor.GOLD + "30 Items");
		Tooliconlore.add("10% Dia-Tools");
		Tooliconlore.add("20% Iron-Tools");
		Tooliconlore.add("30% Stone-Tools");
		Tooliconlore.add("40% Wooden-Tools");
		Toolimicon.setLore(Tooliconlore);
		ToolGranateIcon.setItemMeta(Toolimicon);

		ItemStack MaterialGranateIcon = new ItemStack(Material.DIAMOND, 1);
		ItemMeta Materialimicon = MaterialGranateIcon.getItemMeta();
		Materialimicon.setDisplayName(ChatColor.DARK_GREEN + "Material" + ChatColor.GRAY + " Granate");
		List<String> Materialiconlore = new ArrayList<String>();
		Materialiconlore.add(ChatColor.GOLD + "30 Items");
		Materialiconlore.add("7% Diamond");
		Materialiconlore.add("14% Iron");
		Materialiconlore.add("21% Gold");
		Materialiconlore.add("28% Lapes");
		Materialiconlore.add("35% Coal");
		Materialimicon.setLore(Materialiconlore);
		MaterialGranateIcon.setItemMeta(Materialimicon);

		ItemStack FoodGranateIcon = new ItemStack(Material.APPLE, 1);
		ItemMeta Foodimicon = FoodGranateIcon.getItemMeta();
		Foodimicon.setDisplayName(ChatColor.DARK_GREEN + "Food" + ChatColor.GRAY + " Granate");
		List<String> Foodiconlore = new ArrayList<String>();
		Foodiconlore.add(ChatColor.GOLD + "30 Items");
		Foodiconlore.add("7% Apple");
		Foodiconlore.add("7% Melon");
		Foodiconlore.add("7% Bread");
		Foodiconlore.add("7% Carrot");
		Foodiconlore.add("7% Potato");
		Foodiconlore.add("7% Fish");
		Foodiconlore.add("7% Chicken");
		Foodiconlore.add("7% Beef");
		Foodiconlore.add("7% Pumkinpie");
		Foodiconlore.add("7% Mushroomsoup");
		Foodiconlore.add("7% Cookie");
		Foodiconlore.add("7% Cake");
		Foodiconlore.add("7% Golden Apple");
		Foodiconlore.add("7% Golden Carrot");
		Foodimicon.setLore(Foodiconlore);
		FoodGranateIcon.setItemMeta(Foodimicon);

		// An iron sword is used as the icon for the arrow-based weapon granate. Its display name
		// is the key that onInventoryClick compares.
		ItemStack WeaponGranateIcon = new ItemStack(Material.IRON_SWORD, 1);
		ItemMeta Weaponimicon = WeaponGranateIcon.getItemMeta();
		Weaponimicon.setDisplayName(ChatColor.DARK_GREEN + "Weapon" + ChatColor.GRAY + " Granate");
		List<String> Weaponiconlore = new ArrayList<String>();
		Weaponiconlore.add(ChatColor.GOLD + "30 Items");
		Weaponiconlore.add("33% Arrow");
		Weaponiconlore.add("16% Bow");
		Weaponiconlore.add("22% Wood-Sword");
		Weaponiconlore.add("16% Stone-Sword");
		Weaponiconlore.add("16% Iron-Sword");
		Weaponiconlore.add("5% Diamond-Sword");
		Weaponimicon.setLore(Weaponiconlore);
		WeaponGranateIcon.setItemMeta(Weaponimicon);

		ItemStack CrapGranateIcon = new ItemStack(Material.DIRT, 1);
		ItemMeta Crapimicon = CrapGranateIcon.getItemMeta();
		Crapimicon.setDisplayName(ChatColor.DARK_GREEN + "Crap" + ChatColor.GRAY + " Granate");
		List<String> Crapiconlore = new ArrayList<String>();
		Crapiconlore.add(ChatColor.GOLD + "30 Items");
		Crapiconlore.add("25% Cobblestone");
		Crapiconlore.add("25% Stone");
		Crapiconlore.add("25% Dirt");
		Crapiconlore.add("25% Wood");
		Crapimicon.setLore(Crapiconlore);
		CrapGranateIcon.setItemMeta(Crapimicon);

		ItemStack DecoGranateIcon = new ItemStack(Material.BOOKSHELF, 1);
		ItemMeta Decoimicon = DecoGranateIcon.getItemMeta();
		Decoimicon.setDisplayName(ChatColor.DARK_GREEN + "Deco" + ChatColor.GRAY + " Granate");
		List<String> Decoiconlore = new ArrayList<String>();
		Decoiconlore.add(ChatColor.GOLD + "30 Items");
		Decoiconlore.add("8,3% Flowerpot");
		Decoiconlore.add("8,3% Bed");
		Decoiconlore.add("8,3% Itemframe");
		Decoiconlore.add("8,3% Painting");
		Decoiconlore.add("8,3% Bookshelf");
		Decoiconlore.add("8,3% Brewingstand");
		Decoiconlore.add("8,3% Jack'o Latern");
		Decoiconlore.add("8,3% Chest");
		Decoiconlore.add("8,3% Glowstone");
		Decoiconlore.add("8,3% Sign");
		Decoiconlore.add("8,3% Furnace");
		Decoiconlore.add("8,3% Jukebox");
		Decoimicon.setLore(Decoiconlore);
		DecoGranateIcon.setItemMeta(Decoimicon);

		ItemStack redGranateIcon = new ItemStack(Material.REDSTONE, 1);
		ItemMeta redimicon = redGranateIcon.getItemMeta();
		redimicon.setDisplayName(ChatColor.DARK_GREEN + "Redstone" + ChatColor.GRAY + " Granate");
		List<String> rediconlore = new ArrayList<String>();
		rediconlore.add(ChatColor.GOLD + "30 Items");
		rediconlore.add("16,6% Redstone");
		rediconlore.add("16,6% Dispenser");
		rediconlore.add("16,6% Dropper");
		rediconlore.add("16,6% Hopper");
		rediconlore.add("16,6% Repeater");
		rediconlore.add("16,6% Piston");
		redimicon.setLore(rediconlore);
		redGranateIcon.setItemMeta(redimicon);

		// The menu holds 3 * 6 = 18 slots, indices 0 to 17. Slots 0 to 8 take the nine granate
		// icons in the same order as the branches in onInventoryClick. Slots 9 to 17 all take the
		// one sign stack.
		GranatesInv.setItem(0, ColorGranateIcon);
		GranatesInv.setItem(1, DropGranateIcon);
		GranatesInv.setItem(2, ToolGranateIcon);
		GranatesInv.setItem(3, MaterialGranateIcon);
		GranatesInv.setItem(4, FoodGranateIcon);
		GranatesInv.setItem(5, WeaponGranateIcon);
		GranatesInv.setItem(6, CrapGranateIcon);
		GranatesInv.setItem(7, DecoGranateIcon);
		GranatesInv.setItem(8, redGranateIcon);
		GranatesInv.setItem(9, MoreIcon);
		GranatesInv.setItem(10, MoreIcon);
		GranatesInv.setItem(11, MoreIcon);
		GranatesInv.setItem(12, MoreIcon);
		GranatesInv.setItem(13, MoreIcon);
		GranatesInv.setItem(14, MoreIcon);
		GranatesInv.setItem(15, MoreIcon);
		GranatesInv.setItem(16, MoreIcon);
		GranatesInv.setItem(17, MoreIcon);
	}

	// Inventory name
	public static Inventory GranatesInv = Bukkit.createInventory(null, 3 * 6, ChatColor.RED + "" + ChatColor.BOLD + "IxlaVio");

	public void Listeners(IxlaVio plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Runs on each arm swing, so every swing with a granate in hand throws one. The held stack's
	 * display name is tested against the nine names in order, the first match decides the loot
	 * list, and any other name does nothing.
	 */
	@EventHandler
	public void onPlayerArmSwing(PlayerAnimationEvent evt) {
		final Player p = evt.getPlayer();
		// The lookup reads only the main hand. The matched stack is both copied into the
		// projectile and reduced by one below.
		ItemStack item = p.getItemInHand();

		// Items without meta, and an empty hand, are left alone.
		if (item.hasItemMeta()) {
			// items with meta but no custom name are never granates
			if (!item.getItemMeta().hasDisplayName()) return;

			// The colour granate branch. Every later branch repeats the same throw-and-burst steps
			// and differs only in the list it draws from.
			if (item.getItemMeta().getDisplayName()
					.equals(ChatColor.AQUA + "C" + ChatColor.RED + "o" + ChatColor.GOLD + "l" + ChatColor.DARK_PURPLE + "o"
							+ ChatColor.DARK_GREEN + "r" + ChatColor.GRAY + " Granate")) {
				// getDirection returns a unit vector, so scaling it by 1.6 gives a launch speed of
				// 1.6 blocks per tick along the view. Looking level along +X, for example, gives
				// (1.6, 0, 0).
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				// The copy keeps the held stack's meta, so the flying entity shows the granate.
				// Its amount is forced to 1 so that swinging a stack of five launches one item,
				// not five.
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				// The item spawns 1.6 blocks above the player's feet, then takes the velocity
				// computed above.
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				// The maximum pickup delay stops anyone from collecting the thrown item before the
				// delayed task removes it.
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				// Consumes one granate per throw. A held amount of 3 becomes 2, and a single item
				// is cleared from the hand instead, because its amount cannot drop to 0.
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				// The throw sound plays at the player's position, separately from the burst sounds
				// played later at the landing spot.
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				// The task runs once, on the server's main thread, 60 ticks after the throw. The
				// final ItemflyProj reference is how the task finds the thrown entity again.
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					// The counter starts at 0 and the loop runs while it is below 30, so each
					// burst drops 30 items.
					int items = 0;

					public void run() {
						// The location is read before remove(), because the burst is centred on
						// wherever the thrown item lies or flies after 60 ticks.
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						// A fresh Random is made for each burst, and it drives only the choice of
						// item. The scatter offsets below use Math.random instead.
						Random rand = new Random();

						// Sixteen ink-sack entries with data values 0 to 15, one of each. Each is
						// drawn with chance 1/16, so a burst of 30 averages about 1.9 of each.
						ArrayList<ItemStack> ColorGranateList = new ArrayList<ItemStack>();
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 0));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 1));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 2));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 3));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 4));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 5));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 6));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 7));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 8));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 9));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 10));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 11));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 12));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 13));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 14));
						ColorGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 15));

						while (items < 30) {

							// nextInt(size) returns 0 to size-1 uniformly, so an entry's weight
							// equals how many times it appears in the list. The draw is with
							// replacement, so the same entry can come up in every iteration.
							int i = rand.nextInt(ColorGranateList.size());
							ItemStack id = ColorGranateList.get(i);

							// Math.random() * 15 - 7.5 lies in [-7.5, 7.5), and the int cast
							// truncates toward zero, giving offsets from -7 to 7. For example, 0.9
							// gives 6.0, which becomes 6, and 0.05 gives -6.75, which becomes -6.
							// Every value between -1 and 1 becomes 0, so 0 is twice as likely as
							// most offsets, while ±7 are half as likely.
							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							// This offset is added to Z, so items scatter over a
							// horizontal square around the landing point.
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							// The flame effect appears at the exact block-offset spot where this
							// iteration's item is dropped, 3 blocks above the landing Y.
							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							// The launch sound plays at the landing point itself, once per item,
							// so one burst plays it 30 times.
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							// Each item spawns 3 blocks above the landing height at its x/z
							// offset, so the 30 items fall over a square about 15 blocks wide.
							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "MobDrop" + ChatColor.GRAY + " Granate")) {
				// The mob-drop throw. Its steps are the same as in the colour branch above; only
				// the loot list differs.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Seven entries, one each, so every drop has chance 1/7, about 14.3%. Over
						// 30 draws that is roughly 4.3 of each.
						ArrayList<ItemStack> MobDropGranateList = new ArrayList<ItemStack>();
						MobDropGranateList.add(new ItemStack(Material.ROTTEN_FLESH, 1));
						MobDropGranateList.add(new ItemStack(Material.STRING, 1));
						MobDropGranateList.add(new ItemStack(Material.SPIDER_EYE, 1));
						MobDropGranateList.add(new ItemStack(Material.BONE, 1));
						MobDropGranateList.add(new ItemStack(Material.SULPHUR));
						MobDropGranateList.add(new ItemStack(Material.ARROW, 1));
						MobDropGranateList.add(new ItemStack(Material.ENDER_PEARL, 1));

						while (items < 30) {

							int i = rand.nextInt(MobDropGranateList.size());
							ItemStack id = MobDropGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "Tool" + ChatColor.GRAY + " Granate")) {
				// The tool throw. It matches the name "Tool Granate", not the material, so both
				// the stick stack and its pickaxe icon would match.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Weights come from repetition: 16 wooden, 12 stone, 8 iron and 4 diamond
						// entries make 40 in total, giving odds of 40%, 30%, 20% and 10%. A burst
						// of 30 averages about 12 wooden, 9 stone, 6 iron and 3 diamond tools.
						ArrayList<ItemStack> ToolGranateList = new ArrayList<ItemStack>();

						ToolGranateList.add(new ItemStack(Material.WOOD_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_PICKAXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_PICKAXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_PICKAXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.WOOD_PICKAXE, 1));

						ToolGranateList.add(new ItemStack(Material.STONE_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_PICKAXE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_PICKAXE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.STONE_PICKAXE, 1));

						ToolGranateList.add(new ItemStack(Material.IRON_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_PICKAXE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.IRON_PICKAXE, 1));

						ToolGranateList.add(new ItemStack(Material.DIAMOND_AXE, 1));
						ToolGranateList.add(new ItemStack(Material.DIAMOND_HOE, 1));
						ToolGranateList.add(new ItemStack(Material.DIAMOND_SPADE, 1));
						ToolGranateList.add(new ItemStack(Material.DIAMOND_PICKAXE, 1));

						// The same 30-iteration loop as in the other branches, drawing from the
						// 40-entry tool list.
						while (items < 30) {

							int i = rand.nextInt(ToolGranateList.size());
							ItemStack id = ToolGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName()
					.equals(ChatColor.DARK_GREEN + "Material" + ChatColor.GRAY + " Granate")) {
				// The material throw, identical in its steps to the other branches.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Fifteen entries: 5 coal, 4 ink sacks with data 4, 3 iron ingots, 2 gold
						// ingots and 1 diamond. That gives chances of 1/3, 4/15, 1/5, 2/15 and
						// 1/15, about 10, 8, 6, 4 and 2 items out of 30.
						ArrayList<ItemStack> MaterialGranateList = new ArrayList<ItemStack>();

						MaterialGranateList.add(new ItemStack(Material.COAL, 1));
						MaterialGranateList.add(new ItemStack(Material.COAL, 1));
						MaterialGranateList.add(new ItemStack(Material.COAL, 1));
						MaterialGranateList.add(new ItemStack(Material.COAL, 1));
						MaterialGranateList.add(new ItemStack(Material.COAL, 1));

						MaterialGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 4));
						MaterialGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 4));
						MaterialGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 4));
						MaterialGranateList.add(new ItemStack(Material.INK_SACK, 1, (short) 4));

						MaterialGranateList.add(new ItemStack(Material.IRON_INGOT, 1));
						MaterialGranateList.add(new ItemStack(Material.IRON_INGOT, 1));
						MaterialGranateList.add(new ItemStack(Material.IRON_INGOT, 1));

						MaterialGranateList.add(new ItemStack(Material.GOLD_INGOT, 1));
						MaterialGranateList.add(new ItemStack(Material.GOLD_INGOT, 1));

						MaterialGranateList.add(new ItemStack(Material.DIAMOND, 1));

						while (items < 30) {

							int i = rand.nextInt(MaterialGranateList.size());
							ItemStack id = MaterialGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "Food" + ChatColor.GRAY + " Granate")) {
				// The food throw, identical in its steps to the other branches.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Fourteen distinct foods, one entry each, so each has chance 1/14, about
						// 7.1%, or roughly 2.1 items per burst of 30.
						ArrayList<ItemStack> FoodGranateList = new ArrayList<ItemStack>();

						FoodGranateList.add(new ItemStack(Material.APPLE, 1));
						FoodGranateList.add(new ItemStack(Material.MELON, 1));
						FoodGranateList.add(new ItemStack(Material.BREAD, 1));
						FoodGranateList.add(new ItemStack(Material.CARROT_ITEM, 1));
						FoodGranateList.add(new ItemStack(Material.BAKED_POTATO, 1));
						FoodGranateList.add(new ItemStack(Material.COOKED_FISH, 1));
						FoodGranateList.add(new ItemStack(Material.COOKED_CHICKEN, 1));
						FoodGranateList.add(new ItemStack(Material.COOKED_BEEF, 1));
						FoodGranateList.add(new ItemStack(Material.PUMPKIN_PIE, 1));
						FoodGranateList.add(new ItemStack(Material.MUSHROOM_SOUP, 1));
						FoodGranateList.add(new ItemStack(Material.COOKIE, 1));
						FoodGranateList.add(new ItemStack(Material.CAKE, 1));
						FoodGranateList.add(new ItemStack(Material.GOLDEN_APPLE, 1));
						FoodGranateList.add(new ItemStack(Material.GOLDEN_CARROT, 1));

						while (items < 30) {

							int i = rand.nextInt(FoodGranateList.size());
							ItemStack id = FoodGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName()
					.equals(ChatColor.DARK_GREEN + "Weapon" + ChatColor.GRAY + " Granate")) {
				// The weapon throw, identical in its steps to the other branches.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Nineteen entries: 6 arrows, 4 wooden swords, 3 bows, 3 stone swords, 2
						// iron swords and 1 diamond sword. Arrows come up 6/19, about 31.6%, so
						// roughly 9.5 of 30, and the diamond sword 1/19, about 1.6 of 30.
						ArrayList<ItemStack> WeaponGranateList = new ArrayList<ItemStack>();

						WeaponGranateList.add(new ItemStack(Material.ARROW, 1));
						WeaponGranateList.add(new ItemStack(Material.ARROW, 1));
						WeaponGranateList.add(new ItemStack(Material.ARROW, 1));
						WeaponGranateList.add(new ItemStack(Material.ARROW, 1));
						WeaponGranateList.add(new ItemStack(Material.ARROW, 1));
						WeaponGranateList.add(new ItemStack(Material.ARROW, 1));

						WeaponGranateList.add(new ItemStack(Material.WOOD_SWORD, 1));
						WeaponGranateList.add(new ItemStack(Material.WOOD_SWORD, 1));
						WeaponGranateList.add(new ItemStack(Material.WOOD_SWORD, 1));
						WeaponGranateList.add(new ItemStack(Material.WOOD_SWORD, 1));

						WeaponGranateList.add(new ItemStack(Material.BOW, 1));
						WeaponGranateList.add(new ItemStack(Material.BOW, 1));
						WeaponGranateList.add(new ItemStack(Material.BOW, 1));

						WeaponGranateList.add(new ItemStack(Material.STONE_SWORD, 1));
						WeaponGranateList.add(new ItemStack(Material.STONE_SWORD, 1));
						WeaponGranateList.add(new ItemStack(Material.STONE_SWORD, 1));

						WeaponGranateList.add(new ItemStack(Material.IRON_SWORD, 1));
						WeaponGranateList.add(new ItemStack(Material.IRON_SWORD, 1));

						WeaponGranateList.add(new ItemStack(Material.DIAMOND_SWORD, 1));

						while (items < 30) {

							int i = rand.nextInt(WeaponGranateList.size());
							ItemStack id = WeaponGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "Crap" + ChatColor.GRAY + " Granate")) {
				// The crap throw, identical in its steps to the other branches.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Four entries with one each, so dirt, cobblestone, stone and wood each
						// come up with chance 1/4, about 7.5 of 30.
						ArrayList<ItemStack> CrapGranateList = new ArrayList<ItemStack>();

						CrapGranateList.add(new ItemStack(Material.DIRT, 1));
						CrapGranateList.add(new ItemStack(Material.COBBLESTONE, 1));
						CrapGranateList.add(new ItemStack(Material.STONE, 1));
						CrapGranateList.add(new ItemStack(Material.WOOD, 1));

						while (items < 30) {

							int i = rand.nextInt(CrapGranateList.size());
							ItemStack id = CrapGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "Deco" + ChatColor.GRAY + " Granate")) {
				// The deco throw, identical in its steps to the other branches.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Twelve distinct entries, so each has chance 1/12, about 8.3%, or 2.5
						// items per burst.
						ArrayList<ItemStack> DecoGranateList = new ArrayList<ItemStack>();

						DecoGranateList.add(new ItemStack(Material.FLOWER_POT_ITEM, 1));
						DecoGranateList.add(new ItemStack(Material.BED, 1));
						DecoGranateList.add(new ItemStack(Material.ITEM_FRAME, 1));
						DecoGranateList.add(new ItemStack(Material.PAINTING, 1));
						DecoGranateList.add(new ItemStack(Material.BOOKSHELF, 1));
						DecoGranateList.add(new ItemStack(Material.BREWING_STAND_ITEM, 1));
						DecoGranateList.add(new ItemStack(Material.JACK_O_LANTERN, 1));
						DecoGranateList.add(new ItemStack(Material.CHEST, 1));
						DecoGranateList.add(new ItemStack(Material.GLOWSTONE, 1));
						DecoGranateList.add(new ItemStack(Material.SIGN, 1));
						DecoGranateList.add(new ItemStack(Material.FURNACE, 1));
						DecoGranateList.add(new ItemStack(Material.JUKEBOX, 1));

						while (items < 30) {

							int i = rand.nextInt(DecoGranateList.size());
							ItemStack id = DecoGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			} else if (item.getItemMeta().getDisplayName()
					.equals(ChatColor.DARK_GREEN + "Redstone" + ChatColor.GRAY + " Granate")) {
				// The redstone throw. It is the last name tested, so a held stack with any other
				// display name reaches none of these branches.
				Vector v = p.getEyeLocation().getDirection().multiply(1.6);
				ItemStack ItemProj = new ItemStack(item);
				ItemProj.setAmount(1);
				final Item ItemflyProj = p.getWorld().dropItem(p.getLocation().add(new Vector(0, 1.6, 0)), ItemProj);
				ItemflyProj.setVelocity(v);
				ItemflyProj.setPickupDelay(Integer.MAX_VALUE);
				if (item.getAmount() > 1)
					item.setAmount(item.getAmount() - 1);
				else
					p.getInventory().setItemInHand(null);
				p.getWorld().playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10.0f, 10.0f);

				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					int items = 0;

					public void run() {
						Location loc = ItemflyProj.getLocation();
						ItemflyProj.remove();
						Random rand = new Random();

						// Six entries with one each, so each has chance 1/6, about 16.7%, or 5
						// items per burst of 30.
						ArrayList<ItemStack> redGranateList = new ArrayList<ItemStack>();

						redGranateList.add(new ItemStack(Material.REDSTONE, 1));
						redGranateList.add(new ItemStack(Material.DISPENSER, 1));
						redGranateList.add(new ItemStack(Material.DROPPER, 1));
						redGranateList.add(new ItemStack(Material.HOPPER, 1));
						redGranateList.add(new ItemStack(Material.DIODE, 1));
						redGranateList.add(new ItemStack(Material.PISTON_BASE, 1));

						while (items < 30) {

							int i = rand.nextInt(redGranateList.size());
							ItemStack id = redGranateList.get(i);

							int x2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);
							int z2 = (int) (Math.random() * (7.5 - -7.5) - 7.5);

							p.getWorld().playEffect(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2),
									Effect.MOBSPAWNER_FLAMES, 90);
							p.getWorld().playSound(loc, Sound.FIREWORK_LAUNCH, 10.0f, 10.0f);

							p.getWorld().dropItem(new Location(p.getWorld(), loc.getX() + x2, loc.getY() + 3, loc.getZ() + z2), id);
							items++;
						}
					}
				}, 60L);
			}

		}

	}

	/**
	 * Opens the shared menu for players with the IxlaVio.Granates permission. The label is
	 * compared without regard to case, so any casing of the command works.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLable, String[] args) {
		// Console and other non-player senders cannot open an inventory, so they only get a line
		// printed to standard output.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("IxlaVio.Granates")) {

				// The permission is checked before the label. A player without it always gets "No
				// Permissions", and a permitted player sending any other label gets no reply at
				// all.
				if (commandLable.equalsIgnoreCase("ixlavio")) {
					// Every player opens the same static inventory object, so all viewers see one
					// shared menu.
					p.openInventory(GranatesInv);


				}
			} 
			else {
				// This is sent as plain text with no colour codes.
				p.sendMessage("No Permissions");
			}

		} else {
			System.out.println("Player Only!");
		}
		// Returns true on every path, so the server sends no usage text.
		return true;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The clicker is cast straight to Player, and that Player's inventory receives the given
		// stack below.
		Player p = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();

		// A click with no current item in the slot falls to the else branch, which cancels the
		// event.
		if (clicked != null) {
			Inventory inventory = event.getInventory();

			// The menu is recognised only by its title string. Any inventory whose name equals
			// that colour-coded title is treated as the menu.
			if (inventory.getName().equals(GranatesInv.getName())) {
				// Stacks without meta are left uncancelled and untouched.
				if (clicked.hasItemMeta()) {
					// items with meta but no custom name are never menu entries
					if (!clicked.getItemMeta().hasDisplayName()) return;

					// The branches follow the icon order of slots 0 to 8. Each match adds one of
					// the matching onEnable stacks to the player's inventory and cancels the
					// click, so the icon stays in the shared menu for the next player.
					if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.AQUA + "C" + ChatColor.RED + "o" + ChatColor.GOLD + "l" + ChatColor.DARK_PURPLE + "o"
									+ ChatColor.DARK_GREEN + "r" + ChatColor.GRAY + " Granate")) {
						// Each click adds another copy of the same field stack, so repeated clicks
						// hand out repeated granates.
						p.getInventory().addItem(ColorGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "MobDrop" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(DropGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Tool" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(ToolGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Material" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(MaterialGranate);
						event.setCancelled(true);
					}

					else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Food" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(FoodGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Weapon" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(WeaponGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Crap" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(CrapGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Deco" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(DecoGranate);
						event.setCancelled(true);
					}

					else if (clicked.getItemMeta().getDisplayName()
							.equals(ChatColor.DARK_GREEN + "Redstone" + ChatColor.GRAY + " Granate")) {
						p.getInventory().addItem(redGranate);
						event.setCancelled(true);
					} else if (clicked.getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Want more Granates?")) {
						event.setCancelled(true);
					}
				}
			}

		} else {
			// Clicks on an empty slot are cancelled whichever inventory they happen in, since this
			// branch does not check the menu title.
			event.setCancelled(true);
		}
	}


}
