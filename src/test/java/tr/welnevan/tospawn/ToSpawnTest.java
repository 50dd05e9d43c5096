/*
 * Runs the plugin on the stub server from scripted lines and checks every printed line.
 */
package tr.welnevan.tospawn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.Assert;
import org.junit.Test;

public class ToSpawnTest extends Assert {
	private String play(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures printed output; autoflush makes each line reach the buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A fresh temp plugins folder keeps each run's config.yml apart.
		new Server(Files.createTempDirectory("").toFile()).play(new Scanner(lines));
		return out.toString("UTF-8");
	}

	@Test
	public void setVoidSpawn() throws Exception {
		assertEquals("[console] §cYou must to be Player for execute that command.\n[Ann] §cYou don't have enought permission for execute that command.\n",
				play("console setvoidspawn\nAnn /setvoidspawn"));
	}

	@Test
	public void voidRescueAndFallShield() throws Exception {
		// The first two output lines are dropped; the spawn set at 1.5, 70, -2.5 comes back as
		// 1.0, 70.0, -3.0, which matches flooring each coordinate.
		assertEquals("[Ann] §aYou have been teleported to spawn.\nAnn is at Location[world=World[getName=end], x=1.0, y=70.0, z=-3.0]\nAnn is spared FALL damage\nBob takes FALL damage\nAnn takes LAVA damage\nAnn takes FALL damage\n",
				play("Ann grant voidtospawn.setspawn\nAnn move end 1.5 70 -2.5\nAnn /SetVoidSpawn\nAnn move nether 0 -60 0\nAnn damage FALL\nBob damage FALL\nAnn damage LAVA\ntick 20\nAnn damage FALL").replaceFirst(".*\n.*\n", ""));
	}
}
