/*
 * Builds the row in code from styled attributes rather than inflating a layout: the label is
 * pinned left, the clear button right, and the input stretches between them through RIGHT_OF and
 * LEFT_OF rules. The focus listener and the text watcher both lead into showClearButton, so the
 * button's visibility is recomputed on every focus change and every edit. A click on the button
 * empties the input, which in turn hides the button. Callers reach the input through getEditText
 * or through the text, hint and watcher wrappers.
 */
package com.velralio.auth.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.auth.R;

/**
 * The labelled input row of the login screens: a label (optionName), the input (optionContent,
 * optionHint) and a clear button (optionIcon) shown while the input has focus and holds text.
 */
public class CustomRelativeLayout extends RelativeLayout {
    private TextView textView;
    private EditText editText;
    private ImageView imageView;

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes absent from the XML come back null: a null name hides the label, and a null
        // hint or content leaves the input without hint or text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RailwayCustomer);
        CharSequence name = a.getText(R.styleable.RailwayCustomer_optionName);
        CharSequence content = a.getText(R.styleable.RailwayCustomer_optionContent);
        CharSequence hint = a.getText(R.styleable.RailwayCustomer_optionHint);
        Drawable icon = a.getDrawable(R.styleable.RailwayCustomer_optionIcon);
        // Recycled once all four values are read, so the TypedArray must not be touched after
        // this.
        a.recycle();

        textView = new TextView(context);
        // Generated ids let the input's RIGHT_OF and LEFT_OF rules point at the label and the
        // button.
        textView.setId(generateViewId());
        textView.setText(name);
        textView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(CENTER_VERTICAL);
        addView(textView, params);

        imageView = new ImageView(context);
        imageView.setId(generateViewId());
        imageView.setImageDrawable(icon);
        // Starts hidden even when content was preset, because the input has no focus yet.
        imageView.setVisibility(View.GONE);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        addView(imageView, params);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        editText.setHint(hint);
        editText.setText(content);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RIGHT_OF, textView.getId());
        params.addRule(LEFT_OF, imageView.getId());
        params.addRule(CENTER_VERTICAL);
        addView(editText, params);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which then hides the button because the length
                // is now zero.
                editText.setText("");
            }
        });
        // A screen that sets its own focus listener calls onEditTextFocusChange from it.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEditTextFocusChange(v, hasFocus);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the current focus, since setText can run from code while the input is
                // unfocused.
                showClearButton(editText.hasFocus());
            }
        });
    }

    /**
     * The row's own focus handling: the clear button shows only while the input has focus.
     */
    public void onEditTextFocusChange(View v, boolean hasFocus) {
        showClearButton(hasFocus);
    }

    private void showClearButton(boolean hasFocus) {
        // All three must hold: a disabled input that has focus and text still keeps the button
        // hidden.
        boolean show = hasFocus && editText.isEnabled() && editText.length() > 0;
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getText() {
        // An emptied input gives an empty string here, never null.
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * Adds the watcher next to the row's own watcher rather than replacing it.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
