/*
 * Static view helpers: build rounded backgrounds and clipped bitmaps, read and write the system
 * clipboard, load images and files through Glide, set fonts, format prices, control GIF playback,
 * hit-test touches and render views to bitmaps. The Glide loaders share one option pattern:
 * placeholder and error drawables, full disk caching, and no crossfade except for String paths
 * ending in ".gif". Only the five-argument display call skips the load when the ImageView is null
 * or its Activity is finishing or destroyed; callers of the other loaders must check this
 * themselves. The class keeps no state between calls.
 */
package caltetra.com.coinparty.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.text.DecimalFormat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.ScaleBanner.GlideRoundTransform;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Holds static methods only; the private constructor throws, so even reflective instantiation
 * fails.
 */
public class ViewHelper {
    private static final String TAG = "ViewHelper";
    /**
     * Passing this as phId to the display overloads that take decode sizes leaves out both the
     * placeholder and the error drawable.
     */
    public static final int NO_PLACE_HOLDER = -1;

    private ViewHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 生成背景圆角
     * @param borderWidth
     * @param borderColor
     * @param innerColor
     * @param radius
     * @return
     */
    public static GradientDrawable buildGradientDrawable(int borderWidth, String borderColor, String innerColor, int radius) {
        // A colour left at 0 is fully transparent, so an empty fill or a zero-width border draws
        // nothing.
        int mColorStroke = 0;
        int mInnerColor = 0;
        // The border colour is parsed only for a non-zero width, so borderColor may be null or
        // empty when borderWidth is 0; Color.parseColor throws IllegalArgumentException on any
        // other unparsable string.
        if(borderWidth != 0){
            mColorStroke = Color.parseColor(borderColor);
        }
        if (!TextUtils.isEmpty(innerColor)) {
            mInnerColor = Color.parseColor(innerColor);
        }
        GradientDrawable drawable = new GradientDrawable();
        // The fill colour goes through ComDlgUtils instead of a direct setColor call.
        ComDlgUtils.setGradientDrawableColor(drawable, mInnerColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(borderWidth, mColorStroke);
        return drawable;
    }

    /**
     * 获取指定角的圆角图片
     * @param bitmap
     * @param cornerRadius
     * @return
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap, int cornerRadius) {
        // Stays null if allocation or drawing throws, and the method then returns the input bitmap
        // unchanged.
        Bitmap getRoundCornerBitmap = null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        try {
            getRoundCornerBitmap = Bitmap.createBitmap(bitmapWidth,
                    bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(getRoundCornerBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // The anti-aliased rounded rectangle acts as a mask for the next draw.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            // With SRC_IN the source bitmap keeps pixels only where the mask was drawn, so its
            // corners become transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, null, rect, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getRoundCornerBitmap == null) {
            return bitmap;
        }
        // Crops cornerRadius pixels from the left and from the bottom; a 100x80 input with radius
        // 10 yields a 90x70 bitmap starting at x=10, y=0. A radius not smaller than both
        // dimensions makes createBitmap throw.
        getRoundCornerBitmap = Bitmap.createBitmap(getRoundCornerBitmap,
                cornerRadius, 0, bitmapWidth - cornerRadius, bitmapHeight
                        - cornerRadius);
        return getRoundCornerBitmap;
    }

    /**
     * 复制文字到粘贴板，并弹出toast：$txt已复制
     *
     * @param context
     * @param text
     * @param txt
     */
    public static void copyTextClipboard(Context context, String text, String txt) {
        // text is what is copied; txt only fills the toast message template.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        // Shows the toast right after the copy.
        Toaster.toast(context.getString(R.string.copy_input, txt));
    }

    /**
     * Returns the text of the first clip item, or an empty string when the clipboard is empty or
     * that item has no text.
     */
    public static String getPastString(Context context) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cbm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).getText();

            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm != null) {
            // Exceptions from clipboard access are caught and printed only.
            try {
                ClipData clipData = cbm.getPrimaryClip();
                cbm.setPrimaryClip(clipData);
                cbm.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the decode-size overload with both sizes 0, so Glide picks the size from the view.
     */
    @SuppressLint("CheckResult")
    public static void display(Object path, ImageView imageView, Integer phId) {
        display(path, imageView, phId, 0, 0);
    }

    /**
     * Levels above 5 get a 2dp padding and a level-specific frame drawable behind the image.
     */
    public static void checkSetHighLevelBG(Context mContext, ImageView imgSetHighLevelBG) {
        int userLevel = UserUtils.getUserLevel(mContext);
        if (userLevel > 5) {
            int dp2px = DensityUtils.dp2px(2);
            imgSetHighLevelBG.setPadding(dp2px, dp2px, dp2px, dp2px);
            Drawable drawable = ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(userLevel));
            imgSetHighLevelBG.setBackground(drawable);
        } else {
            // Resets both values, so a view reused for a lower-level user loses an earlier frame.
            imgSetHighLevelBG.setPadding(0, 0, 0, 0);
            imgSetHighLevelBG.setBackground(null);
        }
    }

    /**
     * phId is unboxed for the comparison with NO_PLACE_HOLDER, so it must not be null.
     */
    @SuppressLint("CheckResult")
    public static void display(Object path, ImageView imageView, Integer phId, int decodeWidth, int decodeHeight) {
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

        if (phId != NO_PLACE_HOLDER) {
            requestOptions.placeholder(phId);
            requestOptions.error(phId);
        }
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Strings ending in ".gif" keep Glide's default animation; every other path, including
        // resource ids, Uri and File objects, gets dontAnimate.
        if (path instanceof String) {
            if (!((String) path).endsWith(".gif")) {
                requestOptions.dontAnimate();
            }
        } else {
            requestOptions.dontAnimate();
        }
        // The decode size is overridden only when both dimensions are non-zero; one zero leaves
        // sizing to the target view.
        if(decodeWidth !=0 && decodeHeight != 0) {
            requestOptions.override(decodeWidth, decodeHeight);
        }
        // Options are built first, but the load is skipped silently for a null view.
        if (imageView == null) return;
        Context context = imageView.getContext();
        // Glide.with on a destroyed Activity throws, so loads into views of finishing or destroyed
        // activities are dropped.
        if (context instanceof Activity) {
            Activity fragmentActivity = (Activity) context;
            if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing())
                return;
        }
        Glide.with(imageView.getContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * load splash image
     * @param path
     * @param imageView
     * @param phId
     */
    @SuppressLint("CheckResult")
    public static void displaySplashImg(Object path, ImageView imageView, Integer phId) {
        // Sets only an error drawable, so the view stays as it was until the image arrives; there
        // is no null or lifecycle check.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.error(phId);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (path instanceof String) {
            if (((String) path).endsWith(".gif")) {
            } else {
                requestOptions.dontAnimate();
            }
        } else {
            requestOptions.dontAnimate();
        }
        Glide.with(imageView.getContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 可设置圆角
     * @param path
     * @param imageView
     * @param phId
     * @param radius
     */
    @SuppressLint("CheckResult")
    public static void display(Object path, ImageView imageView, Integer phId, int radius) {
        // Unlike the other display overloads, phId is always used as both placeholder and error
        // drawable.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

        requestOptions.placeholder(phId);
        requestOptions.error(phId);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (path instanceof String) {
            if (!((String) path).endsWith(".gif")) {
                requestOptions.dontAnimate();
            }
        } else {
            requestOptions.dontAnimate();
        }
        // The rounding transform is applied first and the placeholder and cache options are added
        // to it by the second apply.
        Glide.with(imageView.getContext())
                .load(path)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext(), radius)))
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Uses empty options, so Glide's default animation is kept and a GIF resource plays.
     */
    public static void  displayLocalGif(int resId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The result goes to the callback instead of a view, for callers that need the Drawable
     * itself.
     */
    @SuppressLint("CheckResult")
    public static void displayCallBack(Activity activity, Object path, Integer phId, final ImageCallBack callBack) {
        // Returns without loading or calling back when the activity is null, finishing or
        // destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

        requestOptions.placeholder(phId);   //占位图
        requestOptions.error(phId);         //失败占位图
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        // Binding the request to the activity ties it to that activity's lifecycle.
        Glide.with(activity)
                .load(path)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only a successful load reaches the callback; on failure it is never
                        // called.
                        if (callBack != null) callBack.callImageBack(resource);
                    }
                });
    }

    /**
     * Receives the loaded Drawable from displayCallBack.
     */
    public interface ImageCallBack {
        void callImageBack(Drawable drawable);
    }

    /**
     * 下载网络文件
     * @param context
     * @param path
     * @param requestListener
     */
    @SuppressLint("CheckResult")
    public static void downFile(Context context, String path, final RequestListener<File> requestListener) {
        // Does nothing for an empty path or a context that ActivityUtils reports as finished; the
        // listener is then never called.
        if (!ActivityUtils.checkNoFinish(context) || TextUtils.isEmpty(path)) return;
        // asFile with DATA caching stores the original downloaded bytes and returns them as a
        // cached File.
        RequestBuilder<File> requestBuilder = Glide.with(context)
                .asFile()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // submit runs the request without a target, so the result reaches the caller only through
        // requestListener.
        requestBuilder.listener(requestListener)
                .submit();
    }

    /**
     * Fake bold is applied on the paint, so it needs no bold font face; a null view is ignored.
     */
    public static void setTextBold(TextView tv, boolean boo) {
        if (tv != null) {
            tv.getPaint().setFakeBoldText(boo);
        }
    }

    /**
     * Hands the view to FontsUtils with index 0; a null view is ignored.
     */
    public static void setTextTypefaceBaloo(TextView tv) {
        if (null != tv)
            FontsUtils.getInstance(tv.getContext()).setTextViewTypeface(tv, 0);
    }

    /**
     * Loads assets/fonts/<path> on every call; when loading fails the exception is printed and the
     * view keeps its current typeface.
     */
    public static void setTextViewTypeface(TextView tv, String path) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/" + path);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (null != typeface)
            tv.setTypeface(typeface);
    }

    /**
     * String.valueOf(12.0) gives "12.0", whose decimals are all zeros, so "12" is returned; "12.5"
     * is returned as is. Values printed in exponent form, such as "1.0E7", fail that test and are
     * returned unchanged.
     */
    public static String getIntegerPrice(double priceDouble) {
        String price = String.valueOf(priceDouble);
        int dotIndex = price.indexOf(".");
        String decimal = price.substring(dotIndex + 1, price.length());
        if (decimal.matches("0+")) {
            return price.substring(0, dotIndex);
        } else {
            return price;
        }
    }

    /**
     * Always two decimals with at least one integer digit: 3.456 gives "3.46" and 0.5 gives
     * "0.50".
     */
    public static String double2String(double src) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(src);
    }

    // Android P 上对传入的 View 使用软件绘制
    public static void setLayerTypeSoftWithAndroidP(View... views) {
        // Matches API 28 only; on other versions the views keep their layer type.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            for (View view : views) {
                if (view != null) {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
        }
    }

    /**
     * Pauses only views whose drawable is a GifDrawable; other drawables are skipped, but a null
     * array element throws.
     */
    public static void pauseGif(ImageView... iv) {
        for (ImageView iv2 : iv) {
            Drawable drawable = iv2.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.pause();
            }
        }
    }

    /**
     * Restarts GifDrawable content paused by pauseGif; the same element rules apply.
     */
    public static void startGif(ImageView... iv) {
        for (ImageView iv2 : iv) {
            Drawable drawable = iv2.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.start();
            }
        }
    }

    /**
     * The view's bounds are taken in window coordinates and compared with the event's x and y.
     */
    public static boolean isClickCurrentView(View currentView, MotionEvent event) {
        if (currentView != null) {
            int[] leftTop = {0, 0};
            currentView.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + currentView.getHeight();
            int right = left + currentView.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击位置在当前View内。
                return true;
            }
        }
        return false;
    }

    /**
     * Arguments come as height then width; the bitmap is created at that size regardless of the
     * view's own size.
     */
    public static Bitmap getBitmapFromView(View v, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        // The background is drawn with its current bounds; with no background the canvas is filled
        // white first.
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        // View.draw paints the background again with the content over it.
        v.draw(c);
        return returnedBitmap;
    }
}
