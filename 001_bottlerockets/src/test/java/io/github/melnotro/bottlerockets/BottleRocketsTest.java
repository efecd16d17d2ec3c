/*
 * Runs the plugin end to end through the stub server. Each test feeds console-style script lines
 * to Server.main and compares everything it prints. The scripts mark an arrow stack with the
 * plugin's command, then shoot, land, hit or advance ticks, and the expected output is built from
 * the shared fragments.
 */
package io.github.melnotro.bottlerockets;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.util.Map;

import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

// Linked into 002, which runs it with its own command.
public class BottleRocketsTest {
	/**
	 * Takes the first command declared in plugin.yml, so the scripts follow whatever name the
	 * plugin registers.
	 */
	static final String COMMAND = new Yaml().<Map<String, Map<String, Object>>>load(BottleRocketsTest.class.getResourceAsStream("/plugin.yml")).get("commands").keySet().iterator().next();
	static final String MARK = "grant bottlerockets.use\nhold ARROW 16\n/" + COMMAND + "\nshoot\n";
	static final String USAGE = "message: /" + COMMAND + "\n";
	static final String MARKED = "hand: 16 ARROW\nmetadata: brEnabled = true\nhand: 16 ARROW named BottleRocket\n";
	static final String EXPLOSION = "explosion at 3.0 65.0 1.0 power 2.0 setFire false breakBlocks false\n";
	static final String FIREWORK = "firework at 3.0 65.0 1.0 power 0 effects [BALL_LARGE YELLOW]\n";
	static final String BURST = EXPLOSION + FIREWORK;
	/**
	 * System.out is restored in finally even if the server throws, and output is decoded as UTF-8
	 * to match the stream that printed it.
	 */
	static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[] {"target/classes"});
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}
	@Test
	public void commandMarksOnlyAPermittedPlayerHoldingArrows() throws Exception {
		assertEquals(MARKED, run(MARK));
		String refused = "message: [BottleRockets] Not available from console.\n" + USAGE;
		// A line without a slash comes from the console, and a slashed one from a player who lacks
		// the permission; both get the same refusal plus usage.
		assertEquals("hand: 16 ARROW\n" + refused + refused, run("hold ARROW 16\n" + COMMAND + "\n/" + COMMAND + "\n"));
		assertEquals("message: §9[BottleRockets] §cOnly available on arrows.\n" + USAGE, run("grant bottlerockets.use\n/" + COMMAND + "\n"));
	}
	@Test
	public void onlyAMarkedArrowBurstsWhereItLands() throws Exception {
		assertEquals(MARKED + BURST, run(MARK + "land 3 65 1\ntick 30\n"));
		assertEquals("", run("shoot\nland 3 65 1\n"));
	}
	@Test
	public void markedArrowBurstsOnTheMobItHitsAndNotInTheAir() throws Exception {
		assertEquals(MARKED + BURST + BURST, run(MARK + "hit 3 65 1\ntick 30\n"));
	}
	@Test
	public void markedArrowBurstsInTheAirAfterItsFuse() throws Exception {
		// Twenty-nine ticks print nothing beyond the mark, while the other tests advance thirty.
		assertEquals(MARKED, run(MARK + "tick 29\n"));
		assertEquals(MARKED + BURST + BURST + FIREWORK + EXPLOSION, run(MARK + "shoot\nhit 3 65 1\ntick 30\n"));
	}
}
