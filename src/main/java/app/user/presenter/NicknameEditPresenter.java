/*
 * Saves a new nickname taken from the view's getTitleText, sending it as the nickname field of
 * updateUser after rejecting empty input.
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
import app.account.view.NicknameEditView;
import io.reactivex.annotations.NonNull;

public class NicknameEditPresenter extends BasePresenter<NicknameEditView> {

    private UserApi api = ApiFactory.create();

    public void saveNickname() {
        String nickname = getView().getTitleText();
        // Empty or null input shows a toast and returns before showLoading, so no request and no
        // loading state start.
        if (TextUtils.isEmpty(nickname)) {
            getView().showToast("请输入昵称");
            return;
        }
        getView().showLoading();
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("nickname",nickname);
        api.updateUser(parmsMap)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showToast("保存成功");
                        // Any reply that reaches onNext counts as success; server failures are
                        // left to ErrorHandler.
                        getView().onSuccess();
                    }
                });
    }

}
