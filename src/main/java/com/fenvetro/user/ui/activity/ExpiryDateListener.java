/*
 * Receives the date chosen in the card-expiry picker, stores it on InputCardActivity as two-digit
 * year and month ("yy/MM"), re-checks the Next button and shows the date in black in tvExpireDate.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.fenvetro.user.R;
import com.fenvetro.user.databinding.ActivityInputCardBinding;

import java.util.Date;

public class ExpiryDateListener implements OnTimeSelectListener {

    private final InputCardActivity activity;

    public ExpiryDateListener(InputCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stored before refreshConfirmButton so the credit-card check sees the new non-empty
        // expiry.
        InputCardActivity.setExpireDate(activity, TimeUtils.date2String(date, "yy/MM"));

        InputCardActivity.refreshConfirmButton(activity);
        ((ActivityInputCardBinding) InputCardActivity.getExpiryBinding(activity)).tvExpireDate.setTextColor(activity.getResources().getColor(R.color.color_000000));
        ((ActivityInputCardBinding) InputCardActivity.getExpiryTextBinding(activity)).tvExpireDate.setText(InputCardActivity.getExpireDate(activity));
    }
}
