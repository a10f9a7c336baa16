/*
 * Runs a small one-on-one fighting game on an AWT canvas. A game thread calls Update and repaint
 * about every 16 ms, and key events from the AWT thread go to Key. Scenes run from the title to
 * character select, then five fights against the opponents listed in cpu.character, then name
 * entry, then back to the title. Update, Key and Draw are synchronized on the same Main, so no
 * frame is read or changed halfway by another thread. In a fight, Think sets the CPU's keys, Move
 * turns each player's keys into motion and attacks, and Hit applies a landed blow to both players,
 * the camera shake and the spark.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The canvas is its own game loop (Runnable) and its own input handler (KeyListener).
 */
public class Main extends Canvas implements Runnable, KeyListener {

	private static final long serialVersionUID = 1L;

	static final int TITLE = 0, SELECT = 1, FIGHT = 2, ENTRY = 3; // scene
	static final int FREE = 0, ATTACK = 1, DAMAGED = 2, GUARD = 3; // Player.state
	static final int GROUND = 200, WORLD = 470; // feet line, world width (screen + 150)
	/**
	 * Indexed by character number. The select screen offers the first four, and the CPU fighter is
	 * drawn in the darker shade of its entry.
	 */
	static final Color CHAR_COLOR[] = {new Color(220,60,60), new Color(60,90,230), new Color(50,180,60), new Color(230,200,40), new Color(150,60,200)};

	Player p1, p2; // human, cpu
	Cpu cpu;
	Ranking ranking;
	Angle angle;
	Clr clr;
	Fnt fnt;
	Attack attack[]; // attack 1, attack 2, gauge tech
	BgParts bg[];
	Effect effect;
	FlyObj fly[]; // one a player
	Aura aura[];
	/**
	 * frame counts every Update in every scene and times the damage flashing; stage runs 0 to 4.
	 */
	int scene, stage, opponent, frame;
	/**
	 * Offscreen image for double buffering, created on the first paint.
	 */
	Image buf;
	Thread th;

	public static void main(String[] args) {
		Frame f = new Frame("ddf3");
		Main m = new Main();
		m.setSize(320, 240);
		f.add(m);
		f.pack();
		f.setResizable(false);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		// The objects exist before the frame is shown and the thread starts, so neither paint nor
		// Update meets null fields; requestFocus lets the canvas receive the keys.
		m.init();
		f.setVisible(true);
		m.requestFocus();
		m.start();
	}

	// creates the game's objects
	void init() {
		cpu = new Cpu();
		ranking = new Ranking();
		angle = new Angle();
		clr = new Clr();
		fnt = new Fnt();
		attack = new Attack[3];
		bg = new BgParts[3];
		fly = new FlyObj[2];
		aura = new Aura[2];
		for(int i = 0; i < 3; i++) attack[i] = new Attack();
		//            cmd dmg hit_s hit_l next step dmg_t grd_t rch_x rch_y sp_dmg sp_grd air_x air_y ef ef_x ef_y score focus stop pre gain
		attack[0].Set(0,  6,  4,  6,  12, 0, 18, 10, 40, 40, 3, 3, 0, 0, 0, 22, -38, 100, 0, 4, 0, 6);
		attack[1].Set(1, 10,  8, 11,  24, 0, 22, 14, 50, 40, 5, 4, 0, 0, 0, 28, -30, 200, 0, 6, 0, 10);
		attack[2].Set(2, 20,  0,  0,  16, 0, 30, 16, 14, 40, 7, 5, 0, 0, 0,  0, -30, 500, 0, 8, 0, 0);
		for(int i = 0; i < 3; i++) {
			bg[i] = new BgParts();
			// Spreads the three background parts 150 px apart over the 470 px world: x 60, 210,
			// 360 and y 40, 65, 90.
			bg[i].pos_x = 60 + 150 * i;
			bg[i].pos_y = 40 + 25 * i;
			bg[i].way_x = bg[i].way_y = 1;
		}
		effect = new Effect();
		for(int i = 0; i < 2; i++) {
			fly[i] = new FlyObj();
			fly[i].width = 16;
			aura[i] = new Aura();
			// clr_c becomes the alpha of the aura colour in Draw, so the glow is a translucent
			// green at 90 of 255.
			aura[i].clr_r = 30; aura[i].clr_g = 250; aura[i].clr_b = 90; aura[i].clr_c = 90;
			aura[i].width = 36; aura[i].height = 76;
		}
		// Loads the ranking once at start-up; when no server answers, ranking.get stays false and
		// the game still runs.
		ranking.GetRankingData();
		addKeyListener(this);
	}

