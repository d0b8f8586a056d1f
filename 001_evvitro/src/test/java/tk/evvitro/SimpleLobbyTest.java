/*
 * Checks the lobby plugin end to end: each test feeds console lines to the inherited correr helper
 * and asserts on the text it returns, on files read back with archivo, or on the salida stream.
 * Lines within a test build on each other, so a permission, held slot or saved lobby set by one
 * correr call is what the later calls are expected to see. Menus open by right-clicking a hotbar
 * item and are used by clicking a menu slot, whose effect is checked in the printed output.
 */
package tk.evvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import tk.evvitro.servidor.ConsolaDePrueba;

/** Drives the lobby plugin through the stand-in server's console lines. */
public class SimpleLobbyTest extends ConsolaDePrueba {
	@Test
	public void enableWritesTheDefaultsAndBannersFrameTheRun() throws Exception {
		// No line has been run yet, so the enable banner must already be in the inherited salida
		// field; later tests shadow that field with a local of the same name.
		assertTrue(salida.toString("UTF-8").contains("ENABLED"));
		assertTrue(archivo("plugins/SimpleLobby/config.yml").contains("KitPVP: server kitpvp"));
		assertTrue(correr("stop").contains("DISABLED"));
	}

	@Test
	public void lobbyStatusSwitchesTheWhitelist() throws Exception {
		// Without lobby.status, /lobby is refused; once it is granted, a bare /lobby prints its
		// usage line.
		assertTrue(correr("join Steve", "say Steve /lobby").contains("No permission"));
		assertTrue(correr("perm Steve lobby.status", "say Steve /lobby").contains("USE /Lobby public"));
		// After /lobby maintenance a new player is kicked on joining, and /lobby public lets the
		// same player join again.
		String salida = correr("say Steve /lobby maintenance", "join Alex");
		assertTrue(salida.contains("maintenance mode"));
		assertTrue(salida.contains("Alex was kicked"));
		assertTrue(correr("say Steve /lobby public", "join Alex").contains("Alex\u00A7b\u00A7l joined the game"));
	}

	@Test
	public void setLobbySavesTheBlockAndJoinGoesThere() throws Exception {
		assertTrue(correr("join Steve", "perm Steve server.commands", "say Steve /set").contains("USE /Set lobby"));
		// Worked example: standing at -3.7 65 10.2 with yaw 90 and pitch 10 saves x -4 (the floor
		// of -3.7), y 65 and z 10, while yaw and pitch keep their values as 90.0 and 10.0.
		assertTrue(correr("tp Steve -3.7 65 10.2 90 10", "say Steve /set lobby").contains("LOBBY HAS BEEN DEFINED"));
		assertTrue(archivo("plugins/SimpleLobby/config.yml").contains("lobby:\n  x: -4\n  y: 65\n  z: 10\n  yaw: 90.0\n  pitch: 10.0"));
		// A later joiner goes to the saved block corner, -4.0 65.0 10.0, not to the exact spot
		// Steve stood on, and no longer gets the undefined-lobby warning.
		String salida = correr("join Alex", "show Alex");
		assertFalse(salida.contains("not defined"));
		assertTrue(salida.contains("Alex at world -4.0 65.0 10.0 yaw 90.0 pitch 10.0"));
	}

	@Test
	public void simpleNeedsItsPermission() throws Exception {
		assertTrue(correr("join Steve", "say Steve /simple").contains("No permission"));
		assertTrue(correr("perm Steve simple.all", "say Steve /simple").contains("SERVER STATUS"));
	}

	@Test
	public void joinResetsThePlayerAndShowsHotbarAndSidebar() throws Exception {
		String salida = correr("join Steve", "show Steve");
		assertTrue(salida.contains("The lobby is not defined use /set lobby"));
		// Joining resets health, food and game mode; the hotbar checks below leave slots 2 and 4
		// to 7 unchecked.
		assertTrue(salida.contains("health 20.0, food 20, game mode SURVIVAL"));
		assertTrue(salida.contains("  0: BOOK x1 name=\u00A75\u00A7lMinigames"));
		assertTrue(salida.contains("  1: COOKED_BEEF x1 name=\u00A79\u00A7lAnimals"));
		assertTrue(salida.contains("  3: STICK x1 name=\u00A7lChat Color"));
		assertTrue(salida.contains("  8: CHEST x1 name=\u00A7a\u00A7lShop"));
		// The sidebar scores count down from 13 to 1, one per line, so each text line is pinned by
		// its score.
		assertTrue(salida.contains("sidebar \u00A7a\u00A7lUnknown Server\n  13 [         ]\n  12 [\u00A7d\u00A7lTwitter]\n  11 [@LobbyServer]"));
		assertTrue(salida.contains("  5 [Lobby 1]\n  4 [                ]\n  3 [\u00A7e\u00A7lWebpage]\n  2 [www.example.com]\n  1 ["));
	}

	@Test
	public void respawnRebuildsTheLobbyState() throws Exception {
		// The lobby is saved at 5 70 5 and the player is then moved to 9 9 9, so the position
		// after respawn can only come from the saved lobby.
		correr("join Steve", "perm Steve server.commands", "tp Steve 5 70 5", "say Steve /set lobby", "tp Steve 9 9 9");
		String salida = correr("die Steve", "show Steve");
		assertTrue(salida.contains("Steve at world 5.0 70.0 5.0"));
		assertTrue(salida.contains("  8: CHEST x1"));
		assertTrue(salida.contains("  2 [www.example.com]"));
	}

