/*
 * Replaces the normal EditText rendering with a row of passwordLength underlined cells and draws
 * each typed character centered in its cell. onTextChanged records the text and its length and
 * then triggers a redraw; onDraw reads those fields. When the length equals PWD_LENGTH, the
 * registered listener receives the text.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;

/**
 * 密码编辑框
 *
 * 总的宽度分为长度个小方块，输入的字符绘制在每个方块中
 */
public class PwdEditText extends AppCompatEditText {
    public static final int PWD_LENGTH = 4; //密码长度

    private int passwordLength = PWD_LENGTH;

    private Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 绘制密码数量
     */
    private int pwdLength;
    /**
     *密码内容
     */
    private String nums;

    private int numwidth;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(ContextCompat.getColor(context,R.color.white));
        passwordPaint.setTextSize(getTextSize());

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(ContextCompat.getColor(context,R.color.color_C1C0DC));
    }

    /**
     * super.onDraw is not called, so only the underlines and characters drawn below appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float centerY = height/2;
        // Example: a width of 400 gives 100px cells with centers at 50, 150, 250 and 350. Each
        // underline runs from 22px into its cell to 22px before the cell's end, 2px tall at the
        // bottom edge.
        float blockSize = width/passwordLength;
        float blockSizeHalf = width/passwordLength/2;

//         绘制底部的长方形
        for (int i = 0; i < this.passwordLength; i++) {
            canvas.drawRect(22 + i * blockSize, height-2, (i + 1) * blockSize - 22, height, linePaint);
        }
        //绘制输入的字符
        for(int i =0; i < pwdLength; i++){
            float startX = width * i / this.passwordLength + blockSizeHalf;
            String dot = nums.substring(i, i+1);
            numwidth = (int) Math.ceil(passwordPaint.measureText(dot));
            // The glyph width stands in for its height, so the baseline sits half a glyph width
            // below the vertical center.
            canvas.drawText(dot, startX - numwidth/2, centerY + numwidth/2, passwordPaint);
        }
    }

    /**
     * TextWatcher的onTextChanged回调在editText.setText()时也被触发
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // nums stays null until the first change, but pwdLength is 0 until then too, so onDraw's
        // character loop does not read it.
        pwdLength = text.toString().length();
        //记录输入的密码
        nums = text.toString();
        //输入的长度和要求的密码长度一致时，调用密码输入完成的回调接口
        if(pwdLength == PWD_LENGTH && pwdCompleteListener != null){
            // Runs on every change that leaves exactly PWD_LENGTH characters, not only the first
            // time.
            pwdCompleteListener.onPwdComplete(nums);
        }
        //视图刷新
        invalidate();
    }


    private PwdCompleteListener pwdCompleteListener;
    //输入完成的回调接口
    public interface PwdCompleteListener {
        void onPwdComplete(String pwd);
    }
    public void setPwdCompleteListener(PwdCompleteListener pwdCompleteListener) {
        this.pwdCompleteListener = pwdCompleteListener;
    }
}
