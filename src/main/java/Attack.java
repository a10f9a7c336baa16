/**
 * Holds one attack's parameters as plain int fields. All of them except count are filled by a
 * single call to Set. The index list after the class gives the argument positions, starting with
 * command at 0.
 */
public class Attack {
    int command,damage,hit_time_s,hit_time_l,next_time,next_step,damage_time,guard_time,reach_x,reach_y,sp_x_damaged,sp_x_guard,sp_x_air,sp_y_air,effect,effect_x,effect_y,score,focus,stop_time,count,pre_guard,gain_gauge;
    /**
     * Copies each w_ argument into the field with the same name minus the prefix. The 22 ints are
     * positional, so swapping two of them still compiles but stores each value in the other's
     * field. Set never writes count.
     */
    public void Set(int w_command,int w_damage,int w_hit_time_s,int w_hit_time_l,int w_next_time,int w_next_step,int w_damage_time,int w_guard_time,int w_reach_x,int w_reach_y,int w_sp_x_damaged,int w_sp_x_guard,int w_sp_x_air,int w_sp_y_air,int w_effect,int w_effect_x,int w_effect_y,int w_score,int w_focus,int w_stop_time,int w_pre_guard,int w_gain_gauge){
        command=w_command;damage=w_damage;hit_time_s=w_hit_time_s;hit_time_l=w_hit_time_l;next_time=w_next_time;next_step=w_next_step;damage_time=w_damage_time;guard_time=w_guard_time;reach_x=w_reach_x;reach_y=w_reach_y;sp_x_damaged=w_sp_x_damaged;sp_x_guard=w_sp_x_guard;sp_x_air=w_sp_x_air;sp_y_air=w_sp_y_air;effect=w_effect;effect_x=w_effect_x;effect_y=w_effect_y;score=w_score;focus=w_focus;stop_time=w_stop_time;pre_guard=w_pre_guard;gain_gauge=w_gain_gauge;
    }
}
//    0........command
//    1........damage
//    2........hit_time_s
//    3........hit_time_l
//    4........next_time
//    5........next_step
//    6........damage_time
//    7........guard_time
//    8........reach_x
//    9........reach_y
//   10........sp_x_damaged
//   11........sp_x_guard
//   12........sp_x_air
//   13........sp_y_air
//   14.........back ground effect;
//   15.........back_x;
//   16.........back_y;
//   17........score;
//   18.........focus beem time;
//   19.........stop_time;
//   20.........guardの順序