	void start() {
		th = new Thread(this);
		th.start();
	}

	public void run() {
		while(true) {
			Update();
			repaint();
			// About 60 frames a second, less the work time; an interrupt ends the loop and the
			// thread.
			try { Thread.sleep(16); } catch(InterruptedException e) { return; }
		}
	}

	Player New_Player() {
		Player p = new Player();
		// Each game builds new players, so score, gauge and names start from their defaults.
		p.sp_walk = p.n_sp_x = 2; // n_sp_x: walking speed, sp_walk or sp_dash
		p.sp_dash = 5;
		p.sp_jump = 9;
		p.gravity = 1;
		p.defense = 1.0;
		return p;
	}

	void Start_Stage(int n) {
		stage = n;
		opponent = cpu.character[n];
		cpu.Set_Cpu_Strength(opponent);
		p2.character = opponent;
		p2.color = CHAR_COLOR[opponent].darker();
		for(int i = 0; i < 2; i++) {
			Player p = i == 0 ? p1 : p2;
			p.life = p.life_b = p.MaxLife;
			// Places p1 at 175 and p2 at 295, 120 px apart around the world centre; life is
			// refilled, but score and gauge carry over from stage to stage.
			p.pos_x = WORLD / 2 - 60 + 120 * i;
			p.pos_y = GROUND;
			p.sp_x = p.sp_y = p.stop = p.combo = 0;
			p.state = FREE;
			fly[i].on = false;
		}
		scene = FIGHT;
	}

	// one frame of the game
	synchronized void Update() {
		frame++;
		angle.Oscillation();
		// The frame counter and camera shake tick in every scene; the fight logic below runs only
		// during FIGHT.
		if(scene != FIGHT) return;
		for(int i = 0; i < 3; i++) bg[i].move(opponent, frame);
		// Think runs before the moves so the CPU's keys take effect in the same frame; p1 moves
		// first, so a hit by p1 can freeze p2 before p2's own Move.
		Think(p2, p1);
		Move(p1, p2, 0);
		Move(p2, p1, 1);
		for(int i = 0; i < 2; i++) {
			Player p = i == 0 ? p1 : p2, o = i == 0 ? p2 : p1;
			FlyObj f = fly[i];
			if(f.on) {
				f.pos_x += f.way * 5;
				// The projectile uses attack 2's reach box around the opponent's feet point, and
				// the spark is placed 30 px above the projectile.
				if(Math.abs(o.pos_x - f.pos_x) <= attack[2].reach_x && Math.abs(o.pos_y - f.pos_y) <= attack[2].reach_y) {
					f.on = false;
					Hit(p, o, attack[2], f.pos_x, f.pos_y - 30);
				} else if(f.pos_x < 0 || f.pos_x > WORLD) f.on = false;
			}
			// Recomputed every frame, so the glow and the aura go off as soon as the gauge is
			// spent.
			boolean max = p.gauge == p.MaxGauge;
			p.GaugeColor = max ? clr.Gauge_Max : clr.Gauge_Gen;
			p.GaugeColor_b = max ? clr.Gauge_Max_b : clr.Gauge_Gen_b;
			aura[i].on = max;
			aura[i].pos_x = p.pos_x;
			aura[i].pos_y = p.pos_y;
			aura[i].count++;
			// The trailing life bar drains 0.5 a frame toward life: after a 6-point hit it catches
			// up in 12 frames.
			if(p.life_b > p.life) p.life_b = Math.max(p.life, p.life_b - 0.5);
		}
		if(effect.on && --effect.img_num <= 0) effect.on = false;
		// The camera centres on the players' midpoint within its limits: players at 200 and 260
		// give 230 - 160 = 70.
		angle.point_x = Math.max(angle.POINT_X_MIN, Math.min(angle.POINT_X_MAX, (p1.pos_x + p2.pos_x) / 2 - 160));
		// p2's KO is tested first, so if both fall in the same frame the human still advances.
		if(p2.life <= 0) {
			if(stage == 4) scene = ENTRY; else Start_Stage(stage + 1);
		} else if(p1.life <= 0) scene = ENTRY;
	}

