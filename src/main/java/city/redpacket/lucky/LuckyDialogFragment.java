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

import g.f0.a.c_2;
import g.f0.a.f_2;
import g.f0.a.g_2;
import g.f0.a.i_2;

import o.c.a.e_2;

/**
 * Full-screen dialog: lucky1.svga is loaded into animal1, then lucky2.svga into animal2, and a tap
 * on a key in the second reports close or confirm.
 */
public class LuckyDialogFragment extends DialogFragment {

  private g_2 svgaParser;
  private LuckyActionListener listener;
  private Dialog dialog = null;

  public void setListener(LuckyActionListener listener) {
    this.listener = listener;
  }

  @NonNull
  @o.c.a.d_2
  @Override
  public Dialog onCreateDialog(@Nullable @e_2 Bundle savedInstanceState) {
    // Kept in a field because onStart sizes this same dialog's window; the transparent background
    // lets only the layout show.
    dialog = new Dialog(requireActivity());
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    dialog.setContentView(R.layout.dialog_lucky);
    SVGAImageView animal1 = dialog.findViewById(R.id.animal1);
    SVGAImageView animal2 = dialog.findViewById(R.id.animal2);
    svgaParser = new g_2(getContext());
    svgaParser.t("lucky1.svga", new g_2.d_2() {
      @Override
      public void a(@o.c.a.d_2 i_2 videoItem) {
        g.f0.a.e_2 drawable = new g.f0.a.e_2(videoItem);
        animal1.setImageDrawable(drawable);
        animal1.y();
      }

      @Override
      public void onError() {

      }
    });

    // lucky2.svga is loaded only when animal1's callback reaches c(), so the second animation
    // always follows the first.
    animal1.setCallback(new c_2() {
      @Override
      public void c() {
        svgaParser.t("lucky2.svga", new g_2.d_2() {
          @Override
          public void a(@o.c.a.d_2 i_2 videoItem) {
            animal1.m();
            f_2 dynamicEntity = new f_2();
            // These two keys must match the strings checked in the key click listener below.
            dynamicEntity.m("img_19");
            dynamicEntity.m("img_21");
            g.f0.a.e_2 drawable = new g.f0.a.e_2(videoItem, dynamicEntity);
            animal2.setImageDrawable(drawable);
            animal2.y();
          }

          @Override
          public void onError() {

          }

        });
      }

      @Override
      public void a(int i, double v) {

      }

      @Override
      public void b() {

      }

      @Override
      public void onPause() {

      }


    });

    animal2.setOnAnimKeyClickListener(new g.f0.a.d_2() {
      @Override
      public void a(@o.c.a.d_2 String s) {
        // "img_21" reports close and "img_19" confirm, and both dismiss. The listener has no null
        // check, so setListener must be called before showing.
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
    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }
    WindowManager.LayoutParams params = window.getAttributes();
    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
    params.height = -1;
    params.width = -1;
    params.dimAmount = 0.6f;
    window.setAttributes(params);
  }

  /**
   * onClick is reported for key "img_19", onClose for key "img_21".
   */
  public interface LuckyActionListener {

    public void onClick();

    public void onClose();
  }
}
