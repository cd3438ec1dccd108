package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.user.presenter.view.NicknameEditView;
import i.b.r0.e_2;

public class NicknameEditPresenter extends BasePresenter<NicknameEditView> {

    private UserApi api = ApiFactory.create();

    /**
     * An empty nickname stops here with a toast before any request. The update map carries only
     * the nickname, and onSuccess follows the toast.
     */
    public void saveNickname() {
        String nickname = getView().getNickname();
        if (TextUtils.isEmpty(nickname)) {
            getView().showToast("请输入昵称");
            return;
        }
        getView().showLoading();
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("nickname",nickname);
        api.updateUser(parmsMap)
                .q0(getLifecycleProvider())
                .a(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<UserBean> userBeanBaseResp) {
                        getView().showToast("保存成功");
                        getView().onSuccess();
                    }
                });
    }

}
