/**
 * Tracks a point with limits and a two-step wobble: Set_Oscillation arms it, and the next two
 * Oscillation calls lower point_y by one, then restore it.
 */
public class Angle {
    int point_x,point_y,POINT_X_MAX=150,POINT_X_MIN=0,POINT_Y_MAX=0,count_oscillation=0,POINT_Y_MIN=75-26;
    boolean move_x=false;
    Angle(){};
    void Set_Oscillation()////gosa syuusei
    {
        if(count_oscillation==1)point_y++;
        count_oscillation=2;
    }
    void Oscillation()////gosa syuusei
    {
        if(count_oscillation==2){point_y--;count_oscillation--;}
        else if(count_oscillation==1){point_y++;count_oscillation--;}
    }
}
