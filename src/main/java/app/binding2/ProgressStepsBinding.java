/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: eight labels, a
 * header and a footer text, six LinearLayout rows and five SlantedLineView lines. bind looks up
 * each child by ID in a fixed order and builds the binding only when all of them are found. The
 * first missing view stops the search and is reported by its resource name in a
 * NullPointerException. The root is returned by getRoot and also serves as the thirdRow field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.SlantedLineView;

public final class ProgressStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final SlantedLineView lineOne;

  @NonNull
  public final SlantedLineView lineTwo;

  @NonNull
  public final SlantedLineView lineThree;

  @NonNull
  public final SlantedLineView lineFour;

  @NonNull
  public final SlantedLineView lineFive;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerText;

  /**
   * Private: instances come only from bind, which has already checked every view, so none of the
   * fields is null.
   */
  private ProgressStepsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull LinearLayout headerRow, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull LinearLayout firstRow, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull LinearLayout secondRow, @NonNull TextView fifthLabel,
      @NonNull LinearLayout thirdRow, @NonNull TextView sixthLabel,
      @NonNull LinearLayout fourthRow, @NonNull TextView seventhLabel,
      @NonNull SlantedLineView lineOne, @NonNull SlantedLineView lineTwo,
      @NonNull SlantedLineView lineThree, @NonNull SlantedLineView lineFour,
      @NonNull SlantedLineView lineFive, @NonNull TextView eighthLabel,
      @NonNull LinearLayout footerRow, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerRow = headerRow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstRow = firstRow;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.secondRow = secondRow;
    this.fifthLabel = fifthLabel;
    this.thirdRow = thirdRow;
    this.sixthLabel = sixthLabel;
    this.fourthRow = fourthRow;
    this.seventhLabel = seventhLabel;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.lineFour = lineFour;
    this.lineFive = lineFive;
    this.eighthLabel = eighthLabel;
    this.footerRow = footerRow;
    this.footerText = footerText;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. A root of any other type throws ClassCastException once the
   * lookups reach thirdRow, unless an earlier lookup has already failed.
   */
  @NonNull
  public static ProgressStepsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null, the break
    // leaves id naming the missing view. The label and the later String can both be called
    // missingId because Java keeps label names separate from variable names.
    missingId: {
      id = 2131428794;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. Every such null breaks out of the block.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131428795;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = 2131428797;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131428828;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131428829;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131428832;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131428862;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131428863;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131428865;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // No lookup here: thirdRow is the root view itself, so thirdRow and getRoot refer to the
      // same object.
      LinearLayout thirdRow = (LinearLayout) rootView;

      id = 2131430654;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131430655;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = 2131430658;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = 2131430762;
      SlantedLineView lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = 2131430763;
      SlantedLineView lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = 2131430764;
      SlantedLineView lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = 2131430765;
      SlantedLineView lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = 2131430766;
      SlantedLineView lineFive = ViewBindings.findChildViewById(rootView, id);
      if (lineFive == null) {
        break missingId;
      }

      id = 2131431350;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = 2131431351;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131431353;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; any null skips past this return.
      return new ProgressStepsBinding((LinearLayout) rootView, headerText, headerRow, firstLabel,
          secondLabel, firstRow, thirdLabel, fourthLabel, secondRow, fifthLabel, thirdRow,
          sixthLabel, fourthRow, seventhLabel, lineOne, lineTwo, lineThree, lineFour, lineFive,
          eighthLabel, footerRow, footerText);
    }
    // Turns the last ID tried into its resource name for the message. If the ID has no name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
