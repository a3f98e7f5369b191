/*
 * Builds a CommonDialog in the CommonDialog style from values gathered by chained Builder setters.
 * Nothing is inflated until create(). create() inflates the binding, then applies cancelability
 * and dim and fills or hides the title and message. It wires each button through click(), which
 * passes BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener. The positive button is always
 * present, while the negative one appears only after setNegativeButton is called with non-null
 * text. Each create() call returns a new dialog.
 */
package caltetra.com.coinparty.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.databinding.DialogCommonLayoutBinding;

/**
 * Tip dialog with a title, a message and one or two buttons (dialog_common_layout). A button tap
 * calls its listener, if any, and closes the dialog. Build it with {@link Builder}.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        private boolean mCancelable = true;
        /**
         * -1 means keep the window's default dim; create() applies only values of 0 or more.
         */
        private float mDimAmount = -1;
        /**
         * These are Integer rather than int so that null can mean the layout's own colour is kept.
         */
        private Integer mTitleColor;
        private Integer mMessageColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setTitleColor(@ColorInt int color) {
            mTitleColor = color;
            return this;
        }

        public Builder setMessageColor(@ColorInt int color) {
            mMessageColor = color;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        /**
         * Without a call to this the dialog has only the positive button.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * false keeps the dialog open on back and outside taps.
         */
        public Builder setCancelAble(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(mContext);
            DialogCommonLayoutBinding binding = DialogCommonLayoutBinding.inflate(LayoutInflater.from(mContext));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(mCancelable);
            // One flag drives both back-key and outside-touch cancelling, so the two cannot be set
            // apart.
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            // The dim is applied only when the dialog has a window and a dim of at least 0 was
            // set.
            if (window != null && mDimAmount >= 0) {
                window.setDimAmount(mDimAmount);
            }

            // A null or empty title or message hides its view instead of leaving a blank line.
            setTextOrHide(binding.tvTitle, mTitle);
            setTextOrHide(binding.tvMessage, mMessage);
            if (mTitleColor != null) {
                binding.tvTitle.setTextColor(mTitleColor);
            }
            if (mMessageColor != null) {
                binding.tvMessage.setTextColor(mMessageColor);
            }
            // Without positive text the layout's own label stays, but the button still closes the
            // dialog.
            if (mPositiveText != null) {
                binding.tvPositive.setText(mPositiveText);
            }
            binding.tvPositive.setOnClickListener(click(dialog, mPositiveListener, DialogInterface.BUTTON_POSITIVE));
            // ivLine is hidden along with the negative button. A negative button with text but a
            // null listener still closes the dialog.
            if (mNegativeText == null) {
                binding.tvNegative.setVisibility(View.GONE);
                binding.ivLine.setVisibility(View.GONE);
            } else {
                binding.tvNegative.setText(mNegativeText);
                binding.tvNegative.setOnClickListener(click(dialog, mNegativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            return dialog;
        }

        private static void setTextOrHide(TextView view, CharSequence text) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
            }
        }

        private static View.OnClickListener click(final CommonDialog dialog, final DialogInterface.OnClickListener listener, final int which) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Dismiss runs after the listener, so the listener sees the dialog still
                    // showing. It runs even when no listener was given.
                    dialog.dismiss();
                }
            };
        }
    }
}
