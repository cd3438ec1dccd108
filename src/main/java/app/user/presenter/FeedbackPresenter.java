/*
 * Presenter for submitting feedback with pictures. submit checks that an upload token exists, that
 * media is selected and that text was entered. It then uploads each picture on an io thread, joins
 * the returned keys and, back on the main thread, passes them to submitFeedback, which posts the
 * text and keys. fetchUploadToken fills the token that every upload needs, so it must finish
 * before a submit can get past its first check.
 */
package app.user.presenter;

import android.annotation.SuppressLint;

import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.PhotoPickView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.video.AppContext;
import app.framework.mvp.base.BasePresenter;
import app.util.FileUploader;
import app.user.api.ApiServiceFactory;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<PhotoPickView>
{
	private UserApi userService = ApiFactory.create();
	private UserApi accountService = ApiServiceFactory.create();

	/**
	 * Empty until fetchUploadToken succeeds. It is written from that callback and read on the io
	 * thread inside uploadImages.
	 */
	private String uploadToken = "";

	@SuppressLint({"CheckResult"})
	public void submit() {
		// With no token, the request is started and this attempt ends with a failure toast. The
		// user has to submit again after the token arrives; the submission is not retried.
		if (ObjectUtils.isEmpty(uploadToken)) {
			fetchUploadToken();
			getView().showToast("上传图片失败，请稍后重试");
			return;
		}

		// The order of checks matters: pictures are checked before text, so with neither present
		// only the picture prompt is shown.
		List<LocalMedia> list = getView().getSelectedMedia();
		if (ObjectUtils.isEmpty(list)) {
			getView().showToast("请上传图片");
			return;
		}

		if (ObjectUtils.isEmpty(getView().getContent())) {
			getView().showToast("请输入内容");
			return;
		}

		// Loading is shown only after every check passes, so a rejected submit never shows it.
		getView().showLoading();

		// Upload the images off the main thread, then submit the collected keys on the main thread
		io.reactivex.Observable.just(list)
				.compose(bindToLifecycle())
				.observeOn(io.reactivex.schedulers.Schedulers.io())
				.map((localMedias) -> uploadImages(localMedias))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ErrorHandler<StringBuilder>(getView()) {
					@Override
					public void onNext(@NonNull StringBuilder sb) {
						submitFeedback(sb.toString());
					}
				});
	}

	/**
	 * Uploads one file at a time on the calling thread and joins the keys with commas: keys a and
	 * b give "a,b". An upload that throws stops the whole batch and the error is passed on.
	 */
	private StringBuilder uploadImages(List<LocalMedia> list) throws Exception {
		StringBuilder sb = new StringBuilder();
		FileUploader fileUploader = new FileUploader(AppContext.getInstance().getApplication());
		for (LocalMedia localMedia : list) {
			try {
				// Uses each item's compressed path and the shared token. The key is read from the
				// upload response's JSON field named key.
				String key = fileUploader.syncUpload(localMedia.getCompressPath(), uploadToken).response.getString("key");
				// Empty keys are skipped without a separator: keys a, empty and b give "a,b". If
				// every key is empty, an empty string is submitted.
				if (ObjectUtils.isNotEmpty(key)) {
					if (sb.length() > 0) {
						sb.append(",");
					}
					sb.append(key);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Rethrowing inside map ends the stream with this error, so no keys reach
				// submitFeedback.
				throw e;
			}
		}

		return sb;
	}

	private void submitImageKeys(StringBuilder sb) throws Exception {
		submitFeedback(sb.toString());
	}

	/**
	 * The parameter receives the comma-joined key string built by uploadImages, not JSON. The
	 * content is read from the view again at send time.
	 */
	public void submitFeedback(String imagesJson) {
		String content = getView().getContent();
		userService.complainSuggest(content, imagesJson).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<Boolean> data) {
				// The Boolean payload is unboxed here, so the response must carry a non-null
				// value. Only true counts as success and calls showPicker.
				if (data.getData()){
					FeedbackPresenter.this.getView().showToast("反馈成功");
					FeedbackPresenter.this.getView().showPicker();
				} else {
					FeedbackPresenter.this.getView().showToast("反馈失败");
				}
			}
		});
	}

	/**
	 * Stores the string from getShareLink as the upload token. There is no loading state, and the
	 * token is left as it was on failure.
	 */
	public void fetchUploadToken() {
		accountService.getShareLink().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				uploadToken = data.getData();
			}
		});
	}
}
