/*
 * Keeps the game's fixed AWT colors as fields and derives background shades per id. Life_base and
 * Gauge_base use alpha 122, so whatever lies underneath shows through.
 */
import java.awt.Color;

public class Clr {
    Color Life=new Color(250,170,60),Life_b=new Color(150,0,0),Life_base=new Color(0,0,0,122);
    Color combo=new Color(230,50,180),combo_b=new Color(50,20,50),combo_f=new Color(250,150,250),combo_b_f=new Color(100,0,100),Gauge_base=new Color(0,0,0,122);
    Color Gauge_Gen=new Color(20,220,50),Gauge_Gen_b=new Color(0,150,20),Gauge_Max=new Color(30,250,90),Gauge_Max_b=new Color(0,180,20);
    Color Score=new Color(250,0,0),Score_b=new Color(0,0,0);
    
    /**
     * Subtracts a per-channel multiple of num from each id's base color; id 0 with num 10 gives
     * (100,50,10). Color throws IllegalArgumentException once a channel leaves 0-255. Unknown ids
     * give black.
     */
    Color Bg_Char(int id,int num){
        switch(id){
            case 0: return (new Color(150-5*(num)  ,80-3*(num)  ,20-1*(num)));
            case 1: return (new Color(0  ,70-2*(num)  ,160-5*(num)));
            case 2: return (new Color(170-5*(num)  ,50-2*(num)  ,20-1*(num)));
            case 3: return (new Color(150-4*(num)  ,150-4*(num)  ,60-2*(num)));
            case 4: return (new Color(100-3*(num)  ,100-3*(num)  ,100-3*(num)));
            case 5: return (new Color(50-3*(num)  ,50-3*(num)  ,50-3*(num)));
            default: return new Color(0,0,0); 
        }
    }
}
