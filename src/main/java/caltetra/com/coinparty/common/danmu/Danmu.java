package caltetra.com.coinparty.common.danmu;

/**
 * One barrage line: its type tag ("0" yellow, "2" dark, "12" special) and text.
 */
public class Danmu {

    public int userId;
    public String type;
    public String content;

    public Danmu(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
