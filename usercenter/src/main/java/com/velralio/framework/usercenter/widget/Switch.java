/*
 * The one-argument constructor delegates to the attribute constructor, which lets the platform
 * Switch style itself first and then overrides only the values that the framework's attributes
 * supply.
 */
package com.velralio.framework.usercenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velralio.framework.R;

/**
 * On/off switch. It is the platform Switch, styled by the framework's Switch attributes (thumb,
 * track, textOn, textOff, thumbTextPadding, switchTextAppearance, switchMinWidth, switchPadding)
 * where a layout or the theme's switchStyle gives them; the rest keeps the platform look.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        // With null attrs, obtainStyledAttributes still reads the theme's switchStyle, so theme
        // styling applies to switches built in code.
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // R.attr.switchStyle is the default style attribute, so a theme value is used for any
        // attribute the layout leaves unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Switch, R.attr.switchStyle, 0);
        // Each hasValue check keeps the platform value when an attribute is absent; otherwise the
        // null or 0 fallbacks would overwrite it.
        if (a.hasValue(R.styleable.Switch_thumb)) {
            setThumbDrawable(a.getDrawable(R.styleable.Switch_thumb));
        }
        if (a.hasValue(R.styleable.Switch_track)) {
            setTrackDrawable(a.getDrawable(R.styleable.Switch_track));
        }
        if (a.hasValue(R.styleable.Switch_textOn)) {
            setTextOn(a.getText(R.styleable.Switch_textOn));
        }
        if (a.hasValue(R.styleable.Switch_textOff)) {
            setTextOff(a.getText(R.styleable.Switch_textOff));
        }
        if (a.hasValue(R.styleable.Switch_thumbTextPadding)) {
            setThumbTextPadding(a.getDimensionPixelSize(R.styleable.Switch_thumbTextPadding, 0));
        }
        if (a.hasValue(R.styleable.Switch_switchTextAppearance)) {
            setSwitchTextAppearance(context, a.getResourceId(R.styleable.Switch_switchTextAppearance, 0));
        }
        if (a.hasValue(R.styleable.Switch_switchMinWidth)) {
            setSwitchMinWidth(a.getDimensionPixelSize(R.styleable.Switch_switchMinWidth, 0));
        }
        if (a.hasValue(R.styleable.Switch_switchPadding)) {
            setSwitchPadding(a.getDimensionPixelSize(R.styleable.Switch_switchPadding, 0));
        }
        // The TypedArray must not be read after recycle.
        a.recycle();
    }
}
