/*
 * Checks validIDInfomation: a valid ID number passes without any dialog, while a bad one returns
 * false and shows a dialog holding the format error message.
 */
package com.velralio.payment.paymethod.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.dp.android.elong.R;

@RunWith(RobolectricTestRunner.class)
public class CreditCardPayUtilTest {

    @Test
    public void aBadIdCardNumberIsRejectedAndTheUserTold() {
        // setup drives the activity through create, start and resume, so a dialog can be shown on
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(CreditCardPayUtil.validIDInfomation(activity, "11010119900101123X"));
        assertNull(ShadowDialog.getLatestDialog());

        // These sixteen characters, two short of the valid number above, fail the check.
        assertFalse(CreditCardPayUtil.validIDInfomation(activity, "1101011990010112"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.payment_idcard_format_error),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }
}