	// the CPU presses p's keys on the thresholds of cpu.Set_Cpu_Strength
	void Think(Player p, Player o) {
		// The CPU decides only when it is free and not frozen; otherwise the keys from its last
		// decision stay as they are.
		if(p.state != FREE || p.stop > 0) return;
		// One draw from 0 to 999 per decision; each branch compares that draw with a different
		// threshold, so the thresholds split the range into bands.
		cpu.rand = (int)(Math.random() * 1000);
		// Jump and attack keys are cleared on each decision, but key1 and key2 change only in the
		// branches that set them, so the last direction otherwise stays held.
		p.key3 = p.key4 = p.key5 = false;
		boolean right = o.pos_x > p.pos_x;
		if(p.pos_y < GROUND) p.key4 = cpu.rand < cpu.Freq_Jattack;
		else if(Math.abs(o.pos_x - p.pos_x) <= attack[0].reach_x) {
			p.key1 = p.key2 = false;
			if(o.state == ATTACK && cpu.rand < cpu.Freq_Guard) {
				p.key1 = right; // away from the human
				p.key2 = !right;
			} else if(p.gauge == p.MaxGauge && cpu.rand >= cpu.Freq_Tech_4 && cpu.rand < cpu.Freq_Tech_max) p.key4 = p.key5 = true;
			else if(cpu.rand < cpu.Freq_Attack_1) p.key4 = true;
			else if(cpu.rand < cpu.Freq_Attack_2) p.key5 = true;
		} else if(cpu.rand < cpu.Freq_Jump) { // walk, dash or jump towards the human
			p.key1 = !right;
			p.key2 = right;
			// Dashes only for draws in [Freq_Walk, Freq_Dash); draws from Freq_Dash up to
			// Freq_Jump also jump.
			p.n_sp_x = cpu.rand >= cpu.Freq_Walk && cpu.rand < cpu.Freq_Dash ? p.sp_dash : p.sp_walk;
			p.key3 = cpu.rand >= cpu.Freq_Dash;
		} else if(cpu.rand < cpu.Freq_Stand) p.key1 = p.key2 = false;
	}

	// one frame of player p (id 0 human, 1 cpu) against o
	void Move(Player p, Player o, int id) {
		// Hit stop freezes the whole player, including its count and position.
		if(p.stop > 0) { p.stop--; return; }
		p.count++;
		if(p.state == FREE) {
			// Facing and walking change only on the ground; in the air the take-off sp_x stays.
			if(p.pos_y >= GROUND) {
				p.way = o.pos_x > p.pos_x ? 1 : -1;
				// Right alone at walking speed gives sp_x = (1 - 0) * 2 = 2; holding both keys
				// gives 0.
				p.sp_x = ((p.key2 ? 1 : 0) - (p.key1 ? 1 : 0)) * p.n_sp_x;
				if(p.sp_x * p.way > 0 && Math.abs(o.pos_x - p.pos_x) < 24) p.sp_x = 0; // no walking through o
				// With sp_jump 9 and gravity 1, the jump climbs 9 + 8 + ... + 1 = 45 px and then
				// falls back to GROUND.
				if(p.key3) p.sp_y = -p.sp_jump;
			}
			// Tested before the single keys, so Z+X with a full gauge fires the tech and does not
			// start attack 0; a player's own projectile must be gone first.
			if(p.key4 && p.key5 && p.gauge == p.MaxGauge && !fly[id].on) { // gauge tech
				p.gauge = 0;
				fly[id].on = true;
				fly[id].pos_x = p.pos_x;
				fly[id].pos_y = p.pos_y;
				fly[id].way = p.way;
				Start_Attack(p, 2);
			} else if(p.key4) Start_Attack(p, 0);
			else if(p.key5) Start_Attack(p, 1);
		} else if(p.state == ATTACK) {
			Attack at = attack[p.attack_type];
			// Lands only on counts from hit_time_s to hit_time_l: with 4 and 6 that is counts 4, 5
			// or 6. Attack 2 is left out because its projectile deals the damage.
			if(!p.state_lock && p.attack_type < 2 && p.count >= at.hit_time_s && p.count <= at.hit_time_l
					&& Math.abs(o.pos_x - p.pos_x) <= at.reach_x && Math.abs(o.pos_y - p.pos_y) <= at.reach_y) {
				p.state_lock = true; // hits once
				Hit(p, o, at, p.pos_x + p.way * at.effect_x, p.pos_y + at.effect_y);
			}
			if(p.count >= at.next_time) p.state = FREE;
		} else if(p.count >= (p.state == DAMAGED ? p.count_damaged : p.count_guard)) {
			if(p.state == DAMAGED) o.combo = 0;
			p.state = FREE;
		}
		// Keeps the feet 10 px inside the 470 px world, from 10 to 460.
		p.pos_x = Math.max(10, Math.min(WORLD - 10, p.pos_x + p.sp_x));
		p.pos_y += p.sp_y;
		if(p.pos_y < GROUND) p.sp_y += p.gravity;
		else {
			p.pos_y = GROUND;
			p.sp_y = 0;
			// Grounded knockback loses 1 px a frame: a push of 3 gives 3, 2, 1, 0.
			if(p.state != FREE) p.sp_x -= Integer.signum(p.sp_x);
		}
	}

