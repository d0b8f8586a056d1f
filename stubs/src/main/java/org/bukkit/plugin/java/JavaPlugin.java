// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private Logger logger;
	private URL defaults;
	private FileConfiguration config;

	/** Stand-in server: hands the plugin its server, data folder, logger and bundled config.yml. */
	public final void init(Server server, File dataFolder, Logger logger, URL defaults) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.logger = logger;
		this.defaults = defaults;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration() {
		};
		try {
			// A failed read throws here; Bukkit's reloadConfig logs the failure and carries on.
			config.load(configFile(), defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			// Bukkit logs a failed save at SEVERE and returns; here it throws
			// UncheckedIOException.
			getConfig().save(configFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile().exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = defaults.openStream()) {
			Files.copy(in, configFile().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}
}
