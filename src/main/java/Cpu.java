/**
 * Builds a CPU opponent's behaviour weights. Set_Character draws a random order of four characters
 * and leaves a fifth slot fixed. Set_Cpu_Strength picks one row of weights by Level and a
 * character index and passes it to the three Set_Cpu_Common setters. Those setters keep some
 * weights as given and turn the rest into running sums. Every matched case rewrites all 23 Freq_
 * fields, so they reflect the last level and character that matched.
 */
public class Cpu {
    /**
     * Set_Character puts an ordering of 0 to 3 into slots 0 to 3 and always puts 4 in slot 4.
     */
    int [] character=new int[5];
    /**
     * Level picks the outer branch of Set_Cpu_Strength and starts at 2. The field rand is never
     * written in this class, because Set_Character declares its own local rand.
     */
    int Level=2,rand;
    
    int Freq_Best_State;//相手が最善の攻撃の待機状態
    /**
     * Each Freq_ field below holds either a raw weight or the upper end of a running sum. Which
     * one depends on the setter that fills it.
     */
    int Freq_Attack_1;
    int Freq_Attack_2;
    int Freq_Jattack;
    /**
     * After Set_Cpu_Common, Walk through Throw form one chain, and Freq_Throw equals the sum of
     * all six movement weights.
     */
    int Freq_Walk;
    int Freq_Dash;
    int Freq_Jump;
    int Freq_Stand;
    int Freq_Step;
    int Freq_Throw;
    
    /**
     * Guard stays outside the tech chain, while Tech_1 through Tech_max accumulate.
     */
    int Freq_Guard;
    int Freq_Tech_1;
    int Freq_Tech_2;
    int Freq_Tech_3;
    int Freq_Tech_4;
    int Freq_Tech_max;
        
    /**
     * Serial_Tech and Connect_Attack_2 are stored as given. The Connect_Tech fields accumulate
     * like the plain tech fields.
     */
    int Freq_Serial_Tech;
    int Freq_Connect_Attack_2;
    int Freq_Connect_Tech_1;
    int Freq_Connect_Tech_2;
    int Freq_Connect_Tech_3;
    int Freq_Connect_Tech_4;
    int Freq_Connect_Tech_max;    
    
