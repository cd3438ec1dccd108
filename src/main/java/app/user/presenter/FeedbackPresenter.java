package app.user.presenter;

import android.annotation.SuppressLint;

import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.PhotoPickView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.config4.AppContext;
import app.mvp.BasePresenter;
import app.upload.FileUploader;
import app.user.api.ApiServiceFactory;
import app.user.api.UserApi;

import g.g.a.c.n0;

import i.b.r0.e_2;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<PhotoPickView>
{
	private UserService userService = ApiFactory.create();
	private UserApi accountService = ApiServiceFactory.create();

	/**
	 * Starts empty, and submit() stops until fetchUploadToken() has stored a value here.
	 */
	private String uploadToken = "";

	@SuppressLint({"CheckResult"})
	public void submit() {
		// The token is checked first, so a missing one is reported even with no images. A new
		// fetch starts and this attempt ends, so the user must submit again.
		if (n0.m(uploadToken)) {
			fetchUploadToken();
			getView().showToast("上传图片失败，请稍后重试");
			return;
		}

		List<LocalMedia> list = getView().getSelectedMedia();
		if (n0.o(list)) {
			getView().showToast("请上传图片");
			return;
		}

		if (n0.m(getView().getContent())) {
			getView().showToast("请输入内容");
			return;
		}

		getView().showLoading();

		// Upload the images off the main thread, then submit the collected keys on the main thread
		i.b.z.k3(list)
				.q0(bindToLifecycle())
				.Z3(i.b.c1.b.c())
				.y3((localMedias) -> uploadImages(localMedias))
				.Z3(i.b.q0.d.a.c())
				.C5((sb) -> submitImageKeys(sb));
	}

	/**
	 * Uploads one file at a time on the calling thread and joins the keys with commas: keys a and
	 * b give "a,b". An upload that throws is skipped, so if all fail an empty string is submitted.
	 */
	private StringBuilder uploadImages(List<LocalMedia> list) throws Exception {
		StringBuilder sb = new StringBuilder();
		FileUploader fileUploader = new FileUploader(AppContext.getInstance().getApplication());
		for (LocalMedia localMedia : list) {
			try {
				String key = fileUploader.syncUpload(localMedia.getCompressPath(), uploadToken).response.getString("key");
				if (n0.x(key)) {
					if (sb.length() > 0) {
						sb.append(",");
					}
					sb.append(key);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return sb;
	}

	private void submitImageKeys(StringBuilder sb) throws Exception {
		submitFeedback(sb.toString());
	}

	/**
	 * Takes the comma-joined keys. A null Boolean in the response would throw when unboxed.
	 */
	public void submitFeedback(String imagesJson) {
		String content = getView().getContent();
		userService.checkPayPassword(content, imagesJson).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<Boolean>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<Boolean> data) {
				if (data.getData()){
					FeedbackPresenter.this.getView().showToast("反馈成功");
					FeedbackPresenter.this.getView().showPicker();
				} else {
					FeedbackPresenter.this.getView().showToast("反馈失败");
				}
			}
		});
	}

	public void fetchUploadToken() {
		accountService.getShareLink().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<String> data) {
				uploadToken = data.getData();
			}
		});
	}
}
