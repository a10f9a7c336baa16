/**
 * Plain record for one effect: an on flag, way, image values, position and gap.
 */
public class Effect { 
    boolean on;
    int way,img_l,img_num,pos_x,pos_y,gap;
}