    public void Set_Character() {
        // Math.random() returns a value in [0,1), so rand runs from 0 to 23 and each value has its
        // own case. The 24 cases are every ordering of 0, 1, 2 and 3, so each ordering is equally
        // likely.
        int rand=(int)(Math.random()*24);
        switch(rand){
            case 0:character[0]=0;character[1]=1;character[2]=2;character[3]=3;break;
            case 1:character[0]=0;character[1]=1;character[2]=3;character[3]=2;break;
            case 2:character[0]=0;character[1]=2;character[2]=1;character[3]=3;break;
            case 3:character[0]=0;character[1]=2;character[2]=3;character[3]=1;break;
            case 4:character[0]=0;character[1]=3;character[2]=1;character[3]=2;break;
            case 5:character[0]=0;character[1]=3;character[2]=2;character[3]=1;break;
            
            case 6:character[0]=1;character[1]=0;character[2]=2;character[3]=3;break;
            case 7:character[0]=1;character[1]=0;character[2]=3;character[3]=2;break;
            case 8:character[0]=1;character[1]=2;character[2]=0;character[3]=3;break;
            case 9:character[0]=1;character[1]=2;character[2]=3;character[3]=0;break;
            case 10:character[0]=1;character[1]=3;character[2]=0;character[3]=2;break;
            case 11:character[0]=1;character[1]=3;character[2]=2;character[3]=0;break;
            
            case 12:character[0]=2;character[1]=0;character[2]=1;character[3]=3;break;
            case 13:character[0]=2;character[1]=0;character[2]=3;character[3]=1;break;
            case 14:character[0]=2;character[1]=1;character[2]=0;character[3]=3;break;
            case 15:character[0]=2;character[1]=1;character[2]=3;character[3]=0;break;
            case 16:character[0]=2;character[1]=3;character[2]=0;character[3]=1;break;
            case 17:character[0]=2;character[1]=3;character[2]=1;character[3]=0;break;
        
            case 18:character[0]=3;character[1]=0;character[2]=1;character[3]=2;break;
            case 19:character[0]=3;character[1]=0;character[2]=2;character[3]=1;break;
            case 20:character[0]=3;character[1]=1;character[2]=0;character[3]=2;break;
            case 21:character[0]=3;character[1]=1;character[2]=2;character[3]=0;break;
            case 22:character[0]=3;character[1]=2;character[2]=0;character[3]=1;break;
            case 23:character[0]=3;character[1]=2;character[2]=1;character[3]=0;break;
        }
        // Slot 4 stays 4 whatever ordering was drawn, so only the first four slots are shuffled.
        character[4]=4;
    }
    /**
     * Turns ten weights into stored values. Best_State, Attack_1 and Jattack are kept as given,
     * and Attack_2 is added onto Attack_1. Walk through Throw form one running sum, so each field
     * marks the upper end of a band as wide as its own argument. For level 2 character 0 this
     * gives Walk 50, Dash 125, Jump 140, Stand 155, Step 170 and Throw 270.
     */
    public void Set_Cpu_Common(int Best_State,int Attack_1,int Attack_2,int Jattack,int Walk,int Dash,int Jump,int Stand,int Step,int Throw){
        Freq_Best_State=Best_State;
        Freq_Attack_1=Attack_1;
        Freq_Attack_2=Freq_Attack_1+Attack_2;
        Freq_Jattack=Jattack;
        Freq_Walk=Walk;
        Freq_Dash=Dash+Freq_Walk;
        Freq_Jump=Jump+Freq_Dash;
        Freq_Stand=Stand+Freq_Jump;
        Freq_Step=Step+Freq_Stand;
        Freq_Throw=Throw+Freq_Step;
    }
    /**
     * Keeps Guard as given and accumulates the five tech weights. For level 1 character 0, the
     * weights 3, 3, 3, 3, 6 become 3, 6, 9, 12, 18, so Freq_Tech_max is their total.
     */
    public void Set_Cpu_Common_Tech(int Guard,int Tech_1,int Tech_2,int Tech_3,int Tech_4,int Tech_max){
        Freq_Guard=Guard;
        Freq_Tech_1=Tech_1;
        Freq_Tech_2=Tech_2+Freq_Tech_1;
        Freq_Tech_3=Tech_3+Freq_Tech_2;
        Freq_Tech_4=Tech_4+Freq_Tech_3;
        Freq_Tech_max=Tech_max+Freq_Tech_4;
    }
    /**
     * Keeps Attack_2 and Serial_Tech as given and accumulates the five tech weights. A zero weight
     * makes a bound equal to the one before it, and a negative weight lowers the running sum.
     */
    public void Set_Cpu_Common_Connect(int Attack_2,int Serial_Tech,int Tech_1,int Tech_2,int Tech_3,int Tech_4,int Tech_max){
        Freq_Connect_Attack_2=Attack_2;
        Freq_Serial_Tech=Serial_Tech;
        Freq_Connect_Tech_1=Tech_1;
        Freq_Connect_Tech_2=Tech_2+Freq_Connect_Tech_1;
        Freq_Connect_Tech_3=Tech_3+Freq_Connect_Tech_2;
        Freq_Connect_Tech_4=Tech_4+Freq_Connect_Tech_3;
        Freq_Connect_Tech_max=Tech_max+Freq_Connect_Tech_4;
    }
    
