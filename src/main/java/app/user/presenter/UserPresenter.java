package app.user.presenter;

import app.account.view.CheckableView;

/**
 * Binds WechatLoginPresenter to CheckableView and adds nothing of its own.
 */
public class UserPresenter extends WechatLoginPresenter<CheckableView>
{
}
