// Stand-in for the GDT / Tencent ads SDK (com.qq.e): when app downloads need confirming.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
