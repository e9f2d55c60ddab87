/*
 * Abstract data-binding base that holds the views of a scrolling screen: rows of LinearLayout,
 * TextView labels, three SwitchMaterial switches, a FrameLayout, a divider View and the ScrollView
 * around them. A subclass passes every view into the constructor. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores the rest as given.
 * No bound variables or setters are declared at this level.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout accountRow;

  @NonNull
  public final LinearLayout notificationRow;

  /**
   * Each switch is a field of its own, separate from the row fields; its checked state is read
   * with isChecked on the switch itself.
   */
  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final LinearLayout profileRow;

  @NonNull
  public final LinearLayout privacyRow;

  @NonNull
  public final LinearLayout securityRow;

  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final LinearLayout themeRow;

  /**
   * A ScrollView accepts only one direct child, so views added at run time must go into that
   * child, not into this view.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout storageRow;

  @NonNull
  public final TextView storageLabel;

  @NonNull
  public final LinearLayout cacheRow;

  @NonNull
  public final TextView cacheLabel;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView buildLabel;

  @NonNull
  public final LinearLayout helpRow;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final LinearLayout aboutRow;

  @NonNull
  public final TextView aboutLabel;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final SwitchMaterial vibrateSwitch;

  @NonNull
  public final LinearLayout vibrateRow;

  @NonNull
  public final SwitchMaterial lightSwitch;

  @NonNull
  public final LinearLayout lightRow;

  @NonNull
  public final TextView lightLabel;

  @NonNull
  public final TextView vibrateLabel;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final View dividerView;

  /**
   * The arguments are positional, and many neighbours share a type (runs of LinearLayout and
   * TextView), so a swapped pair still compiles. The order must match exactly. For example,
   * vibrateSwitch comes before lightSwitch, but lightLabel comes before vibrateLabel.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout accountRow, LinearLayout notificationRow,
      SwitchMaterial soundSwitch, FrameLayout avatarFrame, LinearLayout profileRow,
      LinearLayout privacyRow, LinearLayout securityRow, LinearLayout languageRow,
      LinearLayout themeRow, ScrollView contentScroll, LinearLayout storageRow, TextView storageLabel,
      LinearLayout cacheRow, TextView cacheLabel, TextView versionLabel, TextView buildLabel,
      LinearLayout helpRow, TextView helpLabel, LinearLayout aboutRow, TextView aboutLabel,
      TextView licenseLabel, SwitchMaterial vibrateSwitch, LinearLayout vibrateRow,
      SwitchMaterial lightSwitch, LinearLayout lightRow, TextView lightLabel, TextView vibrateLabel,
      TextView sectionLabel, TextView sectionTitle, TextView summaryLabel, TextView footerLabel,
      LinearLayout footerRow, View dividerView) {
    // Must run first; ViewDataBinding keeps the root and sets up tracking for _localFieldCount
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.accountRow = accountRow;
    this.notificationRow = notificationRow;
    this.soundSwitch = soundSwitch;
    this.avatarFrame = avatarFrame;
    this.profileRow = profileRow;
    this.privacyRow = privacyRow;
    this.securityRow = securityRow;
    this.languageRow = languageRow;
    this.themeRow = themeRow;
    this.contentScroll = contentScroll;
    this.storageRow = storageRow;
    this.storageLabel = storageLabel;
    this.cacheRow = cacheRow;
    this.cacheLabel = cacheLabel;
    this.versionLabel = versionLabel;
    this.buildLabel = buildLabel;
    this.helpRow = helpRow;
    this.helpLabel = helpLabel;
    this.aboutRow = aboutRow;
    this.aboutLabel = aboutLabel;
    this.licenseLabel = licenseLabel;
    this.vibrateSwitch = vibrateSwitch;
    this.vibrateRow = vibrateRow;
    this.lightSwitch = lightSwitch;
    this.lightRow = lightRow;
    this.lightLabel = lightLabel;
    this.vibrateLabel = vibrateLabel;
    this.sectionLabel = sectionLabel;
    this.sectionTitle = sectionTitle;
    this.summaryLabel = summaryLabel;
    this.footerLabel = footerLabel;
    this.footerRow = footerRow;
    this.dividerView = dividerView;
  }
}
