/*
 * Serializable pair of the picture file name and display text for one hit record.
 */
package caltetra.com.coinparty.common.bean;

import java.io.Serializable;

public class HitRecordBean implements Serializable {
    public String hitFileName;//中奖图片文件名
    public String hitWord;//中奖显示文字

    public HitRecordBean(String hitFileName, String hitWord) {
        this.hitFileName = hitFileName;
        this.hitWord = hitWord;
    }
}
