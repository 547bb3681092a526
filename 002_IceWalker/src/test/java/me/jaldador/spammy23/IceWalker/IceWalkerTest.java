/*
 * Plays console lines on a new stub Server for each test and checks what the IceWalker plug-in
 * prints and what it saves to IceWalker/config.yml in a temporary folder. run() clears the
 * captured output first, so each assertion covers one batch of lines. Console lines begin with "/"
 * and hold every permission. A line of the form "Name /cmd" runs as a joined player who holds only
 * the permissions named in its join line.
 */
package me.jaldador.spammy23.IceWalker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IceWalkerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void enable() throws Exception
	{
		server = new Server(new PrintStream(out, true));
		server.load(folder.getRoot());
	}

	// Plays console lines and returns what they printed.
	private String run(String... lines) throws Exception
	{
		out.reset();
		for (String line : lines)
		{
			server.run(line);
		}
		return out.toString();
	}

	private String config() throws Exception
	{
		return new String(Files.readAllBytes(new File(folder.getRoot(), "IceWalker/config.yml").toPath()));
	}

	@Test
	public void toggle() throws Exception
	{
		// The entry is false after the join, so two toggles go ON then OFF, and false is saved.
		assertEquals("[Steve] Icewalk: ON\n[Steve] Icewalk: OFF\n", run("join Steve icewalk.toggle", "Steve /iw", "Steve /icewalk"));
		assertEquals("Steve: false\n", config());
		assertEquals("[console] You MUST be a Player to run this command\n[Alex] You don't have permission: icewalk.toggle\n",
				run("/iw", "join Alex", "Alex /iw"));
	}

	@Test
	public void set() throws Exception
	{
		assertEquals("[console] Turned Icewalk on For player Alex\n", run("/iwset Alex on"));
		assertEquals("Alex: true\n", config());
		run("/icewalkset Alex off");
		assertEquals("Alex: false\n", config());
		assertEquals("[console] /iwset <player> <on|off>\n[Alex] You don't have permission: icewalk.set\n",
				run("/iwset Alex", "join Alex", "Alex /icewalkset Alex on"));
	}

	@Test
	public void moveFreezesFor60Ticks() throws Exception
	{
		run("join Steve icewalk.toggle", "block 0 63 0 STATIONARY_WATER");
		assertEquals("0 63 0 STATIONARY_WATER\n", run("move Steve 0 64 0", "block 0 63 0"));
		// x 0.5 and z 0.5 floor to block 0 63 0, the block one below y 64. After 59 ticks it is
		// still ice.
		assertEquals("[Steve] Icewalk: ON\n0 63 0 ICE\n", run("Steve /iw", "move Steve 0.5 64 0.5", "tick 59", "block 0 63 0"));
		// The 60th tick puts back STATIONARY_WATER, the type the block had before it froze.
		assertEquals("0 63 0 STATIONARY_WATER\n", run("tick 1", "block 0 63 0"));
	}

	@Test
	public void joinKeepsEntry() throws Exception
	{
		run("join Steve");
		assertEquals("Steve: false\n", config());
		// Joining again keeps the stored true instead of writing false.
		run("/iwset Steve on", "join Steve");
		assertEquals("Steve: true\n", config());
	}
}
