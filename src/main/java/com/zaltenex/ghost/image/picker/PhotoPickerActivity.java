/*
 * Hosts PhotoPickerFragment in the layout's root container, passes it the options read from the
 * launching Intent, and relays the fragment's result to the caller. On a fresh start a new
 * fragment is added; after recreation the fragment restored by the FragmentManager is reused and
 * reconfigured rather than added again. onSelected returns the chosen paths and the original-photo
 * flag with RESULT_OK, onCancel returns RESULT_CANCELED, and both close the activity.
 */
package com.zaltenex.ghost.image.picker;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.model.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity implements PhotoPickerFragment.Callback {

    private PhotoPickerFragment mGridFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_photo_activity_photo_picker);

        // The lookup runs only with saved state, since only then can the FragmentManager already
        // hold a fragment in the container.
        PhotoPickerFragment restored = savedInstanceState == null ? null
                : (PhotoPickerFragment) getFragmentManager().findFragmentById(R.id.lc_photo_activity_picker_root);
        mGridFragment = restored != null ? restored : new PhotoPickerFragment();
        // Callback and options are set on every create, so a restored fragment reports to this
        // activity instance and gets the Intent's options again.
        mGridFragment.setCallback(this);
        Intent intent = getIntent();
        ScreenOrientation orientation = intent.getBooleanExtra("isLandscape", false) ? ScreenOrientation.Landscape : ScreenOrientation.Portrait;
        mGridFragment.setOrientation(orientation);
        // Defaults apply when the builder left an option unset: up to 9 photos, preview off,
        // original-photo toggle on; actionName is passed only when present, so otherwise the
        // fragment keeps its own label.
        mGridFragment.setMaxSelectedNumber(intent.getIntExtra("maxSelectedNumber", 9));
        mGridFragment.setPreviewEnable(intent.getBooleanExtra("previewEnable", false));
        mGridFragment.setOriginPhotoEnable(intent.getBooleanExtra("originPhotoEnable", true));
        if (intent.hasExtra("actionName")) {
            mGridFragment.setActionName(intent.getStringExtra("actionName"));
        }

        if (restored == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.lc_photo_activity_picker_root, mGridFragment);
            transaction.commit();
        }
    }

    @Override
    public void onSelected(List<String> photos, boolean originPhotoEnable) {
        Intent intent = new Intent();
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        intent.putStringArrayListExtra(PhotoPicker.KEY_PHOTOS, new ArrayList<>(photos));
        intent.putExtra(PhotoPicker.KEY_ORIGIN, originPhotoEnable);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
