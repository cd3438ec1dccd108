/*
 * Checks, inside an activity that Robolectric sets up, that the privacy notice dialog from
 * DialogUtils.show builds its title from the product name. It also checks that the content text
 * carries exactly two clickable StartClickText spans, the policy link and a notice starting with
 * 【特别提示】, and that tapping the confirm button runs the given listener once.
 */
package com.mirinor.mob.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void privacyNoticeNamesTheProductLinksThePolicyAndConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        // The listener adds one entry per confirm, so the list's size counts how many times the
        // dialog called back.
        Dialog dialog = DialogUtils.show(activity, "城市呗", v -> confirmed.add("ok"));
        assertTrue(dialog.isShowing());
        assertEquals("城市呗用户隐私保护提示",
                ((TextView) dialog.findViewById(com.mirinor.mob.R.id.dialog_warn_title_tv)).getText().toString());
        Spanned content = (Spanned) ((TextView) dialog.findViewById(com.mirinor.mob.R.id.dialog_warn_content_tv)).getText();
        // The checks below expect the link span first and the notice span second in the array
        // getSpans returns.
        StartClickText[] spans = content.getSpans(0, content.length(), StartClickText.class);
        assertEquals(2, spans.length);
        String link = content.subSequence(content.getSpanStart(spans[0]), content.getSpanEnd(spans[0])).toString();
        String notice = content.subSequence(content.getSpanStart(spans[1]), content.getSpanEnd(spans[1])).toString();
        assertEquals("《城市呗隐私政策》", link);
        // The notice text is passed as the failure message, so a mismatch shows what the span
        // actually covers.
        assertTrue(notice, notice.startsWith("【特别提示】"));

        TextView confirm = dialog.findViewById(com.mirinor.mob.R.id.dialog_warn_confirm_tv);
        assertEquals("知道了", confirm.getText().toString());
        confirm.performClick();
        // One click must give exactly one callback, not zero and not a repeat.
        assertEquals(1, confirmed.size());
    }
}
