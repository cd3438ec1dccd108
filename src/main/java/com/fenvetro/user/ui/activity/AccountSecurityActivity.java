/*
 * Shows the signed-in user's phone and opens the payment password editor. initListeners reads the
 * user from UserManager into currentUser. The password row's click handler then reads that field
 * and tells EditPayPwdActivity, through the is_edit flag, whether a payment password is already
 * set.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.data.db.UserManager;
import app.modules.user.databinding.AccountSecurityBinding;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityBinding> {

    /**
     * Filled in initListeners. It stays null when UserManager returns no user, which leaves the
     * phone label unset and makes the password row do nothing.
     */
    private UserBean currentUser;

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.binding.layoutPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while no user is held does nothing.
                if (currentUser == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // is_edit is true only when getIsSetPayPassword returns exactly 1. Any other
                // value, such as 0, sends false.
                bundle.putBoolean("is_edit", currentUser.getIsSetPayPassword() == 1);
                ActivityUtils.startActivity(bundle, EditPayPwdActivity.class);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        currentUser = UserManager.getInstance().getCurrentUser();
        if (currentUser != null) {
            this.binding.tvPhone.setText(currentUser.getPhone());
        }
    }

    @Override
    public AccountSecurityBinding inflateBinding() {
        return AccountSecurityBinding.inflate(getLayoutInflater());
    }
}
