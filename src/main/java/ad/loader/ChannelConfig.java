/*
 * Holds one ad channel's settings built from appThirdMap in initFromConfig: its type key,
 * third-party app id, enabled flag and bundle options. initChannels and the per-channel init
 * methods read them.
 */
package ad.loader;

import java.util.HashMap;

public class ChannelConfig {
    private Integer type;
    /**
     * Starts empty, with enabled false, until initFromConfig sets both from thirdPlatformId.
     */
    private String appId = "";
    private String bundleId;
    private boolean enabled = false;
    private int useBundle;

    public ChannelConfig() {
        new HashMap<String, Object>();
    }

    public String getAppId() {
        return appId;
    }

    public void setUseBundle(int useBundle) {
        this.useBundle = useBundle;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getType() {
        return type;
    }

    public int getUseBundle() {
        return useBundle;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
