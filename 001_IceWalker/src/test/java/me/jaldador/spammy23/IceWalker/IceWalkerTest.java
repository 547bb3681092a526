/*
 * Drives the IceWalker plug-in through the stub Server by playing console lines, then checks the
 * printed text and the YAML files the plug-in writes. Each test gets a new temporary folder and a
 * new server enabled by enable(), so every test starts without a config.yml. A line starting with
 * "/" runs as the console, which holds every permission. A line of the form "Name /cmd" runs as a
 * player who joined earlier and who holds only the permissions listed after its name in the join
 * line.
 */
package me.jaldador.spammy23.IceWalker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IceWalkerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void enable() throws Exception {
		// The console and each player created by a join line print to this one stream, so run()
		// sees all their output in order.
		server = new Server(new PrintStream(out, true));
		server.load(folder.getRoot());
	}

	// Plays console lines and returns what they printed.
	private String run(String... lines) throws Exception {
		// Drops the "Enabled" line printed by load and any output from earlier batches, so each
		// assertion sees only this batch.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString();
	}

	private Path file(String name) {
		return folder.getRoot().toPath().resolve("IceWalker").resolve(name);
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name)));
	}

	@Test
	public void enableCopiesSettings() throws Exception {
		assertEquals("resetBlocks: true\nresetTime: 3\n", read("settings.yml"));
	}

	@Test
	public void toggle() throws Exception {
		// Steve's entry is false after joining, so three toggles go ON, OFF, ON and leave true in
		// config.yml.
		assertEquals("[Steve] Icewalk: ON\n[Steve] Icewalk: OFF\n[Steve] Icewalk: ON\n",
				run("join Steve icewalk.toggle", "Steve /iw", "Steve /icewalk", "Steve /iw"));
		assertEquals("Steve: true\n", read("config.yml"));
		assertEquals("[console] You MUST be a Player to run this command\n"
				+ "[Alex] You don't have permission: icewalk.toggle\n", run("/iw", "join Alex", "Alex /icewalk"));
	}

	@Test
	public void set() throws Exception {
		assertEquals("[console] Turned Icewalk on For player Alex\n", run("/iwset Alex on"));
		assertEquals("Alex: true\n", read("config.yml"));
		run("/icewalkset Alex off");
		assertEquals("Alex: false\n", read("config.yml"));
		assertEquals("[console] /iwset <player> <on|off>\n[Alex] You don't have permission: icewalk.set\n",
				run("/iwset Alex", "join Alex", "Alex /icewalkset Alex on"));
	}

	@Test
	public void resetReloadsBothFiles() throws Exception {
		run("join Steve", "block 0 63 0 WATER");
		Files.write(file("config.yml"), "Steve: true\n".getBytes());
		// Both files are changed on disk after enable. The move below freezes only if /iwreset
		// reloads Steve's true. The ice is still there after 100 ticks only if /iwreset also
		// reloads resetBlocks false.
		Files.write(file("settings.yml"), "resetBlocks: false\n".getBytes());
		assertEquals("[console] Successfully Reloaded configuration files\n"
				+ "[Steve] You don't have permission: icewalk.reset\n", run("/iwreset", "Steve /icewalkreset"));
		// Standing at y 64 freezes the block one below, at y 63.
		assertEquals("0 63 0 ICE\n", run("move Steve 0 64 0", "tick 100", "block 0 63 0"));
	}

	@Test
	public void moveFreezesUntilResetTime() throws Exception {
		run("join Steve icewalk.toggle", "block 0 63 0 WATER", "block 1 63 0 STATIONARY_WATER");
		assertEquals("0 63 0 WATER\n", run("move Steve 0 64 0", "block 0 63 0"));
		// x 1.5 and z 0.5 floor to block 1 63 0, so the second move freezes the other block.
		run("Steve /iw", "move Steve 0 64 0", "move Steve 1.5 64 0.5");
		assertEquals("0 63 0 ICE\n1 63 0 ICE\n", run("tick 59", "block 0 63 0", "block 1 63 0"));
		// The 60th tick gives each block back the type it had before, WATER or STATIONARY_WATER.
		assertEquals("0 63 0 WATER\n1 63 0 STATIONARY_WATER\n", run("tick 1", "block 0 63 0", "block 1 63 0"));
	}

	@Test
	public void joinKeepsEntry() throws Exception {
		run("join Steve");
		assertEquals("Steve: false\n", read("config.yml"));
		// The second join keeps the true that /iwset stored rather than writing false again.
		run("/iwset Steve on", "join Steve");
		assertEquals("Steve: true\n", read("config.yml"));
	}
}
