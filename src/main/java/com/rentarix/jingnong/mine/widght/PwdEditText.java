/*
 * Pay-password input drawn as boxes. A length filter caps the text at LENGTH characters. onDraw
 * divides the width into LENGTH equal boxes and draws one dot per character without drawing the
 * text itself. onTextChanged calls the listener when an edit makes the text grow to exactly
 * LENGTH.
 */
package com.rentarix.jingnong.mine.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * A six-box pay-password field: each entered digit shows as a dot in its box. It holds at most six
 * digits and reports the input once each time it becomes full.
 */
public class PwdEditText extends AppCompatEditText {

    private static final int LENGTH = 6;

    public interface OnInputFinishListener {
        void onInputFinish(String inputContent);
    }

    private OnInputFinishListener listener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML attributes such as maxLength, so this cap
        // is the only length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GRAY);
        boxPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputFinisListener(OnInputFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener fires only when the text grows to six characters. Typing the sixth digit
        // fires it once, and deleting one digit and typing it again fires it again.
        if (listener != null && text.length() == LENGTH && lengthAfter > lengthBefore) {
            listener.onInputFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. a width of 600 gives boxes 100 px wide and dots of radius 12.5 centred in each box.
        float box = getWidth() / (float) LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            // The 1-px insets keep each 2-px stroke, which spreads 1 px either side of its line,
            // inside its own box slot.
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, boxPaint);
            if (i < length()) {
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, dotPaint);
            }
        }
    }
}
