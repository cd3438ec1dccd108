package com.fenvetro.app.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The system app of type 5 (ApplicationNavigator.APP_TYPE_CPA): its task page, given in
 * KEY_WEB_URL, shown like an app preview.
 */
@Route(path = "/application_module/activity_cpa_work")
public class CpaWorkActivity extends AppPreviewWebActivity {
}
