/*
 * Hosts two fragments in R.id.app_data_container and swaps them with the two tabs. Callers open it
 * through start, with no data, or through startWithData, which packs three strings under fixed
 * keys. onCreate reads those keys back, hands the ID card pair to IdentityCardFragment and the
 * business string to LicenceFragment, then picks the first page.
 */
package com.fenvetro.app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.app.R;
import com.fenvetro.app.databinding.ActivityAppDataUploadBinding;

import app.ui.identity.IdentityCardFragment;
import app.ui.identity.LicenceFragment;

/**
 * Qualification data for an app: either the owner's ID card (front and back) or a business
 * licence. Each page posts an AppDataEvent with what was picked and closes this screen.
 */
public class AppDataUploadActivity extends AppCompatActivity {
    /**
     * Shared by startWithData and onCreate; a key changed in one place but not the other makes
     * that value read back as null.
     */
    private static final String KEY_BUSINESS = "business";
    private static final String KEY_FRONT = "front";
    private static final String KEY_BACK = "back";

    private ActivityAppDataUploadBinding binding;
    /**
     * Built once in onCreate and reused, so switching tabs back and forth shows the same
     * instances.
     */
    private Fragment identityFragment;
    private Fragment licenceFragment;

    public static void start() {
        ActivityUtils.startActivity(AppDataUploadActivity.class);
    }

    public static void startWithData(String businessImages, String identityFront, String identityBack) {
        Bundle extras = new Bundle();
        extras.putString(KEY_BUSINESS, businessImages);
        extras.putString(KEY_FRONT, identityFront);
        extras.putString(KEY_BACK, identityBack);
        ActivityUtils.startActivity(extras, AppDataUploadActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppDataUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // start() sends no extras; an empty Bundle then makes every getString below return null,
        // so both pages get no images and the ID card page opens.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        identityFragment = IdentityCardFragment.newInstance(extras.getString(KEY_FRONT), extras.getString(KEY_BACK));
        licenceFragment = LicenceFragment.newInstance(extras.getString(KEY_BUSINESS));
        binding.tvIdentity.setText("身份证");
        binding.tvLicence.setText("营业执照");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvIdentity.setOnClickListener(v -> showPage(identityFragment));
        binding.tvLicence.setOnClickListener(v -> showPage(licenceFragment));
        // Data that came with a licence opens on the licence page, anything else on the ID card.
        showPage(extras.getString(KEY_BUSINESS) != null ? licenceFragment : identityFragment);
    }

    /**
     * replace removes whatever fragment the container holds before adding this one; commit is
     * asynchronous, so the page appears once the transaction runs.
     */
    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.app_data_container, fragment)
                .commit();
    }
}
