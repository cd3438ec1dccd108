package app.common2;

import android.Manifest;

/**
 * Constant keys shared by the modules: permission groups and album folder names.
 */
public interface CommonKeys {

    interface PermissionKeys {
        String[] CAMERA_AND_STORAGE_PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        String[] CAMERA_AND_AUDIO_PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    interface QrCodeKeys {
        /**
         * Album folder the saved QR code images go to.
         */
        String QR_FILE_NAME = "citybei_qrcode";
    }

    interface PathKeys {
        /**
         * Album folder for images the app saves.
         */
        String SAVE_DIR = "citybei";
    }
}
