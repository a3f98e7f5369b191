/*
 * Plays a room entry effect with the AnimView player: startPlayUrl maps an effect level to a
 * video, downloads it through ViewHelper.downFile with a Glide listener, and plays the file once
 * it is ready. The static helpers give the matching title and frame image for a level, and
 * getAnimTime gives its play length.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;

import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;

public class RoomAnimView extends AnimView {

    /**
     * The three special levels are consecutive (10007 to 10009), which is the range
     * isSupportNewYear checks.
     */
    public static final int VAP_ANIM_SPECIAL_FLAG_NEW_YEAR = 10007;
    public static final int VAP_ANIM_SPECIAL_FLAG_FIRE = 10008;
    public static final int VAP_ANIM_SPECIAL_FLAG_FISH = 10009;
    private Context mContext;

    public RoomAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void startPlayUrl(int biuBiuLevel) {
        String url;
        // NEW_YEAR and FISH have their own videos; any other level, FIRE or not, gets the fire
        // video.
        if (biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_NEW_YEAR) {
            url = "https://media.example/effects/entry_effects_new_year.mp4";
        } else if(biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FISH){
            url = "https://media.example/effects/entry_effects_fish.mp4";
        }else {
            url = "https://media.example/effects/entry_effects_fire.mp4";
        }
        ViewHelper.downFile(mContext, url, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Plays only if a file arrived and ActivityUtils.checkNoFinish accepts the
                // context. Returning false in both callbacks leaves Glide's default handling of
                // the request in place.
                if(resource != null && ActivityUtils.checkNoFinish(mContext)){
                    startPlay(resource);
                }
                return false;
            }
        });
    }

    /**
     * FIRE and FISH get their own titles; any other level, in range or not, gets the new-year
     * title.
     */
    public static String getNewYearName(int biuBiuLevel) {
        if(biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FIRE){
            return "福气满满";
        }else if(biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FISH){
            return "年年有鱼";
        }else {
            return "新春快乐";
        }
    }

    public static String getNewYearPic(int biuBiuLevel) {
        // Same mapping as getNewYearName: an unknown level falls back to the new-year frame image.
        if(biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FIRE){
            return "https://img.example/effects/entry_effects_fire_frame.png";
        }else if(biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FISH){
            return "https://img.example/effects/entry_effects_fish_frame.png";
        }else {
            return "https://img.example/effects/entry_effects_new_year_frame.png";
        }
    }

    public static boolean isSupportNewYear(int biuBiuLevel) {
        // True only for 10007, 10008 and 10009.
        return biuBiuLevel >= VAP_ANIM_SPECIAL_FLAG_NEW_YEAR && biuBiuLevel <= VAP_ANIM_SPECIAL_FLAG_FISH;
    }


    public int getAnimTime(int biuBiuLevel) {
        // FIRE and FISH last 6000 ms; NEW_YEAR and any other level last 4000 ms.
        if(biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FIRE || biuBiuLevel == VAP_ANIM_SPECIAL_FLAG_FISH)
            return 6000;
        else
            return 4000;
    }
}
