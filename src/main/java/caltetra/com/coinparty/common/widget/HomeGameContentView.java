/*
 * A home-screen game card that stacks a background, a content image or GIF, a name image and a row
 * of online-player avatars, all inflated from weight_home_content. init sets the starting images
 * from XML attributes. Later setters fill in live data such as the player count, avatar URLs and
 * badge visibility. setH5GameTypeBean picks the content and background drawables from the game's
 * type and loads its icon. The name drawable from XML is kept in drawableName and passed along
 * with each remote name or logo image.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;

import pl.droidsonroids.gif.GifImageView;

public class HomeGameContentView extends ConstraintLayout {

    private ImageView mImgBG;
    private ImageView mImgName;
    private GifImageView mImgContent;
    private ViewGroup mViewGroupGame;
    private TextView mTxtCount;
    private GifImageView mViewGif;
    private View mViewPushTaskReward;
    private View mViewNew;
    private ImageView imgNormal;
    /**
     * Resource id of the game_name attribute, or -1 when it is missing. It is passed as the third
     * argument to ViewHelper.display for the name and logo images.
     */
    private int drawableName;

    public HomeGameContentView(@NonNull Context context) {
        this(context,null);
    }

    public HomeGameContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeGameContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.weight_home_content, this);
        mImgBG = findViewById(R.id.img_bg);
        mImgName = findViewById(R.id.img_name);
        mImgContent = findViewById(R.id.img_content);
        mViewGroupGame = findViewById(R.id.lyt_online_avatar);
        mTxtCount = findViewById(R.id.txt_count);
        mViewGif = findViewById(R.id.img_gif);
        mViewPushTaskReward = findViewById(R.id.iv_push_task_reward);
        mViewNew = findViewById(R.id.ivNew);
        imgNormal = findViewById(R.id.imgNormal);

        // Each attribute defaults to -1, so an absent one leaves the inflated layout's image
        // untouched.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.HomeGameContentView);

            int resourceId = typedArray.getResourceId(R.styleable.HomeGameContentView_game_bg, -1);
            if (resourceId != -1) {
                mImgBG.setImageResource(resourceId);
            }

            resourceId = typedArray.getResourceId(R.styleable.HomeGameContentView_game_content, -1);
            if (resourceId != -1) {
                mImgContent.setImageResource(resourceId);
            }

            resourceId = typedArray.getResourceId(R.styleable.HomeGameContentView_game_name, -1);
            drawableName = resourceId;
            if (resourceId != -1) {
                mImgName.setImageResource(resourceId);
            }

            resourceId = typedArray.getResourceId(R.styleable.HomeGameContentView_game_gif, -1);
            if (resourceId != -1) {
                mViewGif.setImageResource(resourceId);
            }

            typedArray.recycle();
        }

        // Sets the typeface for the online-count text through FontsUtils, using index 0.
        FontsUtils.getInstance(context).setTextViewTypeface(mTxtCount, 0);
    }

    public void setOnlineCount(int count) {
        mTxtCount.setText(String.valueOf(count));
    }

    public void setOnlineAvatar(List<String> lstAvatar) {
        int size;
        // When ListUtils.isEmpty reports no avatars, both the avatar row and its GIF are hidden.
        if (ListUtils.isEmpty(lstAvatar)) {
            mViewGroupGame.setVisibility(GONE);
            mViewGif.setVisibility(GONE);
        } else {
            mViewGroupGame.setVisibility(VISIBLE);
            mViewGif.setVisibility(VISIBLE);
            size = lstAvatar.size();
            int count = mViewGroupGame.getChildCount();
            // Fills the row's existing children in order. With 3 URLs and 5 children, children 0-2
            // show avatars and 3-4 are gone; with 7 URLs only the first 5 are used. Every child
            // must be an ImageView, or the cast throws ClassCastException.
            for (int i = 0; i < count; i++) {
                ImageView view = (ImageView) mViewGroupGame.getChildAt(i);
                if(i < size) {
                    view.setVisibility(VISIBLE);
                    ViewHelper.display(lstAvatar.get(i),view,R.drawable.holder_avatar);
                }else{
                    view.setVisibility(GONE);
                }
            }
        }
    }

    public void pauseGameGif() {
        ViewHelper.pauseGif(mImgContent,mViewGif);
    }

    public void startGameGif() {
        ViewHelper.startGif(mImgContent,mViewGif);
    }

    public void setPushTaskRewardVisible(boolean visible){
        mViewPushTaskReward.setVisibility(visible ? VISIBLE:GONE);
    }

    /**
     * A name that StringUtil.isEmpty rejects leaves the current name image in place.
     */
    public void setNameIcon(String name){
        if (!StringUtil.isEmpty(name)){
            ViewHelper.display(name,mImgName,drawableName);
        }
    }

    public void setNewVisible(boolean visible){
        mViewNew.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setH5GameTypeBean(MainGameBean h5GameTypeBean) {
        ViewHelper.display(h5GameTypeBean.icon, mImgName, drawableName);
        // Restores the default pair first. A card that the default branch earlier switched to the
        // logo shows its content image again.
        mImgContent.setVisibility(VISIBLE);
        imgNormal.setVisibility(GONE);
        // Types 15, 19 and 20 use main_h5_game_bg, and 16 and 21 use home_content_bg_grab, each
        // with its own content drawable. Any other type shows its remote logo instead.
        switch (h5GameTypeBean.type) {
            case 15:
                mImgContent.setImageResource(R.drawable.main_devil_crush);
                mImgBG.setImageResource(R.drawable.main_h5_game_bg);
                break;
            case 19:
                mImgContent.setImageResource(R.drawable.main_tank_battle);
                mImgBG.setImageResource(R.drawable.main_h5_game_bg);
                break;
            case 20:
                mImgContent.setImageResource(R.drawable.main_escape_dungeon);
                mImgBG.setImageResource(R.drawable.main_h5_game_bg);
                break;
            case 16:
                mImgContent.setImageResource(R.drawable.main_matchstick_man);
                mImgBG.setImageResource(R.drawable.home_content_bg_grab);
                break;
            case 21:
                mImgContent.setImageResource(R.drawable.main_gang_war);
                mImgBG.setImageResource(R.drawable.home_content_bg_grab);
                break;
            default:
                // INVISIBLE rather than GONE keeps the content image's space in the layout while
                // imgNormal shows the logo.
                mImgContent.setVisibility(View.INVISIBLE);
                imgNormal.setVisibility(View.VISIBLE);
                mImgBG.setImageResource(R.drawable.home_content_bg_grab);
                ViewHelper.display(h5GameTypeBean.logo,imgNormal,drawableName);
                break;
        }
    }

    /**
     * Changes only the content image; the GIF view and the background stay as they are.
     */
    public void setGifSource(int resid) {
        if(mImgContent != null){
            mImgContent.setImageResource(resid);
        }
    }
}