	@Test
	public void gamesMenuRunsTheConfiguredCommand() throws Exception {
		// Right-click with no hold line opens the Games menu; its slot 4 prints Connecting... and
		// sends /server tntrun as the player, and the click is cancelled.
		assertTrue(correr("join Steve", "right Steve").contains("Steve opens \u00A7lGames"));
		String salida = correr("click Steve 4");
		assertTrue(salida.contains("Connecting...\nSteve issued server command: /server tntrun"));
		assertTrue(salida.contains("click cancelled"));
		salida = correr("right Steve", "click Steve 2");
		// The assertFalse works because "/server skywars" is not a substring of "/server
		// teamskywars", so it shows that skywars was not sent as well.
		assertTrue(salida.contains("/server teamskywars"));
		assertFalse(salida.contains("/server skywars"));
	}

	@Test
	public void animalsMenuSpawnsABabyWithPermission() throws Exception {
		String salida = correr("join Steve", "hold Steve 1", "right Steve", "click Steve 4");
		assertTrue(salida.contains("Steve opens \u00A7lAnimals"));
		// Without permission, slot 4 prints the refusal, closes the menu and cancels the click, in
		// that order.
		assertTrue(salida.contains("You don't have permission\nSteve closes \u00A7lAnimals\nclick cancelled"));
		salida = correr("perm Steve animal.horse", "right Steve", "click Steve 5", "entities");
		assertTrue(salida.contains("Horse name=null baby=true"));
		// A plain COOKED_BEEF, lacking the name the join hotbar gives it, is put in slot 2 of the
		// only online player; it opens no menu, so material alone does not pick the Animals menu.
		Bukkit.getOnlinePlayers().iterator().next().getInventory().setItem(2, new ItemStack(Material.COOKED_BEEF));
		assertFalse(correr("hold Steve 2", "right Steve").contains("opens"));
	}

	@Test
	public void chatColourGrantsOneColour() throws Exception {
		String salida = correr("join Steve", "hold Steve 3", "right Steve", "click Steve 2");
		assertTrue(salida.contains("You don't have permission\nSteve closes \u00A76ChatColor\nclick cancelled"));
		salida = correr("perm Steve chats.aqua", "perm Steve chats.gold", "right Steve", "click Steve 3", "say Steve hi");
		assertTrue(salida.contains("Steve\u00A7b :\u00A7b hi"));
		salida = correr("right Steve", "click Steve 6", "say Steve hi", "show Steve");
		assertTrue(salida.contains("Steve\u00A76 :\u00A76 hi"));
		// The list holds chat.gold but no chat.aqua, so after switching, only the last picked
		// colour is granted.
		assertTrue(salida.contains("permissions [chat.gold, chats.aqua, chats.gold]"));
	}

	@Test
	public void shopRunsTheBuyCommand() throws Exception {
		assertTrue(correr("join Steve", "hold Steve 8", "right Steve").contains("Steve issued server command: /buy"));
	}

	@Test
	public void joinSignsAreNormalisedAndRunTheirCommand() throws Exception {
		// A sign whose first line is [hg] is rewritten to [HungerGames] with a red Join line.
		assertTrue(correr("join Steve", "sign Steve 1 64 1 [hg]").contains("[HungerGames] | \u00A7cJoin"));
		assertTrue(correr("hold Steve 2", "right Steve 1 64 1").contains("Connecting...\nSteve issued server command: /server hg"));
		// A sign without a known tag does nothing when right-clicked.
		assertFalse(correr("sign Steve 2 64 2 hello", "right Steve 2 64 2").contains("Connecting"));
	}

	@Test
	public void lobbyRulesCancelHungerDropsPickupDamageAndDeathDrops() throws Exception {
		// One bone is dropped before anything runs, so exactly one Item in the final entity list
		// shows that the death added no drops.
		Bukkit.getWorld("world").dropItemNaturally(new Location(Bukkit.getWorld("world"), 0, 64, 0), new ItemStack(Material.BONE));
		String salida = correr("join Steve", "hunger Steve", "drop Steve", "pickup Steve", "damage Steve 5", "click Steve 0 drop", "die Steve", "entities");
		assertTrue(salida.contains("hunger cancelled\ndrop cancelled\npickup cancelled\ndamage cancelled\nclick cancelled"));
		// split yields one piece more than the number of matches, hence the minus one.
		assertEquals(1, salida.split("Item ").length - 1);
	}

	@Test
	public void fullServerLetsOnlyVipsIn() throws Exception {
		// With one slot taken by Steve, Alex is kicked; lobby.vip lets Alex in while the server is
		// still full.
		String salida = correr("maxplayers 1", "join Steve", "join Alex");
		assertTrue(salida.contains("Alex was kicked: The server is full buy vip or wait to enter"));
		assertTrue(correr("perm Alex lobby.vip", "join Alex").contains("Alex\u00A7b\u00A7l joined the game"));
	}

	@Test
	public void motdNamesTheGames() throws Exception {
		assertTrue(correr("ping").contains("MOTD: \u00A7c\u00A7lAnnihilation \u00A76\u00A7lSkywars \u00A7a\u00A7lTeamSkywars \u00A7d\u00A7lAND MORE!"));
	}
}
