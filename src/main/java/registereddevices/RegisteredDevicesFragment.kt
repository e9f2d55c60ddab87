/*
 * Shows the devices registered for push notifications, the device limit and a button to register
 * this device, and lets the user remove entries. onActivityCreated builds the view model and
 * adapter, wires the buttons and calls observeRegisteredDevices to load the list.
 * handleRegisteredDevices writes the limit and the device count to SecurePrefs, and
 * updateRegisterButtonVisibility then reads them back. Register and remove both go through a
 * confirmation dialog and then the view model, and each finished request reloads the list. A
 * LOADING status shows the default progress, which SUCCESS and ERROR hide.
 */
package registereddevices

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.ContentListBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper2
import app.pushnotification.RegisterDeviceModel
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DeviceInfoUtils
import com.garrinix.util.SecurePrefs
import devices.DeviceActionListener
import devices.DeviceAdapter
import javax.inject.Inject

class RegisteredDevicesFragment : BaseFragment(), ScreenContract {
    companion object {
        fun newInstance(): RegisteredDevicesFragment {
            return RegisteredDevicesFragment()
        }
    }

    /**
     * Supplied by injection before onActivityCreated, where it is passed to SabaViewModelProviders
     * to build the RegisteredDevicesViewModel.
     */
    @field:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun shouldHandleBack(): Boolean {

        // When the fragment was opened with target request code 366 on a phone, the target
        // fragment receives RESULT_OK with an empty Intent before the normal back handling runs;
        // tablets and other request codes skip this step.
        if (targetRequestCode == 366 && !AppshellConfiguration.getInstance().isTablet) {
            if (targetFragment != null) {
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            }
        }
        return super.shouldHandleBack()
    }

    /**
     * Set only in onActivityCreated, so every callback and observer below relies on that having
     * run first.
     */
    private lateinit var viewModel: RegisteredDevicesViewModel
    private lateinit var binding: ContentListBinding
    private lateinit var registeredDevicesAdapter: DeviceAdapter

    // ── Callbacks ────────────────────────────────────────────────────────────

