/*
 * Draws a horizontal download progress bar with the percentage written below its centre. The bar
 * expects progress from 0 to 100. init sets up the colours and three paints once. onSizeChanged
 * converts the view size into the track end, vertical centre and text position. onDraw then turns
 * the current progress into a line length on every frame, and setProgress stores a new value and
 * requests a redraw.
 */
package caltetra.com.coinparty.modular.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

public class DownloadProgressBar extends View {
    private static final String TAG = "DownloadProgressBar";
    /**
     * 文字的大小
     */
    private int paintTextSize = 10;
    /**
     * 进度条的颜色
     */
    private int paintProgressColor = 0xffff80a8;
    /**
     * 背景的颜色
     */
    private int paintBackgroundColor = 0xffffffff;
    /**
     * 文字的颜色
     */
    private int paintTextColor = 0xffff80a8;
    /**
     * 渐变色数组
     */
    private int[] graditProgress;
    /**
     * 进度
     */
    private float progress;
    /**
     * 存放文字的矩形
     */
    private Rect rect = new Rect();
    /**
     * 进度画笔表示
     */
    private Paint paintProgress = new Paint();
    /**
     * 进度背景颜色
     */
    private Paint paintBackground = new Paint();
    /**
     * 文字画笔表示
     */
    private Paint paintText = new Paint();
    /**
     * 着色器
     */
    private Shader mShader;

    /**
     * Kept only for the dp and sp conversions made while measuring and drawing.
     */
    private Context mContext;

    /**
     * X coordinate where the track and a full progress line end: the view width minus 10dp.
     */
    private int totalMovedLength;
    private int viewWidth;
    private int viewCenterY;
    private int textWidth;
    private float textBottomY;

    public DownloadProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        paintBackgroundColor = ContextCompat.getColor(context,R.color.update_progress_bar_bg);
        paintProgressColor = ContextCompat.getColor(context,R.color.update_confirm);
        paintTextColor = ContextCompat.getColor(context,R.color.color_txt_primary_color);
        paintTextSize =  13;
        // A single-colour array made from the progress colour.
        graditProgress = new int[]{paintProgressColor};
        mContext = context;
        //进度颜色
        paintProgress.setColor(paintProgressColor);
        //进度条宽度
        paintProgress.setStrokeWidth(DensityUtils.dp2px(mContext,8));
        //抗锯齿
        paintProgress.setAntiAlias(true);
        //设置画笔样式
        paintProgress.setStyle(Paint.Style.FILL);
        //设置线条端点的样式
        paintProgress.setStrokeCap(Paint.Cap.ROUND);

        //背景颜色
        paintBackground.setColor(paintBackgroundColor);
        // The background stroke, 14dp wide, is wider than the 8dp progress stroke, so the track
        // shows around the progress line.
        paintBackground.setStrokeWidth(DensityUtils.dp2px(mContext,14));
        paintBackground.setAntiAlias(true);
        paintBackground.setStyle(Paint.Style.FILL);
        paintBackground.setStrokeCap(Paint.Cap.ROUND);

        paintText.setColor(paintTextColor);
        paintText.setTextSize(DensityUtils.sp2px(mContext,paintTextSize));
        paintText.setAntiAlias(true);
        paintText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewCenterY = h/2;
        // For example, with a width of 400px and 10dp equal to 20px, this gives 380.
        totalMovedLength = w - DensityUtils.dp2px(mContext,10);
        // Measures "00%" once as a fixed reference, so the text position does not move as the
        // digits change.
        paintText.getTextBounds("00%",0,3,rect);
        textWidth = rect.width();
        // Half the text height is added to the centre so the text sits near the middle; onDraw
        // then shifts it a further 24dp down.
        textBottomY = viewCenterY + rect.height()/2;
    }

    /**
     * 绘制背景线、进度线和进度文字
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For progress 50 and a track end of 380, the line length is 190.
        float progressLength = totalMovedLength * (progress / 100);
        // Uses integer division, so for a 400px view and a 41px reference text the text starts at
        // 200 - 20 = 180.
        float textStartX = viewWidth / 2 - textWidth / 2;
        float movedDistance = DensityUtils.dp2px(mContext,10);
        canvas.drawLine(movedDistance,viewCenterY,totalMovedLength,viewCenterY,paintBackground);
        // Below 10 the line starts at 10dp and extends by progressLength; at 10 or more it runs
        // from 8dp to the absolute x progressLength. For example, at 5 with a 380px track and 10dp
        // = 20px, the line runs from 20 to 39; at 50 it runs from 16 to 190.
        if (progress < 10) {
            canvas.drawLine(DensityUtils.dp2px(mContext,10), viewCenterY, DensityUtils.dp2px(mContext,10) + progressLength, viewCenterY, paintProgress);
        } else {
            canvas.drawLine(DensityUtils.dp2px(mContext,8), viewCenterY, progressLength, viewCenterY, paintProgress);
        }
        // The int cast truncates, so 99.9 is shown as "99%".
        canvas.drawText((int) progress + "%", textStartX, textBottomY + DensityUtils.dp2px(mContext,24), paintText);
    }

    /**
     * 设置进度并刷新
     */
    public void setProgress(float progress) {
        // postInvalidate is safe to call from a non-UI thread, unlike invalidate.
        this.progress = progress;
        postInvalidate();
    }

}
