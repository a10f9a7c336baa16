/*
 * Builds a fixed set of AWT fonts once per Fnt instance, so drawing code can pick one by field
 * name. Each name gives the font family and point size.
 */
import java.awt.Font;

public class Fnt {
    /**
     * The d fields are bold Dialog from 9 to 30 points, the _plain ones are plain Dialog, t12 is
     * bold Monospaced, and the s fields are plain Serif. Each number in a name matches the size
     * passed to Font.
     */
    Font   d9=new Font("Dialog", Font.BOLD,9),  //上ボックス用
        d10=new Font("Dialog", Font.BOLD,10),
        d11=new Font("Dialog", Font.BOLD,11),
        d12=new Font("Dialog", Font.BOLD,12),
        d13=new Font("Dialog", Font.BOLD,13),  //選択キャラ用
        d14=new Font("Dialog", Font.BOLD,14),
        d15=new Font("Dialog", Font.BOLD,15),
        d16=new Font("Dialog", Font.BOLD,16),
        d18=new Font("Dialog", Font.BOLD,18),
        d20=new Font("Dialog", Font.BOLD,20),
        d21=new Font("Dialog", Font.BOLD,21),//ダメージ多段ヒット
        d22=new Font("Dialog", Font.BOLD,22),
        d23=new Font("Dialog", Font.BOLD,23),
        d25=new Font("Dialog", Font.BOLD,25), //大文字
        d30=new Font("Dialog", Font.BOLD,30),
        d10_plain=new Font("Dialog", Font.PLAIN,10),
        d11_plain=new Font("Dialog", Font.PLAIN,11),
        d13_plain=new Font("Dialog", Font.PLAIN,13),
        t12=new Font("Monospaced", Font.BOLD,12),
        s10_plain=new Font("Serif", Font.PLAIN,10),
        s15_plain=new Font("Serif", Font.PLAIN,15),
        s20_plain=new Font("Serif", Font.PLAIN,20),
        s25_plain=new Font("Serif", Font.PLAIN,25);//「遊び方」の文字

}
