/*
 * Inflates a layout with the application context, puts the message into the first TextView found
 * depth-first, and shows it as a short toast, so the layout needs no fixed id for its text.
 */
package core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * A toast drawn with a custom layout: the message goes into the layout's first TextView.
 */
public class ToastHelper {

    public static void show(int layoutRes, String message) {
        // Because no parent is passed, layout_ size attributes on the layout's root are not
        // applied.
        View view = LayoutInflater.from(Utils.getApp()).inflate(layoutRes, null);
        TextView textView = findTextView(view);
        // A layout with no TextView still shows, just without the message.
        if (textView != null) {
            textView.setText(message);
        }
        Toast toast = new Toast(Utils.getApp());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showCustomToast(int layoutRes, String message) {
        show(layoutRes, message);
    }

    /**
     * The view itself is checked first, then each child subtree in order; Button and EditText
     * extend TextView, so they match too.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