	void Start_Attack(Player p, int type) {
		p.state = ATTACK;
		p.attack_type = type;
		// Resets the count so the hit window and next_time are measured from the start of the
		// attack.
		p.count = 0;
		p.state_lock = false;
		// Grounded attacks stop walking; airborne attacks keep their drift.
		if(p.pos_y >= GROUND) p.sp_x = 0;
	}

	// a lands attack at on d, at the hit point x, y
	void Hit(Player a, Player d, Attack at, int x, int y) {
		// Knockback always points away from the attacker.
		int push = d.pos_x >= a.pos_x ? 1 : -1;
		// A guard needs the defender grounded, free or already guarding, and holding the key away
		// from where it faces.
		if(d.pos_y >= GROUND && (d.state == FREE || d.state == GUARD) && (d.way > 0 ? d.key1 : d.key2)) {
			d.state = GUARD;
			d.count_guard = at.guard_time;
			d.sp_x = push * at.sp_x_guard;
		} else {
			d.life = Math.max(0, d.life - at.damage * d.defense);
			// The combo grows only while the defender is still stunned from the previous hit;
			// otherwise it restarts at 1.
			a.combo = d.state == DAMAGED ? a.combo + 1 : 1;
			d.state = DAMAGED;
			d.count_damaged = at.damage_time;
			d.sp_x = push * at.sp_x_damaged;
			a.AddGauge(at.gain_gauge);
			a.score += at.score;
		}
		d.count = 0;
		// Both players freeze for stop_time frames, and each Move counts its own stop down.
		a.stop = d.stop = at.stop_time;
		angle.Set_Oscillation();
		effect.on = true;
		effect.img_num = 8;
		effect.pos_x = x;
		effect.pos_y = y;
	}

	public void keyPressed(KeyEvent e) { Key(e.getKeyCode(), true); }
	public void keyReleased(KeyEvent e) { Key(e.getKeyCode(), false); }
	public void keyTyped(KeyEvent e) {}

