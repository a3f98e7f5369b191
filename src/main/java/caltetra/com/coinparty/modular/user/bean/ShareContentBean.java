package caltetra.com.coinparty.modular.user.bean;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What the share board shares and how it looks. A picture share sends shareBitmap; otherwise a
 * link share when shareUrl is set, else a text share.
 */
public class ShareContentBean {
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImageUrl;
    public Bitmap shareBitmap;
    // the platform picked on the board
    public SHARE_MEDIA platform;

    public String shareBoardTitle;
    public boolean hideBoardTitle;
    public boolean hideBoardBottom;
    public boolean isBackgroungTranceparent;
    public boolean isOnlyPicture;
    public boolean isShareQQ;
    public boolean isOnlyAndroid;
}
