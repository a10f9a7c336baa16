/**
 * Groups one aura's on flag, color, rate, size, shrink, position, motion, way and gap. The note
 * after the class gives the field order.
 */
public class Aura {
    int type;
    boolean on = false;
    int clr_r,clr_g,clr_b,clr_c,clr_rate,id,count,len,width,height;
    double width_shrink,height_shrink;
    int pos_x,pos_y;
    double move_x,move_y;
    int way,gap;
}
//cr,cg,cb,ca,rate,id,count,len,width,height,width_shrink,height_shrink,pos_x,pos_y,move_x,move_y,way,gap;
