/*
 * Avatar screen: shows a UserBean and a QR code image that is passed in as a Bitmap.
 */
package app.account.view;

import android.graphics.Bitmap;

import com.fenvetro.provider.db.entity.UserBean;

import app.ui.view.BaseView;

public interface UserAvatarView extends BaseView {
    void showUserInfo(UserBean userBean);

    void showQrCode(Bitmap bitmap);

}
