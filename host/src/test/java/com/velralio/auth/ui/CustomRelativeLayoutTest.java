/*
 * Inflates the real login layout under Robolectric and checks one CustomRelativeLayout row through
 * its public accessors.
 */
package com.velralio.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velralio.auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomRelativeLayoutTest {

    /**
     * The login screen's password row, inflated from the host layout with its attributes: label
     * and hint show, typed text comes back, and the clear button empties it while the input has
     * focus.
     */
    @Test
    public void rowFromALayoutShowsItsLabelAndHandsItsTextBack() {
        Context context = RuntimeEnvironment.getApplication();
        View layout = LayoutInflater.from(context).inflate(R.layout.myelong_login, null);
        CustomRelativeLayout row = (CustomRelativeLayout) layout.findViewById(R.id.login_password);

        // The label is the row's first child.
        TextView label = (TextView) row.getChildAt(0);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(context.getString(R.string.field_password), label.getText().toString());
        // The hint is read from the row's EditText, as set by the layout attributes.
        EditText input = row.getEditText();
        assertEquals(context.getString(R.string.loginregister_password_hint), input.getHint().toString());

        row.setText("abc123");
        assertEquals("abc123", row.getText());
        // With text set but no focus, the clear button stays hidden.
        assertEquals(View.GONE, row.getImageView().getVisibility());
        input.requestFocus();
        assertTrue(input.hasFocus());
        // Once the input has focus and holds text, the clear button shows.
        assertEquals(View.VISIBLE, row.getImageView().getVisibility());
        row.getImageView().performClick();
        // Clicking it empties the text, as read back through getText.
        assertEquals("", row.getText());
    }
}
