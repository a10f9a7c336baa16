/*
 * Tests drive Main without a window or game thread: they call Key and Update directly, set fields
 * to skip ahead, and draw into BufferedImages to check pixels. setUp points the JVM's HTTP proxy
 * at a local port where nothing listens, so Ranking finds no server; the last test starts
 * RankingServer on a free port and routes the proxy to it. The helpers build on each other: Fight
 * goes from the title to the first fight, Close walks the human up to the CPU, and Entry ends a
 * game and types a name.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class MainTest {
	Main m;

	@Before
	public void setUp() throws Exception {
		// the ranking server's address through a port where nothing listens
		try(ServerSocket s = new ServerSocket(0)) { Proxy(s.getLocalPort()); }
		m = new Main();
		m.init();
	}

	static void Proxy(int port) {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + port);
	}

	/**
	 * Press and release, so the held-key flags do not stay on.
	 */
	void Key(int k) { m.Key(k, true); m.Key(k, false); }

	/**
	 * Each call is exactly one frame, with no sleep between them.
	 */
	void Frames(int n) { for(int i = 0; i < n; i++) m.Update(); }

	// title at the level, Enter, select character 1, Enter
	void Fight(int level) {
		while(m.cpu.Level != level) Key(level > m.cpu.Level ? VK_UP : VK_DOWN);
		Key(VK_ENTER);
		// Moves the cursor from 0 to 1, so the human plays character 1.
		Key(VK_RIGHT);
		Key(VK_ENTER);
	}

	@Test
	public void arcadeGoesThroughTheFiveOpponentsBossLast() {
		assertFalse(m.ranking.get); // no server: no ranking, and the game plays on
		Fight(3);
		assertEquals(1, m.p1.character);
		assertTrue(m.p1.char_selected);
		int seen[] = new int[5];
		for(int n = 0; n < 5; n++) {
			assertEquals(Main.FIGHT, m.scene);
			assertEquals(m.cpu.character[n], m.opponent);
			seen[n] = m.opponent;
			Cpu c = new Cpu();
			c.Level = 3;
			// Each stage's CPU strength must match a fresh level-3 Cpu set up for the same
			// opponent.
			c.Set_Cpu_Strength(m.opponent);
			assertEquals(c.Freq_Attack_2, m.cpu.Freq_Attack_2);
			assertEquals(c.Freq_Tech_max, m.cpu.Freq_Tech_max);
			assertEquals(m.p1.MaxLife, m.p2.life, 0);
			m.p1.score += 100;
			m.p1.life = 10;
			m.p2.life = 0;
			// p2 at 0 life makes this one frame start the next stage, or name entry after the
			// fifth.
			Frames(1);
		}
		assertEquals(4, seen[4]);
		Arrays.sort(seen);
		assertArrayEquals(new int[] {0, 1, 2, 3, 4}, seen);
		assertEquals(Main.ENTRY, m.scene);
		// Five wins at 100 each.
		assertEquals(500, m.p1.score);
	}

	@Test
	public void humanKoEndsTheGameAndLevelStaysWithin0To5() {
		// Eight presses exceed the range, which shows the level stopping at 5 and then at 0.
		for(int i = 0; i < 8; i++) Key(VK_UP);
		assertEquals(5, m.cpu.Level);
		for(int i = 0; i < 8; i++) Key(VK_DOWN);
		assertEquals(0, m.cpu.Level);
		Fight(0);
		m.p1.life = 0;
		Frames(1);
		assertEquals(Main.ENTRY, m.scene);
	}

	@Test
	public void gaugeStopsAtMaxAndCpuThresholdsAreRunningSums() {
		Player p = new Player();
		p.AddGauge(50);
		p.AddGauge(50);
		assertEquals(p.MaxGauge, p.gauge);
		Cpu c = new Cpu();
		c.Level = 1;
		c.Set_Cpu_Strength(0);
		assertEquals(30, c.Freq_Attack_2);
		assertEquals(55, c.Freq_Dash);
		assertEquals(18, c.Freq_Tech_max);
	}

	// level 0: the CPU never acts; the human walks to distance d
	void Close(int d) {
		Fight(0);
		m.p1.key2 = true;
		while(m.p2.pos_x - m.p1.pos_x > d) Frames(1);
		m.p1.key2 = false;
		Frames(1);
	}

	@Test
	public void attackHitsOnceTakesLifeGivesGaugeScoreAndShakes() {
		Close(30);
		int x = m.p2.pos_x;
		Attack at = m.attack[0];
		m.p1.key4 = true;
		// The attack starts on the first frame with count 0, so the count reaches hit_time_s on
		// frame hit_time_s + 1.
		Frames(at.hit_time_s + 1);
		m.p1.key4 = false;
		assertEquals(Main.DAMAGED, m.p2.state);
		assertEquals(m.p2.MaxLife - at.damage * m.p2.defense, m.p2.life, 1e-9);
		assertEquals(at.gain_gauge, m.p1.gauge);
		assertEquals(at.score, m.p1.score);
		assertEquals(at.stop_time, m.p1.stop);
		assertEquals(2, m.angle.count_oscillation);
		assertTrue(m.effect.on);
		Frames(1);
		assertEquals(-1, m.angle.point_y);
		// state_lock keeps the rest of the attack from hitting again.
		Frames(at.next_time);
		assertEquals(m.p2.MaxLife - at.damage * m.p2.defense, m.p2.life, 1e-9); // once per attack
		assertTrue(m.p2.pos_x > x);
		// a second hit while stunned is a combo
		m.p1.key4 = true;
		Frames(at.hit_time_s + 1);
		m.p1.key4 = false;
		assertEquals(2, m.p1.combo);
		// Sixty frames let the trailing bar catch up and the stun end, and the end of the stun
		// resets the combo.
		Frames(60);
		assertEquals(m.p2.life, m.p2.life_b, 0);
		assertEquals(0, m.p1.combo);
		assertEquals(Main.FREE, m.p2.state);
		assertEquals(Main.GROUND, m.p2.pos_y);
	}

	@Test
	public void cpuHoldsAwayToGuardWhileTheHumanAttacks() {
		Close(30);
		// Every draw is below 1000, so the CPU guards whenever the human is attacking; it sees the
		// attack one frame later, because Think runs before Move.
		m.cpu.Freq_Guard = 1000;
		m.p1.key5 = true;
		Frames(m.attack[1].hit_time_s + 1);
		assertEquals(Main.GUARD, m.p2.state);
		assertEquals(m.p2.MaxLife, m.p2.life, 0);
		assertEquals(0, m.p1.score);
	}

	@Test
	public void fullGaugeGlowsAndFiresTheTechWhichHitsAndEmptiesIt() {
		Fight(0);
		m.p1.gauge = m.p1.MaxGauge;
		Frames(1);
		assertSame(m.clr.Gauge_Max, m.p1.GaugeColor);
		assertTrue(m.aura[0].on);
		m.p1.key4 = m.p1.key5 = true;
		Frames(1);
		m.p1.key4 = m.p1.key5 = false;
		assertTrue(m.fly[0].on);
		assertEquals(0, m.p1.gauge);
		// At 5 px a frame the projectile crosses the 120 px gap well within 40 frames.
		Frames(40);
		assertFalse(m.fly[0].on);
		assertEquals(m.p2.MaxLife - m.attack[2].damage, m.p2.life, 1e-9);
		assertSame(m.clr.Gauge_Gen, m.p1.GaugeColor);
		assertFalse(m.aura[0].on);
	}

	@Test
	public void cpuComesToFightAtLevel2AndStandsAtLevel0() {
		Fight(2);
		Frames(600);
		assertTrue(m.p1.life < m.p1.MaxLife);
		// Going back to the title directly skips name entry.
		m.scene = Main.TITLE; // next game, at level 0
		Fight(0);
		int x = m.p2.pos_x;
		Frames(300);
		assertEquals(x, m.p2.pos_x);
		assertEquals(m.p1.MaxLife, m.p1.life, 0);
	}

	@Test
	public void cameraFollowsTheMidpointWithinItsBounds() {
		Fight(0);
		m.p1.pos_x = m.p2.pos_x = 10;
		Frames(1);
		// A midpoint of 10 gives -150, which clamps to the minimum; 460 likewise clamps to the
		// maximum.
		assertEquals(m.angle.POINT_X_MIN, m.angle.point_x);
		m.p1.pos_x = m.p2.pos_x = 460;
		Frames(1);
		assertEquals(m.angle.POINT_X_MAX, m.angle.point_x);
		m.p1.pos_x = 200;
		m.p2.pos_x = 260;
		Frames(1);
		// (200 + 260) / 2 - 160 = 70.
		assertEquals(70, m.angle.point_x);
	}

	@Test
	public void stageDrawsBandsMovingPartsAndLifeBars() {
		Fight(0);
		m.p1.life = 40;
		Frames(50);
		assertEquals(50, m.bg[0].count);
		BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		m.Draw(img.getGraphics());
		// y 82 lies in band 5, which covers rows 75 to 89.
		assertEquals(m.clr.Bg_Char(m.opponent, 5).getRGB(), img.getRGB(2, 15 * 5 + 7));
		// With life 40 the bar starting at x 10 covers x 10 to 49, so x 49 is inside it and x 51
		// is outside.
		assertEquals(m.clr.Life.getRGB(), img.getRGB(10 + 39, 12));
		assertNotEquals(m.clr.Life.getRGB(), img.getRGB(10 + 41, 12));
	}

	// a game ended with the score, then the name's letters, each a count of Up presses
	void Entry(int score, int... ups) {
		Fight(0);
		m.p1.score = score;
		m.p1.life = 0;
		Frames(1);
		m.Draw(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).getGraphics());
		for(int n : ups) {
			for(int i = 0; i < n; i++) Key(VK_UP);
			Key(VK_RIGHT);
		}
	}

	@Test
	public void namedScoresGoToTheServerAndComeBackBestFirst() throws Exception {
		HttpServer server = RankingServer.Start(0);
		try {
			Proxy(server.getAddress().getPort());
			m = new Main();
			m.init();
			assertFalse(m.ranking.get);
			Entry(1234, 1, 2, 3);
			assertEquals(Main.TITLE, m.scene);
			assertEquals("ABC", m.p1.name);
			Entry(5000, 0, 0, m.ranking.Alphabet.length - 4);
			m.Draw(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).getGraphics());
			assertTrue(m.ranking.get);
			// The server keeps the best score first, and the third slot is empty because only two
			// scores were sent.
			assertArrayEquals(new String[] {"05000", "01234", ""}, Arrays.copyOf(m.ranking.data_score, 3));
			assertArrayEquals(new String[] {"AB.", "ABC"}, Arrays.copyOf(m.ranking.data_name, 2));
			assertEquals("1", m.ranking.data_char[0]);
		} finally {
			server.stop(0);
		}
	}
}