    private fun onRemoveDeviceConfirmed(tokenId: String, devName: String, di: DialogInterface, i: Int) {
        // The remove request is observed with this fragment as lifecycle owner, and both success
        // and error reload the list so the header, subtitle and register button are worked out
        // again.
        viewModel.removeDevice(tokenId).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    observeRegisteredDevices()
                    // The snackbar puts the removed device's name in single quotes before the
                    // success text.
                    SnackbarHelper2.showPersistent(
                        0,
                        "'" + devName + "' " + getString(R.string.push_remove_device_successfully),
                        binding.root
                    )
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    observeRegisteredDevices()
                }
                Status.LOADING -> showDefaultProgress()
            }
        }
    }

    private fun styleDialogButtons(dialog: AlertDialog, di: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize = 15f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize = 15f
    }

    private fun handleRegisteredDevices(result: Resource2<Pair<String?, ArrayList<RegisterDeviceModel>?>>) {
        when (result.status) {
            Status.SUCCESS -> {
                val pair = result.value
                // A missing limit is stored as "0", and with zero the register button is hidden
                // because no count is below zero.
                val maxLimit = pair?.first ?: "0"

                SecurePrefs.getInstance().putString("MAXIMUM_DEVICE_LIMIT", maxLimit)
                val deviceList = pair?.second ?: ArrayList()

                SecurePrefs.getInstance().putString("REGISTERED_DEVICE_COUNT", deviceList.size.toString())
                // The header shows the count read back from SecurePrefs, so two devices give the
                // registered_devices text followed by " (2)".
                binding.emptyView.text = getString(R.string.registered_devices) + " (" + SecurePrefs.getInstance().getString("REGISTERED_DEVICE_COUNT") + ")"

                if (SecurePrefs.getInstance().getString("MAXIMUM_DEVICE_LIMIT") != null) {
                    val limitDevice = SecurePrefs.getInstance().getString("MAXIMUM_DEVICE_LIMIT")!!
                    // A negative limit is shown as "no limit"
                    if (limitDevice.toInt() < 0) {
                        binding.subtitleView.text = resources.getString(R.string.registered_devices_no_limit)
                    } else {
                        // The "%%d%%" placeholder in the resource is replaced with the stored
                        // limit text, so a limit of "3" puts 3 into the subtitle.
                        val text = resources.getString(R.string.registered_devices_can_be_registered_on).replace("%%d%%", limitDevice)
                        binding.subtitleView.text = text
                    }
                }
                registeredDevicesAdapter.submitList(deviceList)
                // Reads the two values just stored in SecurePrefs rather than the payload.
                updateRegisterButtonVisibility(deviceList)
                // An empty list hides both the description and the list, which leaves the header,
                // the subtitle and possibly the register button.
                if (deviceList.size > 0) {
                    binding.descriptionView?.visibility = View.VISIBLE
                    binding.recyclerView?.visibility = View.VISIBLE
                } else {
                    binding.descriptionView?.visibility = View.GONE
                    binding.recyclerView?.visibility = View.GONE
                }
                hideProgressDialogOnUi()
            }

            Status.ERROR -> {
                // On error the list, header and button keep their previous state, and only a toast
                // appears.
                showToastOnUi(resources.getString(R.string.error_message), false)
                hideProgressDialogOnUi()
            }

            Status.LOADING -> showDefaultProgress()
        }
    }

    private fun onBackButtonClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun onCloseButtonClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun onRegisterButtonClicked(v: View) {
        showRegisterDeviceDialog()
    }

    private fun styleRegisterDialogButtons(dialog: AlertDialog, di: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize = 15f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize = 15f
    }

    private fun onRegisterConfirmed(di: DialogInterface, i: Int) {
        // Registration stops with a generic error toast when no certificate is stored.
        val certificate = SecurePrefs.getInstance().getStringSafe("SabaCertificate")
        if (certificate == null) {
            showToastOnUi(getString(R.string.error_message), false)
            return
        }

        val fcmToken = SecurePrefs.getInstance().getString("FCM_TOKEN")

        // Both an FCM token and a stored Firebase configuration are needed; if either is missing,
        // an info snackbar reports it and no request is sent.
        if (fcmToken == null || SecurePrefs.getInstance().getString("FIREBASE_CONFIG") == null) {
            baseActivity.showInfoSnackbar(0, getString(R.string.push_configuration_not_found), binding.root)
            return
        }

        val postBody = buildPushClientJson()
        // Every registration attaches the same tokenObserver, and handleRegisterResult reloads the
        // list whether the call succeeds or fails.
        viewModel.registerDevice(postBody).observe(this, tokenObserver)
    }

    private fun handleRegisterResult(result: Resource2<Any>) {
        when (result.status) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                observeRegisteredDevices()
                SnackbarHelper2.showPersistent(
                    0,
                    "'" + DeviceInfoUtils.getDeviceName() + "' " + getString(R.string.push_register_secuess),
                    binding.root
                )
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                observeRegisteredDevices()
            }
            Status.LOADING -> showDefaultProgress()
        }
    }

    private val tokenObserver = Observer<Resource2<Any>> { handleRegisterResult(it) }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun buildPushClientJson(): String {
        val prefs = SecurePrefs.getInstance()

        // A stored token id is escaped and quoted; when none is stored, id stays null and string
        // concatenation writes the bare JSON literal, giving "id" : null.
        var id = prefs.getString("FCM_TOKEN_ID")
        if (id != null) id = "\"" + DeviceInfoUtils.jsonEscape(id) + "\""
        val token = prefs.getString("FCM_TOKEN")
        val deviceName = DeviceInfoUtils.getDeviceName()
        val deviceId: String = SecurePrefs.getInstance().getString("device_id")

        // Every other value is escaped with jsonEscape and placed in quotes, next to a fixed @type
        // entry.
        return "{\"@type\" : \"com.garrinix.notify.pushnotification.dto.PNClientDTO\", " +
                "\"id\" : " + id + ", " +
                "\"token\" : \"" + DeviceInfoUtils.jsonEscape(token) + "\", " +
                "\"uuid\" : \"" + DeviceInfoUtils.jsonEscape(deviceId) + "\", " +
                "\"deviceName\" : \"" + DeviceInfoUtils.jsonEscape(deviceName) + "\"}"
    }

    private fun observeRegisteredDevices() {
        viewModel.getRegisteredDevices().observe(this) { handleRegisteredDevices(it) }
    }

    private fun updateRegisterButtonVisibility(deviceList: ArrayList<RegisterDeviceModel>) {
        // Both values were written by handleRegisteredDevices just before this method is called.
        val registeredCount = SecurePrefs.getInstance().getString("REGISTERED_DEVICE_COUNT").toInt()
        val maxLimit = SecurePrefs.getInstance().getString("MAXIMUM_DEVICE_LIMIT").toInt()
        // Worked cases: a limit of 3 with 2 devices shows the button, a limit of 3 with 3 devices
        // hides it, and a negative limit such as -1 shows it whatever the count.
        var showRegisterButton = maxLimit < 0 || registeredCount < maxLimit

        // This device must not be offered for registration again
        val currentDeviceId = SecurePrefs.getInstance().getString("device_id")
        for (model in deviceList) {
            if (model.deviceUUID == currentDeviceId) {
                showRegisterButton = false
            }
        }
        if (showRegisterButton) {
            binding.divider.visibility = View.VISIBLE
            binding.button.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
            binding.button.visibility = View.GONE
        }
    }

    // ── Dialogs ───────────────────────────────────────────────────────────────

    private fun showRemoveDeviceDialog(devName: String, tokenId: String) {
        // The dialog cannot be cancelled, so only Remove or Cancel closes it; Cancel has a null
        // listener and just dismisses the dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.remove) + "?")
            .setMessage(getString(R.string.push_do_you_want_to_remove_device) + "  '" + devName + "'")
            .setCancelable(false)
            .setPositiveButton(getString(R.string.push_remove)) { di, i ->
                onRemoveDeviceConfirmed(tokenId, devName, di, i)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create()

        // Button text size is set in the show listener because getButton returns the buttons only
        // once the dialog has been shown.
        dialog.setOnShowListener { di -> styleDialogButtons(dialog, di) }
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

    private fun showRegisterDeviceDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.push_register_device) + "?")
            .setMessage(getString(R.string.push_do_you_want_to_register_device) + "  '" + DeviceInfoUtils.getDeviceName() + "'")
            .setCancelable(false)
            .setPositiveButton(getString(R.string.register)) { di, i ->
                onRegisterConfirmed(di, i)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create()

        dialog.setOnShowListener { di -> styleRegisterDialogButtons(dialog, di) }
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only while viewDestroyed is false; after onDestroyView has set
        // it, later calls return the root of the binding inflated earlier.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate<ContentListBinding>(inflater, R.layout.registered_devices_fragment, container, false)
            binding.setLifecycleOwner(this)
        }
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On tablets a snackbar carries the screen title; on phones the image view works as back
        // and the separator as close, and both call onBackPressed.
        if (AppshellConfiguration.getInstance().isTablet) {
            showSnackbarMessage(resources.getString(R.string.push_registered_devices), true)
        } else {
            binding.imageView?.setOnClickListener { v -> onBackButtonClicked(v) }
            binding.separator?.setOnClickListener { v -> onCloseButtonClicked(v) }
        }

        // This block is skipped once the view has been destroyed, so the view model, adapter and
        // first load are set up only on the first pass.
        if (!viewDestroyed) {
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, RegisteredDevicesViewModel::class.java)
            binding.setContent(viewModel)
            // Each row's deregister action opens the confirmation dialog with that device's name
            // and token id.
            registeredDevicesAdapter = DeviceAdapter(object : DeviceActionListener {

                override fun onDeregister(devName: String, tokenId: String) {
                    showRemoveDeviceDialog(devName, tokenId)
                }
            })
            binding.recyclerView.setAdapter(registeredDevicesAdapter)
            binding.recyclerView.setLayoutManager(LinearLayoutManager(context))

            binding.button.setOnClickListener { v -> onRegisterButtonClicked(v) }
            ThemeUtil.applyTextPrimary(binding.button)

            // First load of the list; later reloads follow each finished remove or register
            // request.
            observeRegisteredDevices()
        }
    }
}
