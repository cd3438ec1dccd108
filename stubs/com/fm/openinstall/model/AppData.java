// Stand-in for OpenInstall (com.fm.openinstall), not served here: the install parameters.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    /** The parameters the install link carried (JSON text), empty when none. */
    public String getData() {
        return data;
    }
}
