/*
 * A numeric EditText for a six-digit password that draws its own face: six bordered boxes side by
 * side and one filled dot per entered digit, with input capped at six characters by the length
 * filter.
 */
package com.bradetro.mle_buy.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6位支付密码输入框：画6个格子，每输入一位画一个圆点
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // onDraw never calls the superclass, so the typed digits are never painted; removing the
        // background leaves the drawn boxes as the only frame.
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are inset by half a stroke so their outer edges stay inside the view; on a 600 px
        // view with a 3 px stroke each box is (600 − 3) / 6 = 99.5 px wide.
        float half = borderPaint.getStrokeWidth() / 2;
        float boxWidth = (getWidth() - borderPaint.getStrokeWidth()) / PASSWORD_LENGTH;
        float height = getHeight();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            canvas.drawRect(half + i * boxWidth, half, half + (i + 1) * boxWidth, height - half, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // The radius is an eighth of the smaller of box width and height.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + (i + 0.5f) * boxWidth, height / 2, radius, dotPaint);
        }
    }
}
