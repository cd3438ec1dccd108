/*
 * Profile editing screen. Tapping a row opens the avatar picker, the nickname or intro editor, a
 * sex dialog or a date picker, and each choice is saved through ProfileEditPresenter. The
 * presenter reads pending values back through getImagePath, getBirthday and getSex, so each value
 * is set before its save call. onPresenterResume reloads the profile and an upload token, and
 * showUserInfo keeps the returned UserBean and fills the views. Picked images arrive in
 * onActivityResult, are shown in c, and are then uploaded.
 */
package com.fenvetro.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.dialog.PictureSelectorDialog;
import com.fenvetro.user.ui.dialog.SexDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.helper.ThemeUtils;
import shared.module.common.engine.GlideImageEngine;
import app.ui.image.ImageLoader;
import app.binding2.EditInfoBinding;
import app.user.presenter.ProfileEditPresenter;
import app.account.view.UserProfileView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;
import java.util.List;

@Route(path = "/user_module/activity_edit_info")
public class EditInfoActivity extends BaseMvpActivity<EditInfoBinding, ProfileEditPresenter> implements UserProfileView, PictureSelectorDialog.OnPictureSelectListener {
    private SexDialog sexDialog;
    private PictureSelectorDialog pictureDialog;
    /**
     * Compressed path of the last picked image. It is set in onActivityResult before uploadAvatar
     * and read by getImagePath.
     */
    private String avatarPath;
    /**
     * Null until showUserInfo runs, and until then the nickname and intro rows ignore taps.
     */
    private UserBean userBean;
    /**
     * Text form of the value chosen in the sex dialog. It is null before any choice is made.
     */
    private String sex;


    @Override
    public void initViews() {
        super.initViews();
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.j.setOnClickListener(v -> onAvatarClick(v));
        binding.f.setOnClickListener(v -> onNickNameClick(v));
        binding.e.setOnClickListener(v -> onIntroClick(v));
        binding.i.setOnClickListener(v -> onSexClick(v));
        binding.d.setOnClickListener(v -> onBirthdayClick(v));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        pictureDialog = new PictureSelectorDialog(this, this);
        sexDialog = new SexDialog(this);
    }

    private void onAvatarClick(View view) {
        pictureDialog.showDialog();
    }

    /**
     * Opens the nickname editor with the current nickname under key_title.
     */
    private void onNickNameClick(View view) {
        if (userBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_title", userBean.getNickname());
        ActivityUtils.startActivity(bundle, EditNikeNameActivity.class);
    }

    /**
     * Opens the intro editor with the current description under key_title. EditIntroActivity
     * compares its edits against that value.
     */
    private void onIntroClick(View view) {
        if (userBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_title", userBean.getDescription());
        ActivityUtils.startActivity(bundle, EditIntroActivity.class);
    }

    private void onSexClick(View view) {
        // A new listener is set each time the dialog opens. It holds this activity so it can write
        // sex and call saveSex.
        sexDialog.setListener(new SexChangeListener(this));
        sexDialog.showDialog();
    }

    private void onBirthdayClick(View view) {
        showBirthdayPicker();
    }

    private void showBirthdayPicker() {
        // Text and background colors follow ThemeUtils.isDarkMode. The type array below enables
        // only year, month and day, and the cancel label is set to empty text.
        int itemSelectedColor = ThemeUtils.isDarkMode() ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_161824);
        int bgColor = ThemeUtils.isDarkMode() ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_ffffff);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date goes into k first, formatted yyyy-MM-dd, because saveBirthday reads it
                // back through getBirthday.
                binding.k.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                presenter.saveBirthday();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setContentTextSize(20)
                .setBgColor(bgColor)
                .setSubmitColor(getResources().getColor(R.color.color_ff3364))
                .setTitleBgColor(bgColor)
                .setTitleColor(itemSelectedColor)
                .setCancelColor(itemSelectedColor)
                .build()
                .show();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        this.userBean = userBean;
        if (!TextUtils.isEmpty(userBean.getAvatar())) {
            ImageLoader.getInstance().load(binding.c, userBean.getAvatar());
        }
        if (!TextUtils.isEmpty(userBean.getNickname())) {
            binding.m.setText(userBean.getNickname());
        }

        if (!TextUtils.isEmpty(userBean.getDescription())) {
            binding.l.setText(userBean.getDescription());
        }
        if (!TextUtils.isEmpty(userBean.getBirthdayStr())) {
            // The stored birthday string is parsed and reformatted to yyyy-MM-dd before display.
            Date date = TimeUtils.string2Date(userBean.getBirthdayStr());
            binding.k.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        }
        // -1 maps to 未知, 0 to 女, and any other value to 男.
        String sexStr = userBean.getSex() == -1 ? "未知" : (userBean.getSex() == 0 ? "女" : "男");

        binding.p.setText(sexStr);

        // Region text is shown only when province, city and area are all non-empty, and they are
        // joined with no separator.
        if (!TextUtils.isEmpty(userBean.getProvince()) && !TextUtils.isEmpty(userBean.getCity()) && !TextUtils.isEmpty(userBean.getArea())) {
            binding.o.setText(userBean.getProvince() + userBean.getCity() + userBean.getArea());
        }
        if (!TextUtils.isEmpty(userBean.getPhone())) {
            binding.n.setText(userBean.getPhone());
        }

    }

    @Override
    public void onPictureSelected(int type) {
        // Type 0 opens the camera and type 1 opens the gallery with one image. Other values do
        // nothing. Both request compression because onActivityResult reads the compressed path.
        if (type == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isCompress(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(PictureConfig.REQUEST_CAMERA);
        } else if (type == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCompress(true)
                    .maxVideoSelectNum(1)
                    .maxSelectNum(1)
                    .isWeChatStyle(true)
                    .isCamera(false)
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public String getBirthday() {
        return binding.k.getText().toString().trim();
    }

    @Override
    public String getSex() {
        return sex;
    }

    /**
     * Runs on each resume, so returning from the nickname or intro editor reloads the profile
     * shown here.
     */
    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        presenter.loadProfile();
        presenter.loadUploadToken();
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new ProfileEditPresenter();
    }

    @Override
    public EditInfoBinding inflateBinding() {
        return EditInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getImagePath() {
        return avatarPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful camera or gallery results are handled. The first item's compressed path
        // is shown in c and then uploaded, and the presenter reads the path through getImagePath.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            avatarPath = list.get(0).getCompressPath();
            ImageLoader.getInstance().load(binding.c, avatarPath);
            presenter.uploadAvatar();
        }

    }

    /**
     * Static class with an explicit activity reference. It can reach the private sex field and
     * presenter because it is nested in EditInfoActivity.
     */
    public static class SexChangeListener implements SexDialog.SexSelectListener {
        private final EditInfoActivity activity;

        public SexChangeListener(EditInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSexSelected(int sexValue) {
            // sex must be set before saveSex, since the presenter reads it through getSex. For
            // example, a selection of 1 is stored as "1".
            activity.sex = String.valueOf(sexValue);
            activity.presenter.saveSex();
        }
    }
}