	/**
	 * Held keys are updated on both press and release in every scene, so a release is never lost;
	 * p1 is null until the first game starts.
	 */
	synchronized void Key(int k, boolean on) {
		if(p1 != null) { // held keys of the human
			if(k == KeyEvent.VK_LEFT) p1.key1 = on;
			if(k == KeyEvent.VK_RIGHT) p1.key2 = on;
			if(k == KeyEvent.VK_UP) p1.key3 = on;
			if(k == KeyEvent.VK_Z) p1.key4 = on;
			if(k == KeyEvent.VK_X) p1.key5 = on;
		}
		// Scene changes react to presses only.
		if(!on) return;
		if(scene == TITLE) {
			if(k == KeyEvent.VK_UP && cpu.Level < 5) cpu.Level++;
			if(k == KeyEvent.VK_DOWN && cpu.Level > 0) cpu.Level--;
			if(k == KeyEvent.VK_ENTER) {
				Cpu c = new Cpu(); // no thresholds left from the last game
				c.Level = cpu.Level;
				cpu = c;
				p1 = New_Player();
				p2 = New_Player();
				scene = SELECT;
			}
		} else if(scene == SELECT) {
			if(k == KeyEvent.VK_LEFT && p1.cursor > 0) p1.cursor--;
			// The cursor stays within the four characters drawn on the select screen.
			if(k == KeyEvent.VK_RIGHT && p1.cursor < 3) p1.cursor++;
			if(k == KeyEvent.VK_ENTER) {
				p1.character = p1.cursor;
				p1.char_selected = true;
				p1.color = CHAR_COLOR[p1.character];
				// Runs before Start_Stage(0), because Start_Stage reads the opponent from
				// cpu.character.
				cpu.Set_Character();
				Start_Stage(0);
			}
		} else if(scene == ENTRY) { // three letters of the name
			Ranking r = ranking;
			int n = r.Alphabet.length;
			// Up and Down cycle the letter; Down adds n - 1 so the modulo never sees a negative
			// value.
			if(k == KeyEvent.VK_UP) r.Target[r.PosTarget] = (r.Target[r.PosTarget] + 1) % n;
			if(k == KeyEvent.VK_DOWN) r.Target[r.PosTarget] = (r.Target[r.PosTarget] + n - 1) % n;
			// Right or Enter confirms a letter, and confirming the last one submits the name.
			if((k == KeyEvent.VK_RIGHT || k == KeyEvent.VK_ENTER) && ++r.PosTarget == r.Target.length) {
				p1.name = "" + r.Alphabet[r.Target[0]] + r.Alphabet[r.Target[1]] + r.Alphabet[r.Target[2]];
				// Posts score:name:char, the form that RankingServer splits on ':'.
				r.SendScore(p1.score + ":" + p1.name + ":" + p1.character);
				r.GetRankingData();
				r.PosTarget = 0;
				scene = TITLE;
			}
		}
	}

	/**
	 * Skips AWT's default clearing before paint; the buffer covers the whole canvas anyway, so the
	 * screen does not flicker.
	 */
	public void update(Graphics g) { paint(g); }

	public void paint(Graphics g) {
		if(buf == null) buf = createImage(320, 240);
		Draw(buf.getGraphics());
		g.drawImage(buf, 0, 0, this);
	}

