/*
 * Saves the user's description: it reads the text from the view's getPasswordText, refuses empty
 * input with a toast, and otherwise sends it as the description field of updateUser.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.PasswordInputView;
import io.reactivex.annotations.NonNull;

public class IntroEditPresenter extends BasePresenter<PasswordInputView> {

    private UserApi api = ApiFactory.create();

    public void saveDescription() {
        String description = getView().getPasswordText();
        // TextUtils.isEmpty treats null and the empty string alike, so both stop here before any
        // loading indicator is shown.
        if (TextUtils.isEmpty(description)) {
            getView().showToast("请输入简介");
            return;
        }
        getView().showLoading();
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("description",description);
        api.updateUser(parmsMap)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showToast("保存成功");
                        // The returned user data is not used; the view is only told that saving
                        // worked.
                        getView().onSuccess();
                    }
                });
    }

}
