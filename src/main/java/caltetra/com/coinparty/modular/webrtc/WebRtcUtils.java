/*
 * Reorders the media sections of an SDP answer so that video and audio appear in the same order as
 * in the offer it answers.
 */
package caltetra.com.coinparty.modular.webrtc;

import android.text.TextUtils;

public class WebRtcUtils {

    /**
     * pullSdp must be non-null, and an empty answer gives "". Example: the offer has video at 10
     * and audio at 200, while the answer has audio at 30 and video at 180. The orders differ, so
     * the result is the answer's 0–30 header, then 180 to the end, then 30–180. Anything after the
     * later section moves with it.
     */
    public static String convertAnswerSdp(String pullSdp, String answerSdp){
        if(TextUtils.isEmpty(answerSdp)){
            return "";
        }
        int index1 = pullSdp.indexOf("m=video");
        int index2 = pullSdp.indexOf("m=audio");
        if(index1 == -1 || index2 == -1){
            return answerSdp;
        }
        boolean videoFirst = index1 < index2;

        int index3 = answerSdp.indexOf("m=video");
        int index4 = answerSdp.indexOf("m=audio");
        if(index3 == -1 || index4 == -1){
            return answerSdp;
        }
        boolean videoFirst2 = index3 < index4;
        if(videoFirst == videoFirst2){
            //不需要修复
        }else{
            //需要调整 video 和 audio 的顺序：保留头部，把后一段媒体描述移到前一段之前
            String header = answerSdp.substring(0, coerceAtMost(index3, index4));
            String v1 = answerSdp.substring(Math.max(index3,index4), answerSdp.length());
            String v2 = answerSdp.substring(coerceAtMost(index3, index4), Math.max(index3,index4));
            answerSdp = header + v1 + v2;
        }
        return answerSdp;

    }

    public static int coerceAtMost(int a, int b){
        return Math.min(a,b);
    }
}
