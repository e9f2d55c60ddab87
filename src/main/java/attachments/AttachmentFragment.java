/*
 * Shows an entity's attachments in a dialog-style list and lets the user add files, photos or
 * videos and remove entries by swiping left. Arguments packed by newInstance are unpacked in
 * onActivityCreated, which builds the buttons, the CourseAdapter over the shared attachments list
 * and the swipe handler. Picked or captured media goes through showUploadDialog to uploadFile, and
 * confirmed deletions go through attachInBackground to attachToEntity; both hand this fragment to
 * the request classes as a Handler.Callback or to their parsers. Replies arrive in handleMessage,
 * which moves them to the UI thread where handleUiMessage refills the list, shows errors or
 * notifies the target fragment.
 */
package attachments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activitystream.ui.CourseAdapter;
import app.api.AttachmentBulkUploadRequest;
import app.api.AttachmentDeleteRequest;
import app.api.AttachmentRequest;
import app.api.AttachmentsRequest;
import app.api.BrilalorAttachmentDeleteRequest;
import app.json2.JsonParser;
import app.response.FileListParser;
import app.response.ResourceListParser;

import checklist.util.ChecklistHelper;

import com.garrinix.util.camera.MediaCaptureType;
import com.zalnovik.mobilesharedmodule.picker.UriDetails;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.MediaManager;
import com.garrinix.util.PermissionHelper;
import com.garrinix.util.ThemeUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import solraren.DocumentPicker;

import kotlin.Unit;

import mediacapture.VisualMediaCaptureManager;

import app.model2.EmptyMarker;
import app.model2.LearningActivity;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Dialog listing the attachments of one entity, with upload and swipe-to-delete. The entityType
 * string picks the request classes, buttons and dialog text, and must match exactly: "tasks",
 * "brilalor", "workspace" and "CHECKLISTS" are all compared case-sensitively.
 */
public class AttachmentFragment extends DialogFragment implements Handler.Callback {

    /**
     * Set from the "show_existing" argument; it only decides whether the header is shown when the
     * view is first set up.
     */
    private boolean showExisting;
    /**
     * Shared list behind the adapter: filled from the arguments, cleared before uploads and
     * deletions, and refilled by handleUiMessage cases 43 and 82.
     */
    private List<LearningActivity> attachments;
    private SPCActivity activity;
    private RecyclerView recyclerView;

    private CourseAdapter adapter;
    /**
     * Cached by getAttachmentsDir on first use.
     */
    private File attachmentsDir;
    private View rootView;
    private String entityType;
    private String entityId;
    private String ownerId;
    /**
     * Bundle key for entityType, written by newInstance and read back by onActivityCreated.
     */
    private static String typeKey = "type";
    private PermissionHelper uploadHelper;
    /**
     * One picker per fragment instance; showFilePicker sets its texts and temp-saving before each
     * pick.
     */
    private DocumentPicker documentPicker = DocumentPicker.Companion.create(this);
    private VisualMediaCaptureManager imagePicker;
    private VisualMediaCaptureManager videoPicker;
    /**
     * Set by the button handlers before a picker opens; true selects the image capture manager,
     * the "IMG_" file prefix and the image permission text.
     */
    private boolean imageMode;
    private boolean viewDestroyed;

    public AttachmentFragment() {
        // Both capture managers are built once, one per media type, so switching between photo and
        // video only changes imageMode.
        VisualMediaCaptureManager.Companion factory = VisualMediaCaptureManager.Companion;
        imagePicker = factory.create(this, MediaCaptureType.IMAGE);
        videoPicker = factory.create(this, MediaCaptureType.VIDEO);
    }


    /**
     * Returns the picker subdirectory under the app files dir, or null when the helper throws for
     * any reason; showMediaPicker then leaves the capture path unset.
     */
    private File getAttachmentDirectory() {
        File returnDir = null;
        try {
            returnDir = ChecklistHelper.INSTANCE.getPhotoPickerSubDirectory(getAttachmentsDir(), "addAttachmentLocalDirectory");
        } catch (Exception ignored) {

        }
        return returnDir;
    }

