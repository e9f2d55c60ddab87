/*
 * Builds the smart lock page in code, with no layout file, as one switch whose starting position
 * is the stored isSmartLockConfigured flag. Each flip of the switch writes to or clears
 * SecurePrefs straight away.
 */
package app.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.util.SecurePrefs
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Settings' smart lock page: a switch that sets the lock up (the device must have a screen lock
 * to unlock it with) or forgets it. The settings screen is told on back (its target fragment).
 */
class SmartLockSettingsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(showBack: Boolean): SmartLockSettingsFragment =
            SmartLockSettingsFragment().apply { arguments = Bundle().apply { putBoolean("SHOW_BACK", showBack) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lockSwitch = SwitchMaterial(requireContext())
        lockSwitch.text = getString(R.string.manage_smart_lock)
        lockSwitch.isChecked = SecurePrefs.getInstance().getBoolean("isSmartLockConfigured")
        // Resetting the switch below runs this listener again with false, so a refused switch-on
        // also clears any stored set-up.
        lockSwitch.setOnCheckedChangeListener { view, checked ->
            if (!checked) {
                SmartLockManager.clearSmartLockConfig()
            } else if (SmartLockManager.isDeviceSecure2(context)) {
                SecurePrefs.getInstance().putBoolean("isSmartLockConfigured", true)
            } else {
                view.isChecked = false
                showMessage(getString(R.string.no_device_lock))
            }
        }
        // setPadding takes raw pixels, so the 48 gives a different visual inset at each screen
        // density.
        return LinearLayout(requireContext()).apply {
            setPadding(48, 48, 48, 48)
            addView(lockSwitch, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun shouldHandleBack(): Boolean {
        // -1 is RESULT_OK, and no data Intent is sent; the settings screen gets this on every back
        // press, whatever the switch did.
        targetFragment?.onActivityResult(targetRequestCode, -1, null)
        return super.shouldHandleBack()
    }
}
