/*
 * Registers Photos under the media authority so that a content URI handed back to the activity
 * resolves to a real PNG, then works the picture screen through the two items of its edit sheet.
 * The gallery result is delivered with receiveResult, since no real picker runs, and the crop
 * screen's URI argument is checked to name a file holding bytes. After Back returns to the picture
 * screen, the reset is confirmed in its dialog, and the test waits for the server's printed line
 * for the DELETE request with status 200.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;
import com.garrinix.util.SecurePrefs;

import java.io.File;
import java.io.FileOutputStream;

import app.profile.edit.EditBasicInfoFragment;
import profile.picture.CropImageFragment;
import profile.picture.ProfilePictureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** On the edit form's picture screen a photo picked from the gallery opens on the crop screen; the picture reset is sent to the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfilePictureTest extends ProfileEditTestBase {

    /** The system's photo picker's provider: one red photo. */
    public static class Photos extends ContentProvider {
        /**
         * Returning true marks the provider as started.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its URI, projection or selection, gets the same single row; the
         * size comes from writing the file, so it matches what openFile serves.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_display_name", "mime_type", "_size"});
            c.addRow(new Object[] {"red.png", "image/png", photo().length()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each call rewrites the file through photo() first, then hands out a read-only
            // descriptor on it.
            return ParcelFileDescriptor.open(photo(), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        private File photo() {
            // Every call writes the same cache file again, so query and openFile see identical
            // bytes.
            File f = new File(getContext().getCacheDir(), "picker-red.png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A solid red 120 by 120 bitmap compressed to PNG, which ignores the quality
                // value, gives a small file with a length above zero.
                Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
                b.eraseColor(Color.RED);
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                // Wraps the checked IOException because query, which calls this, declares none.
                throw new IllegalStateException(e);
            }
            return f;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert yields null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedPhotoIsCroppedOrPictureReset() throws Exception {
        openOwnProfile();
        // Registered after login and before the editor opens, so the media authority exists by the
        // time the picked URI is read.
        Robolectric.setupContentProvider(Photos.class, "media");
        openEditor(R.id.menu_profile_edit, EditBasicInfoFragment.class);
        over().requireView().findViewById(R.id.profile_image).performClick();
        // The wait also needs the CAN_EDIT_PROFILE_PICTURE key in SecurePrefs, so the sheet is not
        // opened before that key is stored.
        waitFor(() -> over() instanceof ProfilePictureFragment && SecurePrefs.getInstance().contains("CAN_EDIT_PROFILE_PICTURE"));
        // The sheet item with id tv_transcript_url starts the activity for result that is captured
        // on the next line.
        sheetItem(R.id.tv_transcript_url);
        // Robolectric records activities started for result instead of launching them; the
        // recorded intent routes the result back to the same request.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // RESULT_OK with a URI whose authority is media, so every read of the picked photo goes to
        // Photos.
        Shadows.shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")));
        waitFor(() -> over() instanceof CropImageFragment && shows(main, "Crop photo"));
        // The argument's path is read as a local file, which must hold bytes.
        Uri photo = over().requireArguments().getParcelable("SELECTED_IMAGE_URI");
        assertTrue(new File(photo.getPath()).length() > 0);
        // Back leaves the crop screen; the wait below needs the picture screen's view to exist
        // before the sheet is opened again.
        main.onBackPressed();
        waitFor(() -> over() instanceof ProfilePictureFragment && over().getView() != null);
        // The other sheet item, tv_transcript_id, opens a confirmation dialog whose positive
        // button confirms the reset.
        sheetItem(R.id.tv_transcript_id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the server's printed log until the DELETE of the picture has answered 200; the
        // same line is then asserted.
        waitFor(() -> server.printed("DELETE /Acme/api/businesscomponent/common/profile/emplo000000000001001/profilePic HTTP/1.1\" 200"));
        assertTrue(server.printed("DELETE /Acme/api/businesscomponent/common/profile/emplo000000000001001/profilePic HTTP/1.1\" 200"));
    }

    /** Taps the picture screen's edit item, then an item of the sheet it opens. */
    private void sheetItem(int item) throws Exception {
        // Each pick goes through the menu item again; the wait looks the dialog fragment up by its
        // tag in the profile's child fragment manager, where the sheet is added.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.edit_profile_pic));
        waitFor(() -> profile().getChildFragmentManager().findFragmentByTag("ProfilePictureEditDialogFragment") != null);
        ((DialogFragment) profile().getChildFragmentManager().findFragmentByTag("ProfilePictureEditDialogFragment")).requireDialog().findViewById(item).performClick();
    }
}
