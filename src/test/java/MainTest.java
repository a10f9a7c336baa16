import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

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

	void Key(int k) { m.Key(k, true); m.Key(k, false); }

	void Frames(int n) { for(int i = 0; i < n; i++) m.Update(); }

	// title at the level, Enter, select character 1, Enter
	void Fight(int level) {
		while(m.cpu.Level != level) Key(level > m.cpu.Level ? VK_UP : VK_DOWN);
		Key(VK_ENTER);
		Key(VK_RIGHT);
		Key(VK_ENTER);
	}

	@Test
	public void arcadeGoesThroughTheFiveOpponentsBossLast() {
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
			c.Set_Cpu_Strength(m.opponent);
			assertEquals(c.Freq_Attack_2, m.cpu.Freq_Attack_2);
			assertEquals(c.Freq_Tech_max, m.cpu.Freq_Tech_max);
			assertEquals(m.p1.MaxLife, m.p2.life, 0);
			m.p1.score += 100;
			m.p1.life = 10;
			m.p2.life = 0;
			Frames(1);
		}
		assertEquals(4, seen[4]);
		Arrays.sort(seen);
		assertArrayEquals(new int[] {0, 1, 2, 3, 4}, seen);
		assertEquals(Main.ENTRY, m.scene);
		assertEquals(500, m.p1.score);
	}

	@Test
	public void humanKoEndsTheGameAndLevelStaysWithin0To5() {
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
}
