/*
 * Photo screen: shows a UserBean and a photo given as an Android Bitmap.
 */
package app.account.view;

import android.graphics.Bitmap;

import com.fenvetro.provider.db.entity.UserBean;

import app.ui.view.BaseView;

public interface UserPhotoView extends BaseView {
    void showUserInfo(UserBean userBean);
    void showPhoto(Bitmap bitmap);

}
