/*
 * Shows a full-screen dialog with a transparent window that plays two SVGA animations in sequence
 * and reports which of two tappable regions the user hit. The first animation is decoded from
 * assets and played on the first view. When it finishes, the second animation is decoded with two
 * click areas and played on the second view. A tap on either area calls the listener and then
 * dismisses the dialog, so setListener must be called before the user can tap.
 */
package city.redpacket.lucky;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvetro.city.R;
import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;


public class LuckyDialogFragment extends DialogFragment {

  private SVGAParser svgaParser;
  private LuckyActionListener listener;
  /**
   * Kept as a field so onStart can size the window that onCreateDialog creates.
   */
  private Dialog dialog = null;

  public void setListener(LuckyActionListener listener) {
    this.listener = listener;
  }

  @NonNull
  @org.jetbrains.annotations.NotNull
  @Override
  public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    dialog = new Dialog(requireActivity());
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    dialog.setContentView(R.layout.dialog_lucky);
    SVGAImageView animal1 = dialog.findViewById(R.id.animal1);
    SVGAImageView animal2 = dialog.findViewById(R.id.animal2);
    svgaParser = new SVGAParser(getContext());
    svgaParser.decodeFromAssets("lucky1.svga", new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
        com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
        animal1.setImageDrawable(drawable);
        animal1.startAnimation();
      }

      // If decoding fails here, the first view stays blank, its finished callback never fires and
      // the second animation is never started.
      @Override
      public void onError() {

      }
    });

    // This callback chains the second animation onto the end of the first one.
    animal1.setCallback(new SVGACallback() {
      @Override
      public void onFinished() {
        svgaParser.decodeFromAssets("lucky2.svga", new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
            animal1.stopAnimation();
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // Only these two image keys become tappable, and the click listener below matches
            // against these same names.
            dynamicEntity.setClickArea("img_19");
            dynamicEntity.setClickArea("img_21");
            com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem, dynamicEntity);
            animal2.setImageDrawable(drawable);
            animal2.startAnimation();
          }

          @Override
          public void onError() {

          }

        });
      }

      @Override
      public void onStep(int i, double v) {

      }

      @Override
      public void onRepeat() {

      }

      @Override
      public void onPause() {

      }


    });

    animal2.setOnAnimKeyClickListener(new com.opensource.svgaplayer.SVGAClickAreaListener() {
      @Override
      public void onClick(@org.jetbrains.annotations.NotNull String s) {
        // img_21 leads to onClose and img_19 to onClick, and both then dismiss the dialog. Any
        // other key does nothing. listener is used without a null check.
        if (s.equals("img_21")) {
          listener.onClose();
          dialog.dismiss();
        } else if (s.equals("img_19")) {
          listener.onClick();
          dialog.dismiss();
        }
      }
    });
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs after onCreateDialog, so dialog has already been set by the time this reads it.
    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }
    WindowManager.LayoutParams params = window.getAttributes();
    // -1 is MATCH_PARENT, so the window fills the screen in both directions, and dimAmount 0.6f
    // dims what lies behind it.
    params.height = -1;
    params.width = -1;
    params.dimAmount = 0.6f;
    window.setAttributes(params);
  }

  public interface LuckyActionListener {

    public void onClick();

    public void onClose();
  }
}