	synchronized void Draw(Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, 320, 240);
		g.setColor(Color.white);
		if(scene == TITLE) {
			g.setFont(fnt.d30);
			Center(g, "ddf3", 35);
			g.setFont(fnt.t12);
			if(!ranking.get) Center(g, "NO RANKING", 110);
			for(int i = 0; i < ranking.RANK_LEN && !ranking.data_score[i].isEmpty(); i++)
				g.drawString(String.format("%2d %s %-3s %s", i + 1, ranking.data_score[i], ranking.data_name[i], ranking.data_char[i]), 100, 60 + 13 * i);
			g.setFont(fnt.d10_plain);
			Center(g, "ARROWS: WALK, JUMP, GUARD   Z, X: ATTACK   Z+X: GAUGE", 200);
			g.setFont(fnt.d11);
			Center(g, "CPU LEVEL " + cpu.Level + " (UP/DOWN)    PRESS ENTER", 225);
		} else if(scene == SELECT) {
			g.setFont(fnt.d16);
			Center(g, "SELECT YOUR FIGHTER", 50);
			for(int i = 0; i < 4; i++) {
				g.setColor(CHAR_COLOR[i]);
				g.fillRect(40 + 65 * i, 90, 45, 60);
				g.setColor(Color.white);
				if(i == p1.cursor) g.drawRect(36 + 65 * i, 86, 52, 68);
			}
		} else if(scene == FIGHT) {
			// 16 bands of 15 px fill the 240 px height.
			for(int i = 0; i < 16; i++) {
				g.setColor(clr.Bg_Char(opponent, i));
				g.fillRect(0, 15 * i, 320, 15);
			}
			// World objects are drawn in camera coordinates; the second translate restores screen
			// coordinates for the HUD.
			g.translate(-angle.point_x, -angle.point_y);
			g.setColor(Color.white);
			for(int i = 0; i < 3; i++) g.fillRect(bg[i].pos_x, bg[i].pos_y, 12, 4 + bg[i].imgn % 6);
			for(int i = 0; i < 2; i++) {
				Aura a = aura[i];
				if(a.on) {
					g.setColor(new Color(a.clr_r, a.clr_g, a.clr_b, a.clr_c));
					// The oval widens by 0 to 5 px on each side, cycling with the aura's count.
					g.fillOval(a.pos_x - a.width / 2 - a.count % 6, a.pos_y - a.height + 4, a.width + a.count % 6 * 2, a.height);
				}
			}
			Draw_Player(g, p1);
			Draw_Player(g, p2);
			for(int i = 0; i < 2; i++) {
				g.setColor(clr.Gauge_Max);
				if(fly[i].on) g.fillOval(fly[i].pos_x - fly[i].width / 2, fly[i].pos_y - 35, fly[i].width, 10);
			}
			g.setColor(Color.yellow);
			// The spark's radius is img_num * 2, so it shrinks from 16 px to nothing over its 8
			// frames.
			if(effect.on) g.fillOval(effect.pos_x - effect.img_num * 2, effect.pos_y - effect.img_num * 2, effect.img_num * 4, effect.img_num * 4);
			g.translate(angle.point_x, angle.point_y);
			for(int i = 0; i < 2; i++) { // HUD
				Player p = i == 0 ? p1 : p2;
				// p2's bars are right-aligned to end at x 310.
				int x = i == 0 ? 10 : 310 - p.MaxLife;
				g.setColor(clr.Life_base);
				g.fillRect(x, 10, p.MaxLife, 8);
				g.setColor(clr.Life_b);
				// Drawn base, then trailing, then current life, so the just-lost part shows in
				// Life_b.
				g.fillRect(x, 10, (int)p.life_b, 8);
				g.setColor(clr.Life);
				g.fillRect(x, 10, (int)p.life, 8);
				g.setColor(clr.Gauge_base);
				g.fillRect(x, 222, p.MaxGauge, 6);
				g.setColor(p.GaugeColor_b);
				g.fillRect(x, 222, p.gauge, 6);
				g.setColor(p.GaugeColor);
				g.fillRect(x, 222, p.gauge, 4);
				if(p.combo >= 2) {
					g.setFont(fnt.d21);
					g.setColor(clr.combo_b);
					// The shadow is drawn first, 1 px down-right.
					g.drawString(p.combo + " HIT", x + 1, 51);
					g.setColor(clr.combo);
					g.drawString(p.combo + " HIT", x, 50);
				}
			}
			g.setFont(fnt.d12);
			g.setColor(clr.Score_b);
			Center(g, "" + p1.score, 21);
			g.setColor(clr.Score);
			Center(g, "" + p1.score, 20);
			g.setColor(Color.white);
			g.setFont(fnt.d10);
			Center(g, "STAGE " + (stage + 1), 34);
		} else {
			g.setFont(fnt.d16);
			Center(g, "SCORE " + p1.score, 60);
			Center(g, "ENTER YOUR NAME", 100);
			g.setFont(fnt.d25);
			for(int i = 0; i < 3; i++) {
				g.setColor(i == ranking.PosTarget ? Color.yellow : Color.white);
				g.drawString("" + ranking.Alphabet[ranking.Target[i]], 130 + 25 * i, 150);
				g.fillRect(128 + 25 * i, 156, 20, 2);
			}
		}
	}

	void Center(Graphics g, String s, int y) {
		// Centres on the 320 px width using the current font's string width.
		g.drawString(s, 160 - g.getFontMetrics().stringWidth(s) / 2, y);
	}

	// placeholder fighter
	void Draw_Player(Graphics g, Player p) {
		// A stunned player flashes white for 2 frames out of every 4.
		g.setColor(p.state == DAMAGED && frame % 4 < 2 ? Color.white : p.color);
		g.fillRect(p.pos_x - 10, p.pos_y - 50, 20, 50);
		g.fillOval(p.pos_x - 8, p.pos_y - 66, 16, 16);
		Attack at = attack[p.attack_type];
		// The limb appears from hit_time_s until the attack ends and extends reach_x in the facing
		// direction; attack 1 is drawn 14 px lower than attack 0.
		if(p.state == ATTACK && p.attack_type < 2 && p.count >= at.hit_time_s) // arm or leg
			g.fillRect(p.way > 0 ? p.pos_x : p.pos_x - at.reach_x, p.pos_y - 40 + 14 * p.attack_type, at.reach_x, 6);
		g.setColor(Color.white);
		// The guard bar stands 12 px in front of the body.
		if(p.state == GUARD) g.fillRect(p.pos_x + p.way * 12 - 2, p.pos_y - 50, 4, 36);
	}
}
