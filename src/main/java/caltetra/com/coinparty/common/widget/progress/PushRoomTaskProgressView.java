package caltetra.com.coinparty.common.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.databinding.WeightPushRoomTaskProgressBinding;

/**
 * Progress of a push room task (weight_push_room_task_progress): the bar, the finished count and
 * "/target".
 */
public class PushRoomTaskProgressView extends FrameLayout {

    private final WeightPushRoomTaskProgressBinding mBinding;
    private float mProgress;

    public PushRoomTaskProgressView(@NonNull Context context) {
        this(context, null);
    }

    public PushRoomTaskProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushRoomTaskProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WeightPushRoomTaskProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * @param finishNum   done so far
     * @param progressNum the target; 0 or less shows no progress
     * @param animate     roll the count and slide the bar to the new value
     */
    public void setValue(int finishNum, int progressNum, boolean animate) {
        mProgress = progressNum > 0 ? Math.min(1f, (float) finishNum / progressNum) : 0;
        mBinding.taskProgressRoundView.setProgress(mProgress, animate);
        mBinding.txtStart.setText(String.valueOf(finishNum), animate);
        mBinding.txtEnd.setText("/" + progressNum);
    }

    /**
     * The win-reward form, called with the task type; it shows the same as the animated form.
     */
    public void setValue(String taskType, int finishNum, int progressNum) {
        setValue(finishNum, progressNum, true);
    }

    /**
     * Finished over target, 0 to 1; 1 when the task is done.
     */
    public float getProgress() {
        return mProgress;
    }
}