    /**
     * The dialog cannot be cancelled, so after a swipe the row is either deleted through
     * attachInBackground or redrawn in place by removeItemAndDismiss. The message is built by
     * replacing "%s" in the string with the item's name, not by String.format.
     */
    private void showRemoveConfirmDialog(LearningActivity item, int i) {

        String msg = activity.getResources().getString(R.string.removeAttach);
        msg = msg.replace("%s", item.getName());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.titleRemove))
                .setMessage(msg).setCancelable(false)
                .setPositiveButton(R.string.yes, (dia, which) -> attachInBackground(item, dia, which))
                .setNegativeButton(R.string.cancel, (dia, which) -> removeItemAndDismiss(i, dia, which)).show();

        ThemeUtil.styleAlertDialog(dialog);

    }

    private void setupSwipeToDelete() {

        // Drag flags are 0 and the only swipe flag is LEFT, so rows can be swiped left but never
        // dragged; onMove refuses any move.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        final int position = viewHolder.getAdapterPosition();
                        // 4 is the value of ItemTouchHelper.LEFT. The swiped row stays off-screen
                        // until the confirm dialog deletes it or rebinds it.
                        if (direction == 4) {
                            LearningActivity item = adapter.itemAt(position);
                            showRemoveConfirmDialog(item, position);
                        }
                    }


                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                                   RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                                                   boolean isCurrentlyActive) {

                        // While swiping, the row fades and moves half as far as the finger: on a
                        // 400 px row with dX = -100, alpha is 1 - 100/400 = 0.75 and the
                        // translation is -50.
                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                            View itemView = viewHolder.itemView;
                            float width = itemView.getWidth();
                            float alpha = 1.0f - Math.abs(dX) / width;
                            viewHolder.itemView.setAlpha(alpha);
                            viewHolder.itemView.setTranslationX(dX / 2);
                            float height = (float) itemView.getBottom() - (float) itemView.getTop();
                            // The icon is a square one third of the row height: a 90 px row gives
                            // width2 = 30, so the icon is 30 × 30, inset 30 px from the row's
                            // edge, top and bottom.
                            float width2 = height / 3;
                            int index = viewHolder.getAdapterPosition();

                            Paint p = new Paint();
                            if (dX > 0) {
                                p.setColor(AppContext.getResources().getColor(R.color.app_grey));
                                RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                                c.drawRect(background, p);
                                Bitmap icon = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.ic_edit_pencil);
                                RectF icon_dest = new RectF((float) itemView.getLeft() + width2, (float) itemView.getTop() + width2, (float) itemView.getLeft() + 2 * width2, (float) itemView.getBottom() - width2);
                                c.drawBitmap(icon, null, icon_dest, p);
                            } else {
                                p.setColor(AppContext.getResources().getColor(R.color.app_alternative));
                                // With dX negative, this fills from the finger position to the
                                // right edge, the area a left swipe uncovers.
                                RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                                c.drawRect(background, p);
                                // Decoded on every drawing pass of the swipe; decodeDrawableBitmap
                                // also handles vector drawables, which BitmapFactory cannot
                                // decode.
                                Bitmap icon = decodeDrawableBitmap(requireContext(), R.drawable.ic_baseline_delete_24);
                                RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width2, (float) itemView.getTop() + width2, (float) itemView.getRight() - width2, (float) itemView.getBottom() - width2);
                                c.drawBitmap(icon, null, icon_dest, p);
                            }
                        } else {
                            // Drawing in any state other than swipe, such as a drag, is left to
                            // the default implementation.
                            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                        }
                    }
                };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns null for drawables that are neither a BitmapDrawable nor a VectorDrawable.
     */
    private static Bitmap decodeDrawableBitmap(Context context, int drawableId) {
        Bitmap bitmap = null;
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            bitmap = vectorToBitmap(vectorDrawable);
        }

        return bitmap;
    }

    private static Bitmap vectorToBitmap(VectorDrawable vectorDrawable) {
        // Renders at the drawable's intrinsic pixel size into an ARGB_8888 bitmap, so transparent
        // areas stay transparent when drawn over the background.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Called from attachInBackground, so this runs off the main thread. "tasks" builds one delete
     * request with this fragment as callback and returns before the list is cleared. "brilalor"
     * deletes by entity and note, then requests the file list. Every other type deletes by note,
     * then requests resources: by the item's location when it contains "hckim", otherwise by
     * ownerId.
     */
    private void attachToEntity(LearningActivity item) {
        activity.runOnUiThread(() -> activity.showProgress(activity.getResources().getString(R.string.wait)));
        String instanceId = item.getNote();

        if (entityType.equals("tasks")) {
            AttachmentDeleteRequest attachmentDeleteRequest = new AttachmentDeleteRequest(instanceId, this);
            return;
        }

        // Clearing and notifying happen on the UI thread because the adapter observes this list
        // and views may only be touched there.
        activity.runOnUiThread(() -> {
            attachments.clear();
            adapter.notifyDataSetChanged();
        });
        if (entityType.equals("brilalor")) {
            BrilalorAttachmentDeleteRequest attachmentDeleteRequest = new BrilalorAttachmentDeleteRequest(entityId, item.getNote());
            AttachmentsRequest attachmentsRequest = new AttachmentsRequest(entityId, new FileListParser(this));
        } else {
            AttachmentDeleteRequest attachmentDeleteRequest = new AttachmentDeleteRequest(instanceId);
            if (item.getLocation().contains("hckim")) {
                AttachmentRequest attachmentRequest = new AttachmentRequest(item.getLocation(), new ResourceListParser(this));
            } else {
                AttachmentRequest attachmentRequest = new AttachmentRequest(ownerId, new ResourceListParser(this));
            }
        }
    }

    /**
     * Each confirmed deletion starts a new thread; the dialog and button arguments are not used.
     */
    private void attachInBackground(LearningActivity item, DialogInterface dia, int which) {
        new Thread(() -> attachToEntity(item)).start();
    }

    /**
     * notifyItemChanged rebinds the swiped row, so ItemTouchHelper draws it back at its normal
     * position before the dialog closes.
     */
    private void removeItemAndDismiss(int i, DialogInterface dia, int which) {
        adapter.notifyItemChanged(i);
        dia.dismiss();
    }

    private void handleUiMessage(Message msg) {

        // Runs on the UI thread via handleMessage. Codes 43 and 82 do the same work: hide
        // progress, replace the list with the collection in msg.obj, show the header only when the
        // list is non-empty and reattach the adapter so every row is rebound.
        switch (msg.arg1) {
            case 43:
                activity.dismissProgress();

                attachments.clear();
                attachments.addAll((Collection<LearningActivity>) msg.obj);
                View attachmentHeader = (TextView) rootView.findViewById(R.id.attachments_header);
                if (attachments.size() > 0) {
                    attachmentHeader.setVisibility(View.VISIBLE);
                } else {
                    attachmentHeader.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(adapter);


                break;
            case 82:
                activity.dismissProgress();

                attachments.clear();

                attachments.addAll((Collection<LearningActivity>) msg.obj);
                View attachmentHeader2 = (TextView) rootView.findViewById(R.id.attachments_header);
                if (attachments.size() > 0) {
                    attachmentHeader2.setVisibility(View.VISIBLE);
                } else {
                    attachmentHeader2.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(adapter);

                break;
            // 345 and 343 are forwarded as result codes with request code 0, only when getTargetFragment() is
            // non-null.
            case 345:
                if (getTargetFragment() != null)
                    getTargetFragment().onActivityResult(0, 345, null);

                break;
            // The error text comes in msg.obj as a String and is shown as an alert; reattaching
            // the adapter rebinds every row.
            case 346:
                activity.dismissProgress();
                activity.showAlert((String) msg.obj);
                recyclerView.setAdapter(adapter);
                break;
            case 343:

                if (getTargetFragment() != null)
                    getTargetFragment().onActivityResult(0, 343, null);
                break;
            default:
                break;
        }
    }

    private void onPickFileClicked(View view) {
        imageMode = false;
        showFilePicker();
    }

    /**
     * Each button handler sets imageMode first, because showMediaPicker, getActivePicker and
     * createMediaFileName all read it.
     */
    private void onCaptureImageClicked(View view) {
        imageMode = true;
        showMediaPicker();
    }

    private void onCaptureVideoClicked(View view) {
        imageMode = false;
        showMediaPicker();
    }

    /**
     * Only the first picked item is used, and items without a local file are dropped without
     * feedback. When the picker gives no MIME type, the content resolver's type for the file URI
     * is used. The size is in kilobytes, so 16384 is 16 × 1024, i.e. 16 MB.
     */
    private Unit onFilesPicked(List<UriDetails> uriDetails) {
        if (!uriDetails.isEmpty()) {
            UriDetails uriDetail = uriDetails.get(0);
            if (uriDetail.getFile() != null) {
                Uri uri = Uri.parse(uriDetail.getFile().toURI().toString());
                MediaManager.getInstance().setUri(uri);
                String type = uriDetail.getMimeType();
                if (type == null) {
                    type = requireContext().getContentResolver().getType(uri);
                }

                long fileSize = uriDetail.getSizeInKb();
                // 16 MB upload limit
                if (fileSize > 16384L && type != null && type.endsWith("/mp4")) {
                    String message = String.format(getResources().getString(R.string.video_upload_exceed_limit), "16");
                    activity.showAlert(message);
                } else {
                    showUploadDialog(uri, uriDetail.getDisplayName(), type);
                }

            }
        }
        return null;
    }

    /**
     * Picker errors are ignored; returning null satisfies the Kotlin Unit return type the picker
     * callback expects.
     */
    private static Unit onPickerError(List<?> pickerResults) {
        return null;
    }

    private static void dismissDialog(AlertDialog alertDialog, DialogInterface dialog, int which) {
        alertDialog.dismiss();
    }

    /**
     * Progress stays up until a reply reaches handleUiMessage, where codes 43, 82 and 346 dismiss
     * it.
     */
    private void onUploadConfirmed(AlertDialog alertDialog, Uri uri, String fileName, String mimeType, DialogInterface dialog, int which) {
        alertDialog.dismiss();
        activity.showProgress(AppContext.getResources().getString(R.string.progress_upload_file));

        uploadFile(uri, fileName, mimeType, null);
    }


    /**
     * Unlike onFilesPicked, the upload URI comes from the app storage path while the name comes
     * from the picked file, and no size limit is checked here.
     */
    private Unit onImagesPicked(List<UriDetails> uriDetailsList) {
        if (!uriDetailsList.isEmpty()) {
            UriDetails uriDetails = uriDetailsList.get(0);
            if (uriDetails.getAppStoragePath() != null) {
                File mediaFile = new File(uriDetails.getAppStoragePath());
                Uri uri = Uri.fromFile(mediaFile);
                File file = uriDetails.getFile();
                String file_name = file.getName();
                MediaManager.getInstance().setFileName(file.getName());
                showUploadDialog(uri, file_name, uriDetails.getMimeType());
            }
        }
        return null;
    }

    /**
     * Shows the not-found alert only when the failure list has entries; an empty list is ignored.
     */
    private Unit onPickerFailed(List<?> pickerResults) {
        if (!pickerResults.isEmpty()) {
            activity.showAlert(AppContext.getResources().getString(R.string.file_not_found));
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Posting to the UI thread lets handleUiMessage touch views whichever thread delivered the
        // message; returning false lets the Handler run its own handleMessage as well.
        activity.runOnUiThread(() -> handleUiMessage(msg));
        return false;
    }

    // Creates the fragment with its arguments
    public static AttachmentFragment newInstance(String CORE_TYPE, boolean show, List<LearningActivity> attachments, String ownerId, String entityId) {


        // The list is stored in the arguments as Moshi JSON, so it is rebuilt from the Bundle in
        // onActivityCreated under the same key, "attachment_list".
        ParameterizedType type = Types.newParameterizedType(List.class, LearningActivity.class);
        JsonAdapter<List<LearningActivity>> adapter = JsonParser.getMoshi().adapter(type);
        AttachmentFragment fragment = new AttachmentFragment();
        Bundle args = new Bundle();
        args.putString(typeKey, CORE_TYPE);
        args.putBoolean("show_existing", show);
        args.putString("attachment_list", adapter.toJson(attachments));
        args.putString("id", entityId);
        args.putString("owner_id", ownerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Texts and temp-saving are configured before every pick; results go to onFilesPicked and
     * errors to onPickerError.
     */
    private void showFilePicker() {

        documentPicker.setSaveToTemp(true);
        documentPicker.setRationaleDialogTexts(
                getResources().getString(R.string.upload_blocked), getResources().getString(R.string.upload_allow_access),
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel)
        );
        documentPicker.setSettingsDialogTexts(
                getString(R.string.allow_o_in_settings, getString(R.string.storage_permission)),
                getString(R.string.allow_access_message),
                getString(R.string.message_cancel),
                getString(R.string.dialog_ok)
        );

        documentPicker.pick(this::onFilesPicked, AttachmentFragment::onPickerError);
    }

    private void uploadFile(Uri attachmentUri, String attachmentName, String attachmentType, EmptyMarker emptyMarker) {
        // Clears the shared list before sending; handleUiMessage cases 43 and 82 are where it is
        // filled again.
        attachments.clear();

        // The attachment name appears twice, followed by a null entry.
        String[] params = {attachmentName, attachmentName, null};
        // setUri must run before getFileContent, since the file bytes are read for the URI
        // MediaManager holds.
        MediaManager.getInstance().setUri(attachmentUri);

        // Tasks upload against entityId alone; every other type passes ownerId, then entityId.
        if (entityType.equals("tasks")) {


            AttachmentBulkUploadRequest attachmentBulkUploadRequest = new AttachmentBulkUploadRequest(entityId, "", null, params, MediaManager.getInstance().getFileContent(activity), "multipart/form-data", attachmentType, this);
        } else {
            AttachmentBulkUploadRequest attachmentBulkUploadRequest = new AttachmentBulkUploadRequest(ownerId, entityId, "", null, params, MediaManager.getInstance().getFileContent(activity), "multipart/form-data", attachmentType, this);

        }

    }

    /**
     * Only "CHECKLISTS" gets its own message text. The dialog is created before its buttons so
     * they can dismiss it; Yes uploads through onUploadConfirmed, Cancel only dismisses.
     */
    private void showUploadDialog(Uri uri, String attachmentName, String attachmentType) {
        String message = null;
        if (entityType.equals("CHECKLISTS")) {
            message = getResources().getString(R.string.text_upload_media_checklists);
        } else {
            message = getResources().getString(R.string.upload_message);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
        alertDialog.setTitle(R.string.upload_title);
        alertDialog.setMessage(message);

        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE,
                getResources().getString(R.string.cancel),
                (dialog, which) -> dismissDialog(alertDialog, dialog, which));

        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE,
                getResources().getString(R.string.yes),
                (dialog, which) -> onUploadConfirmed(alertDialog, uri, attachmentName, attachmentType,
                        dialog, which)
        );
        alertDialog.show();

        ThemeUtil.styleAlertDialog(alertDialog);
    }


    /**
     * For example "IMG_" plus the helper's unique id for a photo, "VID_" plus the id for a video.
     */
    private String createMediaFileName() {
        String prefix = imageMode ? "IMG_" : "VID_";
        return prefix + ChecklistHelper.INSTANCE.generateUniqueId();
    }


    /**
     * Configures whichever manager imageMode selects: theme colour, rationale and settings texts,
     * a content authority of the package name plus ".provider", a file name and, if available, the
     * attachment directory. Results go to onImagesPicked, failures to onPickerFailed.
     */
    private void showMediaPicker() {
        VisualMediaCaptureManager capture = getActivePicker();
        capture.withThemeColor(ThemeUtil.primaryColor);
        capture.withRationaleTexts(
                getString(R.string.media_access_blocked),
                getString(R.string.allow_access_message),
                getString(R.string.upload_button),
                getString(R.string.dialog_ok)
        );
        capture.withPermissionDialogTexts(
                getString(R.string.allow_o_in_settings, getString(imageMode ? R.string.image_permission : R.string.video_permission)),
                getString(R.string.allow_access_message),
                getString(R.string.message_cancel),
                getString(R.string.dialog_ok)
        );

        capture.withAuthority(activity.getPackageName() + ".provider");
        capture.withFileName(createMediaFileName());
        // A null directory, from the catch in getAttachmentDirectory, leaves the manager on its
        // default path.
        File attachmentDirectory = getAttachmentDirectory();
        if (attachmentDirectory != null) {
            String path = attachmentDirectory.getPath();
            if (path != null) {
                capture.withFilePath(path);
            }
        }
        capture.setSaveToTemp(true);
        capture.startCapture(this::onImagesPicked, this::onPickerFailed);
    }

    private VisualMediaCaptureManager getActivePicker() {
        return imageMode ? imagePicker : videoPicker;
    }

    /**
     * Called only through showMediaPicker; requireActivity throws when no activity is attached.
     */
    private File getAttachmentsDir() {
        if (attachmentsDir == null) {
            attachmentsDir = requireActivity().getFilesDir();
        }
        return attachmentsDir;
    }

    /**
     * Reads the arguments before touching views. Unreadable or missing list JSON falls back to an
     * empty list. Returns early once onDestroyView has marked the view destroyed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an SPCActivity, or the cast throws.
        activity = (SPCActivity) getActivity();

        if (getArguments() != null) {
            entityType = getArguments().getString(typeKey);
            showExisting = getArguments().getBoolean("show_existing");
            ParameterizedType type = Types.newParameterizedType(List.class, LearningActivity.class);
            JsonAdapter<List<LearningActivity>> adapter = JsonParser.getMoshi().adapter(type);
            try {
                attachments = adapter.nullSafe().fromJson(getArguments().getString("attachment_list"));
            } catch (Exception e) {
                attachments = new ArrayList<>();
            }
            entityId = getArguments().getString("id");
            ownerId = getArguments().getString("owner_id");
        }
        if (viewDestroyed)
            return;

        View header = (TextView) rootView.findViewById(R.id.attachments_header);

        header.setBackgroundColor(ThemeUtil.primaryColor);


        // With showExisting false the header starts hidden even when attachments exist;
        // handleUiMessage may show it later.
        if (showExisting) {

            if (attachments.size() > 0) {
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }

        } else

        {
            header.setVisibility(View.GONE);

        }

        View container = rootView.findViewById(R.id.fragment_container);
        // Phones get a centred window 60% of the screen width and full height (-1 is
        // MATCH_PARENT): a 1080 px wide screen gives 648 px. Tablets hide the container and set
        // the activity title instead.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Window window = requireDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.6);
            layoutParams.height = -1;
            window.setAttributes(layoutParams);
            container.setVisibility(View.VISIBLE);
            container.setBackgroundTintList(ThemeUtil.primaryTint);
        } else {
            container.setVisibility(View.GONE);
            activity.setTitleText(AppContext.getResources().getString(R.string.activity_label), true);
        }

        TextView imageButton = (TextView) rootView.findViewById(R.id.image_button);
        TextView videoButton = (TextView) rootView.findViewById(R.id.video_button);
        TextView fileButton = (TextView) rootView.findViewById(R.id.file_button);
        // Brilalor and workspace get no upload buttons. With an empty list, the image button
        // shows "add" with no click listener.
        if (entityType.equals("brilalor") || entityType.equals("workspace")) {
            fileButton.setVisibility(View.GONE);
            imageButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            if (attachments.size() == 0) {
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setText(AppContext.getResources().getString(R.string.add));
                imageButton.setOnClickListener(null);
            }
        } else {
            fileButton.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setText(AppContext.getResources().getString(R.string.camera_button));
            uploadHelper = new PermissionHelper(getActivity());
            fileButton.setOnClickListener(this::onPickFileClicked);
            imageButton.setOnClickListener(this::onCaptureImageClicked);
            videoButton.setOnClickListener(this::onCaptureVideoClicked);
        }


        // The adapter wraps the same list object that later clears and refills act on, so it must
        // be built after attachments is read from the arguments.
        adapter = new CourseAdapter(requireContext(), attachments);


        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Workspace lists cannot be swiped; every other type can, including brilalor, whose
        // deletion path is handled in attachToEntity.
        if (!entityType.equals("workspace")) {
            setupSwipeToDelete();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The content type defaults to image/jpeg and becomes
        // video/mp4 only for a ".mp4" extension: "/x/VID_7.mp4" gives ".mp4".
        if (resultCode == Activity.RESULT_OK) {
            Uri collabUri;
            String contentType = "image/jpeg";
            File mediaStorageDir;
            Uri mediaUri;
            switch (requestCode) {
                case 301:
                    // Request codes 301 and 321 take the path MediaManager holds and derive the
                    // file name and URI from it.
                    mediaStorageDir = new File(MediaManager.getInstance().getFilePath());

                    MediaManager.getInstance().setFileName(mediaStorageDir.getName());

                    mediaUri = Uri.fromFile(new File(MediaManager.getInstance().getFilePath()));
                    String extType = MediaManager.getInstance().getFilePath().substring(MediaManager.getInstance().getFilePath().lastIndexOf("."));
                    if (extType.equals(".mp4")) {
                        contentType = "video/mp4";
                    }
                    showUploadDialog(mediaUri, MediaManager.getInstance().getFileName(), contentType);


                    break;
                case 303:
                    collabUri = data.getData();
                    // Name and size come from the provider's OpenableColumns. If the cursor has no
                    // row, the size stays 0, so the limit check passes, and MediaManager keeps its
                    // previous file name.
                    String[] projection = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
                    Cursor cursor = requireContext().getContentResolver().query
                            (data.getData(), projection, null, null, null);
                    int nameIndex = 0;
                    int sizeIndex = 0;
                    long fileSize = 0;
                    if (cursor.moveToFirst()) {
                        nameIndex = cursor.getColumnIndex(projection[0]);
                        sizeIndex = cursor.getColumnIndex(projection[1]);
                        fileSize = cursor.getLong(sizeIndex);
                        String fileName = cursor.getString(nameIndex);
                        MediaManager.getInstance().setFileName(fileName);

                    }
                    cursor.close();
                    contentType = data.getType();
                    if (contentType == null) {
                        contentType = requireContext().getContentResolver().getType(data.getData());
                    }

                    // 16777216 bytes is 16 × 1024 × 1024, the same 16 MB limit that onFilesPicked
                    // checks in kilobytes.
                    if (fileSize > 16777216 && "video/mp4".equals(contentType)) {
                        String message = String.format(getResources().getString(R.string.video_upload_exceed_limit), "16");
                        activity.showAlert(message);
                    } else {
                        showUploadDialog(collabUri, MediaManager.getInstance().getFileName(), contentType);
                    }
                    break;

                case 321:
                    // Any exception in this branch, such as a path with no dot where substring(-1)
                    // throws, turns into the not-found alert.
                    try {
                        mediaStorageDir = new File(MediaManager.getInstance().getFilePath());

                        MediaManager.getInstance().setFileName(mediaStorageDir.getName());

                        mediaUri = Uri.fromFile(new File(MediaManager.getInstance().getFilePath()));

                        String picPath = MediaManager.getInstance().getFilePath();
                        if (picPath.substring(picPath.lastIndexOf(".")).equals(".mp4")) {
                            contentType = "video/mp4";
                        }

                        showUploadDialog(mediaUri, MediaManager.getInstance().getFileName(), contentType);
                    } catch (Exception e) {
                        activity.showAlert(getResources().getString(R.string.file_not_found));
                    }
                    break;
                default:
                    // Other request codes go to the default handling; non-OK results are dropped
                    // for every code.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated once and reused, so a recreated view keeps the state set on it
        // earlier.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_attachments, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Tells the target fragment, if there is one, that this dialog is being destroyed, using
        // request code 0 and result code 361.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(0, 361, null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The flag set here stops onActivityCreated from touching views after this point.
        super.onDestroyView();
        viewDestroyed = true;
    }


}
