/*
 * Draws a full-screen translucent shade with rounded-rectangle holes cut out, so chosen parts of
 * the screen stay visible during a guide. The view's size comes from screen dimensions read once
 * at construction, and onMeasure forces the view to that size. Each setter rebuilds the shared
 * highlight path and calls invalidate. The path comes either from a numbered preset of
 * screen-fraction rectangles or from pixel bounds the caller passes in. onDraw clips that path out
 * and fills the rest with the shade colour; until a setter has run, nothing is drawn.
 */
package caltetra.com.coinparty.modular.user.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;

/**
 * 定制化需求，用户高亮用户 推流引导指定控件
 */
public class PushGuideShadowLayout extends View {
    private Context mContext;
    /**
     * 中间高亮区域Path
     */
    private Path mPathHighLight;
    private Path mPathShadow;
    /**
     * Shade colour painted outside the highlight; loaded from a colour resource in init and
     * replaceable through setColor.
     */
    private int mColor;

    /**
     * 屏幕宽
     */
    private int mWidth;
    /**
     * 屏幕高
     */
    private int mHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored: both dimensions are forced EXACTLY to the screen size
        // captured in init, so the shade spans the screen whatever layout params the view is
        // given.
        int widthSize = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        int heightSize = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSize, heightSize);
    }

    public PushGuideShadowLayout(Context context) {
        this(context, null);
    }

    public PushGuideShadowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushGuideShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        // Captured once; the measured size and every preset rectangle below scale from these two
        // values.
        mWidth = ScreenUtils.getScreenWidthNoBar(context);
        mHeight = ScreenUtils.getScreenSizeNoBar(mContext, false, false);
        mPathShadow = new Path();
        mPathShadow.addRect(new RectF(0, 0, mWidth, mHeight), Path.Direction.CCW);
        mColor = ContextCompat.getColor(context, R.color.user_video_guide_shadow);
    }

    /**
     * Picks one of nine preset highlight boxes by type 1 to 9. Each edge is a fixed fraction of
     * the screen width or height, truncated to int; with mWidth 1080, type 1 gives left (int)(1080
     * * 0.20794393) = 224. Any other type leaves the path empty after reset, so the whole view is
     * shaded.
     */
    public void setPushGuideMargin(int pushGuideType) {
        // One Path is reused, and reset drops the previous highlight, so each call replaces the
        // hole rather than adding to it.
        if (mPathHighLight == null) {
            mPathHighLight = new Path();
        } else {
            mPathHighLight.reset();
        }
        if (pushGuideType == 1) {
            int radius = DensityUtils.dp2px(mContext, 20);
            // 直播封面
            int left = (int) (mWidth * 0.20794393f);
            int right = (int) (mWidth * 0.34579438f);
            int top = (int) (mHeight * 0.104986876f);
            int bottom = (int) (mHeight * 0.16141732f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if (pushGuideType == 2) {
            int radius = DensityUtils.dp2px(mContext, 50);
            /**
             * 特效列表
             */
            int left = (int) (mWidth * 0.093457945f);
            int right = (int) (mWidth * 0.90654206f);
            int top = (int) (mHeight * 0.40419948f);
            int bottom = (int) (mHeight * 0.5249344f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if (pushGuideType == 3) {
            int radius = DensityUtils.dp2px(mContext, 20);
            /**
             * 主播收益
             */
            int left = (int) (mWidth * 0.1588785f);
            int right = (int) (mWidth * 0.817757f);
            int top = (int) (mHeight * 0.112860896f);
            int bottom = (int) (mHeight * 0.40419948f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if (pushGuideType == 4) {
            int radius = DensityUtils.dp2px(mContext, 10);
            /**
             * 更多
             */
            int left = (int) (mWidth * 0.35747662f);
            int right = (int) (mWidth * 0.6962617f);
            // This preset starts at the very top edge instead of at a fraction of the height.
            int top = 0;
            int bottom = (int) (mHeight * 0.07874016f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if (pushGuideType == 5) {
            int radius = DensityUtils.dp2px(mContext, 20);
            /**
             * 特效列表
             */
            int left = (int) (mWidth * 0.093457945f);
            int right = (int) (mWidth * 0.90654206f);
            int top = (int) (mHeight * 0.40419948f);
            int bottom = (int) (mHeight * 0.44619423f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if (pushGuideType == 6) {
            int radius = DensityUtils.dp2px(mContext, 20);
            /**
             * 排行列表
             */
            int left = (int) (mWidth * 0.14018692f);
            int right = (int) (mWidth * 0.8598131f);
            int top = (int) (mHeight * 0.19422573f);
            int bottom = (int) (mHeight * 0.5905512f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if (pushGuideType == 7) {
            int radius = DensityUtils.dp2px(mContext, 20);
            /**
             * 调音台
             */
            int left = (int) (mWidth * 0.093457945f);
            int right = (int) (mWidth * 0.90654206f);
            int top = (int) (mHeight * 0.14173229f);
            int bottom = (int) (mHeight * 0.18372704f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        } else if(pushGuideType == 8){
            int radius = DensityUtils.dp2px(mContext, 20);
            /**
             * 音量设置
             */
            int left = (int) (mWidth * 0.23364486f);
            int right = (int) (mWidth * 0.76635516f);
            int top = (int) (mHeight * 0.27296588f);
            int bottom = (int) (mHeight * 0.44619423f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        }else if (pushGuideType == 9){
            int radius = DensityUtils.dp2px(mContext, 20);
            /**
             * 退出按钮
             */
            int left = (int) (mWidth * 0.046728972f);
            int right = (int) (mWidth * 0.95327103f);
            int top = (int) (mHeight * 0.9160105f);
            int bottom = (int) (mHeight * 0.9737533f);
            mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        }
        invalidate();
    }

    /**
     * 打赏引导灰色
     */
    public void setPushRewardShadow(int startX, int top, int width, int height) {
        if (mPathHighLight == null) {
            mPathHighLight = new Path();
        } else {
            mPathHighLight.reset();
        }
        // Builds two holes in the same path: the caller's box, padded by 12dp left and right and
        // 8dp above and below, and a fixed strip along the bottom of the view.
        int radius = DensityUtils.dp2px(mContext, 20);
        /**
         * 指定区域
         */
        int left = startX - DensityUtils.dp2px(12f);
        int right = startX + width + DensityUtils.dp2px(12f);
        // bottom must be computed from the original top before the next line moves top up.
        // Example: top 500 and height 100, with dp2px(8f) returning 24, give bottom 624 and then
        // top 476.
        int bottom = top + height + DensityUtils.dp2px(8f);
        top = top - DensityUtils.dp2px(8f);
        mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);


        /**
         *下方 指定区域
         */
        int bottomHeight = getHeight();
        if (bottomHeight <= 0) {
            bottomHeight = mHeight;
        }
        left = (int) (mWidth * 0.07009346f);
        right = (int) (mWidth * 0.92990655f);
        top = (int) (bottomHeight * 0.9212598f);
        bottom = bottomHeight;
        mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        invalidate();
    }

    /**
     * 设置指定区域
     */
    public void setPushGuideMargin(int startX, int top, int width, int height) {
        if (mPathHighLight == null) {
            mPathHighLight = new Path();
        } else {
            mPathHighLight.reset();
        }
        int radius = DensityUtils.dp2px(mContext, 20);
        /**
         * 指定区域
         */
        int left = startX - DensityUtils.dp2px(12f);
        int right = startX + width + DensityUtils.dp2px(12f);
        int bottom = top + height + DensityUtils.dp2px(8f);
        top = top - DensityUtils.dp2px(8f);
        mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        invalidate();
    }

    /**
     * 设置指定区域
     */
    public void setGuideMargin(int startX, int top, int width, int height) {
        if (mPathHighLight == null) {
            mPathHighLight = new Path();
        } else {
            mPathHighLight.reset();
        }
        int radius = DensityUtils.dp2px(mContext, 20);
        // The given bounds are used as they are, with no padding, unlike the four-argument
        // setPushGuideMargin.
        int left = startX;
        int right = left + width;
        int bottom = top + height;
        mPathHighLight.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CCW);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no highlight set yet, nothing is painted and the view stays transparent.
        if (mPathHighLight != null) {
            // clipOutPath exists from API 26, and older versions get the same clip from the
            // DIFFERENCE region op. Clipping before drawColor leaves the holes unpainted, so the
            // views beneath show through.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutPath(mPathHighLight);
            } else {
                //noinspection deprecation
                canvas.clipPath(mPathHighLight, Region.Op.DIFFERENCE);
            }

            canvas.drawColor(mColor);
        }

    }

    public void setColor(@ColorInt int color) {
        this.mColor = color;
    }


}
