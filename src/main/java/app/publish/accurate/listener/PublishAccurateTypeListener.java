/*
 * AreaTagAdapter calls this with CUSTOM whenever an area tag is tapped.
 */
package app.publish.accurate.listener;

import com.daltero.publishaccurate.enums.PublishAccurateType;

public interface PublishAccurateTypeListener {

    void onTypeSelected(PublishAccurateType type);
}
