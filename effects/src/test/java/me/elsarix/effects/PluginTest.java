package me.elsarix.effects;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.elsarix.effects.profile.Profile;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/**
 * Starts the stand-in server in a new folder and loads this plugin from its plugin.yml.
 */
public abstract class PluginTest {

	/**
	 * Each test gets a new folder, so saved profiles never carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/**
	 * Handles the lines as the server reads them and returns what it printed for them.
	 */
	protected List<String> run(String... lines) {
		// Earlier output, such as join lines, is dropped so only these lines' output is returned.
		output.reset();
		for(String line : lines) {
			server.handle(line);
		}
		String printed = new String(output.toByteArray(), StandardCharsets.UTF_8);
		// "".split gives [""], so empty output is turned into an empty list instead.
		return printed.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(printed.split(System.lineSeparator()));
	}

	protected Profile profile(String name) {
		return new Profile(Bukkit.getPlayer(name));
	}
}
