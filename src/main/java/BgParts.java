/**
 * Steps one background sprite on each call to move, with type choosing the frame pattern. Types 0
 * and 1 drift through bird using the caller's count, and the sprite's own count advances after
 * every call.
 */
public class BgParts {
    int count,imgn,pos_x,pos_y,way_x,way_y;
    void bird(int count){
        if(count%60==0)way_x*=-1;
        if(count%40==0)way_y*=-1;
        if(way_y==-1){
            if(count%5==0)imgn=(imgn==0)?1:0;
        }else if(way_x>0)imgn=3;else {imgn=2;}
        pos_x+=way_x; pos_y+=way_y;       
    }
    void move(int type,int count){
        switch(type){
            case 0: //geo
            bird(count);break;
            case 1: //geo
                bird(count);
                break;
            case 2:
                if(this.count%2==0){
                    // The post-increment tests the old value, so frames climb to 9 and then wrap
                    // back to 4.
                    if(imgn++ ==9)imgn=4; 
                }
                break;
            case 3: //geo
                // Ping-pongs over an 11-tick cycle: remainders 0 to 5 give frames 0 to 5, and
                // remainders 6 to 10 give frames 4 down to 0.
                if(this.count%11<=5)imgn=this.count%11;
                else {imgn=10-this.count%11;}
                break;
            case 5: //geo
                switch(this.count%12){
                    case 0: imgn=14;break;
                    case 3: imgn=15;break;
                    case 6: imgn=16;break;
                    case 9: imgn=17;break;}
                break;
            default:
            
        }
        this.count++;
    }
}
