/*
 * Fetches the level banner for the signed-in user's code and passes its data to the view; errors
 * go to ErrorHandler.
 */
package app.shared.provider.presenter;

import androidx.annotation.NonNull;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api4.ApiFactory;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.framework.mvp.base.BasePresenter;
import app.shared.provider.presenter.view.LevelingUpView;

/**
 * Loads the current user's level information for the leveling-up sheet.
 */
public class LevelingUpPresenter extends BasePresenter<LevelingUpView> {

    public void loadLevelInfo() {
        // Assumes a current user exists; a null user throws here before any request is made.
        String userCode = UserManager.getInstance().getCurrentUser().getUserCode();
        ApiFactory.create().getLevelBanner(userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<LevelBannerBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<LevelBannerBean> resp) {
                        // A response without data is dropped, so the view keeps whatever it
                        // already showed.
                        if (resp.getData() != null) {
                            getView().showLevelInfo(resp.getData());
                        }
                    }
                });
    }
}
