import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Main extends Canvas implements Runnable, KeyListener {

	private static final long serialVersionUID
	= 1L;

	static final int TITLE = 0, SELECT = 1, FIGHT = 2, ENTRY = 3; // scene
	static final int GROUND = 200, WORLD = 470; // feet line, world width (screen + 150)
	static final Color CHAR_COLOR[] = {new Color(220,60,60), new Color(60,90,230), new Color(50,180,60), new Color(230,200,40), new Color(150,60,200)};

	Player p1, p2; // human, cpu
	Cpu cpu;
	Ranking ranking;
	Angle angle;
	Clr clr;
	Fnt fnt;
	int scene, stage, opponent, frame;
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
			try { Thread.sleep(16); } catch(InterruptedException e) { return; }
		}
	}

	Player New_Player() {
		Player p = new Player();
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
			p.pos_x = WORLD / 2 - 60 + 120 * i;
			p.pos_y = GROUND;
			p.sp_x = p.sp_y = p.stop = p.combo = 0;
		}
		scene = FIGHT;
	}

	// one frame of the game
	synchronized void Update() {
		frame++;
		if(scene != FIGHT) return;
		if(p2.life <= 0) {
			if(stage == 4) scene = ENTRY; else Start_Stage(stage + 1);
		} else if(p1.life <= 0) scene = ENTRY;
	}

	public void keyPressed(KeyEvent e) { Key(e.getKeyCode(), true); }
	public void keyReleased(KeyEvent e) { Key(e.getKeyCode(), false); }
	public void keyTyped(KeyEvent e) {}

	synchronized void Key(int k, boolean on) {
		if(p1 != null) { // held keys of the human
			if(k == KeyEvent.VK_LEFT) p1.key1 = on;
			if(k == KeyEvent.VK_RIGHT) p1.key2 = on;
			if(k == KeyEvent.VK_UP) p1.key3 = on;
			if(k == KeyEvent.VK_Z) p1.key4 = on;
			if(k == KeyEvent.VK_X) p1.key5 = on;
		}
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
			if(k == KeyEvent.VK_RIGHT && p1.cursor < 3) p1.cursor++;
			if(k == KeyEvent.VK_ENTER) {
				p1.character = p1.cursor;
				p1.char_selected = true;
				p1.color = CHAR_COLOR[p1.character];
				cpu.Set_Charcter();
				Start_Stage(0);
			}
		}
	}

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
			Draw_Player(g, p1);
			Draw_Player(g, p2);
			g.setFont(fnt.d10);
			Center(g, "STAGE " + (stage + 1), 34);
		} else {
			g.setFont(fnt.d16);
			Center(g, "SCORE " + p1.score, 60);
		}
	}

	void Center(Graphics g, String s, int y) {
		g.drawString(s, 160 - g.getFontMetrics().stringWidth(s) / 2, y);
	}

	// placeholder fighter
	void Draw_Player(Graphics g, Player p) {
		g.setColor(p.color);
		g.fillRect(p.pos_x - 10, p.pos_y - 50, 20, 50);
		g.fillOval(p.pos_x - 8, p.pos_y - 66, 16, 16);
	}
}
