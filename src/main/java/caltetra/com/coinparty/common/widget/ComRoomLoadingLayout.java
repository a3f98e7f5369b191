package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.databinding.LayoutComLoadingBinding;

/**
 * Loading cover of a game room (layout_com_loading: loading animation and room tip), shown until
 * the room's video starts.
 */
public class ComRoomLoadingLayout extends FrameLayout {

    public ComRoomLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public ComRoomLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComRoomLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutComLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The video has started: the cover goes away.
     */
    public void videoComplete() {
        setVisibility(GONE);
    }
}
