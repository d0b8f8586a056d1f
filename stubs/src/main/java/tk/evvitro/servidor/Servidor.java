// Stand-in server (stubs/): not a Minecraft server; it plays the host's part for the plugins.
package tk.evvitro.servidor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin jars, each with its own class loader, and runs the typed console: one line in,
 * what the plugins did printed out.
 */
public class Servidor implements Server, PluginManager, BukkitScheduler, ScoreboardManager, ConsoleCommandSender {
	private final PrintStream salida;
	private final Mundo mundo = new Mundo(this, "world");
	private final Map<String, Jugador> jugadores = new LinkedHashMap<String, Jugador>();
	private final List<Complemento> complementos = new ArrayList<Complemento>();
	private final List<Manejador> manejadores = new ArrayList<Manejador>();
	private final List<Tarea> tareas = new ArrayList<Tarea>();
	private boolean listaBlanca;
	private int maximo = 20;
	private long tick;
	private int ultimoId;
	private int ultimaTarea;

	public Servidor(PrintStream salida, File carpeta, File... jars) throws IOException, ReflectiveOperationException {
		this.salida = salida;
		Bukkit.setServer(this);
		for (File jar : jars) {
			Cargador cargador = new Cargador(jar.toURI().toURL());
			Map<String, Object> yml;
			try (InputStream in = cargador.findResource("plugin.yml").openStream()) {
				yml = new Yaml().load(in);
			}
			String nombre = (String) yml.get("name");
			JavaPlugin plugin = (JavaPlugin) cargador.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, new File(carpeta, "plugins/" + nombre), registro(nombre), cargador.findResource("config.yml"));
			@SuppressWarnings("unchecked")
			Map<String, Map<String, Object>> comandos = (Map<String, Map<String, Object>>) yml.get("commands");
			complementos.add(new Complemento(plugin, comandos == null ? new LinkedHashMap<String, Map<String, Object>>() : comandos));
		}
		// Plugins are enabled in the order their jars were given; the depend and softdepend lists
		// of plugin.yml, which Bukkit orders by, are not read.
		for (Complemento complemento : complementos) {
			complemento.plugin.onEnable();
		}
	}

	/** Starts the server with the plugin jars given and reads the console from standard input. */
	public static void main(String[] args) throws Exception {
		File[] jars = new File[args.length];
		for (int i = 0; i < args.length; i++) {
			jars[i] = new File(args[i]);
		}
		Servidor servidor = new Servidor(System.out, new File("."), jars);
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String linea;
		while ((linea = entrada.readLine()) != null) {
			if (System.console() == null) {
				System.out.println("> " + linea);
			}
			if (!servidor.linea(linea)) {
				break;
			}
		}
		if (linea == null) {
			servidor.linea("stop");
		}
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean linea(String linea) {
		String[] p = linea.trim().split(" +");
		try {
			switch (p[0]) {
			case "join":
				entrar(jugador(p[1]));
				break;
			case "perm":
				jugador(p[1]).getPermisos().add(p[2]);
				break;
			case "say":
				decir(jugador(p[1]), linea.trim().split(" +", 3)[2]);
				break;
			case "hold":
				jugador(p[1]).mano = Integer.parseInt(p[2]);
				break;
			case "right":
				Jugador j = jugador(p[1]);
				String lugar = p.length > 4 ? p[2] + " " + p[3] + " " + p[4] : null;
				llamar(new PlayerInteractEvent(j, lugar == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
						lugar == null ? null : () -> mundo.estado(lugar)));
				break;
			case "click":
				clic(jugador(p[1]), Integer.parseInt(p[2]), p.length > 3);
				break;
			case "sign":
				String[] lineas = { linea.trim().split(" +", 6)[5], "", "", "" };
				llamar(new SignChangeEvent(lineas));
				mundo.carteles.put(p[2] + " " + p[3] + " " + p[4], lineas);
				imprimir("sign at " + p[2] + " " + p[3] + " " + p[4] + ": " + String.join(" | ", lineas));
				break;
			case "tp":
				jugador(p[1]).teleport(new Location(mundo, Double.parseDouble(p[2]), Double.parseDouble(p[3]), Double.parseDouble(p[4]),
						p.length > 6 ? Float.parseFloat(p[5]) : 0, p.length > 6 ? Float.parseFloat(p[6]) : 0));
				break;
			case "damage":
				dano(p[1], p.length > 2 ? Double.parseDouble(p[2]) : 1);
				break;
			case "die":
				morir(jugador(p[1]));
				break;
			case "drop":
				soltar(jugador(p[1]));
				break;
			case "pickup":
				recoger(jugador(p[1]));
				break;
			case "hunger":
				j = jugador(p[1]);
				if (!cancelado(new FoodLevelChangeEvent(), "hunger")) {
					imprimir(j.getName() + " food " + --j.comida);
				}
				break;
			case "ping":
				imprimir("MOTD: " + llamar(new ServerListPingEvent("A Minecraft Server")).getMotd());
				break;
			case "maxplayers":
				maximo = Integer.parseInt(p[1]);
				break;
			case "tick":
				correr(Long.parseLong(p[1]));
				break;
			case "show":
				imprimir(jugador(p[1]).toString());
				break;
			case "entities":
				mundo.entes.forEach(ente -> imprimir(ente.toString()));
				break;
			case "stop":
				for (Complemento complemento : complementos) {
					complemento.plugin.onDisable();
				}
				return false;
			default:
				imprimir("Unknown line: " + linea);
			}
		} catch (RuntimeException e) {
			e.printStackTrace(salida);
		}
		return true;
	}

	void imprimir(String texto) {
		salida.println(texto);
	}

	int nuevoId() {
		return ++ultimoId;
	}

	private Jugador jugador(String nombre) {
		return jugadores.computeIfAbsent(nombre.toLowerCase(), clave -> new Jugador(this, nuevoId(), nombre, mundo));
	}

	private void entrar(Jugador j) {
		// With the whitelist on, every player gets KICK_WHITELIST, since no names are kept; Bukkit
		// admits the players on its whitelist.
		PlayerLoginEvent.Result resultado = getOnlinePlayers().size() >= maximo ? PlayerLoginEvent.Result.KICK_FULL
				: listaBlanca ? PlayerLoginEvent.Result.KICK_WHITELIST : PlayerLoginEvent.Result.ALLOWED;
		PlayerLoginEvent login = llamar(new PlayerLoginEvent(j, resultado,
				resultado == PlayerLoginEvent.Result.KICK_FULL ? "The server is full!" : "You are not white-listed on this server!"));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			imprimir(j.getName() + " was kicked: " + login.getKickMessage());
			return;
		}
		j.conectado = true;
		// Every join starts at the world spawn; Bukkit puts a returning player back where they
		// last were.
		j.teleport(mundo.getSpawnLocation());
		String mensaje = llamar(new PlayerJoinEvent(j, ChatColor.YELLOW + j.getName() + " joined the game")).getJoinMessage();
		if (mensaje != null) {
			imprimir(mensaje);
		}
	}

	private void decir(Jugador j, String texto) {
		if (texto.startsWith("/")) {
			comando(j, texto.substring(1));
		} else {
			// Bukkit usually fires this event off the main thread for chat typed by a player; here
			// it runs on the thread that reads the console.
			AsyncPlayerChatEvent chat = llamar(new AsyncPlayerChatEvent(j, texto));
			imprimir(String.format(chat.getFormat(), j.getName(), chat.getMessage()));
		}
	}

	/** Hands a command to the plugin that declares it; false when none does. */
	boolean comando(Jugador j, String linea) {
		imprimir(j.getName() + " issued server command: /" + linea);
		String[] partes = linea.split(" +");
		for (Complemento complemento : complementos) {
			for (Map.Entry<String, Map<String, Object>> declarado : complemento.comandos.entrySet()) {
				// Only the keys under commands match; the aliases and permission entries of
				// plugin.yml, which Bukkit honours, are not read.
				if (declarado.getKey().equalsIgnoreCase(partes[0])) {
					Command comando = new Command(declarado.getKey()) {
					};
					Object uso = declarado.getValue() == null ? null : declarado.getValue().get("usage");
					if (uso == null) {
						// Without a usage in plugin.yml, Bukkit's default is "/" and the command's name.
						uso = "/" + declarado.getKey();
					}
					if (!complemento.plugin.onCommand(j, comando, partes[0], Arrays.copyOfRange(partes, 1, partes.length))) {
						j.sendMessage(uso.toString().replace("<command>", partes[0]));
					}
					return true;
				}
			}
		}
		j.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	private void clic(Jugador j, int casilla, boolean soltar) {
		Inventario inventario = j.abierto != null ? j.abierto : j.inventario;
		if (!cancelado(new InventoryClickEvent(j, inventario, inventario.casillas[casilla],
				soltar ? InventoryAction.DROP_ONE_SLOT : InventoryAction.PICKUP_ALL), "click")) {
			// An uncancelled click just empties the slot; Bukkit would move the stack to the
			// cursor for PICKUP_ALL or drop one item for DROP_ONE_SLOT.
			imprimir("slot " + casilla + " of " + inventario.getName() + " emptied");
			inventario.setItem(casilla, null);
		}
	}

	private void dano(String quien, double cantidad) {
		Ente ente = jugadores.containsKey(quien.toLowerCase()) ? jugadores.get(quien.toLowerCase())
				: mundo.entes.stream().filter(otro -> String.valueOf(otro.id).equals(quien)).findFirst().orElse(null);
		if (ente == null) {
			imprimir("no player or entity " + quien);
		} else if (!cancelado(new EntityDamageEvent(ente), "damage")) {
			// No-damage ticks are not checked and health may reach zero without a death; on Bukkit
			// the hit is skipped during those ticks and a player at zero dies.
			ente.vida -= cantidad;
			imprimir(quien + " health " + ente.vida);
		}
	}

	private void morir(Jugador j) {
		List<ItemStack> caidos = Arrays.stream(j.inventario.casillas).filter(item -> item != null).collect(Collectors.toList());
		llamar(new PlayerDeathEvent(caidos));
		j.inventario.clear();
		caidos.forEach(item -> mundo.dropItemNaturally(j.getLocation(), item));
		imprimir(j.getName() + " died, " + caidos.size() + " items dropped");
		j.vida = 20;
		j.teleport(llamar(new PlayerRespawnEvent(j, mundo.getSpawnLocation())).getRespawnLocation());
		imprimir(j.getName() + " respawned at " + j.ubicacion);
	}

	private void soltar(Jugador j) {
		// An empty hand still fires the event and drops an AIR stack of amount 0, where Bukkit
		// drops nothing.
		if (!cancelado(new PlayerDropItemEvent(j), "drop")) {
			imprimir(j.getName() + " dropped " + mundo.dropItemNaturally(j.getLocation(), j.getItemInHand()));
			j.inventario.setItem(j.mano, null);
		}
	}

	private void recoger(Jugador j) {
		// The first item in the list is taken, however far away; Bukkit picks up only items the
		// player touches.
		Ente.Objeto objeto = (Ente.Objeto) mundo.entes.stream().filter(ente -> ente instanceof Ente.Objeto).findFirst().orElse(null);
		if (objeto == null) {
			imprimir("no item lies in the world");
		} else if (!cancelado(new PlayerPickupItemEvent(j), "pickup")) {
			mundo.entes.remove(objeto);
			j.inventario.setItem(Arrays.asList(j.inventario.casillas).indexOf(null), objeto.item);
			imprimir(j.getName() + " picked up " + objeto.item);
		}
	}

	private void correr(long ticks) {
		for (long fin = tick + ticks; tick < fin;) {
			tick++;
			for (Tarea tarea : new ArrayList<Tarea>(tareas)) {
				if (tarea.siguiente <= tick && tareas.contains(tarea)) {
					tarea.siguiente = tick + tarea.periodo;
					tarea.accion.run();
				}
			}
		}
	}

	private boolean cancelado(Event evento, String nombre) {
		boolean cancelado = ((Cancellable) llamar(evento)).isCancelled();
		if (cancelado) {
			imprimir(nombre + " cancelled");
		}
		return cancelado;
	}

	/** Runs the handlers that take this event, in priority order, LOWEST first. */
	<T extends Event> T llamar(T evento) {
		for (Manejador manejador : new ArrayList<Manejador>(manejadores)) {
			if (manejador.metodo.getParameterTypes()[0].isInstance(evento)) {
				try {
					manejador.metodo.invoke(manejador.oyente, evento);
				} catch (InvocationTargetException e) {
					imprimir("Could not pass event " + evento.getClass().getSimpleName() + " to " + manejador.oyente.getClass().getName());
					e.getCause().printStackTrace(salida);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return evento;
	}

	private Logger registro(String nombre) {
		return new Logger(nombre, null) {
			@Override
			public void log(LogRecord record) {
				imprimir("[" + nombre + "] " + record.getMessage());
			}
		};
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method metodo : listener.getClass().getMethods()) {
			EventHandler anotacion = metodo.getAnnotation(EventHandler.class);
			if (anotacion != null && metodo.getParameterCount() == 1 && Event.class.isAssignableFrom(metodo.getParameterTypes()[0])) {
				// Only the priority is read, so handlers marked ignoreCancelled still run for
				// cancelled events, which Bukkit skips them for.
				manejadores.add(new Manejador(anotacion.priority(), listener, metodo));
			}
		}
		manejadores.sort(Comparator.comparing(manejador -> manejador.prioridad));
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tareas.add(new Tarea(++ultimaTarea, task, tick + delay, period));
		return ultimaTarea;
	}

	public void cancelTask(int taskId) {
		tareas.removeIf(tarea -> tarea.id == taskId);
	}

	public Scoreboard getNewScoreboard() {
		return new Tablero();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public World getWorld(String name) {
		return mundo.getName().equals(name) ? mundo : null;
	}

	public void setWhitelist(boolean value) {
		listaBlanca = value;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted; Bukkit's createInventory throws IllegalArgumentException unless
		// the size is a multiple of 9.
		return new Inventario(size, title);
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	public String getServerName() {
		return "Unknown Server";
	}

	public Collection<? extends Jugador> getOnlinePlayers() {
		return jugadores.values().stream().filter(j -> j.conectado).collect(Collectors.toList());
	}

	public int getMaxPlayers() {
		return maximo;
	}

	public void sendMessage(String message) {
		imprimir(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	/** A plugin jar's classes come from that jar first, so each plugin keeps its own tk.evvitro.Main. */
	private static class Cargador extends URLClassLoader {
		Cargador(URL jar) {
			super(new URL[] { jar }, Servidor.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> clase = findLoadedClass(name);
				if (clase != null) {
					return clase;
				}
				try {
					// Bukkit's plugin loader asks the server's loader first and can see other
					// plugins' classes; this one takes its own jar first and never another
					// plugin's.
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}

	private static class Complemento {
		final JavaPlugin plugin;
		final Map<String, Map<String, Object>> comandos;

		Complemento(JavaPlugin plugin, Map<String, Map<String, Object>> comandos) {
			this.plugin = plugin;
			this.comandos = comandos;
		}
	}

	private static class Manejador {
		final EventPriority prioridad;
		final Listener oyente;
		final Method metodo;

		Manejador(EventPriority prioridad, Listener oyente, Method metodo) {
			this.prioridad = prioridad;
			this.oyente = oyente;
			this.metodo = metodo;
		}
	}

	private static class Tarea {
		final int id;
		final Runnable accion;
		long siguiente;
		final long periodo;

		Tarea(int id, Runnable accion, long siguiente, long periodo) {
			this.id = id;
			this.accion = accion;
			this.siguiente = siguiente;
			this.periodo = periodo;
		}
	}
}
