/*
 * Turns touches into joystick input. onTouchEvent passes each down and move point to moveKnob,
 * which clamps the knob inside the area, redraws it and sorts its offset into a direction.
 * mDirection is shared with the delayed mLongPress Runnable, so a long press is reported only if
 * the same direction is still held LONG_PRESS_MS after it was entered. endLongPress runs before
 * mDirection changes and when the finger lifts, because it both cancels the pending Runnable and
 * closes a long press already reported. onDraw paints the area circle and then the knob at mKnobX,
 * mKnobY.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;

/**
 * Joystick of the devil castle room: a round area (areaBackground) with a knob (rockerBackground,
 * rockerRadius) that follows the finger inside it. The knob's direction from the centre is
 * reported to an OnShakeListener as up, down, left or right (sectors of 90 degrees around each
 * axis); near the centre no direction is reported. Holding one direction for LONG_PRESS_MS
 * reports a long press, and leaving it (or lifting the finger) ends the long press with
 * DIRECTION_CENTER.
 */
public class RockerView extends View {

    /**
     * Delay in milliseconds from entering a direction until mLongPress runs; moveKnob restarts it
     * each time the direction changes.
     */
    private static final long LONG_PRESS_MS = 500;
    /**
     * Within this share of the knob's travel from the centre no direction is reported.
     */
    private static final float DEAD_ZONE = 0.3f;

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_CENTER
    }

    public enum CallBackMode {
        /**
         * direction is called on every move of the finger.
         */
        CALL_BACK_MODE_MOVE,
        /**
         * direction is called only when the direction changes.
         */
        CALL_BACK_MODE_STATE_CHANGE
    }

    public enum DirectionMode {
        /**
         * Four directions, each the 90 degrees around its axis.
         */
        DIRECTION_4_ROTATE_45
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();

        /**
         * @param distanceToCenterX the knob's horizontal offset from the centre, in px
         * @param direction         the held direction, or DIRECTION_CENTER when the hold ends
         */
        void onLongClickCallBack(int distanceToCenterX, Direction direction);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mAreaBackground;
    private Drawable mRockerBackground;
    private float mRockerRadius;

    private float mKnobX;
    private float mKnobY;
    private CallBackMode mCallBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private OnShakeListener mListener;
    /**
     * Last direction found by moveKnob; the next move is compared against it to detect a change,
     * and mLongPress reads it when it fires.
     */
    private Direction mDirection = Direction.DIRECTION_CENTER;
    /**
     * True once a long press has been reported, so endLongPress knows whether a closing
     * DIRECTION_CENTER callback is owed.
     */
    private boolean mLongPressing;

    /**
     * Posted on the view's queue by moveKnob. The offset passed is the knob centre minus the view
     * centre, e.g. knob at 130 in a 200 px wide view gives 30.
     */
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            if (mDirection != Direction.DIRECTION_CENTER && mListener != null) {
                mLongPressing = true;
                mListener.onLongClickCallBack((int) (mKnobX - getWidth() / 2f), mDirection);
            }
        }
    };

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default knob radius of 25 dp in px, e.g. 75 px at density 3; the rockerRadius attribute,
        // when present, overrides it.
        mRockerRadius = 25 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
            mAreaBackground = a.getDrawable(R.styleable.RockerView_areaBackground);
            mRockerBackground = a.getDrawable(R.styleable.RockerView_rockerBackground);
            mRockerRadius = a.getDimension(R.styleable.RockerView_rockerRadius, mRockerRadius);
            // A TypedArray must be recycled once its values are read.
            a.recycle();
        }
        // Fallback colours so both drawables are non-null by the time drawCircle uses them.
        if (mAreaBackground == null) {
            mAreaBackground = new ColorDrawable(0x66000000);
        }
        if (mRockerBackground == null) {
            mRockerBackground = new ColorDrawable(0xCCFFFFFF);
        }
    }

    public void setCallBackMode(CallBackMode mode) {
        mCallBackMode = mode;
    }

    /**
     * Only the listener is kept; directions always come from the four sectors in moveKnob,
     * whatever directionMode is passed.
     */
    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Puts the knob back at the centre whenever the view is resized.
        mKnobX = w / 2f;
        mKnobY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The area radius is the smaller half-side, e.g. 100 for a 200 by 300 view.
        drawCircle(canvas, mAreaBackground, cx, cy, Math.min(cx, cy));
        drawCircle(canvas, mRockerBackground, mKnobX, mKnobY, mRockerRadius);
    }

    private void drawCircle(Canvas canvas, Drawable drawable, float x, float y, float radius) {
        // A ColorDrawable is painted as a true circle with the shared paint; any other drawable is
        // stretched over the circle's square bounds.
        if (drawable instanceof ColorDrawable) {
            mPaint.setColor(((ColorDrawable) drawable).getColor());
            canvas.drawCircle(x, y, radius, mPaint);
        } else {
            drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture once the finger is on the
                // joystick.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStart();
                }
                moveKnob(event.getX(), event.getY());
                // Returning true claims the gesture so the move and up events reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The hold is closed before mDirection is reset, so the closing long-press
                // callback is sent while mLongPressing is still set.
                endLongPress();
                mDirection = Direction.DIRECTION_CENTER;
                mKnobX = getWidth() / 2f;
                mKnobY = getHeight() / 2f;
                invalidate();
                if (mListener != null) {
                    mListener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = x - cx;
        float dy = y - cy;
        // Farthest the knob centre may move while the knob stays inside the area, e.g. 100 minus
        // 25 gives 75; it is kept at least 1 so a knob larger than the area still gets a positive
        // travel.
        float maxTravel = Math.max(Math.min(cx, cy) - mRockerRadius, 1);
        float distance = (float) Math.hypot(dx, dy);
        // Beyond that travel the offset is scaled back onto the circle: dx 150, dy 0 with
        // maxTravel 75 becomes dx 75, dy 0.
        if (distance > maxTravel) {
            dx = dx * maxTravel / distance;
            dy = dy * maxTravel / distance;
            distance = maxTravel;
        }
        mKnobX = cx + dx;
        mKnobY = cy + dy;
        invalidate();

        Direction direction;
        // With maxTravel 75, distances under 22.5 count as centre. Otherwise the larger axis wins,
        // with ties going to horizontal, which splits the sectors on the diagonals; screen y grows
        // downward, so a positive dy is down.
        if (distance < maxTravel * DEAD_ZONE) {
            direction = Direction.DIRECTION_CENTER;
        } else if (Math.abs(dx) >= Math.abs(dy)) {
            direction = dx > 0 ? Direction.DIRECTION_RIGHT : Direction.DIRECTION_LEFT;
        } else {
            direction = dy > 0 ? Direction.DIRECTION_DOWN : Direction.DIRECTION_UP;
        }
        // On a change the old hold is closed and a new long-press timer starts, but only for a
        // real direction.
        boolean changed = direction != mDirection;
        if (changed) {
            endLongPress();
            mDirection = direction;
            if (direction != Direction.DIRECTION_CENTER) {
                postDelayed(mLongPress, LONG_PRESS_MS);
            }
        }
        // Centre is never passed to direction(); in MOVE mode every move within a direction calls
        // it again, while in STATE_CHANGE mode only the move that enters it does.
        if (direction != Direction.DIRECTION_CENTER && mListener != null
                && (changed || mCallBackMode == CallBackMode.CALL_BACK_MODE_MOVE)) {
            mListener.direction(direction);
        }
    }

    /**
     * Always cancels a pending long press, but sends the closing callback with offset 0 only if a
     * long press was actually reported.
     */
    private void endLongPress() {
        removeCallbacks(mLongPress);
        if (mLongPressing) {
            mLongPressing = false;
            if (mListener != null) {
                mListener.onLongClickCallBack(0, Direction.DIRECTION_CENTER);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending long press so it cannot run after the view has left the window.
        removeCallbacks(mLongPress);
        super.onDetachedFromWindow();
    }
}