    /**
     * Fills every Freq_ field from a fixed table, chosen first by Level and then by Character.
     * Level 0, any Level outside 0 to 5 and any Character outside 0 to 5 match no case, so all
     * fields keep their old values, which are 0 on a fresh object.
     */
    public void Set_Cpu_Strength(int Character) {
        switch(Level){
            // Level 0 sets nothing, so the weights from any earlier call stay in effect.
            case 0:
                break;            
            // Characters 4 and 5 get identical rows at levels 1 to 3 and first differ at level 4.
            case 1:  
                switch(Character){      
                    case 0:                    
                        Set_Cpu_Common(70,20,10,100,20,35,10,15,10,10);
                        Set_Cpu_Common_Tech(100,3,3,3,3,6);
                        Set_Cpu_Common_Connect(150,30,20,30,30,10,10);            
                        break;
                    case 1:        
                        Set_Cpu_Common(60,20,10,200,20,35,10,15,10,10);
                        Set_Cpu_Common_Tech(200,6,3,3,3,6);
                        Set_Cpu_Common_Connect(150,0,20,20,10,10,10);                  
                        break;
                    case 2:
                        Set_Cpu_Common(80,20,10,300,20,55,15,15,15,10);    
                        Set_Cpu_Common_Tech(100,3,3,3,3,6);
                        Set_Cpu_Common_Connect(150,30,30,30,10,10,10);   
                        break;   
                    case 3:
                        Set_Cpu_Common(60,20,10,200,20,35,10,10,10,10);    
                        Set_Cpu_Common_Tech(100,2,2,2,2,6);
                        Set_Cpu_Common_Connect(150,0,10,10,20,10,10);   
                        break; 
                    case 4:
                        Set_Cpu_Common(100,20,10,300,20,55,25,10,10,10);    
                        Set_Cpu_Common_Tech(200,4,4,4,4,6);
                        Set_Cpu_Common_Connect(200,0,20,10,10,10,10);   
                        break; 
                    case 5:
                        Set_Cpu_Common(100,20,10,300,20,55,25,10,10,10);    
                        Set_Cpu_Common_Tech(200,4,4,4,4,6);
                        Set_Cpu_Common_Connect(200,0,20,10,10,10,10);   
                        break; 
                }
                break;
            // For character 1 at this level: Attack_2 becomes 200, Walk to Throw become 20, 55,
            // 70, 85, 100, 200, Guard 500 with tech bounds 50, 60, 70, 80, 100, and connect tech
            // bounds 200, 270, 340, 410, 480.
            case 2:
                switch(Character){
                    case 0:
                        Set_Cpu_Common(400,100,100,500,50,75,15,15,15,100);    
                        Set_Cpu_Common_Tech(300,10,10,10,10,20);
                        Set_Cpu_Common_Connect(400,500,70,100,100,70,70);   
                        break;
                    case 1:
                        Set_Cpu_Common(400,100,100,400,20,35,15,15,15,100);    
                        Set_Cpu_Common_Tech(500,50,10,10,10,20);
                        Set_Cpu_Common_Connect(400,0,200,70,70,70,70);   
                        break;
                    case 2:
                        Set_Cpu_Common(400,130,100,500,50,105,35,15,35,100);    
                        Set_Cpu_Common_Tech(300,15,10,30,5,10);
                        Set_Cpu_Common_Connect(400,500,100,70,70,70,70);   
                        break;
                    case 3:
                        Set_Cpu_Common(400,100,100,400,40,75,15,15,15,100);    
                        Set_Cpu_Common_Tech(300,10,10,10,10,10);
                        Set_Cpu_Common_Connect(400,0,80,80,80,70,70);   
                        break;
                    case 4:
                        Set_Cpu_Common(400,150,100,600,30,75,55,15,15,100);    
                        Set_Cpu_Common_Tech(600,10,30,10,10,20);
                        Set_Cpu_Common_Connect(400,0,120,70,70,70,70);   
                        break;
                    case 5:
                        Set_Cpu_Common(400,150,100,600,30,75,55,15,15,100);    
                        Set_Cpu_Common_Tech(600,10,30,10,10,20);
                        Set_Cpu_Common_Connect(400,0,120,70,70,70,70);   
                        break;
                }
                break;     
            // For character 2 at this level, Walk to Throw run 80, 260, 295, 310, 345, 845.
            // Throw's weight of 500 takes up most of that chain.
            case 3:
                switch(Character){
                    case 0:
                        Set_Cpu_Common(800,250,200,700,100,105,15,15,15,500);    
                        Set_Cpu_Common_Tech(600,35,25,25,70,20);
                        Set_Cpu_Common_Connect(600,800,100,200,200,100,100);   
                        break;
                    case 1:
                        Set_Cpu_Common(800,250,200,500,30,45,15,15,15,500);    
                        Set_Cpu_Common_Tech(700,80,35,15,20,20);
                        Set_Cpu_Common_Connect(600,0,300,100,100,100,100);   
                        break;
                    case 2:
                        Set_Cpu_Common(800,300,300,700,80,180,35,15,35,500);    
                        Set_Cpu_Common_Tech(600,25,15,55,10,20);
                        Set_Cpu_Common_Connect(600,700,200,100,100,100,100);   
                        break;
                    case 3:
                        Set_Cpu_Common(800,250,200,500,70,105,15,15,15,500);    
                        Set_Cpu_Common_Tech(600,20,35,15,10,20);
                        Set_Cpu_Common_Connect(600,0,150,150,100,100,100);   
                        break;
                    case 4:
                        Set_Cpu_Common(900,350,200,800,70,155,85,15,15,500);    
                        Set_Cpu_Common_Tech(700,35,25,155,10,20);
                        Set_Cpu_Common_Connect(800,0,200,150,200,0,100);   
                        break;
                    case 5:
                        Set_Cpu_Common(900,350,200,800,70,155,85,15,15,500);    
                        Set_Cpu_Common_Tech(700,35,25,155,10,20);
                        Set_Cpu_Common_Connect(800,0,200,150,200,0,100);   
                        break;
                }
                break;
            case 4:
                switch(Character){
                    case 0:
                        Set_Cpu_Common(950,350,200,700,100,105,55,15,15,900);    
                        Set_Cpu_Common_Tech(800,50,25,15,350,20);
                        Set_Cpu_Common_Connect(700,800,200,200,200,100,100);   
                        break;
                    case 1:
                        Set_Cpu_Common(950,350,200,500,30,55,15,15,15,900);    
                        Set_Cpu_Common_Tech(950,250,20,25,30,100);
                        Set_Cpu_Common_Connect(700,0,400,200,100,100,100);   
                        break;
                    case 2:
                        Set_Cpu_Common(950,450,300,700,80,255,65,15,65,900);    
                        Set_Cpu_Common_Tech(850,25,85,130,10,30);
                        Set_Cpu_Common_Connect(900,800,250,150,100,100,100);   
                        break;
                    case 3:
                        Set_Cpu_Common(950,350,200,500,50,125,35,15,15,920);    
                        Set_Cpu_Common_Tech(800,30,25,85,50,20);
                        Set_Cpu_Common_Connect(950,0,150,150,100,130,100);   
                        break;
                    case 4:
                        Set_Cpu_Common(950,550,200,900,150,235,85,15,15,920);    
                        Set_Cpu_Common_Tech(990,35,55,200,50,50);
                        Set_Cpu_Common_Connect(950,0,250,200,400,0,100);   
                        break;
                    case 5:
                        Set_Cpu_Common(950,550,200,900,150,235,85,15,15,920);    
                        // A zero Tech_4 weight makes Freq_Tech_4 equal Freq_Tech_3. The tech
                        // bounds come out as 135, 290, 690, 690 and 1680.
                        Set_Cpu_Common_Tech(990,135,155,400,0,990);
                        // The weight of -300 lowers the chain: connect tech bounds come out as
                        // 250, 350, 750, 450 and 1440.
                        Set_Cpu_Common_Connect(950,0,250,100,400,-300,990);   
                        break;
                }    
                break;            
            // Mostly repeats level 4 for each character, but raises Guard to 990 for all six and
            // Connect Attack_2 to at least 950.
            case 5:
                switch(Character){
                    case 0:
                        Set_Cpu_Common(950,350,200,700,100,105,55,15,15,900);    
                        Set_Cpu_Common_Tech(990,50,25,15,350,20);
                        Set_Cpu_Common_Connect(950,800,200,200,200,100,100);   
                        break;
                    case 1:
                        Set_Cpu_Common(950,350,200,500,30,55,15,15,15,900);    
                        Set_Cpu_Common_Tech(990,250,20,25,30,100);
                        Set_Cpu_Common_Connect(950,0,400,200,100,100,100);   
                        break;
                    case 2:
                        Set_Cpu_Common(950,450,300,700,80,255,65,15,65,900);    
                        Set_Cpu_Common_Tech(990,25,85,130,10,30);
                        Set_Cpu_Common_Connect(950,900,250,150,100,100,900);   
                        break;
                    case 3:
                        Set_Cpu_Common(950,350,200,500,50,125,35,15,15,920);    
                        Set_Cpu_Common_Tech(990,30,25,85,50,20);
                        Set_Cpu_Common_Connect(950,0,150,150,100,130,100);   
                        break;
                    case 4:
                        Set_Cpu_Common(950,550,200,900,150,235,85,15,15,920);    
                        Set_Cpu_Common_Tech(990,35,55,200,50,50);
                        Set_Cpu_Common_Connect(950,0,250,200,400,0,100);   
                        break;
                    case 5:
                        // Unlike level 4, this row has no negative weight. Tech_4 is 20 and
                        // Connect Tech_4 is 0, and Jattack rises to 990.
                        Set_Cpu_Common(950,550,200,990,150,235,85,15,15,920);    
                        Set_Cpu_Common_Tech(990,35,55,400,20,50);
                        Set_Cpu_Common_Connect(990,0,250,100,400,0,990);   
                        break;
                }    
                break;         
        }
    }
}
