/*
 * Plays the mod through the console game: play feeds script lines to standard input and captures
 * what Knot.main prints while it runs a fresh client, and each test asserts on that transcript.
 * Knot runs the entrypoints only while its class loader is unset, so registration output appears
 * only in the first run, which START makes when this class loads. The other constants are
 * transcript fragments that several tests share.
 */
package github.alvaidk.manbehindtree;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.regex.Pattern;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

/** Each test plays a script through the README's start and reads what the game prints. */
class ManTest {
	static final String START = play();
	static final String ENTER = "op\n/manbehindtree teleport";
	static final String ROOM = "Player in manbehindtree:room_man at 6.5 65.0 0.5 facing 90.0 0.0";
	static final String BACK = "Teleported: Player in minecraft:overworld at 3.0 64.0 7.0 facing 0.0 0.0";
	/**
	 * Leads with a space so that a count prefix, as in "16" + EGG, spells the whole inventory line
	 * followed by its two tooltip lines.
	 */
	static final String EGG = " manbehindtree:egg\n  * (An egg.) [gray, italic]\n  * (Not too important.) [gray, italic]\n";

	static String play(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Lines are joined with newlines, so a string holding \n, like ENTER, gives several input
		// lines; the client keeps reading until this input ends.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			Knot.main(new String[0]);
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	/**
	 * Limit -1 keeps trailing empty pieces, so count("a,b,", ",") splits into a, b and an empty
	 * piece and gives 2; the default limit would drop the last piece and give 1.
	 */
	static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void startRegistersTheEggAndTheMusic() {
		assertTrue(START.contains("Initializing Man behind the tree customizations..."));
		assertTrue(START.contains("Registered item manbehindtree:egg\nRegistered sound_event manbehindtree:music"));
	}

	@Test
	void speakIsForOperatorsAndBroadcastsOnlyWithAMessage() {
		// The first attempt comes before op, while the client's permission level is still 0, and
		// the last lacks a message; both are expected to fail as unknown or incomplete.
		String out = play("/manbehindtree speak Bob hi there", "op", "/manbehindtree speak Bob hi there", "/manbehindtree speak Bob");
		assertTrue(out.endsWith("Chat: Unknown or incomplete command\nMade Player a server operator\n[Server] <Bob> hi there\nChat: <Bob> hi there\nChat: Unknown or incomplete command\n"));
	}

	@Test
	void teleportIsForOperatorsAndBuildsTheRoom() {
		String out = play("/manbehindtree teleport", ENTER, "block 0 70 0", "block 3 64 -3", "block 0 65 4", "block 0 72 0");
		assertTrue(out.endsWith("Chat: Unknown or incomplete command\nMade Player a server operator\nTeleported: " + ROOM
				+ "\nminecraft:oak_log at 0 70 0\nminecraft:grass_block at 3 64 -3\nminecraft:barrier at 0 65 4\nminecraft:oak_leaves at 0 72 0\n"));
	}

	@Test
	void onlyWalkingOnOverworldGroundLeadsToTheRoom() {
		assertFalse(play("tick 20000", "move 0 80 0", "walk 20000").contains(ROOM));
		assertTrue(play("walk 20000").contains(ROOM));
	}

	@Test
	void theTrunkGivesOneEggPerCountdown() {
		String out = play(ENTER, "use 0 64 0", "use 0 65 0", "use 1 65 0", "inventory");
		assertTrue(out.endsWith(ROOM + "\nSound minecraft:entity.item.pickup at 0 65 0\nInventory:\n1" + EGG));
	}

	@Test
	void eggsStackTo16AndDropWhenTheInventoryIsFull() {
		// 36 slots of 16 eggs hold 576, so the egg from round 577 is expected to be dropped; each
		// round ticks 200 times, the countdown's length, before the next use.
		String out = play("op", "/manbehindtree teleport\nuse 0 65 0\ntick 200\n".repeat(36 * 16 + 1), "inventory");
		assertEquals(36, count(out, "16" + EGG));
		assertEquals(1, count(out, "Player dropped 1 manbehindtree:egg"));
	}

	@Test
	void theCountdownSendsThePlayerBackToTheSavedPoint() {
		String out = play("move 3 64 7", ENTER, "use 0 65 0", "tick 199", "block 0 65 0", "tick 1");
		assertTrue(out.contains("minecraft:oak_log at 0 65 0\n" + BACK));
	}

	@Test
	void fallingBelowTheRoomPutsThePlayerBackOnItsFloor() {
		assertEquals(2, count(play(ENTER, "move 6 51 0", "tick 1", "move 6 49 0", "tick 1"), ROOM));
	}

	@Test
	void onlyRoomBlocksCannotBeBroken() {
		String out = play("break 0 63 0", "block 0 63 0", ENTER, "break 0 65 0", "block 0 65 0");
		assertTrue(out.contains("Player broke minecraft:grass_block at 0 63 0\nminecraft:air at 0 63 0"));
		assertTrue(out.contains("Player could not break minecraft:oak_log at 0 65 0\nminecraft:oak_log at 0 65 0"));
	}

	@Test
	void theReturnPointAndCountdownSurviveRelogAndRespawn() {
		// 50 ticks before the relog and 150 after add up to the 200-tick countdown, so the return
		// follows the rejoin; only two of the three uses give an egg.
		String out = play("move 3 64 7", ENTER, "use 0 65 0", "tick 50", "relog", "tick 150",
				"/manbehindtree teleport", "use 0 65 0", "tick 50", "respawn", "/manbehindtree teleport", "use 0 65 0", "tick 150");
		assertTrue(out.contains("Joined: " + ROOM + "\n" + BACK));
		assertEquals(2, count(out, "Sound minecraft:entity.item.pickup"));
		assertTrue(out.endsWith("Teleported: Player in minecraft:overworld at 0.5 64.0 0.5 facing 0.0 0.0\nStopped sound manbehindtree:music\n"));
	}

	@Test
	void theRoomPlaysItsMusicUntilThePlayerLeaves() {
		String out = play("move 3 64 7", ENTER, "use 0 65 0", "tick 200", "tick 5");
		assertEquals(1, count(out, "Playing sound manbehindtree:music"));
		assertTrue(out.endsWith(BACK + "\nStopped sound manbehindtree:music\n"));
	}
}
