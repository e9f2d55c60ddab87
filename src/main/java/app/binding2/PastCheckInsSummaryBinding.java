/*
 * Gives typed access to the past check-in summary layout. inflate builds the view tree, and the
 * private constructor fills every field with a findViewById lookup from the root. The fields
 * cannot change after construction, and getRoot returns the LinearLayout at the top of the tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrinix.spc.R;

/**
 * Holds the views of a past check-in's summary (past_check_ins_summary): its topics, the summary
 * comment with its submit button, and the dialog header used when it opens as a dialog.
 */
public final class PastCheckInsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final View headerView;
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final LinearLayout dialogContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout listContainer;
  @NonNull
  public final EditText edtCheckInMgrSummaryItemComment;
  @NonNull
  public final Button btnSubmit;

  /**
   * Each lookup searches the whole tree under rootView, and its result is stored as returned, with
   * no null check.
   */
  private PastCheckInsSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    headerLayout = rootView.findViewById(R.id.headerLayout);
    headerView = rootView.findViewById(R.id.headerView);
    btnCancel = rootView.findViewById(R.id.btnCancel);
    dialogContainer = rootView.findViewById(R.id.dialogContainer);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    listContainer = rootView.findViewById(R.id.listContainer);
    edtCheckInMgrSummaryItemComment = rootView.findViewById(R.id.edtCheckInMgrSummaryItemComment);
    btnSubmit = rootView.findViewById(R.id.btnSubmit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastCheckInsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so that inflate returns the layout's root, which the cast below
    // needs; when parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.past_check_ins_summary, parent, false);
    // Attaching happens here instead, and in that case parent must be non-null because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root must be a LinearLayout, or the cast fails.
    return new PastCheckInsSummaryBinding((LinearLayout) root);
  }
}
