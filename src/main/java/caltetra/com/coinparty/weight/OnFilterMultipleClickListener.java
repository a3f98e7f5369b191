package caltetra.com.coinparty.weight;

import android.view.View;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;

/**
 * Click listener that drops repeated clicks, as {@link OnSingleClickListener} does.
 */
public abstract class OnFilterMultipleClickListener extends OnSingleClickListener {

    @Override
    protected void onSingleClick(View v) {
        onFilterMultipleClick(v);
    }

    protected abstract void onFilterMultipleClick(View v);
}
