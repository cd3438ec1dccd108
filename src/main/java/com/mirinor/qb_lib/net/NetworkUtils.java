/*
 * Reads two device facts and keeps no state between calls: the first IPv4 address found on the
 * network interfaces, and a carrier number mapped from the SIM's operator code.
 */
package com.mirinor.qb_lib.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts sent with every upload.
 */
public class NetworkUtils {

    /**
     * The first non-loopback IPv4 address of the device, or "" when it has none.
     */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped, and interfaces and addresses are
                    // taken in the order the system lists them, so the first match wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces gives the same "" as finding none.
            return "";
        }
        return "";
    }

    /**
     * Carrier of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown or none.
     */
    public static int getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return 0;
        }
        // The operator code is the MCC followed by the MNC, so "46001" gives 2; an empty or
        // unlisted code falls to default and gives 0.
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
