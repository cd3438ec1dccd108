// Stand-in for XPopup (com.lxj.xpopup): base of all popups. A FrameLayout covering the activity's
// decor view: show() adds it (content inflated on the first show, then onCreate(), then onShow()),
// dismiss() removes it, then (next main-loop turn, as after the library's dismiss animation) calls
// onDismiss() (and onDestroy() when isDestroyOnDismiss).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.util.KeyboardUtils;

import java.util.List;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public FullScreenDialog dialog;
    private boolean created;
    private boolean showing;
    private boolean handlesBackPress;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    /** Layout of the popup's own content; 0 when a subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Caps the content's width (0: no cap). */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    /** Caps the content's height (0: no cap). */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Puts the content into this popup; called once before onCreate(). */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    protected Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (dialog == null) {
            dialog = new FullScreenDialog(activity).setContent(this);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (Boolean.FALSE.equals(popupInfo.hasShadowBg)) {
            setBackgroundColor(0);
        } else {
            setBackgroundColor(popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : 0x7F000000);
        }
        doAfterShow();
        return this;
    }

    protected void doAfterShow() {
        onShow();
        focusAndProcessBackPress();
    }

    /**
     * Takes the focus so the back key reaches this popup, and focuses the first EditText (with the
     * keyboard) when autoFocusEditText / autoOpenSoftInput ask for it.
     */
    protected void focusAndProcessBackPress() {
        handlesBackPress = true;
        requestFocus();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) || popupInfo.autoFocusEditText) {
            EditText et = findEditText(this);
            if (et != null) {
                KeyboardUtils.showSoftInput(et);
            }
        }
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handlesBackPress = false;
        KeyboardUtils.hideSoftInput(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // As after the library's dismiss animation: onDismiss/destroy run on the next main-loop turn.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (!showing) {
                doAfterDismiss();
            }
        });
    }

    protected void doAfterDismiss() {
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public void destroy() {
        removeInternalFragments();
        onDestroy();
        created = false;
    }

    /** Simple class names of fragments this popup adds to its activity; removed on destroy. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        Activity activity = getActivity();
        if (names == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.isStateSaved() || fm.isDestroyed()) {
            return;
        }
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (names.contains(f.getClass().getSimpleName())) {
                tx.remove(f);
            }
        }
        tx.commitNowAllowingStateLoss();
    }

    public boolean isShow() {
        return showing;
    }

    /** The container that holds the popup's content. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The popup's own content (inflated from getImplLayoutId()). */
    public View getPopupImplView() {
        View c = getPopupContentView();
        return c instanceof ViewGroup ? ((ViewGroup) c).getChildAt(0) : c;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing && handlesBackPress) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A FrameLayout holding the content, capped to getMaxWidth()/getMaxHeight(); it eats clicks. */
    protected FrameLayout createContainer() {
        FrameLayout f = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(cap(widthSpec, getMaxWidth()), cap(heightSpec, getMaxHeight()));
            }
        };
        f.setClickable(true);
        return f;
    }

    private static int cap(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    /** Inflates getImplLayoutId() into container (emptied first); returns the content view. */
    protected View addImplView(ViewGroup container) {
        container.removeAllViews();
        if (getImplLayoutId() == 0) {
            return null;
        }
        android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        return container.getChildAt(0);
    }
}
