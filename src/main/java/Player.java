/*
 * Player state for a fighting game: selection, scores, life and gauge, position and speed, input
 * keys and combo counters. The fields are package-visible, and AddGauge is the only method that
 * changes one of them here.
 */
import java.awt.Color;

public class Player extends Main {

	private static final long serialVersionUID
	= 1L;

	String name;
	Color color;
	int character;
	int cursor;
	boolean char_selected;
	int score_life;
	int score_time;
	int score_perfect;
	int score_bonus;
	int state;
	int n_state; // next state
	int n_sp_x;  // next sp_x
	int n_sp_y; // next sp_y
	int n_stop;
	int best_state;
	int attack_type;
	int attacked_type;
	double life;
	double life_b; // life to reduce
	int gauge;
	int victory;
	int win;
	int score;

	Color GaugeColor;
	Color GaugeColor_b;

	/**
	 * Both maxima are fixed per instance; AddGauge caps gauge at MaxGauge.
	 */
	final int MaxLife = 86;
	final int MaxGauge = 59;
	int img_block1;
	int img_block2;

	int pos_x;
	int pos_y;


	int count;

	int sp_x;
	int sp_y;
	int sp_walk;
	int sp_dash;
	int sp_step;

	int sp_jump;
	int gravity;

	int width;
	int height;
	int gap;

	int way;
	int focus;
	double defense;
	boolean key1;
	boolean key2;
	boolean key3;
	boolean key4;
	boolean key5;
	boolean no_damage;
	boolean obs_way;
	int pre_guard;
	int stop;


	int combo;
	int final_combo;
	int count_key;
	int count_key1;
	float count_air;
	int count_damaged;
	int count_guard;
	int count_throw;

	int count_combo;
	int count_combo_mes;
	int comment;

	boolean key_lock;
	boolean state_lock;
	int command[] = new int[4];

	/**
	 * Adds value to gauge but caps the sum at MaxGauge; for example gauge 50 plus 15 gives 59, not
	 * 65. Only the upper bound is checked, so a negative value lowers gauge with no floor.
	 */
	void AddGauge(int value) {
		if(gauge + value > MaxGauge) {
			gauge = MaxGauge;
		} else {
			gauge += value;
		}
	}
}
