/*
 * Sends a grab request for the red packet ID supplied by the view and acts on the server's result
 * code. The request is bound to the presenter's lifecycle, and errors go to an ErrorHandler built
 * with the view. When the response has data, the dialog is dismissed and a GrabRedPacketEvent is
 * posted on the default EventBus, carrying the view's resource ID, the packet type and the result
 * code. The code then shows a toast, shows the no-packet view or opens the records screen.
 */
package app.redpacket.presenter;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.event.GrabRedPacketEvent;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import redpacket.repository.RedPacketRepository;
import redpacket.repository.RedPacketRepositoryFactory;
import app.framework.mvp.base.BasePresenter;
import app.redpacket.presenter.view.GrabRedPacketView;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

public class GrabRedPacketPresenter extends BasePresenter<GrabRedPacketView> {
    private RedPacketRepository api = RedPacketRepositoryFactory.create();

    public void grab(){
        api.grabRedPacket(getView().getRedPacketId()).compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<GrabRedPacketResult>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<GrabRedPacketResult> baseRespBaseResp) {
                        // When ObjectUtils.isEmpty holds for the data, the dialog stays open and
                        // no event is posted.
                        if (ObjectUtils.isEmpty(baseRespBaseResp.getData()))return;

                        getView().dismissDialog();
                        //发送抢红包结果事件
                        GrabRedPacketEvent grabRedPacketEvent = new GrabRedPacketEvent(getView().getResourceID()
                                ,getView().getRedPacketTypeEmuns()
                                ,baseRespBaseResp.getData().getGrabRedPacketResult());
                        // The event is posted before the switch, so subscribers see every result
                        // code, including 1 and any value the switch does not match.
                        EventBus.getDefault().post(grabRedPacketEvent);
                        int grabRedPacketResult = baseRespBaseResp.getData().getGrabRedPacketResult();
                        // For example, result 3 or 5 opens the records and 2 shows the
                        // empty-packet view. A code such as 6 matches no case, so only the
                        // dismissal and the event take effect.
                        switch (grabRedPacketResult){
                            case 0:
                                getView().showToast("红包过期");
                                break;
                            case 1:

                                break;
                            case 2:
                                getView().showNoRedPacket();
                                break;
                            case 3:
                            case 5:
                                getView().openRecords();
                                break;
                            case 4:
                                getView().showToast("红包不存在");
                                break;
                        }


                    }
                });
    }
}
