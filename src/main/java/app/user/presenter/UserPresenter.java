package app.user.presenter;

import app.account.view.CheckableView;

/**
 * Binds BaseUserPresenter to CheckableView and adds nothing of its own.
 */
public class UserPresenter extends BaseUserPresenter<CheckableView>
{
}
