/**
 * Plain record for one object's type, on and hit flags, player, count, frame, width, position, way
 * and gap.
 */
public class FlyObj{
        int type;
        boolean on = false;
        boolean hit;
        int player,count,imgn,width,pos_x,pos_y,way,gap;
}
