/*
 * Ties the base presenter to ExposureView and adds no behaviour of its own.
 */
package app.video.presenter;

import app.framework.mvp.base.BasePresenter;
import app.video.contract.ExposureView;

public class PlaceholderPresenter extends BasePresenter<ExposureView> {
}
